package app.devicepicker;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.Device;
import app.platform.ConnectionCallback;
import app.platform.PlatformConnector;

/**
 * DevicePicker is a wrapper for a button to open the device picker dialog, and
 * implements the logic to instantiate and show a DevicePickerDialog
 * When the dialog is open, any attempts to open another dialog is ignored.
 * 
 */
public class DevicePicker implements DeviceContainer {

    /*---------------------------------------------
     * Private Fields
     *---------------------------------------------
     */
    static final String TAG = "DevicePicker";
    private final android.content.Context context;
    private final View containerView;
    private final AdapterView.OnItemClickListener itemClickListener;
    private final PopupWindow.OnDismissListener dismissListener;
    private DeviceListener listener;
    private String title, description;
    /**
     * Currently displayed pop up dialog.
     */
    private DevicePickerDialog dialog;

    private View targetView;

    /**
     * Reference to the corresponding adapter, unique per device picker instance
     */
    private final DeviceListArrayAdapter adapter;

    /**
     * List of device sources used for repeat init.
     */
    private final List<DeviceDataSource> dataSources = new ArrayList<DeviceDataSource>();
    private boolean multiSelect = false;
    private List<Device> initialDevices;
    private List<String> serviceIds;
    private View anchorView;

    /*---------------------------------------------
     * Public Methods
     *---------------------------------------------
     */

    /**
     * Default constructor
     * 
     * @param context
     * @param containerView
     *            the view that triggers the device picker popup
     * 
     */
    public DevicePicker(Context context, View containerView) {
        WhisperLog.logDebug(TAG, "DevicePicker");
        this.context = context;
        this.containerView = containerView;
        this.whisperState = STATE_NOT_READY;
        adapter = new DeviceListArrayAdapter(this.context);
        this.adapter.setContainer(this);
        this.itemClickListener = new ItemClickListener();
        this.dismissListener = new DismissListener();
        // Connecting may report success now and call back later; only onConnected moves the state
        // to ready, so the picker stays not ready until then.
        if (!PlatformConnector.connect(context, connectionListener)) {
            this.whisperState = STATE_NOT_READY;
        }

        // Title and description start from the packaged string resources; setTitle and
        // setDescription replace them before the next dialog is shown.
        title = context.getResources().getString(
                ServiceRegistry.getResourceId(context, "string", "title_text"));
        description = context.getResources().getString(
                ServiceRegistry.getResourceId(context, "string", "title_description"));
    }

    /**
     * Sets a filter that will be used to filter out items from the list
     * 
     * @param filter
     */
    public void setCustomFilter(DeviceFilter filter) {
        adapter.setCustomFilter(filter);
    }

    /**
     * Sets the list of devices to indicate the initial selection
     * 
     * @param initialDevices
     */
    public void setInitialDevices(List<Device> initialDevices) {
        this.initialDevices = initialDevices;
    }

    /**
     * Sets a listener for the device picker.
     * 
     * @param listener
     */
    public void setListener(DeviceListener listener) {
        this.listener = listener;
        this.adapter.setListener(listener);
    }

    /**
     * Sets the maximum number of results displayed
     * 
     * @param count
     */
    public void setMaxCount(int count) {
        this.adapter.setMaxCount(count);
    }

    /**
     * Allow multi-selections.
     * 
     * @param multiSelect
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * Sets service ID to be used for filtering devices
     * 
     * @param sids
     */
    public void setServiceIds(List<String> sids) {
        this.serviceIds = sids;
        this.adapter.setServiceIds(sids);
    }

    /**
     * Sets description text for the dialog.
     * 
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets title text for the dialog
     * 
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets allowed service ID to be used for filtering devices
     * 
     * @param allowedServiceIds
     */
    private void setAllowedServiceIds(Set<String> allowedServiceIds) {
        this.adapter.setAllowedServiceIds(allowedServiceIds);
    }

