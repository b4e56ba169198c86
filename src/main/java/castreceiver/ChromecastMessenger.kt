package castreceiver

import bolts.Task
import bolts.TaskCompletionSource
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The message channel between [ChromecastReceiver] and the app's receiver page on a Chromecast.
 * Outgoing messages go to [channel], the custom-namespace sender of the current Google Cast
 * session; replies from the page are pushed into [messageSubject].
 */
object ChromecastMessenger {
    /** Replies and notifications from the receiver page. */
    val messageSubject: PublishSubject<String> = PublishSubject.create()

    /** Sends one message on the open cast session; null while there is none. */
    var channel: ((String) -> Unit)? = null

    /**
     * Called once the Cast service has connected. The Google Cast session itself (and with it
     * [channel]) belongs to the Cast SDK, which this build does not run, so there is nothing to
     * open here.
     */
    fun startCastSession() {}

    /** Sends [message]; the task fails when no session is open. */
    fun sendMessage(message: String, tag: Any?): Task<Boolean> {
        val done = TaskCompletionSource<Boolean>()
        val send = channel
        if (send == null) {
            done.setError(IllegalStateException("no cast session"))
        } else {
            runCatching { send(message) }
                .onSuccess { done.setResult(true) }
                .onFailure { done.setError(it as? Exception ?: Exception(it)) }
        }
        return done.task
    }

    /**
     * Sends [message] and hands the next reply from the page to [onReply] (null when none comes
     * within five seconds or the send fails).
     */
    fun dispatchMessage(message: String, onReply: ((String?) -> Unit)?) {
        if (onReply == null) {
            sendMessage(message, null)
            return
        }
        val reply = messageSubject.firstElement().timeout(5, TimeUnit.SECONDS)
            .subscribe({ onReply(it) }, { onReply(null) }, { onReply(null) })
        sendMessage(message, null).continueWith {
            if (it.isFaulted) {
                reply.dispose()
                onReply(null)
            }
        }
    }
}
