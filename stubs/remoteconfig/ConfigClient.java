// Stands in for the AWS remote-configuration client the Fling SDK's config/remote uses (a cloud
// host that can't be reached here): it keeps the default configuration and the attributes it is
// given, and a sync answers "unmodified" with that configuration.
package remoteconfig;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ConfigClient {
    public final String appArn;
    public final Attributes attributes = new Attributes();
    public ConfigResult current;

    public ConfigClient(String appArn, JSONObject defaults) {
        this.appArn = appArn;
        this.current = new ConfigResult(defaults);
    }

    public static Builder builder(Context context, String appArn) {
        return new Builder(appArn);
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public ConfigResult getCurrentConfiguration() {
        return current;
    }

    public void sync(SyncCallback callback) {
        callback.onConfigurationUnmodified(current);
    }

    public static class Builder {
        public final String appArn;
        public JSONObject defaults = new JSONObject();

        public Builder(String appArn) {
            this.appArn = appArn;
        }

        public Builder withDefaultConfiguration(JSONObject defaults) {
            this.defaults = defaults;
            return this;
        }

        public ConfigClient createOrGet() {
            return new ConfigClient(appArn, defaults);
        }
    }

    public static class Attributes {
        public final Map<String, String> values = new HashMap<>();

        public void addAttribute(String key, String value) {
            values.put(key, value);
        }

        public Map<String, String> getAllAttributes() {
            return new HashMap<>(values);
        }
    }
}
