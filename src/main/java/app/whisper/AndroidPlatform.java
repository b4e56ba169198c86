/*
 * Sets up the Android side of the platform and drives its start and stop. initialize stores the
 * Context, builds the feature map and loads or creates a persisted UUID for the local Device. It
 * registers the account handler under three feature keys and parses the app's "whisperplay"
 * meta-data XML into a service catalog. start restarts the options, rebuilds a background handler
 * thread carrying the network and time broadcast receivers, hands the parsed services to the
 * registrar and starts the service host on the main thread; stop undoes these steps. initialize
 * must run first, since start and stop read the components, serviceCatalog and serviceHost fields
 * it sets.
 */
package app.whisper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.amazon.whisperlink.core.android.listener.TimeChangeListener;
import com.amazon.whisperlink.platform.GenericAndroidNetworkStateChangeListener;
import com.amazon.whisperlink.port.android.listener.NetworkStateChangeListener;

import app.account.AccountHandlerHost;
import app.account.AcceptAllFilter;
import app.account.DeviceAccountHandler;
import app.account.NameFilter;
import app.account.ServiceInfoProvider;
import annotation.Markers;
import app.ConfigurationProvider;
import app.PlatformContextProvider;
import app.PlatformCoreManager;
import app.connect.ThreadUtils;
import app.connect.WhisperLog;
import app.export.Capabilities;
import app.export.Device;
import app.export.DeviceExtendedInfo;
import app.export.Endpoint;
import obnevan.ObneVanProvider;
import policy.RefreshPolicy;
import config.remote.RemoteConfigManager;
import service.PlatformService;
import app.transport.DeviceManager;
import app.transport.TransportManager;
import uuid.UuidGenerator;
import app.cymeren.CymerenConfigParser;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.transport.TTransportException;

