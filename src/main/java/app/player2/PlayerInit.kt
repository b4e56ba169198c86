/*
 * Holds the player's shared, process-wide settings as a singleton: on/off flags, optional
 * callbacks, a retry count and a permission check that can be swapped out. The default permission
 * check shows an accept/decline dialog on the current activity and returns a Deferred that the
 * user's choice completes.
 */
package app.player2

import app.remote.CastController
import app.util.ResourceIds
import app.util.getActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia
import ui.dialog2.showDialog

object PlayerInit {

    //booleans
    var ready = false
    var loggingEnabled = false
    var enabledFlag =
        true
    var reportEnabled = true
    var prepared = false

    //lambdas
    var mediaListener: ((IMedia) -> Unit)? = null
    var errorHandler: ((CastController) -> Unit)? = null
    // Asks the user through a dialog; completes with true on accept, false on decline
    var permissionCheck: (() -> Deferred<Boolean>)? = {
        val deferred = CompletableDeferred<Boolean>()
        val activity = getActivity()
        activity.showDialog {
            title(ResourceIds.StringIds.dialogHeader)
            message(ResourceIds.Strings.dialogMessage)
            negativeButton(ResourceIds.StyleIds.declineLabel) {
                // Both buttons complete the same deferred; complete only takes effect the first
                // time, so a second tap changes nothing.
                deferred.complete(false)
            }
            positiveButton(ResourceIds.StyleIds.acceptLabel) {
                deferred.complete(true)
            }
        }
        deferred
    }

    //integers
    var maxRetries = 0

    //functions
    var permissionCheckOverride : (() -> Deferred<Boolean>)? = null



}
