/*
 * Collects app-wide helpers in one singleton: a lazily created cookie manager, a notification
 * permission prompt, dialogs for the now-playing sheet, the web home page and clearing data, share
 * intents, and a debug summary. Apart from the enabled flag and two lazily cached values, the
 * helpers keep no state of their own. Each helper reads what it needs directly from Prefs,
 * Player2, App.context or the activity passed in.
 */
package videoplayer.core

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import app.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import kotlinx.coroutines.delay
import lib.player.casting.ConnectableMgr
import lib.player.core.Player2
import lib.player.fragments.PlayingFragment
import ui.Show
import app.util.CoUtil
import app.util.FmgMp4ServerHandler
import app.util.PackageUtil
import app.util.PermissionUtil
import app.util.activity
import utils.packageInfoSafely
import app.util.sdkInt
import app.util.string
import app.util.toast
import videoplayer.db.Media
import videoplayer.dialogs.MyPlayingFragment
import kotlin.random.Random
import utils.R as UtilsR

object AppUtil {
    var enabled = true

    @JvmStatic
    fun doNothing() {
    }

    /**
     * Resolved once, on first access. If the WebView cookie manager cannot be created, the failure
     * is caught, a toast is shown and null is cached, so every caller must handle null.
     */
    val cookieManager: CookieManager? by lazy {
        try {
            CookieManager.getInstance()
        } catch (webViewError: Throwable) {
            "No WebView Installed".toast()
            null
        }
    }

    fun requestNotificationPermission(activity: Activity) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // prompt entirely.
        if (sdkInt >= 33) {
            // Only asks on a small random share of calls
            if (Random.nextInt(0, 500) == 1) {
                val permissionUtil = PermissionUtil
                if (!permissionUtil.hasPermission(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                    // Only an AppCompatActivity can run the request; any other activity is passed
                    // over without asking. The callback gets whether the permission was granted
                    // and explains the refusal on denial.
                    if (activity is AppCompatActivity) {
                        permissionUtil.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                        ) {
                            if (!it)
                                permissionUtil.showDeniedMessage(activity, string(R.string.notification_denied))
                        }
                    }
                }
            }
        }
    }

    fun showPlayingFragment(activity: Activity, force: Boolean) {
        // The returns inside this inline block leave the whole method. runCatching swallows any
        // failure, including the casts below, so a null or non-Media current item, or an activity
        // that is not an AppCompatActivity, just means no sheet appears.
        runCatching {
            // Unless force is true, an already open playing sheet is left alone rather than
            // stacked.
            if (force.not()) {
                if (PlayingFragment.isOpen()) {
                    return
                }
            }
            if (activity.isFinishing) {
                return
            }

            val media = Player2.currentOrPlaylistMedia() as Media
            val fragment = MyPlayingFragment()
            fragment.onInfoClick = { doNothing() }
            fragment.onLinkClick = {}
            fragment.show((activity as AppCompatActivity).supportFragmentManager, "")
        }
    }

    fun showHomepageDialog() {
        MaterialDialog(activity).Show {
            title(R.string.homepage)
            message(R.string.homepage_hint)
            // The input is prefilled with the stored home page and refuses empty text. Submitting
            // saves the text and confirms it in a toast.
            input(
                prefill = Prefs.webHomePage,
                allowEmpty = false
            ) { _, input ->
                Prefs.webHomePage = input.toString()
                "${string(R.string.homepage)}: $input".toast()
            }

            // Restores a fixed default address and toasts the new value.
            neutralButton(UtilsR.string.reset) {
                Prefs.webHomePage = "https://www.google.com"
                "${string(R.string.homepage)}: ${Prefs.webHomePage}".toast()
            }
            positiveButton(UtilsR.string.ok)
        }
    }

    /**
     * Confirming only opens this app's system settings page, where the user clears data. The
     * dialog deletes nothing itself.
     */
    fun Activity.showClearDataDialog() {
        CoUtil.runOnMainThread {
            MaterialDialog(this).Show {
                title(R.string.clear_data_title)
                message(R.string.clear_data_message)
                positiveButton(R.string.clear_data_confirm) {
                    PackageUtil.openAppSettings(this@showClearDataDialog)
                }
            }
        }
    }

    fun initialize(activity: AppCompatActivity) {
        CoUtil.launchIO {
            delay(1000)
        }
    }

    const val PLAY_STORE_PREFIX = "https://play.google.com/store/apps/details?id="

    /**
     * Shares the media as plain text inside a chooser. The link goes in EXTRA_STREAM only when it
     * is non-null, while the text always carries the title, the link and the store address built
     * from PLAY_STORE_PREFIX.
     */
    fun createShareIntent(media: Media): Intent {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            if (media.link != null) {
                putExtra(Intent.EXTRA_STREAM, Uri.parse(media.link))
            }
            putExtra(Intent.EXTRA_SUBJECT, media.title)
            putExtra(
                Intent.EXTRA_TEXT,
                "${media.title}\n${media.link}\n\nSent from my Android with ${PLAY_STORE_PREFIX}videoplayer.evvovia"
            )
        }

        val shareIntent = Intent.createChooser(sendIntent, "share...")
        return shareIntent
    }

    fun createAppShareIntent(): Intent {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // The wildcard type lets any share target that accepts ACTION_SEND appear in the
            // chooser.
            type = "*/*"
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            putExtra(Intent.EXTRA_SUBJECT, "Check out this app I'm using.")
            putExtra(
                Intent.EXTRA_TEXT,
                "I'm using ${
                    App.context.resources.getString(
                        R.string.app_name
                    )
                } to watch web videos! \n\n${PLAY_STORE_PREFIX}videoplayer.evvovia"
            )
        }

        val shareIntent = Intent.createChooser(sendIntent, "Share...")
        return shareIntent
    }

    /**
     * Read from the package manager on first use and cached. PackageInfo gives it in milliseconds
     * since the epoch.
     */
    val firstInstallTime by lazy {
        App.context.packageManager.getPackageInfo(App.context.packageName, 0).firstInstallTime
    }


    /**
     * Builds an HTML fragment with <br/> separators holding the version, cast device label,
     * current media link and id, server description, store-install flag and low-RAM flag. Null
     * parts are appended as "null". Any Exception during collection returns "error: " followed by
     * its message instead.
     */
    fun getDebugInfo(): String {
        return try {
            val context = App.context
            val info = context.packageInfoSafely
            val device = ConnectableMgr.current
            val s = buildString {
                append("<br/>")
                append(info.versionName)

                append(" <br/>cast-device: ")
                append(device?.label)

                append(" <br/>link: ")
                append(Player2.currentMedia?.link())

                append(" <br/>url: ")
                append(Player2.currentMedia?.id())

                append(" <br/>")
                append(FmgMp4ServerHandler.describe())

                append(" <br/>fromPlayStore: ")
                append(PackageUtil.isInstalledFromStore(context))

                append(" <br/> isLowRamDevice: ")
                append(FmgMp4ServerHandler.isLowRamDevice(context))
            }
            s
        } catch (t2: Exception) {
            buildString {
                append("error: ")
                append(t2.message)
            }
        }
    }
}
