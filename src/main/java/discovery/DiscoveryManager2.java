/*
 * Coordinates the discovery explorers held by PlatformCoreManager and records what they report.
 * Command methods such as startDiscoverable, startSearch, stopSearch and stopDiscoverable resolve
 * a list of transport ids (null means every explorer) and try each explorer in turn. They gather
 * the ids that are unknown or that threw, then throw a single IllegalStateException naming them.
 * Explorers call back through the DeviceManagerApi methods (deviceFound, deviceLost, serviceFound,
 * serviceLost); these update the DiscoveryStore shared with the RegistrarServiceImpl host and then
 * notify the host. Service exchange with a newly connected device runs as an ExchangeTask handed
 * to ThreadUtils, with a synchronized set of device uuids keeping one exchange per device.
 */
package discovery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.PlatformCoreManager;
import app.announce.DeviceAnnouncer;
import app.connect.DeviceUpdater;
import app.connect.NetworkStateSnapshot;
import app.connect.StringUtils;
import app.connect.ThreadUtils;
import app.connect.CymeRenException;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.exchange.ServiceExchanger;
import app.export.Device;
import app.export.DeviceServices;
import app.export.DeviceType;
import app.export.Publisher;

import org.apache.thrift.TException;

public class DiscoveryManager2 implements DeviceManagerApi
{
    public static final String TAG = "DiscoveryManager";

    public static final int MAX_EXCHANGE_RETRIES = 3;

    /**
     * Built with a reference to this manager. It is started in startExplorers, stopped in
     * stopExplorers, receives device removals and is told about disabled transports in
     * onNetworkEvent.
     */
    public final DeviceAnnouncer announcer;

    /**
     * This is the host's own service store, not a private copy, so devices and services added here
     * are visible through the host. Devices and services are looked up by device uuid.
     */
    public final DiscoveryStore deviceRegistry;
    /**
     * Holds the uuids of devices whose service exchange is running. It is wrapped with
     * Collections.synchronizedSet because ExchangeTask instances touch it from the threads they
     * are executed on.
     */
    public final Set<String> exchangesInProgress;

    public final RegistrarServiceImpl host;

    /**
     * Returned by getState. It is started and stopped together with the explorers, refreshed
     * before each re-announce, and given network events and removed transport ids.
     */
    public DiscoveryManager serviceHandler;

    /**
     * The announcer receives this manager before the constructor finishes, so it must not rely on
     * fields assigned later, such as exchangesInProgress and serviceHandler, while it is being
     * constructed.
     */
    public DiscoveryManager2(RegistrarServiceImpl impl, EndpointDiscoveryService endpointDiscoveryService)
    {
        host = impl;
        deviceRegistry = impl.getServiceStore();

        announcer = new DeviceAnnouncer(this);

        exchangesInProgress = Collections.synchronizedSet(new HashSet<String>());

        serviceHandler = new DiscoveryManager(endpointDiscoveryService);
    }

    /**
     * A null list becomes the ids of all explorers known right now. An empty list stays empty, so
     * the calling operation then acts on no explorer and never throws.
     */
    public final List<String> orAllExplorerIds(List<String> explorerIds)
    {
        if (explorerIds == null)
            explorerIds = getExplorerIds();

        return explorerIds;
    }

    /**
     * Returns all explorers known to the platform core manager.
     */
    public Collection<Explorer> getExplorers()
    {
        return PlatformCoreManager.getExistingInstance().getExplorers();
    }

    /**
     * Matches explorers whose transport id equals channelId exactly, so channelId must not be
     * null. The set is sized at twice the explorer count, which keeps it under HashSet's default
     * load factor without resizing.
     */
    public Set<Explorer> getExplorersForChannel(String channelId)
    {
        Collection<Explorer> explorers = getExplorers();
        Set<Explorer> subset = new HashSet<Explorer>(explorers.size() * 2);
        for (Explorer explorer : explorers)
        {
            if (channelId.equals(explorer.getTransportId()))
                subset.add(explorer);
        }

        return subset;
    }

