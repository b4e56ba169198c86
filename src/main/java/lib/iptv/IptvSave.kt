/*
 * Keeps IPTV recents and favorites as one JSON array string in a single Sugar ORM row whose url is
 * "000". Each change reads the array through getJsonArray, edits it in memory and writes it back
 * through saveJsonArray, all on IO coroutines. getJsonArray returns an empty array until
 * createTable has succeeded and set tableCreated, so createTable must run before stored entries
 * can be read.
 */
package lib.iptv

import android.content.Context
import app.util.CoUtil
import app.util.Bootstrap
import app.util.anyMatch
import app.util.asJsonObject
import app.util.filterArray
import app.util.insertAt
import app.util.optValueOrNull
import app.util.removeFirstElement
import app.util.showMessage
import com.orm.query.Select
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia
import org.json.JSONArray
import org.json.JSONObject
import com.orm.SugarDb
import com.orm.SugarRecord
import com.orm.dsl.Ignore
import com.orm.dsl.Table
import com.orm.dsl.Unique

@Table
class IptvSave : SugarRecord() {
    // Unique as in createTable, also when Sugar creates the table first: each save of the "000"
    // row then replaces it instead of adding a row that getJsonArray never reads.
    @Unique
    @SerializedName("_id")
    var url: String? = null

    @SerializedName("name")
    var title: String? = null

    @SerializedName("logo")
    var thumbnail: String? = null

    /**
     * Defaults to true, matching IS_FAVORITE DEFAULT 1 in createTable.
     */
    var isFavorite: Boolean = true

    var orderNum: Long = 0

    var jsonArray: String? = null

    @Ignore
    var ext: String? = null

    @Ignore
    var host: String? = null


    companion object {
        /**
         * Set to true only by a createTable call that gets past CREATE TABLE; until then reads
         * skip the database.
         */
        private var tableCreated = false

        init {
            Bootstrap.init()
        }

        fun setTableCreated(tableCreated: Boolean) {
            IptvSave.tableCreated = tableCreated
        }

        /**
         * Overwrites the "000" row with the whole array and completes the Deferred with false when
         * the array was rejected, true when it was saved.
         */
        fun saveJsonArray(jsonArray: JSONArray, checkLimit: Boolean = true): Deferred<Boolean> {
            val defer = CompletableDeferred<Boolean>()
            CoUtil.runOnIO {
                val item = IptvSave()
                item.url = "000"
                item.jsonArray = jsonArray.toString()
                // The limit counts characters of the serialized array: a 50,000-character string
                // is refused, a 49,999-character one is saved.
                if (checkLimit && (item.jsonArray?.length ?: 0) >= 50_000) {
                    showMessage("over limit: remove to add more")
                    defer.complete(false)
                    return@runOnIO
                }
                item.save()
                defer.complete(true)
            }
            return defer
        }

        fun remove(url: String) {
            CoUtil.launchIO {
                CoUtil.thenAsync(IptvSave.getJsonArray()) {
                    // Only the first element whose "url" equals url is removed, and nothing is
                    // written when no element matches.
                    if (it.removeFirstElement {
                            val json = it as? JSONObject
                            val url2 = json?.optValueOrNull("url")
                            url2 == url
                        } != null) {
                        saveJsonArray(it)
                    }
                }
            }
        }


        fun isTableCreated(): Boolean = tableCreated

        fun getJsonArray(): Deferred<JSONArray> {
            if (isTableCreated()) {
                val defer = CompletableDeferred<JSONArray>()
                CoUtil.launchIO {
                    // Reads the one "000" row; any other row is ignored.
                    val item = SugarRecord.find(
                        IptvSave::class.java, "URL = '000'"
                    ).firstOrNull()
                    if (item != null) {
                        // A stored string that fails to parse yields an empty array instead of an
                        // error.
                        defer.complete(runCatching { JSONArray(item.jsonArray) }.getOrNull() ?: JSONArray())
                    } else defer.complete(JSONArray())
                }
                return defer
            } else {
                // Returns an already completed empty array without touching the database.
                return CompletableDeferred(JSONArray())
            }
        }

        fun getVersion(): Long {
            // Counts all rows in the table, not a stored version field.
            return Select.from(IptvSave::class.java).count()
        }


        fun deleteRecents() {
            CoUtil.runOnIO {
                CoUtil.thenAsync(getJsonArray()) {
                    // Keeps only entries carrying a "fav" or "folder" key; all other entries are
                    // recents and are dropped.
                    val data = it.filterArray {
                        it.asJsonObject()?.has("fav") == true || it.asJsonObject()?.has("folder") == true
                    }
                    // The limit is skipped so the filtered array is always written, even if it is
                    // still 50,000 characters or longer.
                    saveJsonArray(data, checkLimit = false)
                }
            }
        }

        @Suppress("SqlDialectInspection", "SqlNoDataSourceInspection")
        fun createTable(context: Context) {
            val helper = SugarDb(context)
            try {
                // URL is UNIQUE here, so saving the "000" row replaces it.
                helper.getDB().execSQL("CREATE TABLE IF NOT EXISTS IPTV_SAVE( ID INTEGER PRIMARY KEY AUTOINCREMENT, URL TEXT UNIQUE, TITLE TEXT ,  THUMBNAIL TEXT ,  IS_FAVORITE INTEGER DEFAULT 1,  ORDER_NUM INTEGER);")
                // Adds the column to older tables; fails harmlessly when it already exists
                runCatching {
                    helper.getDB().execSQL("ALTER TABLE IPTV_SAVE ADD COLUMN JSON_ARRAY TEXT");
                }
                // Reached only when CREATE TABLE did not throw; a failure shows its message and
                // leaves reads returning empty arrays.
                setTableCreated(true)
            } catch (ex: Exception) {
                ex.message?.let {
                    showMessage(it)
                }
            } finally {
                // Runs on success and failure; errors while closing are ignored.
                runCatching {
                    helper.getDB().close()
                    helper.close()
                }
            }
        }


        /** Keeps [media] as a recent entry (see [addRecent]), as done after each IPTV play. */
        fun save(media: IMedia) = addRecent(media)

        fun addRecent(media: IMedia) {
            CoUtil.launchIO {
                CoUtil.thenAsync(getJsonArray()) {
                    // Skips media whose id already matches an entry's "url", so a replayed item
                    // keeps its position.
                    if (!it.anyMatch { (it as? JSONObject)?.optValueOrNull("url") == media.id() }) {
                        // Index 0 keeps the newest entry first.
                        it.insertAt(0, with(IptvUtil) { media.mediaToJson() })
                        saveJsonArray(it)
                    }
                }
            }
        }

        fun addFavorite(iptv: IPTV) {
            CoUtil.launchIO {
                CoUtil.thenAsync(getJsonArray()) {
                    // Drops an existing entry with the same url, so the favorite replaces a recent
                    // entry instead of sitting beside it.
                    it.removeFirstElement {
                        it.asJsonObject()?.optValueOrNull("url") == iptv.url
                    }
                    val json = with(IptvUtil) { iptv.toJson() }
                    json.put("fav", 1)
                    it.insertAt(0, json)
                    // Uses the default limit check, so the favorite is not saved when the array
                    // reaches 50,000 characters.
                    saveJsonArray(it)
                }
                IptvInit.nsfwEnabled = true
            }
        }
    }
}
