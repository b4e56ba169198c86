package app.devicepicker;

import androidx.annotation.NonNull;
import app.export.Device;

/**
 * Custom device filter that clients can implement to filter out items
 */
public interface DeviceFilter {

    /**
     * Filters out a given item
     * @param device device to be filtered
     * @return true if this device should be displayed, false if it should be filtered
     */
    boolean accept(@NonNull Device device);
}