    /**
     * Returns the first explorer that is an IncomingConnectionExplorer and whose transport id
     * equals channelId. It returns null when there is no such explorer, and ExchangeTask passes
     * that null on unchanged to mergeRoute.
     */
    public final IncomingConnectionExplorer findMdnsExplorerById(String channelId)
    {
        IncomingConnectionExplorer ret = null;
        Collection<Explorer> explorers = getExplorers();
        for (Explorer explorer : explorers)
        {
            if (explorer instanceof IncomingConnectionExplorer &&
                    explorer.getTransportId().equals(channelId))
            {
                ret = (IncomingConnectionExplorer )explorer;
                break;
            }
        }

        return ret;
    }

    /**
     * Null passes through so that callers later fall back to all explorers through
     * orAllExplorerIds. Otherwise the result is the fixed-size list view that Arrays.asList gives
     * over the array.
     */
    public final List<String> toStringList(String[] explorerIds)
    {
        if (explorerIds == null)
        {
            return null;
        }

        return Arrays.asList(explorerIds);
    }

    /**
     * A device is accepted only when it is non-null, has a uuid and has exactly one route. Each
     * rejection bumps its own perf counter by 1.0 and logs the reason. For example, a device with
     * two routes passes the zero-routes check and is then rejected by the != 1 check with the
     * MULTIPLE_ROUTES counter.
     */
    public final boolean isValidDevice(Device device)
    {
        if (device == null)
        {
            WhisperLog.logPerfEvent(null, "DEVICE_FROM_CONNECTION_NULL", WhisperLog.LogHandler.PerfEventType.COUNTER, 1.0);
            WhisperLog.logVerbose(TAG, "Remote device is null");
            return false;
        }

        if (device.getUuid() == null)
        {
            WhisperLog.logPerfEvent(null, "DEVICE_FROM_CONNECTION_NO_UUID", WhisperLog.LogHandler.PerfEventType.COUNTER, 1.0);
            WhisperLog.logVerbose(TAG, "Remote device has no UUID");
            return false;
        }

        if (device.getRoutesSize() == 0)
        {
            WhisperLog.logPerfEvent(null, "DEVICE_FROM_CONNECTION_NO_ROUTES", WhisperLog.LogHandler.PerfEventType.COUNTER, 1.0);
            WhisperLog.logVerbose(TAG, "Remote device has no routes :" + device.getUuid());
            return false;
        }

        if (device.getRoutesSize() != 1)
        {
            WhisperLog.logPerfEvent(null, "DEVICE_FROM_CONNECTION_MULTIPLE_ROUTES", WhisperLog.LogHandler.PerfEventType.COUNTER, 1.0);
            WhisperLog.logVerbose(TAG, "Remote device has multiple routes :" + CymeRenUtil.describeDeviceWithRoutes(device));
            return false;
        }

        return true;
    }

    @Deprecated
    public void startDiscoverableDeprecated(int period, List<String> explorerIds)
    {
        startDiscoverable(period, explorerIds);
    }

    /**
     * Every listed explorer is attempted even after one fails. The exception comes only afterwards
     * and names all failed ids together.
     */
    public void startDiscoverable(int period, List<String> explorerIds)
            throws java.lang.IllegalStateException
    {
        explorerIds = orAllExplorerIds(explorerIds);
        Set<String> failed = markDiscoverable(explorerIds);
        throwIfFailed(failed, "Start discoverable");
    }

    // Makes the given explorers discoverable
    public final Set<String> markDiscoverable(List<String> explorerIds)
    {
        return markDiscoverableOn(explorerIds, true);
    }

    @Deprecated
    public void stopDiscoverableDeprecated(List<String> explorerIds)
    {
        stopDiscoverable(explorerIds);
    }

    public void stopDiscoverable(List<String> explorerIds)
            throws java.lang.IllegalStateException
    {
        explorerIds = orAllExplorerIds(explorerIds);
        Set<String> failed = markNotDiscoverable(explorerIds);
        throwIfFailed(failed, "Stop discoverable");
    }

    // Makes the given explorers no longer discoverable
    public final Set<String> markNotDiscoverable(List<String> explorerIds)
    {
        return markDiscoverableOn(explorerIds, false);
    }

