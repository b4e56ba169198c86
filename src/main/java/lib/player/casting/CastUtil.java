/*
 * Device helpers. One checks whether the discovery manager knows a connected device with the same
 * id. The other checks whether a device has a DLNAService.
 */
package lib.player.casting;

import com.connectsdk.service.DLNAService;
import com.connectsdk.service.DeviceService;

import java.util.Iterator;
import java.util.Map;

import com.connectsdk.device.ConnectableDevice;

public class CastUtil {
    public static final String logTag = "CastUtil";
    public static String castAppId = "CC1AD845";

    /**
     * Devices are matched by id rather than by object identity, so a different instance that
     * carries the same id still counts as connected. A null device throws a NullPointerException
     * on its first dereference.
     */
    public static boolean isDeviceConnected(ConnectableDevice device) {
        new StringBuilder().append("isConnected(ConnectableDevice connectableDevice)").append(device.getName()).append(device.getId());
        // Loops over every device the discovery manager has recorded. It returns false if none is
        // both connected and has an equal id.
        Iterator<Map.Entry<String, ConnectableDevice>> iterator = com.connectsdk.discovery.DiscoveryManager.getInstance().getAllDevices().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ConnectableDevice> next = iterator.next();
            if (next.getValue().isConnected() &&
                    next.getValue().getId().equals(device.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a null device or null service collection, and true on the first service
     * that is a DLNAService.
     */
    public static boolean hasServiceOfType(ConnectableDevice device) {

        if (device != null && device.getServices() != null) {
            for (DeviceService service : device.getServices()) {
                if (service instanceof DLNAService) {
                    return true;
                }
            }
        }
        return false;
    }
}
