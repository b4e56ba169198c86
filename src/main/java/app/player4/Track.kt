/*
 * Holds descriptive fields for one media track, all nullable and unset by default.
 */
package app.player4

/**
 * === Track: Thông tin một track media ===
 */
class Track {
    var label: String? = null
    var language: String? = null
    var codec: String? = null
    var id: String? = null
    var kind: TrackType = TrackType.UNKNOWN
    var uri: String? = null
    var name: String? = null
    var code: String? = null
    var description: String? = null
    var groupId: String? = null
    var url: String? = null

    /**
     * Alias for kind, so reading or writing type touches the same stored value.
     */
    var type: TrackType
        get() = kind
        set(value) { kind = value }
}