    /**
     * Resets the adapter and updates with the clients values
     */
    private void prepareAdapter() {
        // The listener is detached while devices are cleared and sources re-added, so the client
        // gets no callbacks for this rebuild and is reattached afterwards.
        this.adapter.setListener(null);
        this.adapter.clearDevices();
        this.adapter.setServiceIds(serviceIds);
        // Sources registered through addDataSource are replayed here because clearDevices in the
        // adapter drops them; the helper ignores a source it already holds.
        for (DeviceDataSource ds : dataSources) {
            this.adapter.addDataSource(ds);
        }
        this.adapter.setListener(listener);
        this.adapter.setMultiSelect(multiSelect);
        List<Device> initDevices = this.initialDevices;
        // With no initial selection, the local device becomes the selection and is stored back, so
        // later shows reuse it rather than an empty list.
        if (initDevices == null || initDevices.isEmpty()) {
            this.initialDevices = Arrays.asList(CymeRenUtil.getLocalDevice(false));
        }
        this.adapter.setInitialDevices(this.initialDevices);
    }

    /**
     * If scanning set to true, the local device will be included in the list.
     * 
     * @param scanning
     */
    public void setScanning(boolean scanning) {
        this.adapter.setScanning(scanning);
    }

    /**
     * Closes the connections between the app and Whisper Play service
     */
    public synchronized void tearDown() {
        // The adapter is torn down before disconnecting, so discovery stops even if the disconnect
        // callback never arrives.
        WhisperLog.logDebug(TAG, "tearDown");
        this.adapter.tearDown();
        this.whisperState = STATE_NOT_READY;
        PlatformConnector.disconnect(connectionListener);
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
        this.adapter.setComparator(comparator);
    }

    /**
     *  Sends the current selection to the {@link DeviceListener}
     */
    private void notifyDismiss() {
        // The adapter is detached before the client is told, and the client receives the selection
        // as it stood when the dialog closed.
        WhisperLog.logDebug(TAG, "sendDismissEvent");
        this.adapter.onDetachFromWindow();
        DeviceListener clientListener = this.listener;
        if (clientListener != null) {
            clientListener.onSelectionDone(
                    this.anchorView, this.adapter.getSelection(),
                    this.adapter.getServiceIdSelection());
        }
    }

    /**
     * Clears the existing list of devices from the adapter
     * 
     */
    public void clearDevices() {
        // The picker's own source list is cleared too, otherwise prepareAdapter would add the
        // removed sources back the next time the dialog opens.
        dataSources.clear();
        this.adapter.clearDevices();
    }

    static final int STATE_NOT_READY = 0;
    static final int STATE_READY = 1;
    /**
     * Volatile because the connection callbacks and the UI thread read and write this state.
     */
    volatile int whisperState = STATE_NOT_READY;

    /**
     * A flag that keeps track of the last device count to be used for
     * onEmptyStateChange listener updates
     */
    private int lastCount = 0;

    /**
     * Called once the library is connected. Marks the state as ready and
     * sets up the adapter.
     */
    public void onWhisperPlayReady() {
        WhisperLog.logDebug(TAG, "onWhisperPlayReady");
        whisperState = STATE_READY;
        adapter.setUp();
    }

    /**
     * Called when the library is disconnected from WhisperPlay. Marks the state
     * as not ready and tears down the adapter.
     */
    private void onWhisperPlayDisconnected() {
        WhisperLog.logDebug(TAG, "onWhisperPlayDisconnected");
        whisperState = STATE_NOT_READY;
        adapter.tearDown();
    }

    private final ConnectionCallback connectionListener =
            new ConnectionCallback() {
                @Override
                public void onConnected() {
                    WhisperLog.logDebug(TAG, "onConnected");
                    onWhisperPlayReady();
                }

                @Override
                public void onConnectFailed(int status) {
                    WhisperLog.logDebug(TAG, "onConnectFailed");
                }

                @Override
                public void onDisconnected() {
                    WhisperLog.logDebug(TAG, "onDisconnected");
                    onWhisperPlayDisconnected();
                }

                @Override
                public void onDisconnectFailed(int status) {
                    WhisperLog.logDebug(TAG, "onDisconnectFailed");
                }
            };

    /*---------------------------------------------
     * Inner Classes
     *---------------------------------------------
     */

