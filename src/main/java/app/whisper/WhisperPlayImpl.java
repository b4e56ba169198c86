package app.whisper;

import java.util.HashMap;
import java.util.Map;

import app.connect.WhisperLog;
import app.service.NotStartedException;

/**
 * The platform as the SDK's facades see it: started once service discovery is ready, and holding
 * the properties handed to it.
 */
public class WhisperPlayImpl {
    public static final String TAG = "WhisperPlayImpl";
    public static WhisperPlayImpl instance;

    public volatile boolean started;
    public final Map<String, String> properties = new HashMap<String, String>();

    public static synchronized WhisperPlayImpl getInstance() {
        if (instance == null) {
            instance = new WhisperPlayImpl();
        }
        return instance;
    }

    public boolean isStarted() {
        return started;
    }

    public void ensureStarted() throws NotStartedException {
        if (!started) {
            throw new NotStartedException("Platform is not started.");
        }
    }

    public void onServiceDiscoveryReady() {
        WhisperLog.logDebug(TAG, "onServiceDiscoveryReady");
        started = true;
    }

    public synchronized void setProperties(Map<String, String> properties) {
        this.properties.putAll(properties);
    }
}
