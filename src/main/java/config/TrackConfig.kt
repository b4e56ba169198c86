package config

import app.player4.Track

/**
 * Tracks known for one media item and the chosen audio/subtitle ones.
 */
class TrackConfig {
    val audios: MutableList<Track> = ArrayList()
    val subtitles: MutableList<Track> = ArrayList()
    val tracks: MutableList<Track> = ArrayList()
    var selectedCode: String? = null
    var hlsAudio: String? = null
    var hlsSubtitle: String? = null
    var audioLanguage: String? = null
    var subtitleLanguage: String? = null

    fun audios(): MutableList<Track> = audios

    fun subtitles(): MutableList<Track> = subtitles

    fun tracks(): MutableList<Track> = tracks

    fun selectedKey(): String? = selectedCode
}