    /**
     * Inner DismissListener class to handle dismiss event of the
     * dialog.
     */
    private class DismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            WhisperLog.logDebug(TAG, "OnDismissListener.onDismiss");
            notifyDismiss();
        }
    }

    /**
     * Inner ItemClickListener class to handle an item click event of a
     * row in the list dialog.
     */
    private class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            WhisperLog.logDebug(TAG, "onItemClick:" + position + ";" + id);
            adapter.handleOnClick(view);
        }
    }

    /**
     * Setting the anchor also opens the dialog at once; calls while a dialog is showing are
     * ignored.
     */
    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        invokeDeviceDialog();
    }

    public synchronized void onAttachedToWindow() {
        WhisperLog.logDebug(TAG, "onAttachedToWindow");
        // Reconnecting on attach; a failed connect marks the picker not ready, so the adapter is
        // set up again only if a connection is already live.
        if (!PlatformConnector.connect(this.context, this.connectionListener)) {
            this.whisperState = STATE_NOT_READY;
        }
        /* We'll initialize if we have initialized before */
        if (whisperState == STATE_READY) {
            adapter.setUp();
        }
    }

    @Override
    public View getView() {
        return containerView;
    }

    /**
     * Creates and and shows the dialog
     */
    void invokeDeviceDialog() {
        WhisperLog.logDebug(TAG, "invokeDeviceDialog");
        // Checked before and again inside the posted task, because two calls can both pass this
        // test before either task runs on the UI thread.
        if (null != this.dialog && this.dialog.isShowing()) {
            return;
        }
        ServiceRegistry.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != dialog && dialog.isShowing()) {
                    return;
                }
                // The adapter is rebuilt on the UI thread just before showing, so the dialog
                // always reflects the latest service IDs, sources and selection.
                prepareAdapter();
                dialog = DevicePickerDialog.create(context);
                dialog.show(context, anchorView, adapter, itemClickListener,
                        dismissListener, title, description, targetView);
                WhisperLog.logPerf(TAG, "DevicePicker_ShowDialog", "Perf Logging",
                WhisperLog.LogHandler.SpanPhase.END);
            }
        });
    }

    /**
     * @return client supplied listener.
     */
    public DeviceListener getListener() {
        return this.listener;
    }

    /**
     * Determines whether anything is in the list, and enables/disables the
     * view that invokes the device picker accordingly.
     */
    private void updateEnabledState() {
        WhisperLog.logDebug(TAG, "checkAndUpdateState");
        // A null container view means the picker never enables or disables a view.
        if (containerView != null)
            containerView.setEnabled(adapter.getCount() > 0 );
    }

    /**
     * adds a data source to the device picker adapter
     * @param dataSource
     */
    public void addDataSource(DeviceDataSource dataSource) {
        dataSources.add(dataSource);
        adapter.addDataSource(dataSource);
    }

    /* (non-Javadoc)
     * @see app.devicepicker.DeviceContainer#onDeviceListChanged()
     */
    @Override
    public void onDeviceListChanged() {
        updateEnabledState();

        // The old count is captured before reading the new one; for example a change from 0 to 3
        // devices sends onEmptyStateChanged with true, and 3 to 0 sends false.
        final int oldCount = lastCount;
        lastCount = this.adapter.getCount();
        WhisperLog.logDebug(TAG, "onDeviceListChanged, old:" + oldCount + "; new:" + lastCount);

        // Errors from refreshing the dialog or from client code are logged and swallowed so a list
        // change never throws into the adapter.
        try {
            if (null != dialog) {
                dialog.refresh();
            }
            DeviceListener clientListener = this.listener;
            if (clientListener != null) {
                if (oldCount == 0 && lastCount > 0) {
                    clientListener.onEmptyStateChanged(containerView, true);
                } else if (lastCount == 0 && oldCount > 0) {
                    clientListener.onEmptyStateChanged(containerView, false);
                }
            }
        } catch (Throwable t) {
            WhisperLog.logWarning(TAG, "error invoking DeviceListListener event", t);
        }
    }

    /* (non-Javadoc)
     * @see app.devicepicker.DeviceContainer#dismissDialog()
     */
    public void dismissDialog() {
        WhisperLog.logDebug(TAG, "dismissDialog");
        if (null != this.dialog) {
            this.dialog.dismiss();
            // Cleared so the next invokeDeviceDialog builds a new dialog instead of returning
            // early.
            this.dialog = null;
        }
    }
}
