/*
 * Runs after the fetch finishes: ignores the response body, clears the pending generation pref
 * and, only if the fragment is alive, restores its default view.
 */
package lib.player.subtitle

import okhttp3.ResponseBody
import app.util.isFragmentAlive
import lib.player.core.PlayerPrefs

class PrefsClearedCallback(private val fragment: SubtitleGenerateFragment) : (ResponseBody?) -> Unit {
    override fun invoke(t: ResponseBody?) {
        PlayerPrefs.subtitleGeneration = null
        if (fragment.isFragmentAlive) {
            fragment.showDefault()
        }
    }
}
