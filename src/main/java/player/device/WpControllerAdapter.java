/*
 * Drives discovery of remote player devices through shared static state. startWithService stores
 * the listener, service id and query, then connects to the platform. Once connected,
 * discoveryCallback hands work to ThreadUtils.executeUntagged: it starts the Thrift server with
 * the registrar and status callbacks, registers with the registrar, reports the already-known
 * devices and only then sets ready. prepareController blocks on readyLock until that point. Later
 * registry events arrive through notifyDeviceFound and notifyDeviceLost, and status updates
 * through updateDeviceStatus. shutdown deregisters, stops the server and disconnects.
 */
package player.device;

import android.content.Context;
import android.os.Build;

import app.server.WhisperServer;
import app.server.CallbackListener;
import app.server.CallbackProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.connect.CymeRenUtil;
import app.connect.ThreadUtils;
import app.connect.Errors;
import app.connect.ServiceConnector;

import org.apache.thrift.TException;

import app.export.Endpoint;
import app.export.RegistryService;
import app.export.DeviceExtendedInfo;
import app.export.Capabilities;
import app.export.DataSource2;
import app.export.Device;
import app.export.RegistryQuery;

import app.discovery.DeviceDiscovery;
import app.platform.ConnectionCallback;
import app.platform.PlatformConnector;

import media.player.rpc.PlayerService3;
import media.player.rpc.SimplePlayerStatus;

/**
 * Starts the controller server, discovers devices and keeps track of them.
 */
public class WpControllerAdapter {
    /**
     * Passed to createWpServer when the server is created.
     */
    public static final int MAX_RETRIES = 12;
    public static final String TAG = "WPControllerAdapter";

    /**
     * Set by startWithService; used to build the default query, the registrar callback and device
     * sessions.
     */
    public static String serviceId;
    /**
     * Null until start and again after shutdown; the notify methods and the failure paths check it
     * before use.
     */
    public static DeviceDiscovery.Listener listener;
    public static RegistryQuery filter;
    public static WhisperServer controller;
    /**
     * Keyed by device uuid; cleared on each start and emptied entry by entry through removeDevice
     * and notifyDeviceLost.
     */
    public static Map<String, ThriftMediaDevice> devices = new HashMap<String, ThriftMediaDevice>();
    public static String packageName;

    /** Held while the registrar callback is added to or removed from the registrar. */
    public static Object controllerLock = new Object();
    /**
     * Together with ready, forms a gate that opens once the connection attempt finishes, whether
     * it succeeded or not.
     */
    public static Object readyLock = new Object();
    /**
     * Reset by shutdown without taking readyLock, hence volatile.
     */
    public static volatile boolean ready = false;

