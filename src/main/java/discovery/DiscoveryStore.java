/*
 * Keeps an in-memory map from device id to a per-device ServiceRecordManager, seeded with the
 * local device, and after construction every method that reads or writes that map is synchronized
 * on the instance. Callers enable devices per Explorer and add or remove services. Lookups turn
 * entries into Device objects, using DeviceUtil's local device for the local id and, when asked,
 * hiding remote devices with no enabled explorer. A repeating task started by the constructor
 * evicts idle remote devices once the map exceeds capacity, then calls persist, until cancelPurge
 * sets the interval to zero. Static helpers sort services by id, hash them into a short snapshot
 * key and pass hash/service pairs to the platform context provider, which also answers
 * loadServices and hasHash.
 */
package discovery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.export.Device;
import app.export.DeviceServices;
import app.export.Publisher;
import app.PlatformContextProvider;
import app.whisper.ServiceRegistry;
import app.whisper.PlatformManager;
import app.connect.DeviceUtil;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.connect.StringUtils;
import app.connect.ThreadUtils;

public class DiscoveryStore {

    /**
     * Orders publishers by id so a hash does not depend on insertion order: [b, a] and [a, b] both
     * become [a, b] before hashing.
     */
    public static class ServiceIdComparator implements Comparator<Publisher> {
        @Override
        public int compare(Publisher o1, Publisher o2) {
            return o1.getId().compareTo(o2.getId());
        }
    }

    public static final long INVALID_HASH = -1L;
    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms, the default delay and period of the purge task.
     */
    public static final long HALF_DAY_MILLIS = 12 * 60 * 60 * 1000L;
    /**
     * Sizes the map and sets the eviction threshold: with 300, evict does nothing until the map
     * holds 301 entries.
     */
    public static final int DEFAULT_CAPACITY = 300;
    public static final int DEFAULT_LIMIT = 2000;
    public static final int HASH_LENGTH = 10;
    public static final String TAG = "DiscoveryStore";

    /**
     * Keyed by device id; the local device id is inserted by the constructor and kept by
     * clearOtherDevices.
     */
    public final Map<String, ServiceRecordManager> devices;
    public final int capacity;
    public final int limit;
    /**
     * Volatile because the purge task reads it on the scheduler thread, while cancelPurge may
     * write it from another thread.
     */
    public volatile long purgeIntervalMillis;
    public static ServiceIdComparator ID_COMPARATOR = new ServiceIdComparator();

    public static String computeHash(List<Publisher> publishers) {
        // Sorts the caller's list in place before hashing, so the list passed in is left ordered
        // by id.
        if (publishers != null && !publishers.isEmpty()) {
            Collections.sort(publishers, ID_COMPARATOR);
            // The digest covers the list's toString, so it depends on how Publisher renders itself
            // as well as on the order the sort fixed.
            final String hash = CymeRenUtil.sha256Hex(publishers.toString());
            final int length = hash.length();
            // Keeps at most HASH_LENGTH characters: a 64-character digest would be cut to its
            // first 10, while a shorter one is returned whole.
            return hash.substring(0, length > HASH_LENGTH ? HASH_LENGTH : length);
        } else {
            // Null or empty input returns the untruncated digest of the empty input, not a
            // 10-character prefix.
            return CymeRenUtil.sha256Hex("");
        }
    }
    /**
     * Passes the hash and services to the context provider's getLatency and returns its result; it
     * returns INVALID_HASH when there is no PlatformManager, no PlatformContextProvider feature,
     * or no context.
     */
    public static long obneVan(final String hash, final List<Publisher> services) {
        final PlatformManager pm = PlatformManager.getInstance();
        if (pm != null) {
            // The provider is looked up only when the feature is present, so getRequiredComponent
            // is never reached for a platform without it.
            final ServiceRegistry provider = pm.hasFeature(PlatformContextProvider.class) ? pm.getRequiredComponent(PlatformContextProvider.class).getContext() : null;
            if (provider != null) {
                return provider.getLatency(hash, services);
            } else {
                WhisperLog.logDebug(TAG, "hash service provider doesn't exist");
            }
        }
        return INVALID_HASH;
    }