    /**
     * The pending change set is taken from the host's announcer once and shared by all explorers.
     * serviceHandler is refreshed before any explorer re-announces. An exception from one explorer
     * is logged and does not stop the others.
     */
    public void reAnnounce(boolean stopTiming)
    {
        ChangeSet set = host.getAnnouncer().takePending();
        WhisperLog.logDebug(TAG, "reAnnounceDiscoveryRecords() update=" + set);

        serviceHandler.refresh();

        Collection<Explorer> explorers = getExplorers();
        for (Explorer explorer : explorers)
        {
            try
            {
                explorer.reAnnounce(set, stopTiming);
            }
            catch (Exception e)
            {
                WhisperLog.logError(TAG, "Explorer " + (explorer != null ? explorer.getTransportId() : "null") + " failed adding discovery record for " + set.added, e);
            }
        }

    }

    /**
     * A null record is ignored. Each explorer receives the record, and an exception from one is
     * logged without skipping the rest.
     */
    public void addDiscoveryRecord(Publisher item)
    {
        if (item == null)
        {
            return;
        }

        Collection<Explorer> explorers = getExplorers();
        for (Explorer explorer : explorers)
        {
            WhisperLog.logDebug(TAG, "adding discovery record=" + item.serviceId + ", explorer=" + explorer.getTransportId());
            try
            {
                explorer.addEndpoint(item);
            }
            catch (Exception e)
            {
                WhisperLog.logError(TAG, "Explorer " + (explorer != null ? explorer.getTransportId() : "null") + " failed adding discovery record for " + item, e);
            }
        }
    }

    /**
     * Wraps the single id in a one-element list and goes through startSearch, so an unknown id
     * makes this call throw IllegalStateException.
     */
    public void searchForDevice(Publisher service, String explorerId, boolean stopTiming)
    {
        startSearch(service, Arrays.asList(explorerId), stopTiming);
    }

    public void startSearch(Publisher publisher, List<String> explorerIds, boolean stopTiming)
            throws java.lang.IllegalStateException
    {
        explorerIds = orAllExplorerIds(explorerIds);
        Set<String> failed = searchOnExplorers(explorerIds, stopTiming);
        throwIfFailed(failed, "Start search");
    }

    @Deprecated
    public void searchExplorersDeprecated(Publisher publisher, String[] explorerIds, boolean stopTiming)
    {
        WhisperLog.logDebug(TAG, "searching for devices");
        startSearch(publisher, toStringList(explorerIds), stopTiming);
    }

    /**
     * Ids with no matching explorer are recorded exactly as given. Explorers that throw, including
     * Errors since Throwable is caught, are recorded by their transport id.
     */
    public final Set<String> searchOnExplorers(List<String> explorerIds, boolean stopTiming)
    {
        Set<String> failed = new HashSet<String>();

        for (String id : explorerIds)
        {
            Explorer explorer = getExplorer(id);
            if (explorer != null)
            {
                try
                {
                    explorer.search(stopTiming);
                }
                catch (Throwable t)
                {
                    WhisperLog.logDebug(TAG, "Fail to search on explorer, explorer id=" + explorer.getTransportId());
                    failed.add(explorer.getTransportId());
                }
            }
            else
            {
                failed.add(id);
            }
        }

        return failed;
    }

    /**
     * Explorers are stopped first, each through stopExplorer so that one failure does not stop the
     * loop. State and announcer follow, which reverses the start order used in startExplorers.
     */
    public void stopExplorers(boolean stopTiming)
    {
        WhisperLog.logDebug(TAG, "Stopping explorers");

        Collection<Explorer> explorers = getExplorers();

        for (Explorer explorer : explorers)
        {
            stopExplorer(explorer, stopTiming);
        }

        getState().stop();
        announcer.stop();
    }

    /**
     * A null explorer is ignored. Anything thrown by stop is logged and not rethrown.
     */
    public final void stopExplorer(Explorer explorer, boolean stopTiming)
    {
        if (explorer != null)
        {
            try
            {
                explorer.stop(stopTiming);
            }
            catch (Throwable t)
            {
                WhisperLog.logError(TAG, "Fail to stop the explorer", t);
            }
        }
    }

