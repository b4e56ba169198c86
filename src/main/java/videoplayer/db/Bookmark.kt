/*
 * Stores bookmarks as Sugar ORM rows, each keyed by a unique url and carrying a title, thumbnail
 * and ordering timestamp. Companion helpers count, list, search, add, remove and delete rows,
 * mostly off the main thread. Items added through add sort newest first in getAll.
 */
package videoplayer.db

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Ignore
import com.orm.dsl.Table
import com.orm.dsl.Unique
import com.orm.query.Select
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import tasks.CompletionTask
import app.util.CoUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Table
class Bookmark : SugarRecord() {
    companion object {
        @Ignore val CACHE_FOLDER = "bookmarks"

        @JvmStatic
        fun count(): Long = Select.from(Bookmark::class.java)
                .count()

        @JvmStatic
        fun getAll(): CompletionTask<List<Bookmark>> = CoUtil.callOnIO { Select.from(Bookmark::class.java)
                .orderBy("ORDER_NUMBER DESC")
                .list() }

        fun remove(url: String) {
            SugarRecord.deleteAll(Bookmark::class.java, "URL = ?", url)
        }

        fun search(query: String): CompletionTask<List<Bookmark>> = CoUtil.callOnIO { Select.from(Bookmark::class.java)
                .where("TITLE LIKE ?", arrayOf("%$query%"))
                .list() }

        fun deleteAll(): Deferred<Unit> = GlobalScope.async(Dispatchers.IO) {
            // The continuation resumes right after the delete returns, so the Deferred completes
            // only once rows are gone.
            suspendCoroutine<Unit> { continuation ->
                SugarRecord.deleteAll(Bookmark::class.java)
                continuation.resume(Unit)
            }
        }

        fun add(url: String?, title: String?) {
            CoUtil.launchIO {
                // Without a url nothing is saved, because url is lateinit.
                if (url == null) return@launchIO
                // Any exception from saving is discarded, so callers get no failure signal.
                runCatching {
                    val f = Bookmark()
                    f.url = url
                    f.title = title
                    f.orderNumber = System.currentTimeMillis()
                    f.save()
                }
            }
        }
    }

    @Expose(deserialize = false, serialize = false)
    var thumbnail: String? = null


    /**
     * The bookmark's url becomes the Media's uri.
     */
    fun toMedia(): Media {
        val media = Media()
        media.uri = url
        media.title = title
        media.thumbnail = thumbnail
        return media
    }

    var title: String? = null

    @Expose(deserialize = false, serialize = false)
    var orderNumber: Long = 0


    /**
     * Id of Media
     */
    @Unique
    @SerializedName("_id")
    lateinit var url: String
}
