/*
 * Contract for a cached device list whose changes are pushed to registered listeners.
 */
package app.devicepicker;

import java.util.List;

import app.export.Device;

public interface DeviceDataSource {

    /**
     * Returns cached device list.
     */
    List<Device> getDevices();

    void notifyListeners();

    void addListener(DataSourceListener listener);
}
