/*
 * Shows one shared loading alert built from the alert_loading layout, which is reused across calls
 * and rebuilt whenever a different Activity asks for it. createAlert fills the cached views with a
 * message, spinner style and optional confirm button, bumps alertSeq and shows the dialog.
 * showQuick builds on it by scheduling a dismissal after a delay. The cached views, dialog and
 * owning activity live in the object's fields, so calls are expected on the main thread.
 */
package app.alert

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import events.EventBus2
import app.util.AppResources
import app.util.CoUtil
import app.util.dismissDialog
import app.util.isDebug
import app.util.setVisible
import app.util.showView
import app.util.toast
import com.github.ybq.android.spinkit.SpinKitView
import com.github.ybq.android.spinkit.SpriteFactory
import com.github.ybq.android.spinkit.Style
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

/**
 * 自定义的弹窗工具类
 * Alert和Dialog收起来使用
 * alert显示自定义的loading
 */
@SuppressLint("StaticFieldLeak")
object AlertUtil {
    // alert加载框view
    private var contentView: ViewGroup? = null
    /**
     * The single dialog instance handed back by every successful createAlert on the same activity.
     */
    private var alert: AlertDialog? = null
    private var actionBtn: Button? = null
    // spinner加载样式
    private var loafing: SpinKitView? = null
    private var messageView: TextView? = null
    /**
     * Activity that owns the cached views and dialog; null forces the next createAlert to rebuild
     * everything.
     */
    private var activity0: Activity? = null
    // 每次createAlert递增, 用于判断复用的dialog是否已被新内容占用
    private var alertSeq = 0

    /**
     * 显示一个定时消失dialog
     *
     * @param msg    消息
     * @param delT   打开多少毫秒
     */
    fun Activity.showQuick(msg : String, delT: Long = 2000) {
        CoUtil.runOnMainThread {
            if (isFinishing) {
                return@runOnMainThread
            }
            val alert = createAlert(msg)
            // Remembers which createAlert call this timer belongs to.
            val seq = alertSeq
            CoUtil.delay(delT) {
                // Skips dismissal only when a later createAlert reused this same dialog. For
                // example, seq is 3, a second call on the same activity within 2000 ms makes
                // alertSeq 4 and returns the same instance, so the new message stays up. If the
                // activity changed, a new dialog exists, so the old one is still dismissed.
                if (seq != alertSeq && alert === AlertUtil.alert) {
                    return@delay
                }
                if (activity0?.isFinishing != true) {
                    if (alert.isShowing) {
                        try {
                            alert.dismiss()
                        } catch (e: Throwable) {
                            // Clearing the owner makes the next createAlert rebuild rather than
                            // reuse a dialog that failed.
                            activity0 = null
                            CoUtil.launchOnIO {
                                Firebase.crashlytics.recordException(e)
                            }
                            "alert: ${e.message}".toast()
                        }
                    }
                }
            }
        }
    }

    /** showQuick in the form callers outside an Activity use; a context that is no Activity shows nothing. */
    @JvmName("showQuickOn")
    fun showQuick(context: Context?, msg: String, delT: Long = 2000) {
        (context as? Activity)?.showQuick(msg, delT)
    }

    /** A loading alert with [msg], in the form callers outside an Activity use. */
    @JvmName("createAlertOn")
    fun createAlert(activity: Activity, msg: String, style: Style? = Style.DOUBLE_BOUNCE, onConfirm: (() -> Unit)? = null): AlertDialog =
        activity.createAlert(msg, style, onConfirm)

    /** The loading alert shown while something connects. */
    fun showProgress(activity: Activity, msg: String): AlertDialog = activity.createAlert(msg)

    /**
     * Distinct JVM names keep these static forms from clashing with the extension functions, which
     * compile to the same (Activity, …) signatures.
     */
    @JvmName("showDialogOn")
    fun showDialog(activity: Activity, showable: Showable?) = activity.showDialog(showable)

    /**
     * 显示传入的dialog
     * @param showable showFactory
     */
    fun Activity.showDialog(showable: Showable?) {
        // A null showable shows nothing.
        showable?.show()
    }

    /**
     * 复用的Spinner 弹窗, 改变时会recreate.
     */
    fun Activity.createAlert(msg : String, style: Style? = Style.DOUBLE_BOUNCE, onConfirm: (()->Unit)? = null): AlertDialog {
        return try {
            try {
                // True on the first call, because activity0 is still null, and after any failure
                // that cleared it.
                val recreate = this != activity0
                if (isDebug()) {
                    val recrestStr = "recreate $recreate"
                    if (isDebug()) { recrestStr }
                }
                // 首次创建, 后续复用
                if (recreate || contentView == null) {
                    contentView = layoutInflater.inflate(AppResources.layout.alert_loading, null, false) as ViewGroup
                }
                if (recreate || loafing == null) { loafing = contentView?.findViewById(AppResources.id.loadingView) }
                // The spinner drawable is replaced on every call, even when the view is reused.
                loafing?.setIndeterminateDrawable(SpriteFactory.create(style))
                if (recreate || alert == null) {
                    alert = AlertDialog.Builder(this, AppResources.style.LoadingDialog).apply {
                        setView(contentView)
                    }.create()
                }
                // With a confirm action, back or outside taps cannot close the dialog; the button
                // has to be used.
                alert?.setCancelable(onConfirm == null)
                if (recreate || messageView == null) {
                    messageView = contentView?.findViewById(AppResources.id.message)
                }
                messageView?.text = msg
                if (recreate || actionBtn == null) {
                    actionBtn = contentView?.findViewById(AppResources.id.actionBtn)
                }
                actionBtn?.let { btn ->
                    if (onConfirm != null) {
                        btn.setOnClickListener {
                            alert?.dismissDialog()
                            onConfirm.invoke()
                        }
                        btn.showView()
                    } else {
                        btn.setVisible()
                    }
                }
                EventBus2.pendingAction()?.invoke()
                // Each call advances the sequence that pending showQuick timers compare against.
                alertSeq++
                activity0 = this
                if (!isFinishing) {
                    try {
                        // The window background only needs setting on a freshly built dialog,
                        // since a reused one keeps it.
                        if (recreate) {
                            alert?.window?.setBackgroundDrawableResource(AppResources.drawable.my_dialog_bg)
                        }
                        alert?.show()
                    } catch (e: Throwable) {
                        activity0 = null
                        CoUtil.launchOnIO { Firebase.crashlytics.recordException(e) }
                        "alert: ${e.message}".toast()
                    }
                }
                // Not null here, because it was built above whenever it was missing.
                alert!!
            } catch (e: Exception) {
                e.printStackTrace()
                e.message?.let { it.toast() }
                // Callers always get a dialog back; on failure it is an empty, unshown one.
                AlertDialog.Builder(this).create()
            }
        } catch (e: Throwable) {
            // Other throwables, such as errors, fall through silently to the same empty dialog.
            AlertDialog.Builder(this).create()
        }
    }

}
