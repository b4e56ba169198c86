package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import app.alert.buildCustomDialog

/**
 * The ShareUtil class provides utility methods for sharing text and app links via Android's sharing functionality.
 */
object ShareUtil {
    /**
     * Shares text with the given stream and subject.
     *
     * @param context The context in which the sharing is being performed.
     * @param stream The stream to share.
     * @param subject The subject of the share.
     */
    fun shareText(context: Context, stream: String?, subject: String?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        shareIntent.putExtra(Intent.EXTRA_STREAM, stream)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        var restoreIntent = "%s\n%s\n\nSent from my Android with %s %s"
        val body = String.format(restoreIntent, subject, stream, context.resources.getString(AppResources.StyleIds.appName), "${getStoreUrlPrefix()}${context.packageName}")
        shareIntent.putExtra(Intent.EXTRA_TEXT, body)
        context.startActivity(Intent.createChooser(shareIntent, "Share..."))
    }

    /**
     * Shares the app link with the given activity.
     *
     * @param activity The activity in which the sharing is being performed.
     */
    fun shareAppLink(activity: Activity) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(AppResources.StyleIds.shareAppText))
            shareIntent.putExtra(Intent.EXTRA_TEXT, "${getString(AppResources.StyleIds.shareAppText)}\n${getStoreUrl()}")
            activity.startActivity(Intent.createChooser(shareIntent, "Share..."))
        } catch (e: Throwable) {
            e.message?.let { toast(it) }
        }
    }

    /**
     * Shows a custom dialog for sharing the app link.
     *
     * @param activity The activity in which the dialog is being displayed.
     */
    fun showShareDialog(activity: Activity) {
        Coroutines.runOnMainThread {
            activity.buildCustomDialog(
                setupImage = { view: ImageView ->
                    view.setImageDrawable(PackageUtil.run { activity.getAppIcon() })
                    view.layoutParams.width = 300
                },
                title = getString(AppResources.StyleIds.shareDialogTitle),
                positive = getString(AppResources.StyleIds.shareDialogButton),
                positiveClick = { shareAppLink(activity) }
            )
        }
    }

    /**
     * Opens the app's store page.
     *
     * @param activity The activity in which the store page is being opened.
     */
    fun openStorePage(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getStoreUrl()))
        activity.startActivity(intent)
    }

    /**
     * Returns the URL prefix for the app's store page.
     *
     * @return The URL prefix.
     */
    fun getStoreUrlPrefix() = "https://play.google.com/store/apps/details?id="

    /**
     * Returns the URL for the app's store page.
     *
     * @return The URL.
     */
    fun getStoreUrl() = "${getStoreUrlPrefix()}${getContext().packageName}"
}
