// Stand-in for Cling (org.fourthline.cling, not served): only the members the app calls.
// A service of a remote device: its type and the absolute URL its SOAP actions are posted to.
package org.fourthline.cling.model.meta;

import java.net.URL;

public class RemoteService {
    private final String serviceType;
    private final URL controlURL;
    private RemoteDevice device;

    public RemoteService(String serviceType, URL controlURL) {
        this.serviceType = serviceType;
        this.controlURL = controlURL;
    }

    public String getServiceTypeUrn() { return serviceType; }

    public URL getControlURL() { return controlURL; }

    public RemoteDevice getDevice() { return device; }

    void setDevice(RemoteDevice device) { this.device = device; }
}
