/*
 * Stores IPTV playlist channels as Sugar ORM rows in an IPTV table, and each row names its
 * playlist in PARENT. Callers fill category and language with setValues, parsing a channel's
 * metadata line, and then persist the list with saveList, which replaces that playlist's earlier
 * rows. Reads use getList for paged channels of one group, getGroups for per-group counts and
 * searchByTitle; each runs on an IO thread and returns a Deferred. Failed reads yield empty lists
 * instead of throwing. The two regex patterns in the companion can be swapped at runtime, which
 * changes how every later setValues call parses.
 */
package lib.iptv

import android.content.Context
import app.util.Bootstrap
import app.util.CoUtil
import app.util.Logger2
import app.util.getContext
import com.google.gson.annotations.SerializedName
import com.orm.SugarDb
import com.orm.SugarRecord
import com.orm.dsl.Ignore
import com.orm.dsl.Table
import com.orm.query.Select
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import java.util.regex.Pattern

@Table
class IPTV : SugarRecord() {

    @Ignore
    var host: String? = null

    @Ignore
    var ext: String? = null

    var parent: String? = null

    @SerializedName("_id")
    var url: String? = null


    @SerializedName("name")
    var title: String? = null

    @SerializedName("logo")
    var thumbnail: String? = null

    var category: String = ""

    @SerializedName("lang")
    var language = ""

    /**
     * saveList sets this from System.currentTimeMillis and getList sorts ascending on it, which
     * keeps save order; items saved in the same millisecond share a value.
     */
    var orderNum: Long = 0

    var isMaster: Boolean = false


    fun setValues(
        meta: String
    ) {
        // The leading greedy ".*" makes find match the last group-title in meta. For
        // tvg-language="English" group-title="News",Channel, category becomes "News". With no
        // match the field keeps its current value, "" by default.
        var matcher = patternGroup.matcher(meta)
        if (matcher.find()) {
            category = matcher.group(1)
        }

        matcher = patternLang.matcher(meta)
        if (matcher.find()) {
            language = matcher.group(1)
        }
    }



