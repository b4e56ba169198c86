/*
 * Runs the platform lifecycle on top of PlatformManager. setup builds a thread pool for external
 * connections, then loads the system and factory services, the explorers and the routers for each
 * channel, and start, stop, sleep and wake drive those parts in a fixed order. Each external
 * channel can get a secure and a non-secure ChannelRouter, and startRouter serves each one on the
 * external pool, retrying a bounded number of times and rebuilding the router's server transport
 * between tries. The started2 flag is shared between the lifecycle methods and those serving
 * loops, which give up once it is false. Sleep and wake act only on the channels and routers that
 * shouldSleepChannel selects, based on connectableWhileSleeping as captured when sleep ran.
 */
package app;

import threading.Concurrency;

import app.connect.EnumFlags;
import app.connect.NetworkStateSnapshot;
import app.connect.StringUtils;
import app.connect.TaskExecutor;
import app.connect.ThreadUtils;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.Property;
import app.export.Publisher;
import app.server.CallbackService;
import app.transport.DeviceManager;
import app.transport.SessionFactory;
import app.transport.TransportFactory;
import app.transport.CymeRenServerTransport;
import app.whisper.PlatformManager;
import app.whisper.SessionHandle;

import discovery.ChannelRouter;
import discovery.DeviceManagerHandler;
import discovery.Explorer;
import discovery.ExplorerProvider;
import discovery.RegistrarServiceImpl;

import app.privacy.ActivityPrivacyManager;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Singleton kept in the inherited instance field; the static getters return null until
 * createInstance has run.
 */
public class PlatformCoreManager extends PlatformManager {

    /**
     * Compared with the initializer's profile key in setup; on a match the external pool gets
     * three times the default thread count.
     */
    public static final String LARGE_POOL_PROFILE_KEY =
            "77646f5a4f3166637627abe998e7a1470fe72d8b430f067dafa86263f1f23f94";

    public static final String LOG_TAG = "PlatformCoreManager";
    
    /**
     * Thread count for the external pool: 100 normally, or 300 when the profile key matches.
     */
    public static final int DEFAULT_POOL_SIZE = 100;
    /**
     * Passed to SystemServices in loadSystemServices as its pool size.
     */
    public static final int SYSTEM_SERVICE_POOL_SIZE = 30;
    public static final String EXTERNAL_POOL_NAME = "ExternalConnectionPool";

    /**
     * Bound on tries in createServerTransport; if every try yields nothing, three warnings are
     * logged and null is returned.
     */
    public static final int MAX_TRANSPORT_RETRIES = 3;
    /**
     * Number of passes in startRouter's loop; the first pass uses the router as it is, and each
     * later pass first rebuilds its transport.
     */
    public static final int MAX_ROUTER_SERVE_ATTEMPTS = 4;
    
    /**
     * Initializer given to setup, kept with this package's PlatformInitializer type; it supplies
     * registry factories, extra services, explorers, the default channel type and the privacy
     * manager.
     */
    public PlatformInitializer<?> initializer2;

    /**
     * Services built by ServiceFactory instances in loadFactoryServices; start and stop both
     * handle these before systemServices.
     */
    public List<SystemServices> factoryServices = new LinkedList<>();
    /**
     * Holds the registrar, its event tracker, the device manager handler and the initializer's
     * services; it is null until loadSystemServices runs, which getRegistrar checks.
     */
    public SystemServices systemServices;
    /**
     * Pool that each ChannelRouter is given and on which startRouter serves routers; created at
     * the start of setup.
     */
    public TaskExecutor externalPool;

    /**
     * Keyed by transport id; the map comes from the initializer, and loadExplorers then adds
     * provider explorers, replacing any entry with the same id.
     */
    public Map<String, Explorer> explorers;

    /**
     * One entry per router created in loadRouters, so a channel can contribute two, one secure and
     * one non-secure.
     */
    @Concurrency.GuardedBy("this")
    public ArrayList<ChannelRouter> routers;

