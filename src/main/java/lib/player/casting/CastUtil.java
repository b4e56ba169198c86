package lib.player.casting;

import com.connectsdk.service.i0_2;
import com.connectsdk.service.j0_2;

import java.util.Iterator;
import java.util.Map;

import v8.ConnectableDevice;

public class CastUtil {
    public static final String logTag = "CastUtil";
    public static String castAppId = "CC1AD845";

    /**
     * A device counts as connected only if a device in the BitmapLoader registry has the same id
     * and is itself connected; the passed device's own state is not checked.
     */
    public static boolean isDeviceConnected(ConnectableDevice device) {
        // Builds a string that is then discarded, so it has no effect.
        new StringBuilder().append("isConnected(ConnectableDevice connectableDevice)").append(device.getName()).append(device.getId());
        Iterator<Map.Entry<String, ConnectableDevice>> iterator = w8.BitmapLoader.getInstance().getDevices().entrySet().iterator();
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
     * that is an i0_2.
     */
    public static boolean hasServiceOfType(ConnectableDevice device) {

        if (device != null && device.getServices() != null) {
            for (j0_2 service : device.getServices()) {
                if (service instanceof i0_2) {
                    return true;
                }
            }
        }
        return false;
    }
}
