package app.player4

/**
 * === PlayStatus: Trạng thái phát của một thiết bị ===
 */
class PlayStatus(
    val deviceId: String,                  // ID của thiết bị
    var url: String? = null,               // URL media
    var title: String? = null,             // Tiêu đề (nếu có)
    var state: PlayState = PlayState.Unknown, // Trạng thái phát
    var position: Long = 0L,               // Vị trí phát
    var duration: Long = 0L,               // Tổng thời lượng
    var mediaId: String? = null            // id of the media the device reports
)
