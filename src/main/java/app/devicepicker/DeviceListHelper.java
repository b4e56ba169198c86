package app.devicepicker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.connect.WhisperLog;
import app.export.Device;

/**
 * Class to encapsulate the data source logic of DeviceListArrayAdapter
 */
public class DeviceListHelper implements DataSourceListener {

    private static final String TAG = "DeviceListArrayAdapterHelper";

    private final DeviceListArrayAdapter adapter;
    private DefaultDeviceDataSource defaultSource;
    private final List<DeviceDataSource> dataSources;
    private boolean scanning = false;

    private DeviceFilter customFilter;
    private Set<String> allowedServiceIds;
    private volatile boolean started = false;

    public DeviceListHelper(Context context,
            DeviceListArrayAdapter adapter) {
        this.adapter = adapter;
        this.dataSources = new ArrayList<DeviceDataSource>();
    }

    /*---------------------------------------------
     * Public Methods
     *---------------------------------------------
     */

    /**
     * Tears down the default data source
     */
    public synchronized void tearDown() {
        WhisperLog.logDebug(TAG, "tearDown");
        tearDownDefaultSource();
        this.started = false;
    }

    /**
     * When set to true, the local device will be displayed in the list. This can
     * be passed false in order to not display the local device (default behavior)
     * @param scanning
     */
    public synchronized void setScanning(boolean scanning) {
        // The flag is always stored; setUpDefaultSource applies it when a source is created.
        this.scanning = scanning;
        if (this.defaultSource != null) {
            this.defaultSource.setIncludeLocal(scanning);
        }
    }

    /**
     * Creates the default data source for the given service IDs and
     * listens to it.
     * @param serviceIds
     */
    private synchronized void setUpDefaultSource(List<String> serviceIds) {
        WhisperLog.logDebug(TAG, "setUpDefaultDataSource - set up new defaultDS");
        // Sources come from a shared cache keyed by service IDs, so this helper registers itself
        // as a listener rather than owning the source.
        this.defaultSource = DefaultDeviceDataSourceCache.getDataSource(serviceIds);
        this.defaultSource.addListener(this);
        this.defaultSource.setIncludeLocal(this.scanning);
        this.defaultSource.setAllowedTypes(this.allowedServiceIds);
        // setUp is called on a new source only if the helper has already started; otherwise the
        // later setUp call starts it.
        if (started) {
            this.defaultSource.setUp();
        }
        this.defaultSource.refresh(serviceIds);
    }

    /**
     * Must be called after the library initialization is complete
     */
    public synchronized void setUp() {
        WhisperLog.logDebug(TAG, "setUp");
        // The started flag is kept even without a default source, so a source created later is
        // started immediately.
        if (this.defaultSource != null) {
            this.defaultSource.setUp();
        }
        this.started = true;
    }

    /**
     * Sets allowed service ID to be used for filtering devices
     * 
     * @param allowedServiceIds
     */
    public final synchronized void setAllowedServiceIds(Set<String> allowedServiceIds) {
        WhisperLog.logDebug(TAG, "setUp");
        this.allowedServiceIds = allowedServiceIds;
    }

    /**
     * Set the serviceIds that this adapter will display to user. If called
     * mutiple times, only the latest serviceIds will get the updates
     * 
     * @param serviceIds
     */
    public synchronized void setServiceIds(List<String> serviceIds) {
        WhisperLog.logDebug(TAG, "setServiceIds : " + serviceIds);
        // Matching service IDs reuse the current source and only ask it to refresh, which avoids
        // removing it from the cache and rebuilding it.
        if (this.defaultSource != null && this.defaultSource.matchesFilter(serviceIds)) {
            // same filter, reuse the existing source
            WhisperLog.logDebug(TAG, "setServiceIds - reusing same defaultDS as sids are the same");
            this.defaultSource.requestRefresh();
            return;
        }

        // The old source is detached and removed from the cache first, so it sends no further
        // events into this adapter.
        tearDownDefaultSource();
        setUpDefaultSource(serviceIds);
    }

