package app.player4

import com.google.android.exoplayer2.C

/**
 * Kind of a media track; [value] is ExoPlayer's track type for the kinds a player reports.
 */
enum class TrackType(val value: Int) {
    UNKNOWN(C.TRACK_TYPE_UNKNOWN),
    AUDIO(C.TRACK_TYPE_AUDIO),
    SUBTITLE(C.TRACK_TYPE_TEXT),
    HLS_AUDIO(-10),
    HLS_SUBTITLE(-11)
}
