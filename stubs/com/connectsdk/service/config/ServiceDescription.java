// Stand-in for Connect SDK's com.connectsdk.service.config.ServiceDescription (not served here):
// what discovery learned about one service of a device.
package com.connectsdk.service.config;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceDescription {
    private String ipAddress, friendlyName, modelName, manufacturer, description, serviceId, uuid,
            serviceFilter, locationUrl, locationXML;
    private int port;

    public ServiceDescription() {}
    public ServiceDescription(String serviceFilter, String uuid, String ipAddress) {
        this.serviceFilter = serviceFilter; this.uuid = uuid; this.ipAddress = ipAddress;
    }

    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String v) { ipAddress = v; }
    public String getFriendlyName() { return friendlyName; }
    public void setFriendlyName(String v) { friendlyName = v; }
    public String getModelName() { return modelName; }
    public void setModelName(String v) { modelName = v; }
    public String getManufacturer() { return manufacturer; }
    public void setManufacturer(String v) { manufacturer = v; }
    public String getDescription() { return description; }
    public void setDescription(String v) { description = v; }
    public String getServiceId() { return serviceId; }
    public void setServiceId(String v) { serviceId = v; }
    public String getUUID() { return uuid; }
    public void setUUID(String v) { uuid = v; }
    public String getServiceFilter() { return serviceFilter; }
    public void setServiceFilter(String v) { serviceFilter = v; }
    public String getLocationUrl() { return locationUrl; }
    public void setLocationUrl(String v) { locationUrl = v; }
    public String getLocationXML() { return locationXML; }
    public void setLocationXML(String v) { locationXML = v; }
    public int getPort() { return port; }
    public void setPort(int v) { port = v; }

    public JSONObject toJSONObject() {
        JSONObject o = new JSONObject();
        try {
            o.put("ipAddress", ipAddress);
            o.put("friendlyName", friendlyName);
            o.put("modelName", modelName);
            o.put("manufacturer", manufacturer);
            o.put("serviceId", serviceId);
            o.put("uuid", uuid);
            o.put("port", port);
        } catch (JSONException ignored) {
        }
        return o;
    }
}
