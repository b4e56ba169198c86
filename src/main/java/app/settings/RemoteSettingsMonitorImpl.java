package app.settings;

import android.util.JsonReader;

import app.connect.StringUtils;
import app.connect.ThreadUtils;
import app.connect.WhisperLog;
import app.whisper.ConnectionPolicy;
import app.whisper.PlatformManager;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import app.policy.ConnectionResolver;

/**
 * Implementation of a policy monitor to watch remote settings.
 *
 */
public class RemoteSettingsMonitorImpl implements ConnectionPolicy {

    /**
     * Member that holds a subscription, to be used for comparisons.
     */
    public class Subscription {
        // The callback to be called when the policy changes
        public final ConnectionPolicy.PolicyListener callback;

        // The type (scope) for the policy
        public final PolicyScope type;

        // The name of the policy to listen for
        public final String name;

        /**
         * Type, name and callback must be non-null, since equals and hashCode dereference them
         * without checks.
         */
        public Subscription(PolicyScope type, String name, ConnectionPolicy.PolicyListener callback) {
            this.type = type;
            this.name = name;
            this.callback = callback;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            // Two subscriptions match only when all three fields match, so one listener can hold
            // several subscriptions for different names or scopes.
            Subscription that = (Subscription) o;

            // listeners are compared by identity
            if (callback != that.callback) return false;
            if (!name.equals(that.name)) return false;
            if (type != that.type) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = type.hashCode();
            result = 31 * result + name.hashCode();
            // Uses the callback's own hashCode while equals compares by identity; the two stay
            // consistent as long as equal callbacks are the same object.
            result = 31 * result + callback.hashCode();
            return result;
        }
    }
    /**
     * Logging TAG for the class
     */
    public static final String TAG = "RemoteSettingsMonitorImpl";

    /**
     * Prefix for log messages.
     */
    public final String prefix = Integer.toString(this.hashCode()) + " ";


    /**
     * List of remote setting subscriptions handled by this monitor
     */
    public List<Subscription> subscriptions = new LinkedList<Subscription>();

    /**
     * Removes the subscription matching the specified policy and listener, if there is one.
     *
     * @param type      The policy set to listen to
     * @param name      The name of the individual property
     * @param callback  The callback to be called when the policy changes
     */
    @Override
    public void unregisterListener(ConnectionPolicy.PolicyScope type,
                                   String name,
                                   ConnectionPolicy.PolicyListener callback) {

        // Builds a throwaway subscription only to match by equals; remove drops at most one entry,
        // and the add path never stores duplicates.
        Subscription inquiry = new Subscription(type, name, callback);

        synchronized (subscriptions) {
            subscriptions.remove(inquiry);
        }
    }

    /**
     * Notifies every subscribed listener of its value in the updated remote settings.
     *
     * @param policyName - JSON string with the remote settings, grouped by policy scope
     */
    @Override
    public void onRemoteSettingsUpdated(String policyName) {
        WhisperLog.logInfo(TAG, prefix + "onRemoteSettingsUpdated() start");

        try {
            // convert event string to JSONObject
            JSONObject eventJSON = new JSONObject(policyName);
            synchronized(subscriptions) {
                // Listeners are queued rather than called here, so the lock is held only while
                // values are looked up.
                for (final Subscription subscription : subscriptions) {
                    // look up the subscribed value and pass it to the policy listener
                    JSONObject group = eventJSON.optJSONObject(subscription.type.name());
                    if (group == null || !group.has(subscription.name)) {
                        continue;
                    }
                    final String value = group.getString(subscription.name);
                    // Callbacks run on the main thread after this method returns, so they see the
                    // value captured now, not any later update.
                    ThreadUtils.executeOnMainThread("RemoteSettingsMonitorImpl_OnVal",
                            new Runnable() {
                        @Override
                        public void run() {
                            subscription.callback.onPolicyEvent(subscription.type,
                                    subscription.name, value);
                        }
                    });
                }
            }
            WhisperLog.logInfo(TAG, prefix + "onRemoteSettingsUpdated() end");
        } catch (Exception e) {
            // log that an exception occurred if onRemoteSettingsUpdated failed
            WhisperLog.logError(TAG, prefix + "onRemoteSettingsUpdated() exception: ", e);
        }
    }

    /**
     * Adds a subscription for the specified policy and listener, unless an equal one exists.
     *
     * @param type      The policy set to listen to
     * @param name      The name of the individual property
     * @param callback  The callback to be called when the policy changes
     */
    @Override
    public void registerListener(PolicyScope type,
                                 String name,
                                 PolicyListener callback) {
        Subscription inquiry = new Subscription(type, name, callback);

        synchronized(subscriptions) {
            // The contains check keeps the list free of equal subscriptions; it is linear in the
            // number of subscriptions.
            if (!subscriptions.contains(inquiry)) {
                subscriptions.add(inquiry);
            }
        }
    }

    @Override
    public String connect(PolicyScope type,
                          String name,
                          String resource,
                          PolicyListener listener) {
        // A null listener resolves the value without subscribing to later changes.
        if (listener != null) {
            registerListener(type, name, listener);
        }
        return ConnectionResolver.resolve(PlatformManager.getInstance().getPlatformName(), type, name, resource);
    }

    @Override
    /**
     * @see app.whisper.ConnectionPolicy#getServices(String)
     */
    public Set<String> getServices(String 
            connectionPolicyValue) {

        // returned when the policy value cannot be parsed
        Set<String> unSupportedServices = new HashSet<String>();
        unSupportedServices.add("amzn.aiv.messaging");

        // service ids listed in the policy value
        Set<String> supportedServices = new HashSet<String>();
        JsonReader reader = null;
        try {
            // Empty input skips parsing and falls through to return the empty set.
            if (!StringUtils.isEmpty(connectionPolicyValue)) {
                reader = new JsonReader(new StringReader(connectionPolicyValue));
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (name.equals("serviceIds")) {
                        reader.beginArray();
                        while (reader.hasNext()) {
                            String value = reader.nextString();
                            supportedServices.add(value);
                        }
                        reader.endArray();
                    } else {
                        // Any key other than the service id list counts as a parse error, so the
                        // fallback set is returned.
                        throw new IllegalArgumentException("Unknown JSON name=" + name);
                    }
                }
            }
        } catch (Exception e) {
            WhisperLog.logError(TAG, prefix +
                    "CONNECTION_POLICY_ONE_PER_REMOTE_DEVICE parse error on value=" + connectionPolicyValue, e);
            return unSupportedServices;
        } finally {
            // The reader is null when the input was empty, so close is skipped.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return supportedServices;
    }
}
