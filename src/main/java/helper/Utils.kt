package helper

import app.player.PlayerUtils

object Utils {
    /** Milliseconds as "m:ss" or "h:mm:ss", as the player formats them elsewhere. */
    fun formatDuration(duration: Long): String = PlayerUtils.formatDuration(duration)
}
