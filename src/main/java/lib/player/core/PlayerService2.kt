/*
 * Runs playback work on a background HandlerThread and handles media-key intents for an Android
 * service. Companion helpers start the service when no instance exists, then post a Message whose
 * arg1 holds a PlaybackCommand ordinal. MessageHandler reads that ordinal on the background looper
 * and either starts the HTTP server or plays the current media. The static instance, set in
 * onCreate and cleared in onDestroy, is how the senders reach the handler.
 */
package lib.player.core

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process
import android.view.KeyEvent
import app.httpserver.HttpServer
import app.player2.PlaybackCommand
import app.util.CoUtil
import app.util.Logger2
import app.util.getContext
import app.util.isDebug

class PlayerService2 : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

	val tag = "PlayerService2"

	override fun onCreate() {
		if (isDebug()) "onCreate()"
		super.onCreate()
		instance = this

        looper = HandlerThread(tag, Process.THREAD_PRIORITY_BACKGROUND).also {
            it.start()
        }.looper
        // The thread is started before its looper is read, so the handler's messages run on this
        // background thread rather than the main one.
        handler = MessageHandler(looper!!)

    }

	override fun onDestroy() {
	    try {
            if (isDebug()) "onDestroy()"
            // quitSafely lets messages that are already due finish but drops pending delayed ones.
            looper?.quitSafely()
            instance = null
        } catch (e: Throwable) {

        }
        super.onDestroy()
	}


	var looper: Looper? = null
	var handler: MessageHandler? = null
	inner class MessageHandler(looper: Looper): Handler(looper) {
		override fun handleMessage(msg: Message) {
			super.handleMessage(msg)
			if (isDebug()) "handleMessage() ${Thread.currentThread().name}"
			// Any arg1 that matches neither ordinal is ignored.
			when {
				msg.arg1 == PlaybackCommand.SERVER_START.ordinal -> { HttpServer.start(HttpServer.defaultPort) }
				msg.arg1 == PlaybackCommand.PLAY.ordinal -> { Player2.currentMedia?.let { Player2.playFromService(it) } }
			}
		}
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		if (isDebug()) "onStartCommand: " + intent + " "
		intent?.let {
			// A missing extra gives 0, so intents without a key code only refresh the
			// notification.
			val keyCode = it.getIntExtra(Intent.EXTRA_KEY_EVENT, 0)
			if (keyCode > 0) {
				when (keyCode) {
					// The PLAY key toggles: it pauses while playing and plays otherwise.
					KeyEvent.KEYCODE_MEDIA_PLAY -> Player2.run { if (isPlaying) pause() else play() }
					KeyEvent.KEYCODE_MEDIA_CLOSE -> Player2.stop()
					KeyEvent.KEYCODE_MEDIA_NEXT -> Player2.playNext()
					KeyEvent.KEYCODE_MEDIA_PREVIOUS -> Player2.restartOrPrevious()
					KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD -> Player2.fastForward()
					KeyEvent.KEYCODE_MEDIA_REWIND -> Player2.rewind()
				}
			} else {
				PlayerNotification.updateNotification(Player2.currentMedia)
			}
		}
		// The value 1 is START_STICKY.
		return 1
	}

	companion object {

		var serviceClass: Class<*>? = null
		@SuppressLint("StaticFieldLeak")
		var instance: PlayerService2? = null

		/**
		 * Returns the sendMessage result, or null when there is no instance or handler yet.
		 */
		private object ServerStartSender : () -> Boolean? {
			override fun invoke(): Boolean? {
				instance?.handler?.run {
					val message = Message().apply { arg1 = PlaybackCommand.SERVER_START.ordinal }
					return sendMessage(message)
				}
				return null
			}
		}


		fun startServerDelayed() {
			// True means a start was just requested, so the send waits 500 ms for onCreate to set
			// instance; otherwise it sends at once.
			if (ensureServiceRunning())
				CoUtil.delay(500) { ServerStartSender() }
			else ServerStartSender()
		}



		/**
		 * Returns false when an instance already exists. If starting the service throws, it logs
		 * and launches serviceClass as a new-task activity, and still returns true.
		 */
		@Synchronized fun ensureServiceRunning(): Boolean {
			if (instance != null) return false
			val intent = Intent(getContext(), PlayerService2::class.java)
			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) getContext().startForegroundService(intent)
				else getContext().startService(intent)
			} catch (e: Throwable) {
				e.message?.let { Logger2.log(it) }
				getContext().startActivity(Intent(getContext(), serviceClass).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
			}
			return true
		}


		private object PlaySender : () -> Boolean? {
		    override fun invoke(): Boolean? {
		        instance?.handler?.run {
                    val message = Message().apply { arg1 = PlaybackCommand.PLAY.ordinal }
                    return sendMessage(message)
                }
                return null
            }
        }


		/**
		 * Same pattern as startServerDelayed, with a 250 ms wait.
		 */
		fun playDelayed() {
			if (ensureServiceRunning())
				CoUtil.delay(250) { PlaySender() }
			else PlaySender()
		}

	}


}
