/*
 * Runs multicast DNS discovery and advertising on Android through one JmDNS instance. Each public
 * JmdnsManager method posts a Runnable with ThreadUtils.executeOnMainThread. The Runnable checks
 * the shared started flag and passes the call through a static JmdnsController helper to an
 * instance method on the worker. The controller holds the JmDNS instance, the multicast lock, the
 * service listener, the search sequence and the last registered device and snapshot hash.
 * startJmdns must succeed before the other posted operations act: it acquires the lock, creates
 * JmDNS on the local IP, listens for SERVICE_TYPE and registers the device manager service.
 * stopJmdns undoes this and clears the per-run references.
 */
package app.discovery;

import android.content.Context;
import android.net.wifi.WifiManager;

import app.connect.StringUtils;
import app.connect.ThreadUtils;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.exchange.ServiceExchange;
import app.export.Device;
import app.export.Endpoint;
import app.export.Publisher;
import app.export.RegistryService;
import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;
import javax.jmdns.impl.JmDNSImpl;
import app.naming.ServiceNames;
import app.network.NetworkUtils;

import discovery.DeviceManagerApi;
import discovery.DiscoveryStore;
import discovery.Explorer;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.Map;

/**
 * Handles all jmdns related apis asynchronously, through a single jmdns instance.
 */
public class JmdnsManager {
    public static final String TAG = "JmdnsManager";
    public static final String EXECUTOR_NAME = "JmdnsExecutor";

    /**
     * Set from the result of start and cleared by stop; it is read and written only inside the
     * posted Runnables, and every posted operation returns early while it is false.
     */
    public boolean started;

    /**
     * Created once in the constructor and kept across stop and start, so its service listener and
     * search sequence outlive a single run.
     */
    public JmdnsController worker;

    /**
     * Public constructor.
     *
     * @param context The context.
     * @param settings settings for exploration
     */
    public JmdnsManager(Context context, Explorer settings) {
        worker = new JmdnsController(this, context, settings);
        started = false;
    }

