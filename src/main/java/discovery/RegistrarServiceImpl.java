/*
 * Keeps the local service tables, answers registry calls, and hands discovery work to a
 * DiscoveryManager2 and its EndpointDiscoveryService tracker. Endpoints from installed packages
 * enter startableServices through addServices or updateServices. Running services enter
 * serviceRoutes through registerService, registerService2 or registerCallback, and serviceRoutes
 * is the table that openInternalTransport, getAppIdForService and startServiceAndWait read.
 * Additions and removals of announced services go into a ServiceChangeBuffer, and when it returns
 * true a re-announcement is posted to the main thread. Listener notifications go through
 * CallbackConnectionCache, grouped by callback interface class. Announcements take effect only
 * after onStart, and onStop clears routes, the buffer and the listeners.
 */
package discovery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.account.NameFilter;
import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import app.ManagedService;
import app.PlatformCoreManager;
import app.connect.EnumFlags;
import app.connect.Errors;
import app.connect.NetworkStateSnapshot;
import app.connect.ServiceConnector;
import app.connect.StringUtils;
import app.connect.ThreadUtils;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.ConnectionInfo;
import app.export.DataSource2;
import app.export.Device;
import app.export.DeviceServices;
import app.export.Publisher;
import app.export.RegistryCallback;
import app.export.RegistryQuery;
import app.export.RegistryService;
import app.export.DescriptionFlags;
import app.export.ServiceCallback;
import app.export.ServiceInfo;
import app.server.WhisperServer;
import app.transport.MemoryTransport;
import app.transport.SessionFactory;
import app.transport.TransportFactory;
import app.transport.TransportManager;
import app.transport.CymeRenTransport;
import app.whisper.PlatformManager;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class RegistrarServiceImpl extends ManagedService implements RegistryService.Iface {
    /**
     * Buffers additions and removals of announced services; callers follow a true result from
     * applyAdditions, applyRemovals or addService with announceAfterChange, and onStop resets it.
     */
    public ServiceChangeBuffer announcer = new ServiceChangeBuffer();

    /**
     * Holds service descriptions per device uuid; local entries are written by addToServiceStore
     * and removed by removeServiceRecord.
     */
    public DiscoveryStore serviceStore = new DiscoveryStore();

    /**
     * Endpoints from installed packages, keyed by service id. An entry here lets
     * startServiceAndWait wait for that service, and makes registerService require the caller to
     * be the declaring package.
     */
    public Map<String, IdentifiedEndpoint> startableServices =
            new ConcurrentHashMap<String, IdentifiedEndpoint>();

    /**
     * Explorer endpoints keyed by their id; addExplorers adds or replaces, and pruneExplorers
     * drops ids missing from a given list.
     */
    public Map<String, Identifiable> explorerServices =
            new ConcurrentHashMap<String, Identifiable>();

    /**
     * Services registered through registerService2; registerService rejects their ids and
     * deregisterService refuses to remove them.
     */
    public Map<String, Publisher> systemServices =
            new ConcurrentHashMap<String, Publisher>();

    /**
     * Services registered at runtime that are not startable; getServicesByDevice appends them to
     * the local device's list.
     */
    public Map<String, Publisher> registeredServices =
            new ConcurrentHashMap<String, Publisher>();

    /**
     * Service id to route record for every service currently registered. startServiceAndWait
     * treats the presence of an id here as "launched".
     */
    public Map<String, ServiceEntry> serviceRoutes =
            new ConcurrentHashMap<String, ServiceEntry>();

    /**
     * Receives the callback interface classes from getCallbackTypes() while fields are
     * initialized, which happens before any constructor body runs.
     */
    public CallbackConnectionCache callbackManager =
            new CallbackConnectionCache(getCallbackTypes());

    /**
     * Ids whose launch is in progress. Being a plain HashSet, each access is wrapped in a
     * synchronized block on the set itself.
     */
    public Set<String> pendingStarts = new HashSet<String>();

    /**
     * The tracker and manager are built with this registrar while it is still being initialized,
     * so they get a reference before construction ends.
     */
    public EndpointDiscoveryService discoveryTracker =
        new EndpointDiscoveryService(this, callbackManager);

    public DiscoveryManager2 discoveryManager =
                new DiscoveryManager2(this, discoveryTracker);

    /**
     * Set by onStart and cleared by onStop; announceDiscoveryRecords does nothing while it is
     * false.
     */
    public boolean started = false;

    /**
     * Base description copied by buildCallbackService; the static block sets it up with access
     * level ALL and version 1.
     */
    public static Publisher serviceTemplate;
    public static final String AMAZON_PREFIX = "amzn.aiv";

    public static Publisher selfService;

    public static final String LOG_TAG2 = "RegistrarService";

    /**
     * deviceChangeCount counts how often the local device seen by buildServiceInfo differed from
     * the one seen on the previous call; lastDevice holds that previous device.
     */
    public int deviceChangeCount = 0;
    public Device lastDevice = null;

    /**
     * Route keys that make isDeviceAllowed refuse a device; initNetworkTypes fills it with "inet"
     * and "cloud".
     */
    public final static Set<String> networkTypes = new HashSet<String>();

    public static RegistryCallback.Client.Factory callbackFactory =
            new RegistryCallback.Client.Factory();

    /**
     * Next id handed out by nextCallbackIdValue. Increments happen under the callbackFactory lock,
     * because the volatile marker alone would not make read-then-increment atomic.
     */
    public static volatile long nextCallbackId = 0;

    static {
        // Static initializers run in source order, so callbackFactory and the networkTypes set
        // declared above already exist when these two calls run.
        initTemplates();
        initNetworkTypes();
    }

    public static void initTemplates() {
        selfService = CymeRenUtil.createRegistrarDescriptor();
        serviceTemplate = new Publisher();
        serviceTemplate.accessLevel = ServiceInfo.ALL.getValue();
        serviceTemplate.version = 1;
    }

    /**
     * A missing route, or a route without a description, is logged and yields false; otherwise the
     * LOCAL flag is tested in the route's access level.
     */
    public boolean hasLocalAccess(String sid) {
        ServiceEntry entry = serviceRoutes.get(sid);
        if (entry == null || entry.description == null) {
            WhisperLog.logError(LOG_TAG2, "Route information null while comparing local access level.");
            return false;
        }

        int accessFlags = entry.description.accessLevel;
        return EnumFlags.containsFlag(accessFlags, ServiceInfo.LOCAL);
    }

    @Override
    public void addListener(@NotNull Class<?> cl, @NotNull DataSource2 listener) {
        // Rejections signalled as IllegalArgumentException are logged and swallowed, so the caller
        // gets no signal that the listener was not added.
        try {
            callbackManager.registerCallback(listener, callbackFactory, cl);
        } catch (IllegalArgumentException e) {
            WhisperLog.logWarning(LOG_TAG2, "Illegal add listener argument: " +
                    CymeRenUtil.describeDeviceCallback(listener) + " Reason:" + e.getMessage());
        }
    }

    /**
     * Membership is tested by service id only, so a different description with the same id also
     * counts.
     */
    public final boolean isStartable(@Nullable Publisher service) {
        return startableServices.containsKey(service.getId());
    }

    public final boolean isSystemService(@Nullable Publisher service) {
        return systemServices.containsKey(service.getId());
    }


    @Override
    public Class<?>[] getCallbackTypes() {
        return new Class<?>[]{
                RegistryCallback.class,
                ServiceCallback.class
        };
    }

    /**
     * A local-only service is valid only when its package passes isPermittedApp; every other
     * service is valid.
     */
    public final boolean isValidService(IdentifiedEndpoint endpoint) {
        if( isLocalOnlyService(endpoint.getDescription()) ) {
            return isPermittedApp(endpoint.getPackageName());
        }
        return true;
    }

    @Override
    public synchronized void onStart(){
        started=true;
        discoveryManager.startExplorers();
    }

    public void setDiscoveryListener(NetworkStateSnapshot snapshot){
        discoveryManager.onNetworkEvent(snapshot);
    }

    public void startAnnouncements(){
        discoveryManager.stopExplorers(true);
    }

    @Override
    public List<Publisher> getLocalRegisteredServices() throws TException {
        return serviceStore.getLocalServices();
    }

    /**
     * When posted by announceAfterChange this runs on the main thread. Before onStart or after
     * onStop the request is dropped, not queued.
     */
    public synchronized void announceDiscoveryRecords(boolean fullBroadcast) {
        WhisperLog.logDebug(LOG_TAG2, "announce discovery records: started=" + started + ",force=" + fullBroadcast);

        if(!started){
            return;
        }
        discoveryManager.reAnnounce(fullBroadcast);
    }

    @Override
    public ConnectionInfo getConnectionInfo(String callerDeviceUuid) throws TException {
        // API level 1: the caller's device is looked up in serviceStore through getDevice, which
        // throws TException for an unknown uuid.
        return buildServiceInfo(callerDeviceUuid, TransportManager.ApiLevel.API_LEVEL1);
    }

    /**
     * The ServiceEntry records whether the route ids include the platform's default channel type,
     * which openInternalTransport tries first. A second call for the same id replaces the earlier
     * entry.
     */
    public final void putServiceRoute(@Nullable List<String> appIds, @Nullable Publisher description,
            @Nullable String appId) {
        WhisperLog.logInfo(LOG_TAG2, String.format("Registering service %s from package %s", description.getId(),
                appId));
        serviceRoutes.put(description.getId(), new ServiceEntry(description, appIds, containsLocalPackage(appIds), appId));
    }

    public List<DeviceServices> getAllServices() {
        return serviceStore.getDeviceSummaries();
    }

    /**
     * Registers a built-in service. It goes into the announcer, the local store, systemServices
     * and serviceRoutes, with the platform's own app id as owner.
     */
    public void registerService2(Publisher description, List<String> appIds){
        if(announcer.addService(description)){
            WhisperLog.logError(LOG_TAG2, "The code should never reach here, please file a bug");
            announceAfterChange(false);
        }
        addToServiceStore(description);
        systemServices.put(description.getId(), description);
        putServiceRoute(appIds, description, PlatformCoreManager.getExistingInstance().getAppId());
    }

    /**
     * Removes only the local device's record; routes and the other maps are left unchanged.
     */
    public final void removeServiceRecord(String sid){
        serviceStore.removeService(CymeRenUtil.getLocalDeviceUuid(), sid);
    }

    @Override
    public void deregisterService(final Publisher description) throws TException {
        final Device localDevice = CymeRenUtil.getLocalDevice(true);

        if (localDevice == null || description == null) {
            WhisperLog.logError(LOG_TAG2, "Invalid service input for registerServiceInternal. localDevice: " +
                    (localDevice == null ? "nullDevice" : localDevice.name) + ", description : " +
                    (description == null ? "nullDescription" : description.serviceId));
            return;
        }
        String sid = description.serviceId;
        WhisperLog.logInfo(LOG_TAG2, "Trying to deRegister " + sid);
        // System services stay registered, so a request to remove one is logged and ignored.
        if(systemServices.containsKey(sid)){
            WhisperLog.logDebug(LOG_TAG2, "Don't deregister system service=" + sid);
            return;
        }
        final ServiceEntry entry;
        // The set is also modified by startServiceAndWait, so it is changed only under its own
        // monitor.
        synchronized(pendingStarts) {
            pendingStarts.remove(sid);
        }
        registeredServices.remove(sid);
        entry = serviceRoutes.remove(sid);
        WhisperLog.logDebug(LOG_TAG2, "remove service from discovery manager, sid=" + sid);
        // With no route there was no registered service, so listeners are not told of a removal.
        if(entry == null){
            return;
        }

        ServiceConnector.ConnectionHandler<RegistryCallback.Iface> handler;
        handler = new ServiceConnector.ConnectionHandler<RegistryCallback.Iface>() {
            @Override
            public void onSuccess(RegistryCallback.Iface out) throws TException {
                // A null explorer id is passed because this removal comes from the local registry,
                // not from an explorer.
                out.serviceRemoved(localDevice, entry.description, null);
            }
            @Override
            public void onError(int errorCode) throws TException {
                WhisperLog.logError(LOG_TAG2, "Failed to connect to callback: " + errorCode);
            }
        };
        invokeCallbacks(RegistryCallback.class, callbackFactory, handler);
    }

    /**
     * Tests the LOCAL_ONLY flag in the service's access flags.
     */
    public final boolean isLocalOnlyService(@Nullable Publisher service) {
        int accessFlags = service.getAccessFlags();
        return EnumFlags.containsFlag(accessFlags, ServiceInfo.LOCAL_ONLY);
    }

    @Override
    public synchronized <N, T extends TServiceClient> void invokeCallbacks(@Nullable Class<?> cl,
            @Nullable TServiceClientFactory<T> clientFactory,
            @Nullable ServiceConnector.ConnectionHandler<N> callback) {
        // Dispatch holds this registrar's lock. A long invokeCallback therefore delays every other
        // synchronized method until every listener has been handled.
        Set<DataSource2> callbacks = callbackManager.getCallbacksFor(cl);
        WhisperLog.logDebug(LOG_TAG2, "Invoke callback, number of callbacks=" + callbacks.size());
        for(DataSource2 callbackInfo : callbacks){
            callbackManager.invokeCallback(callbackInfo, callback);
        }
    }

    /**
     * Keeps only explorers whose id is in transportIds, removing through the iterator, which a
     * ConcurrentHashMap view supports. Example: ids {a,b,c} with list [a,c] removes b.
     */
    public final void pruneExplorers(List<String> transportIds){
        Iterator<Map.Entry<String,Identifiable>> iter =
                explorerServices.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String,Identifiable> next = iter.next();
            String key = next.getKey();
            Identifiable value = next.getValue();
            if( !transportIds.contains(key) ){
                iter.remove();
            }
        }
    }

    public void onServicesRemoved(final List<String> removedIds,
            final List<String> activeExplorers){

        // Explorers are pruned before services are removed, and a re-announcement is scheduled
        // only if something was queued and the announcer reports a change.
        pruneExplorers(activeExplorers);
        List<String> queue = removeUninstalledServices(removedIds);
        WhisperLog.logDebug(LOG_TAG2, "Adding sid(s) to removal queue=" + queue.size());
        if(!queue.isEmpty() && announcer.applyRemovals(queue)){
            announceAfterChange(false);
        }
    }

    /**
     * For each startable id not in installedIds, removes it from startableServices and from the
     * local store, then queues it and calls deregisterService. That call also clears its pending
     * start, registered entry and route, and notifies listeners. A failed deregistration is logged
     * and the id stays queued. Example: startable {s1,s2} and list [s1] returns [s2].
     */
    public final List<String> removeUninstalledServices(List<String> installedIds){
        List<String> removeQueue = new ArrayList<String>();
        Iterator<Map.Entry<String,IdentifiedEndpoint>> iter =
                startableServices.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String,IdentifiedEndpoint> next = iter.next();
            String key = next.getKey();
            if( !installedIds.contains(key) ){
                iter.remove();
                removeServiceRecord(key);
                removeQueue.add(key);
                try {
                    deregisterService(next.getValue().getDescription());
                } catch (TException e) {
                    WhisperLog.logError(LOG_TAG2, "Fail to deregister the service upon unintallation", e);
                }
            }
        }
        return removeQueue;
    }

    @Override
    public DataSource2 registerCallback(String appId, String serviceId, int port, short platformInfo, int globalFlags) throws TException {
        // Creates a callback service with a freshly numbered name, routed only through serviceId
        // and owned by the calling app. It is stored for the local device, and the handle returned
        // carries serviceId as its app id.
        List<String> routes = new ArrayList<String>();
        routes.add(serviceId);
        Publisher description = buildCallbackService(appId, port, platformInfo, globalFlags);
        putServiceRoute(routes, description, getCallerAppId());
        addToServiceStore(description);

        Device localDevice = CymeRenUtil.getLocalDevice(true);
        DataSource2 out = new DataSource2(localDevice, description);
        out.setAppId(serviceId);
        return out;
    }

    @Override
    public void deregisterCallback(DataSource2 callback) throws TException {
        // Removes only the route and the local store record for the callback's id; no listener is
        // notified.
        String sid = callback.publisher.serviceId;
        removeCallback(sid);
    }

    @Override
    public void removeListener(@NotNull Class<?> cl, @NotNull DataSource2 listener) {
        try {
            // Rejections signalled as IllegalArgumentException are logged and not rethrown.
            callbackManager.removeCallback(listener);
        } catch (IllegalArgumentException e) {
            WhisperLog.logWarning(LOG_TAG2, "Illegal remove listener argument: " +
                    CymeRenUtil.describeDeviceCallback(listener) + " Reason:" + e.getMessage());
        }
    }


    public boolean notifyDeviceLost(Explorer explorer, Device device){
        return false;
    }

    public void notifyDeviceFound(Explorer explorer, Device device){

    }

    public void notifyDiscoveryComplete(final Explorer explorer){
        // The tracker is updated before any listener is invoked.
        discoveryTracker.onSearchComplete(explorer.getTransportId());
        ServiceConnector.ConnectionHandler<RegistryCallback.Iface> handler =
                new ServiceConnector.ConnectionHandler<RegistryCallback.Iface>() {
            @Override
            public void onSuccess(RegistryCallback.Iface out) throws TException {
                out.discoveryComplete(explorer.getTransportId());
            }
            @Override
            public void onError(int errorCode) throws TException {
                WhisperLog.logError(LOG_TAG2, "Failed to connect to discoverable complete callback: " + errorCode);
            }
        };
        invokeCallbacks(RegistryCallback.class, callbackFactory, handler);
    }

    /**
     * Sends searchComplete with the explorer's transport id to every registered registry listener.
     */
    public void notifyDiscoverableComplete(final Explorer explorer){
        ServiceConnector.ConnectionHandler<RegistryCallback.Iface> handler =
                new ServiceConnector.ConnectionHandler<RegistryCallback.Iface>() {
            @Override
            public void onSuccess(RegistryCallback.Iface out) throws TException {
                out.searchComplete(explorer.getTransportId());
            }
            @Override
            public void onError(int errorCode) throws TException {
                WhisperLog.logError(LOG_TAG2, "Failed to connect to discoverable complete callback: " + errorCode);
            }
        };
        invokeCallbacks(RegistryCallback.class, callbackFactory, handler);
    }

    @Override
    public void removeAllCallbacks(final String appId) {
        WhisperLog.logInfo(LOG_TAG2,"Removing all callbacks for app="+appId);
        callbackManager.removeDeviceCallbacks(appId);
    }

    /**
     * True as soon as one route id equals the platform's default channel type; an empty list gives
     * false. Example: default "x" with ids ["y","x"] returns true at the second element.
     */
    public final boolean containsLocalPackage(List<String> appIds){
        String type = PlatformManager.getInstance().getDefaultChannelType();
        for(String appId : appIds){
            if(appId.equals(type)){
                return true;
            }
        }
        return false;
    }


    public void notifyServiceAddedIfAccessible(Explorer explorer, final Publisher service,
                                    Device device){
        // The serviceAdded callback fires only when the service's rank is at most the rank
        // computed for the remote device against the local one; otherwise the service is logged
        // and skipped.
        if(CymeRenUtil.isRankAtMost(service, CymeRenUtil.rankAgainstLocal(device))){
            invokeServiceAddedCallback(device, service, explorer.getTransportId());
        }else{
            WhisperLog.logDebug(LOG_TAG2, "Service :" + service +
                    ": from device :" + CymeRenUtil.describeDevice(device) +
                    " to be accessed from this device. Skipping serviceAdded callback");
        }
    }


    @Override
    public List<String> getAvailableExplorers() throws TException {
        return discoveryManager.getExplorerIds();
    }

    public void notifyServiceLost(Explorer explorer, final Publisher service, Device device) {
        // The log text names each missing argument in order; with explorer and device both null it
        // reads " Explorer Device". Valid input is reported to listeners through the
        // device-filtered path.
        if (explorer == null || service == null || device == null) {
            StringBuffer errMsg = new StringBuffer();
            if (explorer == null) {
                errMsg.append( " Explorer");
            }
            if (service == null) {
                errMsg.append(" Description");
            }
            if (device == null) {
                errMsg.append(" Device");
            }
            WhisperLog.logError(LOG_TAG2, "Illegal arguments to serviceLost:" + errMsg.toString());
        } else {
            invokeServiceRemovedCallback(device, service, explorer.getTransportId());
        }
    }

    @Override
    public void deregisterDataExporter(Publisher service) {
        RegistrarStore.getInstance().removeExporter(service);
    }

    @Override
    public void verifyConnectivity(List<Device> devices) throws TException {
        try {
            // Exceptions from removing the devices are logged here and not passed back to the
            // caller.
            discoveryManager.removeDevices(devices);
        } catch (Exception e) {
            WhisperLog.logError(LOG_TAG2, "Exception in Connectivity Verifier", e);
        }
    }

    @Override
    public Publisher createDescription() {
        return selfService;
    }




    /**
     * Only ids starting with the prefix constant are checked against the device's routes; all
     * other services are allowed.
     */
    public final boolean isCallbackAllowed(DataSource2 callback, String deviceUuid, String serviceName){
        boolean allowed = true;
        if(isAmazonService(serviceName)){
            allowed = isDeviceAllowed(deviceUuid, networkTypes);
        }
        return allowed;
    }

    public static void initNetworkTypes(){
        networkTypes.add("inet");
        networkTypes.add("cloud");
    }

    /**
     * Returns the value before incrementing, so the first id is 0 and the next is 1. The lock is
     * on the static factory, which makes the pair of steps atomic across all instances.
     */
    public final long nextCallbackIdValue(){
        long out;
        synchronized(callbackFactory){
            out = nextCallbackId;
            nextCallbackId++;
        }
        return out;
    }

    @Override
    public synchronized void onStop() {
        WhisperLog.logInfo(LOG_TAG2, "Stopping Register Service");
        this.started = false;
        serviceRoutes.clear();
        announcer.reset();
        callbackManager.removeAll();
    }

    /**
     * The uuid is resolved through the discovery manager. A lookup error, an unknown device or a
     * device type of 0 each allow it. Otherwise any route key in networkTypes refuses it; for
     * example, a device with an "inet" route returns false.
     */
    public boolean isDeviceAllowed(String callbackId,
            Set<String> networkTypes){
        Device device = null;
        try {
            device = discoveryManager.getDevice(callbackId);
        } catch (TException e) {
            WhisperLog.logWarning(LOG_TAG2, "Exception when attempting to get the latest device and invoke hacked callback :" + e.getMessage());
        }
        if(device == null || device.getDeviceType() == 0){
            return true;
        }
        for(String key : device.getRoutes().keySet()){
            if(networkTypes.contains(key)){
                return false;
            }
        }
        return true;
    }

    @Override
    public synchronized void initialize() {
    }

    /**
     * Names the copy "wlink_cb_" plus a fresh counter value, plus "_" and appId when appId is not
     * empty; counter 7 with appId "app" gives "wlink_cb_7_app". Port, platform info and global
     * flags go into the major version, minor version and rank fields.
     */
    public final Publisher buildCallbackService(@Nullable String appId, int port, short platformInfo, int globalFlags){
        Publisher service = serviceTemplate.createCopy();
        String serviceName = "wlink_cb_" + nextCallbackIdValue() + (StringUtils.isEmpty(appId) ? "" : "_" + appId);
        service.setId(serviceName);
        service.setMajorVersion(port);
        service.setMinorVersion(platformInfo);
        service.setRank(globalFlags);
        return service;
    }

    public final void addToServiceStore(Publisher service){
        Device localDevice = CymeRenUtil.getLocalDevice(false);
        serviceStore.putService(service, localDevice);
    }

    @NotNull public final String getCallerAppId() {
        TTransport transport = WhisperServer.getCurrentTransport();
        // Inside a server call the peer app id comes from the current transport, which must be a
        // CymeRenTransport. With no current transport, the platform's own app id is used.
        return transport != null ? ((CymeRenTransport) transport).getPeerAppId() : PlatformCoreManager.getExistingInstance().getAppId();
    }

    @Override
    public List<Device> getKnownDevices(RegistryQuery query) throws TException {
        if( query == null ){
            query = new Errors.SimpleException(null);
        }
        // The store receives true unless the query is both global and filtered.
        boolean filter = query.isGlobal() && query.isFiltered();
        return serviceStore.getDevicesFor(query.serviceId, !filter);
    }

    public final ConnectionInfo buildServiceInfo(String callerDeviceUuid, TransportManager.ApiLevel apiLevel) throws TException {
        ConnectionInfo out = new ConnectionInfo();
        Device localDevice = CymeRenUtil.getLocalDevice(true);
        // The counter grows only when a previous device exists and differs, so the first call just
        // records the device. Example: devices A, A, B give a count of 1.
        if( (lastDevice != null) && ( !lastDevice.isSameAs(localDevice) )){
            deviceChangeCount++;
        }
        lastDevice = localDevice;
        out.setDeviceChangeCount(deviceChangeCount);
        out.setLocalDevice(localDevice);

        Device remoteDevice;
        // Level 1 looks the caller up in serviceStore and level 2 in the discovery manager's
        // state; both throw for an unknown uuid. Any other level leaves the remote device null.
        switch(apiLevel){
            case API_LEVEL1:
                remoteDevice = getDevice( callerDeviceUuid);
                break;
            case API_LEVEL2:
                remoteDevice = getDiscoveryManager().getState().getDevice(callerDeviceUuid);
                if( null == remoteDevice ){
                    throw new TException("No device in DM2 with uuid="+callerDeviceUuid);
                }
                break;
            default:
                remoteDevice = null;
        }
        out.setRemoteDevice(remoteDevice);
        out.setSnapshotHash(serviceStore.getSnapshotHash());

        return out;
    }

    /**
     * When no NameFilter component is present, every app is refused.
     */
    public final boolean isPermittedApp(@Nullable String appId) {
        PlatformCoreManager platform = PlatformCoreManager.getExistingInstance();
        NameFilter filter = platform.getComponent(NameFilter.class);
        return filter != null ?
                filter.isAllowed(appId) :
                        false;
    }
    @Override
    public Object getHandler() {
        return this;
    }

    public final boolean isOwnerOf(@Nullable IdentifiedEndpoint endpoint){
        // True only when the calling app id equals the endpoint's package name.
        String peerAppId = getCallerAppId();
        return peerAppId != null && peerAppId.equals(endpoint.getPackageName());
    }

    @Nullable
    public synchronized Identifiable getExplorer(@NotNull String explorerId){
        // An empty id returns null without looking in the map.
        if( StringUtils.isEmpty(explorerId) ){
            return null;
        }

        Identifiable explorer = explorerServices.get(explorerId);
        return explorer;
    }

    @Override
    public void registerDataExporter(Publisher description, List<String> routes) {
        RegistrarStore.getInstance().associateExporter(description, routes);
    }
    public DiscoveryManager2 getDiscoveryManager() {
        return discoveryManager;
    }
    @Override
    public List<DeviceServices> getDevicesAndAllExplorerRoutes() throws TException {
        return serviceStore.getSummaryList();
    }


    public DiscoveryStore getServiceStore(){
        return this.serviceStore;
    }

    @Override
    public void search(final Publisher criteria, List<String> exps) throws TException {
        for(String e : exps) {
            WhisperLog.logPerf(LOG_TAG2, "End2EndDiscovery_" + e, "Perf Logging",
                    WhisperLog.LogHandler.SpanPhase.START);
        }
        searchAll(criteria, exps, true);
    }

    @Override
    public void searchAll(final Publisher criteria, List<String> explorerIds, boolean fullSearch)
            throws TException {

        // A failure while searching specific explorers becomes a TException. With null explorerIds
        // the failure is only logged and the call returns normally.
        try {
            discoveryManager.startSearch(criteria, explorerIds, fullSearch);
        } catch (IllegalStateException e) {
            if (explorerIds != null) {
                throw new TException("Search for all devices on explorers failed", e);
            }
            else {
                WhisperLog.logInfo(LOG_TAG2, "Full search on SearchAll that ran into a problem on an individual explorer: " + e.getMessage());
            }
        }
    }

    public EndpointDiscoveryService getEventTracker(){
        return discoveryTracker;
    }

    @Override
    public void clearDiscoveredCache() throws TException {
        discoveryManager.clearExternalDevices();
    }

    public @Nullable synchronized Map<String,String> getExplorerMap(){
        // Builds a fresh id-to-package map, so callers can change the result without touching
        // explorerServices.
        Map<String,String> out = new HashMap<String,String>();
        for(Map.Entry<String,Identifiable> entry : explorerServices.entrySet()){
            out.put(entry.getKey(), entry.getValue().getPackageName());
        }
        return out;
    }

    @Override
    public Device getDevice(String uuid) throws TException {
        // An unknown uuid raises TException instead of returning null.
        Device outputDevice = serviceStore.getDevice(uuid, true);

        if (outputDevice == null) {
            throw new TException("No device found with the input uuid=" + uuid);
        }
        return outputDevice;
    }

    @Override
    public Publisher registerService(Publisher description, List<String> enabledTransportIds)
            throws TException {
        // Null, system-owned, callback-named and unsupported-security descriptions are rejected
        // before any map changes.
        validateRegistration(description);

        // Startable path: the caller must be the declaring package, and the declared description
        // replaces the one passed in. The route is stored before notifyAll, so a thread woken in
        // startServiceAndWait finds it.
        if (isStartable(description)) {
            IdentifiedEndpoint src = startableServices.get(description.getId());
            if( !isOwnerOf(src) ){
                throw new TException("Can't register service, caller registering the service is different from the service parsed from whisperplay.xml");
            }
            description = src.getDescription();
            putServiceRoute(enabledTransportIds, description, src.getPackageName());
            // notifyAll must be called while holding the endpoint's monitor, which is also the
            // monitor startServiceAndWait waits on.
            synchronized (src) {
                src.notifyAll();
            }
        } else {
            // Runtime path: appData is truncated in place, the description is kept in
            // registeredServices, and it is routed under the caller's app id.
            setTransportAppData(description);
            this.registeredServices.put(description.getId(), description);
            putServiceRoute(enabledTransportIds, description, getCallerAppId());
        }
        return description;
    }

    public final void validateRegistration(@NotNull Publisher description) throws TException {
        // Checked first, because the later checks read fields of the description.
        if (description == null) {
            throw new TException("Cannot register null service description");
        }
        if (isSystemService(description)) {
            throw new TException("Cannot register taken system service names. Service name :" + description.getId());
        }
        if (CymeRenUtil.isCallbackService(description)) {
            throw new TException("Cannot register service with callback name. Service name :" + description.getId());
        }
        // Anything beyond plain access levels needs the secure session feature
        if ((description.getType() != DescriptionFlags.NONE.getValue()
                || description.getAccessFlags() != ServiceInfo.NETWORK.getValue()
                        && description.getAccessFlags() != ServiceInfo.ALL.getValue()
                        && description.getAccessFlags() != ServiceInfo.LOCAL.getValue())
                && !PlatformManager.getInstance().hasFeature(SessionFactory.class)) {
            // Example: type NONE with access NETWORK, ALL or LOCAL passes without the feature; any
            // other type or access value needs SessionFactory.
            throw new TException("Security not supported, cannot register service requiring Security");
        }
    }

    @Override
    public String getAppIdForService(String sid) throws TException {
        // A startable service answers with its declaring package even when a route exists;
        // otherwise the route's app id is used, and with neither a TException is thrown.
        Identifiable endpoint = startableServices.get(sid);
        if (endpoint != null) {
            return endpoint.getPackageName();
        }
        ServiceEntry entry = serviceRoutes.get(sid);
        if (entry == null) {
            throw new TException("Unable to get AppId for service: " + sid);
        }
        return entry.appId;
    }

    public TTransport openInternalTransport(String sid, int port) throws TTransportException {
        ServiceEntry entry = serviceRoutes.get(sid);
        if(entry == null){
            WhisperLog.logError(LOG_TAG2, "Service Id is not registered :" + sid);
            return null;
        }

        TransportFactory factory = null;
        // For a local app the default channel type is tried first. Then each route id is tried in
        // order until one has an internal channel. Example: ids [a,b] where only b has a channel
        // yields b's factory.
        if(entry.isLocalApp){
            String appId = PlatformManager.getInstance().getDefaultChannelType();
            factory = TransportManager.getInstance().getInternalChannelById(appId);
        }
        if( factory == null ){
            for( String appId : entry.appIds ) {
                factory = TransportManager.getInstance().getInternalChannelById(appId);
                if( factory != null ){
                    break;
                }
            }
        }

        WhisperLog.logDebug(LOG_TAG2, "Obtained internal channel :" + factory.getName());
        TTransport out = null;
        // Type V descriptions connect directly and all others through a bridge, both with 0 as the
        // second argument.
        if(CymeRenUtil.isTypeV(entry.description.getType())) {
            out = factory.connectDirect(sid, 0);
        } else {
            out = factory.connectBridge(sid, 0);
        }

        // In-memory transports are used as they are; all others get wrapped
        if(out != null && !(out instanceof MemoryTransport)) {
            WhisperLog.logDebug(LOG_TAG2, "Wrapping internal transport for: " + entry.description);
            boolean isTypeXi = CymeRenUtil.isTypeXi(entry.description.getType());
            boolean hasFeature = PlatformManager.getInstance().hasFeature(SessionFactory.class);
            // Type Xi services get a session from SessionFactory when the platform has that
            // feature; every other wrapped transport becomes a CymeRenTransport.
            if(isTypeXi && hasFeature) {
                out = PlatformManager.getInstance().getRequiredComponent(SessionFactory.class).
                        openSession(out, null, null, null, null, null, null, null, 0, null, null, null);
            }
            else {
                out = new CymeRenTransport(out, null, null, true, null, null, null, null, true);
            }
        }

        return out;
    }

    public Publisher getService(String sid) throws TException {
        // An unknown id returns a placeholder whose serviceId is "SERVICE_UNKNOWN", not null and
        // not an exception.
        Publisher description = serviceStore.getService
                (CymeRenUtil.getLocalDeviceUuid(), sid);
        if(description == null){
            description = new Publisher();
            description.serviceId = "SERVICE_UNKNOWN";
        }
        return description;
    }

    /**
     * Posts the work to the main thread, so the caller does not run the synchronized
     * announceDiscoveryRecords on its own thread or wait for its lock.
     */
    public final void announceAfterChange(final boolean full){
        ThreadUtils.executeOnMainThread(LOG_TAG2+"_reAnnounce", new Runnable(){
           @Override
           public void run(){
               announceDiscoveryRecords(full);
           }
        });
    }

    /**
     * Like invokeCallbacks, but listeners rejected by isCallbackAllowed for this device and
     * service are logged and skipped.
     */
    public final synchronized <N, T extends TServiceClient> void invokeCallbacksForDevice(
            @Nullable  Class<?> cl, @Nullable TServiceClientFactory<T> clientFactory,
                                     @Nullable ServiceConnector.ConnectionHandler<N> callback,
                                     String deviceUuid, String serviceName) {
        Set<DataSource2> callbacks =
                callbackManager.getCallbacksFor(cl);

        for(DataSource2 callbackInfo : callbacks){
            if( !isCallbackAllowed(callbackInfo, deviceUuid, serviceName)){
                WhisperLog.logDebug(LOG_TAG2, "Registrar callback skipped, callback=" +
                        CymeRenUtil.describeDeviceCallback(callbackInfo) +
                        " for device :" + deviceUuid);
                continue;
            }
            callbackManager.invokeCallback(callbackInfo, callback);
        }
    }

    public final void invokeServiceAddedCallback(final Device dev, final Publisher description,
                                            final String explorerId){
        // A missing device or description is logged and dropped. Otherwise every registry listener
        // gets serviceAdded with no per-device filtering.
        if (dev == null || description == null) {
            WhisperLog.logError(LOG_TAG2, "Invalid service input for invokeServiceAddedCallback. localDevice: " +
                    (dev == null ? "nullDevice" : dev.name) + ", description : " +
                    (description == null ? "nullDescription" : description.serviceId));
            return;
        }
        WhisperLog.logPerf(LOG_TAG2, "RegistrarCallBack_ServiceAdded", "Perf Logging", WhisperLog.LogHandler.SpanPhase.START);
        ServiceConnector.ConnectionHandler<RegistryCallback.Iface> handler = new ServiceConnector.ConnectionHandler<RegistryCallback.Iface>() {
            @Override
            public void onSuccess(RegistryCallback.Iface out) throws TException {
              out.serviceAdded(dev, description, explorerId);
            }
            @Override
            public void onError(int errorCode) throws TException {
              WhisperLog.logError(LOG_TAG2, "Failed to connect to service added callback: " + errorCode);
            }
        };
        invokeCallbacks(RegistryCallback.class, callbackFactory, handler);
    }

    public final void invokeServiceRemovedCallback(final Device dev, final Publisher description,
            final String explorerId){
        // This check covers only dev and explorerId; the description's id is read afterwards when
        // dispatching.
        if (dev == null || explorerId == null) {
            WhisperLog.logError(LOG_TAG2, "Invalid service input for invokeServiceRemovedCallback. device: " +
                    (dev == null ? "nullDevice" : dev.name) + ", description : " +
                    (description == null ? "nullDescription" : description.serviceId));
            return;
        }
        WhisperLog.logPerf(LOG_TAG2, "RegistrarCallBack_ServiceRemoved", "Perf Logging", WhisperLog.LogHandler.SpanPhase.START);
        ServiceConnector.ConnectionHandler<RegistryCallback.Iface> handler = new ServiceConnector.ConnectionHandler<RegistryCallback.Iface>() {
            @Override
            public void onSuccess(RegistryCallback.Iface out) throws TException {
              out.serviceRemoved(dev, description, explorerId);
            }
            @Override
            public void onError(int errorCode) throws TException {
              WhisperLog.logError(LOG_TAG2, "Failed to connect to service removed callback: " + errorCode);
            }
        };
        // Goes through the device filter, so each listener is screened by isCallbackAllowed before
        // it hears of the removal.
        invokeCallbacksForDevice(RegistryCallback.class, callbackFactory, handler, dev.getUuid(), description.getId());
    }

    @Override
    public List<Publisher> getFilteredServices(RegistryQuery input) throws TException {
        final Device device = input.getDevice();
        if( null == device ){
            throw new TException("Device cannot be null");
        }
        // The result holds at most the one service with the query's id on the query's device; if
        // that service is absent, the list is empty.
        List<Publisher> out = new ArrayList<>(1);
        String uuid = device.getUuid();
        Publisher description = serviceStore.getService(uuid, input.getServiceId());
        if( description != null ){
            out.add(description);
        }else{
            WhisperLog.logDebug(LOG_TAG2,"service can't be found on device="+uuid+", sid="+input.getServiceId());
        }
        return out;
    }

    @Override
    public List<Publisher> getServicesByDevice(Device device) {
        List<Publisher> services = serviceStore.getServices(device.getUuid());
        // A remote device's list is passed through DiscoveryStore.filterServices. For the local
        // device, runtime-registered services are appended to the store's list.
        if( !CymeRenUtil.isLocalDevice(device) ){
            return DiscoveryStore.filterServices(services, device);
        }

        services.addAll(registeredServices.values());
        return services;
    }

    public List<DeviceServices> getLocalRecords(){
        return serviceStore.getDeviceInfos();
    }

    
    @Override
    public void addRegistrarListener( DataSource2 registrarCallback ) throws TException {
        addListener(RegistryCallback.class, registrarCallback);
    }

    @Override
    public void removeRegistrarListener( DataSource2 registrarCallback ) throws TException {
        removeListener(RegistryCallback.class, registrarCallback);
    }

    @Override
    public void cymerenConsumerInit(String appId){
        WhisperLog.logDebug(LOG_TAG2,"cymerenConsumerInit: "+appId);
        // Routes matching appId are removed first, then the app's listeners in the cache.
        cleanupCallbacks(appId);
        removeAllCallbacks(appId);
    }

    @Override
    public void setDiscoverable(boolean control, int timeoutSeconds, List<String> tids) throws TException {
        WhisperLog.logDebug(LOG_TAG2,"set discoverable="+control+", explorers="+new HashSet<String>(tids));
        try {
            // true makes the given explorers discoverable for timeoutSeconds and false stops it;
            // an IllegalStateException from either becomes a TException.
            if(control) {
                discoveryManager.startDiscoverable(timeoutSeconds, tids);
            }
            else{
                discoveryManager.stopDiscoverable(tids);
            }
        } catch (IllegalStateException e) {
            throw new TException("Fail to change discoverability of the explorers", e);
        }
    }

    public void startDiscovery(){
        WhisperLog.logDebug(LOG_TAG2,"start discovery");
        discoveryManager.startExplorers();
    }

    public void stopDiscovery(){
        WhisperLog.logDebug(LOG_TAG2,"stop discovery");
        discoveryManager.stopExplorers(false);
    }

    /**
     * Only starts explorers again; nothing is stopped first.
     */
    public void restartDiscovery(){
        startDiscovery();
    }

    @Override
    public void cancelSearch(List<String> tids) throws TException {
        try {
            discoveryManager.stopSearch(tids);
        } catch (IllegalStateException e) {
            throw new TException("Fail to cancel search on explorers", e);
        }
    }

    @Override
    public ConnectionInfo getConnectionInfo2(String deviceUuid) throws TException {
        return buildServiceInfo(deviceUuid, TransportManager.ApiLevel.API_LEVEL2);
    }

    @Override
    public TProcessor createProcessor() {
        return new RegistryService.Processor<>(this);
    }





    public void addServices(List<? extends IdentifiedEndpoint> services, List<? extends Identifiable> explorers) {

        // Explorers are recorded first, then new or changed valid services. A re-announcement is
        // scheduled only when something was added and the announcer reports a change.
        addExplorers(explorers);

        List<Publisher> added = collectAddedServices(services);

        WhisperLog.logDebug(LOG_TAG2, "services added for announcement="+added.size());

        if(!added.isEmpty() && announcer.applyAdditions(added)){
            announceAfterChange(false);
        }
    }

    public final List<Publisher> collectAddedServices(List<? extends IdentifiedEndpoint> services) {
        List<Publisher> added = new ArrayList<Publisher>();
        for (IdentifiedEndpoint item : services) {
            Publisher description = item.getDescription();
            String sid = description.getId();
            // A service is skipped when isValidService rejects it, or when its id already has a
            // route with an equivalent description. Skipped services keep whatever entries they
            // had.
            if (!isValidService(item)) {
                WhisperLog.logWarning(LOG_TAG2, String.format(
                        "Ignoring invalid service %s from package %s", sid, item.getPackageName()));
                continue;
            }
            ServiceEntry install = serviceRoutes.get(sid);
            if (install != null && install.description.isEquivalentTo(description)) {
                WhisperLog.logDebug(LOG_TAG2, "Re-installing with no change, ignore, sid=" + sid);
                continue;
            }

            WhisperLog.logInfo(LOG_TAG2, String.format("Adding startable service %s from package %s",
                    sid, item.getPackageName()));
            // New or changed services go into startableServices and the local store, and are
            // returned for announcement.
            startableServices.put(sid, item);
            addToServiceStore(description);
            added.add(description);
        }
        return added;
    }

    public final void setTransportAppData(@Nullable Publisher description){
        // appData is replaced in place, so the caller's own description object changes.
        String in = description.appData;
        String out = CymeRenUtil.truncateAppData(in, LOG_TAG2);
        description.appData = out;
    }

    public final void cleanupCallbacks(String appId){
        // Matching is by substring, so any route id containing appId is removed, not only callback
        // ids; appId "app" matches "wlink_cb_3_app". Removing while iterating a ConcurrentHashMap
        // key set is allowed.
        for(String appName : serviceRoutes.keySet()){
            if(appName.contains(appId)){
                WhisperLog.logDebug(LOG_TAG2, "Cleaning up callback with id :"+appName);
                removeCallback(appName);
            }
        }
    }

    public void removeCallback(String sid){
        // Leaves startableServices and registeredServices unchanged and notifies no listener.
        serviceRoutes.remove(sid);
        removeServiceRecord(sid);
    }

    public void updateServices(List<? extends IdentifiedEndpoint> services, List<? extends Identifiable> explorerServices){

        // Full sync against the given lists: new or changed services and explorers are added, then
        // explorers and startable services absent from the lists are dropped. The announcer
        // results are applied, but unlike in addServices no re-announcement is scheduled.
        addExplorers(explorerServices);
        List<Publisher> services2 = collectAddedServices(services);

        announcer.applyAdditions(services2);

        List<String> installedIds = new ArrayList<String>();
        List<String> explorerIds = new LinkedList<String>();

        // Ids come from the whole input list, including services collectAddedServices skipped, so
        // skipped services are not removed as uninstalled.
        for(IdentifiedEndpoint src : services){
            installedIds.add(src.getId());
        }

        for(Identifiable ex : explorerServices){
            explorerIds.add(ex.getId());
        }

        pruneExplorers(explorerIds);
        List<String> queue = removeUninstalledServices(installedIds);
        announcer.applyRemovals(queue);
    }

    /**
     * Route record for one service id: its description, its route ids, whether those include the
     * default channel type, and the owning app id.
     */
    public static class ServiceEntry{
        public ServiceEntry(Publisher description, List<String> routes, boolean isLocalApp,
                            String appId){
            this.description = description;
            this.appIds = routes;
            this.isLocalApp = isLocalApp;
            this.appId = appId;
        }
        public Publisher description;
        public List<String> appIds;
        public boolean isLocalApp;
        public String appId;
    }

    public ServiceChangeBuffer getAnnouncer() {
        return this.announcer;
    }


    public void startServiceAndWait(String sid, long defaultConnectTimeoutMs) throws InterruptedException
            , TTransportException {
        // Returns at once for unknown ids, system services and callback ids. Known startable ids
        // whose route already exists also return. Otherwise the caller waits for registerService
        // to store the route, or throws TTransportException when the timeout runs out.
        Identifiable src = startableServices.get(sid);
        boolean isSystemService = systemServices.containsKey(sid);
        if (src == null) {
            if (!isSystemService && !CymeRenUtil.isCallbackId(sid)) {
                WhisperLog.logError(LOG_TAG2, "Expected startAndWait to launch a service, service not found for: " + sid);
            }
            return;
        } else {
            if (isSystemService || CymeRenUtil.isCallbackId(sid)) {
                WhisperLog.logError(LOG_TAG2, "Bad SID found attempting to start system service: " + sid);
                return;
            }
        }
        // The endpoint's monitor serializes concurrent starts of the same id; wait releases it so
        // registerService can enter and call notifyAll.
        synchronized (src) {
            if (serviceRoutes.containsKey(sid)) {
                WhisperLog.logDebug(LOG_TAG2, sid + " is already running. Not starting it again.");
                return;
            }

            boolean started;
            synchronized (pendingStarts) {
                // add returns false when the id is already pending, so only the first caller
                // resets the endpoint; later callers wait for the same launch.
                started = pendingStarts.add(sid);
                if (started) {
                    src.reset();
                } else {
                    WhisperLog.logDebug(LOG_TAG2, sid + " is already being started. Waiting for it to start.");
                }
            }
            final WhisperLog.LogHandler.PerfHandle perfHandle = WhisperLog.getPerfHandle();
           try {
               long origin = System.currentTimeMillis();
               WhisperLog.logPerfEvent(perfHandle, "SERVICE_LAUNCH_TIME_"+sid, WhisperLog.LogHandler.PerfEventType.START_TIMER,0);
               long current = origin;
               long remaining = defaultConnectTimeoutMs;
               // The launched service registers its route and notifies src; wait until then or until the timeout runs out
               while(remaining > 0 && remaining <= defaultConnectTimeoutMs &&  !serviceRoutes.containsKey(sid) ){
                   WhisperLog.logDebug(LOG_TAG2, "Waiting on service " + sid + " to launch");
                   src.wait(remaining);
                   // remaining shrinks by the real time each wait took; timeout 5000 with a wake
                   // after 1200 ms leaves 3800. A wake without a route loops back to waiting. The
                   // upper bound also ends the loop if the clock steps backwards enough to push
                   // remaining above the starting timeout.
                   long now = System.currentTimeMillis();
                   long diff = now - current;
                   remaining = remaining - diff;
                   WhisperLog.logDebug(LOG_TAG2, "diff=" + diff + ", remaining timeout=" + remaining);
                   current = now;
                }

                if(serviceRoutes.containsKey(sid)){
                    WhisperLog.logPerfEvent(perfHandle, "SERVICE_LAUNCH_TIME_"+sid, WhisperLog.LogHandler.PerfEventType.STOP_TIMER,0);
                    WhisperLog.logDebug(LOG_TAG2, sid + " successfully launched, continuing");
                } else {
                    WhisperLog.logPerfEvent(perfHandle, "SERVICE_LAUNCH_TIME_"+sid, WhisperLog.LogHandler.PerfEventType.REMOVE_TIMER,0);
                    WhisperLog.logPerfEvent(perfHandle, "SERVICE_LAUNCH_TIMED_OUT_" + sid, WhisperLog.LogHandler.PerfEventType.COUNTER,1);
                    WhisperLog.logError(LOG_TAG2, sid + " timed out trying to launch.");
                    throw new TTransportException(sid + " timed out trying to launch.");
                }
            }finally{
               // Runs on success, on timeout and on interruption from wait, so the perf record is
               // written and the id leaves pendingStarts in each case.
               WhisperLog.logPerfEvent(perfHandle, null, WhisperLog.LogHandler.PerfEventType.RECORD,0);
               synchronized (pendingStarts) {
                   pendingStarts.remove(sid);
               }
           }
        }
        WhisperLog.logDebug(LOG_TAG2, "Service "+sid+" has launched, continuing to process connection");
    }

    public boolean isAmazonService(@Nullable String serviceId){
        return serviceId.startsWith(AMAZON_PREFIX);
    }


    public void notifyDeviceChange(Device updated, String explorerId) {
        // Forwards the updated device and its explorer id to the discovery manager.
        discoveryManager.exchangeServices(updated, explorerId);
    }

    public final void addExplorers(List<? extends Identifiable> explorers) {
        // Null entries are skipped, and a later explorer with the same id replaces the earlier
        // one.
        for(Identifiable explorerId : explorers){
            if(explorerId == null){
                continue;
            }
            explorerServices.put(explorerId.getId(), explorerId);
        }
    }
}
