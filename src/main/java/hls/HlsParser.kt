package hls

import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Reads an M3U playlist from an http(s) URL or a file path and lists its entries.
 */
class HlsParser(private val uri: String, private val client: OkHttpClient?) {

    @Throws(IOException::class)
    fun parseM3U(): List<HlsEntry> = parse(read())

    private fun read(): String {
        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
            return File(uri.removePrefix("file://")).readText()
        }
        val response = (client ?: OkHttpClient()).newCall(Request.Builder().url(uri).build()).execute()
        response.use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code} for $uri")
            return it.body?.string() ?: ""
        }
    }

    fun parse(text: String): List<HlsEntry> {
        val entries = ArrayList<HlsEntry>()
        var meta: String? = null
        for (raw in text.lineSequence()) {
            val line = raw.trim()
            when {
                line.isEmpty() -> continue
                line.startsWith("#EXTINF", ignoreCase = true) -> meta = line
                line.startsWith("#") -> continue
                else -> {
                    entries.add(entry(line, meta))
                    meta = null
                }
            }
        }
        return entries
    }

    private fun entry(url: String, meta: String?): HlsEntry {
        var attributes = ""
        var title: String? = null
        if (meta != null) {
            // The name follows the first comma outside quotes: #EXTINF:-1 tvg-logo="a,b",Name
            var quoted = false
            var comma = -1
            for (i in meta.indices) {
                val c = meta[i]
                if (c == '"') quoted = !quoted
                else if (c == ',' && !quoted) { comma = i; break }
            }
            attributes = if (comma >= 0) meta.substring(0, comma) else meta
            title = if (comma >= 0) meta.substring(comma + 1).trim() else null
        }
        val logo = Regex("tvg-logo=\"(.*?)\"").find(attributes)?.groupValues?.get(1)?.takeIf { it.isNotEmpty() }
        val name = title?.takeIf { it.isNotEmpty() } ?: url
        val path = url.substringBefore('?').lowercase()
        return if (path.endsWith(".m3u")) HlsMasterEntry(url, name, logo, uri, attributes)
        else HlsEntry(url, name, logo, uri, attributes)
    }
}
