package app.devicepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.Device;

/**
 * Adapter that is used to populate the DevicePicker list.
 * 
 * 
 */
public class DeviceListArrayAdapter extends ArrayAdapter<DeviceItem> {

    static final String TAG = "DeviceListArrayAdapter";

    /**
     * Default resource id
     */
    private static int layoutRes;

    /**
     * Boolean flag to indicate whether multiple selections are allowed
     */
    private boolean multiSelect = false;

    /**
     * List of the selected items. In most cases, there will be only one selection
     * However, the multi selection mode, might display multiple items as selected.
     */
    private final List<DeviceItem> selectedItems;

    /**
     * Click listener for the radio text rows
     */
    private final RowClickListener clickListener = new RowClickListener();

    private final Context context;

    private DeviceListener listener;
    private final DeviceListHelper helper;

    private DeviceContainer container = null;

    /**
     * The maximum number of devices to be displayed
     */
    private int maxCount = 0;
    private Comparator<Device> comparator;

    /*---------------------------------------------
     * Public Methods
     *---------------------------------------------
     */

    /**
     * Constructor that picks a layout based on the context
     * 
     * @param context
     *            android context
     */
    public DeviceListArrayAdapter(Context context) {
        // The layout is picked before the super call because ArrayAdapter needs the resource ID at
        // construction.
        super(context, DeviceListArrayAdapter.chooseLayout(context));
        this.context = context;
        this.selectedItems = new ArrayList<DeviceItem>();
        this.helper = new DeviceListHelper(context, this);
    }

    private static int chooseLayout(Context context) {
        int layoutId = ServiceRegistry.isPopupLayout(context) ?
                ServiceRegistry.getResourceId(context, "layout", "devicepicker_popup_row") :
                    ServiceRegistry.getResourceId(context, "layout", "devicepicker_row");
        layoutRes = layoutId;
        return layoutId;
    }
    /**
     * Set the maximum number of devices displayed in the list.
     * 
     * @param count max count
     */
    public void setMaxCount(int count) {
        this.maxCount = count;
    }

    /**
     * Allow multi-selections.
     * @param multi
     */
    public void setMultiSelect(boolean multi) {
        WhisperLog.logDebug(TAG, "setMultiSelect");
        this.multiSelect = multi;
    }

    /**
     * Adds a device to list of selected items
     * @param device
     * @param selected 
     */
    public void setSelected(Device device, boolean selected) {
        WhisperLog.logDebug(TAG, "setSelected:" + CymeRenUtil.describeDeviceLegacy(device) + ";" + selected);
        // A new wrapper is enough for lookups because items compare by UUID alone.
        DeviceItem item = new DeviceItem(device);
        if (selected) {
            // Checked first so that selecting a device twice keeps a single entry.
            if (!isSelected(item)) {
                selectedItems.add(item);
            }
        } else {
            selectedItems.remove(item);
        }
    }

    /**
     * Set the service IDs that are displayed in the list of results.
     * 
     * @param serviceIds set of service IDs
     */
    public void setServiceIds(List<String> serviceIds) {
        WhisperLog.logDebug(TAG, "setServiceIds");
        this.helper.setServiceIds(serviceIds);
    }

    /**
     * Allowed type list for the adapter
     * @param allowedServiceIds
     */
    public void setAllowedServiceIds(Set<String> allowedServiceIds) {
        this.helper.setAllowedServiceIds(allowedServiceIds);
    }

    /**
     * Sets up the device discovery of the helper
     */
    public void setUp() {
        WhisperLog.logDebug(TAG, "setUp");
        this.helper.setUp();
    }

    /**
     * When set to true, the local device will be displayed in the list. This can
     * be passed false in order to not display the local device (default behavior)
     * @param scanning
     */
    public void setScanning(boolean scanning) {
        this.helper.setScanning(scanning);

    }

    /**
     * Set the comparator to sort the data set
     * 
     * @param comparator A custom comparator based on which the dataset
     * should be sorted. The existence of the comparator ensures sorting always
     * happens as the data is added to the dataset. If set to null, sorting is
     * skipped.
     */
    public void setComparator(Comparator<Device> comparator) {
        WhisperLog.logDebug(TAG, "setComparator");
        this.comparator = comparator;
    }

