/*
 * Keeps a SugarRecord table of visited URLs with optional titles and runs every read and write on
 * a background IO thread. add stamps each row with the current time as orderNumber, then calls
 * maintain to trim the table. getAll, search and getHosts read rows newest first by that stamp and
 * hand back Deferred results. search and getHosts catch errors and return an empty or partial list
 * instead.
 */
package videoplayer.db

import com.orm.query.Select
import app.util.CoUtil
import app.util.UriUtil
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import com.orm.SugarRecord
import com.orm.dsl.Table
import com.orm.dsl.Unique
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random

@Table
class BrowserHistory : SugarRecord() {

    companion object {

        @JvmStatic
        fun getAll(limit: Int = 10000): Deferred<List<BrowserHistory>> {
            return GlobalScope.async(Dispatchers.IO) {
                Select.from(BrowserHistory::class.java)
                    .orderBy("ORDER_NUMBER DESC")
                    .limit("" + limit)
                    .list()
            }
        }

        fun add(url: String, title: String?) {
            CoUtil.launchIO {
                // Any failure in saving or trimming is swallowed, so add never surfaces an error
                // to its caller.
                try {
                    val model = BrowserHistory()
                    model.url = url
                    model.title = title
                    // Epoch milliseconds act as the sort key, so under ORDER_NUMBER DESC the most
                    // recent visit comes first.
                    model.orderNumber = Calendar.getInstance().timeInMillis
                    model.save()
                    maintain()
                } catch (ignore: Throwable) {
                }
            }
        }

        fun deleteAll() {
            CoUtil.launchIO {
                SugarRecord.deleteAll(BrowserHistory::class.java)
            }
        }
        fun getHosts(): Deferred<List<String>> = CoUtil.asyncIO {
            suspendCoroutine<List<String>> { continuation ->
                val hosts = arrayListOf<String>()

                try {
                    val cur = Select.from(BrowserHistory::class.java)
                        .orderBy("ORDER_NUMBER DESC")
                        .getCursor()
                    cur?.use { cursor ->
                        while (cursor.moveToNext()) {
                            val url = cursor.getString(cursor.getColumnIndex("URL"))
                            val host = UriUtil.instance.getParentDomain(url)


                            // Because the cursor runs newest first, each host keeps the position
                            // of its latest visit, giving hosts ordered by recency without
                            // duplicates.
                            if (!hosts.contains(host)) {
                                hosts.add("" + host)
                            }

                        }
                    }
                } catch (ignore: Throwable) {
                }
                continuation.resume(hosts)
            }
        }

        // Now and then trims the table once it holds 300 or more rows.
        fun maintain() {
            // nextInt(50) returns 0 to 49, so the trim check runs on about one call in fifty.
            if (Random.nextInt(50) == 0) {
                CoUtil.runOnIO {
                    try {
                        val count = Select.from(BrowserHistory::class.java).count()
                        if (count >= 300) {
                            val items =
                                Select.from(BrowserHistory::class.java).list()
                            // With 320 rows, indices 319 down to 151 are deleted, leaving 151.
                            // This list has no orderBy, so the surviving rows follow the query's
                            // default order.
                            for (p in (items.size - 1) downTo 151) {
                                items[p].delete()
                            }
                        }
                    } catch (ignore: Throwable) {
                    }
                }
            }
        }


        /**
         * The query is matched as a substring of either URL or title, and any % or _ it contains
         * acts as a LIKE wildcard.
         */
        fun search(query: String, limit: Int = 10): Deferred<List<BrowserHistory>> {
            return GlobalScope.async(Dispatchers.IO) {
                try {
                    Select.from(BrowserHistory::class.java)
                        .where("URL LIKE ? OR TITLE LIKE ?", arrayOf("%$query%", "%$query%"))
                        .orderBy("ORDER_NUMBER DESC")
                        .limit("" + limit)
                        .list()
                } catch (e: Throwable) {
                    emptyList()
                }
            }
        }

        fun syncFromServer(serverVersion: Long): Deferred<Unit> {
            return GlobalScope.async(Dispatchers.IO) {}
        }
    }

    /**
     * Gson reads and writes this field under the key "_id", and the table allows each URL only
     * once.
     */
    @SerializedName("_id")
    @Unique
    lateinit var url: String

    var title: String? = null

    var orderNumber: Long = 0
}
