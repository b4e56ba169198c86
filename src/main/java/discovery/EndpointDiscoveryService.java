/*
 * Keeps discovery listeners in a filter registry and pushes matching device service records to
 * them through the callback cache. Each listener is a filter built from a string map, paired with
 * a remote callback. addListener and refresh store the pair and may start any-account and timed
 * searches on the main thread. They then build records from the discovery manager's current routes
 * and publish them, while onExplorersUpdated rebuilds each filter's cached list from merge results
 * and republishes it. Timed searches add explorer ids to refreshingExplorerIds and queue
 * PendingListeners, which get REFRESH_COMPLETE from onSearchComplete or SearchCompleteTask once
 * none of their ids are left.
 */
package discovery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import filter.FilterMatcher;
import app.ManagedService;
import androidx.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import threading.Concurrency;
import app.connect.ServiceConnector;
import app.connect.StringUtils;
import app.connect.ThreadUtils;
import app.connect.TransportIo;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.DataSource2;
import app.export.Device;
import app.export.DeviceInfo2;
import app.export.DeviceServices;
import app.export.Publisher;
import app.export.RegistrarService;
import app.export.ServiceDiscovery;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

/**
 * Discovery service that keeps listener filters and publishes the matching services to
 * their callbacks.
 */
public class EndpointDiscoveryService extends ManagedService
        implements RegistrarService.RegistrarRequest {

    public static final String LOG_TAG3 = "EndpointDiscoveryService";

    /**
     * SERVICE_UPDATE makes invokeListener send the current record list, and REFRESH_COMPLETE sends
     * only the filter's original params once a timed search is over.
     */
    public enum SearchUpdateType {
        SERVICE_UPDATE,
        REFRESH_COMPLETE
    }

    /**
     * Outcome of evaluateFilter. passed stays false when the device fails the account or household
     * match. candidateIds holds the filter's channel list, possibly reordered, and filteredIds
     * holds the channels the device has routes for. allowedIds is set only when searchingForNew is
     * true.
     */
    public static class FilterResult {
        public boolean passed = false;
        public List<String> candidateIds;
        public List<String> allowedIds;
        public List<String> filteredIds;

        public FilterResult() {
        }

        public static boolean setPassed(FilterResult result, boolean passed) {
            result.passed = passed;
            return passed;
        }

        public static List<String> setAllowedIds(FilterResult result, List<String> allowedIds) {
            result.allowedIds = allowedIds;
            return allowedIds;
        }

        public static List<String> getAllowedIds(FilterResult result) {
            return result.allowedIds;
        }

        public static List<String> setCandidateIds(FilterResult result, List<String> candidateIds) {
            result.candidateIds = candidateIds;
            return candidateIds;
        }

        public static List<String> getCandidateIds(FilterResult result) {
            return result.candidateIds;
        }

        public static boolean isValidResult(FilterResult result) {
            return result.isValid();
        }

        public static List<String> setFilteredIds(FilterResult result, List<String> filteredIds) {
            result.filteredIds = filteredIds;
            return filteredIds;
        }

        /**
         * A default result has passed false, so the && stops before the still-null filteredIds is
         * read; a passing result needs at least one route the device supports.
         */
        public final boolean isValid() {
            return passed && !filteredIds.isEmpty();
        }
    }

    /**
     * One minute; setSearchTimeout falls back to it for zero or negative input.
     */
    public static final int DEFAULT_SEARCH_TIMEOUT_MS = 60000;

    public static Publisher SERVICE_DESCRIPTION =
            new Publisher("amzn.endpoint", null, 3, 0, 0, (short) 1);

    public final RegistrarServiceImpl registrar;
    public final CallbackConnectionCache callbackRegistry2;

    /**
     * Static, so every instance shares it; scheduleSearchComplete reads it each time a timer is
     * scheduled.
     */
    public static int searchTimeoutMs = DEFAULT_SEARCH_TIMEOUT_MS;
    /**
     * Passed to the callback cache in registerCallback as the client factory for ServiceDiscovery
     * callbacks.
     */
    public static ServiceDiscovery.Client.Factory searchOptions =
            new ServiceDiscovery.Client.Factory();

    /**
     * Compared with each device in evaluateFilter for the account or household match;
     * setLocalDevice writes it under the filterStore lock.
     */
    public Device localDevice;

    // internal class.
    public static class PendingListener {

        public FilterMatcher filter;
        // filter that this callback originally registered for
        public DataSource2 callback;
        // callback that we will invoke
        public List<String> activeExplorerIds = new ArrayList<String>();
        // ids that may return unique service descriptions for this callback

        public PendingListener(FilterMatcher filter, DataSource2 callback, List<String> exploreIds) {
            this.filter = filter;
            this.callback = callback;
            // The ids are copied, so onSearchComplete can remove entries without touching the list
            // that startTimedSearch also hands to searchAll.
            this.activeExplorerIds.addAll(exploreIds);
        }
    }

    /**
     * Code locks the refreshingExplorerIds list object itself, and that same monitor also guards
     * pendingListeners.
     */
    @Concurrency.GuardedBy("refreshExplorerIds")
    public List<String> refreshingExplorerIds = new ArrayList<String>();
    @Concurrency.GuardedBy("refreshExplorerIds")
    public List<PendingListener> pendingListeners = new ArrayList<PendingListener>();
    /**
     * Replaced on each scheduleSearchComplete, which cancels the previous timer, so at most one
     * completion task is pending.
     */
    public Timer searchTimer = null;
    /**
     * Maps each filter to its callbacks and its last published records, and also serves as the
     * monitor for every read or change of them.
     */
    public DiscoveryFilterRegistry filterStore;

    public EndpointDiscoveryService(RegistrarServiceImpl registrar,
                                    CallbackConnectionCache callbackRegistry) {
        this.registrar = registrar;
        this.callbackRegistry2 = callbackRegistry;
        this.filterStore = new DiscoveryFilterRegistry();
    }


    @Override
    public Object getHandler() {
        return this;
    }

    @Override
    public TProcessor createProcessor() {
        // Dispatches incoming RegistrarService calls to the RegistrarRequest methods of this
        // instance.
        return new RegistrarService.Processor<RegistrarService.RegistrarRequest>(this);
    }

    /*
     * Returns the description of this service
     */
    @Override
    public Publisher createDescription() {
        return SERVICE_DESCRIPTION;
    }

    /*
     * Returns the callback types used by this service.
     */
    @Override
    public Class<?>[] getCallbackTypes() {
        return new Class<?>[]{ServiceDiscovery.class};
    }

    @Override
    public void addListener(Map<String, String> filterMap, DataSource2 callback) {
        if (filterMap == null) {
            throw new IllegalArgumentException("filter cannot be null.");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }

        // Lock order is the discovery-state lock, then filterStore, the same as in refresh;
        // getRoutes in getServicesFor is read while both are held.
        synchronized (registrar.getDiscoveryManager().getState().getLock()) {
            synchronized (filterStore) {
                FilterMatcher filter = new FilterMatcher(filterMap);
                List<DataSource2> callbacks = filterStore
                        .getCallbacks(filter);
                // A callback already stored for this filter is not registered again, but a repeat
                // call still starts searches and republishes the current records.
                if (!callbacks.contains(callback)) {
                    registerCallback(callback);
                    filterStore.addFilter(filter, callback);
                }
                startAnyAccountSearch(filter);
                startTimedSearch(filter, callback);
                // The new listener gets the current state at once; a filter without a service
                // identifier publishes, and caches, an empty list.
                List<DeviceInfo2> services = getServicesFor(filter);
                publishServices(filter, services);
            }
        }
    }

    @Override
    public void removeListener(@NonNull Map<String, String> filterMap,
                               @NonNull DataSource2 callback) {
        if (filterMap == null) {
            throw new IllegalArgumentException("filter cannot be null.");
        }
        // A null callback is rejected inside removeListenerLocked.
        FilterMatcher filter = new FilterMatcher(filterMap);
        removeListenerLocked(filter, callback);
    }

    /**
     * Restarts the timed search for a known filter and callback.
     *
     * @return true if the refresh was started
     */
    @Override
    public boolean refresh(Map<String, String> filterMap, DataSource2 callback) {
        WhisperLog.logInfo(LOG_TAG3, String.format("refresh: %s", filterMap));
        if (filterMap == null) {
            throw new IllegalArgumentException("filter cannot be null.");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }
        FilterMatcher filter = new FilterMatcher(filterMap);
        // Only filters with proximity count as timed searches; any other filter returns false and
        // changes nothing.
        if (!filter.hasProximity()) {
            WhisperLog.logDebug(LOG_TAG3, "Skip refresh. Not a timed search");
            return false;
        }
        synchronized (registrar.getDiscoveryManager().getState().getLock()) {
            synchronized (filterStore) {
                List<DataSource2> callbacks = filterStore
                        .getCallbacks(filter);
                // The pair must already have been added through addListener; an unknown pair
                // returns false without any search.
                if (!callbacks.contains(callback)) {
                    WhisperLog.logDebug(LOG_TAG3, "Skip refresh. Do not know the filter/callback");
                    return false;
                }
                // The filter's stored entries are cleared first; publishServices below stores the
                // freshly built records again through setFilters.
                filterStore.removeFilters(filter);
                startTimedSearch(filter, callback);
                List<DeviceInfo2> services = getServicesFor(filter);
                publishServices(filter, services);
            }
        }
        return true;
    }


    /**
     * Verifies connectivity with the registrar; a TException is only logged.
     */
    private void verifyConnectivity(List<Device> devices) {
        // A TException is logged and swallowed, so buildServiceRecords still returns its records.
        try {
            registrar.verifyConnectivity(devices);
        } catch (TException e) {
            WhisperLog.logError(LOG_TAG3, "Exception in verifying connectivity with registrar", e);
        }
    }

    /**
     * @return list of {@link DeviceInfo2} results for this {@link FilterMatcher}
     */
    public final List<DeviceInfo2> getServicesFor(FilterMatcher filter) {
        // A filter without a service identifier never consults the discovery state.
        String id = filter.getServiceIdentifier();
        if (StringUtils.isEmpty(id)) {
            return Collections.emptyList();
        }
        return buildServiceRecords(filter, registrar.getDiscoveryManager().getState().getRoutes(id));
    }

    public final void cacheServices(FilterMatcher filter, List<DeviceInfo2> services) {
        filterStore.setFilters(filter, services);
    }

    /**
     * Every passing entry yields one record, while each distinct device is collected once for a
     * single connectivity check, which runs even when nothing passed.
     */
    public final List<DeviceInfo2> buildServiceRecords(FilterMatcher filter, List<DeviceServices> services) {
        List<DeviceInfo2> result = new ArrayList<DeviceInfo2>();
        List<Device> devs = new ArrayList<Device>();

        for (DeviceServices ds : services) {
            Device dev = ds.getDevice();
            // Only the first service description of each entry is used, so an entry with an empty
            // service list throws IndexOutOfBoundsException.
            Publisher desc = ds.getServices().get(0);
            // No lost routes and searchingForNew false, so allowedIds stays unset for these
            // results.
            FilterResult filterResult = evaluateFilter(filter,
                    dev, Collections.<String>emptyList(), false);
            if (FilterResult.isValidResult(filterResult)) {
                WhisperLog.logDebug(LOG_TAG3, String.format("getServicesForFilter: adding: " +
                                "Device: %s, Description: %s, channel: %s",
                        CymeRenUtil.describeDevice(dev), desc,
                        FilterResult.getCandidateIds(filterResult)));
                result.add(new DeviceInfo2(dev, desc,
                        FilterResult.getCandidateIds(filterResult)));
                addIfAbsent(devs, dev);
            } else {
                WhisperLog.logDebug(LOG_TAG3,
                        "getServicesForFilter: did not pass filter, uuid=" + dev.getUuid());
            }

        }
        verifyConnectivity(devs);
        return result;
    }

    /**
     * Initial filtering logic for {@link Device} when received in
     * removal/update/insertion. Just evaluate the route names to
     * be used in the proxy.
     *
     * @param searchingForNew - Used to constrain routeNames for lost devices.
     */
    public final FilterResult evaluateFilter(FilterMatcher filter, Device device,
                                        List<String> lostRoutes, boolean searchingForNew) {
        // sameAccount chooses the account match; otherwise the household match is used, both
        // against localDevice. A failed match returns a default result that isValid rejects.
        boolean deviceMatch = filter.getSameAccount() ?
                filter.isAccountMatch(localDevice, device) : filter.isHouseholdMatch(localDevice, device);
        if (!deviceMatch) {
            return new FilterResult();
        }
        // The reorder below changes the list returned by getChannels itself, not a copy.
        List<String> allowedIds = filter.getChannels();

        List<String> candidates;
        // With no channels every route name of the device is a candidate; a device with no routes
        // gives no candidates, and the result fails isValid.
        if (allowedIds.isEmpty()) {
            /*
             * No filtering specified, so we can interact with any identifier.
             * Any can be the candidate.
             */
            Map<String, ?> routeNames = device.getRoutes();
            candidates = new ArrayList<String>(routeNames.keySet());
        } else {
            /*
             * Allowed identifiers are not empty, so keep only the ones the device
             * has routes for, and move the first of them to the front of the
             * allowed ID list.
             */
            candidates = new ArrayList<String>(allowedIds);
            // Walking backwards keeps remove(i) from shifting entries not yet checked. Example:
            // channels [a,b,c] on a device with routes {b,c} leave candidates [b,c].
            for (int i = candidates.size() - 1; i >= 0; i--) {
                if (!device.getRoutes().containsKey(candidates.get(i))) {
                    candidates.remove(i);
                }
            }

            // Moves the first supported channel to the front, as in [a,b,c] with candidates [b,c]
            // becoming [b,a,c]. This is skipped for a single channel or when none is supported.
            if (allowedIds.size() > 1 && !candidates.isEmpty()) {
                allowedIds.remove(candidates.get(0));
                allowedIds.add(0, candidates.get(0));
            }
        }

        FilterResult result = new FilterResult();
        FilterResult.setPassed(result, true);
        // Records built from this result carry the reordered channel list, while isValid looks
        // only at the supported candidates.
        FilterResult.setCandidateIds(result, allowedIds);
        FilterResult.setFilteredIds(result, candidates);

        /*
         * For a device that was matched before, the allowed ids are the candidates
         * without the lost routes.
         */
        if (searchingForNew) {
            // Allowed ids are the candidates minus the lost routes. Example: candidates [b,c] with
            // lost [c] give [b]. Callers read getAllowedIds only when they passed true here.
            FilterResult.setAllowedIds(result, new ArrayList<String>(candidates));
            for (int i = FilterResult.getAllowedIds(result).size() - 1; i >= 0; i--) {
                if (lostRoutes.contains(FilterResult.getAllowedIds(result).get(i))) {
                    FilterResult.getAllowedIds(result).remove(i);
                }
            }
        }

        return result;
    }

    // Remove service description having UUID same as uuid to be removed
    public static DeviceInfo2 removeMatchingService(List<DeviceInfo2> services, String uuid) {
        // Removes and returns the first record whose device uuid equals uuid, or returns null. The
        // break stops the loop before the shrunken list is indexed with the old size.
        DeviceInfo2 removedService = null;
        int size = services.size();
        for (int i = 0; i < size; i++) {
            if (uuid.equals(services.get(i).getDevice().getUuid())) {
                removedService = services.remove(i);
                break;
            }
        }
        return removedService;
    }

    /**
     * Gets called when changes are detected in the node graph. Evaluates which
     * devices need to updated, based on filters.
     *
     * @param updatedSets - The new state of the node graph.
     */
    public void onExplorersUpdated(
            List<DiscoveryManager.MergeResult> updatedSets) {

        // Only filterStore is locked here; evaluateFilter reads localDevice, which setLocalDevice
        // also writes under this lock.
        synchronized (filterStore) {
            // Each filter works on a copy of its cached records, so nothing is stored until
            // publishServices at the end.
            for (FilterMatcher filter : filterStore.getKeys()) {
                // get existing values for the filter
                List<DeviceInfo2> devices = new ArrayList<DeviceInfo2>();
                devices.addAll(filterStore.getFilters(filter));

                List<DeviceInfo2> foundDevices = new ArrayList<DeviceInfo2>();

                // Set when any merge result touched this filter's list; only then is the list
                // republished.
                boolean filterMatched = false;
                for (DiscoveryManager.MergeResult mergeResult : updatedSets) {
                    // Check to see if the device was previously matched by this filter.
                    boolean wasMatched = false;
                    // A changed service only drops the device's old record without adding a new
                    // one, and it counts as a match only if a record was removed.
                    if (mergeResult.getChangedServices().containsKey(filter.getServiceIdentifier())) {
                        wasMatched = removeMatchingService(devices,
                                mergeResult.getRouteSetValue().getDevice().getUuid()) != null;
                        filterMatched |= wasMatched;
                        continue;
                    } else {
                        Publisher publisher = mergeResult.getFoundServices().get(filter
                                .getServiceIdentifier());
                        if (publisher == null) {
                            // If the service was not newly found, it is looked up among all of the
                            // device's services, but only when the device changed, has route
                            // names, or lost this service.
                            if (mergeResult.isDeviceChanged() ||
                                    !mergeResult.getRouteNames().isEmpty() ||
                                    mergeResult.getLostServices().containsKey(filter.getServiceIdentifier())) {

                                for (Publisher publisher1 :
                                        mergeResult.getRouteSetValue().getServices()) {
                                    if (publisher1.getSid().equals(filter
                                            .getServiceIdentifier())) {
                                        publisher = publisher1;
                                        break;
                                    }
                                }
                            }
                            // The device does not offer this filter's service, so the merge result
                            // is skipped without touching the list.
                            if (publisher == null) {
                                // This route isn't relevant in this filterMatcher.
                                continue;
                            }
                            // The old record is removed first; wasMatched tells whether the device
                            // was already listed.
                            DeviceInfo2 record = removeMatchingService(devices,
                                    mergeResult.getRouteSetValue().getDevice().getUuid());
                            wasMatched = record != null;
                            filterMatched |= wasMatched;

                            // wasMatched is passed as searchingForNew, so allowed ids are computed
                            // only for listed devices, with this merge result's route names
                            // treated as lost.
                            FilterResult filterResult = evaluateFilter(filter,
                                    mergeResult.getRouteSetValue().getDevice(), mergeResult.getRouteNames(), wasMatched);
                            // The old record is already gone at this point, so a listed device
                            // that now fails the filter is left out of the published list.
                            if (!FilterResult.isValidResult(filterResult)) {
                                // Route is not relevant.
                                continue;
                            }
                            DeviceInfo2 newRecord = new DeviceInfo2(mergeResult.getRouteSetValue()
                                    .getDevice(), publisher,
                                    FilterResult.getCandidateIds(filterResult));

                            // A listed device with no allowed ids left, or one that lost the
                            // service, is held back in foundDevices; all others rejoin the list
                            // directly.
                            if (wasMatched && (FilterResult.getAllowedIds(filterResult).isEmpty()
                                    || mergeResult.getLostServices().containsKey(filter.getServiceIdentifier()))) {
                                /*
                                 * The device was matched before and now has no
                                 * allowed ids left, or has lost this service.
                                 * Hold it back so that the listeners first get
                                 * an update without it.
                                 */
                                foundDevices.add(newRecord);
                            } else {
                                devices.add(newRecord);
                            }
                            filterMatched = true;
                            continue;
                        }

                        // A newly found service is evaluated with no lost routes, and its record
                        // is appended to the list.
                        FilterResult filterResult = evaluateFilter(filter,
                                mergeResult.getRouteSetValue().getDevice(), mergeResult.getRouteNames(), false);
                        if (!FilterResult.isValidResult(filterResult)) {
                            // Route is not relevant.
                            continue;
                        }
                        devices.add(new DeviceInfo2(mergeResult.getRouteSetValue().getDevice(), publisher, FilterResult.getCandidateIds(filterResult)));
                    }
                    filterMatched = true;
                }

                // With held-back records, listeners get two updates. Example: cached [A,B] with B
                // held back publishes [A], then [A,B]; the second call leaves [A,B] cached.
                if (filterMatched) {
                    if (!foundDevices.isEmpty()) {
                        // Publish the list without the held back devices first,
                        // then the list with them.
                        List<DeviceInfo2> lostDeviceRecords = new ArrayList<DeviceInfo2>();
                        // Copied because devices is extended right after, and publishServices
                        // stores the list it is given.
                        lostDeviceRecords.addAll(devices);
                        publishServices(filter, lostDeviceRecords);
                        devices.addAll(foundDevices);
                    }
                    publishServices(filter, devices);
                }
            }

        }
    }

    public final void addIfAbsent(List<Device> list, Device d) {
        // Relies on Device equality, so equal devices from different entries are checked once.
        if (!list.contains(d)) {
            list.add(d);
        }
    }

    public final boolean isAnyAccountSearchOn() {
        return filterStore.hasInactiveKeys();
    }

    /**
     * Turns on the any account search unless the filter is passive.
     */
    public final void startAnyAccountSearch(final FilterMatcher filter) {
        // A filter marked active-search-only never schedules the any-account search.
        if (filter.isActiveSearchOnly()) {
            // do not start any account search for a passive filter.
            WhisperLog.logDebug(LOG_TAG3, String.format("skip passive all account search: %s", filter));
            return;
        }
        final boolean anyAccountOn = isAnyAccountSearchOn();
        WhisperLog.logDebug(LOG_TAG3, String.format(
                "turnOnAnyAccountSearch, any account: %b", anyAccountOn));
        if (anyAccountOn) {
            // Runs only when anyAccountOn is true, so searchAll always gets false as its third
            // argument; a TException is only logged.
            ThreadUtils.executeOnMainThread("EndpointDiscoveryService_acctOn", new Runnable() {
                @Override
                public void run() {
                    try {
                        getRegistrar(EndpointDiscoveryService.this).searchAll(
                                null, null, !anyAccountOn);

                    } catch (TException e) {
                        WhisperLog.logError(LOG_TAG3, "Exception in making specific searches", e);
                    }
                }
            });
        }
    }

    /**
     * Starts timed searches for this {@link FilterMatcher}
     *
     * @param filter filter to search for
     * @param callback callback for {@link PendingListener} in case of asysn search
     */
    public final void startTimedSearch(final FilterMatcher filter, final DataSource2 callback) {
        final boolean isLongRunning = filter.hasProximity();
        final List<String> transportNames = filter.getActiveTransports();

        WhisperLog.logDebug(LOG_TAG3, String.format(
                "turn on timed search, filter: %s, isTimedSearch %b, activeTransports %s",
                filter, isLongRunning, transportNames));
        // Returns early only when there is neither proximity nor an active transport. A proximity
        // filter with no transports still queues its listener with no ids, so the next full
        // completion sends its REFRESH_COMPLETE.
        if (!isLongRunning && transportNames.isEmpty()) {
            return;
        }
        final List<String> explorers =
                new ArrayList<String>(TransportIo.toLegacyTransportNames(transportNames));
        // Ids are added without duplicates before the task is posted, so an onSearchComplete for
        // them is accepted even before searchAll runs.
        synchronized (refreshingExplorerIds) {
            for (String explorer : explorers) {
                if (!refreshingExplorerIds.contains(explorer)) {
                    refreshingExplorerIds.add(explorer);
                }
            }
        }
        ThreadUtils.executeOnMainThread("EndpointDiscoveryService_tmdOn", new Runnable() {
            @Override
            public void run() {
                try {
                    if (!explorers.isEmpty()) {
                        WhisperLog.logDebug(LOG_TAG3, String.format(
                                "turn on timed active transport searches, same account: %b, " +
                                        "explorers: %s", filter.getSameAccount(), explorers));
                        getRegistrar(EndpointDiscoveryService.this).searchAll(null,
                                explorers, filter.getSameAccount());

                    }
                    // A TException from searchAll skips both queueing and rescheduling, while the
                    // ids added above stay in refreshingExplorerIds.
                    queuePendingListener(EndpointDiscoveryService.this, filter, callback, explorers);
                    // Each timed search restarts the single timer, so the timeout counts from the
                    // latest search.
                    rescheduleSearchComplete(EndpointDiscoveryService.this);
                } catch (TException e) {
                    WhisperLog.logError(LOG_TAG3, "Exception in making specific searches", e);
                }
            }
        });
    }

    /**
     * These static helpers forward to instance members; the Runnables, the timer task and the
     * retry handler reach the service through them.
     */
    public static void removeListenerFor(EndpointDiscoveryService obj, FilterMatcher filter,
            DataSource2 callback) {
        obj.removeListenerLocked(filter, callback);
    }

    public static void queuePendingListener(EndpointDiscoveryService obj, FilterMatcher filter,
          DataSource2 callback, List<String> explorers) {
        obj.addPendingListener(filter, callback, explorers);
    }

    public static void rescheduleSearchComplete(EndpointDiscoveryService obj) {
        obj.scheduleSearchComplete();
    }

    /**
     * Returns the live list, which SearchCompleteTask both locks on and changes.
     */
    public static List getRefreshingIds(EndpointDiscoveryService obj) {
        return obj.refreshingExplorerIds;
    }

    public static RegistrarServiceImpl getRegistrar(EndpointDiscoveryService obj) {
        return obj.registrar;
    }

    public final void addPendingListener(FilterMatcher filter, DataSource2 callback,
                                    List<String> explorers) {
        synchronized (refreshingExplorerIds) {
            pendingListeners.add(new PendingListener(filter, callback, explorers));
        }
    }

    /**
     * Takes its own locks: filterStore, then refreshingExplorerIds. The callback is unregistered
     * from the cache only once no filter stores it. Its matching pending listeners are dropped, so
     * they get no REFRESH_COMPLETE.
     */
    public final void removeListenerLocked(FilterMatcher filter, DataSource2 callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }
        synchronized (filterStore) {
            filterStore.removeFilter(filter, callback);
            if (!filterStore.containsCallback(callback)) {
                unregisterCallback(callback);
            }
        }
        synchronized (refreshingExplorerIds) {
            for (Iterator<PendingListener> iter = pendingListeners.iterator();
                 iter.hasNext(); ) {
                PendingListener listener = iter.next();
                if (listener.filter.equals(filter) &&
                        callback.isSameCallback(listener.callback)) {
                    iter.remove();
                }
            }
        }
    }

    // Completes the pending searches when the search timeout expires.
    public class SearchCompleteTask extends TimerTask {
        @Override
        public void run() {
            // Holding the refreshingExplorerIds lock keeps the pending lists unchanged while the
            // ids are checked; listeners are completed after the lock is released.
            boolean completeAll = false;
            // With no ids pending it completes every listener. Otherwise it only asks the
            // registrar to cancel a copy of the pending ids, and the listeners wait for
            // onSearchComplete.
            synchronized (getRefreshingIds(EndpointDiscoveryService.this)) {
                try {
                    WhisperLog.logDebug(LOG_TAG3,
                            String.format("Complete search for: %s", getRefreshingIds(EndpointDiscoveryService.this)));
                    if (getRefreshingIds(EndpointDiscoveryService.this).isEmpty()) {
                        completeAll = true;
                    } else {
                        getRegistrar(EndpointDiscoveryService.this).cancelSearch(
                                new ArrayList<String>(
                                        getRefreshingIds(EndpointDiscoveryService.this)));
                    }
                } catch (TException e) {
                    WhisperLog.logError(LOG_TAG3, "Exception in canceling searches", e);
                    // When the cancel call fails, the pending ids are cleared and every listener
                    // is completed.
                    getRefreshingIds(EndpointDiscoveryService.this).clear();
                    completeAll = true;
                }
            }
            if (completeAll) {
                // Called after the lock is released, so the callbacks run outside it.
                onSearchComplete(null);
            }
        }
    }

    public void onSearchComplete(String transportId) {
        List<PendingListener> finishedListeners = new ArrayList<PendingListener>();
        synchronized (refreshingExplorerIds) {
            // null completes every listener, and an id not in the list returns at once. Example: a
            // listener waiting on [a,b] keeps [b] after onSearchComplete("a"), then gets
            // REFRESH_COMPLETE after onSearchComplete("b").
            if (transportId == null || refreshingExplorerIds.remove(transportId)) {
                WhisperLog.logDebug(LOG_TAG3,
                        String.format(
                                "searchComplete with %s, refreshingExplorerIds is now: %s",
                                transportId, refreshingExplorerIds));
            } else {
                return;
            }
            for (Iterator<PendingListener> iter = pendingListeners.iterator();
                 iter.hasNext(); ) {
                PendingListener listener = iter.next();
                if (transportId == null) {
                    listener.activeExplorerIds.clear();
                } else {
                    listener.activeExplorerIds.remove(transportId);
                }
                WhisperLog.logDebug(LOG_TAG3,
                        String.format("updated activeExplorerIds to %s for filter %s",
                                listener.activeExplorerIds, listener.filter));
                if (listener.activeExplorerIds.isEmpty()) {
                    finishedListeners.add(listener);
                    iter.remove();
                }
            }
        }
        // Listeners are invoked after the lock is released, using the list gathered under it.
        for (PendingListener listener : finishedListeners) {
            invokeListener(listener.callback, listener.filter,
                    SearchUpdateType.REFRESH_COMPLETE, null);
        }
    }

    public final void scheduleSearchComplete() {
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        // Each call creates a new Timer with its own thread; cancelling the old one drops its
        // pending task.
        searchTimer = new Timer("ServiceDiscoveryTimer");
        searchTimer.schedule(new SearchCompleteTask(), searchTimeoutMs);
        WhisperLog.logDebug(LOG_TAG3, String.format("scheduled search complete, %d", searchTimeoutMs));
    }

    public final void publishServices(FilterMatcher matcher, List<DeviceInfo2> services) {
        // The records are stored before listeners are notified, and they stay stored even when the
        // filter has no callbacks.
        cacheServices(matcher, services);
        notifyListeners(matcher, SearchUpdateType.SERVICE_UPDATE, services);
    }

    public final void notifyListeners(FilterMatcher filter, SearchUpdateType type,
                                 List<DeviceInfo2> services) {
        List<DataSource2> listeners = filterStore.getCallbacks(filter);
        if (listeners.isEmpty()) {
            WhisperLog.logWarning(LOG_TAG3, String.format("There is no callback for filter:%s", filter));
            // no service listeners, return
            return;
        }
        WhisperLog.logDebug(LOG_TAG3, String.format("Listener count for %s is %d", filter, listeners.size()));
        for (DataSource2 callback : listeners) {
            invokeListener(callback, filter, type, services);
        }
    }

    public final void invokeListener(final DataSource2 listener, FilterMatcher filter,
                                final SearchUpdateType updateType,
                                final List<DeviceInfo2> services) {

        // The call goes through a copy of the callback, while error handling removes the original
        // listener object.
        final DataSource2 callbackLocal = listener.copy();
        final FilterMatcher filterLocal = filter;
        CymeRenUtil.refreshDevice(callbackLocal);
        final CallbackConnectionCache.InvokeResult result =
                callbackRegistry2.invokeDiscoveryCallback(
                        callbackLocal, new ServiceConnector.RetryHandler<ServiceDiscovery.Callback>() {

            @Override
            public boolean shouldRetry(final ServiceDiscovery.Callback proxy) throws TException {
                // The return value is handed back to the callback cache through shouldRetry; an
                // unhandled type throws TException.
                switch (updateType) {
                    case SERVICE_UPDATE:
                        WhisperLog.logInfo(LOG_TAG3, String.format("servicesUpdate: " +
                                        "cb=%s filter=%s count=%d",
                                CymeRenUtil.describeDeviceCallback(callbackLocal),
                                filterLocal, services.size()));
                        return proxy.servicesUpdate(filterLocal.getOriginalParams(), services);
                    case REFRESH_COMPLETE:
                        WhisperLog.logInfo(LOG_TAG3, String.format("refreshComplete cb:%s, filter:%s",
                                CymeRenUtil.describeDeviceCallback(callbackLocal),
                                filterLocal));
                        return proxy.refreshComplete(filterLocal.getOriginalParams());
                }
                throw new TException("Method is not found: " + updateType);
            }

            @Override
            public void onError(int error) throws TException {
                WhisperLog.logError(LOG_TAG3, "Failed to connect to service updated callback: " +
                error);
                // Only error code 1006 removes the listener; any other error is only logged.
                if (error == 1006) {
                    removeListenerFor(EndpointDiscoveryService.this, filterLocal, listener);
                }
            }
        });
        // NO_CALLBACK_DATA removes the filter and callback pair, while REJECTED_EXCEPTION is only
        // logged.
        if (result == CallbackConnectionCache.InvokeResult.NO_CALLBACK_DATA) {
            removeListenerLocked(filter, listener);
        } else if (result == CallbackConnectionCache.InvokeResult.REJECTED_EXCEPTION) {
            WhisperLog.logWarning(LOG_TAG3, "RejectedExecutionException when "
                    + "invokeCachedCallbackForDevice for "
                    + CymeRenUtil.describeDeviceCallback(listener));
        }
    }

    public final void registerCallback(@NotNull DataSource2 callback) {
        // An IllegalArgumentException is logged rather than rethrown, so addListener still stores
        // the filter.
        try {
            callbackRegistry2.registerCallback(callback, searchOptions, ServiceDiscovery.class);
        } catch (IllegalArgumentException iae) {
            WhisperLog.logWarning(LOG_TAG3, "Illegal add listener argument: "
                    + CymeRenUtil.describeDeviceCallback(callback)
                    + " Reason:" + iae.getMessage());
        }
    }

    public final void unregisterCallback(@NotNull DataSource2 callback) {
        // Failures are logged, so removeListenerLocked still drops the pending listeners.
        try {
            callbackRegistry2.removeCallback(callback);
        } catch (IllegalArgumentException iae) {
            WhisperLog.logWarning(LOG_TAG3, "Illegal remove listener argument: "
                    + CymeRenUtil.describeDeviceCallback(callback)
                    + " Reason:" + iae.getMessage());
        }
    }

    public void setSearchTimeout(int timeoutMs) {
        // Positive values replace the shared timeout; zero or negative restores one minute. A
        // change takes effect at the next scheduleSearchComplete.
        if (timeoutMs > 0) {
            searchTimeoutMs = timeoutMs;
        } else {
            // reset search timeout
            searchTimeoutMs = DEFAULT_SEARCH_TIMEOUT_MS;
        }
    }

    public void setLocalDevice(Device device) {
        // Set under filterStore so that addListener and onExplorersUpdated use a single local
        // device throughout a pass.
        synchronized (filterStore) {
            this.localDevice = device;
        }
    }
}
