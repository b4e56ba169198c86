/*
 * Adjusts HTTP header collections for proxied media requests: it converts JSON to maps, adds
 * Origin/Referer derived from the media's id, strips hop-specific headers and caps value length.
 * The IMedia helpers edit the media's own header map in place. Headers.withHeader returns a new
 * copy instead.
 */
package app.httpserver

import android.net.Uri
import android.util.ArrayMap
import okhttp3.Headers
import app.util.Logger2
import app.util.isDebug
import lib.imedia.IMedia
import org.json.JSONObject

object HeadersUtil {

    fun JSONObject.jsonToMap(): ArrayMap<String, String> {
        val map = ArrayMap<String, String>()
        keys().forEach { map[it] = getString(it) }
        return map
    }

    fun Headers.withHeader(key: String, value: String): Headers {
        // set replaces every existing value for the key, and the receiver is left unchanged.
        return newBuilder().set(key, value).build()
    }

    /** Replaces the referer with the origin of the media URL. */
    fun IMedia.setRefererHeader() {
        val uri = Uri.parse(id())
        // ArrayMap keys are case-sensitive, so the lowercase variant is removed and the
        // capitalized one is overwritten by put.
        headers()?.remove("referer")
        headers()?.put("Referer", "${uri.scheme}://${uri.host}/")
    }

    /** Set Origin and Referer headers if not present. */
    fun IMedia.setOriginAndRefererHeaders() {
        var uri: Uri? = null
        // When headers() is null, the comparison with false fails, so nothing is added.
        if (headers()?.containsKey("Origin") == false) {
            uri = Uri.parse(id())
            headers()?.put("Origin", "${uri.scheme}://${uri.host}")
        }
        if (headers()?.containsKey("Referer") == false) {
            if (uri == null) {
                uri = Uri.parse(id())
            }
            headers()?.put("Referer", "${uri?.scheme}://${uri?.host}/")
        }
    }

    /** Removes host, range and length headers and truncates overlong values. */
    fun ArrayMap<String, String>.sanitizeHeaders() {
        remove("host")
        remove("Host")
        remove("range")
        remove("Range")
        remove("Content-Length")
        remove("content-length")
        for (entry in entries) {
            if (entry.value.length > 4096) {
                if (isDebug) Logger2.log("clean header: ${entry.key}: ${entry.value.length}")
                // Overwriting an existing key keeps the map's size, and values are cut to their
                // first 4096 characters.
                this[entry.key] = entry.value.take(4096)
            }
        }
    }

    fun ArrayMap<String, String>.copyHeaders(headers: ArrayMap<String, String>?) {
        // A null source does nothing, and keys already present are overwritten.
        headers?.forEach { this[it.key] = it.value }
    }
}
