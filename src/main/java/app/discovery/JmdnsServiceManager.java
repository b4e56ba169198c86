/*
 * Tracks resolution state for discovered service names and the services last obtained from each
 * peer device. RecordCache holds one MdnsRecord per name; its ResolveState says whether the peer
 * needs a full service exchange (NEED_CONNECT) or a fetch by hash. records maps each device id to
 * the DeviceServices last stored for it. For an added name, processServiceAdded either returns a
 * device already in the DiscoveryStore, which is processed directly, or prepares a record so that
 * JmdnsManager is asked to resolve the name. When the resolve arrives, handleResolvedService gets
 * the services and merges routes into config's state only when something changed.
 */
package app.discovery;

import java.util.HashMap;
import java.util.Map;

import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.exchange.ServiceExchange;
import app.export.Device;
import app.export.DeviceServices;
import app.export.Publisher;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import app.naming.ServiceNames;

import discovery.DeviceManagerApi;
import discovery.DiscoveryStore;
import discovery.Explorer;

public class JmdnsServiceManager {
    public static final String TAG = "JmdnsServiceManager";

    public Explorer settings;
    public JmdnsManager jmdnsManager;
    public DiscoveryStore store;
    public DeviceManagerApi config;

    public RecordCache recordStore;
    /**
     * Keyed by device id, not by service name. Each resolve compares against it to skip merges
     * that change nothing.
     */
    public Map<String, DeviceServices> records = new HashMap<>();

    public JmdnsServiceManager(Explorer settings, JmdnsManager jmdnsManager,
            DeviceManagerApi config) {
        this.settings = settings;
        this.jmdnsManager = jmdnsManager;
        this.config = config;
        this.store = config.getListener();

        this.recordStore = new RecordCache();
    }

    public final void handleResolvedService(Device peer, Publisher appDesc, String serviceName) {
        MdnsRecord record = recordStore.get(serviceName);
        if (record == null) {
            WhisperLog.logWarning(TAG, "Cannot find the record. Service Name: " + serviceName);
            return;
        }

        // Exchange services when the hash is unknown.
        DeviceServices deviceServices;
        // NEED_CONNECT means a full service exchange. Any other state tries a fetch by the
        // record's hash first and falls back to the exchange when that returns null.
        if (record.getState() == MdnsRecord.ResolveState.NEED_CONNECT) {
            WhisperLog.logInfo(TAG, "Device info only or hash unknown, exchange services");
            deviceServices = ServiceExchange.exchangeServices(peer, config, "inet",
                settings, store);
        } else {
            WhisperLog.logInfo(TAG, "Services found with known hash");
            deviceServices = ServiceExchange
                .fetchServicesByHash(peer, record.getHash(), store, config, settings, true);
            if (deviceServices == null) {
                // fetch failed, fall back to exchanging services
                deviceServices = ServiceExchange.exchangeServices(peer, config,
                    "inet", settings, store);
            }
        }

        if (deviceServices != null) {
            // completed is set only when services were obtained. The state below becomes COMPLETED
            // either way.
            record.setCompleted(true);

            // Sorted before storing, so the equality check below does not depend on the order the
            // services arrived in.
            DiscoveryStore.sortServices(deviceServices.getServices());

            // put returns the previous entry for this device id, which is used to detect a change.
            DeviceServices previous = records.put(deviceServices.getDevice().getId(),
                deviceServices);

            // check if there's a device update
            if (previous == null || !previous.getDevice().isSameDevice(deviceServices.getDevice()) || !previous.getServices().equals(deviceServices.getServices())) {
                // Routes are merged only for a new device, a changed device or a changed service
                // list. For example, a second resolve that returns an equal device and equal
                // services leaves the state untouched.
                config.getState().mergeRoute(settings, deviceServices);
            }
        }
        record.setState(MdnsRecord.ResolveState.COMPLETED);
        WhisperLog.logPerf(TAG, "End2EndDiscovery_" + settings.getTransportId(),
                       "Perf Logging", WhisperLog.LogHandler.SpanPhase.END);

    }

    public void onServiceResolved(ServiceEvent event) {
        WhisperLog.logPerf(TAG, "JmDNSResolveService", "Perf Logging", WhisperLog.LogHandler.SpanPhase.END);


        String serviceName = event.getName();
        ServiceInfo info = event.getInfo();
        // ServiceNames combines the resolved ServiceInfo with any cached record for this name to
        // build the peer device and its publisher.
        ServiceNames serviceNames = new ServiceNames(info, recordStore.get(serviceName));

        Device peer = serviceNames.getDevice();
        Publisher appDesc = serviceNames.getPublisher();

        if (peer == null || appDesc == null) {
            // We have a critical failure to resolve even device info.
            WhisperLog.logError(TAG, "Failed to populate device or description");
            return;
        }

        handleResolvedService(peer, appDesc, serviceName);
    }