    /**
     * Start order is announcer, then the state handler, then each explorer's initialize with this
     * manager, the host and one pending change set taken from the host's announcer.
     */
    public void startExplorers()
    {
        WhisperLog.logDebug(TAG, "starting explorers");

        WhisperLog.logPerf(TAG, "DiscoveryManager_Start", "Perf Logging", WhisperLog.LogHandler.SpanPhase.START );
        announcer.start();

        getState().start();

        ArrayList<Explorer> failedExplorers = new ArrayList<>();

        ChangeSet set = host.getAnnouncer().takePending();
        WhisperLog.logDebug(TAG, "update=" + set);
        Collection<Explorer> explorers = getExplorers();
        for (Explorer explorer : explorers)
        {
            try
            {
                explorer.initialize(this, host, set);
            }
            catch (CymeRenException e)
            {
                WhisperLog.logError(TAG, "Failed to start an explorer: "  + explorer.getTransportId(), e);

                failedExplorers.add(explorer);
            }
        }

        // Removal from PlatformCoreManager waits until every explorer has been tried, so the
        // explorers being iterated are not removed during the loop.
        PlatformCoreManager pm = PlatformCoreManager.getExistingInstance();
        // Only CymeRenException leads to removal; any other exception from initialize
        // propagates and ends the start.
        for (Explorer explorer : failedExplorers)
        {
            String id = explorer.getTransportId();
            pm.removeExplorer(id);
        }

        WhisperLog.logPerf(TAG, "DiscoveryManager_Start", "Perf Logging", WhisperLog.LogHandler.SpanPhase.END );
    }

    public void stopSearch(List<String> explorerIds)
            throws java.lang.IllegalStateException
    {
        explorerIds = orAllExplorerIds(explorerIds);
        Set<String> failed = markSearchStoppedOn(explorerIds);
        throwIfFailed(failed, "Stop search");
    }

    /**
     * An empty set means success. For example, failed = {mdns} with operation "Stop search" throws
     * "Stop search failed on explorers, explorers ids=[mdns]".
     */
    public final void throwIfFailed(Set<String> failed, String operation)
    {
        if (!failed.isEmpty())
        {
            throw new IllegalStateException(operation + " failed on explorers, explorers ids=" + failed);
        }
    }

    /**
     * The flag picks startDiscoverable or stopDiscoverable for each explorer. Because failures are
     * gathered in a set, an id listed twice that fails twice is reported once.
     */
    public final Set<String> markDiscoverableOn(List<String> explorerIds, boolean isDiscoverable)
    {
        Set<String> failed = new HashSet<String>();

        for (String id : explorerIds)
        {
            Explorer explorer = getExplorer(id);
            if (explorer != null)
            {
                try
                {
                    if (isDiscoverable)
                    {
                        explorer.startDiscoverable();
                    }
                    else
                    {
                        explorer.stopDiscoverable();
                    }
                }
                catch (Throwable t)
                {
                    WhisperLog.logError(TAG, "Failed to mark discoverable for explorer, explore id=" + id, t);
                    failed.add(id);
                }
            }
            else
            {
                failed.add(id);
            }
        }

        return failed;
    }

    /**
     * Follows the same pattern as markDiscoverableOn but calls stopSearch. Unknown ids and
     * explorers that throw are both returned as failures.
     */
    public final Set<String> markSearchStoppedOn(List<String> explorerIds)
    {
        Set<String> failed = new HashSet<String>();

        for (String id : explorerIds)
        {
            Explorer explorer = getExplorer(id);
            if (explorer != null)
            {
                try
                {
                    explorer.stopSearch();
                }
                catch (Throwable t)
                {
                    WhisperLog.logError(TAG, "Failed to mark discoverable for explorer, explore id=" + id, t);
                    failed.add(id);
                }
            }
            else
            {
                failed.add(id);
            }
        }

        return failed;
    }

    @Deprecated
    public void stopSearchDeprecated(String[] explorerIds)
    {
        // Converts the array, keeping null as null, and goes through the legacy list method into
        // stopSearch, so null stops search on all explorers.
        stopSearchLegacy(toStringList(explorerIds));
    }

    @Deprecated
    public void stopSearchLegacy(List<String> explorerIds)
    {
        stopSearch(explorerIds);
    }

    /**
     * Unlike addDiscoveryRecord, removeEndpoint is not wrapped in a try. An exception from one
     * explorer skips the remaining explorers and reaches the caller.
     */
    public void removeDiscoveryRecord(Publisher item)
    {
        if (item == null)
        {
            return;
        }

        Collection<Explorer> explorers = getExplorers();
        for (Explorer explorer : explorers)
        {
            WhisperLog.logInfo(TAG, "removing discovery record=" + item.serviceId + ", explorer=" + explorer.getTransportId());
            explorer.removeEndpoint(item);
        }
    }

