package app.util

object MainThread {
    /** Runs [block] in a coroutine on the main thread. */
    fun launchMain(block: suspend () -> Unit) = CoUtil.launchOnMain(block)
}
