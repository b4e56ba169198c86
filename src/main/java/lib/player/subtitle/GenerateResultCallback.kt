/*
 * Handles the Boolean result of starting generation. False reloads the fragment and shows an error
 * toast, and true moves on to the completion check.
 */
package lib.player.subtitle

import app.util.showToast

class GenerateResultCallback(private val fragment: SubtitleGenerateFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (!it) {
            fragment.load()
            showToast("error/canceled")
        } else {
            fragment.checkCompletion()
        }
    }
}
