package app.whisper;

import java.util.Set;

/**
 * Remote settings that tune the platform: named values grouped by scope, read once or followed
 * through listeners told of every change.
 */
public interface ConnectionPolicy {
    /** Group a setting belongs to; its name is the group's key in the settings JSON. */
    enum PolicyScope {
        AppLocal
    }

    interface PolicyListener {
        void onPolicyEvent(PolicyScope scope, String name, String value);
    }

    void registerListener(PolicyScope type, String name, PolicyListener callback);

    void unregisterListener(PolicyScope type, String name, PolicyListener callback);

    void onRemoteSettingsUpdated(String policyName);

    /** Current value of a setting, or resource when none; a non-null listener is also registered. */
    String connect(PolicyScope type, String name, String resource, PolicyListener listener);

    /** Service ids a policy value names. */
    Set<String> getServices(String value);
}
