package app.playback

/** Whether playback on this device is switched on; App turns it on with the players. */
object PlaybackConfig {
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
