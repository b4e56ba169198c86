/*
 * Activity callback that shows the held WWWPlayerFragment as a dialog in that activity.
 */
package lib.player.fragments

import android.app.Activity
import app.util.showDialog

internal class WwwPlayerShowHandler(
    private val fragment: WWWPlayerFragment,
) : (Activity) -> Unit {
    override fun invoke(it: Activity) {
        fragment.showDialog(it)
    }
}
