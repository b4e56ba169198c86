/*
 * Helpers for parsing HTTP Range and Content-Range values and query strings, plus URL decoding.
 */
package app.httpserver

import app.util.UriUtil
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.HashMap
import okhttp3.Headers

object HttpUtils {

    fun Headers.formatHeaders() {
        // Builds one "name: value" line per header; the text is not used further
        val headerText = StringBuilder()
        forEach { (k, v) ->
            headerText.append("$k: $v")
            headerText.append('\n')
        }
    }

    class ContentRange(val start: Long, val end: Long, val total: Long)

    fun parseRange(rangeString: String?): Pair<Long, Long?>? {
        if (rangeString == null) return null
        val rangeRegex = "bytes=(\\d+)-(\\d+)?".toRegex()

        /**
         * first() throws when nothing matches. For example, "bytes=100-" gives (100, null),
         * meaning an open end.
         */
        val matchResult = rangeRegex.findAll(rangeString).first()
        val start = matchResult.groups[1]?.value?.toLong() ?: 0L
        val end = matchResult.groups[2]?.value?.toLong()
        return Pair(start, end)
    }

    fun parseQuery(queryString: String): Map<String, String?> {
        val queryPairs = HashMap<String, String?>()
        val pairs = queryString.split("&")
        for (pair in pairs) {
            if (pair.isEmpty()) continue
            // The limit of 2 keeps any later "=" inside the value.
            val idx = pair.split("=", limit = 2)
            // Empty keys and pairs without "=" are dropped. For example, "a=1&b&=2" gives only
            // a=1.
            if (idx[0].isEmpty() || idx.count() <= 1) continue
            queryPairs[idx[0]] = UriUtil.decodeUrl(idx[1])
        }
        return queryPairs
    }

    fun parseContentRange(contentRange: String): ContentRange {

        val matchResult = "(\\d+)-(\\d+)?/(\\d+)".toRegex().findAll(contentRange).first()
        val startValue = matchResult.groups[1]?.value?.toLong() ?: 0L
        val end = matchResult.groups[2]?.value?.toLong()
        val total = matchResult.groups[3]?.value?.toLong()
        // A missing end becomes total minus 1. For example, "0-/500" gives end 499.
        val endValue = end ?: total!! - 1
        val totalValue = total!!
        return ContentRange(startValue, endValue, totalValue)

    }

    fun urlDecode(src: String?): String? {
        val decoded: String? = try {
            // An unsupported charset name returns null instead of throwing.
            URLDecoder.decode(src, "UTF8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            null
        }
        return decoded
    }

}
