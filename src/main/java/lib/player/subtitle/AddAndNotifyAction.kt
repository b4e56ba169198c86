/*
 * Callback that takes a subtitle list; invoke routes through onSubtitlesReady, which hands that
 * list unchanged to the fragment's addAndNotify.
 */
package lib.player.subtitle

import lib.imedia.SubTitle

class AddAndNotifyAction(
    private val fragment: SubtitleMainFragment
) : (List<SubTitle>) -> Unit {
    override fun invoke(subs: List<SubTitle>) {
        onSubtitlesReady(subs)
    }

    fun onSubtitlesReady(subs: List<SubTitle>) {
        // Passes the received subs.
        fragment.addAndNotify(subs)
    }
}
