/*
 * Loads platform plugins and collects the services and transports they provide. activatePlugins
 * loads a fixed list of config classes by reflection into a static registry that every instance
 * shares. configureServices lets each registered installer fill this instance's services map.
 * registerProviders and registerExternalTransports sort each endpoint provider's endpoints into
 * caller-supplied maps keyed by name. These three methods read only what is already registered, so
 * they find the plugins' factories only after activatePlugins has run.
 */
package app.settings;

import android.content.Context;

import app.connect.WhisperLog;
import app.service.ServiceProvider;
import app.transport.DeviceManager;
import app.transport.Endpoint;
import app.transport.EndpointProvider;
import app.transport.TransportFactory;
import app.whisper.ConnectionPolicy;
import app.whisper.FactoryInstaller;
import app.whisper.FactoryRegistry;
import app.whisper.PlatformFeature;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformInitializer {
    public static final String TAG = "PlatformInitializerAndroidBase";
    // Package of the plugin config classes
    public static final String CONFIG_PACKAGE_PREFIX = "com.amazon.cymeren.plugin.config.";
    /**
     * Static, so every PlatformInitializer and the PluginResolver calls made through
     * activatePlugins work on this one registry.
     */
    public static FactoryRegistry registry = new FactoryRegistry();
    /**
     * Keyed by feature class and filled only by installers in configureServices. getService looks
     * values up here and casts them to the requested type.
     */
    public Map<Class<? extends PlatformFeature>, PlatformFeature> services =
            new HashMap<Class<? extends PlatformFeature>, PlatformFeature>();
    public ConnectionPolicy settingsMonitor = new RemoteSettingsMonitorImpl();
    public void registerProviders(Map<String, TransportFactory> providers) {
        // The registry may return null, and a provider may return a null endpoint array; both are
        // skipped. Only endpoints that are TransportFactory instances are kept, and an endpoint
        // that is also a DeviceManager lands in the other method's map as well.
        List<EndpointProvider> eps = registry.getFactories(EndpointProvider.class);
        if (eps != null) {
            for (EndpointProvider ep: eps) {
                Endpoint[] externalTransports = ep.getEndpoints();
                if (null == externalTransports) {
                    continue;
                }
                for (Endpoint transport : externalTransports) {
                    if (transport instanceof TransportFactory) {
                        putProvider(providers, (TransportFactory)transport);
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final <F extends PlatformFeature> boolean containsService(Class<F> type) {
        return services.containsKey(type);
    }

    public void configureServices() {
        List<FactoryInstaller> factories = registry.getFactories(FactoryInstaller.class);
        if (factories != null) {
            for (FactoryInstaller factory: factories) {
                // Every installer receives the same live map, so a later installer can overwrite
                // an earlier one's entry for the same feature class.
                factory.install(services);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void registerExternalTransports(Map<String, DeviceManager> devManagers) {
        // Instantiate and register the external transports.
        List<EndpointProvider> eps = registry.getFactories(EndpointProvider.class);
        if (eps != null) {
            for(EndpointProvider ep: eps) {
                Endpoint[] externalTransports = ep.getEndpoints();
                if (null == externalTransports) {
                    continue;
                }
                for (Endpoint transport : externalTransports) {
                    if (transport instanceof DeviceManager) {
                        putExternalTransport(devManagers, (DeviceManager) transport);
                    }
                }
            }
        }
    }

    /**
     * put transport provider into transport map
     * @param providers Map for transport provider
     * @param transportFactory transport factory to register
     */
    public void putProvider(Map<String, TransportFactory> providers, TransportFactory transportFactory) {
        // A factory with a name that is already present replaces the earlier one. Unlike
        // putExternalTransport, any exception from getName or put reaches the caller.
        providers.put(transportFactory.getName(), transportFactory);
    }

    /**
     * put Transport into device manager map
     * @param devManagers Map for device manager
     * @param transport transport to register
     */
    public void putExternalTransport(Map<String, DeviceManager> devManagers, DeviceManager transport) {
        // Any exception from getName or put is logged as a warning and only this transport is
        // skipped, so the caller's loop continues.
        try {
            devManagers.put(transport.getName(), transport);
        } catch (Exception e) {
            WhisperLog.logWarning(TAG, "Failed to load external transport: "
                    + transport + "message=" + e.getMessage());
        }
    }

    /**
     * Activates all of the available plug ins.
     */

    public void activatePlugins(Context context) {
        // Always loads into the static registry, whichever instance calls it.
        PluginResolver.activateAll(context, registry);
    }
    public FactoryRegistry getRegistry() {
        return registry;
    }
    public ConnectionPolicy getSettingsMonitor() {
        return settingsMonitor;
    }
    @SuppressWarnings("unchecked")
    public <F extends PlatformFeature> boolean hasService(Class<F> type) {
        return containsService(type);
    }
    public <F extends PlatformFeature> F getService(Class<F> serviceType) {
        // Returns null when no installer stored that type.
        return (F) services.get(serviceType);
    }
    public static class PluginResolver {
        public static final String TAG = "PluginResolver";
        /**
         * A fixed list. Classes are loaded in this order, and each one registers its own service
         * map.
         */
        public static final List<String> configClasses = Arrays.asList(
                CONFIG_PACKAGE_PREFIX + "CloudTransportConfig",
                CONFIG_PACKAGE_PREFIX + "SecurityConfig",
                CONFIG_PACKAGE_PREFIX + "CloudExplorerConfig",
                CONFIG_PACKAGE_PREFIX + "CoreExtendedWpConfig",
                CONFIG_PACKAGE_PREFIX + "CoreSecurityConfig"
        );

        /**
         * Loads the plugins with the given config classes into the given registry
         *
         * @param context Context of the cymeren app
         * @param configClasses Classes to instantiate into the registry
         * @param registry Registry in which plugins are loaded
         */
        public static void loadPlugins(Context context, List<String> configClasses,
                                        FactoryRegistry registry) {

            // Each class is handled on its own. A missing class is logged at info level and
            // skipped, and any other failure is logged as an error. Even the RuntimeException
            // thrown below for a non-plugin class is caught by the last catch, so loading always
            // goes on to the next class.
            for (String configClass : configClasses) {
                try {
                    WhisperLog.logDebug(TAG, "Loading class:" + configClass);
                    Class<?> t = Class
                            .forName(configClass);
                    // Needs an accessible no-argument constructor. Without one, the instantiation
                    // or access exception is caught below.
                    Object o = t.newInstance();

                    if (o instanceof ServiceProvider) {
                        ServiceProvider plugIn = (ServiceProvider) o;
                        // The plugin builds its service map from the given context, and that whole
                        // map is added to the registry.
                        registry.register(plugIn.getServiceMap(context));
                        WhisperLog.logDebug(TAG, configClass
                                + " Loaded and configured");
                    } else {
                        WhisperLog.logError(TAG, "Not a Plug In:"
                                + configClass);
                        throw new RuntimeException("Not a Plugin:"+ configClass);
                    }
                } catch (ClassNotFoundException e) {
                    WhisperLog.logInfo(TAG,
                            "Plugin ClassNotFoundException; ignore; class="
                                    + configClass);
                } catch (InstantiationException e) {
                    WhisperLog.logError(TAG, "Cannot create plugin.", e);
                } catch (IllegalAccessException e) {
                    WhisperLog.logError(TAG, "Exception loading plugin.", e);
                } catch (Exception e) {
                    WhisperLog.logError(TAG, "Exception configuring plugin.", e);
                }
            }
        }

        public static void activateAll(Context context, FactoryRegistry registry) {
            WhisperLog.logDebug(TAG, "ENTER Activate Plugins");
            // Passes the application context instead of the caller's context, so plugins hold a
            // context that lives as long as the application.
            loadPlugins(context.getApplicationContext(), configClasses, registry);
            WhisperLog.logDebug(TAG, "EXIT Activate Plugins");
        }

    }
}
