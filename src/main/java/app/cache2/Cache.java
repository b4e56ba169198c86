/*
 * Wraps a storage.Cache of CacheItem values and forwards contains, remove and put straight to it.
 * The no-argument constructor supplies a CacheWithErrorHandler whose listener logs each ErrorEvent
 * through the shared class logger; the other constructor uses whatever delegate it is given.
 */
package app.cache2;

import support.CacheWithErrorHandler;

import errors.ErrorEvent;
import errors.ErrorListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Cache {

    public static final Logger LOGGER = LoggerFactory.getLogger(Cache.class);

    public storage.Cache<CacheItem> store;

    public Cache() {
        this(new CacheWithErrorHandler(new ErrorListener() {
            @Override
            public void onError(ErrorEvent event) {
                // Passes the throwable when the event has one so the stack trace is logged;
                // otherwise only the event text is written.
                if (event.getThrowable() != null) {
                    getLogger().error(event.toString(), event.getThrowable());
                } else {
                    getLogger().error(event.toString());
                }
            }
        }));
    }

    public static Logger getLogger() {
        return LOGGER;
    }


    public boolean contains(Object object) {
        return store.contains(object);
    }

    public void remove(Object object) {
        store.remove(object);
    }

    public void put(CacheItem item) {
        store.put(item);
    }

    public Cache(storage.Cache<CacheItem> delegate) {
        store = delegate;
    }
}
