package app.player2

/** Whether a playback exception makes the player start the current media again (see Player2). */
object RetryPolicy {
    var enabled = true
}
