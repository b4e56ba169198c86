/*
 * Holds the single platform runtime. create loads a default initializer by class name, and init
 * stores the manager that initializer makes as the static instance and runs setup, which fills the
 * platform handle, flags and channel maps. start and stop are reference counted through the static
 * startCount: only the first start brings the platform and its channels up, and only the stop that
 * returns the count to 0 takes them down. Features are looked up first on the platform, then on
 * the initializer, and network, name, certificate and account events go to the ConnectionManager.
 */
package app.whisper;

import java.lang.reflect.InvocationTargetException;
import java.security.InvalidParameterException;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.annotations.Internal;
import androidx.annotation.Nullable;
import app.callbacks.ConnectionCallback;
import app.connect.NetworkStateSnapshot;
import app.connect.StringUtils;
import app.connect.ThreadUtils;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.Device;
import app.export.Publisher;
import app.lifecycle.ConnectionManager;
import app.transport.DeviceManager;
import app.transport.TransportFactory;

public class PlatformManager {

    /**
     * Set once by init; a second init throws.
     */
    public static PlatformManager instance;

    public PlatformInitializer<? extends SessionHandle<?>> initializer;
    public SessionHandle<? extends PlatformConfig> platform;

    public ConnectionManager connectionManager = new ConnectionManager();

    /**
     * Default values until setup copies the initializer's answers.
     */
    public boolean sleepSupported = true;
    public boolean needsRestart = false;

    /**
     * Empty maps until setup replaces them with the initializer's maps; stopChannel removes
     * entries from externalChannels at runtime.
     */
    public Map<String, TransportFactory> internalChannels = new ConcurrentHashMap<String, TransportFactory>();
    public Map<String, DeviceManager> externalChannels = new ConcurrentHashMap<String, DeviceManager>();

    public static final String PLATFORM_INITIALIZER_CLASS = "com.amazon.cymeren.platform.PlatformInitializerImpl";
    public static final String LOAD_ERROR_MESSAGE = "Could not load default Cymeren SDK Implementation.";

    public static final String PLATFORM_NAME = "PlatformManager";
    public static final int VERSION = 1;

    /**
     * Static, so it is shared by every manager; it counts starts not yet matched by a stop.
     */
    public static AtomicInteger startCount = new AtomicInteger();
    /**
     * volatile so isStarted sees the latest value without taking the lock that start and stop
     * hold.
     */
    public volatile boolean started;

    /**
     * Order matters: prepareServices runs before createPlatform, and both channel factories
     * receive the handle just created. This runs after instance is already set, so code reached
     * from here can use getInstance.
     */
    public <T extends SessionHandle<?>> void setup(PlatformInitializer<T> initializer) {
        this.initializer = initializer;
        initializer.prepareServices();
        T platformInstance = initializer.createPlatform();
        this.platform = platformInstance;
        this.sleepSupported = initializer.isSleepSupported();
        this.needsRestart = initializer.needsRestart();
        this.internalChannels = initializer.createInternalChannels(platformInstance);
        this.externalChannels = initializer.createExternalChannels(platformInstance);
    }

    /**
     * Any reflective failure is reported as IllegalArgumentException with LOAD_ERROR_MESSAGE,
     * including a constructor that throws, which arrives wrapped in InvocationTargetException. The
     * loaded object is then handed to init.
     */
    public static synchronized PlatformManager create(PlatformConfig config)
            throws IllegalArgumentException {
        PlatformInitializer<?> initializer;
        try {
            Class<?>[] ctorParams = new Class<?>[] { PlatformConfig.class };
            // The default initializer is loaded by its class name.
            initializer = (PlatformInitializer<?>) Class
                    .forName("j6.h").getDeclaredConstructor(ctorParams)
                    .newInstance(config);
        } catch (InstantiationException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        } catch (ClassCastException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        } catch (SecurityException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException(LOAD_ERROR_MESSAGE, e);
        }
        return init(initializer);
    }

