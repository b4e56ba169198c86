package app.player2

import kotlinx.coroutines.CompletableDeferred
import lib.imedia.IMedia

class HashCompleteCallback(
    private val deferred: CompletableDeferred<String>,
    private val media: IMedia
) : (String) -> Unit {

    override fun invoke(hashResult: String) {
        onHashComputed(hashResult)
    }

    /**
     * Like HashIdCallback, the computed hash is written back to the media with hid().
     */
    fun onHashComputed(hash: String) {
        media.hid(hash)
        deferred.complete(hash)

        val mediaListener = PlayerCallbacks.instance.getMediaListener()
        if (mediaListener != null) {
            mediaListener.invoke(media)
        }
    }
}