    /**
     * Captured in sleep from hasConnectableServices; while true, enabled channels and their
     * routers keep running through sleep.
     */
    public boolean connectableWhileSleeping;

    /**
     * True while started and awake; volatile because serving loops on the external pool read it
     * without holding this object's lock.
     */
    public volatile boolean started2;
    
    public static synchronized PlatformCoreManager getInstance2() {
        return getCoreInstance();
    }

    /**
     * Casts the inherited instance to this type; getInstance2 and getExistingInstance return the
     * same value.
     */
    public static synchronized PlatformCoreManager getCoreInstance() {
        return (PlatformCoreManager) instance;
    }

    public static synchronized PlatformCoreManager getExistingInstance() {
        return getCoreInstance();
    }

    /**
     * A second call throws InvalidParameterException. instance is assigned before setup runs, so
     * getCoreInstance already returns this object while setup is in progress.
     */
    public static synchronized PlatformCoreManager createInstance(PlatformInitializer<?> initializer)
            throws IllegalArgumentException {
        if (instance != null) {
            throw new InvalidParameterException("Platform already initialized!!");
        }

        PlatformCoreManager platform = new PlatformCoreManager();
        instance = platform;
        platform.setup(initializer);
        return platform;
    }

    /**
     * After the superclass handles the change, the snapshot is passed on to the registrar; with no
     * registrar the change is only logged.
     */
    @Override
    public void onNetworkEvent(NetworkStateSnapshot networkState) {
        super.onNetworkEvent(networkState);
        RegistrarServiceImpl registrar = getRegistrar();
        
        if (registrar != null) {
            registrar.setDiscoveryListener(networkState);
        } else {        
            WhisperLog.logWarning(LOG_TAG, "Explorer onNetworkEvent change ignored since registrar is null");
        }
    }

    /**
     * Names that StringUtils.isEmpty accepts are refused before super.stopChannel. Both the secure
     * and the non-secure router for the channel are stopped and dropped, then every explorer whose
     * getTransport equals the name is stopped.
     */
    @Override
    public synchronized void stopChannel(String channelName) {
        
        if(StringUtils.isEmpty(channelName)) {
            WhisperLog.logWarning(LOG_TAG, "Cannot remove empty Channel");
            return;
        }
        
        super.stopChannel(channelName);
        // Removal goes through the iterator so the list can shrink during the loop without a
        // ConcurrentModificationException.
        for(Iterator<ChannelRouter> it = routers.iterator(); it.hasNext();) {
            ChannelRouter router = it.next();
            if(channelName.equals(router.getChannelName())) {
                WhisperLog.logDebug(LOG_TAG, 
                        "removeExternalChannel: Stopping router with"
                        + " secure :" + router.isSecure()
                        + " since the channel :"+channelName+" is stopped");
                router.stop();
                it.remove();
            }
        }
        
        // Explorers are matched by getTransport, not by their map key, and are removed through the
        // entry iterator for the same reason as the routers.
        for(Iterator<Map.Entry<String, Explorer>> iterator = explorers.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry<String, Explorer> entry = iterator.next();
            if(channelName.equals(entry.getValue().getTransport())) {
                WhisperLog.logDebug(LOG_TAG, "Stopping explorer with id :"+entry.getKey()
                    +" since the channel :"+channelName+" is stopped");
                entry.getValue().stop(false);
                iterator.remove();
            }
        }
    }

    @Override
    public void initializeConsumer() {
    }

