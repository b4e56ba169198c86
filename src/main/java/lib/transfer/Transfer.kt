/*
 * Stores each download in a SugarORM table named TRANSFER as one row. A row pairs a source and a
 * target by their ids and holds progress, a state ordinal, and Gson JSON of the source and target
 * objects with their class names, so the objects can be rebuilt later. The companion creates rows
 * through saveTransfer, which updates a row for an existing id pair instead of adding one. It also
 * answers queries by id, queue id, state or target path. createTableIfNotExists builds the table
 * with raw SQL, retrying on failure, and then adds the columns QUEUE_ID and LAST_WRITTEN.
 */
package lib.transfer

import android.content.Context
import android.util.ArrayMap
import com.orm.dsl.Ignore
import com.orm.dsl.Table
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import app.util.toSmartLog
import com.orm.SugarDb
import com.orm.SugarRecord
import com.orm.query.Select
import app.util.Bootstrap
import app.util.CoUtil
import app.util.isDebug

/**
 * The table name and the columns Sugar derives from the fields, such as bytesWritten to
 * BYTES_WRITTEN, must match the raw CREATE TABLE in createTableIfNotExists.
 */
@Table(name="TRANSFER")
class Transfer : SugarRecord() {
    var name:String? = null

    var errorMsg:String? = null

    /**
     * getByQueueId matches on this value.
     */
    var queueId:Int = 0
    /**
     * saveTransfer sets sourceId and targetId before save. getAllExists and getByFilePath treat
     * targetId as a file path.
     */
    lateinit var sourceId:String
    lateinit var targetId:String
    var mimeType:String? = null
    /**
     * The creation time in epoch milliseconds, set when the object is built.
     */
    var added:Long = System.currentTimeMillis();
    var bytesTotal:Long = 0L
    var bytesWritten:Long = 0L
    var lastWritten:Long = 0L
    /**
     * State is stored as a TransferStates ordinal, and the queries compare ordinals, so reordering
     * the enum constants changes what stored rows mean.
     */
    var state:Int = TransferStates.QUEUED.ordinal
    var canResume:Boolean = true // default to true
    /**
     * These four fields hold the output of serialize() and the runtime class names that
     * transferSource and transferTarget use to rebuild the objects.
     */
    var transferSourceJson: String? = null
    var transferTargetJson: String? = null
    var transferSourceClass: String? = null
    var transferTargetClass: String? = null
    var bytesPercentage = false

    /**
     * if error, bytesWritten is 0, failed.
     */
    val failed: Boolean
        get() = state == TransferStates.ERRORED.ordinal && bytesWritten == 0L

    val transferSource: TransferSource?
        get() {
            try {
                val source = gson.fromJson(transferSourceJson, Class.forName(transferSourceClass!!)) as TransferSource
                source.deserialize()
                return source
            } catch (e: ClassNotFoundException){
                return null
            }
        }

    /**
     * Mirrors transferSource for the target, using the target JSON and class name.
     */
    val transferTarget: TransferTarget?
        get() {
            try {
                val target = gson.fromJson(transferTargetJson, Class.forName(transferTargetClass!!)) as TransferTarget
                target.deserialize()
                return target
            } catch (e: ClassNotFoundException){
                return null
            }
        }