    /**
     * Set the device filter to exclude certain devices from the device list
     * @param filter
     */
    public void setCustomFilter(DeviceFilter filter) {
        WhisperLog.logDebug(TAG, "setCustomFilter");
        this.customFilter = filter;
    }

    /**
     * Clears all existing dataSources and devices
     */
    public void clearDevices() {
        dataSources.clear();
        // Goes through the adapter's clear, which also drops the current selection.
        adapter.clear();
    }

    /**
     * Must be called when target window is lost.
     */
    public void onDetach() {
        WhisperLog.logDebug(TAG, "onDetach");
    }

    /**
     * Resolves service ID for a specific device uuid and the current 
     * service ID
     */
    public synchronized String resolveServiceId(String uuid) {
        // might be null
        return this.defaultSource != null ? this.defaultSource.getExplorerFor(uuid) : null;
    }

    /**
     * Adds a data source to the adapter list
     * @param dataSource the data source to observe for devices. A data source that was already added is ignored.
     */
    public void addDataSource(DeviceDataSource dataSource) {
        WhisperLog.logDebug(TAG, "addDataSource");
        // Only the first add of a source registers the listener and copies its current devices;
        // repeated adds would otherwise duplicate events.
        if (!dataSources.contains(dataSource)) {
            dataSource.addListener(this);
            dataSources.add(dataSource);
            filterAndAddToAdapter(dataSource.getDevices());
        }
    }

    @Override
    public void onDeviceAdded(DeviceDataSource dataSource, final Device device) {
        WhisperLog.logDebug(TAG, "deviceAdded");
        final List<Device> newDevice = new ArrayList<Device>();
        newDevice.add(device);
        filterAndAddToAdapter(newDevice);
    }

    /**
     * Adds the devices to the adapter if they pass the filters
     * @param currentDevices
     */
    private void filterAndAddToAdapter(final List<Device> currentDevices) {
        WhisperLog.logDebug(TAG, "filterAndAddToAdapter - received device count:" + currentDevices.size());

        // The adapter is changed only on the UI thread, since data sources can report from other
        // threads.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    WhisperLog.logPerf(TAG, "DevicePicker_CustomFilter", "Perf Logging", WhisperLog.LogHandler.SpanPhase.START);

                    for (Device device : currentDevices) {
                        if (shouldAdd(device)) {
                            adapter.addDevice(device);
                        }
                    }

                    WhisperLog.logPerf(TAG, "DevicePicker_CustomFilter", "Perf Logging", WhisperLog.LogHandler.SpanPhase.END);
                    // Sorting and a single notify run once after the whole batch, not for each
                    // device.
                    adapter.sortDevices();
                    adapter.notifyDataSetChanged();
                    WhisperLog.logPerf(TAG, "DevicePicker_AddToDialog", "Perf Logging", WhisperLog.LogHandler.SpanPhase.END);
                }

                private boolean shouldAdd(Device device) {
                    // A device whose UUID is already listed is skipped, so overlapping sources and
                    // repeated updates never create duplicate rows; the custom filter is asked
                    // only about new devices.
                    return adapter.findDevicePosition(device) < 0
                            && (customFilter == null || customFilter.accept(device));
                }
            });
    }

    @Override
    public void onDeviceRemoved(DeviceDataSource dataSource, final Device device) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                WhisperLog.logDebug(TAG, "deviceRemoved");
                // Removing also deselects the device, so a vanished device is not reported in the
                // selection.
                adapter.removeDevice(device);
                adapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    public void onDataSourceUpdated(DeviceDataSource dataSource) {
        WhisperLog.logDebug(TAG, "update");
        filterAndAddToAdapter(dataSource.getDevices());
    }

    synchronized private void tearDownDefaultSource() {
        WhisperLog.logDebug(TAG, "tearDownDefaultDataSource - clean up old defaultDS");
        if (this.defaultSource != null) {
            // The listener is removed before the source leaves the cache, so no events arrive once
            // the reference is cleared.
            this.defaultSource.removeListener(this);
            DefaultDeviceDataSourceCache.removeDataSource(this.defaultSource);
            this.defaultSource = null;
        }
    }
}
