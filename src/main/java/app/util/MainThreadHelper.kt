package app.util

import android.os.Handler
import android.os.Looper

object MainThreadHelper {
    @JvmField
    var mainHandler: Handler? = null

    @JvmStatic
    fun postToMainThread(runnable: Runnable?) {
        // The handler is created lazily; this check is not synchronized.
        if (mainHandler == null) {
            mainHandler = Handler(Looper.getMainLooper())
        }
        mainHandler!!.post(runnable!!)
    }

    /**
     * Runs runnable on a new thread with its own Looper. The Looper quits safely delayMs after
     * runnable returns, ending the thread, so work it posts meanwhile still runs.
     */
    fun runOnLooperThread(delayMs: Long = 2000L, runnable: Runnable) {
        val thread = Thread {
            Looper.prepare()

            // Create a handler attached to the current thread's (background) looper
            val looper = Looper.myLooper()
            val handler = Handler(looper!!)
            handler.post {
                runnable.run()
                // Quit the Looper once the delay has passed
                CoUtil.runDelayed(delayMs) { looper.quitSafely() }
            }
            // Blocks until quitSafely is called.
            Looper.loop()
        }

        thread.start()
    }
}
