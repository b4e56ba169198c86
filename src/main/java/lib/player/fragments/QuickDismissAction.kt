/*
 * Sets quickDismiss so connectCoroutine reports success without its Chromecast delay, connects a
 * copy of the current connectable, then dismisses the picker on the main thread.
 */
package lib.player.fragments

import app.util.CoUtil
import lib.player.casting.ConnectableMgr

internal class QuickDismissAction(
    private val fragment: PlayPickerFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.quickDismiss = true
        fragment.connect(ConnectableMgr.copyConnectable())
        CoUtil.runOnMainThread {
            fragment.dismissAllowingStateLoss()
        }
    }
}
