package app.cymeren;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;

import app.whisper.ServiceFilterManager;

import java.util.HashMap;
import java.util.Map;

import app.connect.WhisperLog;


import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;

/**
 * Stores serialized auth records keyed by uuid in a SQLite table capped at 10 MB. The database
 * handle and started flag are static, so all instances share them.
 */
public class AuthDataStorage extends SQLiteOpenHelper implements ServiceFilterManager
{
    public static final String TAG = "AuthDataStorageProviderImpl";
    public static final String DB_NAME = "knownDeviceData.db";
    public static final int DB_VERSION = 1;
    public static final String TABLE_NAME = "deviceAuthRecords";
    public static final String COLUMN_UUID = "uuid";
    public static final String COLUMN_AUTHDATA = "authdata";
    public static final String CREATE_TABLE_QUERY = "CREATE TABLE " + TABLE_NAME + "( " + COLUMN_UUID + " TEXT PRIMARY KEY," + COLUMN_AUTHDATA + " BLOB )";
    public static final String DROP_TABLE_QUERY = "DROP TABLE IF EXISTS " + TABLE_NAME;
    public static final String SELECT_ALL_QUERY = "SELECT * FROM " + TABLE_NAME;
    public static final String COUNT_QUERY = "SELECT COUNT(*) FROM " + TABLE_NAME;
    /**
     * 10 * 1024 * 1024 = 10485760 bytes, which is passed to setMaximumSize.
     */
    public static final int MAX_SIZE_BYTES = 10 * 1024 * 1024; // 10 Megabytes

    public static boolean sStarted = false;
    public static SQLiteDatabase sDatabase = null;

    public static final TSerializer serializer = new TSerializer(new TCompactProtocol.Factory());
    public static final TDeserializer deserializer = new TDeserializer(new TCompactProtocol.Factory());

    public AuthDataStorage(Context context)
    {
        super(context, DB_NAME, null, DB_VERSION);
        // Constructing another instance marks storage as not started even if a shared database is
        // still open.
        sStarted = false;
    }

    @Override
    public synchronized boolean isStarted() {
        return sStarted;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(CREATE_TABLE_QUERY);
    }

    /**
     * Upgrading drops every stored record. It is also called directly to purge the table once it
     * is full.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL(DROP_TABLE_QUERY);
        this.onCreate(db);
    }

    @Override
    public boolean registerFilter(String targetUUID, FilterValue value)
    {
        ContentValues content = new ContentValues();
        content.put(COLUMN_UUID, targetUUID);

        try {
            content.put(COLUMN_AUTHDATA, serializer.serialize(value));
        } catch (TException e) {
            WhisperLog.logError(TAG, "Unable to serialize DeviceAuthenticationRecord");
            return false;
        }

        try {
            return sDatabase.insertWithOnConflict(TABLE_NAME, null, content,
                    SQLiteDatabase.CONFLICT_FAIL) != -1;
        } catch (SQLiteFullException e) {
            WhisperLog.logError(TAG, "Device Authentication table grew too large! Purging table");
            // The table is purged, yet this call still returns false and the new record is not
            // stored.
            onUpgrade(sDatabase, DB_VERSION, DB_VERSION);
        } catch (Exception e) {
            WhisperLog.logError(TAG, "Exception adding record in table.", e);
        }

        return false;
    }


    @Override
    public Map<String, FilterValue> getFilters() {

        if (!sStarted) {
            WhisperLog.logError(TAG, "Database not started! Unable to getAllEntries");
            return new HashMap<String, FilterValue>(0);
        } else {

            // 16 is the capacity used when the count query fails; it only sizes the map.
            int count = 16;
            Cursor cursor = null;
            try {
                cursor = sDatabase.rawQuery(COUNT_QUERY, null);
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
            } catch (Exception e) {
                WhisperLog.logError(TAG, "Error attempting to count rows in database.", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            Map<String, FilterValue> authRecords = new HashMap<String, FilterValue>(count);
            cursor = null;

            try {
                // Column 0 is the uuid and column 1 the blob, following the column order of the
                // CREATE TABLE statement.
                cursor = sDatabase.rawQuery("SELECT * FROM " + TABLE_NAME, null);

                if (cursor.moveToFirst()) {
                    do {
                        FilterValue record = new FilterValue();
                        try {
                            deserializer.deserialize(record, cursor.getBlob(1));
                        } catch (TException e) {
                            WhisperLog.logError(TAG, "Failed to deserialize record for " + cursor.getString(0));
                            // continue inside do-while still runs moveToNext, so one unreadable
                            // record is skipped rather than ending the scan.
                            continue;
                        }
                        authRecords.put(cursor.getString(0), record);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                WhisperLog.logError(TAG, "Error attempting to get all entries in table.", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return authRecords;
        }
    }


    /**
     * Reopens on each call; an open failure is logged and leaves sStarted unchanged.
     */
    @Override
    public synchronized void start() {
        try {
            if (sDatabase != null) {
                this.close();
            }

            sDatabase = this.getWritableDatabase();
            // With the size cap, a write that would go past 10 MB throws SQLiteFullException,
            // which the writers catch.
            sDatabase.setMaximumSize(MAX_SIZE_BYTES);
            sStarted = true;
        } catch (Exception e) {
            WhisperLog.logError(TAG, "Error occured attempting to open databse", e);
        }

    }


    @Override
    public synchronized void stop() {
        try {
            this.close();
        } catch (Exception e) {
            WhisperLog.logError(TAG, "Unable to close database!", e);
        }
        sDatabase = null;
        sStarted = false;
    }


    @Override
    public boolean unregisterFilter(String uuid, FilterValue value)
    {
        ContentValues content = new ContentValues();
        content.put(COLUMN_UUID, uuid);

        try {
            content.put(COLUMN_AUTHDATA, serializer.serialize(value));
        } catch (TException e) {
            WhisperLog.logError(TAG, "Unable to serialize DeviceAuthenticationRecord");
            return false;
        }

        try {
            return sDatabase.replace(TABLE_NAME, null, content) != -1;
        } catch (SQLiteFullException e) {
            WhisperLog.logError(TAG, "Device Authentication table grew too large! Purging table");
            onUpgrade(sDatabase, DB_VERSION, DB_VERSION);
        } catch (Exception e) {
            WhisperLog.logError(TAG, "Exception replacing record in table.", e);
        }

        return false;
    }


    @Override
    public boolean hasFilter(String uuid)
    {
        try {
            return sDatabase.delete(TABLE_NAME, COLUMN_UUID + "=?",
                    new String[]{uuid}) != -1;
        } catch (Exception e) {
            WhisperLog.logError(TAG, "Exception deleting record in table.", e);
        }

        return false;
    }
}
