/*
 * Receives the looked-up hash for a media item; a non-null hash is stored with hid(), completes
 * the deferred and notifies the media listener if one is set.
 */
package app.player2

import app.util.CoUtil
import kotlinx.coroutines.CompletableDeferred
import lib.imedia.IMedia

class HashIdCallback(
    private val media: IMedia,
    private val deferred: CompletableDeferred<String>
) : (String?) -> Unit {

    override fun invoke(hashResult: String?) {
        onHashResult(hashResult)
    }

    fun onHashResult(hash: String?) {
        if (hash != null) {
            media.hid(hash)
            deferred.complete(hash)

            val mediaListener = PlayerCallbacks.instance.getMediaListener()
            if (mediaListener != null) {
                mediaListener.invoke(media)
            }
        } else {
            // On null, a stream hash is computed instead, and HashCompleteCallback stores it and
            // completes the same deferred.
            val hashDeferred = media.computeStreamHash()
            val callback = HashCompleteCallback(deferred, media)

            CoUtil.onResult(hashDeferred, callback = callback)
        }
    }
}
