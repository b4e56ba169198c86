// Stand-in for (the fork of) Connect SDK's com.connectsdk.discovery.DiscoveryManager (not served
// here): keeps the registered service/provider pairs, runs the providers, files each service they
// report under a device (one per address) and tells the listeners. networkStates carries the
// Wi-Fi/network state changes the app watches.
package com.connectsdk.discovery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.config.ServiceDescription;
import io.reactivex.rxjava3.processors.BehaviorProcessor;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {
    private static DiscoveryManager instance;
    private static Context context;
    public static final BehaviorProcessor<NetworkInfo.State> networkStates = BehaviorProcessor.create();

    private final Map<Class<? extends DeviceService>, Class<? extends DiscoveryProvider>> services = new LinkedHashMap<>();
    private final Map<Class<? extends DiscoveryProvider>, DiscoveryProvider> providers = new LinkedHashMap<>();
    private final Map<String, ConnectableDevice> devices = new ConcurrentHashMap<>();
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private boolean running;

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) instance = new DiscoveryManager();
        return instance;
    }

    public static DiscoveryManager instance() { return getInstance(); }

    public static void setContext(Context c) {
        if (c == null || context != null) return;
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        context.registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context ctx, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                networkStates.onNext(info == null ? NetworkInfo.State.DISCONNECTED : info.getState());
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static Context getContext() { return context; }

    public synchronized void registerService(Class<? extends DeviceService> serviceClass, Class<? extends DiscoveryProvider> providerClass) {
        if (serviceClass == null || providerClass == null) return;
        services.put(serviceClass, providerClass);
        DiscoveryProvider provider = providers.get(providerClass);
        if (provider == null) {
            try {
                provider = providerClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            providers.put(providerClass, provider);
            if (running) provider.start();
        }
        provider.addServiceFilter(serviceClass);
    }

    public synchronized void unregisterService(Class<? extends DeviceService> serviceClass, Class<? extends DiscoveryProvider> providerClass) {
        if (services.remove(serviceClass) == null) return;
        DiscoveryProvider provider = providers.get(providerClass);
        if (provider != null) provider.removeServiceFilter(serviceClass);
    }

    public List<Class<? extends DeviceService>> getRegisteredServices() {
        return new java.util.ArrayList<>(services.keySet());
    }

    public void addListener(DiscoveryManagerListener l) { if (!listeners.contains(l)) listeners.add(l); }
    public void removeListener(DiscoveryManagerListener l) { listeners.remove(l); }

    public synchronized void startDiscovery() {
        if (running) return;
        running = true;
        for (DiscoveryProvider p : providers.values()) p.start();
    }

    public synchronized void stopDiscovery() {
        if (!running) return;
        running = false;
        for (DiscoveryProvider p : providers.values()) p.stop();
    }

    public Map<String, ConnectableDevice> getAllDevices() { return devices; }

    /**
     * Called by a provider for each service it finds: the service of the given class is created
     * from the description and filed under the device at that address.
     */
    public void onServiceFound(Class<? extends DeviceService> serviceClass, ServiceDescription description) {
        if (!services.containsKey(serviceClass)) return;
        String ip = description.getIpAddress();
        boolean added = false;
        ConnectableDevice device;
        synchronized (devices) {
            device = devices.get(ip);
            if (device == null) {
                device = new ConnectableDevice(description);
                devices.put(ip, device);
                added = true;
            }
            for (DeviceService s : device.getServices()) {
                if (s.getClass() == serviceClass) return;
            }
            try {
                device.addService(serviceClass.getConstructor(ServiceDescription.class).newInstance(description));
            } catch (Exception e) {
                return;
            }
        }
        for (DiscoveryManagerListener l : listeners) {
            if (added) l.onDeviceAdded(this, device);
            else l.onDeviceUpdated(this, device);
        }
    }
}
