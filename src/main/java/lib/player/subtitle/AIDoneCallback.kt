/*
 * Function object that forwards each invocation to the receiver fragment's onAIDone handler.
 */
package lib.player.subtitle

class AIDoneCallback(private val receiver: SubtitleMainFragment) : () -> Unit {

    override fun invoke() {
        receiver.onAIDone()
    }
}