    public void removeDevices(List<Device> remotes)
    {
        announcer.removeDevices(remotes);
    }

    /**
     * A null or empty id returns null without asking PlatformCoreManager. Callers count a null
     * result as a failed id.
     */
    public Explorer getExplorer(String explorerID)
    {
        Explorer explorer = null;

        if (!StringUtils.isEmpty(explorerID))
        {
            PlatformCoreManager pm = PlatformCoreManager.getExistingInstance();
            explorer = pm.getExplorer(explorerID);
        }

        return explorer;
    }

    @Deprecated
    public Explorer getExplorerDeprecated(String explorerID)
    {
        return getExplorer(explorerID);
    }

    public Device getDevice2(String uuid)
    {
        return deviceRegistry.getDeviceInfo(uuid);
    }

    public List<Device> filterDevicesByService(List<Device> devices, String serviceId)
    {
        // With no service id the input list itself is returned, not a copy.
        if (StringUtils.isEmpty(serviceId))
        {
            return devices;
        }

        // Devices are kept in input order when any of the services the host lists for that device
        // carries the requested service id.
        List<Device> filtered = new ArrayList<>(devices.size());
        for (Device d : devices)
        {
            List<Publisher> services = host.getServicesByDevice(d);
            if (CymeRenUtil.containsServiceId(services, serviceId))
            {
                filtered.add(d);
            }
        }

        return filtered;
    }

    public List<String> getExplorerIds()
    {
        Collection<Explorer> explorers = getExplorers();
        // Takes a snapshot of transport ids in the iteration order of getExplorers. Later changes
        // to the platform's explorers do not affect the returned list.
        List<String> explorerIds = new ArrayList<>(explorers.size());
        for (Explorer explorer : explorers)
        {
            explorerIds.add(explorer.getTransportId());
        }

        return explorerIds;
    }

    public void exchangeServices(Device remoteDevice, String serverUuid)
    {
        if (!isValidDevice(remoteDevice))
        {
            return;
        }

        // Get the channel (route id) for this remote - validated above to have only one
        final String channel = remoteDevice.getRoutes().keySet().iterator().next();
        // Only explorers whose transport id equals the route key qualify, so the route key doubles
        // as the transport id.
        Set<Explorer> explorers = getExplorersForChannel(channel);

        if (explorers.size() == 0)
        {
            WhisperLog.logInfo(TAG, "Could not process device found from connection as channel :" + channel + " is not related to any explorer.");
            return;
        }

        Explorer primaryRoute = null;

        // We have at least one
        if (explorers.size() > 1)
        {
            // Capture one for the exchange
            if ("inet".equals(channel))
            {
                for (Explorer explorer : explorers)
                {
                    // Without an mDNS explorer the last one iterated is used
                    primaryRoute = explorer;
                    if ("mdns".equals(explorer.getTransportId()))
                    {
                        // Prefer MDNS explorer as primary
                        break;
                    }
                }
            }
        }

        // When no loop ran, because the channel is not inet or only one explorer matched, the
        // first explorer from the HashSet iterator is used; HashSet defines no iteration order.
        if (primaryRoute == null)
        {
            primaryRoute = explorers.iterator().next();
        }

        // The exchange is handed to ThreadUtils.execute, and serverUuid is passed in the
        // ExchangeTask's serviceType position.
        ThreadUtils.execute("DiscoveryManager_SvcExchng", new ExchangeTask(remoteDevice, primaryRoute, serverUuid, channel));
    }

    /**
     * An inner, non-static class, so it reaches exchangesInProgress, deviceRegistry and the
     * enclosing manager through DiscoveryManager2.this.
     */
    public class ExchangeTask implements Runnable
    {
        public final String channel;
        public final Explorer explorer;
        public final String serviceType;
        public final Device remote;

        public ExchangeTask(Device remote, Explorer explorer, String serviceType, String channel)
        {
            this.explorer = explorer;
            this.remote = remote;
            this.serviceType = serviceType;
            this.channel = channel;
        }

