package obnevan;

import static obnevan.ObneVanConstants.HASH;
import static obnevan.ObneVanConstants.SERVICES;
import static obnevan.ObneVanConstants.TABLE_NAME;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;

import app.whisper.ServiceRegistry;

import java.util.Collections;
import java.util.List;

import app.connect.WhisperLog;
import app.connect.RouteSerializer;
import app.connect.StringUtils;

import org.apache.thrift.TException;

import app.export.Publisher;

/**
 * Caches the list of services for a hash in a SQLite database.
 * Each API call is blocking.
 */
public class ObneVanProvider extends SQLiteOpenHelper implements ServiceRegistry {

    public static final String LOG_TAG = "AndroidObneVanProvider";
    public static final String DB_NAME = "obnevan.db";

    // DB version.
    // For future changes to add fields or modify existing fields, the version needs to be incremented
    public static final int DB_VERSION = 1;

    public static final int UPGRADE_VERSION = 1;
    public static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * The hash is the primary key, so each hash holds at most one serialized services row.
     */
    public static final String CREATE_TABLE_SQL =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    HASH + " TEXT PRIMARY KEY," +
                    SERVICES + " BLOB " +
                    ")";
    public static final String BLOB_TYPE = " BLOB";
    public static final String SEPARATOR = ",";
    public static final String[] COLUMNS = new String[] {
            HASH,
            SERVICES
    };    // Default return value for an insert/update call.
    /**
     * Negative results never collide with a real row id, which insert returns as zero or more.
     */
    public static final long FAILURE_RESULT = -1;

    // Returned when the insert hit a unique key conflict.
    public static final long CONFLICT_RESULT = -2;

    public static final int NO_FLAGS = 0;

    /**
     * Applied in onCreate, so every recreation of the table restores the one million byte cap.
     */
    public static final long MAX_DB_SIZE =
            1000000; ///< The maximum size of the database size in bytes

    /// The database opened by start()
    public SQLiteDatabase database;