    /**
     * Sorts the data with the comparator if present
     */
    public void sortDevices() {
        WhisperLog.logPerf(TAG, "DevicePicker_Sort", "Perf Logging", WhisperLog.LogHandler.SpanPhase.START);
        if (comparator != null) {
            this.sort(comparator);
        }
        WhisperLog.logPerf(TAG, "DevicePicker_Sort", "Perf Logging", WhisperLog.LogHandler.SpanPhase.END);
    }

    /**
     * Must be called when target window is lost. Destroys
     * any resources.
     */
    public void tearDown() {
        WhisperLog.logDebug(TAG, "tearDown");
        this.helper.tearDown();
    }

    /**
     * Toggles the selection flag for a given item
     * @param item
     */
    private void toggleSelection(DeviceItem item) {
        if (isSelected(item)) {
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }
    }

    /**
     * Set the internal listener for the popup
     * @param listener
     */
    public void setListener(DeviceListener listener) {
        WhisperLog.logDebug(TAG, "setListener");
        this.listener = listener;
    }

    /**
     * Sets the list of devices to indicate the initial selection
     * @param initialDevices
     */
    public void setInitialDevices(List<Device> initialDevices) {
        WhisperLog.logDebug(TAG, "setInitialDevices");
        // Null means no change; the existing selection is kept and devices are only added to it.
        if (initialDevices == null)
            return;

        for (Device device : initialDevices) {
            setSelected(device, true);
        }

        notifyDataSetChanged();
    }

    /**
     * Sets a custom filter for this adapter to filter out certain devices
     * @param filter custom filter to remove unwanted devices
     */
    public void setCustomFilter(DeviceFilter filter) {
        WhisperLog.logDebug(TAG, "setCustomFilter");
        this.helper.setCustomFilter(filter);

    }

    /**
     * Must be called when target window is lost.
     */
    public void onDetachFromWindow() {
        WhisperLog.logDebug(TAG, "onDetachFromWindow");
        this.helper.onDetach();
    }

    /**
     * Determines whether an item is already selected
     * @param item
     */
    private boolean isSelected(DeviceItem item) {
        return selectedItems.contains(item);
    }

    /**
     * Determines whether the host layout should handle the radiobutton manually
     * based on the existence of a radio button.
     * 
     * @return true if the layout has radio button
     */
    private boolean hasRadioButton() {
        LayoutInflater inflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a throwaway row on every call just to test for a radio button, so each getView
        // pays for an extra inflation.
        View tempView = inflater.inflate(layoutRes, null);
        RadioButton radio = (RadioButton) tempView.findViewById(
                ServiceRegistry.getResourceId(context, "id", "radioBtn"));
        return radio == null ? false : true;
    }

