/*
 * Builds and posts the media-control notification for the player service. Events from
 * Player2.eventSubject are debounced and passed to StateChangeHandler, which calls
 * updateNotification; that method rebuilds the notification with buildNotification and attaches it
 * to PlayerService2 through startForeground. buildNotification creates two RemoteViews layouts, a
 * collapsed and an expanded one, and wires their buttons to PendingIntents that send media-button
 * actions to PlayerService2. State is read from Player2 (isActive, isPlaying, currentMedia,
 * Context), and cancelNotification clears the stored fields and removes the posted notification by
 * NOTIFICATION_ID.
 */
package lib.player.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.os.Build
import android.view.KeyEvent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import io.reactivex.rxjava3.functions.Consumer
import lib.imedia.IMedia
import app.util.printTrace
import app.player.ResourceIds
import app.util.activity
import app.util.log
import app.util.sdkInt
import java.util.concurrent.TimeUnit

/**
 * Its singleton init block subscribes to player events the first time the object is accessed, so
 * nothing refreshes the notification until some member is touched.
 */
object PlayerNotification {
    /**
     * In this object it is only ever set to null, in cancelNotification, and it is cleared
     * together with title.
     */
    var current: PlayerNotification? = null
    var title: String? = null

    init {
        // Debouncing turns a burst into one update: events at 0, 100 and 200 ms produce a single
        // accept call about 700 ms in, carrying the last event.
        Player2.eventSubject.debounce(500, TimeUnit.MILLISECONDS).subscribe(StateChangeHandler)
    }

