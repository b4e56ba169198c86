// Stand-in for Connect SDK's com.connectsdk.device.ConnectableDevice (not served here): one
// discovered device (one address) and the services found on it.
package com.connectsdk.device;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.config.ServiceDescription;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    private final String id = UUID.randomUUID().toString();
    private String ipAddress, friendlyName, modelName, manufacturer;
    private ServiceDescription serviceDescription;
    private final List<DeviceService> services = new CopyOnWriteArrayList<>();
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    /** Set on a device that should be listed only through its Roku service. */
    public boolean rokuOnly;

    public ConnectableDevice() {}
    public ConnectableDevice(ServiceDescription d) {
        serviceDescription = d;
        ipAddress = d.getIpAddress();
        friendlyName = d.getFriendlyName();
        modelName = d.getModelName();
        manufacturer = d.getManufacturer();
    }

    public String getId() { return id; }
    public String getIdentifier() { return id; }
    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String v) { ipAddress = v; }
    public String getFriendlyName() { return friendlyName; }
    public void setFriendlyName(String v) { friendlyName = v; }
    public String getName() { return friendlyName; }
    public String getModelName() { return modelName; }
    public void setModelName(String v) { modelName = v; }
    public String getManufacturer() { return manufacturer; }
    public ServiceDescription getServiceDescription() { return serviceDescription; }
    public int getPort() { return serviceDescription == null ? 0 : serviceDescription.getPort(); }

    public List<DeviceService> getServices() { return services; }
    public void addService(DeviceService s) { services.add(s); }

    public void addListener(ConnectableDeviceListener l) { if (!listeners.contains(l)) listeners.add(l); }
    public void removeListener(ConnectableDeviceListener l) { listeners.remove(l); }

    /** Connects every service, tells the listeners, and hands back a finished task (the fork's form). */
    public bolts.Task<Void> connect() {
        for (DeviceService s : services) s.connect();
        for (ConnectableDeviceListener l : listeners) l.onDeviceReady(this);
        return bolts.Task.forResult(null);
    }

    public void disconnect() {
        for (DeviceService s : services) s.disconnect();
        for (ConnectableDeviceListener l : listeners) l.onDeviceDisconnected(this);
    }

    public boolean isConnected() {
        for (DeviceService s : services) if (s.isConnected()) return true;
        return false;
    }
}
