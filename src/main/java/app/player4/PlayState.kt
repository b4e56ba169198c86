package app.player4

/**
 * Play state of a player or a cast device; the one enum the code imports as `playback.PlayState`,
 * `player.PlayState`, `ng.PlayState` and the like.
 */
enum class PlayState {
    Unknown,
    Idle,
    Preparing,
    Buffer,
    Playing,
    Pause,
    Stop,
    Finish,
    Error
}
