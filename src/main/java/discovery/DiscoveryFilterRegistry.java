/*
 * Keeps two maps keyed by FilterMatcher: one holds the distinct callbacks registered for each
 * matcher, the other holds the device filters set for it. addFilter and removeFilter change the
 * callback lists while holding the lock on callbacksByKey. removeFilter also drops a matcher's
 * device filters, but only once removeCallbackEntry reports that the matcher's callback entry is
 * gone. Readers iterate the concurrent map and the copy-on-write lists without taking that lock.
 */
package discovery;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.DataSource2;
import app.export.DeviceInfo2;
import filter.FilterMatcher;

public class DiscoveryFilterRegistry
{
    public static final String TAG = "DiscoveryFilterRegistry";
    public ConcurrentMap<FilterMatcher, List<DataSource2>> callbacksByKey = new ConcurrentHashMap<>();
    public ConcurrentMap<FilterMatcher, List<DeviceInfo2>> filtersByKey = new ConcurrentHashMap<>();

    /**
     * Returns true as soon as any registered matcher is not limited to active search, and false
     * when no matchers are registered at all.
     */
    public synchronized boolean hasInactiveKeys()
    {
        for (FilterMatcher key : callbacksByKey.keySet())
        {
            if (!key.isActiveSearchOnly())
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Scans the list of every matcher, so it finds a callback registered under any key.
     */
    public boolean containsCallback(@NotNull DataSource2 callback)
    {
        for (List<DataSource2> callbacks : callbacksByKey.values())
        {
            if (callbacks.contains(callback))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns null when setFilters was never called for the key, or when its filters have since
     * been removed.
     */
    public List<DeviceInfo2> getFilters(@NotNull FilterMatcher key)
    {
        return filtersByKey.get(key);
    }

    public Set<FilterMatcher> getKeys()
    {
        // This is the live key view of the callback map, so later adds and removals show through
        // it.
        return callbacksByKey.keySet();
    }

    public List<DataSource2> getCallbacks( @NotNull FilterMatcher key)
    {
        List<DataSource2> ret = callbacksByKey.get(key);
        if (ret == null)
        {
            // A missing key gives an immutable empty list, so callers can iterate without a null
            // check, but adding to it throws.
            ret = Collections.emptyList();
        }

        return ret;
    }

    public void addFilter(@NotNull FilterMatcher key, @NotNull DataSource2 callback)
    {
        WhisperLog.logInfo(TAG, String.format("addFilter: %s, %s", key, CymeRenUtil.describeDeviceCallback(callback)));
        synchronized (callbacksByKey)
        {
            List<DataSource2> list = callbacksByKey.get(key);
            if (list == null)
            {
                // For concurrency we just allow add remove operations
                // as write operation and iterating as a read operation
                WhisperLog.logDebug(TAG, String.format("addFilter: creating new list for %s", key));
                list = new CopyOnWriteArrayList<>();
                callbacksByKey.put(key, list);
            }

            // Registering the same callback twice under one key is ignored, so each list holds a
            // callback once.
            if (!list.contains(callback))
            {
            list.add(callback);
            }

        WhisperLog.logDebug(TAG, String.format("addFilter: %s, adding %s, has %d", key, CymeRenUtil.describeDeviceCallback(callback), list.size()));
    }
    }

    public void removeFilter(@NotNull FilterMatcher key, @NotNull DataSource2 callback)
    {
        WhisperLog.logInfo(TAG, String.format("removeFilter: %s, %s", key, CymeRenUtil.describeDeviceCallback(callback)));
        synchronized (callbacksByKey)
        {
            // Removing one of several callbacks leaves the key's device filters in place; they are
            // dropped only when the whole callback entry goes away.
            boolean removed = removeCallbackEntry(key, callback);
            if (!removed)
            {
                return;
            }
            filtersByKey.remove(key);
        }
    }

    public final boolean removeCallbackEntry(@NotNull FilterMatcher key, @NotNull DataSource2 callback)
    {
        synchronized (callbacksByKey)
        {
            List<DataSource2> list = callbacksByKey.get(key);
            if (list == null)
            {
                // A key with no list counts as removed, so removeFilter still clears any filters
                // left for that key.
                return true;
            }

            list.remove(callback);
            WhisperLog.logDebug(TAG, String.format("removeCallback: %s, removing %s, has %d", key, CymeRenUtil.describeDeviceCallback(callback), list.size()));

            // Example: with callbacks A and B under a key, removing A returns false and keeps the
            // entry; removing B then empties the list, deletes the key and returns true.
            if (list.isEmpty())
            {
                callbacksByKey.remove(key);
                WhisperLog.logDebug(TAG, String.format("removeCallback, removed entry: %s", key));
                return true;
            }
        }
        return false;
    }

    public void removeFilters(@NotNull FilterMatcher key)
    {
        filtersByKey.remove(key);
    }

    public void setFilters(@NotNull FilterMatcher key, @NotNull List<DeviceInfo2> filters)
    {
        // Replaces any earlier list for the key and stores the given list as it is.
        filtersByKey.put(key, filters);
    }
}