    @JvmStatic
    fun buildNotification(
        context: Context,
        albumArt: Bitmap?,
        media: IMedia?,
    ): Notification? {
        // Any exception while building makes the method return null, and both callers skip posting
        // when they get null.
        return try {

            val packageName = context.packageName
            val remoteViews = RemoteViews(
                packageName,
                ResourceIds.Layout.notificationLayout,
            )
            val remoteViewsExpanded = RemoteViews(
                packageName,
                ResourceIds.Layout.notificationLayoutExpanded,
            )
            val notificationIntent1 =
                Intent(context, activity::class.java)
            // Tapping the notification body opens the activity class; request code 0 is not shared
            // with the button intents, which use key codes.
            val notifyPendingIntent = PendingIntent.getActivity(
                context,
                0,
                notificationIntent1,
                PendingIntent.FLAG_IMMUTABLE,
            )

            // The extra is the Int key code, not a KeyEvent object. Each button uses its own key
            // code as the request code because these intents differ only in extras, which
            // PendingIntent matching ignores; with a shared code, FLAG_UPDATE_CURRENT would make
            // every button fire the last-built action.
            val previousIntent = Intent(context, PlayerService2::class.java)
            previousIntent.action = Intent.ACTION_MEDIA_BUTTON
            previousIntent.putExtra(
                Intent.EXTRA_KEY_EVENT,
                KeyEvent.KEYCODE_MEDIA_PREVIOUS
            )
            val previousPendingIntent = PendingIntent.getService(
                context,
                KeyEvent.KEYCODE_MEDIA_PREVIOUS,
                previousIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val rewindIntent = Intent(context, PlayerService2::class.java)
            rewindIntent.action = Intent.ACTION_MEDIA_BUTTON
            rewindIntent.putExtra(
                Intent.EXTRA_KEY_EVENT,
                KeyEvent.KEYCODE_MEDIA_REWIND
            )
            val rewindPendingIntent = PendingIntent.getService(
                context,
                KeyEvent.KEYCODE_MEDIA_REWIND,
                rewindIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // A single play key code backs the play/pause button whatever the playback state is;
            // only the icon changes with that state.
            val playpauseIntent = Intent(context, PlayerService2::class.java)
            playpauseIntent.action = Intent.ACTION_MEDIA_BUTTON
            playpauseIntent.putExtra(
                Intent.EXTRA_KEY_EVENT,
                KeyEvent.KEYCODE_MEDIA_PLAY
            )
            val playpausePendingIntent = PendingIntent.getService(
                context,
                KeyEvent.KEYCODE_MEDIA_PLAY,
                playpauseIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val forwardIntent = Intent(context, PlayerService2::class.java)
            forwardIntent.action = Intent.ACTION_MEDIA_BUTTON
            forwardIntent.putExtra(
                Intent.EXTRA_KEY_EVENT,
                KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD
            )
            val forwardPendingIntent = PendingIntent.getService(
                context,
                KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD,
                forwardIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val nextIntent = Intent(context, PlayerService2::class.java)
            nextIntent.action = Intent.ACTION_MEDIA_BUTTON
            nextIntent.putExtra(
                Intent.EXTRA_KEY_EVENT,
                KeyEvent.KEYCODE_MEDIA_NEXT
            )
            val nextPendingIntent = PendingIntent.getService(
                context,
                KeyEvent.KEYCODE_MEDIA_NEXT,
                nextIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val stopIntent = Intent(context, PlayerService2::class.java)
            stopIntent.action = Intent.ACTION_MEDIA_BUTTON
            stopIntent.putExtra(
                Intent.EXTRA_KEY_EVENT,
                KeyEvent.KEYCODE_MEDIA_CLOSE
            )
            val stopPendingIntent = PendingIntent.getService(
                context,
                KeyEvent.KEYCODE_MEDIA_CLOSE,
                stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // The collapsed layout gets only stop and play/pause, while the expanded layout below
            // also gets previous, next, rewind and fast-forward.
            remoteViews.setOnClickPendingIntent(
                ResourceIds.Id.btnStop,
                stopPendingIntent
            )

            remoteViewsExpanded.setOnClickPendingIntent(
                ResourceIds.Id.btnStop,
                stopPendingIntent
            )

            remoteViews.setOnClickPendingIntent(
                ResourceIds.Id.btnPlayPause,
                playpausePendingIntent
            )

            remoteViewsExpanded.setOnClickPendingIntent(
                ResourceIds.Id.btnPlayPause,
                playpausePendingIntent
            )

            remoteViewsExpanded.setOnClickPendingIntent(
                ResourceIds.Id.btnPrevious, previousPendingIntent
            )

            remoteViewsExpanded.setOnClickPendingIntent(
                ResourceIds.Id.btnNext, nextPendingIntent
            )

            remoteViewsExpanded.setOnClickPendingIntent(
                ResourceIds.Id.btnRewind, rewindPendingIntent
            )

            remoteViewsExpanded.setOnClickPendingIntent(
                ResourceIds.Id.btnFastForward, forwardPendingIntent
            )

            // These icons are overwritten further down by the isActive branches, which set the
            // icon actually shown.
            remoteViews.setImageViewResource(
                ResourceIds.Id.btnPlayPause, ResourceIds.Drawable2.ic_notif_play
            )

            remoteViewsExpanded.setImageViewResource(
                ResourceIds.Id.btnPlayPause, ResourceIds.Drawable2.ic_notif_play
            )


            ensureChannel()

            // Auto-cancel with ongoing false lets the user dismiss the notification when the
            // service is not holding it in the foreground.
            val builder = NotificationCompat.Builder(context)

            builder.setSmallIcon(smallIcon)
                .setAutoCancel(true)
                .setOngoing(false)

            // ensureChannel returns true only on API 26 and above, so the channel id is set only
            // where channels exist. Creating a channel whose id already exists is accepted by
            // NotificationManager, so calling it again is harmless.
            if (ensureChannel())
                builder.setChannelId(CHANNEL_ID)

            val notification = builder.build()

            // The views are attached by reference, so the icon, text and image changes made after
            // this point still reach the returned notification.
            notification.contentView = remoteViews
            notification.bigContentView = remoteViewsExpanded

            @Suppress("DEPRECATION")
            notification.contentIntent = notifyPendingIntent

            // For example, when Player2.isActive is true, both layouts show the pause drawable;
            // otherwise they show the play drawable.
            if (Player2.isActive)
                remoteViews.setImageViewResource(
                    ResourceIds.Id.btnPlayPause,
                    ResourceIds.Drawable2.ic_notif_pause
                )
            else
                remoteViews.setImageViewResource(
                    ResourceIds.Id.btnPlayPause,
                    ResourceIds.Drawable2.ic_notif_play
                )

            if (Player2.isActive)
                remoteViewsExpanded.setImageViewResource(
                    ResourceIds.Id.btnPlayPause,
                    ResourceIds.Drawable2.ic_notif_pause
                )
            else
                remoteViewsExpanded.setImageViewResource(
                    ResourceIds.Id.btnPlayPause,
                    ResourceIds.Drawable2.ic_notif_play
                )

            // A null media passes a null title, which leaves the text view empty.
            remoteViews.setTextViewText(
                ResourceIds.Id.textTitle,
                media?.title()
            )

            remoteViewsExpanded.setTextViewText(
                ResourceIds.Id.textTitle,
                media?.title()
            )

            // With no album art, the small-icon drawable fills the art slot. Every call in this
            // object passes null here, so this branch is the one taken.
            if (albumArt == null) {
                remoteViews.setImageViewResource(
                    ResourceIds.Id.imageAlbumArt,
                    smallIcon
                )

                remoteViewsExpanded.setImageViewResource(
                    ResourceIds.Id.imageAlbumArt,
                    smallIcon
                )
            } else {
                remoteViews.setImageViewBitmap(
                    ResourceIds.Id.imageAlbumArt,
                    albumArt
                )

                remoteViewsExpanded.setImageViewBitmap(
                    ResourceIds.Id.imageAlbumArt,
                    albumArt
                )

            }
            notification
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Safe to call at any time: the fields are reset only if current is set, and the manager
     * cancel runs either way, with errors only printed.
     */
    @JvmStatic
    fun cancelNotification() {
        try {
            if (current != null) {
                title = null
                current = null
            }

            val manager =
                Player2.Context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // NOTIFICATION_ID is 1, the same id that showNotification and updateNotification pass
            // to startForeground, so this removes that notification.
            manager.cancel(NOTIFICATION_ID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null currentMedia skips the update, so the notification keeps its last content until media
     * is set again.
     */
    object StateChangeHandler : Consumer<Player2.PlayerEvent> {
        override fun accept(it: Player2.PlayerEvent) {

            printTrace("onStateChanged: ${Player2.playState}")
            val media = Player2.currentMedia
            if (media != null)
                updateNotification(media)
        }
    }

    /**
     * Builds a notification with neither title nor art, briefly promotes the service to the
     * foreground with it, then calls stopForeground(true), which also removes the notification. If
     * instance is null, none of these calls runs.
     */
    fun showNotification() {
        try {

            val notification = buildNotification(
                Player2.Context, null, null
            )

            notification?.let { n ->
                try {
                    // From API 34, startForeground needs an explicit service type, and media
                    // playback is passed here; older versions use the two-argument overload.
                    if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        PlayerService2.instance?.startForeground(
                            1,
                            n,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                        )

                    } else {
                        PlayerService2.instance?.startForeground(1, n)
                    }
                } catch (e: Throwable) {
                    e.message?.log()
                }
            }
            PlayerService2.instance?.stopForeground(true)
        } catch (e: Throwable) {
            e.message?.log()
        }
    }

    /**
     * Failures in startForeground are logged by message only and do not stop the isPlaying check
     * that follows.
     */
    fun updateNotification(media: IMedia?) {
        try {
            val notification =
                buildNotification(Player2.Context, null, media)

            notification?.let { n ->
                try {
                    if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        PlayerService2.instance?.startForeground(
                            1,
                            n,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                        )

                    } else {
                        PlayerService2.instance?.startForeground(1, n)
                    }
                } catch (e: Throwable) {
                    e.message?.log()
                }
            }

            // When playback is not running, the service leaves the foreground but keeps the
            // notification posted (false), and auto-cancel lets the user swipe it away.
            if (!Player2.isPlaying) {
                PlayerService2.instance?.stopForeground(false)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false below API 26, where channels do not exist, and true after registering the
     * low-importance channel.
     */
    fun ensureChannel(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return false

        val notificationManager =
            Player2.Context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(
            CHANNEL_ID,
            "Player Control",
            NotificationManager.IMPORTANCE_LOW
        )

        channel.description = "player-control"
        notificationManager.createNotificationChannel(channel)
        return true
    }

    const val NOTIFICATION_ID = 1

    const val CHANNEL_ID = "channel1"

    /**
     * Serves both as the status-bar small icon and as the album-art fallback in buildNotification.
     */
    var smallIcon = ResourceIds.Drawable2.ic_notif_play
        get() {
            return field
        }
}