    /**
     * Throws InvalidParameterException, a subclass of IllegalArgumentException, if a manager
     * already exists. The manager comes from the initializer's createManager and is published
     * before setup runs. The class lock stops two callers from both passing the null check.
     */
    public static synchronized PlatformManager init(PlatformInitializer<? extends SessionHandle<?>> initializer)
            throws IllegalArgumentException {
        if (PlatformManager.instance != null) {
            throw new InvalidParameterException("Platform already initialized!!");
        }
        PlatformManager mgr = initializer.createManager();
        PlatformManager.instance = mgr;
        mgr.setup(initializer);
        return mgr;
    }

    public static synchronized PlatformManager getInstance() {
        return instance;
    }

    public synchronized static PlatformManager currentInstance() {
        return getInstance();
    }

    public boolean isLocalEnabled() {
        return initializer.isLocalEnabled();
    }

    public boolean isPresenceEnabled() {
        return initializer.isPresenceEnabled();
    }

    public boolean isRouteEnabled() {
        return initializer.isRouteEnabled();
    }

    /**
     * True when either the platform or the initializer provides the feature; a null platform or
     * initializer counts as not providing it.
     */
    public synchronized <F extends PlatformFeature> boolean hasFeature(Class<F> featureClass) {
        if (this.platform == null || !this.platform.hasService(featureClass)) {
            if (this.initializer == null || !this.initializer.hasService(featureClass)) {
                return false;
            }
        }
        return true;
    }

    public boolean isRegistered(Device device) {
        return this.platform.isCompatible(device);
    }

    public boolean isSecure() {
        return initializer.isSecure();
    }

    public boolean isStarted() {
        return this.started;
    }

    public boolean isLocalOnly() {
        return initializer.isLocalOnly();
    }

    /**
     * Posted to the main thread rather than run on the caller's thread; certificate and account
     * changes work the same way.
     */
    public void onNameChanged() {
        WhisperLog.logDebug(PLATFORM_NAME, "Received name Changed - posting to WP Thread");
        ThreadUtils.executeOnMainThread(PLATFORM_NAME + "_nameChanged", new Runnable() {

            @Override
            public void run() {
                connectionManager.onNameChanged();
            }
        });
    }

    /**
     * This function is called to indicate that the network has changed.
     * 
     * @param newState is the new network state.
     */
    public void onNetworkEvent(NetworkStateSnapshot newState) {
        WhisperLog.logInfo(PLATFORM_NAME, "onNetworkEvent " + newState.toString());

        // Every external channel gets the snapshot before the connection manager does.
        for (DeviceManager dm : this.externalChannels.values()) {
            // Add a new network event to all external channels.
            dm.addListener(newState);
        }
        connectionManager.onNetworkEvent(newState);
        if (newState.isWifiEth()) {
            WhisperLog.logPerfEvent(null, null, WhisperLog.LogHandler.PerfEventType.RECORD, 0.0);
        }
    }

    /**
     * Handler for the pause event.
     */
    public void onPause() {
        connectionManager.onPause();
    }

    /**
     * Registers the callback instance with the connection manager.
     * 
     * @param cb is the callback
     */
    public void registerCallback(ConnectionCallback cb) {
        connectionManager.registerCallback(cb);
    }

    /**
     * The channel is removed before it is stopped, so it drops out of lookups and out of a later
     * full stop even if its own stop throws. An unknown id only logs.
     */
    public void stopChannel(String channelId) {
        DeviceManager channel = this.externalChannels.remove(channelId);
        if (channel == null) {
            WhisperLog.logDebug(PLATFORM_NAME, "Could not get factory for channel :" + channelId);
            return;
        }

        WhisperLog.logDebug(PLATFORM_NAME, "Stopping channel :" + channelId + " and removing");
        channel.stop();
    }

    /**
     * The perf event is logged even when sleep is unsupported and nothing else happens.
     */
    public void sleep() {
        WhisperLog.logPerfEvent(null, null, WhisperLog.LogHandler.PerfEventType.RECORD, 0.0);
        if (!isSleepSupported()) {
            WhisperLog.logInfo(PLATFORM_NAME, "Platform can't go to sleep mode nor wake up, skip");
            return;
        }
        connectionManager.sleep();
    }

