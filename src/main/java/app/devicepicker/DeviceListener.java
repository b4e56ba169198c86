package app.devicepicker;

import android.view.View;

import java.util.List;

import app.export.Device;

/**
 * A listener interface that clients can implement to be notified of any
 * events related to the DevicePicker
 */
public interface DeviceListener {

    /**
     * Fired once the selection is complete
     * @param serviceIds for each selected device
     */
    void onSelectionDone(View anchorView, List<Device> device, List<String> serviceIds);

    /**
     * Fired when an item is selected.
     * @param device the selected device
     */
    void onDeviceSelected(View anchorView, Device device, String serviceId);

    /**
     * Fired when an item is deselected. This must be enabled by setting the multiSelect
     * boolean in the picker.
     * @param device the deselected device
     */
    void onDeviceDeselected(View anchorView, Device device, String serviceId);

    /**
     * Fired when the device picker is dismissed without an individual device being selected
     */
    void onPickerCancelled(View anchorView);
    
    
    /**
     * Fired when the device list changes between empty and non-empty.
     * 
     * @param anchorView
     *            the view that is affected
     */
    void onEmptyStateChanged(View anchorView, boolean isEmpty);
}
