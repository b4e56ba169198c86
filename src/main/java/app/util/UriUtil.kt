/*
 * Helpers for URL and URI strings: origin, host, parent domain, file extension and query
 * parameters, percent-encoding, scheme stripping, file-name cleaning and favicon request strings.
 * Most parsing goes through java.net.URL and catches any exception, returning either null or the
 * input unchanged, so callers never see a parse failure. getFileExtension falls back on
 * sanitizeFileName, and the members at the bottom forward between extension and plain-argument
 * forms.
 */
package app.util

import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.InputStream
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder

object UriUtil {
    @JvmStatic
    fun getOrigin(url: String?): String? =
        try {
            URL(url).let {
                String.format("%s://%s", it.protocol, it.host)
            }
        } catch (e: Exception) {
            url
        }

    @JvmStatic
    fun getHost(url: String?): String? =
        try {
            URL(url).host
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    fun getFileExtension(url: String?): String? =
        try {
            // When the first lookup is null or empty, it is retried after sanitizeFileName turns
            // the listed characters into underscores.
            MimeTypeMap.getFileExtensionFromUrl(url)
                .takeIf { !it.isNullOrEmpty() }
                ?: MimeTypeMap.getFileExtensionFromUrl(sanitizeFileName(url))
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    fun encodeUrl(url: String): String = try {
        // Form encoding: spaces become "+" and "/" and ":" are escaped as well.
        URLEncoder.encode(url, "UTF-8")
    } catch (e: Exception) {
        url
    }

    @JvmStatic
    fun decodeUrl(url: String): String = try {
        // "+" decodes to a space, and a malformed escape such as a lone "%" throws, so the input
        // comes back unchanged.
        URLDecoder.decode(url, "UTF-8")
    } catch (e: Exception) {
        url
    }

    fun sanitizeFileName(fileName: String?): String? {
        val INVALID_FILENAME_CHARS = byteArrayOf(
            ';'.toByte(), ' '.toByte(), '"'.toByte(), '<'.toByte(), '>'.toByte(), '|'.toByte(),
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
            10, 11, 12, 13, 14, 15,
            16, 17, 18, 19, 20, 21, 22, 23, 24, 25,
            26, 27, 28, 29, 30, 31,
            ':'.toByte(), '*'.toByte(), '\\'.toByte()
        )
        // Replaces each listed character, including every control code below 32, with '_', one
        // pass per entry; null input stays null.
        var f = fileName
        for (i in INVALID_FILENAME_CHARS)
            f = f?.replace(i.toChar(), '_')
        return f
    }

    fun String.getQueryParams(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        // The '?' prefix makes the whole string parse as a query. A repeated name keeps only its
        // first value, and a valueless name maps to an empty string.
        val uri = Uri.parse("?${trim()}")
        for (n in uri.queryParameterNames)
            result[n] = "${uri.getQueryParameter(n)}"

        return result
    }

    fun getOriginWithPort(url: String?): String? = try {
        val uri = URL(url)
        String.format(
            "%s://%s:%s",
            uri.protocol,
            uri.host,
            uri.port
        )
    } catch (e: Exception) {
        url
    }

    // Drops the first label when the host contains more than one dot
    fun getParentDomain(url: String?): String? = try {
        val h = URL(url).host
        // For "m.shop.example.com" the first and last dots differ, giving "shop.example.com";
        // "example.com" has one dot and is kept.
        if (h.indexOf(".") != h.lastIndexOf(".")) {
            h.substring(h.indexOf(".") + 1)
        } else {
            h
        }
    } catch (e: Exception) {
        null
    }

    fun String.stripScheme() = when {
        startsWith("https://") -> substring(8)
        startsWith("http://") -> substring(7)
        else -> this
    }

    fun Uri.openInputStream(): InputStream? = tryOrNull {
        // Inside the lambda, this@openInputStream names the receiving Uri.
        getContext().contentResolver.openInputStream(this@openInputStream)
    }


    fun URL.getFaviconUrl(size: Int = 32) =
        "https://www.google.com/s2/favicons?domain=${host}&sz=${size}"

    fun String.getFaviconUrlForDomain(size: Int = 32) =
        "https://www.google.com/s2/favicons?domain=${this}&sz=${size}"

    fun Uri.getFaviconUrlForUri(size: Int = 32) =
        "https://www.google.com/s2/favicons?domain=${host}&sz=${size}"


    fun String.encodeUrlComponent(): String {
        return encodeUrl(this)
    }

    fun String.decodeUrlComponent(): String {
        return decodeUrl(this)
    }

    // Plain forms of the helpers above, for callers that pass the value as an argument.

    val instance: UriUtil
        get() = this

    fun encode(value: String): String = encodeUrl(value)

    fun decode(value: String): String = decodeUrl(value)

    @JvmName("encodeUrlOf")
    fun String.encodeUrl(): String = encodeUrl(this)

    /**
     * The same clash applies to each plain form in this group and the extension it calls.
     */
    @JvmName("encodeComponent")
    fun encodeUrlComponent(value: String): String = value.encodeUrlComponent()

    @JvmName("decodeComponent")
    fun decodeUrlComponent(value: String): String = value.decodeUrlComponent()

    @JvmName("queryParamsOf")
    fun getQueryParams(value: String): Map<String, String> = value.getQueryParams()

    @JvmName("stripSchemeOf")
    fun stripScheme(value: String) = value.stripScheme()

    @JvmName("openInputStreamOf")
    fun openInputStream(uri: Uri): InputStream? = uri.openInputStream()

    fun parentDomain(url: String?): String? = getParentDomain(url)
}
