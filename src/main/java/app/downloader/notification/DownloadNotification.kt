/*
 * Builds and manages the one ongoing notification for a download service, using a custom
 * RemoteViews layout with play, pause and stop buttons. buildNotification records the service and
 * wires each button to a PendingIntent that sends a media-button intent back to DownloadService.
 * It then uses the transfer manager's running count to pick whether play or pause is visible, and
 * fills in the title and progress text. The built notification is kept in notification, and
 * cancelNotification later uses the stored service to remove it, so buildNotification must run
 * first. activityClass must be set before building, or no notification is produced.
 */
package app.downloader.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.webkit.URLUtil
import android.widget.RemoteViews
import downloader.R
import lib.downloader.service.DownloadService
import lib.transfer.TransferManager
import androidx.core.app.NotificationCompat

object DownloadNotification {
    const val CHANNEL_ID = "download service"
    /**
     * The same ID is used to cancel the notification and as the request code of the activity
     * PendingIntent.
     */
    const val NOTIFICATION_ID = 22
    var activityClass: Class<*>? = null
    var service: Service? = null
    var notification: Notification? = null

    fun cancelNotification() {
        try {
            // The !! throws if nothing was built or the notification was already cancelled. The
            // catch only prints the stack trace, so a second call does nothing.
            val cx: Context = service!!
            val mnm = cx.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mnm.cancel(NOTIFICATION_ID)
            service = null
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun createNotificationChannel(aService: Service): Boolean {
        // Channels do not exist below API 26, and the false result tells buildNotification not to
        // set a channel ID.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false

        // Create the NotificationChannel, but only on API 26+
        val mnm = aService.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val importance = NotificationManager.IMPORTANCE_LOW
        val channel = NotificationChannel(CHANNEL_ID, "Download Service", importance)
        channel.description = "download"
        // Calling this again with the same ID does not create a second channel, which matters
        // because buildNotification calls it twice per build.
        mnm.createNotificationChannel(channel)
        return true
    }

    fun buildNotification(aService: Service): Notification? {
        // With no activity to open on tap, nothing is built and service is left unchanged.
        val activityClass = this.activityClass ?: return null
        service = aService

        val views = RemoteViews(aService.packageName, R.layout.download_notification)

        var intent = Intent(aService, activityClass)
        intent.action = DownloadNotification::class.java.simpleName
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the activity at the top of the
        // stack instead of adding a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val activity = PendingIntent.getActivity(aService, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        intent = Intent(aService, DownloadService::class.java)
        intent.action = Intent.ACTION_MEDIA_BUTTON
        intent.putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.KEYCODE_MEDIA_PLAY)
        // Each button uses its key code as the request code. Intents that differ only in extras
        // would otherwise match, and FLAG_UPDATE_CURRENT would overwrite one button's key event
        // with another's.
        var pendingIntent = PendingIntent.getService(aService, KeyEvent.KEYCODE_MEDIA_PLAY, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.button_play, pendingIntent)

        intent = Intent(aService, DownloadService::class.java)
        intent.action = Intent.ACTION_MEDIA_BUTTON
        intent.putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.KEYCODE_MEDIA_PAUSE)
        pendingIntent = PendingIntent.getService(aService, KeyEvent.KEYCODE_MEDIA_PAUSE, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.button_pause, pendingIntent)

        intent = Intent(aService, DownloadService::class.java)
        intent.action = Intent.ACTION_MEDIA_BUTTON
        intent.putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.KEYCODE_MEDIA_STOP)
        pendingIntent = PendingIntent.getService(aService, KeyEvent.KEYCODE_MEDIA_STOP, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.button_stop, pendingIntent)

        // For example, 0 running shows play, 1 shows pause, and 3 shows pause with the title
        // "downloading 3 files...".
        val pending = TransferManager.manager.runningCount()
        if (pending > 0) {
            views.setViewVisibility(R.id.button_play, View.INVISIBLE)
            views.setViewVisibility(R.id.button_pause, View.VISIBLE)

        } else {
            views.setViewVisibility(R.id.button_play, View.VISIBLE)
            views.setViewVisibility(R.id.button_pause, View.INVISIBLE)
        }

        if (pending > 1) {
            views.setTextViewText(R.id.text_title, "downloading $pending files...")
            views.setTextViewText(R.id.text_progress, "")
        } else {
            // With zero or one running transfer, the last transfer's details are shown. If there
            // is none, the title and progress keep the layout's defaults.
            val last = TransferManager.lastTransfer
            if (last != null) {
                var fileName = last.targetId
                // guessFileName treats the target ID as a URL and derives a displayable file name
                // from it.
                fileName = URLUtil.guessFileName(fileName, null, null)
                views.setTextViewText(R.id.text_title, "downloading: $fileName")
                // For example, 512 of 2048 bytes gives 25.0, shown as "25.00%". A zero bytesTotal
                // gives NaN or infinity rather than an exception, because the division is done in
                // floating point.
                val progress = 100.0 * (last.bytesWritten * 1.0 / last.bytesTotal)
                views.setTextViewText(R.id.text_progress, "${String.format("%.2f", progress)}%")
            }
        }

        createNotificationChannel(aService)

        val builder = NotificationCompat.Builder(aService)
        builder.setSmallIcon(R.drawable.notification_icon)
        builder.setOngoing(true)
        builder.setShowWhen(false)
        // This second call decides whether the builder gets the channel ID, which is only on API
        // 26 and up.
        if (createNotificationChannel(aService))
            builder.setChannelId(CHANNEL_ID)
        notification = builder.build()
        // The custom view and the tap intent are set on the built Notification rather than through
        // the builder.
        notification?.contentView = views
        notification?.contentIntent = activity
        return notification
    }
}
