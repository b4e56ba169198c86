/*
 * Turns counts, millisecond durations and byte sizes into display strings. formatSize and
 * formatBinarySize both step by 1024, but formatSize cuts MB and GB values from Double.toString
 * text, while formatBinarySize rounds through formatTwoDecimals and goes up to exabytes.
 */
package app.util

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object SizeFormatter {
    fun formatCount(count: Int) = NumberFormat.getNumberInstance(Locale.US).format(count)
    private fun twoDigitString(number: Long) = if (number < 10) "0$number" else "$number"
    fun formatDuration(ms: Long): String {
        val seconds = ms / 1000 % 60
        val minutes = ms / 1000 / 60 % 60
        val hours = ms / 1000 / 60 / 60
        // Hours never wrap, so 3723000 ms gives "1:02:03" and 65000 ms gives "1:05".
        return if (hours == 0L) {
            "$minutes:${twoDigitString(seconds)}"
        } else {
            "$hours:${twoDigitString(minutes)}:${twoDigitString(seconds)}"
        }
    }

    fun formatSize(byte: Long): String {
        // Kilobytes are cut to an integer; from 1099511627776 bytes upward, the raw byte count is
        // returned.
        return if (byte < 1024) "$byte bytes"
        else if (byte < 1048576) "${(byte * 1.0/1024).toInt()} kb"
        else if (byte < 1073741824) "${(byte * 1.0/1048576).formatDecimal()} MB"
        else if (byte < 1099511627776) "${(byte * 1.0/1073741824).formatDecimal()} GB"
        else byte.toString()
    }
    private fun Double.formatDecimal(): String {
        // Keeps up to two decimals by cutting the text rather than rounding, so 1572864 bytes
        // gives "1.5" and 2.345678 gives "2.34".
        val partialMatch = Regex("""\d{0,4}\.\d{0,2}""").find(this.toString())
        return partialMatch?.value ?: this.toString()
    }


    fun formatTwoDecimals(number: Double): String {
        // The pattern drops trailing zeros and uses the default locale's decimal separator, so 2.0
        // gives "2".
        val df = DecimalFormat("#.##")
        return df.format(number)
    }


    fun formatBinarySize(size: Long): String? {
        val sizeKb = 1024L
        val szMb = sizeKb * 1024L

        val szGb = szMb * 1024
        val szTb = szGb * 1024
        val szPb = szTb * 1024
        val szEb = szPb * 1024

        // For example, 1536 bytes gives "1.5 kb"; negative sizes also fall into this first branch.
        if (size < sizeKb) return formatTwoDecimals(size.toDouble()).toString() + " byte"
        if (size >= sizeKb && size < szMb) return formatTwoDecimals(size.toDouble() / sizeKb).toString() + " kb"
        if (size >= szMb && size < szGb) return formatTwoDecimals(size.toDouble() / szMb).toString() + " MB"
        if (size >= szGb && size < szTb) return formatTwoDecimals(size.toDouble() / szGb).toString() + " GB"
        if (size >= szTb && size < szPb) return formatTwoDecimals(size.toDouble() / szTb).toString() + " TB"
        if (size >= szPb && size < szEb) return formatTwoDecimals(size.toDouble() / szPb).toString() + " PB"
        if (size >= szEb) return formatTwoDecimals(size.toDouble() / szEb).toString() + " Eb"

        return "???"
    }

}