    /**
     * Fires the listener when an item is selected and dismisses the dialog if needed
     * @param item
     */
    private void onItemSelected(DeviceItem item) {
        View containerView = (container == null) ? null : container.getView();
        if (!multiSelect) {
            // In single select mode the previous choice is dropped so exactly one device stays
            // selected.
            clearSelection();
            setSelected(item.getDevice(), true);

            if (listener != null) {
                String uuid = item.getDevice().getUuid();
                try {
                    // The client is given the registry's current Device for the UUID when one
                    // exists, falling back to the stored copy.
                    listener.onDeviceSelected(containerView, toDevice(item), helper.resolveServiceId(uuid));
                } catch (Exception e) {
                    WhisperLog.logWarning(TAG, "error invoking DeviceListListener event", e);
                }
            }

            if (container != null) {
                // Dismissal is posted to the UI thread so it runs after the click handling that
                // triggered it has returned.
                ServiceRegistry.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            container.dismissDialog();
                        }
                    });
            }
        } else {
            toggleSelection(item);
            // Read after the toggle, so true means this click selected the item and false means it
            // deselected it.
            boolean itemWasSelected = isSelected(item);

            if (listener != null) {
                String uuid = item.getDevice().getUuid();
                try {
                    if (itemWasSelected) {
                        listener.onDeviceSelected(containerView, toDevice(item), helper.resolveServiceId(uuid));
                    } else {
                        listener.onDeviceDeselected(containerView, toDevice(item), helper.resolveServiceId(uuid));
                    }
                } catch (Exception e) {
                    WhisperLog.logWarning(TAG, "error invoking DeviceListListener event", e);
                }
            }
        }
        // Always notifies so rows redraw their checked state, which also lets the container update
        // its empty state.
        notifyDataSetChanged();

    }

    /**
     * Handler method for when an item is clicked. Raises the onDeviceSelected/Deselected events
     * @param view
     */
    public void handleOnClick(View view) {
        WhisperLog.logDebug(TAG, "handleOnClick");
        // Clicks are only valid once a container is attached, because selection results and
        // dismissal go through it.
        if (this.container == null) {
            throw new NullPointerException("DeviceListContainer is null");
        }

        // Text rows keep the item on the title view and radio rows keep it on the radio button;
        // the holder says which kind of row was clicked.
        DeviceItem selectedItem = ((RowHolder)view.getTag()).titleView != null ?
                (DeviceItem)((RowHolder)view.getTag()).titleView.getTag() :
                    (DeviceItem)((RowHolder)view.getTag()).radioButton.getTag();

                onItemSelected(selectedItem);
    }

    /**
     * @return service id for selected items
     */
    public List<String> getServiceIdSelection() {
        WhisperLog.logDebug(TAG, "getServiceIdSelection");
        List<String> serviceIds = new ArrayList<String>();
        for (DeviceItem device : selectedItems) {
            // Service IDs are resolved at call time, one per selected item in selection order, and
            // an entry may be null when no default source knows the device.
            serviceIds.add(helper.resolveServiceId(device.getDevice().getUuid()));
        }
        return serviceIds;
    }

    @Override
    public void notifyDataSetChanged() {
        WhisperLog.logDebug(TAG, "notifyDataSetChanged");
        super.notifyDataSetChanged();
        // Every data change is forwarded so the picker can refresh the dialog and enable or
        // disable its view.
        if (container != null) {
            container.onDeviceListChanged();
        }
    }

    /**
     * @return the current selection
     */
    public List<Device> getSelection() {
        WhisperLog.logDebug(TAG, "getSelection");
        List<Device> devices = new ArrayList<Device>();
        for (DeviceItem item : selectedItems) {
            devices.add(toDevice(item));
        }
        return devices;
    }

    /**
     * Clears the selection and calls the super clear method
     */
    @Override
    public void clear() {
        WhisperLog.logDebug(TAG, "clear");
        // The selection is dropped together with the rows so no selected item is left without a
        // row.
        this.clearSelection();
        super.clear();
    }

    public void setContainer(DeviceContainer container) {
        WhisperLog.logDebug(TAG, "setContainer");
        this.container = container;
    }

    /**
     * Clears the selections
     */
    private void clearSelection() {
        selectedItems.clear();
    }

    /**
     * Clears all existing dataSources and devices
     */
    public void clearDevices() {
        helper.clearDevices();
    }

    /**
     * Returns the current count of items, limited to the maximum count if set
     * 
     * @return
     */
    @Override
    public int getCount() {
        int count = super.getCount();
        // Zero or a negative value means no limit; for example with maxCount 5 and 8 items, 5 rows
        // are shown, while items beyond that stay in the backing list.
        if (maxCount > 0 && count > maxCount) {
            count = maxCount;
        }
        return count;
    }

    /**
     *  {@inheritDoc} 
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        // The radio layout is used only when the platform supports it and the current layout
        // actually has the button.
        if (ServiceRegistry.supportsRadioButtons() && hasRadioButton()) {
            return bindRadioRow(position, convertView, parent);
        } else {
            return bindTextRow(position, convertView, parent);
        }
    }

    /**
     * Wrapper function to remove a device
     * @param device
     */
    public void removeDevice(Device device) {
        WhisperLog.logDebug(TAG, "remove device:" + CymeRenUtil.describeDeviceLegacy(device));
        // deselect the item
        setSelected(device, false);
        // Rest of the work will be done by the super's
        // remove method
        super.remove(new DeviceItem(device));
    }

    /**
     * Handles clicks on the radio button rows
     */
    private class RowClickListener implements View.OnClickListener {
        public void onClick(View view) {
            WhisperLog.logDebug(TAG, "ClickListener:onClick:" + view);

            DeviceItem item = (DeviceItem)view.getTag();
            onItemSelected(item);
        }
    }

    /**
     * inner class for the various cells
     */
    private static class RowHolder {
        RadioButton radioButton;
        TextView titleView;
        TextView subtitleView;
        ImageView checkMark;
    }

    /**
     * Inflates a radio button row
     * @param position the position of the item
     * @param row the row view
     * @param parent the parent group
     * @return updated view for the row
     */
    private View bindRadioRow(int position, View row, ViewGroup parent) {
        DeviceItem item = getItem(position);
        RowHolder holder;

        // Re-use recycled view
        if (row == null) {
            LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutRes, null);

            // Cache view fields into the holder
            holder = new RowHolder();
            holder.radioButton = (RadioButton) row.findViewById(
                    ServiceRegistry.getResourceId(context, "id", "radioBtn"));
            row.setTag(holder);
        }
        // Re-use existing row view
        else {
            holder = (RowHolder) row.getTag();
        }

        // Assign values to the row view
        if (holder.radioButton != null) {
            // The item is tagged on the button because recycled rows show different items and the
            // click listener reads the tag.
            holder.radioButton.setTag(item);
            holder.radioButton.setText(item.getDevice().getName());
            holder.radioButton.setChecked(isSelected(item));
            holder.radioButton.setOnClickListener(clickListener);
        }

        return row;
    }

    /**
     * @param device the device
     * @return position of the device if found, -1 otherwise
     */
    public int findDevicePosition(Device device) {
        // Lookup matches by UUID; a result below zero means the device is not listed yet.
        return super.getPosition(new DeviceItem(device));
    }

    public String getServiceIdAt(int position) {
        DeviceItem item = getItem(position);
        return item == null ? null : helper.resolveServiceId(item.getDevice().getUuid());
    }
    
    private Device toDevice(DeviceItem item) {
        Device d = CymeRenUtil.lookupDeviceByUuid(item.getDevice().getUuid());
        return d == null ? item.getDevice() : d;
    }

    /**
     * Inflates a regular text row
     * @param position
     * @param row
     * @param parent
     * @return inflated view
     */
    private View bindTextRow(int position, View row, ViewGroup parent) {
        DeviceItem item = getItem(position);
        RowHolder holder;


        // Re-use recycled view
        if (row == null) {
            LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutRes, null);

            // Cache view fields into the holder
            holder = new RowHolder();
            holder.titleView = (TextView) row.findViewById(android.R.id.text1);
            holder.subtitleView = (TextView) row.findViewById(android.R.id.text2);
            holder.checkMark = (ImageView) row.findViewById(android.R.id.checkbox);

            holder.titleView.setTag(item);
            row.setTag(holder);
        } else {
            // Re-use existing row view
            holder = (RowHolder) row.getTag();
            // The tag is reset on reused rows so clicks report the item now shown, not the one the
            // row last held.
            holder.titleView.setTag(item);
        }

        // Assign values to the row view
        holder.titleView.setText(item.getDevice().getName());
        if (holder.subtitleView != null) {
            // The subtitle is always hidden; only the device name is shown.
            holder.subtitleView.setVisibility(View.GONE);
        }
        if (holder.checkMark != null) {
            holder.checkMark.setImageResource(
                    ServiceRegistry.getResourceId(context, "drawable",
                            "btn_check_buttonless_off_amazon_dark"));
            // INVISIBLE rather than GONE keeps the check mark's space, so titles line up whether
            // or not a row is selected.
            if (isSelected(item)) {
                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.checkMark.setVisibility(View.INVISIBLE);
            }
        }

        return row;
    }

    /**
     * adds a data source to the device picker adapter
     * @param dataSource
     */
    public void addDataSource(DeviceDataSource dataSource) {
        WhisperLog.logDebug(TAG, "addDataSource");
        this.helper.addDataSource(dataSource);
    }

    /**
     * Add a list of devices to the backing collection.
     * Changes are not notified. Call {@link DeviceListArrayAdapter#notifyDataSetChanged()} when done.
     *
     * @param devices The Devices to add at the end of the backing collection.
     */
    public void addDevices(List<Device> devices) {
        for (Device device: devices) {
            addDevice(device);
        }
    }
    
    /**
     * Adds a  device to backing array
     * @param device
     */
    public void addDevice(Device device) {
        // Appends without deduplication or notification; callers check the position first and then
        // call notifyDataSetChanged.
        super.add(new DeviceItem(device));
    }
}
