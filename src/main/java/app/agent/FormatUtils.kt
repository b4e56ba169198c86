package app.agent

import java.util.Locale
import kotlin.math.abs

/** Number formatting for the player's stats panel. */
object FormatUtils {

    fun getFormattedDouble(value: Double, decimals: Int): String =
        String.format(Locale.US, "%.${decimals}f", value)

    /** [bits] as b, Kb, Mb, ... with steps of 1000 when [si], else 1024; [shortUnit] drops the "it" of "bit". */
    fun formatBits(bits: Long, si: Boolean, shortUnit: Boolean): String =
        format(bits, si, if (shortUnit) "b" else "bit")

    /** [bytes] as B, KB, MB, ... with steps of 1000 when [si], else 1024. */
    fun formatBytes(bytes: Long, si: Boolean): String = format(bytes, si, "B")

    private fun format(amount: Long, si: Boolean, unit: String): String {
        val step = if (si) 1000.0 else 1024.0
        var value = amount.toDouble()
        var prefix = 0
        while (abs(value) >= step && prefix < PREFIXES.length) {
            value /= step
            prefix++
        }
        if (prefix == 0) return "$amount $unit"
        return getFormattedDouble(value, 1) + " " + PREFIXES[prefix - 1] + unit
    }

    private const val PREFIXES = "KMGTPE"
}
