package app.devicepicker;

import android.view.View;

/**
 * @hide
 */
public interface DeviceContainer {

    /**
     * Fired on adapter list manipulation regardless of data source change
     * status.
     */
    void onDeviceListChanged();

    /**
     * Request the DeviceContainer that contains this adapter to dismiss
     */
    void dismissDialog();

    /**
     * Get the view on which this container is attached. If the return value is
     * null, the container will not be automatically enabled or disabled
     * 
     * @return The view to be enabled or disabled for the adapter
     */
    View getView();
}
