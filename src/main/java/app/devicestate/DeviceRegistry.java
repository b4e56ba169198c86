package app.devicestate;

import app.whisper.PlatformFeature;

import app.export.Device;

/**
 * This represents the management system for enumerating devices.
 */
public interface DeviceRegistry extends PlatformFeature {
    void addDevice(Device newDevice);

    boolean renameDevice(String newName, Device device);

    boolean isSupported(Device device);

    boolean isExpired(Device device, long expirationTime);
}
