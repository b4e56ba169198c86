/*
 * Holds process-wide settings that init fills with the app context, HTTP client and media class,
 * and passes them on to the other components. init must run before any resolver builds media,
 * because DirectUrlResolver and DriveDownloadCallback dereference mediaClass with !!.
 */
package lib.mediafinder

import android.annotation.SuppressLint
import android.content.Context
import app.util.FmgMp4ServerHandler
import lib.imedia.IMedia
import okhttp3.OkHttpClient

@SuppressLint("StaticFieldLeak")
object MediaFinderInit {
     var appContext: Context? = null
     var okHttpClient: OkHttpClient? = null
     var mediaClass: Class<out IMedia>? = null
     var blockedHost: String? = null
     fun init(
        context: Context, okHttpClient: OkHttpClient, enablePeriodicTaskFor: Boolean,
        blockedHostFetched: Boolean, blockedHostServer: String,
        mediaClass: Class<out IMedia>
    ) {
        MediaFinderInit.appContext = context
        BlockHosts.checkEnabled = blockedHostFetched
        BlockHosts.init(context, okHttpClient, blockedHostServer)
        MediaFinderInit.okHttpClient = okHttpClient
        MediaFinderInit.mediaClass = mediaClass
        MediaSniffer.mediaClass = mediaClass
        Mediastore.mediaClass = mediaClass
        if (enablePeriodicTaskFor) {
            // On a device not judged fast, the sniffer's queue and pool sizes are halved (8
            // becomes 4) and polling slows to 1500 ms. These values are set before start is
            // called.
            if (!FmgMp4ServerHandler.isFastDevice(context)) {
                MediaSniffer.maxQueueSize /= 2
                MediaSniffer.connectionPoolSize /= 2
                MediaSniffer.pollIntervalMs = 1500
            }
            MediaSniffer.start(okHttpClient, mediaClass)
        }
        // mediaClass must be set here before YouTubeMediaResolver builds any media.
        YouTubeMediaResolver.mediaClass = mediaClass
    }
}