    public void start() throws Exception {

        WhisperLog.logInfo(PLATFORM_NAME, "Starting; waiting on platform.waitForStart().");
        // Called on every start, outside the lock and before the counter check, so a redundant
        // start still reaches it.
        this.platform.release();

        synchronized (PlatformManager.this) {
            // Only the call that moves the count from 0 to 1 does the startup; a second start sees
            // 2, logs and returns.
            int retVal = startCount.incrementAndGet();
            if (retVal > 1) {
                WhisperLog.logInfo(PLATFORM_NAME, "Start request ignored; already started, counter=" + retVal);
                return;
            }
            WhisperLog.logInfo(PLATFORM_NAME, "Starting platform; counter=" + retVal);
            try {
                this.platform.start();

                WhisperLog.logDebug(PLATFORM_NAME, "Starting channel factories.");
                // Internal factories start first, then the consumer is initialized, then external
                // channels start; started is set only after all of them, so a failure part way
                // leaves it false and lowers the count again.
                for (TransportFactory factory : internalChannels.values()) {
                    factory.start();
                }

                WhisperLog.logDebug(PLATFORM_NAME, "Start; initializing consumer.");
                initializeConsumer();

                for (DeviceManager channel : externalChannels.values()) {
                    channel.start();
                }

                this.started = true;
            } catch (Exception e) {
                startCount.decrementAndGet();
                throw e;
            }

            // Reached only after a full start, so the connection manager is told once per real
            // start.
            connectionManager.onStart();
            WhisperLog.logInfo(PLATFORM_NAME, "Started.");
        }
    }

    /**
     * Each stop undoes one start. Real shutdown happens only when the count drops to exactly 0. A
     * count below 0 means more stops than starts and is brought back to 0.
     */
    public synchronized void stop() {
        WhisperLog.logPerfEvent(null, null, WhisperLog.LogHandler.PerfEventType.RECORD, 0.0);
        WhisperLog.logInfo(PLATFORM_NAME, "Stopping.");
        // For example, after two starts the first stop leaves 1 and returns, and the second leaves
        // 0 and shuts down.
        int retVal = startCount.decrementAndGet();
        WhisperLog.logInfo(PLATFORM_NAME, "Stopping platform manager, counter=" + retVal);

        if (retVal >= 1) {
            WhisperLog.logInfo(PLATFORM_NAME, "Stop aborted; other components are using the platform object; counter="
                    + retVal);
            return;
        } else if (retVal < 0) {
            WhisperLog.logInfo(PLATFORM_NAME, "Stop request ignored; already stopped.");
            startCount.incrementAndGet();
            return;
        }

        // Listeners are told and started is cleared only when the last user stops.
        connectionManager.onStop();
        this.started = false;

        // Shutdown runs in reverse start order: external channels first, then internal ones, then
        // the platform.
        for (DeviceManager factory : externalChannels.values()) {
            factory.stop();
        }
        for (TransportFactory factory : internalChannels.values()) {
            factory.stop();
        }
        this.platform.stop();
        WhisperLog.logInfo(PLATFORM_NAME, "Stopped.");
    }

    public void wake() {
        WhisperLog.logPerfEvent(null, null, WhisperLog.LogHandler.PerfEventType.RECORD, 0.0);
        if (!isSleepSupported()) {
            WhisperLog.logInfo(PLATFORM_NAME, "Platform can't go to sleep mode nor wakeup, skip");
            return;
        }
        connectionManager.wake();
    }

    /**
     * Uses the platform token as the consumer name; start calls this between starting the internal
     * and the external channels.
     */
    public void initializeConsumer() {
        CymeRenUtil.initConsumer(getInstanceName());
    }

    public long getDefaultTimeout() {
        // Fixed value, independent of the initializer and the platform.
        return 5000;
    }

    public ConnectionPolicy getConfig() {
        return initializer.getSettingsMonitor();
    }

    public String getPlatformName() {
        return platform.getEndpoint();
    }

    public FactoryRegistry getStorage() {
        return initializer.getRegistry();
    }

    public String getVersion() {
        return platform.getAppId();
    }

    public String getAppId() {
        return platform.getAppId();
    }

