// Stand-in for Cling (org.fourthline.cling, not served): only the members the app calls.
// Keeps the remote devices found so far (by UDN) and tells the listeners.
package org.fourthline.cling.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.fourthline.cling.model.meta.RemoteDevice;

public class Registry {
    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, RemoteDevice> devices = new LinkedHashMap<>();

    public void addListener(RegistryListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(RegistryListener listener) { listeners.remove(listener); }

    public synchronized Collection<RemoteDevice> getRemoteDevices() { return new ArrayList<>(devices.values()); }

    public void addDevice(RemoteDevice device) {
        boolean added;
        synchronized (this) {
            added = devices.put(device.getIdentity(), device) == null;
        }
        for (RegistryListener l : listeners) {
            if (added) l.remoteDeviceAdded(this, device); else l.remoteDeviceUpdated(this, device);
        }
    }

    public void shutdown() {
        for (RegistryListener l : listeners) l.beforeShutdown(this);
        synchronized (this) { devices.clear(); }
        for (RegistryListener l : listeners) l.afterShutdown();
    }
}
