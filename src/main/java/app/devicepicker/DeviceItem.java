package app.devicepicker;

import app.export.Device;

/**
 * Wrapper class that overrides equals and hashcode to work properly with
 * {@link ArrayAdapter}
 *
 */
public final class DeviceItem extends Device {

    private Device device;

    public DeviceItem(Device device) {
        super(device);
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    /**
     * Equals and hashcode methods are overridden to work properly
     * with {@link ArrayAdapter}
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof DeviceItem))
            return false;

        DeviceItem other = (DeviceItem) obj;
        return this.device.getUuid().equals(other.getDevice().getUuid());
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the UUID.
        return this.device.getUuid().hashCode();
    }
}
