package app.util

/**
 * Thread hand-over by the names some callers import; the work is [CoUtil]'s.
 */
object ThreadUtil {

    fun runOnMainThread(callback: () -> Unit) = CoUtil.runOnMainThread(callback)

    fun delay(millis: Long, callback: () -> Unit) = CoUtil.delay(millis, callback)
}
