package naming;

import android.os.Build;

/**
 * Names a device gets before its user names it.
 */
public final class DeviceNames {
    private DeviceNames() {
    }

    /** The model name, or the device type when the model is unknown. */
    public static String defaultName(String deviceType) {
        return Build.MODEL == null || Build.MODEL.isEmpty() ? deviceType : Build.MODEL;
    }
}