    /**
     * Helper method to sort services according to their ids
     *
     * @param services Input services; null is logged and left alone
     */
    public static void sortServices(final List<Publisher> services) {
        if (services == null) {
            WhisperLog.logWarning(TAG, "Invalid input null services, can't sort");
            return;
        }
        Collections.sort(services, ID_COMPARATOR);
    }

    /**
     * Keeps only the services that are visible for the given device
     * @param services All the services, may be null
     * @param device The device who owns this service
     * @return A list of services, it's null iff services is null
     */
    public static List<Publisher> filterServices(final List<Publisher> services, final Device device) {
        // Stays null for null input, so a caller can tell "no list" from "nothing visible", which
        // gives an empty list.
        List<Publisher> externals = null;
        if (services != null) {
            externals = new ArrayList<Publisher>();
            // The device type is read once and reused for each service's visibility check.
            final int deviceType = DeviceUtil.getDeviceType(device);
            for (Publisher service : services) {
                if (DeviceUtil.isServiceVisible(service, deviceType)) {
                    externals.add(service);
                }
            }
        }
        return externals;
    }

    public synchronized String getSnapshotHash() {
        // Hashes the local device's filtered services, which computeHash then sorts in place.
        return computeHash(getLocalServices());
    }

    public static void saveSnapshot(final String deviceId, final List<Publisher> services) {
        // Null or empty lists are rejected before hashing, so the empty-input digest is never
        // stored.
        if (services == null || services.isEmpty()) {
            WhisperLog.logError(TAG, "services is in valid, don't save to database");
            return;
        }
        final String hash = computeHash(services);
        if (StringUtils.isEmpty(hash)) {
            WhisperLog.logWarning(TAG, "services are not empty, but snapshot hash is empty");
        } else {
            WhisperLog.logDebug(TAG, String.format("Adding hash %s for services from device %s", hash, deviceId));
            // The id returned by the provider is only compared with INVALID_HASH to log a failure;
            // otherwise it is discarded.
            final long id = obneVan(hash, services);
            if (id == INVALID_HASH) {
                WhisperLog.logWarning(TAG, "Fail to save hash services pair into database");
            }
        }
    }

    public synchronized List<Publisher> getLocalServices() {
        // Relies on the local entry seeded by the constructor; clear removes it.
        return getEntry(DeviceUtil.getLocalDeviceId()).getFilteredServices(true);
    }

    public List<Publisher> loadServices(final String hash) {
        // Null or empty hashes return an immutable empty list without consulting the provider, as
        // does a missing provider or a null result.
        if (StringUtils.isEmpty(hash)) {
            return Collections.emptyList();
        }
        final PlatformManager pm = PlatformManager.getInstance();
        if (pm != null) {
            final ServiceRegistry provider = pm.hasFeature(PlatformContextProvider.class) ? pm.getRequiredComponent(PlatformContextProvider.class).getContext() : null;
            if (provider != null) {
                final List<Publisher> loaded = provider.getServices(hash);
                if (loaded != null) {
                    return loaded;
                }
            }
        }
        return Collections.emptyList();
    }

    /**
     * Returns false when the platform or its context provider is unavailable, so "unknown" and
     * "absent" look the same to callers.
     */
    public boolean hasHash(final String hash) {
        final PlatformManager pm = PlatformManager.getInstance();
        if (pm != null) {
            final ServiceRegistry provider = pm.hasFeature(PlatformContextProvider.class) ? pm.getRequiredComponent(PlatformContextProvider.class).getContext() : null;
            if (provider != null) {
                return provider.hasService(hash);
            } else {
                WhisperLog.logDebug(TAG, "hash service provider doesn't exist");
            }
        }
        return false;
    }

    /**
     * Returns the stored services whether or not any explorer is enabled for the device;
     * getService applies that check.
     */
    public synchronized List<Publisher> getServices(String deviceId) {
        final ServiceRecordManager entry = getEntry(deviceId);
        if (entry != null) {
            return entry.getServices();
        } else {
            return Collections.emptyList();
        }
    }
    /**
     * Hands the configured limit to the provider's setLogLevel; it runs after each eviction pass
     * and does nothing when the provider is unavailable.
     */
    public final void persist() {
        final PlatformManager pm = PlatformManager.getInstance();
        if (pm != null) {
            final ServiceRegistry provider = pm.hasFeature(PlatformContextProvider.class) ? pm.getRequiredComponent(PlatformContextProvider.class).getContext() : null;
            if (provider != null) {
                provider.setLogLevel(limit);
            }
        }
    }


