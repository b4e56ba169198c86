/*
 * Builds the add-Roku dialog on a given AlertDialogWrapper: an address input whose submission
 * pings the device through RokuClient, plus buttons that open help images. A successful ping
 * passes the address to the fragment's onRokuAdding callback and closes the dialog, while a failed
 * ping only shows a toast. Icon, message and buttons are set before show() is called last.
 */
package lib.player.fragments

import app.util.ResourceIds
import dialog.AlertDialogWrapper
import dialog.DialogButton
import app.alert.AlertUtil
import app.roku.RokuClient
import app.util.CoUtil
import app.util.currentActivity
import app.util.dismissDialog
import app.util.runIfAttached
import app.util.showToast
import app.util.string

internal class AddRokuDialog internal constructor(
  private val fragment: PlayPickerFragment
) : (AlertDialogWrapper) -> Unit {
  override fun invoke(it: AlertDialogWrapper) {
    it.input(hint = "192.168.0.1", prefill = "", allowEmpty = false) { dialog, text ->
      val progressDialog = AlertUtil.createAlert(
        currentActivity(), text.toString()
      )
      // The ping runs off the caller's flow, and its Boolean result is handled on the main thread
      // because the branches touch dialogs and toasts.
      CoUtil.fireAndForget(RokuClient.ping(text.toString())) { success ->
        CoUtil.runOnMainThread {
          // The progress alert is dismissed before branching, so it closes on both success and
          // failure.
          progressDialog.dismissDialog()
          if (success) {
            // If onRokuAdding is null, nothing is recorded, but the success toast still shows.
            fragment.onRokuAdding?.invoke(text.toString())
            showToast(string(ResourceIds.Strings.rokuAdded))
            // The isShowing check keeps an already closed input dialog from being dismissed again.
            if (dialog.isShowing) {
              dialog.dismiss()
            }
          } else {
            // This branch leaves the input dialog open, so the user can try another address.
            showToast(string(ResourceIds.Strings.connectionFailed) + ": " + text)
          }
        }
      }
    }
    it.icon(ResourceIds.Drawables.rokuIcon)
    it.message(text = string(ResourceIds.Strings.addRokuText))
    it.getActionButton(DialogButton.NEUTRAL).text = string(ResourceIds.Strings.checkConnection)
    // This replaces the neutral button's handler, so the button opens the connection help image
    // instead.
    it.getActionButton(DialogButton.NEUTRAL).setOnClickListener { onHelpClick(fragment)  }
    it.positiveButton(ResourceIds.Strings.restartButton) {
      fragment.runIfAttached(RestartImageOpener::showRestartImage)
    }
    it.negativeButton(text = string(ResourceIds.Strings.addRokuText))
    it.show()
  }

  companion object {
    private fun onHelpClick(fragment: PlayPickerFragment) {
      fragment.runIfAttached(ConnectionImageOpener::showConnectionImage)
    }
  }
}