    /**
     * Ignored when already asleep or stopped, or when sleep is unsupported. started2 is cleared
     * first, so any serving loop whose router is stopped below ends instead of retrying.
     */
    @Override
    public synchronized void sleep() {
        if (!started2) {
            WhisperLog.logInfo(LOG_TAG, "Platform not active. Ignoring request to sleep");
            return;
        }
        if(!isSleepSupported()) {
            WhisperLog.logInfo(LOG_TAG, "Platform can't go to sleep nor wake up, skip");
            return;
        }
        started2 = false;
        super.sleep();
        // Computed after super.sleep and before the helpers below, because sleepExternalChannels
        // and sleepRouters both read it through shouldSleepChannel.
        connectableWhileSleeping = hasConnectableServices();
        WhisperLog.logDebug(LOG_TAG, "Stopping discovery");
        RegistrarServiceImpl registrar = getRegistrar();
        if (registrar != null) {
            registrar.startAnnouncements();
        }
        sleepExternalChannels();
        sleepRouters();
        WhisperLog.logPerfEvent(null, null, WhisperLog.LogHandler.PerfEventType.RECORD, 0.0);
    }

    /**
     * A repeated call only logs a message. Factory services start before systemServices, and
     * routers start last; each router is handed to the pool, so start returns without waiting for
     * it to serve.
     */
    @Override
    public synchronized void start() throws Exception {
        if(started2) {
            WhisperLog.logInfo(LOG_TAG, "Start request ignored; already started.");
            return;
        }
        started2 = true;

        super.start();
        WhisperLog.logInfo(LOG_TAG, "Starting system servers...");
        if(this.factoryServices != null) {
            for(SystemServices factoryServices : this.factoryServices) {
                factoryServices.startServices();
            }
        }
        this.systemServices.startServices();
        
        WhisperLog.logDebug(LOG_TAG, "Start listening on external connections");
        startRouters();        
        WhisperLog.logInfo(LOG_TAG, "Started.");
    }

    /**
     * No started2 guard, so this runs even when not started. Routers stop first, then discovery
     * and the superclass, and the services last, in the same factory-then-system order that start
     * uses.
     */
    @Override
    public synchronized void stop() {
        started2 = false;

        WhisperLog.logDebug(LOG_TAG, "Stopping routers.");
        stopRouters();
        WhisperLog.logDebug(LOG_TAG, "Stopping discovery.");
        RegistrarServiceImpl registrar = getRegistrar();
        if (registrar != null) {
            registrar.stopDiscovery();
        }

        super.stop();
        
        WhisperLog.logDebug(LOG_TAG, "Stopping system servers.");
        if(this.factoryServices != null) {
            for(SystemServices factoryServices : this.factoryServices) {
                factoryServices.stopServices();
            }
        }
        this.systemServices.stopServices();
        WhisperLog.logDebug(LOG_TAG, "Stopped.");
    }

    /**
     * Mirrors sleep. started2 is set before any router is served, so the new serving loops do not
     * exit on their first check. Routers get fresh transports before their channels are started,
     * and they are served only after discovery restarts.
     */
    @Override
    public synchronized void wake() {
        if (started2) {
            WhisperLog.logInfo(LOG_TAG, "Platform active. Ignoring request to wake up");
            return;
        }
        if(!isSleepSupported()) {
            WhisperLog.logInfo(LOG_TAG, "Platform can't go to sleep nor wake up, skip");
            return;
        }
        started2 = true;
        WhisperLog.logPerf(LOG_TAG,
                "PlatformManager_Wakeup",
                "Perf Logging", 
                WhisperLog.LogHandler.SpanPhase.START);

        super.wake();

        reinitializeRouters();
        wakeExternalChannels();
        WhisperLog.logDebug(LOG_TAG, "Starting discovery");
        RegistrarServiceImpl registrar = getRegistrar();
        if (registrar != null) {
            registrar.restartDiscovery();
        }
        wakeRouters();
        WhisperLog.logPerf(LOG_TAG,
                "PlatformManager_Wakeup",
                "Perf Logging", 
                WhisperLog.LogHandler.SpanPhase.END);
    }

    /**
     * Worked cases: when connectableWhileSleeping is false, every channel sleeps; when it is true,
     * only a null or disabled channel does. As long as the flag and isEnabled stay the same, wake
     * selects exactly what sleep stopped.
     */
    public final boolean shouldSleepChannel(DeviceManager channel) {
        return channel == null 
                || !connectableWhileSleeping 
                || !channel.isEnabled();
    }

