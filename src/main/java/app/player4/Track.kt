package app.player4

/**
 * === Track: Thông tin một track media ===
 */
class Track {
    var label: String? = null
    var language: String? = null
    var codec: String? = null
    var id: String? = null
    /**
     * Stays UNKNOWN until a track type is assigned.
     */
    var kind: TrackType = TrackType.UNKNOWN
    var uri: String? = null
}
