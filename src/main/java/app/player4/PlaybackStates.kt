package app.player4

/**
 * === Hàm: parseState — phân tích chuỗi thành trạng thái ===
 */
fun String.parseState(): PlayState {
    // Checks run in order and the first match wins, so reordering changes results; strings
    // matching no check become Unknown.
    return when {
        contains("play", true) && !contains("pause", true) && !contains("error", true) -> PlayState.Playing
        equals("preparing", true) -> PlayState.Preparing
        contains("buffer", true) -> PlayState.Buffer
        contains("pause", true) -> PlayState.Pause
        contains("error", true) -> PlayState.Error
        contains("stop", true) -> PlayState.Stop
        contains("finish", true) -> PlayState.Finish
        equals("idle", true) -> PlayState.Idle
        else -> PlayState.Unknown
    }
}

/**
 * === Hàm: PlayState.isActive — true nếu đang phát hoặc đang buffer ===
 */
val PlayState.isActive: Boolean
    get() = (this == PlayState.Playing || this == PlayState.Buffer)
