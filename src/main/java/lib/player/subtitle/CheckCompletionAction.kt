/*
 * Wraps the fragment's checkCompletion as a no-argument function so it can be passed as a
 * callback.
 */
package lib.player.subtitle

class CheckCompletionAction(private val fragment: SubtitleGenerateFragment) : () -> Unit {
    override fun invoke() {
        fragment.checkCompletion()
    }
}
