package subtitle

import app.util.CoUtil
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody

/** Takes a generation job off the sub-gen service's queue (SubtitleServer); hands back the service's reply, or null. */
object SubtitleFetcher {
    fun fetch(id: String): Deferred<ResponseBody?> = CoUtil.asyncIO {
        try {
            SubtitleServer.api()?.cancel(id)?.execute()?.body()
        } catch (e: Exception) {
            null
        }
    }
}