    /** Like getRequiredComponent, but null when neither the platform nor the initializer has it. */
    public synchronized <F extends PlatformFeature> F getComponent(Class<F> token) {
        return hasFeature(token) ? getRequiredComponent(token) : null;
    }

    public String getDeviceId() {
        return platform.getServiceId();
    }

    public String getHostName() {
        return platform.getConnectionId();
    }

    @Internal
    public Device getRegistrar(boolean forceChange) {
        // Passes forceChange straight through to the platform's resolveState.
        return platform.resolveState(forceChange);
    }

    /**
     * Looks up by method alone; the publisher argument is not consulted.
     */
    public TransportFactory getInternalChannel(Publisher publisher, String method) {
        return internalChannels.get(method);
    }

    /**
     * Finds the internal data channel that matches the specified channel id.
     * 
     * @param channelId channel ID
     * @return the matching channel factory, or null
     */
    @Deprecated
    public TransportFactory findInternalChannel(@Nullable final String channelId) {
        // Null and empty ids are rejected before the lookup, since ConcurrentHashMap.get throws on
        // a null key.
        if (StringUtils.isEmpty(channelId)) {
            WhisperLog.logWarning(PLATFORM_NAME, "Input channel id is null, can't query internal channel");
            return null;
        }

        return internalChannels.get(channelId);
    }

    public String getConnectionMode() {
        return initializer.getConnectionMode();
    }

    /**
     * Looks up a component, first in the platform, then in the initializer.
     * 
     * @param token the component class
     * @return the component instance
     * @throws PlatformException if neither provides the component
     */
    public synchronized <F extends PlatformFeature> F getRequiredComponent(Class<F> token) throws PlatformException {
        // The platform is asked first, so when both provide the feature the platform's instance
        // wins.
        if (this.platform != null && this.platform.hasService(token)) {
            return this.platform.getService(token);
        }
        if (this.initializer != null && this.initializer.hasService(token)) {
            return this.initializer.getService(token);
        }
        throw new PlatformException();
    }

    /**
     * Finds the external data channel that matches the specified channel id.
     * 
     * @param channelId channel ID
     * @return the matching channel, or null
     */
    public DeviceManager getExternalChannel(@Nullable final String channelId) {
        // Same null and empty guard as findInternalChannel, for the same reason.
        if (StringUtils.isEmpty(channelId)) {
            WhisperLog.logWarning(PLATFORM_NAME, "Input channel id is null, can't query external channel");
            return null;
        }

        return externalChannels.get(channelId);
    }

    public String getDefaultChannelType() {
        return initializer.getDefaultChannelType();
    }

    public String getInstanceName() {
        return this.platform.getToken();
    }

    public Collection<TransportFactory> getInternalChannels() {
        // Returns the map's live values view, not a snapshot.
        return internalChannels.values();
    }

    public Collection<DeviceManager> getExternalChannels() {
        // Live view, so a channel removed by stopChannel disappears from it.
        return externalChannels.values();
    }

    /**
     * Removes a callback from the connection manager.
     * 
     * @param cb is the callback to be removed
     */
    public void removeCallback(ConnectionCallback cb) {
        connectionManager.removeCallback(cb);
    }

    public void onCertificateChanged() {
        WhisperLog.logDebug(PLATFORM_NAME, "Received certificate Changed - posting to WP Thread");
        ThreadUtils.executeOnMainThread(PLATFORM_NAME + "_certChanged", new Runnable() {
            @Override
            public void run() {
                connectionManager.onCertificateChanged();
            }
        });
    }

    public boolean isWakeSupported() {
        // Reports the needsRestart flag that setup copied from the initializer.
        return needsRestart;
    }

	public boolean isSleepSupported() {
		return this.sleepSupported;
	}

    public void onAccountChanged() {
        WhisperLog.logDebug(PLATFORM_NAME, "Received account Changed - posting to WP Thread");
        ThreadUtils.executeOnMainThread(PLATFORM_NAME + "_acctChanged", new Runnable() {
            @Override
            public void run() {
                connectionManager.onAccountChanged();
            }
        });
    }
}
