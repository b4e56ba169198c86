// Stand-in for Connect SDK's com.connectsdk.service.DeviceService (not served here): the base of
// every service a discovered device offers. getAPI hands the service itself out for each
// capability interface it implements.
package com.connectsdk.service;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceConfig;
import com.connectsdk.service.config.ServiceDescription;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceService {
    public enum PairingType { NONE, FIRST_SCREEN, PIN_CODE, MIXED }

    protected ServiceDescription serviceDescription;
    protected boolean connected;

    public DeviceService() { this(new ServiceDescription()); }
    public DeviceService(ServiceDescription serviceDescription) { this.serviceDescription = serviceDescription; }

    public ServiceDescription getServiceDescription() { return serviceDescription; }
    public void setServiceDescription(ServiceDescription d) { serviceDescription = d; }

    public ServiceConfig getServiceConfig() { return new ServiceConfig(serviceDescription.getUUID()); }

    public JSONObject toJSONObject() {
        JSONObject o = new JSONObject();
        try {
            o.put("serviceName", getServiceName());
            o.put("description", serviceDescription.toJSONObject());
            o.put("config", getServiceConfig().toJSONObject());
        } catch (JSONException ignored) {
        }
        return o;
    }

    /** The name discovery files this service under (the SDK's service id). */
    public String getServiceName() { return serviceDescription.getServiceId(); }

    /** The service's own name in the SDK's sense; subclasses name themselves. */
    public static String serviceId() { return null; }

    @SuppressWarnings("unchecked")
    public <T> T getAPI(Class<T> api) { return api.isInstance(this) ? (T) this : null; }

    public void connect() { connected = true; }
    public void disconnect() { connected = false; }
    public boolean isConnected() { return connected; }

    protected static <T> void success(ResponseListener<T> l, T value) { if (l != null) l.onSuccess(value); }
    protected static void error(ResponseListener<?> l, String message) {
        if (l != null) l.onError(new ServiceCommandError(0, message, null));
    }
}