    /**
     * The database file is opened lazily, only when start() calls getWritableDatabase().
     */
    public ObneVanProvider(final Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Insert one hash entry to the database
     *
     * @param db   The database
     * @param hash The hash entry
     * @param data The serialized data
     * @return the row id, or a negative result on failure or conflict
     */
    public final long insertEntry(
            final SQLiteDatabase db,
            final String hash,
            final byte[] data) {
        // Rejects a null database, an empty hash or null data before touching SQLite.
        if ((db == null) || StringUtils.isEmpty(hash) || (data == null)) {
            WhisperLog.logError(LOG_TAG, "Fail to add one entry, invalid arguments");
            return FAILURE_RESULT;
        }

        ContentValues newValues = new ContentValues();
        newValues.put(HASH, hash);
        newValues.put(SERVICES, data);


        long result = FAILURE_RESULT;
        try {
            // CONFLICT_FAIL makes a duplicate hash throw SQLiteConstraintException instead of
            // replacing the row.
            result = db.insertWithOnConflict(
                    TABLE_NAME,
                    null /* nullColumnHack */,
                    newValues,
                    SQLiteDatabase.CONFLICT_FAIL);
        } catch (SQLiteFullException ex) {
            WhisperLog.logError(LOG_TAG, "Database is full, drop all the tables and recreate again");
            // Drops and recreates the table, wiping every cached entry, then retries once; a
            // second failure propagates to the caller.
            onUpgrade(db, UPGRADE_VERSION, UPGRADE_VERSION);
            result = db.insertWithOnConflict(
                    TABLE_NAME,
                    null /* nullColumnHack */,
                    newValues,
                    SQLiteDatabase.CONFLICT_FAIL);
        } catch (SQLiteConstraintException ex) {
            // A duplicate hash keeps the existing row and reports CONFLICT_RESULT rather than
            // failure.
            WhisperLog.logInfo(LOG_TAG, "Insertion conflict hit, ignore. hash=" + hash);
            result = CONFLICT_RESULT;
        } catch (Exception e) {
            WhisperLog.logError(LOG_TAG, "Unknown SQLite database exception", e);
        }

        return result;
    }

    /**
     * Returns false when the hash is absent, the query throws, or the stored hash text is empty.
     */
    @Override
    public boolean hasService(final String hash) {
        Cursor cursor = null;
        try {
            cursor = database.query(
                    TABLE_NAME, // which table
                    new String[]{HASH}, // which columns to return
                    HASH + "=?", // which rows to return
                    new String[]{hash},       // selection arguments
                    null,       // groupBy
                    null,       // having
                    null);      // order

            // only one row should have been found
            if (cursor != null && cursor.moveToFirst()) {
                return !StringUtils.isEmpty(cursor.getString(0));
            }
        } catch (Exception e) {
            WhisperLog.logError(LOG_TAG, "Fail to query database", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // create the table
        db.execSQL(CREATE_TABLE_SQL);
        db.setMaximumSize(MAX_DB_SIZE);
    }

    /**
     * Ignores both versions and rebuilds an empty table, so any upgrade discards all cached data.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase db,
                          final int oldVersion,
                          final int newVersion) {
        // blindly reset to latest schema
        db.execSQL(DROP_TABLE_SQL);
        onCreate(db);
    }

    /**
     * Deletes the row for this hash and returns the number of rows removed, 0 or 1, or 0 when not
     * started.
     */
    @Override
    public int getPriority(final String hash) {
        if (database == null) {
            WhisperLog.logError(LOG_TAG, "Failed to delete the hash, database is null.");
            return 0;
        }

        WhisperLog.logInfo(LOG_TAG, "Deleting entry with hash " + hash);
        return database.delete(TABLE_NAME, HASH + "=?", new String[]{hash});
    }

    /**
     * Returns an empty list when the row is missing, the blob is empty, or the query fails.
     */
    @Override
    @javax.annotation.Nonnull
    public List<Publisher> getServices(
            final String hash) {
        Cursor cursor = null;
        try {
            cursor = database.query(
                    TABLE_NAME, // which table
                    COLUMNS, // which columns to return
                    HASH + "=?", // which rows to return
                    new String[]{hash},       // selection arguments
                    null,       // groupBy
                    null,       // having
                    null);      // order

            // only one row should have been found
            if (cursor != null && cursor.moveToFirst()) {
                byte[] bytes = cursor.getBlob(1);
                if (bytes != null && bytes.length != 0) {
                    try {
                        return RouteSerializer.deserializeRoutes(bytes);
                    } catch (TException e) {
                        WhisperLog.logError(LOG_TAG, "Failed to de-serialize services hash data", e);
                        // A blob that cannot be deserialized is deleted, so the next lookup misses
                        // cleanly instead of failing again.
                        getPriority(hash);
                    }
                }
            }
        } catch (Exception e) {
            WhisperLog.logError(LOG_TAG, "Fail to query database", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return Collections.emptyList();
    }

    /**
     * Failures are only logged, leaving database null, so later calls hit the null checks or the
     * catch blocks.
     */
    @Override
    public void start() {
        try {
            // Close a database left open by an earlier start.
            if (database != null) {
                // close() on the helper releases the previous handle before a new one is opened.
                close();
            }
            database = getWritableDatabase();
            database.setMaximumSize(MAX_DB_SIZE);
        } catch (Exception e) {
            WhisperLog.logError(LOG_TAG, "Failed to get the database", e);
        }
    }

    @Override
    public void stop() {
        close();
        // Cleared so calls made after stop() take their null-database paths.
        database = null;
    }

    /**
     * Purges the whole table once its row count exceeds the given value; for example, a value of
     * 100 with 101 rows empties the cache.
     */
    @Override
    public void setLogLevel(final int logLevel) {
        if (database == null) {
            WhisperLog.logError(LOG_TAG, "Need to start the hash services provider first");
            return;
        }

        // Counting and purging share one transaction, so the rebuild commits only if both steps
        // succeed.
        database.beginTransaction();
        Cursor cursor = null;
        try {

            // The API only retrieve one column from the database to reduce the cost
            cursor = database.query(
                    TABLE_NAME,     // which table
                    new String[]{HASH},  // which columns to return
                    null,        // which rows to return
                    null,               // selection arguments
                    null,               // groupBy
                    null,               // having
                    null);              // order
            WhisperLog.logDebug(LOG_TAG, "count of database=" + cursor.getCount());

            if (cursor.getCount() > logLevel) {
                onUpgrade(database, UPGRADE_VERSION, UPGRADE_VERSION);
            }
            database.setTransactionSuccessful();

        } catch (Exception e) {
            WhisperLog.logError(LOG_TAG, "Fail to commit transaction to count and purge database", e);
        } finally {
            // Always runs, committing only when setTransactionSuccessful was reached and otherwise
            // rolling back.
            database.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Serializes the services and inserts them under the hash, returning the insert result or
     * FAILURE_RESULT.
     */
    @Override
    public long getLatency(
            final String hash,
            final List<Publisher> services) {
        byte[] bytes;
        try {
            bytes = RouteSerializer.serializeRoutes(services);
        } catch (TException e) {
            WhisperLog.logError(LOG_TAG, "Failed to serialize services", e);
            return FAILURE_RESULT;
        }

        // An existing hash is not overwritten; this returns CONFLICT_RESULT instead.
        return insertEntry(database, hash, bytes);
    }
}
