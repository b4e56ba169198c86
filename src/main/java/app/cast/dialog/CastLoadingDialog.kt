/*
 * Shows a loading dialog while a cast device prepares media, and closes it when the player reports
 * PREPARED or CANCELED, when resultSubject emits, when any EventBus2 event fires, or after 30
 * seconds. The views, dialog, job, activity and subscriptions live in the companion, so they
 * outlive each instance and are reused while the activity stays the same. showOn must set the
 * activity before the constructor runs, because init builds the dialog from it. Every close path
 * ends in dispose, which cancels the job, clears the subscriptions and lets showOn open a new
 * dialog.
 */
package app.cast.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.alert.AlertUtil
import app.alert.Showable
import app.player.ResourceIds
import app.util.CoUtil
import app.util.ResourceIds as UtilResourceIds
import app.util.debugLog
import app.util.getContext
import app.util.hide
import app.util.isDebug
import app.util.log
import app.util.show
import app.util.toUrl
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import events.EventBus2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.player.casting.ConnectableMgr
import lib.player.casting.getDeviceIcon
import lib.player.core.Player2
import lib.player.core.Player2.PlayerEvent

/**
 * When recreate is true, init inflates new views and builds a new dialog; otherwise it reuses the
 * ones cached from the last instance.
 */
class CastLoadingDialog(
    val recreate: Boolean,
) : Showable {
    /**
     * Releases the pending job and subscriptions before clearing the flag, so a dialog that showOn
     * opens next keeps its own.
     */
    fun dispose() {
        loadJob?.cancel()
        disposables.clear()
        active = false
    }

    init {
        active = true
        if (isDebug()) "recreate $recreate".debugLog()
        if (recreate || dialogView == null) dialogView =
            activity?.layoutInflater?.inflate(ResourceIds.Layout.dialog_cast_loading, null, false)
        if (recreate || dialog == null) dialog =
            AlertDialog.Builder(activity!!, UtilResourceIds.ThemeIds.dialog_theme).create()


        // A PREPARED or CANCELED event closes the dialog after 100 ms.
        disposables.add(Player2.eventSubject.filter(ReadyStateFilter)
            .onBackpressureLatest().subscribe { dismissOn(100) })

        // Any result closes it at once, while errors are only logged.
        disposables.add(Player2.resultSubject.onBackpressureLatest()
            .subscribe({ dismissOn(0) }, ErrorLogger))


        val media = Player2.currentMedia

        if (recreate || iconView == null) iconView = dialogView?.findViewById(ResourceIds.Id.image_device)
        iconView?.setImageDrawable(getDeviceIcon(ConnectableMgr.current, getContext()))

        if (recreate || cancelButton == null) cancelButton = dialogView?.findViewById(ResourceIds.Id.button_cancel)
        // The cancel button is only offered for Google TV receivers
        if (ConnectableMgr.current?.isGoogleTV == true) {
            cancelButton?.setOnClickListener { onCancelClick(it) }
            cancelButton?.show()
        } else {
            cancelButton?.hide()
        }
        if (recreate || titleView == null) titleView = dialogView?.findViewById(ResourceIds.Id.text_title)
        if (titleView != null) {
            // With no current device, both lines read "null".
            val title = "${ConnectableMgr.current?.deviceName}\n${ConnectableMgr.current?.label}"
            titleView?.text = title
        }
        if (recreate || urlView == null) urlView = dialogView?.findViewById(ResourceIds.Id.text_url)
        media?.id()?.let { url ->
            urlView?.text =
                if (url.startsWith("http")) url.toUrl()?.host else ""
        }
        dialog?.setOnDismissListener { onDismiss(this, it) }
        // The view and background are attached only while the activity is still alive.
        if (activity?.isFinishing == false) {
            dialog?.window?.setBackgroundDrawableResource(UtilResourceIds.Drawables.dialogBackground)
            dialog?.setView(dialogView)
        }

        EventBus2.addListener {
            dismissOn(0)
        }

        // This is the fallback timeout, and any later dismissOn call replaces it.
        dismissOn(30_000)
    }


    companion object {
        var titleView: TextView? = null
        var urlView: TextView? = null
        var iconView: ImageView? = null
        var dialogView: View? = null
        var loadJob: Job? = null
        var cancelButton: Button? = null
        var dialog: AlertDialog? = null
        private var activity: Activity? = null
        var active: Boolean = false
        val disposables = CompositeDisposable()

        fun Activity.showOn() {
            // While active is set, further calls do nothing, so only one dialog is open at a time.
            if (active) return
            // The first call, when no activity is stored, always sets recreate to true.
            val recreate = activity != this
            activity = this
            CoUtil.runOnMainThread {
                activity?.let {
                    AlertUtil.showDialog(it, CastLoadingDialog(recreate))
                }
            }
        }

        private fun onDismiss(owner: CastLoadingDialog, di: DialogInterface) {
            owner.dispose()
        }

        private fun onCancelClick(view: View) {
            ConnectableMgr.disconnectCurrent()
            if (Player2.currentMedia != null)
                Player2.eventSubject.onNext(PlayerEvent.CANCELED)
            dialog?.dismiss()
        }
    }

    /**
     * Cancelling the previous job means only the latest delay counts. For example, the 30 s timer
     * is followed by PREPARED, and the dialog closes after 100 ms. A successful dismiss reaches
     * dispose through the dismiss listener.
     */
    fun dismissOn(delay: Long) {
        loadJob?.cancel()
        loadJob = GlobalScope.launch(Dispatchers.Main) {
            delay(delay)
            if (activity?.isFinishing == false) {
                if (dialog?.isShowing == true) {
                    runCatching {
                        dialog?.dismiss()
                    }.onFailure {
                        // Clearing the activity makes the next showOn rebuild everything and stops
                        // later dismissOn runs from touching this dialog.
                        activity = null
                        CoUtil.launchIO { Firebase.crashlytics.recordException(it) }
                        it.message?.log()
                    }
                } else {
                    // When the dialog is not showing, dismiss would never fire the listener, so
                    // dispose runs here instead.
                    dispose()
                }
            } else {
                dispose()
            }
        }
    }
    override fun show() {
        // Without a device the dialog is never shown, and active stays set until the pending
        // timeout finds it hidden and disposes.
        if(ConnectableMgr.current == null) {
            "cast-ld:CON:null".log()
            return
        }
        if (activity?.isFinishing == false) {
            runCatching {
                dialog?.show()
            }.onFailure {
                activity = null
                CoUtil.launchIO { Firebase.crashlytics.recordException(it) }
                it.message?.log()
            }
        }
    }
    /**
     * This filter passes only PREPARED and CANCELED events.
     */
    private object ReadyStateFilter : Predicate<PlayerEvent> {
        override fun test(t: PlayerEvent): Boolean {
            return isReady(t)
        }

        private fun isReady(event: PlayerEvent) =
            event == PlayerEvent.PREPARED || event == PlayerEvent.CANCELED
    }

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            logError(error)
        }

        /**
         * Only the message is logged, so an error with a null message leaves no trace.
         */
        private fun logError(error: Throwable) {
            error.message?.log()
        }
    }
}
