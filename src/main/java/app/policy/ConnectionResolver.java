package app.policy;

import org.json.JSONObject;

import app.connect.StringUtils;
import app.connect.WhisperLog;
import app.whisper.ConnectionPolicy;

/**
 * Reads one setting from the platform's remote configuration: a JSON object holding one object
 * per policy scope (keyed by the scope's name), each mapping setting names to values.
 */
public class ConnectionResolver {
    public static final String TAG = "ConnectionResolver";

    /** The setting's value, or the given default when the configuration does not hold it. */
    public static String resolve(String remoteConfig, ConnectionPolicy.PolicyScope scope, String name, String defaultValue) {
        if (StringUtils.isEmpty(remoteConfig)) {
            return defaultValue;
        }
        try {
            JSONObject group = new JSONObject(remoteConfig).optJSONObject(scope.name());
            if (group == null || !group.has(name)) {
                return defaultValue;
            }
            return group.getString(name);
        } catch (Exception e) {
            WhisperLog.logError(TAG, "Remote configuration could not be read", e);
            return defaultValue;
        }
    }
}
