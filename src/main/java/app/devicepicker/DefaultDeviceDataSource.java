/*
 * Keeps a map of device UUIDs that the registrar reports for a set of service IDs. Only devices
 * with at least one allowed transport that has a secure channel are kept, and listeners are told
 * of changes. setUp, posted to the main thread, starts a callback server built around a
 * RegistrarCallback given this instance, and runs a full fill if one is pending; tearDown detaches
 * and stops that server. serviceAdded and serviceRemoved update the map one device at a time. A
 * full fill queries the registrar, swaps the map contents under the instance lock, then notifies
 * listeners and registers the resolved devices.
 */
package app.devicepicker;

import app.whisper.PlatformManager;
import app.transport.DeviceManager;
import app.server.CallbackListener;
import app.server.WhisperServer;
import app.connect.ServiceConnector;
import app.connect.StringUtils;
import app.connect.Errors;
import app.connect.ThreadUtils;
import app.connect.TransportIo;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.Device;
import app.export.Publisher;
import app.export.RegistryService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.thrift.TException;

/**
 * Device list backed by the registrar, filtered by service IDs and allowed transports.
 */
public class DefaultDeviceDataSource implements DeviceDataSource {
    public static final String TAG = "DefaultDeviceDataSource";

    // nonnull after creation
    public final List<DataSourceListener> listeners;

    // nonnull after creation
    public final Map<String, String> devices;
    // nonnull after creation
    public final Set<String> allowedTypes;

    public static final String EMPTY = "";

    /**
     * Service IDs this source serves; null or empty means every service. Its copy is the key
     * DefaultDeviceDataSourceCache files this instance under.
     */
    public final List<String> filter;

    /**
     * Built lazily by startRegistrar and kept after stopRegistrar, so a later setUp reuses it.
     */
    public WhisperServer registrar;

    // true between setUp and tearDown
    public volatile boolean ready;

    // null until the registrar is started
    public RegistrarCallback callback;
    /**
     * When set, fillDeviceList adds the local device UUID even if the registrar query did not
     * return it.
     */
    public boolean includeLocal;

    /**
     * Set by the constructor and by requestRefresh while not ready, so the next setUp performs one
     * full fill; cleared once that fill is posted, and by tearDown.
     */
    public volatile boolean fillPending;

    @Override
    public void notifyListeners() {
        for(DataSourceListener listener : this.listeners){
            listener.onDataSourceUpdated(this);
        }
    }

