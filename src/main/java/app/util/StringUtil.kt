/*
 * Groups string helpers: opening a URL or file as a stream in the background, copying text to the
 * clipboard, scanning a stream for a regex capture, and case-insensitive extensions.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

object StringUtil {
    // Opens a URL or a local file path in the background; completes with null on failure.
    fun openStreamAsync(string: String): Deferred<InputStream?> {
        val result = CompletableDeferred<InputStream?>()
        // The deferred is returned at once, while the open runs on the IO dispatcher; callers
        // await it.
        Coroutines.launchIO {
            try {
                // Any string starting with "http", including https, is treated as a URL;
                // everything else is a file path.
                result.complete(if (string.startsWith("http")) string.toUrl()?.openStream()
                else FileInputStream(File(string)))
            } catch (e: Throwable) {
                result.complete(null)
                e.message?.let { toast(it) }
            }
        }
        return result
    }

    fun copyToClipboard(string: String) {
        // No activity or no clipboard service means nothing is copied.
        val clipboard = getActivity()?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText(null, string))
    }

    // Returns the first non-null capture group of the first line that matches.
    fun readFirstMatch(inputStream: InputStream, regex: Regex): String? {
        // The use block closes the reader and the passed stream.
        return BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
            var line: String?
            var result: String? = null

            while (reader.readLine().also { line = it } != null) {
                val matchResult = regex.find(line!!)
                result = matchResult?.groups
                    ?.let { (1 until (it.size)).firstNotNullOfOrNull { i -> it[i]?.value } }
                if (result != null) break
            }

            result
        }
    }

    fun String.equalsIgnoreCase(other: String?): Boolean = equals(other, ignoreCase = true)

    fun String.toRegex(option: RegexOption? = null) : Regex = option?.let { Regex(this, it) } ?: Regex(this)

    /**
     * A null receiver or argument gives false.
     */
    fun String?.containsIgnoreCase(other: CharSequence?): Boolean = other?.let { this?.contains(it, ignoreCase = true) } ?: false
}
