package app.fetch;

import org.apache.thrift.TException;

import app.connect.CymeRenUtil;
import app.connect.ServiceConnector;
import app.connect.WhisperLog;
import app.export.Device;
import app.export.DeviceExplorer;
import app.export.DeviceServices;
import discovery.Explorer;

/**
 * Gets a remote device's services from its device manager service.
 */
public final class ServiceFetcher {
    public static final String TAG = "ServiceFetcher";

    private ServiceFetcher() {
    }

    /**
     * Asks the device manager on the remote device, over the given channel, for its device and
     * services; null when it can't be reached.
     */
    public static DeviceServices fetchServices(String channel, Device remote, Explorer explorer) {
        ServiceConnector<DeviceExplorer.Iface, DeviceExplorer.Client> conn =
                new ServiceConnector<DeviceExplorer.Iface, DeviceExplorer.Client>(remote,
                        CymeRenUtil.createDeviceManagerDescriptor(), new DeviceExplorer.Client.ClientFactory());
        try {
            return conn.connectWithProtocol(channel).getDeviceServices();
        } catch (TException e) {
            WhisperLog.logWarning(TAG, "Fetching services failed for " + explorer.getTransportId()
                    + " with " + CymeRenUtil.describeDeviceWithRoutes(remote), e);
            return null;
        } finally {
            conn.closeConnection();
        }
    }
}
