package app.fling.proxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the receiving side last learned about the device that controls it (manufacturer, model,
 * OS version, app, SDK version, uuid), by key.
 */
public final class DeviceInfoStore {
    private static final Map<String, String> values = new ConcurrentHashMap<>();

    private DeviceInfoStore() {
    }

    public static void put(String key, String value) {
        if (key != null && value != null) {
            values.put(key, value);
        }
    }

    public static String get(String key) {
        return values.get(key);
    }
}
