/*
 * Holds the key strings for an account and a device name.
 */
package settings;

public final class DeviceAccountKeys {
    public static final String ACCOUNT_KEY = "ACCOUNT";
    public static final String DEVICE_NAME_KEY = "DEVICE_NAME";
}
