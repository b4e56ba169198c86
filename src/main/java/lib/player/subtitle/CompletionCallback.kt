/*
 * Ends the flow. A non-null result is shown through SubTitleUtil.showSubtitleLocation, and the
 * fragment is dismissed and its onDone hook runs in every case.
 */
package lib.player.subtitle

import subtitle.SubTitleUtil

class CompletionCallback(
    private val fragment: SubtitleGenerateFragment
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        handleDoneResult(it)
    }

    private fun handleDoneResult(obj: String?) {
        obj?.let {
            SubTitleUtil.showSubtitleLocation(fragment, it)
        }
        fragment.dismissAllowingStateLoss()
        fragment.onDone?.invoke()
    }
}
