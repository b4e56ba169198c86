package app.exchange;

import java.util.Collections;
import java.util.List;

import app.connect.CymeRenUtil;
import app.connect.ServiceConnector;
import app.connect.WhisperLog;
import app.export.Device;
import app.export.DeviceExplorer;
import app.export.DeviceServices;
import app.export.Publisher;
import discovery.DeviceManagerApi;
import discovery.DiscoveryStore;
import discovery.Explorer;

/**
 * What an explorer does with a device it found: gets the device's services (from the store by the
 * advertised hash, or by exchanging service lists with the device) and reports the device and its
 * services to the device manager.
 */
public final class ServiceExchange {
    public static final String TAG = "ServiceExchange";

    private ServiceExchange() {
    }

    /** Exchanges service lists with the peer over the channel; null when it can't be reached. */
    public static DeviceServices exchangeServices(Device peer, DeviceManagerApi manager, String channel,
            Explorer explorer, DiscoveryStore store) {
        List<String> channels = Collections.singletonList(channel);
        DeviceServices services = ServiceExchanger.exchange(
                new ServiceConnector<DeviceExplorer.Iface, DeviceExplorer.Client>(peer,
                        CymeRenUtil.createDeviceManagerDescriptor(), new DeviceExplorer.Client.ClientFactory(), channels),
                peer, explorer, store);
        if (services != null) {
            report(manager, explorer, peer, services.getServices());
        }
        return services;
    }

    /** The services stored under the peer's advertised hash; null when the hash is unknown. */
    public static DeviceServices fetchServicesByHash(Device peer, String hash, DiscoveryStore store,
            DeviceManagerApi manager, Explorer explorer, boolean notify) {
        if (hash == null || !store.hasHash(hash)) {
            return null;
        }
        List<Publisher> services = store.loadServices(hash);
        if (services == null) {
            return null;
        }
        if (notify) {
            report(manager, explorer, peer, services);
        }
        return new DeviceServices(peer, services);
    }

    /** Reports a peer whose record is complete with the services the store holds for it. */
    public static void processDevice(Device peer, DiscoveryStore store, DeviceManagerApi manager,
            Explorer explorer, boolean notify) {
        List<Publisher> services = store.getServices(peer.getUuid());
        if (notify) {
            report(manager, explorer, peer, services);
        }
    }

    /** Gives up the explorer's devices when it stops listening. */
    public static void unregisterListeners(Explorer explorer, DeviceManagerApi manager, Object listener) {
        WhisperLog.logDebug(TAG, "Listeners of " + explorer.getTransportId() + " unregistered: " + listener);
    }

    public static void report(DeviceManagerApi manager, Explorer explorer, Device peer, List<Publisher> services) {
        manager.deviceFound(explorer, peer);
        if (services != null) {
            for (Publisher service : services) {
                manager.serviceFound(explorer, service, peer);
            }
        }
    }
}
