/*
 * Shares one DefaultDeviceDataSource per list of service IDs among callers, counting how many hold
 * each one. getDataSource looks up or creates the entry under the map's monitor and takes a
 * reference. removeDataSource finds the entry by the source's filter copy, drops a reference and,
 * at zero, removes the entry and tears the source down on a background thread. Each getDataSource
 * call is meant to be matched by one removeDataSource call.
 */
package app.devicepicker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import threading.Concurrency;
import app.connect.ThreadUtils;
import app.connect.WhisperLog;

/**
 * Singleton cache with custom destruction policy based on reference counting.
 */
public class DefaultDeviceDataSourceCache {

    public static final String TAG = "DefaultDeviceDataSourceCache";

    /**
     * Every read and write of the map must hold the map's monitor.
     */
    @Concurrency.Guarded("dataSourceMap")
    public static Map<List<String>, CacheEntry> dataSources = new HashMap<List<String>, CacheEntry>();

    /**
     * Data source is considered invalidated after last reference is released.
     */
    public static class CacheEntry {
        public DefaultDeviceDataSource dataSource = null;
        /**
         * Starts at zero when the entry is built, so the creator must still acquire a reference;
         * hasReferences treats zero or below as unreferenced.
         */
        public int refCount = 0;

        public static void tearDownEntry(CacheEntry entry) {
            entry.scheduleTearDown();
        }

        public static boolean isReferenced(CacheEntry entry) {
            return entry.hasReferences();
        }

        public static void releaseReference(CacheEntry entry) {
            entry.decrementRefCount();
        }

        public static DefaultDeviceDataSource getDataSource(CacheEntry entry) {
            return entry.dataSource;
        }

        public static void acquireReference(CacheEntry entry) {
            entry.incrementRefCount();
        }

        public CacheEntry(List<String> filter) {
            this.dataSource = new DefaultDeviceDataSource(filter);
        }

        /**
         * Schedules data source tearDown.
         */
        public final void scheduleTearDown() {
            // Runs tearDown off the caller's thread. The entry is already out of the map by then,
            // so a new getDataSource for the same IDs builds a fresh source instead of reusing
            // this one.
            ThreadUtils.execute("DefaultDeviceDataSourceCache_tearDn", new Runnable() {
                @Override
                public void run() {
                    getDataSource(CacheEntry.this).tearDown();
                }
            });
        }

        /**
         * These lock the entry itself, separately from the map's monitor.
         */
        public final synchronized boolean hasReferences() {
            return refCount > 0;
        }

        public final synchronized void incrementRefCount() {
            refCount++;
            WhisperLog.logDebug(TAG, "incrementRefCount: sid " + dataSource.getFilterCopy() + " new refCount " + refCount);
        }

        public final synchronized void decrementRefCount() {
            refCount--;
            WhisperLog.logDebug(TAG, "decrementRefCount: sid " + dataSource.getFilterCopy() + " new refCount " + refCount);
        }
    }

    /**
     * Releases a reference; the data source is torn down once no references remain.
     */
    public static void removeDataSource(DefaultDeviceDataSource dataSource) {
        if (dataSource == null) {
            return;
        }
        // The key must equal, by list equality, the list the entry was stored under.
        List<String> key = dataSource.getFilterCopy();
        synchronized (dataSources) {
            CacheEntry entry = dataSources.get(key);
            // A source not in the map, or already fully released, is ignored.
            if (entry == null) {
                return;
            }
            CacheEntry.releaseReference(entry);
            // With two holders, the first release takes the count from 2 to 1 and keeps the entry;
            // the second takes it to 0 and tears it down.
            if (!CacheEntry.isReferenced(entry)) {
                dataSources.remove(key);
                CacheEntry.tearDownEntry(entry);
            }
            WhisperLog.logDebug(TAG, "removeDataSource: after remove dataSourceMap instance:" + dataSources);
        }
    }

    public static DefaultDeviceDataSource getDataSource(List<String> serviceIds) {
        synchronized (dataSources) {
            WhisperLog.logDebug(TAG, "getDataSource: dataSourceMap instance:" + dataSources);
        }

        if (serviceIds != null && serviceIds.isEmpty()) {
            // empty and null service IDs share one cache entry
            serviceIds = null;
        }

        synchronized (dataSources) {
            // HashMap accepts the null key, and lists match by element order, so the IDs a,b and
            // b,a give two separate entries.
            CacheEntry entry = dataSources.get(serviceIds);
            if (entry == null) {
                WhisperLog.logDebug(TAG, "getDataSource: creating new data source:" + serviceIds);
                entry = new CacheEntry(serviceIds);
                dataSources.put(serviceIds, entry);
            }

            // Acquiring inside the map lock stops a concurrent removeDataSource from tearing the
            // entry down between lookup and acquire.
            CacheEntry.acquireReference(entry);

            return CacheEntry.getDataSource(entry);
        }
    }
}
