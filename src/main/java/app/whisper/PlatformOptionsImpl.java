/*
 * Android initializer with fixed answers: local-only, secure, sleep supported, restart needed,
 * route, presence and local features on, default channel "memory" and connection mode
 * "connectionFollowsAccount". It builds the internal channels from cache and memory transports
 * plus whatever registerProviders adds. It builds the external channels from Bluetooth when that
 * can be created, network, and registerExternalTransports, and creates an AndroidPlatform from the
 * config given to setConfig. setConfig must run before createPlatform or getExplorers, since both
 * rely on the stored config or context.
 */
package app.whisper;

import android.content.Context;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ManagedService;
import app.PlatformCoreManager;
import app.connect.WhisperLog;
import app.discovery.MdnsExplorer;
import app.transport.CacheTransportFactory;
import app.transport.DeviceManager;
import app.transport.TransportFactory;
import bluetooth.BluetoothTransportFactory;
import discovery.Explorer;
import discovery.IncomingConnectionExplorer;
import network.NetworkDeviceManager;
import transport.memory.MemoryTransportFactory;

public abstract class PlatformOptionsImpl extends app.settings.PlatformInitializer implements app.PlatformInitializer<AndroidPlatform> {
    public static final String OPTIONS_NAME = "PlatformOptionsImpl";

    /**
     * Both are set by setConfig; context is taken from the holder.
     */
    public ContextHolder config;
    public Context context;

    /**
     * Keyed by the service's name, so a duplicate name replaces the earlier entry; the service
     * gets the context only after it is stored.
     */
    public final void putService(Map<String, ManagedService> services, ManagedService service) {
        services.put(service.getDescription().getServiceName(), service);
        service.onObjectEvent(context);
    }

    /**
     * Keyed by transport id; a later explorer with the same id replaces the earlier one.
     */
    public void putPlugin(Map<String, Explorer> plugins, Explorer plugin) {
        plugins.put(plugin.getTransportId(), plugin);
    }

    @Override
    public boolean isLocalEnabled() {
        return true;
    }

    @Override
    public Map<String, TransportFactory> createInternalChannels(AndroidPlatform platform) {
        // ConcurrentHashMap iteration order is not insertion order, so PlatformManager.start may
        // start these in a different order than they are added here.
        Map<String, TransportFactory> instances = new ConcurrentHashMap<String, TransportFactory>();
        putProvider(instances, new CacheTransportFactory());
        WhisperLog.logInfo(OPTIONS_NAME, "Added memory channel as internal channel");
        putProvider(instances, new MemoryTransportFactory());
        registerProviders(instances);
        return instances;
    }

    @Override
    public Map<String, DeviceManager> createExternalChannels(AndroidPlatform platform) {
        Map<String, DeviceManager> resolvers = new ConcurrentHashMap<String, DeviceManager>();
        try {
            // A Bluetooth factory that throws InstantiationException is left out with a warning,
            // and the network manager is still added.
            putExternalTransport(resolvers, new BluetoothTransportFactory(context));
        } catch (InstantiationException e) {
            WhisperLog.logWarning(OPTIONS_NAME, "No Bluetooth channel: " + e.getMessage());
        }
        putExternalTransport(resolvers, new NetworkDeviceManager());
        registerExternalTransports(resolvers);

        return resolvers;
    }

	public void setConfig(ContextHolder config) {
	    this.config = config;
	    this.context = config.context;
	    // Plugins are activated with the new context as soon as it is set.
	    activatePlugins(context);
	}

    @Override
    public AndroidPlatform createPlatform() {
        AndroidPlatform platformhandle = new AndroidPlatform();
        platformhandle.initialize(config);
        return platformhandle;
    }

    @Override
    public boolean isSleepSupported() {
        return true;
    }

    @Override
	public String getDefaultChannelType() {
	    return "memory";
	}

    @Override
    public void prepareServices() {
        configureServices();
    }

    @Override
    public PlatformManager createManager() {
        return new PlatformCoreManager();
    }

    @Override
    public boolean isLocalOnly() {
        return true;
    }

    @Override
    public boolean needsRestart() {
        return true;
    }

    @Override
    public boolean isSecure() {
        return true;
    }

    @Override
	public boolean isRouteEnabled() {
	    return true;
	}

    @Override
    public boolean isPresenceEnabled() {
        return true;
    }

    @Override
	public String getConnectionMode() {
	    return "connectionFollowsAccount";
	}

    @Override
    public String getProfileKey() {
        return "AOSP";
    }

    @Override
    public Map<String, Explorer> getExplorers() {
        HashMap<String, Explorer> candidates = new HashMap<String, Explorer>();
        Explorer plugin = new MdnsExplorer(context);
        putPlugin(candidates, plugin);

        // Needs PlatformManager.getInstance to be set and its external channels filled, so this
        // works only after setup has run.
        Collection<DeviceManager> internals = PlatformManager.getInstance().getExternalChannels();
        for (DeviceManager r : internals) {
            // Transports with no incoming-connection explorer give null and are skipped.
            Explorer i = IncomingConnectionExplorer.forTransport(r.getName());
            if (i != null) {
                putPlugin(candidates, i);
            }
        }

        return candidates;
    }
}
