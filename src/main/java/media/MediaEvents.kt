package media

import app.util.AnalyticsLogger

/** Reports the media finder's stream failing while the found sheet listens to it. */
object MediaEvents {

    fun onError() {
        AnalyticsLogger.logEvent("MEDIA_FOUND_ERROR")
    }
}
