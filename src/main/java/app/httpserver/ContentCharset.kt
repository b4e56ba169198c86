package app.httpserver

import java.nio.charset.Charset

/**
 * The charset named by a content type ("text/html; charset=ISO-8859-1"); UTF-8 when the type has
 * none or names one this runtime lacks.
 */
class ContentCharset(val contentType: String?) {

    val charsetName: String = contentType
        ?.split(';')
        ?.drop(1)
        ?.map { it.trim() }
        ?.firstOrNull { it.startsWith("charset=", true) }
        ?.substringAfter('=')
        ?.trim('"', ' ')
        ?.takeIf { it.isNotEmpty() && runCatching { Charset.isSupported(it) }.getOrDefault(false) }
        ?: "UTF-8"

    fun charset(): Charset = Charset.forName(charsetName)
}
