package subtitle

import app.util.CoUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred

/** State of the subtitle generation service (SubtitleServer): a job's status, the queue, the languages. */
object SubtitleStatus {

    /** The status reply of generation id ("status", "filename", "position", ...), or null when unreachable. */
    fun fetchStatus(id: String): Deferred<JsonObject?> = CoUtil.asyncIO {
        try {
            SubtitleServer.api()?.status(id)?.execute()?.body()
        } catch (e: Exception) {
            null
        }
    }

    /** The jobs waiting or running; null when the service is unreachable. */
    @JvmName("fetchWaitingLine")
    fun getWaitingLine(): Deferred<JsonArray?> = CoUtil.asyncIO {
        try {
            SubtitleServer.api()?.waitingLine()?.execute()?.body()
        } catch (e: Exception) {
            null
        }
    }

    /** The same queue as {"queue": [...]}; null when the service is unreachable. */
    val waitingLine: Deferred<JsonObject?>
        get() = CoUtil.asyncIO {
            getWaitingLine().await()?.let { queue -> JsonObject().apply { add("queue", queue) } }
        }

    /** The spoken languages the service knows, as code -> name; null when unreachable. */
    fun current(): Deferred<JsonObject?> = CoUtil.asyncIO {
        try {
            SubtitleServer.api()?.getLanguages()?.execute()?.body()
        } catch (e: Exception) {
            null
        }
    }
}
