package app.vip

import org.json.JSONObject

/**
 * Keeps the player response of the last YouTube videos whose adaptive formats were listed, with
 * the page headers, for a download of those formats.
 */
object VideoDownloader {
    class Entry(val headers: Map<String, String>?, val player: JSONObject)

    val entries = object : LinkedHashMap<String, Entry>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Entry>?) = size > 10
    }

    @Synchronized
    fun intakeYT(videoId: String, headers: Map<String, String>?, player: JSONObject) {
        entries[videoId] = Entry(headers, player)
    }
}
