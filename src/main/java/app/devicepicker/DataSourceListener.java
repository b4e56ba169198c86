package app.devicepicker;

import app.export.Device;

/**
 * A listener interface that clients can implement to be notified of any event
 * changes related to the DeviceDataSource
 * 
 */
public interface DataSourceListener {

    /**
     * Fired whenever a device is added
     */
    public void onDeviceAdded(DeviceDataSource dataSource, Device device);

    /**
     * Fired whenever a device is removed
     */
    public void onDeviceRemoved(DeviceDataSource dataSource, Device device);

    /**
     * Fired whenever the entire device list is updated
     */
    public void onDataSourceUpdated(DeviceDataSource dataSource);

}
