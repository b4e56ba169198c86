package app.server;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.export.DataSource2;

/**
 * The callbacks a service has been given, per callback interface. Only the interfaces named at
 * construction take callbacks; the sets handed out are copies.
 */
public class CallbackRegistry {
    private final Map<Class<?>, Set<DataSource2>> callbacks = new HashMap<Class<?>, Set<DataSource2>>();

    public CallbackRegistry(Class<?>[] callbackInterfaces) {
        if (callbackInterfaces != null) {
            for (Class<?> type : callbackInterfaces) {
                callbacks.put(type, new HashSet<DataSource2>());
            }
        }
    }

    /** False when the interface is not one this registry was made for. */
    public synchronized boolean add(Class<?> type, DataSource2 callback) {
        Set<DataSource2> set = callbacks.get(type);
        if (set == null || callback == null) {
            return false;
        }
        set.add(callback);
        return true;
    }

    public boolean register(Class<?> type, DataSource2 callback) {
        return add(type, callback);
    }

    public synchronized boolean remove(Class<?> type, DataSource2 callback) {
        Set<DataSource2> set = callbacks.get(type);
        return set != null && set.remove(callback);
    }

    /** Drops every callback registered under this callback id, for all interfaces. */
    public synchronized void unregister(String callbackId) {
        for (Set<DataSource2> set : callbacks.values()) {
            for (Iterator<DataSource2> it = set.iterator(); it.hasNext(); ) {
                DataSource2 cb = it.next();
                if (callbackId != null && callbackId.equals(cb.getCallbackId())) {
                    it.remove();
                }
            }
        }
    }

    /** Drops every callback that belongs to the given application, for all interfaces. */
    public synchronized void removeAllFor(String appId) {
        for (Set<DataSource2> set : callbacks.values()) {
            for (Iterator<DataSource2> it = set.iterator(); it.hasNext(); ) {
                DataSource2 cb = it.next();
                if (appId != null && appId.equals(cb.getAppId())) {
                    it.remove();
                }
            }
        }
    }

    public synchronized boolean contains(Class<?> type, DataSource2 callback) {
        Set<DataSource2> set = callbacks.get(type);
        return set != null && set.contains(callback);
    }

    public synchronized Set<DataSource2> getCallbacks(Class<?> type) {
        Set<DataSource2> set = callbacks.get(type);
        return set == null ? Collections.<DataSource2>emptySet() : new HashSet<DataSource2>(set);
    }

    public Set<DataSource2> getListeners(Class<?> type) {
        return getCallbacks(type);
    }
}
