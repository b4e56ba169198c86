package app.explorer;

import java.util.List;

import org.apache.thrift.TException;

import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.Device;
import app.export.RegistryService;
import discovery.DeviceManagerApi;
import discovery.Explorer;

/**
 * Helpers shared by the explorers.
 */
public final class ExplorerSupport {
    public static final String TAG = "ExplorerSupport";

    private ExplorerSupport() {
    }

    /**
     * Hands every known remote device back to the device manager as lost for this explorer, the
     * way BluetoothExplorer.queryRegistrar does, so nothing stays found through a stopped explorer.
     */
    public static void update(Explorer explorer, RegistryService.Iface registrar, DeviceManagerApi listener) {
        try {
            List<Device> devices = registrar.getKnownDevices(null);
            for (Device d : devices) {
                if (!CymeRenUtil.isLocalDevice(d)) {
                    listener.deviceLost(explorer, d);
                }
            }
        } catch (TException e) {
            WhisperLog.logWarning(TAG, "Exception when reading the known devices for " + explorer.getTransportId(), e);
        }
    }
}
