/*
 * Produces a Deferred hash ID for a media item, reusing a hash already stored through hid() or
 * else starting a SeekerApi lookup. The returned deferred stays pending until HashIdCallback or
 * its fallback completes it.
 */
package app.player2

import app.util.CoUtil
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia

object IdGen {

    fun createHashId(media: IMedia): Deferred<String> {
        // Return existing hash if available
        if (media.hid() != null) {
            val existingId = media.hid()!!
            return CompletableDeferred(existingId)
        }

        // Compute new hash
        val future = CompletableDeferred<String>(null)

        val seekerId = SeekerApi.getId(media)
        val callback = HashIdCallback(media, future)

        CoUtil.onResult(seekerId, callback = callback)
        return future
    }
}
