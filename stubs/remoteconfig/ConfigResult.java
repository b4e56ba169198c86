// Stands in for the AWS remote-configuration result (see ConfigClient): a JSON configuration.
package remoteconfig;

import org.json.JSONObject;

public class ConfigResult {
    public final JSONObject json;

    public ConfigResult(JSONObject json) {
        this.json = json;
    }

    public JSONObject getAsJsonObject() {
        return json;
    }

    public String getAsJsonString() {
        return json.toString();
    }
}