    public synchronized void evict() {
        // Eviction only starts once the map holds more than capacity devices, and then removes
        // every remote device with no enabled explorer, not just enough to get back under capacity.
        // Entries with a null manager and the local device entry are kept.
        if (devices.size() > capacity) {
            for (Iterator<Map.Entry<String, ServiceRecordManager>> iter = devices.entrySet().iterator(); iter.hasNext();) {
                final Map.Entry<String, ServiceRecordManager> next = iter.next();
                ServiceRecordManager manager = next.getValue();
                if (manager != null && !manager.isAnyEnabled() && !DeviceUtil.isLocalDevice(next.getKey())) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * The local device is entered first so that local lookups find a record even before anything
     * is discovered.
     */
    public DiscoveryStore(int capacity, int limit, long interval) {

        this.capacity = capacity;
        this.limit = limit;
        this.purgeIntervalMillis = interval;

        // Initial map capacity equals the eviction threshold.
        this.devices = new HashMap<>(capacity);

        this.devices.put(DeviceUtil.getLocalDeviceId(), new ServiceRecordManager(DeviceUtil.getLocalDevice(true)));

        // Periodic cleanup; throwing stops the task once the interval has been reset to 0
        final Runnable purge = new Runnable() {
            @Override
            public void run() {
                if (purgeIntervalMillis == 0) {
                    throw new RuntimeException("cancel");
                }
                evict();
                persist();
            }
        };

        // Both the first delay and the period are purgeIntervalMillis as it is at construction;
        // later changes only matter through the zero check in the task.
        ThreadUtils.scheduleRepeating("DiscoveryStore_purge", purge, purgeIntervalMillis, purgeIntervalMillis);
    }

    public DiscoveryStore() {
        this(DEFAULT_CAPACITY, DEFAULT_LIMIT, HALF_DAY_MILLIS);
    }
    
    /**
     * Disables only this explorer and keeps the entry, so a device with no explorer left stays
     * until evict removes it or another explorer enables it.
     */
    public synchronized boolean removeDevice(Explorer filter, Device device) {
        final String deviceId = device.getId();
        if (devices.containsKey(deviceId)) {
            final ServiceRecordManager dm = devices.get(deviceId);
            return dm.disableExplorer(filter);
        } else{
            return false;
        }
    }

    public synchronized boolean removeService(String deviceId, String serviceId) {
        final ServiceRecordManager entry = getEntry(deviceId);
        return entry != null && entry.removeService(serviceId);
    }

    public synchronized Publisher getService(String deviceId, String serviceId) {
        final ServiceRecordManager entry = getEntry(deviceId);
        // A stored service is hidden (null) while no explorer is enabled for its device.
        return (entry == null || !entry.isAnyEnabled()) ? null : entry.getService(serviceId);
    }

    public synchronized boolean putService(Publisher service, Device device) {
        final String deviceId = device.getId();
        // Services with a null or empty id are refused because ids key the per-device records and
        // drive the id sort.
        if (StringUtils.isEmpty(service.getId())) {
            WhisperLog.logError(
                    TAG,
                    "Empty service id from " + deviceId + " is not supported");
            return false;
        }
        boolean newService = true;
        if (devices.containsKey(deviceId)) {
            ServiceRecordManager entry = devices.get(deviceId);
            // For a known device the result comes from addService; a device seen for the first
            // time always reports a new service, and no explorer is enabled for it here.
            newService = entry.addService(service);
        } else {
            devices.put(deviceId, new ServiceRecordManager(device, service));
        }
        return newService;
    }

    public synchronized Device getDeviceFromEntry(Map.Entry<String, ServiceRecordManager> entry) {
        // Always applies the withServicesOnly rule, so remote devices with no enabled explorer
        // yield null.
        return toDevice(entry,true);
    }
    
    public synchronized Device getDeviceInfo(final String deviceId){
        if (StringUtils.isEmpty(deviceId)) {
            return null;
        } else {
            final ServiceRecordManager entry = getEntry(deviceId);
            // Returns the raw stored record with no explorer or visibility filtering.
            return (entry != null) ? entry.getRecord() : null;
        }
    }

    public synchronized List<Device> getDevicesFor(String serviceId, boolean includeOnlyActive) {
        final List<Device> result = new ArrayList<>();
        for (Map.Entry<String, ServiceRecordManager> entry : devices.entrySet()) {
            final ServiceRecordManager serviceRecord = entry.getValue();
            // A null filtered record skips the device entirely, even when serviceId is empty.
            final Device device = serviceRecord.getRecordFiltered(includeOnlyActive);
            if (device == null) {
                continue;
            }
            // An empty serviceId means any device with a record; otherwise the service must be
            // active under the same flag and visible for the device's type.
            if (StringUtils.isEmpty(serviceId)) {
                result.add(device);
            } else {
                final Publisher service = serviceRecord.getServiceIfActive(includeOnlyActive, serviceId);
                if (service != null && DeviceUtil.isServiceVisible(service, DeviceUtil.getDeviceType(device))) {
                    result.add(device);
                }
            }
        }

        return result;
    }

    /**
     * @return A list of devices and their services
     */
    public synchronized List<DeviceServices> getSummaryList(){
        final ArrayList<DeviceServices> summaryList = new ArrayList<>();
        for (ServiceRecordManager value : devices.values()) {
            // Includes every entry, idle or not, with its full record and unfiltered services.
            summaryList.add(new DeviceServices(value.buildFullRecord(), value.getServices()));
        }
        return summaryList;
    }

    public synchronized List<Device> getDevices(boolean withServicesOnly) {
        List<Device> result = new ArrayList<>(devices.size());
        for (Map.Entry<String, ServiceRecordManager> entry : devices.entrySet()) {
            // Devices toDevice maps to null (empty id, null manager, or idle remote device when
            // withServicesOnly is true) are left out.
            final Device device = toDevice(entry,withServicesOnly);
            if (device != null) {
                result.add(device);
            }
        }
        return result;
    }

    public synchronized List<Device> getDevicesByName(
            String serviceName, boolean includeInternalServices) {
        final List<Device> responseDevices = new ArrayList<Device>();
        for (Map.Entry<String, ServiceRecordManager> device : devices.entrySet()) {
            final ServiceRecordManager dsm = device.getValue();
            final String deviceId = device.getKey();
            final Device result = matchDevice(dsm, deviceId, serviceName, includeInternalServices);
            if (result != null) {
                responseDevices.add(result);
            }
        }
        return responseDevices;
    }

    public synchronized List<Device> getActiveDevicesByName(final String serviceName) {
        return getDevicesByName(serviceName, true);
    }

    public synchronized ServiceRecordManager getEntry(String deviceId) {
        return devices.get(deviceId);
    }

    public synchronized Device matchDevice(ServiceRecordManager dsm, String deviceId, String serviceName, boolean includeInternalServices) {
        final Device result;
        // A device matches only if its manager reports containing the service name; the local
        // device is then returned from DeviceUtil rather than from its stored record.
        if (dsm != null && dsm.containsService(serviceName)) {
            if (DeviceUtil.isLocalDevice(deviceId)) {
                result = DeviceUtil.getLocalDevice(true);
            } else {
                result = dsm.getRecordFiltered(includeInternalServices);
            }
        } else {
            result = null;
        }
        return result;
    }

    public synchronized Device toDevice(Map.Entry<String, ServiceRecordManager> entry, boolean withServicesOnly) {
        if (entry == null) {
            return null;
        }

        final String deviceId = entry.getKey();
        final ServiceRecordManager dsm = entry.getValue();
        if (StringUtils.isEmpty(deviceId) || dsm == null) {
            return null;
        }

        final Device result;
        // The local device is always built fresh by DeviceUtil and is never filtered by explorer
        // state.
        if (DeviceUtil.getLocalDeviceId().equals(deviceId)) {
            result = DeviceUtil.getLocalDevice(true);
        } else {
            // Reads as (withServicesOnly && enabled) || !withServicesOnly: with false, every
            // remote record is returned unfiltered; with true, only devices with an enabled
            // explorer.
            if (withServicesOnly && dsm.isAnyEnabled() || !withServicesOnly) {
                result = dsm.getRecordFiltered(withServicesOnly);
            } else {
                result = null;
            }
        }
        return result;
    }

    public synchronized Device getDevice(String deviceId, boolean includeInternalServices) {
        if (StringUtils.isEmpty(deviceId)) {
            return null;
        }

        if (deviceId.equals(DeviceUtil.getLocalDeviceId())) {
            return DeviceUtil.getLocalDevice(true);
        } else {
            final ServiceRecordManager dsm = getEntry(deviceId);
            if (dsm == null) {
                return null;
            }
            // Same rule as toDevice, keyed by the includeInternalServices flag.
            if (includeInternalServices && dsm.isAnyEnabled() || !includeInternalServices) {
                return dsm.getRecordFiltered(includeInternalServices);
            } else {
                return null;
            }
        }
    }

    public synchronized Device getMatchingDevice(
            String deviceId, String serviceName, boolean includeInternalServices) {
        final ServiceRecordManager dsm = getEntry(deviceId);
        final Device result = matchDevice(dsm, deviceId, serviceName, includeInternalServices);
        return result;
    }

    public synchronized List<DeviceServices> getDeviceSummaries() {
        List<DeviceServices> result = new ArrayList<>();
        for (Map.Entry<String, ServiceRecordManager> device : devices.entrySet()) {
            Device deviceRecord = getDeviceFromEntry(device);
            if (deviceRecord != null) {
                List<Publisher> deviceServices = device.getValue().getServices();
                // Unlike getDeviceInfos, the services here are reduced to those visible for this
                // device's type.
                deviceServices = filterServices(deviceServices, deviceRecord);
                result.add(new DeviceServices(deviceRecord, deviceServices));
            }
        }
        return result;
    }

    public synchronized List<DeviceServices> getDeviceInfos() {
        final List<DeviceServices> result = new ArrayList<>();
        for (Map.Entry<String, ServiceRecordManager> device : devices.entrySet()) {
            final Device deviceRecord = getDeviceFromEntry(device);
            if (deviceRecord != null) {
                final ServiceRecordManager dsm = device.getValue();
                // Services are passed through unfiltered, but only for devices that
                // getDeviceFromEntry keeps.
                final List<Publisher> deviceServices = dsm.getServices();
                result.add(new DeviceServices(deviceRecord, deviceServices));
            }
        }
        return result;
    }

    public synchronized boolean addDevice(Explorer explorer, Device device) {
        final String deviceId = device.getId();
        ServiceRecordManager record = devices.get(deviceId);
        boolean newDevice = false;
        if (record == null) {
            record = new ServiceRecordManager(device);
            devices.put(deviceId, record);
            newDevice = true;
        }
        // A non-short-circuit | so enableExplorer runs even for a newly created record; the result
        // is true if the device is new or the explorer changed state.
        return record.enableExplorer(explorer, device) | newDevice;
    }

    public synchronized void unregisterAll(Explorer explorer) {
        for (Map.Entry<String, ServiceRecordManager> device : devices.entrySet()) {
            ServiceRecordManager dsm = device.getValue();
            // Tolerates null managers, which clearOtherDevices can insert.
            if (dsm != null) {
                dsm.disableExplorer(explorer);
            }
        }
    }

    public synchronized void clearOtherDevices() {
        final String meId = DeviceUtil.getLocalDeviceId();
        // The local entry is taken out before clearing and put back afterwards; if there was none,
        // the local id is re-added with a null manager.
        final ServiceRecordManager dsm = devices.remove(meId);
        devices.clear();
        devices.put(meId, dsm);
    }

    public synchronized void clear() {
        this.devices.clear();
    }

    public void cancelPurge() {
        // Stops the purge task on its next run, which sees zero and throws.
        this.purgeIntervalMillis = 0L;
    }

    public List<Publisher> saveLocalServices() {
        // The local device is fetched only for its id in the log and provider call.
        final Device local = DeviceUtil.getLocalDevice(false);
        final List<Publisher> localServices = getLocalServices();
        // When non-empty, saving sorts the list by id in place, so the returned list is in id
        // order.
        saveSnapshot(local.getId(), localServices);
        return localServices;
    }
}
