// Stand-in for Connect SDK's com.connectsdk.service.config.ServiceConfig (not served here): the
// settings a service keeps for one device between runs.
package com.connectsdk.service.config;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceConfig {
    private final String serviceUUID;
    private long lastDetection = System.currentTimeMillis();

    public ServiceConfig(String serviceUUID) { this.serviceUUID = serviceUUID; }

    public JSONObject toJSONObject() {
        JSONObject o = new JSONObject();
        try {
            o.put("class", getClass().getSimpleName());
            o.put("UUID", serviceUUID);
            o.put("lastDetection", lastDetection);
        } catch (JSONException ignored) {
        }
        return o;
    }
}