    companion object {
        /**
         * Runs once, when the companion is first initialized, so Bootstrap.init() comes before any
         * companion member is used.
         */
        init {
            Bootstrap.init()
        }

        /**
         * Only createTableIfNotExists sets this, to true after a successful CREATE, and no code
         * here sets it back.
         */
        var tableCreated: Boolean = false

        @Ignore
        var gson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

        /**
         * When the source and target id pair already has a row, that row is updated, and fields
         * not set here, such as state and bytesWritten, keep their stored values. bytesTotal is
         * copied from source.contentLength.
         */
        @JvmStatic
        fun saveTransfer(source: TransferSource, target: TransferTarget): Transfer {
            val transfer = get(source.id, target.id) ?: Transfer()
            transfer.sourceId = source.id
            transfer.targetId = target.id
            transfer.name = source.name
            transfer.transferSourceJson = source.serialize()
            transfer.transferTargetJson = target.serialize()
            transfer.transferTargetClass = target.javaClass.name
            transfer.transferSourceClass = source.javaClass.name
            transfer.mimeType = target.mimeType
            transfer.bytesTotal = source.contentLength
            transfer.save()
            return transfer
        }

        /**
         * A matching row must exist, because a null first() result fails the non-null cast.
         */
        fun getByFilePath(filePath: String): Transfer {
            return Select.from(Transfer::class.java)
                .where("TARGET_ID = ?", arrayOf(filePath)).first() as Transfer
        }

        /**
         * Names the HTTP source and the file target after the last path part, so
         * "/x/Download/a.mp4" gives "a.mp4". type becomes the target mimeType, and headers replace
         * the defaults only when not null.
         */
        fun create(url: String, type: String, headers:ArrayMap<String, String>?, link:String?, filePath: String): Transfer {
            val httpTransferSource = HttpTransferSource(url)
            httpTransferSource.name = File(filePath).name
            httpTransferSource.link = link
            if (headers != null) {
                httpTransferSource.headers = headers!!
            }
            val fileTransferTarget = FileTransferTarget(filePath)
            fileTransferTarget.name = File(filePath).name
            fileTransferTarget.mimeType = type

            val transfer = saveTransfer(httpTransferSource, fileTransferTarget)
            return transfer
        }

        fun getAll(): List<Transfer> {
            // Newest rows come first, ordered by descending ID.
            val list = Select.from(Transfer::class.java).orderBy("ID DESC").list()
            return list
        }

        /**
         * Drops any transfer whose target file is missing, for example a row for a deleted
         * "/x/a.mp4". With deleteRef true, that row is also removed from the database.
         */
        fun getAllExists(deleteRef:Boolean = true): List<Transfer> {
            val list = getAll().toMutableList()
            list.removeAll { transfer ->
                val doesNotExist: Boolean = !File(transfer.targetId).exists()
                if(doesNotExist && deleteRef){
                    transfer.delete()
                }
                return@removeAll doesNotExist;
            };
            return list
        }

        /**
         * Returns the row for this source and target pair, or null.
         */
        fun get(sourceId:String,targetId:String):Transfer? {
            return Select.from(Transfer::class.java).where("SOURCE_ID = ? AND TARGET_ID = ?", arrayOf(sourceId, targetId)).firstOrNull() as? Transfer
        }

        /**
         * When several rows share a queue id, the one with the highest ID is returned.
         */
        fun getByQueueId(id:Int):Transfer?{
            return Select.from(Transfer::class.java).where("QUEUE_ID = ?", arrayOf(id.toString()))
                .orderBy("ID DESC").firstOrNull() as? Transfer
        }

        fun exists(sourceId:String,targetId:String): Boolean {
            return SugarRecord.find(Transfer::class.java, "SOURCE_ID = ? AND TARGET_ID = ?", *arrayOf(sourceId, targetId)).isNotEmpty()
        }

        fun exists(id:Long): Boolean {
            return SugarRecord.find(Transfer::class.java, "ID = ?", *arrayOf("" + id)).isNotEmpty()
        }

        operator fun get(id:Long):Transfer? {
            return Select.from(Transfer::class.java).where("ID = ?", arrayOf(id.toString())).firstOrNull() as? Transfer
        }

        /**
         * The ordinal is written straight into the SQL, so QUEUED gives "STATE = 0" when QUEUED is
         * the first constant.
         */
        fun getByState(state:TransferStates):List<Transfer> {
            return Select.from(Transfer::class.java).where("STATE = ${state.ordinal}")
                .list()
        }

        /**
         * Returns every row not COMPLETED, errored ones included. Any exception, such as a missing
         * table, gives an empty list.
         */
        fun getAllPending():List<Transfer> {
            return try {
                SugarRecord.find(Transfer::class.java, "STATE != " + TransferStates.COMPLETED.ordinal)
            } catch (e:Exception) {
                emptyList()
            }
        }

        /**
         * Returns 0 when the query throws.
         */
        fun count():Long {
            return try {
                Select.from(Transfer::class.java)
                    .count()
            } catch (e:Exception) {
                0
            }
        }

        fun delete(state: TransferStates){
            SugarRecord.deleteAll(Transfer::class.java, "STATE = ? ", *arrayOf("" + state.ordinal))
        }

        /**
         * Returns at once. The deferred completes only after CoUtil.runOnIO has deleted every row,
         * so callers await it to know the table is empty.
         */
        fun deleteAll():Deferred<Unit> {
            return CompletableDeferred<Unit>().also {deferred -> CoUtil.runOnIO {
                SugarRecord.deleteAll(Transfer::class.java)
                deferred.complete(Unit)
            } }
        }

        /**
         * On failure it sleeps 3 s and calls itself with one fewer retry, so the default of 2
         * allows three attempts, and the inner call's result is returned. Once retries run out, it
         * still adds the columns and returns tableCreated, which may be true from an earlier call.
         */
        fun createTableIfNotExists(context: Context?, tableCreateRetry: Int = 2): Boolean {
            val dbHelper = SugarDb(context)
            try {
                dbHelper.getDB().execSQL("CREATE TABLE IF NOT EXISTS TRANSFER( "+
                        "ID INTEGER PRIMARY KEY, "+
                        "SOURCE_ID TEXT NOT NULL, "+
                        "TARGET_ID TEXT NOT NULL, "+
                        "NAME TEXT,  "+
                        "TRANSFER_SOURCE_JSON TEXT,  "+
                        "TRANSFER_TARGET_JSON TEXT,  "+
                        "TRANSFER_SOURCE_CLASS TEXT,  "+
                        "TRANSFER_TARGET_CLASS TEXT,  "+
                        "MIME_TYPE TEXT,  "+
                        "ERROR_MSG TEXT,  "+
                        "ADDED INTEGER,  "+
                        "LAST_WRITTEN INTEGER,  "+
                        "STATE INTEGER,  "+
                        "QUEUE_ID INTEGER,  "+
                        "CAN_RESUME BOOLEAN , "+
                        "BYTES_PERCENTAGE BOOLEAN , "+
                        "BYTES_TOTAL INTEGER , "+
                        "BYTES_WRITTEN INTEGER );")
                if (isDebug) "Transfer table created".toSmartLog()
                tableCreated = true
            } catch (e: Exception) {
                "createTableIfNotExists: 2${e.message}".toSmartLog()
                e.printStackTrace()
                if(tableCreateRetry > 0){
                    Thread.sleep(3000)
                    return createTableIfNotExists(context, tableCreateRetry-1)
                }
            }

            // Adds these columns to a TRANSFER table that lacks them. Where a column already
            // exists, the ALTER throws and addColumn ignores it.
            addColumn(dbHelper, "QUEUE_ID", "INTEGER")
            addColumn(dbHelper, "LAST_WRITTEN", "INTEGER")

            // Failures while closing are ignored, so the result depends only on tableCreated.
            runCatching {
                dbHelper.getDB().close()
                dbHelper.close()
            }
            return tableCreated
        }

        /**
         * Any exception, such as a duplicate column name, is swallowed.
         */
        private fun addColumn(dbHelper: SugarDb, name:String, type:String){
            try {
                dbHelper.getDB().execSQL("ALTER TABLE TRANSFER ADD COLUMN ${name} ${type}")
            } catch (e: Exception) {

            }
        }

    }
}
