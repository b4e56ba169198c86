package app.whisper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The parts loaded from plugins, kept under the type each was registered as (endpoint providers,
 * feature installers, ...). Several plugins may register parts of the same type.
 */
public class FactoryRegistry {
    public final Map<Class<?>, List<Object>> factories = new ConcurrentHashMap<Class<?>, List<Object>>();

    /** Adds each part of a plugin's map under its key. */
    public void register(Map<Class<?>, Object> serviceMap) {
        for (Map.Entry<Class<?>, Object> entry : serviceMap.entrySet()) {
            List<Object> list = factories.get(entry.getKey());
            if (list == null) {
                list = new CopyOnWriteArrayList<Object>();
                factories.put(entry.getKey(), list);
            }
            list.add(entry.getValue());
        }
    }

    /** The parts registered under the type, or null when there are none. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getFactories(Class<T> type) {
        List<Object> list = factories.get(type);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return new ArrayList<T>((List<T>) (List<?>) list);
    }
}