        @Override
        public void run()
        {
            // Set.add returns false when the uuid is already present, so a second task for the
            // same device returns at once. The check and the insert are one call on the
            // synchronized set, so two tasks cannot both pass.
            if (!exchangesInProgress.add(remote.getUuid()))
            {
                // Already in progress for this device...
                WhisperLog.logInfo(TAG, "Services already being exchanged for :" + remote.getUuid());
                return;
            }

            try
            {
                // A null result counts as failure of the first request, which is made with its
                // flag set to false.
                DeviceServices remoteServices = ServiceExchanger.requestServices(remote, serviceType, deviceRegistry, DiscoveryManager2.this, explorer, false);
                if (remoteServices == null)
                {
                    // Retry over the explorer's channel
                    DiscoveryManager2 manager2 = DiscoveryManager2.this;
                    // The fallback repeats the request through requestServicesOverChannel, using
                    // the route channel and the same explorer.
                    remoteServices = ServiceExchanger.requestServicesOverChannel(remote, manager2, channel, explorer, deviceRegistry);
                }

                // On success the services are merged into the state handler with the
                // IncomingConnectionExplorer whose transport id equals the channel, or with null
                // if there is none.
                if (remoteServices != null)
                {
                    DiscoveryManager dsManager = getState();
                    dsManager.mergeRoute(findMdnsExplorerById(channel), remoteServices);
                }
            }
            finally
            {
                // The uuid is always removed, even when an exchange throws. Without this the
                // device would stay marked as in progress and every later exchange for it would
                // return early.
                exchangesInProgress.remove(remote.getUuid());
            }
        }
    }

    /**
     * Registry entries for other devices are cleared first, then each explorer's discovered cache.
     * Each id is looked up again, so an explorer removed in between yields null and is skipped.
     */
    public void clearExternalDevices()
    {
        // Clear out External devices
        WhisperLog.logDebug(TAG, "clearExternalDevices()");
        deviceRegistry.clearOtherDevices();

        List<String> explorerIds = getExplorerIds();
        for (String explorerId : explorerIds)
        {
            Explorer explorer = getExplorer(explorerId);

            if (explorer != null)
            {
                explorer.clearDiscoveredCache();
            }
        }
    }

    @Override
    public boolean deviceFound(Explorer explorer, Device remote)
    {
        if (CymeRenUtil.isLocalDevice(remote))
        {
            WhisperLog.logWarning(TAG, "Local device re-discovered again! This should not happen");
            return false;
        }

        // Find a possible CDS duplicate
        List<Publisher> cachedServices = null;
        // Candidates come from getDevices(true) and are matched by CDS id, so a device that
        // returns with a new uuid but the same CDS id is found here.
        Device cdsDup = DeviceUpdater.findDeviceByCdsId(deviceRegistry.getDevices(true), remote.getCdsId());

        if (cdsDup != null)
        {
            if (cdsDup.getDeviceType() == DeviceType.WHISPER_CAST.getValue())
            {
                // Re-discover WhisperCast device
                WhisperLog.logInfo(TAG, "Found duplicate WhisperCast device - removing and transferring services");

                // Services are read under the duplicate's UUID before deviceLost removes the
                // duplicate, then added again under the new device once it is registered.
                cachedServices = deviceRegistry.getServices(cdsDup.getUuid());
                deviceLost(explorer, cdsDup);
            }
            else
            {
                WhisperLog.logDebug(TAG, "Found CDS Duplicate that is not a WhisperCastDisplay!"
                                + " New Device=" + CymeRenUtil.describeDevice(remote)
                                + " duplicate=" + CymeRenUtil.describeDevice(cdsDup));
            }
        }

        // The result of addDevice decides everything that follows. When the store reports no
        // change, the host is not notified and cached services are not transferred.
        boolean added = deviceRegistry.addDevice(explorer, remote);
        WhisperLog.logInfo(TAG, "deviceFound(): uuid="
                + CymeRenUtil.describeDevice(remote) + " explorer=" + explorer.getTransportId() + " updated=" + added);

        if (added)
        {
            host.notifyDeviceFound(explorer, remote);

            if (cachedServices != null)
            {
                for (Publisher publisher : cachedServices)
                {
                    WhisperLog.logDebug(TAG, "service transferred: device="
                            + CymeRenUtil.describeDevice(remote) + ", service=" + publisher.getServiceId());

                    // Each transferred service goes through serviceFound, which stores it under
                    // the new device and lets the host decide whether to announce it.
                    serviceFound(explorer, publisher, remote);
                }
            }

        }

        return added;
    }

