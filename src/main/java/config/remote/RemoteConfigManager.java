package config.remote;

import android.content.Context;

import app.whisper.ConnectionPolicy;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import remoteconfig.ConfigClient;

import app.connect.NetworkStateSnapshot;
import app.connect.StringUtils;
import app.connect.WhisperLog;

import org.json.JSONObject;

/**
 * Shared holder of the remote configuration client and its listeners, reached through
 * getInstance().
 */
public class RemoteConfigManager {
    public static final String LOG_TAG = "y";
    public static final String CONFIG_ARN = "arn:aws:remote-config:us-west-2:000000000000:appConfig:YOUR_APP_CONFIG_ID";
    public static final String ANDROID_VERSION_KEY = "android_version";
    public static final String DEVICE_ID_KEY = "device_id";
    public static final String SSO_TYPE_KEY = "sso_type";
    public static final String WP_VERSION_KEY = "wp_version";

    public static final String NULL_VALUE = "NULL";
    public ConfigClient configuration = null;
    public final List<ConfigListener> listeners = new LinkedList<>();

    public ConfigSyncScheduler syncScheduler;

    public RemoteConfigManager() {
    }

    /**
     * Returns the same instance on every call. It is created when InstanceHolder is first
     * initialized.
     */
    public static RemoteConfigManager getInstance() {
        return RemoteConfigManager.InstanceHolder.getInstance();
    }

    /**
     * Registers a ConfigListener that will be updated each time the config is synchronized.
     * Triggers a configuration sync immediately
     *
     * @param listener The ConfigListener to register.
     */
    public void setSyncListener(final ConfigListener listener) {
        // Requires a successful initialize. Before that, or after a failed one, syncScheduler is
        // null and this call throws.
        syncScheduler.setListener(listener);
    }

    /**
     * Called when the network state changes.
     * If the config hasn't sync'd yet, initiates a new sync when the
     * NetworkStateSnapshot provided is connected.
     *
     * @param networkState The updated network state.
     */
    public synchronized void onSyncUpdate(final NetworkStateSnapshot networkState) {
        // Network changes that arrive before a successful initialize are dropped.
        if (syncScheduler != null) {
            syncScheduler.onConfigChanged(networkState);
        }
    }

    /**
     * Initialize the RemoteConfigurationManager.
     *
     * @param ctx             Context
     * @param attributes      attributes added to the configuration.
     * @param syncOnStartWifi true to sync on start and keep syncing periodically.
     * @throws IllegalArgumentException if the context is null
     */
    public synchronized void initialize(
            final Context ctx,
            final Map<String, String> attributes,
            final boolean syncOnStartWifi) throws IllegalArgumentException {
        if (ctx == null) {
            throw new IllegalArgumentException("context is null");
        }

        // Once a client exists, later calls keep it and ignore their new attributes and sync flag.
        if (configuration != null) {
            WhisperLog.logInfo(LOG_TAG, "RemoteConfigurationManager available");

        } else {
            WhisperLog.logInfo(LOG_TAG, "RemoteConfigurationManager unavailable. Requesting createOrGet()");
            try {
                // Empty default configuration. The scheduler's hasConfig treats an empty object as
                // no configuration yet.
                final JSONObject emptyLocale = new JSONObject();
                configuration = ConfigClient.builder(ctx, CONFIG_ARN)
                        .withDefaultConfiguration(emptyLocale)
                        .createOrGet();

                // Add the attributes
                for (String k : attributes.keySet()) {
                    String value = attributes.get(k);
                    configuration.getAttributes().addAttribute(k, value);
                }


                WhisperLog.logDebug(LOG_TAG, "configuration attributes: " + configuration.getAttributes().getAllAttributes().toString());

                // Create the sync scheduler.
                syncScheduler = new ConfigSyncScheduler(configuration, ctx, syncOnStartWifi);

            } catch (final Exception ex) {
                // A failure is only logged. If configuration was already assigned, for example
                // when attributes is null, later initialize calls will not retry and syncScheduler
                // stays null.
                WhisperLog.logError(LOG_TAG, "Unable to initialize configuration manager: ", ex);
            }
        }
    }


    /**
     * Reads the value at ns.name() then key from a JSON string. Example: {"A":{"k":"5"}} gives "5"
     * for a scope named A, and {"A":{"k":"NULL"}} gives null. A null JSON, a missing or null
     * namespace, a missing key or a parse error all give defValue.
     */
    public static String getValue(String configurationJson, ConnectionPolicy.PolicyScope ns,
                                  String key, String defValue) {
        // Built outside the try, so a null ns throws to the caller instead of returning defValue.
        String message = "getValue(): ns=" + ns.name() + " key=" + key + " def=" + defValue + " val=";
        try {
            if (configurationJson == null) {
                WhisperLog.logDebug(LOG_TAG, message + "<null config>");
                return defValue;
            }

            JSONObject config = new JSONObject(configurationJson);
            if (config.isNull(ns.name())) {
                WhisperLog.logDebug(LOG_TAG, message + "<cannot find>");
                return defValue;
            }

            // getString throws when the key is absent, which falls through to defValue.
            String value = config.getJSONObject(ns.name()).getString(key);
            WhisperLog.logDebug(LOG_TAG, message + value);

            // The literal "NULL" marks an explicit null, as distinct from a missing key, which
            // yields defValue.
            return StringUtils.equalsEmptyAware(value, NULL_VALUE) ? null : value;

        } catch (Exception e) {
            WhisperLog.logError(LOG_TAG, message + "<exception> " + e.getMessage());
        }
        return defValue;
    }

    /**
     * Registers the listener at most once, then returns the current configuration JSON. Returns
     * "{}" before initialize or when reading fails.
     */
    public String getConfiguration(final ConfigListener listener) {
        String result = "{}";

        //if not yet added, add the listener.
        if (listener != null) {
            // Same lock that notifyListeners holds while it iterates.
            synchronized (listeners) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }

        //Return the settings if available.
        try {
            result = configuration.getCurrentConfiguration().getAsJsonString();

            WhisperLog.logDebug(LOG_TAG, " getConfiguration(): " + result);
        } catch (Exception ex) {
            WhisperLog.logError(LOG_TAG, "Exception obtaining value from remote settings: " + ex);
        }
        return result;
    }

    public void removeListener(final ConfigListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Listeners are called in registration order while the list lock is held. Only modified
     * configurations reach them.
     */
    public void notifyListeners(final String configuration) {
        synchronized (listeners) {
            for (final ConfigListener listener : listeners) {
                listener.onConfigurationChanged(configuration);
            }
        }
    }

    /**
     * Listener that is notified each time that Remote Configuration has a new snapshot of configuration.
     */
    public interface ConfigListener {
        void onConfigurationChanged(String configuration);
    }

    /**
     * Holder idiom: class initialization creates INSTANCE exactly once, on first use.
     */
    public static class InstanceHolder {
        public static RemoteConfigManager getInstance() {
            return RemoteConfigManager.InstanceHolder.INSTANCE;
        }

        public static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    }
}