    /**
     * A secure router wraps the raw transport through the required SessionFactory component; a
     * non-secure one gets a plain CymeRenServerTransport named after the channel.
     */
    public final CymeRenServerTransport createServerRouter(TServerTransport serverTransport,
            String channelName, boolean isSecure) throws TTransportException {
        // Create a server transport for router
        CymeRenServerTransport serviceTransport;
        if(isSecure) {
            SessionFactory authFactory =
                    getRequiredComponent(SessionFactory.class);
            serviceTransport = authFactory.createServer(serverTransport, null, channelName, false, false);
        } else {
            serviceTransport = new CymeRenServerTransport(serverTransport, channelName);
        }
        return serviceTransport;
    }

    /**
     * Returns null when no server transport is obtained after the retries, or when any exception
     * occurs; the exception itself is neither rethrown nor logged, only the failure line below.
     */
    public final ChannelRouter createRouter(DeviceManager externalChannel,
                              boolean isSecure) {
        ChannelRouter router = null;
        String channelName = externalChannel.getName();

        try {
            // Create a server transport
            TServerTransport serverTransport = createServerTransport(externalChannel, isSecure);

            RegistrarServiceImpl registrar = getRegistrar();
            if (serverTransport != null) {
                CymeRenServerTransport serviceTransport = createServerRouter(serverTransport, channelName, isSecure);
                // Launch router
                router = new ChannelRouter(serviceTransport, registrar, isSecure,
                        externalPool,channelName);
                WhisperLog.logInfo(LOG_TAG,
                        "Loaded Service router for external transport=" +
                                channelName + ", secure=" + isSecure);
                return router;
            } else {
                WhisperLog.logError(LOG_TAG, "Failed to create ServerTransport");
            }
        } catch (Exception ex) {
            // router is non-null here only if the exception came after the ChannelRouter was
            // built.
            if (router != null) {
                router.stop();
            }
        }
        WhisperLog.logError(LOG_TAG, "Failed to start service router for " +
                channelName + ", secure=" +
                isSecure);
        return null;
    }

    /**
     * The loop ends at the first non-null transport. Secure channels use acquireServer and others
     * use openServerTransport; each exception is logged with its try index, and a null result
     * without an exception also uses up a try.
     */
    public final TServerTransport createServerTransport(DeviceManager externalChannel, boolean isSecure) {
        
        TServerTransport serverTransport = null;
        for (int trial=0; serverTransport==null && trial<MAX_TRANSPORT_RETRIES; trial++) {
            try {
                if(isSecure) {
                    serverTransport = externalChannel.acquireServer();
                    WhisperLog.logInfo(LOG_TAG, "Created secure transport:"+serverTransport);
                    if(serverTransport instanceof TServerSocket) {
                        TServerSocket s = (TServerSocket)serverTransport;
                        WhisperLog.logDebug(LOG_TAG, "  A ServerSocket with non-null content?"
                                + (s.getServerSocket() != null));
                    }
                } else {
                    serverTransport = externalChannel.openServerTransport();
                }
            } catch (Exception e) {
                WhisperLog.logWarning(LOG_TAG, "Exception when creating server transport for channel :"
                        +externalChannel.getName()+": is secure? :"+isSecure+", retries="+trial, e);               
            }
        }
        
        return serverTransport;
    }

    public Explorer getExplorer(String explorerId) {
        return this.explorers.get(explorerId);
    }

    public Collection<Explorer> getExplorers() {
        return this.explorers.values();
    }

    /**
     * Looks the registrar up by the serviceId of the registrar descriptor; returns null before
     * loadSystemServices has set systemServices.
     */
    public synchronized RegistrarServiceImpl getRegistrar() {
        return (this.systemServices != null) ?
                (RegistrarServiceImpl)this.systemServices.getService(CymeRenUtil.createRegistrarDescriptor().serviceId):null;
    }

