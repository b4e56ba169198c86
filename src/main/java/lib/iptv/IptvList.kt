/*
 * Maps saved IPTV playlists to the IPTV_ITEM SQLite table through Sugar ORM, with Gson names for
 * reading them from JSON. The companion creates and migrates the table, then reads, inserts and
 * deletes rows; reads and inserts return Deferred results computed on background coroutines. New
 * rows get the current time as their order number, so getAll lists the newest first.
 */
package lib.iptv

import android.content.Context
import app.util.Bootstrap
import app.util.CoUtil
import com.orm.query.Select
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import com.orm.SugarDb
import com.orm.SugarRecord
import com.orm.dsl.Column
import com.orm.dsl.Ignore
import com.orm.dsl.Table
import com.orm.dsl.Unique
import java.util.Date

@Table(name = "IPTV_ITEM")
class IptvList : SugarRecord() {
    /**
     * Stored as the unique URI column, which get and deleteByUri match on; in JSON it is named
     * _id.
     */
    @SerializedName(value = "_id")
    @Unique
    @Column(name = "URI")
    lateinit var uri: String

    var title: String? = null

    @SerializedName("count")
    var size: Int = 0

    @SerializedName("nsfw_count")
    @Ignore
    var nsfwSize: Int = 0

    var isMaster = true;

    @SerializedName("date")
    var updated: Date? = null
    var orderNum: Long = 0

    companion object {
        /**
         * Counts the rows saved for this record type.
         */
        fun getTableName(): Long {
            return Select.from(IptvList::class.java).count()
        }

        /**
         * Get all saved IPTV lists, highest order number first
         */
        fun getAll(): Deferred<List<IptvList>> = GlobalScope.async(Dispatchers.IO) {
            // Any query failure yields an empty list rather than an exception.
            var bookmarks: List<IptvList>
            try {
                bookmarks = Select(IptvList::class.java)
                        .orderBy("ORDER_NUM DESC")
                        .list()
            } catch (e: Exception) {
                bookmarks = ArrayList()
            }
            return@async bookmarks
        }

        /**
         * Resolves to null both when no row has this URI and when the query throws.
         */
        fun get(url: String): Deferred<IptvList?> = GlobalScope.async {
            var bookmark: IptvList? = null
            try {
                bookmark = find(
                        IptvList::class.java,
                        "URI = ? ",
                        url
                ).firstOrNull()
            } catch (e: Exception) {
            }
            return@async bookmark
        }

        fun deleteByMaster(isMaster: Boolean) {
            runCatching {
                // IS_MASTER is an INTEGER column, so the flag is matched as 1 or 0; any failure is
                // dropped by runCatching.
                val flag = if (isMaster) "1" else "0"
                deleteAll(
                        IptvList::class.java, "IS_MASTER = ?",
                        flag
                )
            }
        }

        fun deleteByUri(url: String) {
            // Unlike deleteByMaster, exceptions here reach the caller.
            deleteAll(
                    IptvList::class.java, "URI = ?",
                    url
            )
        }

        fun createTable(context: Context) {
            val sqliteHelper = SugarDb(context)
            try {
                sqliteHelper.getDB().execSQL(
                        "CREATE TABLE IF NOT EXISTS IPTV_ITEM("
                                + " ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                                + "URI TEXT UNIQUE, "
                                + "TITLE TEXT , "
                                + " IS_MASTER INTEGER, "
                                + " ORDER_NUM INTEGER);")
                // Each column is added in its own runCatching, so an error on one, such as the
                // column already existing, skips only that step and not the other.
                runCatching {
                    sqliteHelper.getDB().execSQL("ALTER TABLE IPTV_ITEM ADD COLUMN UPDATED INTEGER DEFAULT 0;")
                }
                runCatching {
                    sqliteHelper.getDB().execSQL("ALTER TABLE IPTV_ITEM ADD COLUMN SIZE INTEGER DEFAULT 0;")
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                // Closed in finally so the helper is released even when table creation fails.
                runCatching {
                    sqliteHelper.getDB().close()
                    sqliteHelper.close()
                }
            }
        }

        fun add(url: String, title: String? = null): Deferred<IptvList> {
            val last = CompletableDeferred<IptvList>()
            CoUtil.launchIO {
                runCatching {
                    val iptvList = IptvList().also {
                        it.uri = url
                        it.title = title
                        // A millisecond timestamp, so each newer list sorts ahead of older ones
                        // under ORDER_NUM DESC.
                        it.orderNum = System.currentTimeMillis();
                    }
                    iptvList.update()
                    last.complete(iptvList)
                }
            }
            return last
        }

        /**
         * Runs when the class is first initialized, so Bootstrap.init() happens before any
         * companion method runs.
         */
        init {
            Bootstrap.init()
        }
    }
}