    /**
     * Stop the jmdns search.
     */
    public void stopSearch() {
        // Only the listener is detached; started stays true, so a later search() can attach it
        // again.
        ThreadUtils.executeOnMainThread("JmdnsManager_stopSrch", new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    WhisperLog.logError(TAG, "Out of Order stopSearch call. This should not happen");
                    return;
                }
                JmdnsController.stopSearching(worker);
            }
		});
    }

    /**
     * Stops jmdns.
     */
    public void stop() {

        ThreadUtils.executeOnMainThread("JmdnsManager_stop", new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    WhisperLog.logInfo(TAG, "Ignoring stop, already stopped.");
                    return;
                }
                // stopJmdns catches close failures itself, so started is cleared even when closing
                // JmDNS failed.
                JmdnsController.stop(worker);
                started = false;
            }
		});
    }

    /**
     * Starts jmdns asynchronously.
     *
     * @param config A DeviceManagerApi
     * @param listener A RegistryService.Iface
     */
    public void start(final DeviceManagerApi config, final RegistryService.Iface listener) {

        ThreadUtils.executeOnMainThread("JmdnsManager_start", new Runnable() {
            @Override
            public void run() {
                if (started) {
                    WhisperLog.logInfo(TAG, "Ignoring start, already started.");
                    return;
                }
                // config.getListener() is passed as the DiscoveryStore argument. If startJmdns
                // catches an IOException this stays false, so later calls log out-of-order errors
                // and a later start tries again.
                started = JmdnsController.start(worker, config, config.getListener(), listener);
            }
		});
    }

    /**
     * Starts listening for the advertised service type.
     */
    public void search() {

        ThreadUtils.executeOnMainThread("JmdnsManager_srch", new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    WhisperLog.logError(TAG, "Out of Order search call. This should not happen");
                    return;
                }
                JmdnsController.searchServices(worker);
            }
		});
    }

    /**
     * Requests jmdns to resolve a service.
     * @param serviceType The type of service
     * @param serviceName The name of service
     * @param servicePort The subtype of service
     */
    public void resolve(final String serviceType, final String serviceName,
			final String servicePort) {

        ThreadUtils.executeOnMainThread("JmdnsManager_resolve", new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    // Unlike the other operations, a resolve request made while stopped is dropped
                    // without a log entry.
                    return;
                }
                JmdnsController.resolve(worker, serviceType, serviceName, servicePort);
            }
	    });
    }

    /**
     * Restarts the service listener if the account hint of the device has changed.
     */
    public void resetSearch(final Device include) {

        ThreadUtils.executeOnMainThread("JmdnsManager_rstSrch", new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    WhisperLog.logError(TAG, "Out of Order resetSearch call. This should not happen");
                    return;
                }
                JmdnsController.resetSearch(worker, include);
            }
		});
    }

    /**
     * Remove jmdns record.
     *
     * @param description Description
     */
    public void removeDiscoveryRecord(final Publisher description) {

        // The check runs on the caller's thread before posting, so unsupported descriptions are
        // never queued; the posted removal itself unregisters every service, not only this
        // description's.
        if (!CymeRenUtil.isDeviceManagerService(description)) {
            WhisperLog.logWarning(
				TAG,
				"Description not supported. Cannot remove service for Description: "
				+ description);
            return;
        }

        ThreadUtils.executeOnMainThread("JmdnsManager_remDR", new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    WhisperLog.logError(TAG, "Out of Order removeDiscoveryRecord call. This should not happen");
                    return;
                }
                JmdnsController.removeService(worker);
            }
		});
    }

    /**
     * Resets the service listener records and the jmdns instance.
     */
    public void clearDiscoveredCache() {

        ThreadUtils.executeOnMainThread("JmdnsManager_clrCache", new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    WhisperLog.logError(TAG, "Out of Order clearDiscoveredCache call. This should not happen");
                    return;
                }
                JmdnsController.clearCache(worker);
            }
		});
    }

    /**
     * Clears the cache of the jmdns listener.
     */
    public void clearCacheForDiscoveryManager2() {
        ThreadUtils.executeOnMainThread("JmdnsManager_clrCacheDM2", new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    WhisperLog.logError(TAG, "Out of Order clearCacheForDiscoveryManager2 call. This should not happen");
                    return;
                }
                // Only the service listener's cache is cleared here; the JmDNS record cache and
                // the attached listener are left as they are, unlike clearDiscoveredCache.
                JmdnsController.stopListening(worker);
            }
		});
    }

    /**
     * Add jmdns record.
     *
     * @param description Description
     */
    public void addDiscoveryRecord(final Publisher description) {

        ThreadUtils.executeOnMainThread("JmdnsManager_addDR", new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    WhisperLog.logError(TAG, "Out of Order addDiscoveryRecord call. This should not happen");
                    return;
                }
                // No description check happens here; createOrResetService rejects unsupported
                // descriptions itself.
                JmdnsController.registerService(worker, description);
            }
		});
    }

    /**
     * Holds the jmdns instance and performs the jmdns operations.
     */
    public static final class JmdnsController {
        /**
         * The service type that will be advertised.
         */
        public static final String SERVICE_TYPE = "_amzn-wplay._tcp.local.";
        public static final String LOCAL_DOMAIN = ".local.";

        public final Explorer settings;
        public final Context context;

        public RegistryService.Iface listener;
        public DeviceManagerApi config;
        /**
         * Supplies the snapshot hash used in the service name and persists local services after
         * each registration attempt.
         */
        public DiscoveryStore deviceStore;
        public JmDNS jmdns;
        public JmdnsServiceListener serviceListener;
        public WifiManager.MulticastLock multicastLock;
        /**
         * Set only after a successful jmdns.registerService and cleared by unregisterService;
         * createOrResetService compares against this pair to decide whether the sequence advances.
         */
        public Device lastSnapshot;
        public String lastSnapshotHash;

        public final JmdnsManager manager;

        /**
         * Embedded in the advertised service name and advanced only when the device or snapshot
         * hash changed, so an unchanged device keeps its instance name across re-registrations.
         */
        public int searchSequence = ServiceNames.createSequence();

        /**
         * The service type that is currently being listened to.
         */
        public volatile String listenedType;

        /**
         * Creates the controller.
         *
         * @param parent the owning manager
         * @param context Android context
         * @param settings settings
         */
        public JmdnsController(JmdnsManager parent, Context context, Explorer settings) {
            this.context = context;
            this.settings = settings;
            this.manager = parent;
        }

        /**
         * These static helpers only forward to the matching instance method; JmdnsManager calls
         * them from its posted Runnables.
         */
        public static void stopListening(JmdnsController worker) {
            worker.resetServiceListener();
        }

        public static void clearCache(JmdnsController worker) {
            worker.releaseServices();
        }

        public static void removeService(JmdnsController worker) {
            worker.unregisterService();
        }

        public static void registerService(JmdnsController worker, Publisher description) {
            worker.createOrResetService(description);
        }

        public static void stopSearching(JmdnsController worker) {
            worker.clearSearchRecord();
        }

        public static void resetSearch(JmdnsController worker, Device include) {
            worker.updateAccount(include);
        }

        public static void searchServices(JmdnsController worker) {
            worker.addServiceListener();
        }

        public static void stop(JmdnsController worker) {
            worker.stopJmdns();
        }

        public static void resolve(JmdnsController worker, String serviceType, String serviceName,
				String servicePort) {
            worker.resolveService(serviceType, serviceName, servicePort);
        }

        public static boolean start(JmdnsController worker, DeviceManagerApi config,
				DiscoveryStore deviceStore, RegistryService.Iface listener) {
            return worker.startJmdns(config, deviceStore, listener);
        }

        /**
         * Unregisters all registered services.
         */
        public final void unregisterService(){
            // The snapshot is cleared before unregistering, even if that throws, so the next
            // createOrResetService treats the device as changed and advances the sequence.
            this.lastSnapshot = null;
            this.lastSnapshotHash = null;
            try {
                jmdns.unregisterAllServices();
            } catch (Exception e) {
                WhisperLog.logError(TAG, "failed unregistering service", e);
            }
        }

        /**
         * See {@link JmdnsManager#stopSearch}.
         */
        public final void clearSearchRecord() {
            // Detaches the listener only if one is attached, as tracked by listenedType.
            removeResolveListener();
            // With the listener removed, the device manager is told this explorer's search is
            // complete (its searchComplete callbacks); nothing is restarted.
            config.startExplorer(settings);
        }

        /**
         * See {@link JmdnsManager#stop}.
         */
        public final void stopJmdns() {
            // Records are withdrawn before close so JmDNS can still send the goodbye announcements
            // over its open socket.
            unregisterService();
            try {
                WhisperLog.logInfo(TAG, "Stopping JMDNS");
                jmdns.close();
            } catch (IOException e) {
                WhisperLog.logError(TAG, "Failed to stop JMDNS", e);
                WhisperLog.logPerfEvent(null, "JMDNS_STOP_FAILURE",
					WhisperLog.LogHandler.PerfEventType.COUNTER, 1.0);
            } finally {
                // The lock is released in finally, whether close succeeded or not.
                releaseMulticastLock();
            }
            ServiceExchange.unregisterListeners(settings, config, listener);
            // releaseServices casts and uses jmdns, so it must run before jmdns is set to null.
            releaseServices();
            jmdns = null;
            config = null;
            deviceStore = null;
            listener = null;
            // serviceListener itself is kept, so the next startJmdns reuses it rather than
            // building a new one.
            resetServiceListener();
        }

        /**
         * Initializes JMDNS, starts listening and registers the device manager service.
         *
         * @param config Configuration to use.
         */
        public final boolean startJmdns(DeviceManagerApi config,
            DiscoveryStore deviceStore, RegistryService.Iface listener) {
            this.config = config;
            this.deviceStore = deviceStore;
            this.listener = listener;

            WhisperLog.logInfo(TAG, "Starting JMDNS");

            if (null == serviceListener) {
                WhisperLog.logInfo(TAG, "Fresh start, creating JmdnsServiceListener");
                // Built only on the first start; later restarts reuse this instance and the config
                // it was constructed with.
                serviceListener = new JmdnsServiceListener(settings, manager, config);
            }

            try {
                // Android drops incoming multicast packets unless a MulticastLock is held, so the
                // lock is taken before JmDNS starts.
                acquireMulticastLock();
                InetAddress addr = InetAddress.getByName(NetworkUtils.getLocalIpAddress());
                jmdns = JmDNS.create(addr);
                // The listener is attached before the device's own service is registered.
                addServiceListener();
                createOrResetService(CymeRenUtil.createDeviceManagerDescriptor());
                return true;
            } catch (IOException e) {
                WhisperLog.logError(TAG, "Failed to initialize JMDNS", e);
                // On failure the lock is released and false is returned; the references assigned
                // above stay set.
                releaseMulticastLock();
                WhisperLog.logPerfEvent(null, "JMDNS_START_FAILURE",
						WhisperLog.LogHandler.PerfEventType.COUNTER, 1.0);
                return false;
            }
        }

        /**
         * See {@link JmdnsManager#resolve}.
         */
        public final void resolveService(String serviceType, String serviceName, String servicePort) {
            WhisperLog.logInfo(TAG,
				String.format(
					"Requesting to resolve service "
					+ "Service Type: %s Service Name: %s Subtype: %s",
					serviceType, serviceName, servicePort));
            // servicePort is only logged. JmDNS sends the query, and answers reach the listener
            // registered for that type through its resolve callbacks.
            jmdns.requestServiceInfo(serviceType, serviceName);
        }

        /**
         * Restarts the service listener when the account hint of the device changed.
         *
         * @param include The new service device.
         */
        public final void updateAccount(Device include) {
            // Precondition: a registration must have succeeded since the last unregister, because
            // lastSnapshot is dereferenced here.
            if (!StringUtils.equalsEmptyAware(
						lastSnapshot.getAccountHint(), include.getAccountHint())) {
                WhisperLog.logDebug(TAG,
					"resetSearch(): account hint was="
					+ lastSnapshot.getAccountHint() + " now="
					+ include.getAccountHint()
					+ " last search=" + listenedType);
                // addServiceListener removes and re-adds the listener, which restarts the search
                // for SERVICE_TYPE.
                addServiceListener();
            }
        }

        public final void removeResolveListener() {
            try {
                if (listenedType != null) {
                    // The same listener object that was added must be passed for JmDNS to find and
                    // remove it.
                    jmdns.removeServiceListener(listenedType, getServiceListener());
                    // Cleared only after a successful removal; if removal throws, listenedType
                    // keeps its value.
                    listenedType = null;
                }
            } catch (Exception e) {
                WhisperLog.logError(TAG, "failed removing service listener", e);
            }
        }

		/**
         * Release multicast lock if it is held
         */
        public final void releaseMulticastLock() {
            if (null != multicastLock && multicastLock.isHeld()) {
                multicastLock.release();
                // Dropping the reference makes acquireMulticastLock create a fresh lock next time.
                multicastLock = null;
                WhisperLog.logDebug(TAG, "Multicast Lock released");
            }
        }

        /**
         * Registers a new service with jmdns.
         *
         * @param local Local device to register.
         * @param description description to register.
         * @param snapshotHash The hash to register.
         * @param changed True if the snapshot has changed.
         */
        public final void registerServiceInfo(Device local, Publisher description,
			String snapshotHash, boolean changed) {
            if (changed) {
                // The sequence advances before the inet check, so it moves on even when
                // registration is then skipped.
                searchSequence = ServiceNames.nextSequence(searchSequence);
            }
            // The advertised port comes from the "inet" endpoint; without one nothing is
            // registered and the last snapshot fields stay unchanged.
            if (!local.getEndpoints().containsKey("inet")) {
                WhisperLog.logWarning(
					TAG, "skipping registerService as local device does not contain inet route");
                return;
            }
            Endpoint inetJmdns = local.getEndpoints().get("inet");
            int port = inetJmdns.getPort();

            // A new searchSequence value yields a different instance name for the same device,
            // description and hash.
            String serviceName = ServiceNames.buildServiceName(
					description.getName(), local.getId(), snapshotHash, searchSequence);
            Map<String, String> txtRecord = ServiceNames.buildTxtRecords(
					"tcp", null, local, description);
            // TXT entries with empty values are removed before the record is built; for example
            // {"a":"x","b":""} becomes {"a":"x"}.
            for (Iterator<Map.Entry<String, String>> iterator = txtRecord.entrySet().iterator();
				 iterator.hasNext(); ) {
                if (StringUtils.isEmpty(iterator.next().getValue())) {
                    iterator.remove();
                }
            }

            // The arguments are type, instance name, subtype, port, weight 0, priority 0 and the
            // filtered TXT properties.
            ServiceInfo serviceInfo = ServiceInfo.create(SERVICE_TYPE, serviceName,
				ServiceNames.getSubtype(), port, 0, 0, txtRecord);
            try {
                jmdns.registerService(serviceInfo);
                // Recorded only on success, so after a failed attempt the next comparison is made
                // against the last service that was actually published.
                lastSnapshotHash = snapshotHash;
                lastSnapshot = local;
                WhisperLog.logDebug(TAG, "Successfully registered. Service Name: "
					+ serviceInfo.getName());
            } catch (IOException ex) {
                WhisperLog.logError(TAG, "Failed to register service", ex);
            }
        }

        public final String getSubtypeServiceType() {
            String subtype = ServiceNames.getSubtype();
            if (!StringUtils.isEmpty(subtype)) {
                // For a subtype "x" this returns "_x._sub." followed by SERVICE_TYPE; an empty
                // subtype gives null.
                return "_" + subtype + "._sub." + SERVICE_TYPE;
            }
            return null;
        }

        /**
         * Accessor for getting listener. That is responsible to handle events from jmdns.
         *
         * @return The jmdns service listener
         */
        public final ServiceListener getServiceListener() {
            return serviceListener;
        }

        /**
         * Add services listener.
         */
        public final void addServiceListener() {
            try {
                // The current listener is removed first so the same listener is never attached
                // twice; listenedType is set only after the add succeeds.
                removeResolveListener();

                jmdns.addServiceListener(SERVICE_TYPE, getServiceListener());
                listenedType = SERVICE_TYPE;
            } catch (Exception e) {
                WhisperLog.logError(TAG, "failed adding service listener", e);
            }
        }

        /**
         * Register or reset service record.
         *
         * @param description Description to register.
         */
        public final void createOrResetService(Publisher description) {

            WhisperLog.logInfo(TAG, "Creating or resetting service for Description: " + description);


			// Unsupported descriptions return before jmdns is touched.
			if (!CymeRenUtil.isDeviceManagerService(description)) {
                WhisperLog.logWarning(TAG,
					"Description not supported. "
					+ "Unable to create or reset service for Description: " + description);
                return;
            }

			try {
                // Every service is withdrawn before re-registering; if that throws, nothing new is
                // registered and local services are not saved.
                jmdns.unregisterAllServices();
            } catch (Exception e) {
                WhisperLog.logError(TAG, "Failed unregistering service", e);
                return;
            }

			String snapshotHash = deviceStore.getSnapshotHash();

			Device local = CymeRenUtil.getLocalDevice(true);
            // For example, with the same device, a last hash of "h1" and a store that now returns
            // "h2", changed is true, so the sequence advances and the service gets a new name.
            boolean changed = !local.isSameDevice(lastSnapshot)
				|| !StringUtils.equalsEmptyAware(lastSnapshotHash, snapshotHash);

            WhisperLog.logDebug(TAG, String.format("Last updated snapshot: %s "
				+ "Current snapshot: %s Changed: %s",
				 lastSnapshotHash, snapshotHash, changed));

            registerServiceInfo(local, description, snapshotHash, changed);

            // Save the local services once the service is registered in jmdns.
            deviceStore.saveLocalServices();
        }

       /**
         * Resets the service listener and the jmdns instance.
         */
        public final void releaseServices() {
            // Precondition: serviceListener and jmdns are non-null, which holds from a successful
            // start until stopJmdns nulls jmdns after calling this.
            serviceListener.reset();
            // Resetting the listener's records before cleaning the cache keeps stale records from
            // surviving into the next discovery run.
            ((JmDNSImpl) jmdns).cleanCache();
        }

        public final void resetServiceListener() {
            // Only the listener's records are cleared; it stays attached to JmDNS.
            serviceListener.clearCache();
        }

        public final void acquireMulticastLock() {
            // Calling this while the lock is held does nothing, so repeated starts don't stack
            // locks.
            if (null != multicastLock && multicastLock.isHeld()) {
                return;
            }
            WifiManager wifi = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
            multicastLock = wifi.createMulticastLock("WP JMDNS Explorer");
            multicastLock.acquire();
            WhisperLog.logDebug(TAG, "Multicast Lock acquired");
        }
    }
}