    @Override
    public void addListener(DataSourceListener listener){
        if( ! listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeListener(DataSourceListener listener){
        listeners.remove(listener);
    }

    public DefaultDeviceDataSource(List<String> filter) {

        this.filter = filter;

        listeners = new CopyOnWriteArrayList<DataSourceListener>();
        devices = new ConcurrentHashMap<String, String>();
        allowedTypes = new HashSet<String>();

        addDefaultTypes();

        ready = false;
        // A fresh instance has never been filled, so its first setUp fills it.
        fillPending = true;
    }

    @Deprecated
    public DefaultDeviceDataSource() {
        super();
        // Instances are made by the cache with a filter; this constructor always throws.
        throw new UnsupportedOperationException("Please use DefaultDeviceDataSourceCache.getDataSource to get DefaultDeviceDataSource instance.");
    }

    /**
     * Fills the device list now if ready, otherwise marks a fill as pending for setUp.
     */
    public synchronized void requestRefresh() {
        // Once set up, fill at once; otherwise leave it to setUp, which checks fillPending.
        if (this.ready) {
            this.fillDevicesAsync();
        } else {
            this.fillPending = true;
        }
    }

    @Deprecated
    public void refresh( List<String> filter ) {
        requestRefresh();
    }

    public final synchronized void setAllowedTypes(Set<String> aTypes) {
        allowedTypes.clear();
        // Null restores the inet and cloud defaults; an empty set would make hasAllowedService
        // reject every device.
        if (aTypes == null) {
            addDefaultTypes();
        } else {
            allowedTypes.addAll(aTypes);
        }
    }

    public void setUp() {
        ThreadUtils.executeOnMainThread("DefaultDeviceDataSource_setup", new Runnable() {
            @Override
            public void run() {
                WhisperLog.logDebug(TAG, "setUp");
                ready = true;
                startRegistrar();

                // ready is set before this check, so a requestRefresh arriving meanwhile fills
                // directly instead of marking a pending fill.
                if (fillPending) {
                    fillDevicesAsync();
                    fillPending = false;
                }
            }
        });
    }

    public void tearDown() {
        ThreadUtils.executeOnMainThread("DefaultDeviceDataSource_tearDn", new Runnable() {
            @Override
            public void run() {
                WhisperLog.logDebug(TAG, "tearDown");
                ready = false;
                stopRegistrar();

                // A fill requested before tearDown is dropped; the next setUp fills only if
                // requestRefresh sets fillPending again.
                fillPending = false;
            }
        });
    }

    public final void addDefaultTypes() {
        allowedTypes.add("inet");
        allowedTypes.add("cloud");
    }

    public synchronized void serviceAdded(Device d, Publisher aCircle, String aExplorer) {
        WhisperLog.logDebug(TAG, "serviceAdded - " + aCircle.toString() + " ; " + CymeRenUtil.describeDeviceLegacy(d) + ", explorer=" + aExplorer);

        // Devices already in the map, or without an allowed transport with a secure channel, are
        // ignored.
        if(isNewSupported(devices, d)) {
            // With a filter, the device is kept only if the publisher's service ID is a filter
            // entry, and that ID becomes the value. Example: with filter [a, b], serviceId b
            // stores uuid to b; serviceId c adds nothing.
            if( filter != null && ! filter.isEmpty()){
                for( String sid : filter )
                    if( sid.equals(aCircle.serviceId) ) {
                        devices.put(d.getUuid(), sid);
                        notifyDeviceAdded(d);
                        break;
                    }
            } else {
                devices.put(d.getUuid(), EMPTY);
                notifyDeviceAdded(d);
            }
        }
    }

    public final boolean isNewSupported(Map<String,String> deviceUuidExplorerMap, Device device ){
        return ( ! deviceUuidExplorerMap.containsKey(device.getUuid()) && hasAllowedService(device));
    }

    public synchronized void serviceRemoved(Device d, Publisher c, final String aExplorer) {
        WhisperLog.logDebug(TAG, "serviceRemoved - " + c.toString() + " ; " + CymeRenUtil.describeDeviceLegacy(d) + ", explorer=" + aExplorer);
        // Removes only a known device whose service ID passes the filter and whose explorer maps
        // to an allowed transport.
        if ( matchesDevice(d, c.getSid(), aExplorer) ) {
            WhisperLog.logDebug(TAG, "serviceRemoved - removing matching device:" + CymeRenUtil.describeDeviceLegacy(d) + ", explorer=" + aExplorer);

            devices.remove(d.getUuid());
            notifyDeviceRemoved(d);
        }
    }

    public final void notifyDeviceRemoved(Device device) {
        for (DataSourceListener listener : listeners) {
            listener.onDeviceRemoved(this, device);
        }
    }

    public final void notifyDeviceAdded(Device device) {
        for (DataSourceListener listener : listeners) {
            listener.onDeviceAdded(this, device);
        }
    }

    public void searchComplete() {
        WhisperLog.logDebug(TAG, "searchComplete");
    }

    public void setIncludeLocal(boolean aIncludeLocal) {
        includeLocal = aIncludeLocal;
    }

    public final synchronized boolean matchesDevice(Device aDev, String aService, String aExplorer) {
        boolean retVal = devices.containsKey(aDev.getUuid());

        retVal = retVal && (filter == null || filter.isEmpty() || filter.contains(aService));
        retVal = retVal && isAllowedType(aExplorer);

        return retVal;
    }

    public final boolean isAllowedType(String aExplorer) {
        // The explorer name is converted with toModernTransportName before the lookup.
        aExplorer = TransportIo.toModernTransportName(aExplorer);
        return allowedTypes.contains(aExplorer);
    }

    public boolean hasAllowedService( Device device ){
        if(device == null || device.getTransportsSize() == 0)
            return false;

        for( String name : device.getTransports().keySet() ){
            // A transport counts only if it is allowed here and PlatformManager returns a secure
            // external channel for it.
            if(allowedTypes.contains(name) && isServiceAvailable(name))
                return true;
        }

        return false;
    }

    public final boolean isServiceAvailable(String transportName) {
        PlatformManager platformManager = PlatformManager.getInstance();

        if(platformManager == null)
            return false;

        DeviceManager manager = platformManager.getExternalChannel(transportName);
        return manager != null && manager.isSecure();
    }

    /**
     * Returns the known devices, with the local device first.
     */
    @Override
    public List<Device> getDevices() {
        ArrayList<Device> res = new ArrayList<Device>();
        // UUIDs that no longer resolve are dropped, and because resolveDevices returns a HashSet
        // the order of the rest is unspecified.
        res.addAll(resolveDevices(devices.keySet()));
        // put self on top of the list
        int idx = -1;
        for( int i=0; i<res.size(); i++){
            if(CymeRenUtil.isLocalDevice(res.get(i))) {
                idx = i;
                break;
            }
        }
        // Only the first local device found is moved. Example: [A, self, B] becomes [self, A, B].
        if ( idx>=0 ) {
            Device self = res.remove(idx);
            res.add(0, self);
        }
        return res;
    }

    public List<String> getFilterCopy() {
        return filter == null ? null : new ArrayList<String>(filter);
    }

    public final Set<Device> resolveDevices(Set<String> deviceIds) {
        Set<Device> resolvedDevices = new HashSet<Device>();
        for (String deviceId : deviceIds) {
            Device device = CymeRenUtil.lookupDeviceByUuid(deviceId);
            if (device != null) {
                resolvedDevices.add(device);
            }
        }
        return resolvedDevices;
    }

    public boolean matchesFilter(List<String> sids){
        // Both absent or empty counts as a match; otherwise the lists must be equal element by
        // element, in order. Example: filter [a, b] against [b, a] fails, and a null filter
        // against [a] fails.
        if( (filter == null || filter.isEmpty()) && ( sids == null || sids.isEmpty() ) ){
            //pass
        } else if( filter == null || ! filter.equals(sids) ){
            return false;
        }

        return true;
    }

    public String getExplorerFor(String deviceUuid) {
        if (StringUtils.isEmpty(deviceUuid)) {
            return null;
        }
        String explorer = devices.get(deviceUuid);
        // EMPTY marks an entry stored without a service ID; callers get null for it, as they do
        // for unknown UUIDs.
        if (EMPTY.equals(explorer)) {
            // empty explorer specified
            explorer = null;
        }
        return explorer;
    }

    /**
     * Replaces the known devices with those the registrar reports for the given service IDs.
     * @param aFilter service IDs to query; can be null or empty
     */
    public final void fillDeviceList(List<String> aFilter) {
        WhisperLog.logDebug(TAG, "fillDeviceList");
        // query devices directly
        Map<String, String> newDevs = queryDevices(aFilter);

        // Clearing and refilling under the lock keeps serviceAdded and serviceRemoved from seeing
        // a half-replaced map.
        synchronized (this) {
            devices.clear();
            devices.putAll(newDevs);
            if (includeLocal && ! devices.containsKey(CymeRenUtil.getLocalDeviceUuid())) {
                devices.put(CymeRenUtil.getLocalDeviceUuid(), EMPTY);
            }
        }
        WhisperLog.logDebug(TAG, "Devices running, count=" + devices.size());
    }

    public final Map<String, String> queryDevices(final List<String> aFilter) {
        Map<String, String> resultDevices = new HashMap<String, String>();
        ServiceConnector conn = null;
        try {
            conn = CymeRenUtil.openRegistrar();
            // Each service ID is queried in turn; a device reported under several IDs keeps the
            // first, because isNewSupported checks the result map. Example: with filter [a, b],
            // device D known for both is stored as D to a.
            if (aFilter != null && ! aFilter.isEmpty()) {
                for (final String serviceId : aFilter) {
                    List<Device> contractedDevices = ((RegistryService.Client) conn.getClient()).getKnownDevices(
                        new Errors.SimpleException(serviceId));
                    for (Device device : contractedDevices) {
                        if (isNewSupported(resultDevices, device)) {
                            resultDevices.put(device.getUuid(), serviceId);
                        }
                    }
                }
            } else {
                // Without a filter, one query returns all known devices, stored with EMPTY.
                List<Device> contractedDevices = ((RegistryService.Client) conn.getClient()).getKnownDevices(null);
                for (Device device : contractedDevices) {
                    if (isNewSupported(resultDevices, device)) {
                        resultDevices.put(device.getUuid(), EMPTY);
                    }
                }
            }
        } catch (TException e) {
            // A failed query is logged and what was gathered before it is returned, so a fill can
            // end with a partial or empty list.
            WhisperLog.logError(TAG, "Exception when filling device list:", e);
        } finally {
            if (conn != null) {
                conn.closeConnection();
            }
        }
        return resultDevices;
    }

    public final void fillDevicesAsync() {
        ThreadUtils.executeOnMainThread("DefaultDeviceDataSource_fill", new Runnable() {
            @Override
            public void run() {
                // The map is replaced first, so listeners and registerDevices see the new list.
                fillDeviceList(filter);

                notifyListeners();

                CymeRenUtil.registerDevices(getDevices());
            }
        });
    }

    public final void startRegistrar() {
        if (registrar == null) {
            // The callback is created with the server and is reused with it on later starts.
            registrar = CymeRenUtil.buildWpServerWithIdDefault(TAG, new CallbackListener[]{callback = new RegistrarCallback(this)});
        }

        // Starting is skipped while already serving, so a repeated setUp neither restarts the
        // server nor registers the listener twice.
        if (!registrar.isServing()) {
            try {
                WhisperLog.logDebug(TAG, "setUp - starting callback:" + registrar);
                registrar.startServer();
                CymeRenUtil.notifyRegistrarDefault(callback.getListener());
            } catch (TException e) {
                WhisperLog.logError(TAG, "Internal Error. Registrar down after got service up notification.", e);
            }
        }
    }

    public final void stopRegistrar() {
        if (registrar != null) {
            WhisperLog.logDebug(TAG, "tearDown - regular tearDown");
            try {
                // Detaching from the registrar comes first; if it fails, the error is logged and
                // the server is still stopped.
                CymeRenUtil.removeRegistrarCallback(callback.getListener());
            } catch (TException e1) {
                WhisperLog.logError(TAG, "exception in tearDown", e1);
            }
            WhisperLog.logDebug(TAG, "tearDown - stopping callback:" + registrar);
            registrar.stop();
        }
    }
}