    public void removeService(String serviceName) {
        MdnsRecord record = recordStore.get(serviceName);
        if (record == null) {
            WhisperLog.logWarning(TAG, "Service already removed, no record found. ServiceName: "
				+ serviceName);
            return;
        }

        // Nothing changes if the store has no device for the record's uuid, or if the record's
        // service id is not the device manager's.
        Device peer = store.getDevice(record.getUuid(), true);
        if (peer == null) {
            WhisperLog.logWarning(TAG, "Device not found. Service Name: " + serviceName);
            return;
        }

        if (!CymeRenUtil.isDeviceManagerId(record.getServiceId())) {
            return;
        }

        WhisperLog.logDebug(TAG, "Not propagating loss of " + peer.getId());
        // Only the records entry for the device is dropped. The name's MdnsRecord stays in
        // recordStore, and no loss is reported.
        records.remove(peer.getId());
    }

    public void resolveService(String serviceType, String serviceName, String servicePort) {
        try {
            // A non-null device means the name is known, complete and has the same hash and
            // sequence, with the device in the store; it is processed without a new resolve.
            // Otherwise a resolve is requested, and its perf span ends in onServiceResolved.
            Device peer = processServiceAdded(serviceName);
            if (peer != null) {
                ServiceExchange.processDevice(peer, store, config, settings, true);
            } else {
                jmdnsManager.resolve(serviceType, serviceName, servicePort);
                WhisperLog.logPerf(TAG, "JmDNSResolveService",
                        "Perf Logging", WhisperLog.LogHandler.SpanPhase.START);
            }
        } catch (IllegalArgumentException e) {
            // Names that MdnsRecord.parse rejects end here as a logged warning.
            WhisperLog.logWarning(TAG, "Invalid service", e);
        }
    }

    public boolean addService(String serviceName) {
        MdnsRecord record = MdnsRecord.parse(serviceName);
        if (record == null) {
            WhisperLog.logError(TAG,
                    String.format("Could not create a mdns record. Service Name: %s", serviceName));
            return false;
        }

        // New records start in NEED_CONNECT, so their first resolve exchanges services instead of
        // fetching by hash.
        record.setState(MdnsRecord.ResolveState.NEED_CONNECT);
        recordStore.add(record);
        WhisperLog.logDebug(TAG,
                String.format("Added new mdns record. Service Name: %s", serviceName));
        return true;
    }

    public boolean isServiceComplete(String serviceName) {
        MdnsRecord record = recordStore.get(serviceName);
        if (record == null) {
            // A missing record counts as complete, so callers treat it as nothing to resolve.
            return true;
        }
        if (record.isCompleted()) {
            return true;
        }
        return false;
    }

    public boolean hasRecord(String serviceName) {
        return recordStore.get(serviceName) != null;
    }

    public final Device processServiceAdded(String serviceName) {
        String tag = "processServiceAdded " + serviceName;

        MdnsRecord record = MdnsRecord.parse(serviceName);
        if (record == null) {
            throw new IllegalArgumentException(
				String.format("Could not create a mdns record. Service Name: %s",
				serviceName));
        }

        MdnsRecord knownRecord = recordStore.findSame(record);
        if (knownRecord != null) {
            boolean knownComplete = knownRecord.isCompleted();
            boolean sameHash = knownRecord.getHash().equals(record.getHash());
            boolean sameSeq = record.getSequence() == knownRecord.getSequence();
            boolean inStore = store.hasHash(record.getHash());

            // Cases: an incomplete record or a new hash is replaced, with NEED_RESOLVE if the
            // store already has that hash and NEED_CONNECT otherwise. A complete record with an
            // equal hash but a different sequence is replaced with NEED_CONNECT. A complete record
            // with equal hash and sequence returns the stored device if present, and otherwise is
            // replaced with NEED_CONNECT.
            if (!knownComplete || !sameHash) {
                WhisperLog.logDebug(TAG, tag + " Known record, "
                    + "complete=" + knownComplete + " sameHash=" + sameHash);
                recordStore.replace(knownRecord, record);
                record.setState(inStore
                    ? MdnsRecord.ResolveState.NEED_RESOLVE
                    : MdnsRecord.ResolveState.NEED_CONNECT);
            } else if (!sameSeq) {
                WhisperLog.logDebug(TAG, tag + " Known record, different sequence.");
                recordStore.replace(knownRecord, record);
                record.setState(MdnsRecord.ResolveState.NEED_CONNECT);
            } else {
                Device found = store.getDevice(record.getUuid(), false);
                if (found != null) {
                    WhisperLog.logDebug(TAG, tag + " Known record, in DiscoveryStore.");
                    return found;
                } else {
                    WhisperLog.logDebug(TAG, tag + " Known record, not in DiscoveryStore.");
                    recordStore.replace(knownRecord, record);
                    record.setState(MdnsRecord.ResolveState.NEED_CONNECT);
                }
            }
        } else {
            WhisperLog.logDebug(TAG, tag + " Unknown record.");
            record.setState(MdnsRecord.ResolveState.NEED_CONNECT);
            recordStore.add(record);
        }
        // null tells resolveService that the name must be resolved through JmDNS.
        return null;
    }

    /**
     * After clear, every name is treated as unknown on its next event. After clearCache, the next
     * resolve of each device merges routes again.
     */
    public synchronized void clear() {
        recordStore.clear();
    }

    public synchronized void clearCache() {
        WhisperLog.logInfo(TAG, "clearCacheForDiscoveryManager2()");
        records.clear();
    }
}
