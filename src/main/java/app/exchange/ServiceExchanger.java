package app.exchange;

import java.util.Collections;
import java.util.List;

import org.apache.thrift.TException;

import app.connect.CymeRenUtil;
import app.connect.ServiceConnector;
import app.connect.WhisperLog;
import app.export.Device;
import app.export.DeviceExplorer;
import app.export.DeviceServices;
import discovery.DeviceManagerApi;
import discovery.DiscoveryStore;
import discovery.Explorer;

/**
 * Swaps service lists with a remote device's device manager service: hands it the local device
 * and services and gets the remote's back (null when the remote can't be reached).
 */
public final class ServiceExchanger {
    public static final String TAG = "ServiceExchanger";

    private ServiceExchanger() {
    }

    /** Over the device manager's usual channel. */
    public static DeviceServices requestServices(Device remote, String serverUuid, DiscoveryStore store,
            DeviceManagerApi manager, Explorer explorer, boolean fullSearch) {
        return exchange(CymeRenUtil.openDeviceManager(remote), remote, explorer, store);
    }

    /** Over the one channel the remote connected on. */
    public static DeviceServices requestServicesOverChannel(Device remote, DeviceManagerApi manager,
            String channel, Explorer explorer, DiscoveryStore store) {
        List<String> channels = Collections.singletonList(channel);
        return exchange(new ServiceConnector<DeviceExplorer.Iface, DeviceExplorer.Client>(remote,
                CymeRenUtil.createDeviceManagerDescriptor(), new DeviceExplorer.Client.ClientFactory(), channels),
                remote, explorer, store);
    }

    public static DeviceServices exchange(ServiceConnector<DeviceExplorer.Iface, DeviceExplorer.Client> connector,
            Device remote, Explorer explorer, DiscoveryStore store) {
        try {
            DeviceExplorer.Iface client = connector.connectDefault();
            DeviceServices local = new DeviceServices(CymeRenUtil.getLocalDevice(false), store.getLocalServices());
            return client.exchangeDeviceServices(local, explorer.getTransportId());
        } catch (TException e) {
            WhisperLog.logWarning(TAG, "Service exchange failed with " + CymeRenUtil.describeDevice(remote), e);
            return null;
        } finally {
            connector.closeConnection();
        }
    }
}
