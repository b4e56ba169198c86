/*
 * Function object that forwards each invocation to the fragment's onAIDone.
 */
package lib.player.subtitle

class AiDoneReference(private val fragment: SubtitleMainFragment) : () -> Unit {

    override fun invoke() = callOnAIDone()

    fun callOnAIDone() {
        fragment.onAIDone()
    }
}