    @Override
    public DiscoveryStore getListener()
    {
        return deviceRegistry;
    }

    @Override
    public void deviceLost(Explorer explorer, Device remote)
    {
        // Services are read before removeDevice so that a service-lost notification can be sent
        // for each of them. These go out before the device-lost notification, and only if the
        // store actually removed the device.
        List<Publisher> services = deviceRegistry.getServices(remote.getUuid());

        boolean removed = deviceRegistry.removeDevice(explorer, remote);

        WhisperLog.logDebug(TAG, "deviceLost(): uuid=" + CymeRenUtil.describeDevice(remote)
                + " explorer=" + explorer.getTransportId() + " updated=" + removed);

        if (removed)
        {
            if (services != null)
            {
                for (Publisher publisher : services)
                {
                    host.notifyServiceLost(explorer, publisher, remote);
                }
            }

            host.notifyDeviceLost(explorer, remote);
        }
    }

    @Override
    public void serviceLost(Explorer explorer, Publisher publisher, Device remote)
    {
        WhisperLog.logDebug(TAG, "serviceLost: device=" + remote.getUuid() + ", service=" + publisher.getServiceId() + ", explorer=" + explorer.getTransportId());
        // The host hears about the loss only when the store really removed the service, so a
        // repeated loss report for the same service does not notify twice.
        if (deviceRegistry.removeService(remote.getUuid(), publisher.getServiceId()))
        {
            host.notifyServiceLost(explorer, publisher, remote);
        }
    }

    @Override
    public void onNetworkEvent(NetworkStateSnapshot snapshot)
    {
        // serviceHandler gets the event before any explorer. The announcer hears about disabled
        // transports only after every explorer has handled the snapshot, and once per transport
        // id.
        WhisperLog.logDebug(TAG, "onNetworkEvent " + snapshot.toString());

        Set<String> disabled = new HashSet<>();
        Collection<Explorer> explorers = getExplorers();
        serviceHandler.onNetworkEvent(snapshot);

        for (Explorer explorer : explorers)
        {
            explorer.onEvent( snapshot);
            if (!snapshot.isNetworkEnabled(explorer.getTransportId()))
            {
                disabled.add(explorer.getTransportId());
            }
        }

        for (String transportId : disabled)
        {
            announcer.onNetworkDisabled(transportId);
        }
    }

    @Override
    public ServiceChangeBuffer getSource()
    {
        return host.getAnnouncer();
    }

    /**
     * This callback only reports discovery completion to the host. It differs from
     * stopExplorer(Explorer, boolean), which actually stops an explorer.
     */
    @Override
    public void stopExplorer(Explorer explorer)
    {
        host.notifyDiscoveryComplete(explorer);
    }

    @Override
    public Device getDevice(String uuid) throws TException
    {
        return deviceRegistry.getDevice(uuid, true);
    }

    /**
     * The service is stored before the host is notified. The host's notifyServiceAddedIfAccessible
     * then decides whether to pass it on.
     */
    @Override
    public void serviceFound(Explorer explorer, Publisher service, Device device)
    {
        deviceRegistry.putService(service, device);
        host.notifyServiceAddedIfAccessible(explorer, service, device);
    }

    /**
     * This callback only reports to the host that the explorer finished becoming discoverable. It
     * starts nothing itself.
     */
    @Override
    public void startExplorer(Explorer explorer)
    {
        host.notifyDiscoverableComplete(explorer);
    }

    @Override
    public DiscoveryManager getState()
    {
        return serviceHandler;
    }

    /**
     * The transport id is dropped from serviceHandler first. Then every remaining explorer is
     * asked to restart with that id.
     */
    @Override
    public void removeExplorer(String transportId)
    {
        serviceHandler.removeUuid(transportId);

        Collection<Explorer> explorers = getExplorers();
        for (Explorer explorer : explorers)
        {
            explorer.restart(transportId);
        }
    }
}