@Markers.PlatformImplementation public class AndroidPlatform implements SessionHandle<ContextHolder>, PlatformService {
    public static final String LOG_TAG = "GenericAndroidPlatform";
    public Context context;
    public Handler handler;
    public HandlerThread handlerThread;
    public static final String DEFAULT_PACKAGE_NAME = "com.amzn.wp.default";
    public NetworkStateChangeListener networkStateListener;
    public TimeChangeListener timeChangeListener;
    /**
     * Keyed by feature interface, and one object may sit under several keys, as serviceManager
     * does under three. getService casts the value to its key's type, so each value must implement
     * its key.
     */
    public Map<Class<? extends PlatformFeature>, PlatformFeature> components;
    public static final String SSO_TYPE_AOSP = "AOSP";
    public static final String PLATFORM_ANDROID = "Android";
    public static final String DEVICE_TYPE_COMPUTER = "Computer";
    public static final String UUID_PREFS_FILE = "CymeRenUUIDFile";
    public static final String PREF_KEY_UUID = "uuid";
    /**
     * Stays null until initialize runs, and start dereferences it, so start before initialize
     * throws a NullPointerException.
     */
    public CymerenConfigParser serviceCatalog = null;
    public Device localDevice;
    public DeviceAccountHandler serviceManager;
    public ObneVanProvider serviceHost;
    /**
     * Null until initRemoteConfiguration stores the current configuration; RemoteConfigListener
     * replaces it afterwards, and getEndpoint returns it.
     */
    public String remoteConfig;

    public AndroidPlatform() {
    }

    @Override
    public void initialize(ContextHolder contextHolder) {
        this.context = contextHolder.context;
        // Installs the log handler and creates the components map; the log call on the next line
        // and every later put depend on both.
        this.initComponents(new AndroidLogger(this.context));
        WhisperLog.logInfo("GenericAndroidPlatform", "Initializing.");
        // Must come before DeviceAccountHandler is built, because its constructor receives
        // localDevice.
        this.setupLocalDevice();
        this.serviceManager = new DeviceAccountHandler(this.context, this.localDevice);
        this.components.put(ConfigurationProvider.class, this.serviceManager);
        this.components.put(AccountHandlerHost.class, this.serviceManager);
        this.components.put(ServiceInfoProvider.class, this.serviceManager);
        this.components.put(PlatformService.class, this);
        // The options are started here; start checks isStarted, so calling start right after
        // initialize does not start them a second time.
        this.serviceManager.getOptions().start();
        this.serviceHost = new ObneVanProvider(this.context);
        // serviceHost is assigned only now, so until this point the PlatformContextProvider
        // registered in initComponents returns null.
        this.serviceCatalog = new CymerenConfigParser(this.context, new PlatformFactoryImpl());

        try {
            PackageManager packageManager = this.context.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none; the "whisperplay" entry holds the
            // resource id of the XML file to parse.
            if (appInfo.metaData != null && appInfo.metaData.containsKey("whisperplay")) {
                int resId = appInfo.metaData.getInt("whisperplay");
                XmlResourceParser parser = packageManager.getResourcesForApplication(appInfo).getXml(resId);
                this.serviceCatalog.parse(parser, appInfo.packageName);
                WhisperLog.logDebug("GenericAndroidPlatform", "Found " + this.serviceCatalog.services.size() + " services, and " + this.serviceCatalog.accessLevels.size() + " dial services in " + appInfo.packageName + " xml");
            } else {
                WhisperLog.logInfo("GenericAndroidPlatform", "No Whisperplay XML, will not be hosting any services");
            }
        } catch (Exception e) {
            WhisperLog.logError("GenericAndroidPlatform", "Error parsing Application XML file. No services will be hosted", e);
        }

        WhisperLog.logInfo("GenericAndroidPlatform", "Initialized.");
    }

    @Override
    public void start() {
        WhisperLog.logDebug("GenericAndroidPlatform", "Starting.");
        // Resolves to the serviceManager registered in initialize; before initialize this is null
        // and the next line throws.
        ConfigurationProvider cp = this.getService(ConfigurationProvider.class);
        // stop stops the options, so this check lets start run after stop without starting them
        // twice after initialize.
        if (!cp.getOptions().isStarted()) {
            cp.getOptions().start();
        }

        // Without a Context no receivers can be registered, so the handler and listener setup is
        // skipped.
        if (this.context != null) {
            // Listeners on an earlier handler thread are unregistered and that thread is quit first,
            // so repeated start calls do not leak threads.
            this.unregisterNetworkListener();
            this.unregisterTimeChangeListener();
            this.stopHandlerThread();
            // createHandler starts a new HandlerThread and stores both it and the Handler; the
            // receivers below run their callbacks on that thread's looper.
            this.handler = this.createHandler();
            this.registerNetworkListener(this.handler);
            this.registerTimeChangeListener(this.handler);
        }

        // Passes the services and access levels parsed in initialize to the registrar, and does so
        // again on every start call.
        PlatformCoreManager.getExistingInstance().getRegistrar().addServices(this.serviceCatalog.services, this.serviceCatalog.accessLevels);
        // The host is started by a task posted to the main thread, so start can return before the
        // host is running.
        ThreadUtils.executeOnMainThread("GenericAndroidPlatform_hashStart", new Runnable() {
            @Override
            public void run() {
                AndroidPlatform.this.serviceHost.start();
            }
        });
        WhisperLog.logDebug("GenericAndroidPlatform", "Started.");
    }

    @Override
    public void stop() {
        // Stopping the options first means the next start sees isStarted false and starts them
        // again.
        this.getService(ConfigurationProvider.class).getOptions().stop();
        WhisperLog.logDebug("GenericAndroidPlatform", "Stopping.");
        if (this.context != null) {
            this.unregisterNetworkListener();
            this.unregisterTimeChangeListener();
            this.stopHandlerThread();
        }

        // Posted to the main thread like the start task, so stop can return before the host has
        // stopped.
        ThreadUtils.executeOnMainThread("GenericAndroidPlatform_hashStop", new Runnable() {
            @Override
            public void run() {
                AndroidPlatform.this.serviceHost.stop();
            }
        });
        WhisperLog.logDebug("GenericAndroidPlatform", "Stopped.");
    }

    /**
     * Asks each enabled external channel for an endpoint and stores it in the local device's
     * routes under the channel's name. A channel that throws TTransportException is logged and
     * skipped, and the loop goes on to the others.
     */
    public void addExternalRoutes() {
        DeviceManager[] channels = TransportManager.getInstance().getExternalChannelArray();
        // A null or empty channel array leaves the routes unchanged and only logs an error.
        if (channels != null && channels.length != 0) {
            for (DeviceManager ch : channels) {
                if (ch.isEnabled()) {
                    try {
                        Endpoint externalEndpoint = ch.requestDevice();
                        if (externalEndpoint != null) {
                            this.localDevice.putRoute(ch.getName(), externalEndpoint);
                        }
                    } catch (TTransportException e) {
                        WhisperLog.logWarning("GenericAndroidPlatform", "Couldn't add route for channel: " + ch.getName() + ". Reason :" + e.getMessage());
                    }
                }
            }
        } else {
            WhisperLog.logError("GenericAndroidPlatform", "No external channel is available");
        }

    }

    public final void initComponents(AndroidLogger logger) {
        WhisperLog.setLogHandler(logger);
        // The map is replaced outright, so calling this again drops every entry added earlier.
        this.components = logger.createComponentMap();
        // The provider reads serviceHost on each call rather than capturing it, so it returns the
        // host created later in initialize.
        this.components.put(PlatformContextProvider.class, new PlatformContextProvider() {
            @Override
            public ServiceRegistry getContext() {
                return AndroidPlatform.this.serviceHost;
            }
        });
        this.components.put(NameFilter.class, new AcceptAllFilter());
    }

    public final void registerNetworkListener(Handler h) {
        WhisperLog.logDebug("GenericAndroidPlatform", "Seting up network state change listener, listner=" + this.networkStateListener);
        // The null check makes repeated calls no-ops; start unregisters first, so each start
        // builds a fresh listener bound to the new handler.
        if (this.networkStateListener == null) {
            this.networkStateListener = new GenericAndroidNetworkStateChangeListener(this.context, h, this);

            try {
                WhisperLog.logInfo("GenericAndroidPlatform", "Registering network state change listener, listener=" + this.networkStateListener);
                // Broadcasts are delivered on handler h; RECEIVER_NOT_EXPORTED keeps other apps
                // from sending to this receiver.
                this.context.registerReceiver(this.networkStateListener, this.networkStateListener.getIntentFilter(), null, h, Context.RECEIVER_NOT_EXPORTED);
            } catch (Exception e) {
                // Cleared so a later call retries instead of treating a receiver that never
                // registered as active.
                this.networkStateListener = null;
                throw new RuntimeException("Starting NetworkStateChangeListener failed", e);
            }
        }

    }

    public final void registerTimeChangeListener(Handler h) {
        if (this.timeChangeListener == null) {
            this.timeChangeListener = new TimeChangeListener();

            try {
                this.context.registerReceiver(this.timeChangeListener, this.timeChangeListener.getIntentFilter(), null, h, Context.RECEIVER_NOT_EXPORTED);
            } catch (Exception e) {
                this.timeChangeListener = null;
                throw new RuntimeException("Starting timeChangeListener failed");
            }
        }

    }

    /**
     * Reuses the UUID stored in shared preferences, or generates and stores one on first run.
     * Example: first launch reads null, generates a UUID and logs isNew=true; the next launch
     * reads that UUID back and logs isNew=false.
     */
    public final void setupLocalDevice() {
        SharedPreferences settings = this.getContext().getSharedPreferences("CymeRenUUIDFile", 0);
        String uuid = settings.getString("uuid", null);
        boolean isNew = false;
        if (uuid == null) {
            uuid = UuidGenerator.generate(this.context);
            SharedPreferences.Editor prefs = settings.edit();
            prefs.putString("uuid", uuid);
            // commit writes synchronously, so the UUID is on disk before the device is built from
            // it.
            prefs.commit();
            isNew = true;
        }

        WhisperLog.logInfo("GenericAndroidPlatform", "setupLocalDevice() UUID=" + uuid + " isNew=" + isNew);
        this.localDevice = new Device("", uuid, 0);
        // Routes start empty and are filled by addExternalRoutes each time resolveState runs.
        this.localDevice.setRoutes(new HashMap<>());
        DeviceExtendedInfo dinfo = new DeviceExtendedInfo(DEVICE_TYPE_COMPUTER, PLATFORM_ANDROID, Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.INCREMENTAL);
        dinfo.setCapabilities(new Capabilities());
        dinfo.capabilities.setVersion((short)1);
        this.localDevice.setExtendedInfo(dinfo);
    }

    /**
     * Returns true only when unregistering succeeds; null arguments or any exception, such as
     * Android's IllegalArgumentException for a receiver that is not registered, give false.
     */
    public final boolean unregisterReceiver(Context context, BroadcastReceiver receiver) {
        if (context != null && receiver != null) {
            try {
                context.unregisterReceiver(receiver);
                return true;
            } catch (Exception e) {
                WhisperLog.logWarning("GenericAndroidPlatform", "Could not deregister receiver", e);
                return false;
            }
        } else {
            WhisperLog.logDebug("GenericAndroidPlatform", "Fail to deregister receiver due to invalid input, context=" + context + ", receiver=" + receiver);
            return false;
        }
    }

    /**
     * Overwrites handlerThread without quitting an earlier thread; start calls stopHandlerThread
     * before createHandler so only one thread is live.
     */
    public final HandlerThread startHandlerThread() {
        this.handlerThread = new HandlerThread("GenericAndroidPlatform");
        this.handlerThread.start();
        return this.handlerThread;
    }

    public final Handler createHandler() {
        this.handlerThread = this.startHandlerThread();
        // Stores the handler as well as returning it, so start's assignment of the result changes
        // nothing.
        return this.handler = new Handler(this.handlerThread.getLooper());
    }

    public final void stopHandlerThread() {
        if (this.handlerThread != null) {
            // quit ends the looper and drops pending messages; nulling the field makes a second
            // stop a no-op.
            this.handlerThread.quit();
            this.handlerThread.interrupt();
            this.handlerThread = null;
        }

    }

    public final void unregisterNetworkListener() {
        WhisperLog.logInfo("GenericAndroidPlatform", "Tearing down network state change listener, listner=" + this.networkStateListener);
        if (this.networkStateListener != null) {
            this.unregisterReceiver(this.context, this.networkStateListener);
            // Cleared even when unregistering failed, so the next registerNetworkListener creates
            // a new listener.
            this.networkStateListener = null;
        }

    }

    public final void unregisterTimeChangeListener() {
        WhisperLog.logInfo("GenericAndroidPlatform", "Tearing down time change listener");
        if (this.timeChangeListener != null) {
            this.unregisterReceiver(this.context, this.timeChangeListener);
            this.timeChangeListener = null;
        }

    }

    @Override
    public String getConnectionId() {
        return this.localDevice.connectionId;
    }

    @Override
    public String getAppId() {
        return this.localDevice.uuid;
    }

    @Override
    public String getEndpoint() {
        return this.remoteConfig;
    }

    @Override
    public boolean isCompatible(Device localDevice) {
        // Compares only UUIDs against the local device; a null device or a null UUID gives false.
        // The parameter shadows the field of the same name.
        return localDevice != null && localDevice.uuid != null && localDevice.uuid.equals(this.localDevice.uuid);
    }

    @Override
    public Device resolveState(boolean isStart) {
        // Locks the local device while routes are added and it is copied, so two resolveState
        // calls cannot interleave route updates; isStart is not used.
        synchronized(this.localDevice) {
            this.addExternalRoutes();
            // Returns a new Device built from the local one, never the field itself.
            return new Device(this.localDevice);
        }
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public void release() {
    }

    @Override
    public String getToken() {
        // Falls back to the default package name when there is no Context, for example before
        // initialize.
        return this.context != null ? this.context.getPackageName() : "com.amzn.wp.default";
    }

    @Override
    public <F extends PlatformFeature> boolean hasService(Class<F> serviceClass) {
        return this.components.containsKey(serviceClass);
    }

    @Override
    public <F extends PlatformFeature> F getService(Class<F> serviceClass) {
        // Unchecked cast: a missing key yields null, and a value of the wrong type fails only
        // where the caller uses it.
        return (F) this.components.get(serviceClass);
    }

    @Override
    public String getServiceId() {
        return null;
    }

    /**
     * Builds the device properties, initializes the remote configuration manager with them, then
     * stores the current configuration and passes a listener for later changes.
     */
    public final void initRemoteConfiguration() {
        Map<String, String> buildProps = new HashMap<>();
        buildProps.put("sso_type", "AOSP");
        buildProps.put("device_id", this.getAppId());
        buildProps.put("android_version", Build.VERSION.RELEASE);
        buildProps.put("wp_version", "2.6.260025.00");
        RemoteConfigManager.getInstance().initialize(this.context, buildProps, true);
        WhisperLog.logDebug("GenericAndroidPlatform", "initRemoteConfiguration().");
        this.remoteConfig = RemoteConfigManager.getInstance().getConfiguration(new RemoteConfigListener());
    }

    public RefreshPolicy createRefreshPolicy() {
        return new RefreshPolicy() {
            @Override
            public int getIntervalMillis() {
                // 10800000 ms is 3 hours (10,800,000 / 3,600,000).
                return 10800000;
            }
        };
    }

    public class RemoteConfigListener implements RemoteConfigManager.ConfigListener {
        public RemoteConfigListener() {
        }

        @Override
        public void onConfigurationChanged(String remoteConfig) {
            WhisperLog.logInfo("GenericAndroidPlatform", "onConfigurationUpdated().");
            // Only non-null values that differ from the stored one are saved and forwarded;
            // receiving the same string twice leaves the second call a no-op.
            if (remoteConfig != null && !remoteConfig.equals(AndroidPlatform.this.remoteConfig)) {
                AndroidPlatform.this.remoteConfig = remoteConfig;
                PlatformManager.getInstance().getConfig().onRemoteSettingsUpdated(remoteConfig);
            }

        }
    }
}