    /**
     * Callback interface for discovery
     */
    public final static ConnectionCallback discoveryCallback = new ConnectionCallback() {
        // ready is set only after discoverDevices returns, so prepareController callers see a
        // started server with its registrar callback registered.
        @Override
        public void onConnected() {
            ThreadUtils.executeUntagged(new Runnable () {
                @Override
                public void run () {

                    try {
                        // Both callbacks become services of the server; discoverDevices,
                        // prepareController and syncRegistrarState later look them up by class.
                        controller = CymeRenUtil.createWpServer(
                            new CallbackListener[] {
                                new RegistrarCallback(serviceId),
                                new DeviceStatusCallback()
                            }, MAX_RETRIES);
                        controller.startServer();

                        // Runs before ready is set, so waiters in prepareController are released
                        // only after the initial devices have been reported.
                        discoverDevices();

                        synchronized (readyLock) {
                            ready = true;
                            readyLock.notifyAll();
                        }
                    } catch (Exception e) {
                        // Waiters are released even when the start fails; prepareController then
                        // returns null if no controller was created.
                        synchronized (readyLock) {
                            ready = true;
                            readyLock.notifyAll();
                        }
                        if (listener != null) {
                            try {
                                // Listener exceptions are swallowed so the task ends normally.
                                listener.onDiscoveryFailed();
                            } catch (Exception ex) {
                            }
                        }
                    }
                }});
        }

        // Disconnect results need no handling here.
        @Override
        public void onDisconnectFailed(int errorCode) {
        }

        @Override
        public void onConnectFailed(int errorCode) {
            // Only the listener is told; ready is left unchanged, so prepareController stays
            // blocked until onConnected runs.
            if (listener != null) {
                try {
                    listener.onDiscoveryFailed();
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onDisconnected() { }
    };

    /**
     * A uuid that is not in the map is a no-op.
     */
    public static final void removeDevice(Device device) {
        devices.remove(device.getUuid());
    }

    public static final void shutdown() {
        // Cleared first so that registry callbacks still arriving during the stop are not
        // reported.
        listener = null;
        // Deregisters from the registrar and stops the server while the platform connection is
        // still up.
        stopController();
        PlatformConnector.disconnect(discoveryCallback);
        // The next prepareController call then waits for a fresh onConnected.
        ready = false;
    }

    public static final void start(Context ctx, DeviceDiscovery.Listener listener) {
        // Uses a fixed default service id.
        startWithService(ctx, "amzn.thin.pl", listener);
    }

    /**
     * Stores the listener, the service id and the package name, builds the default registry query
     * and connects to the platform; the server is started and discovery runs once connected.
     *
     * @param ctx            The Context object to initialize WP services
     * @param serviceId      The service id that discovered devices must offer
     * @param listener       The listener interested in device addition and removal events
     */
    public static final void startWithService(Context ctx, String serviceId, DeviceDiscovery.Listener listener) {
        WpControllerAdapter.listener = listener;
        WpControllerAdapter.serviceId = serviceId;
        packageName = ctx.getPackageName();

        // The query is built from the service id; listFilteredDevices later passes it to
        // getKnownDevices.
        filter = new Errors.SimpleException(WpControllerAdapter.serviceId);
        // Each session starts with no tracked devices.
        devices.clear();

        // Returns before the server is up; the remaining steps run in discoveryCallback.
        PlatformConnector.connect(ctx, discoveryCallback);
    }

    /**
     * With a null controller it only opens and closes the registrar connection. A TException from
     * any registrar call ends discovery quietly.
     */
    public static final void discoverDevices() {
        ServiceConnector<RegistryService.Iface, RegistryService.Client> registrarConnector = null;
        try {
            registrarConnector = CymeRenUtil.openRegistrar();
            RegistryService.Iface registrar = registrarConnector.connectDefault();

            // Register the callback, search all explorers except tcomm and report the known devices
            if (controller != null) {
                // Shares controllerLock with syncRegistrarState, so registering and deregistering
                // the callback never overlap.
                synchronized (controllerLock) {
                    CallbackProcessor callbackProcessor
                        = (CallbackProcessor) controller.findServiceByClass(
                        RegistrarCallback.class);
                    // Registered before the search so that devices found by searchAll reach
                    // serviceAdded.
                    registrar.addRegistrarListener(callbackProcessor.getListener());

                    List<String> explorers = registrar.getAvailableExplorers();
                    if (explorers != null) {
                        // tcomm is excluded from the search, matching RegistrarCallback, which
                        // drops additions from it.
                        explorers.remove("tcomm");
                    } else {
                        // A null explorer list becomes an empty list rather than a null argument.
                        explorers = new ArrayList<String>();
                    }
                    registrar.searchAll(null, explorers, false);
                    List<Device> filtered = listFilteredDevices(registrar, filter);

                    if (filtered != null) {
                        for (Device device : filtered) {
                            try {
                                // Each device gets a new wrapper, and an exception for one device
                                // does not stop the rest.
                                listener.onDeviceFound(new ThriftMediaDevice(device));
                            }
                            catch (Exception ex) {
                            }
                        }
                    }
                    new StringBuilder().append("Number of initial devices supporting:")
                        .append(filtered != null ? filtered.size() : 0);
                }
            }

        } catch (TException e) {
        } finally {
            // Runs after success, after a TException and when there is no controller.
            if (registrarConnector != null) {
                registrarConnector.closeConnection();
            }
        }
    }

    /**
     * Returns the live map itself, so changes made by the caller affect the tracked devices.
     */
    public static final Map<String,ThriftMediaDevice> getDevices() {
        return devices;
    }

    /**
     * Lists the registrar's known devices that match the query, leaving out ignored devices.
     */
    public static List<Device> listFilteredDevices(RegistryService.Iface registrar, RegistryQuery filter) throws TException {
        // Example: three known devices, one of which has only a cloud route, yield a list of two.
        List<Device> possibleDevices = registrar.getKnownDevices(filter);
        ArrayList<Device> devices = new ArrayList<Device>();
        for (Device possibleDevice: possibleDevices) {
            if(!isIgnoredDevice(possibleDevice)) {
                devices.add(possibleDevice);
            }
        }
        return devices;
    }

    /**
     * Blocks until the server has been started, then fills in the device description of the
     * player status callback.
     *
     * @return Returns a reference to the data source, or null if there is no controller.
     */
    public static final DataSource2 prepareController() {
        synchronized (readyLock) {
            // The loop guards against spurious wakeups; an interrupt is swallowed and the thread
            // waits again.
            while (!ready) {
                try {
                    readyLock.wait();
                } catch (InterruptedException ex) {
                    new StringBuilder().append("InterruptedException msg=").append(ex);
                }
            }
        }

        // Read once, so a concurrent stopController that nulls the field cannot affect the rest of
        // this method.
        final WhisperServer server = controller;
        if (server == null) {
            // Null when the server failed to start or has been stopped.
            return null;
        }

        final CallbackProcessor processor
            = (CallbackProcessor) server.findServiceByClass(DeviceStatusCallback.class);

        // The status listener's device description is changed in place below, so each call
        // rewrites the same fields.
        final DataSource2 deviceController = processor.getListener();

        if (deviceController.device.getExtendedInfo() == null) {
            deviceController.device.setExtendedInfo(new DeviceExtendedInfo());
        }
        // The IsSet flags are set explicitly alongside the values.
        deviceController.device.extendedInfo.setManufacturer(Build.MANUFACTURER);
        deviceController.device.extendedInfo.setModel(Build.MODEL);
        deviceController.device.extendedInfo.setManufacturerIsSet(true);
        deviceController.device.extendedInfo.setModelIsSet(true);

        // Existing capabilities and options are kept, and only the SDK version key is added or
        // overwritten: options {a=b} become {a=b, FlingSDKVersion=1.6.2}.
        Capabilities caps = new Capabilities();
        Map<String, String> opt = new HashMap<String, String>();
        if (deviceController.device.extendedInfo.getCapabilities() != null) { //if Capabilities exist, extract them
            caps = deviceController.device.extendedInfo.getCapabilities();
            if (caps.getOptions() != null) { //If Options exist, get them
                opt = caps.getOptions();
            }
        }
        opt.put("FlingSDKVersion", "1.6.2");
        caps.setOptions(opt);
        caps.setOptionsIsSet(true);
        deviceController.device.extendedInfo.setCapabilities(caps);
        deviceController.device.extendedInfo.setCapabilitiesIsSet(true);

        return deviceController;
    }

    /**
     * Creates a ServiceConnector to the player service of the given device.
     */
    public static final ServiceConnector<PlayerService3.Iface, PlayerService3.Client> createDeviceSession(
        Device dev) {

        // The service description is built from the current serviceId and the target device.
        Errors.ExceptionWithSource payloadFactory
            = new Errors.ExceptionWithSource(
                serviceId,
                dev);

        // Only constructs the connector; no connection is opened in this method.
        ServiceConnector<PlayerService3.Iface, PlayerService3.Client> deviceConnector =
            new ServiceConnector<PlayerService3.Iface, PlayerService3.Client>(
                dev,
                CymeRenUtil.findSingleService(payloadFactory),
                new PlayerService3.Client.Factory());

        return deviceConnector;
    }

    /**
     * A device is ignored unless it has at least one route other than cloud. No routes or an empty
     * map give true, and a cloud route alone gives true. Cloud plus another route, such as {cloud,
     * inet}, gives false, as does any map without cloud.
     */
    public static boolean isIgnoredDevice(Device dev) {
        if (dev.hasRoutes()) {
            Map<String, Endpoint> epts = dev.getRoutes();
            new StringBuilder().append("device=").append(dev.getUuid()).append(" routes=").append(epts.keySet().toString());
            if (epts.size() > 0) {
                if (epts.containsKey("cloud")) {
                    if (epts.size() == 1) {
                        return true;
                    }
                    return false;
                }
                else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns null for a uuid that is already tracked; otherwise it may block in prepareController
     * until the server is ready.
     */
    public static final DataSource2 createDeviceAdapter(Device device) {
        if (devices.containsKey(device.getUuid())) {
            return null;
        }
        return prepareController();
    }

    /**
     * Does nothing without a controller, so a second call does nothing.
     */
    public static void stopController() {
        if (controller != null) {
            stopDiscovery();
            controller.stop();
            controller = null;
        }
    }

    /**
     * Requires a non-null controller, because it calls stop on it directly; stopController checks
     * this first.
     */
    public static void stopDiscovery() {
        syncRegistrarState();
        controller.stop();
    }

    /**
     * Removes the registrar callback from the registrar.
     */
    public static void syncRegistrarState() {
        // Any failure, including failing to open the registrar, is swallowed; once opened, the
        // connection is always closed.
        try {
            ServiceConnector<RegistryService.Iface, RegistryService.Client> registrarConnector = CymeRenUtil.openRegistrar();
            try {
                RegistryService.Iface registrar = registrarConnector.connectDefault();
                if (controller != null) {
                    synchronized (controllerLock) {
                        CallbackProcessor callbackProcessor
                            = (CallbackProcessor) controller.findServiceByClass(
                            RegistrarCallback.class);
                        // Removes the same listener that discoverDevices registered.
                        registrar.deregisterCallback(callbackProcessor.getListener());
                    }
                }
            } finally {
                registrarConnector.closeConnection();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Null until startWithService has run.
     */
    public static String getPackageName() {
        return packageName;
    }

    /**
     * Reuses the tracked wrapper for the uuid when one is present; otherwise it wraps the device
     * without adding it to the map. Listener exceptions are swallowed.
     */
    public static final void notifyDeviceFound(Device dev) {
        if (listener != null) {
            try {
                ThriftMediaDevice found = devices.get(dev.getUuid());
                if (found == null) {
                    found = new ThriftMediaDevice(dev);
                }

                listener.onDeviceFound(found);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * The device leaves the map before it is reported, so later status updates for its uuid are
     * dropped.
     */
    public static final void notifyDeviceLost(Device dev) {
        if (listener != null) {
            try {
                ThriftMediaDevice found = devices.remove(dev.getUuid());
                if (found == null) {
                    found = new ThriftMediaDevice(dev);
                }

                listener.onDeviceLost(found);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Passes a player status update to the tracked device with the given uuid, if there is one.
     */
    public static final void updateDeviceStatus(String deviceUuid, SimplePlayerStatus status, long position) {
        // Updates for an untracked uuid are dropped.
        ThriftMediaDevice mediaDevice = devices.get(deviceUuid);
        if (mediaDevice != null) {
            mediaDevice.notifyStatusListeners(status, position);
        }
    }
}