    companion object {
        /**
         * Runs once, when the companion is first used, so Bootstrap is set up before any query
         * below.
         */
        init {
            Bootstrap.init()
        }

        private var patternGroup: Pattern = Pattern.compile(".*group-title=\"(.*?)\"")
        private var patternLang: Pattern = Pattern.compile(".*tvg-language=\"(.*?)\"")

        fun getPatternGroup(): Pattern {
            return patternGroup
        }

        fun setPatternGroup(patternGroup: Pattern) {
            this.patternGroup = patternGroup
        }

        fun getPatternLang(): Pattern {
            return patternLang
        }

        fun setPatternLang(patternLang: Pattern) {
            this.patternLang = patternLang
        }


        /**
         * The query is wrapped in % on both sides, so it matches anywhere in TITLE, and any % or _
         * it contains also act as wildcards. At most 25 rows come back; after an exception the
         * message is logged and an empty list is returned.
         */
        fun searchByTitle(query: String): Deferred<List<IPTV>> = GlobalScope.async(Dispatchers.IO) {
            try {
                return@async Select(IPTV::class.java)
                    .where("TITLE like ?", arrayOf("%$query%")).limit("25").list()
            } catch (e: Exception) {
                e.message?.let { Logger2.log(it) }
            }
            emptyList()
        }


        fun saveList(
            parentUri: String,
            list: List<IPTV>
        ): Deferred<Unit> {
            // Completes only after the delete and save steps, even if they fail. A failing save
            // stops forEach, so items before it stay saved.
            val completable = CompletableDeferred<Unit>()
            CoUtil.launchIO {
                // The old rows are deleted here, before the new ones are saved; deletePlaylist's own
                // job could run after the saves and delete the new rows too.
                runCatching { SugarRecord.deleteAll(IPTV::class.java, "PARENT = ?", parentUri) }
                runCatching {
                    list.forEach {
                        it.orderNum = System.currentTimeMillis()
                        it.save()
                    }
                }.getOrElse { e->
                    Logger2.log("saveList():${e.message}")
                }

                completable.complete(Unit)
            }
            return completable
        }

        /**
         * group is pasted into the SQL as a column name, so it must be one such as CATEGORY or
         * LANGUAGE. The limit string is SQLite offset,count: position 50 with count 25 returns the
         * 51st to 75th rows in ORDER_NUM order.
         */
        fun getList(
            parentUri: String,
            group: String,
            groupValue: String,
            position: Int = 0,
            count: Int = 25
        ): Deferred<List<IPTV>> = GlobalScope.async(Dispatchers.IO) {
            try {
                Select(IPTV::class.java).let {
                    return@async it.where(
                        "PARENT = ? AND $group = ?",
                        arrayOf(
                            parentUri,
                            groupValue
                        )
                    ).limit("$position,$count").orderBy(
                        "ORDER_NUM ASC"
                    ).list()
                }
            } catch (e: Exception) {
                // Unlike searchByTitle, a failure here is not logged.
                return@async ArrayList<IPTV>()
            }
        }




        /**
         * Runs SELECT groupBy, Count() FROM IPTV WHERE PARENT = uri GROUP BY groupBy ORDER BY
         * Count() DESC. The result is pairs such as ("News", 40) then ("Sports", 12).
         */
        fun getGroups(uri: String, groupBy: String = "CATEGORY"): Deferred<List<Pair<String,Int>>> {
            val completable = CompletableDeferred<List<Pair<String,Int>>>()
            CoUtil.launchIO {
                runCatching {
                    val dbHelper = SugarDb(getContext())
                    val list = ArrayList<Pair<String,Int>>()
                    dbHelper.getDB().query(
                        "IPTV",
                        arrayOf(groupBy,"Count()"),
                        "PARENT = ?",
                        arrayOf(uri),
                        groupBy,
                        "",
                        "Count() DESC"
                    ).also { cur ->
                        if (cur.moveToFirst()) {
                            do {
                                list.add(
                                    cur.getString(0) to cur.getInt(1)
                                )
                            } while (cur.moveToNext());
                        }
                        cur.close()
                    }
                    // On failure this is skipped and the deferred completes with an empty list
                    // instead.
                    completable.complete(list)
                }.getOrElse { e->
                    Logger2.log("getGroups(): ${e.message}")
                    completable.complete(emptyList())
                }
            }
            return completable
        }



        /**
         * Returns before the rows are gone and gives callers no completion signal to wait on.
         */
        fun deletePlaylist(playlist: String) {
            CoUtil.launchIO {
                runCatching {
                    SugarRecord.deleteAll(
                        IPTV::class.java,
                        "PARENT = ?",
                        *arrayOf(
                            playlist
                        )
                    )
                }.getOrElse { e->
                    e.message?.let { Logger2.log(it) }
                }
            }
        }

        fun deleteAll() {
            CoUtil.launchIO {
                runCatching {
                    SugarRecord.deleteAll(IPTV::class.java)
                }.getOrElse { e->
                    e.message?.let { Logger2.log(it) }
                }
            }
        }

        /**
         * Despite the name, returns the number of IPTV rows, counted on the calling thread.
         */
        fun getTableName(): Long {
            return Select.from(IPTV::class.java).count()
        }

        /**
         * IF NOT EXISTS makes repeat calls harmless. PARENT NOT NULL rejects any row saved without
         * a parent.
         */
        fun createTable(context: Context) {
            val dbHelper = SugarDb(context)
            try {
                dbHelper.getDB().execSQL(
                    "CREATE TABLE IF NOT EXISTS IPTV(" +
                            " ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "PARENT TEXT NOT NULL, " +
                            "URL TEXT, " +
                            "TITLE TEXT ,  " +
                            "THUMBNAIL TEXT ,  " +
                            "CATEGORY TEXT ,  " +
                            "LANGUAGE TEXT ,  " +
                            "IS_MASTER INTEGER DEFAULT 0, " +
                            " ORDER_NUM INTEGER);"
                )
            } catch (e: Exception) {
                // An error is only printed, and the database and helper are still closed in
                // finally, with close errors swallowed.
                e.printStackTrace()
            } finally {
                runCatching {
                    dbHelper.getDB().close()
                    dbHelper.close()
                }
            }
        }
    }
}