    /**
     * True as soon as any locally registered publisher carries the CONNECTABLE_WHILE_SLEEPING
     * flag; a TException is logged and gives false.
     */
    public final boolean hasConnectableServices() {
        try {
            List<Publisher> services = getRegistrar().getLocalRegisteredServices();
            for (Publisher service : services) {
                if (EnumFlags.containsFlag(service.getFlags(), Property.CONNECTABLE_WHILE_SLEEPING)) {
                    return true;
                }
            }
        } catch (TException e) {
            WhisperLog.logWarning(LOG_TAG,
                    "Cannot get local services. Returning no connectable (while sleeping) service.",e);
        }
        return false;
    }

    public final synchronized boolean isStarted2() {
        return started2;
    }

    /**
     * Checks systemServices first, then each factory service in list order.
     */
    public boolean hasService(String serviceId) {
        if(this.systemServices.hasService(serviceId)) {
            return true;
        }
        for(SystemServices services : this.factoryServices) {
            if(services.hasService(serviceId)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * getFactories returns an untyped list, so it is cast through Iterable<?> to iterate
     * providers. A provider returning null is skipped.
     */
    public final void loadExplorers() {
        List<?> instances = this.initializer2.getRegistry().getFactories(ExplorerProvider.class);
        if(instances != null) {
            for(ExplorerProvider provider : (Iterable<ExplorerProvider>)(Iterable<?>)instances) {
                Explorer[] explorers = provider.getExplorers();
                if(explorers != null) {
                    for(Explorer explorer : explorers) {
                        this.explorers.put(explorer.getTransportId(), explorer);
                    }
                }
            }
        }
    }
    
    /**
     * One exception ends the whole loop: services created before the failing factory stay in
     * factoryServices, and the later factories are skipped.
     */
    public final void loadFactoryServices(RegistrarServiceImpl registrar) {
        WhisperLog.logInfo(LOG_TAG, "Loading factory system services:");
        List<?> instances = this.initializer2.getRegistry().getFactories(ServiceFactory.class);
        if(instances != null) {
            try {
                for(ServiceFactory factory : (Iterable<ServiceFactory>)(Iterable<?>)instances) {
                    SystemServices factoryService = factory.createService(registrar);
                    if(factoryService != null) {
                        this.factoryServices.add(factoryService);
                    }
                }
            } catch(Exception ex) {
                WhisperLog.logWarning(LOG_TAG, "Failed to load factory services", ex);
            }
        }
    }
    
    /**
     * Capacity is two per channel. With SessionFactory support the secure router is built before
     * the non-secure one, and a channel that gets neither router is stopped.
     */
    public final void loadRouters() {
        WhisperLog.logInfo(LOG_TAG, "loading routers");
        this.routers = new ArrayList<>(this.externalChannels.size() * 2);

        boolean authSupported = hasFeature(SessionFactory.class);
        for(DeviceManager externalChannel:  externalChannels.values()) {
            ChannelRouter serviceRouter = null;

            // Start router (secure)
            if (authSupported) {
                serviceRouter = createRouter(externalChannel, true);
                if (serviceRouter != null) {
                    routers.add(serviceRouter);
                }
            }
            // Start router (non-secure)
            ChannelRouter insecureRouter = createRouter(externalChannel, false);
            if (insecureRouter != null) {
                routers.add(insecureRouter);
            }
            // If secure and non-secure attempts failed, disable the channel
            if (serviceRouter == null && insecureRouter == null) {
                if(externalChannel != null) {
                    externalChannel.stop();
                }
            }
        }
    }
    
    /**
     * A service this platform hosts, whether a system or a factory service, is sent to the "cache"
     * transport whatever the caller asked for.
     */
    @Override
    public TransportFactory getInternalChannel(Publisher serviceDescription, String desiredTransport) {
        // Services hosted by this platform are routed to the cache channel
        if (serviceDescription != null && hasService(serviceDescription.serviceId)) {
            desiredTransport = "cache";
        }

        return super.getInternalChannel(serviceDescription, desiredTransport);
    }
    
    /**
     * Registration order matters: the registrar, its event tracker and the device manager handler
     * go in first, then putAll adds the initializer's services, which replace any built-in service
     * with the same id. The factory services are then given the same registrar.
     */
    public final void loadSystemServices() {
        WhisperLog.logInfo(LOG_TAG, "Loading system services:");
        Map servicesMap = new HashMap<>();

        // Registrar service
        RegistrarServiceImpl registrarService =
                new RegistrarServiceImpl();
        servicesMap.put(registrarService.getDescription().getServiceId(), registrarService);
        WhisperLog.logInfo(LOG_TAG, "Registrar loaded.");
    
        CallbackService eventTracker = registrarService.getEventTracker();
        servicesMap.put(eventTracker.getDescription().getServiceId(), eventTracker);
        WhisperLog.logInfo(LOG_TAG, "ServiceDiscovery loaded.");

        CallbackService handler = new DeviceManagerHandler(registrarService.getDiscoveryManager());
        servicesMap.put(handler.getDescription().serviceId, handler);
        WhisperLog.logInfo(LOG_TAG, "DeviceManagerService loaded");

        servicesMap.putAll(this.initializer2.getServices());
        this.systemServices = new SystemServices(
                servicesMap,
                SYSTEM_SERVICE_POOL_SIZE,
                registrarService);
        this.loadFactoryServices(registrarService);
    }

    /**
     * Only secure routers are rebuilt; each is stopped, given a new transport, and served again on
     * the pool.
     */
    public synchronized void restartRouters() {
        for(ChannelRouter router:  this.routers) {
            if(router.isSecure()) {
                router.stop();
                recreateRouterTransport(router);
                startRouter(router);
            }
        }
    }
    
    /**
     * Needs hasLinkTransport and a channel registered under the router's name. On success it also
     * starts the channel and re-announces discovery records with false; every other path,
     * including a TException, returns false.
     */
    public final boolean recreateRouterTransport(ChannelRouter router) {
        try {
            if(router.hasLinkTransport()) {
                String channelName = router.getChannelName();
                DeviceManager externalChannel = this.externalChannels.get(channelName);
                if(externalChannel != null) {
                    boolean isSecure = router.isSecure();
                    TServerTransport serverTransport = createServerTransport(externalChannel, isSecure);
                    if (serverTransport != null) {
                        router.setServerTransport(createServerRouter(serverTransport, channelName, isSecure));
                        externalChannel.start();
                        getRegistrar().announceDiscoveryRecords(false);
                        return true;
                    }
                    WhisperLog.logError(LOG_TAG, "Fail to get a delegate server transport after retries. ");
                }
                else {
                    WhisperLog.logError(LOG_TAG, "Invalid external communication channel factory");
                }
            }
            else {
                WhisperLog.logError(LOG_TAG, "The server transport is not a valid TCymeRenServerTransport");
            }
        } catch (TException ex) {
            WhisperLog.logError(LOG_TAG, "Could not re-create server transport:"+ex.getMessage());
        }
        return false;

    }
    
    /**
     * Routers without a channel name are skipped, as are routers whose channel stayed awake during
     * sleep. The others are stopped and given a new transport; a failure is only logged, and the
     * router keeps its old transport.
     */
    public final void reinitializeRouters() {
        for(ChannelRouter router:  this.routers) {
            String channelName = router.getChannelName();
            boolean isSecure = router.isSecure();
            if(channelName == null) {
                continue;
            }
   
            DeviceManager channel = this.externalChannels.get(channelName);
            if (!shouldSleepChannel(channel)) {
                WhisperLog.logDebug(LOG_TAG, "reinitializeRouters - Skipping: "+channelName+":"+channel);
                continue;
            }

            WhisperLog.logDebug(LOG_TAG, "reinitializeRouters Reinitializing router for channel :"+channelName+": Secure? :"+isSecure);

            router.stop();
            TServerTransport serverTransport = createServerTransport(channel, isSecure);
            try {      
                if(serverTransport != null) {
                    router.setServerTransport(createServerRouter(serverTransport, channelName, isSecure));
                } else {
                    WhisperLog.logError(LOG_TAG, "Can't get delegate server transport after all retries. The code should never reach here.");
                }
            } catch (TException ex) {
                WhisperLog.logError(LOG_TAG, "Could not re-create server transport:"+ex.getMessage());
            }
        }
    }

    /**
     * Removes the explorer registered under the id and stops it with the same false argument that
     * stopChannel uses.
     */
    public void removeExplorer(String explorerId) {
        this.explorers.remove(explorerId).stop(false);
    }
    
    @Override
    public String getDefaultChannelType() {
        // Delegates to the initializer that setup stored.
        return this.initializer2.getDefaultChannelType();
    }

    /**
     * Stops only the channels shouldSleepChannel selects; wakeExternalChannels applies the same
     * test to start them again.
     */
    public final void sleepExternalChannels() {
        for(DeviceManager channel : this.externalChannels.values()) {
            if (shouldSleepChannel(channel)) {
                WhisperLog.logDebug(LOG_TAG, "sleepExternalChannels - stopping: "
                        +channel.getName()+"");
                channel.stop();
            }
        }
    }

    /**
     * Each router's channel is looked up by its name, so routers for a channel that stays awake
     * keep running.
     */
    public final void sleepRouters() {
        for(ChannelRouter router:  this.routers) {
            if (shouldSleepChannel(getExternalChannel(router.getChannelName()))) {
                WhisperLog.logDebug(LOG_TAG,"sleepRouters - stopping: "
                        +router.getChannelName()+": isSecure :"+router.isSecure());
                router.stop();
            }
        }
    }

    /**
     * Static helpers used by the anonymous Runnable in startRouter, taking the enclosing manager
     * explicitly.
     */
    public static boolean reinitializeRouter(
            PlatformCoreManager platformCoreManager, ChannelRouter router) {
        return platformCoreManager.recreateRouterTransport(router);
    }

    public static boolean isPlatformStarted(PlatformCoreManager platformCoreManager) {
        return platformCoreManager.isStarted2();
    }

    /**
     * Runs on the external pool. Trace: attempt 0 starts and serves the router directly, and
     * attempts 1 to 3 first rebuild its transport, with a failed rebuild using up that attempt.
     * After serve returns or throws TTransportException, a stopped router ends the task; otherwise
     * the router is stopped and the next attempt begins. The task also ends once the platform is
     * not started, and after four attempts it ends without a further log line.
     */
    public final void startRouter(final ChannelRouter router) {
        externalPool.executeNamed("startRouter", new Runnable() {
            @Override
            public void run() {
                for (int retries = 0; retries < MAX_ROUTER_SERVE_ATTEMPTS; retries++) {
                    if (!isPlatformStarted(PlatformCoreManager.this)) {
                        WhisperLog.logInfo(LOG_TAG,
                                "Platform is not started, no need to serve thread pool "
                                        + "router anymore");
                        return;
                    }

                    if (retries != 0) {
                        boolean reinitialized = reinitializeRouter(PlatformCoreManager.this, router);
                        WhisperLog.logInfo(LOG_TAG,
                                "Result of re-initializing router :" + reinitialized
                                        + ", on channel :" + router.getChannelName()
                                        + ", isSecure :" + router.isSecure());
                        if (!reinitialized) {
                            WhisperLog.logInfo(LOG_TAG,
                                    "Fail to recreate thread pool router, try again");
                            continue;
                        }
                    }

                    try {
                        router.start();
                        WhisperLog.logInfo(LOG_TAG,
                                "Started router on channel :" +
                                        router.getChannelName() +
                                ", isSecure :" +
                                        router.isSecure()
                                + ". Attempting to serve");
                        router.serve();
                    } catch (TTransportException e) {
                        WhisperLog.logWarning(LOG_TAG,
                                "Thread pool serve failed, retry=" + retries +
                                        ", channel=" + router.getChannelName()
                                        + ", isSecure=" + router.isSecure(),
                                e);
                    }

                    if (router.isStopped()) {
                        WhisperLog.logInfo(LOG_TAG,
                                "Thread pool is stopped normally, "
                                        + "don't need to retry anymore");
                        return;
                    }

                    router.stop();
                }
            }
        });
    }

    /**
     * Hands each router to startRouter, which only schedules it on the pool.
     */
    public final void startRouters() {
        for(ChannelRouter router:  this.routers) {
            startRouter(router);
        }
    }

    /**
     * The pool is created before anything else, and loadSystemServices runs before loadRouters,
     * because each ChannelRouter is built with externalPool and the registrar. The explorers map
     * must be taken from the initializer before loadExplorers adds to it.
     */
    @Override
    public synchronized <T extends SessionHandle<?>> void setup(app.whisper.PlatformInitializer<T> initializer) {
        this.initializer2 = (PlatformInitializer)initializer;
        this.externalPool = new TaskExecutor(EXTERNAL_POOL_NAME);
        if(LARGE_POOL_PROFILE_KEY.equals(this.initializer2.getProfileKey())) {
            WhisperLog.logInfo(LOG_TAG, "Creating externalConnectionPool with "+(DEFAULT_POOL_SIZE*3)+" threads.");
            this.externalPool.initialize((DEFAULT_POOL_SIZE*3), null, true);
        } else {
            this.externalPool.initialize(DEFAULT_POOL_SIZE, null, true);
        }

        super.setup(initializer);
        loadSystemServices();
        this.explorers = this.initializer2.getExplorers();
        loadExplorers();
        loadRouters();
    }

    /**
     * Routers are stopped but kept in the list, so a later start or wake can serve them again.
     */
    public final void stopRouters() {
        for(ChannelRouter router:  this.routers) {
            router.stop();
        }
    }

    /**
     * The privacy manager is updated on the main thread through ThreadUtils; a missing initializer
     * or manager is only logged.
     */
    public void setActivityAccessLevel(final boolean level) {
        WhisperLog.logInfo(LOG_TAG, "updateGlobalActivityAccessLevel() level=" + level);

        if (this.initializer2 != null) {
            final ActivityPrivacyManager manager =
                    this.initializer2.getActivityPrivacyManager();
            if (manager !=  null) {
                ThreadUtils.executeOnMainThread(LOG_TAG + "-ActivityAccess",
                        new Runnable() {
                    @Override
                    public void run() {
                        manager.setAccessLevel(level);
                    }
                });
            } else {
                WhisperLog.logInfo(LOG_TAG, "Caller tried to update activity access level but"
                        + " ActivityPrivacyManager is not supported in this implementation.");
            }
        } else {
            WhisperLog.logInfo(LOG_TAG, "updateGlobalActivityAccessLevel -- can't update "
                    + "because Initializer hasn't been set!");
        }
    }

    /**
     * Starts the same channels that sleepExternalChannels stopped, as long as shouldSleepChannel
     * gives the same answer.
     */
    public final void wakeExternalChannels() {
        for (DeviceManager channel : externalChannels.values()) {
            if (shouldSleepChannel(channel)) {
                WhisperLog.logDebug(LOG_TAG, "wakeExternalChannels - starting: "+channel.getName()+"");
                channel.start();
            }
        }
    }

    /**
     * Serves again only the routers whose channel was put to sleep; routers on channels that
     * stayed awake are left running.
     */
    public final void wakeRouters() {
        for (ChannelRouter router : routers) {
            if (shouldSleepChannel(getExternalChannel(router.getChannelName()))) {
                WhisperLog.logDebug(LOG_TAG, "wakeRouters - starting: "+router.getChannelName()+": isSecure :"+router.isSecure());
                startRouter(router);
            }
        }
    }
    
}
