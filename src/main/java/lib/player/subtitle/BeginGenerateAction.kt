/*
 * Starts subtitle generation for the fragment's uri. It shows the waiting status, reads a source
 * language from the first spinner and an optional target from the second, and passes the job's
 * Boolean result to GenerateResultCallback.
 */
package lib.player.subtitle

import app.player2.PlayerInit
import app.util.CoUtil
import subtitle.SubtitleGenerator

class BeginGenerateAction(
    private val fragment: SubtitleGenerateFragment
) : () -> Unit {
    override fun invoke() {
        // When PlayerInit.ready is true, it returns before any status is shown.
        if (PlayerInit.ready) return
        fragment.showWaitingStatus()
        fragment.uri?.apply {
            val from = fragment.parseLang(fragment.b?.firstSpinner?.selectedItem?.toString())
            var to: String? = null
            fragment.b?.run {
                // Position 0 leaves to null, so no target language is passed on.
                if (secondSpinner.selectedItemPosition > 0) {
                    to = fragment.parseLang(secondSpinner.selectedItem?.toString())
                }
            }
            CoUtil.then(
                SubtitleGenerator.startGeneration(
                    fragment.requireActivity(),
                    this,
                    from,
                    to
                ),
                callback = GenerateResultCallback(fragment)
            )
        }
    }
}
