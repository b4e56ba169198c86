/*
 * Runs downloads as a foreground service and hands queue requests to a background HandlerThread.
 * onStartCommand reads the intent first: a media key code turns into a bulk start, pause or cancel
 * on TransferManager, and any other intent's extras are posted to ServiceHandler, which queues the
 * download id they carry. Every start also tries to post the notification and promote the service
 * to the foreground. The companion field exposes the latest created instance.
 */
package lib.downloader.service

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process.THREAD_PRIORITY_BACKGROUND
import android.view.KeyEvent
import app.downloader.notification.DownloadNotification
import app.util.getSdkInt
import java.util.Timer
import lib.transfer.TransferManager

class DownloadService : Service() {

  var handler: ServiceHandler? = null
  var timer: Timer? = null

  companion object {
    val TAG = DownloadService::class.java.simpleName

    /**
     * Set in onCreate. onDestroy does not clear it.
     */
    var _downloadService: DownloadService? = null

  }

  override fun onBind(intent: Intent?): IBinder? {
    return null
  }

  override fun onCreate() {
    super.onCreate()
    _downloadService = this
    // Queue requests are handled on this thread, not the main thread.
    HandlerThread("DownloadService", THREAD_PRIORITY_BACKGROUND).apply {
      start()
      handler = ServiceHandler(looper)
    }
  }


  override fun onDestroy() {
    // Quitting the looper ends the HandlerThread, and any messages still pending are dropped.
    handler?.looper?.quit()
    timer?.cancel()
    timer = null
    super.onDestroy()
  }


  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    if (intent != null) {
      // -1 marks that no key code was sent. Any other value takes this branch and queues nothing,
      // even a code the when does not list.
      val keycode = intent.getIntExtra(Intent.EXTRA_KEY_EVENT, -1)
      if (keycode != -1) {
        when (keycode) {
          KeyEvent.KEYCODE_MEDIA_PLAY -> TransferManager.startAll()
          KeyEvent.KEYCODE_MEDIA_PAUSE -> TransferManager.pauseAll()
          KeyEvent.KEYCODE_MEDIA_STOP -> TransferManager.cancelAll()
        }
      } else {
        handler?.let { handler ->
          val msg = handler.obtainMessage()
          if (msg != null) {
            msg.arg1 = startId
            msg.data = intent.extras
            this@DownloadService.handler?.sendMessage(msg)
            "onStartCommand: ${msg.data}"
          }
        }
      }
    }

    // This runs for every start, null intents included. If buildNotification returns null, the
    // service is not promoted to the foreground.
    DownloadNotification.buildNotification(this)
      ?.let {
        // Android 14 and later need the foreground service type passed explicitly.
        if (getSdkInt() >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
          startForeground(22, it, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
          startForeground(22, it)
        }
      }


    // After the process is killed, the system may restart the service with a null intent, which
    // the checks above allow for.
    return START_STICKY
  }

  inner class ServiceHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
      super.handleMessage(msg)

      // Without a TransferManager context, the message is dropped and nothing is queued.
      if (TransferManager.context == null) {
        return
      }

      // Bundle.getLong yields 0 when the "id" key is missing, so such a message queues id 0.
      val did = msg.data.getLong("id")
      TransferManager.queue(did)


    }
  }


}
