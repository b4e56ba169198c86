// Stands in for the Vimeo extractor library (renamed to package `ii`), which is not served:
// a video read from the player config JSON.
package ii

class VideoInfo(
    val title: String?,
    /** quality ("720p", "hls") → stream URL */
    val streams: Map<String, String?>,
    /** quality → thumbnail URL */
    val thumbnails: Map<String, Any?>,
)
