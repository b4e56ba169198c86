package app.player4

import app.util2.h_2

/**
 * === Hàm: parseState — phân tích chuỗi thành trạng thái ===
 */
fun String.parseState(): PlayState {
    // Checks run in order and the first match wins, so reordering changes results; strings
    // matching no check become Unknown.
    return when {
        h_2.T2(this, "play", true) -> PlayState.Playing
        h_2.L1(this, "preparing", true) -> PlayState.Preparing
        h_2.T2(this, "buffer", true) -> PlayState.Buffer
        h_2.T2(this, "pause", true) -> PlayState.Pause
        h_2.T2(this, "error", true) -> PlayState.Error
        h_2.T2(this, "stop", true) -> PlayState.Stop
        h_2.T2(this, "finish", true) -> PlayState.Finish
        h_2.L1(this, "idle", true) -> PlayState.Idle
        else -> PlayState.Unknown
    }
}

/**
 * === Hàm: PlayState.isActive — true nếu đang phát hoặc đang buffer ===
 */
val PlayState.isActive: Boolean
    get() = (this == PlayState.Playing || this == PlayState.Buffer)
