/*
 * Forwards each invocation, with no arguments, straight to the receiver fragment's onAIDone
 * handler.
 */
package lib.player.subtitle

class AIDoneCallbackCopy(private val receiver: SubtitleMainFragment) : () -> Unit {

    override fun invoke() {
        receiver.onAIDone()
    }

}
