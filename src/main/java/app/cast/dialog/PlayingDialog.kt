/*
 * Shows a dialog naming the cast device that media is being sent to, and dismisses it once the
 * player reports PREPARED or CANCELED, a player result arrives, an EventBus2 callback runs, or 30
 * seconds pass. The host activity, the dialog, its views, the one pending dismiss job and the
 * subscriptions live in the companion and are shared by every instance. The `active` flag blocks a
 * second open until dispose runs. Every dismissal goes through dismissAfter, and the dismiss
 * listener calls dispose.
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
import events.EventBus2
import app.player.ResourceIds.Id
import app.player.ResourceIds.Layout
import app.util.CoUtil
import app.util.ResourceIds
import app.util.getContext
import app.util.isDebug
import app.util.log
import app.util.setVisible
import app.util.show
import app.util.toUrl
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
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

/**
 * When recreate is true, the content view, the AlertDialog and each child view are rebuilt; when
 * false, the companion copies from the last open are reused.
 */
class PlayingDialog(val recreate: Boolean) : Showable {
  init {
    active = true
    if (isDebug()) {
      val message = "recreate $recreate"
      if (isDebug()) StringBuilder().append(message)
    }

    if (recreate || contentView == null) {
      contentView = activity?.layoutInflater?.inflate(Layout.playingDialog, null, false)
    }
    if (recreate || dialog == null) {
      // This depends on open having set activity first; building an instance without it throws.
      dialog = AlertDialog.Builder(activity!!, ResourceIds.ThemeIds.themeDefault).create()
    }

    // A PREPARED or CANCELED event dismisses after 100 ms, and any result dismisses at once;
    // onBackpressureLatest keeps only the newest item when the subscriber lags.
    disposables.add(Player2.eventSubject.filter(ReadyFilter).onBackpressureLatest().subscribe {
      dismissAfter(100L)
    })
    disposables.add(Player2.resultSubject.onBackpressureLatest().subscribe({
      dismissAfter(0L)
    }, ErrorLogger))
    // let is called without ?., so this block also runs when media is null.
    Player2.currentMedia.let { media ->
      if (recreate || iconView == null) {
        iconView = contentView?.findViewById(Id.iconView)
      }
      iconView?.setImageDrawable(getDeviceIcon(ConnectableMgr.current, getContext()))

      if (recreate || cancelButton == null) {
        cancelButton = contentView?.findViewById(Id.cancelButton)
      }
      (ConnectableMgr.current?.isGoogleTV == true).run {
        if (this) {
          cancelButton?.setOnClickListener { onCancelClick(it) }
          cancelButton?.show()
        } else {
          cancelButton?.setVisible()
        }
      }

      if (recreate || urlView == null) {
        urlView = contentView?.findViewById(Id.urlView)
      }
      // With no current connectable, the string templates print "null\nnull".
      urlView?.text = "${ConnectableMgr.current?.deviceName}\n${ConnectableMgr.current?.label}"

      if (recreate || titleView == null) {
        titleView = contentView?.findViewById(Id.titleView)
      }
      media?.id()?.let { id ->
        titleView?.text = when {
          id.startsWith("http") -> id.toUrl()?.host
          else -> ""
        }
      }
    }
    dialog?.setOnDismissListener { onDismiss(this, it) }
    // The view is attached only while the activity is not finishing.
    if (activity?.isFinishing == false) {
      dialog?.window?.setBackgroundDrawableResource(ResourceIds.DrawableIds.dialogBackground)
      dialog?.setView(contentView)
    }
    EventBus2.register {
      dismissAfter(0L)
    }
    // This is the fallback when no player event or result comes.
    dismissAfter(30000L)
  }

  /**
   * Cancels the job and clears the subscriptions before clearing active, so a dialog that open
   * shows next keeps its own.
   */
  fun dispose() {
    job?.cancel()
    disposables.clear()
    active = false
  }

  /**
   * Each call cancels the pending job, so only the latest delay counts: a 30000 ms timeout
   * followed by a PREPARED event dismisses at 100 ms.
   */
  fun dismissAfter(delayMs: Long) {
    job?.cancel()
    job = GlobalScope.launch(Dispatchers.Main) {
      delay(delayMs)
      // With no live activity or no showing dialog, dispose is called directly instead of waiting
      // on the dismiss listener.
      if (activity?.isFinishing != false || dialog?.isShowing != true) {
        dispose()
      } else {
        runCatching {
          dialog?.dismiss()
        }.onFailure { e ->
          activity = null
          CoUtil.launchIO { Firebase.crashlytics.recordException(e) }
          e.message?.log()
        }
      }
    }
  }

  override fun show() {
    // Nothing is shown without a current device.
    if (ConnectableMgr.current == null) {
      "cast-ld:CON:null".log()
      return
    }
    if (activity?.isFinishing == false) {
      runCatching {
        dialog?.show()
      }.onFailure { e ->
        activity = null
        CoUtil.launchIO { Firebase.crashlytics.recordException(e) }
        e.message?.log()
      }
    }
  }

  private object ReadyFilter : Predicate<Player2.PlayerEvent> {
    override fun test(t: Player2.PlayerEvent): Boolean = isReady(t)
    fun isReady(e: Player2.PlayerEvent) =
        (e == Player2.PlayerEvent.PREPARED || e == Player2.PlayerEvent.CANCELED)
  }

  private object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
      logError(t)
    }

    fun logError(e: Throwable) {
      e.message?.log()
    }
  }

  companion object {
    /**
     * This is set by open and cleared when dismiss or show throws.
     */
    var activity: Activity? = null

    var dialog: AlertDialog? = null
    var job: Job? = null
    var contentView: View? = null
    /**
     * clear() is used, not dispose(), so this CompositeDisposable still accepts new subscriptions
     * on the next open.
     */
    val disposables = CompositeDisposable()

    var iconView: ImageView? = null
    var cancelButton: Button? = null
    var urlView: TextView? = null
    var titleView: TextView? = null


    var active = false

    fun Activity.open() {
      if (active) {
        return
      } else {
        // views are rebuilt when the dialog is opened from a different activity
        val _recreate = Companion.activity != this
        Companion.activity = this
        // The instance is built on the main thread because its init inflates and binds views.
        CoUtil.runOnMainThread {
          Companion.activity?.let { activity ->
            AlertUtil.showDialog(activity, PlayingDialog(_recreate))
          }
        }
      }
    }

    private fun onCancelClick(rootView: View) {
      // CANCELED is emitted only when media is present; the dialog is then dismissed, and its
      // listener disposes the instance.
      ConnectableMgr.disconnectCurrent()
      if (Player2.currentMedia != null) {
        Player2.eventSubject.onNext(Player2.PlayerEvent.CANCELED)
      }
      dialog?.dismiss()
    }


    private fun onDismiss(alert: PlayingDialog, dialogInterface: DialogInterface) {
      alert.dispose()
    }
  }
}
