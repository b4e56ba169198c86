/*
 * Hands out Thrift client and server transports by choosing a channel factory from the
 * PlatformManager and wrapping the raw transport it opens. On the client path, getTransportForApi
 * builds a ConnectionInfo: for a remote device it asks the registrar, and for a local one it
 * builds it here. It then hands off to getBridgeTransport or createDeviceTransport, which in turn
 * picks getInternalTransport or getExternalTransport. Plain transports are wrapped in a session or
 * a CymeRenTransport. Server transports come from getServerTransport for internal factories and
 * getExternalServerTransport for external ones. The class keeps no instance state; every channel
 * lookup goes through the PlatformManager singleton.
 */
package app.transport;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.connect.ClientConfig;
import app.connect.EnumFlags;
import app.connect.ServiceConnector;
import app.connect.StringUtils;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.ConnectionInfo;
import app.export.Device;
import app.export.Endpoint;
import app.export.Property;
import app.export.Publisher;
import app.export.RegistryService;
import app.export.ServiceInfo;
import app.whisper.PlatformManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/********************************************************************************************************************
 * This is a singleton class that is responsible for providing the transport to the clients.
 * It exposes a number of methods which provide transports for :
 * <p>
 * 1. Local internal channels
 * 2. External connected remote channels
 **********************************************************************************************************************/

public class TransportManager {

    /**
     * Selects which registrar call getTransportForApi uses to fetch the ConnectionInfo for a
     * remote device.
     */
    public enum ApiLevel {
        API_LEVEL1,
        API_LEVEL2
    }

    /**
     * Channel ids serve as keys both into a Device's route map and into PlatformManager channel
     * lookups. Several constants below repeat these strings: SSDP_SECONDARY_ID equals SSDP_ID,
     * DIAL_SECONDARY_ID equals DIAL_ID and BT_SECONDARY_ID equals BT_ID, so either name matches
     * the same route.
     */
    public static final String SSDP_ID = "ssdp";
    public static final String ICTCOMM_ID = "ictcomm";
    public static final String ICINET_ID = "icinet";
    public static final String DIAL_ID = "dial";
    public static final String TCLOCAL_ID = "tclocal";
    public static final String TCOMM_ID = "tcomm";
    public static final String BT_ID = "bt";

    // This is the mdns channel id
    public static final String MDNS_ID = "mdns";

    // This is the ssdp channel id
    public static final String SSDP_SECONDARY_ID = "ssdp";

    // This is the dial channel id
    public static final String DIAL_SECONDARY_ID = "dial";
    
    //This is the udp channel id
    public static final String UDP_ID = "udp";

    // This is the wfd channel id
    public static final String WFD_ID = "wfd";

    // This is the cloud channel id
    public static final String CLOUD_ID = "cloud";

    // This is the prox channel id
    public static final String PROX_ID = "prox";

    // This is the bt channel id
    public static final String BT_SECONDARY_ID = "bt";

    //This is the Inet channel id
    public static final String INET_ID = "inet";

    public static final String HTTP_ID = "http";
    //This is memory transport channel id
    public static final String MEMORY_ID = "memory";

    //This is the binder transport channel id
    public static final String BINDER_ID = "binder";

    /**
     * Log tag passed to every WhisperLog call in this class.
     */
    public static final String TAG = "TTransportManager";

    /**
     * The constructor is public, so instances other than the shared one can be made. Since the
     * class has no fields, every instance behaves the same.
     */
    public TransportManager() {
    }

    /**
     * Returns the one instance held by InstanceHolder, which is created when that nested class is
     * first initialized.
     */
    public static TransportManager getInstance() {
        return InstanceHolder.getInstance();
    }


    /**
     * Resolves the connection details for the target device and then opens a transport for the
     * publisher. The registrar is consulted only for a non-null, non-local device. Its answer may
     * be replaced by the caller's device if it cannot serve the requested channel. Bridge
     * publishers are routed through the filtered device; everything else goes to
     * createDeviceTransport.
     */
    public TransportResult getTransportForApi(@NonNull Device device,
                                              @Nullable Publisher pco,
                                              @NonNull String channelId,
                                              @NonNull String callerPackage,
                                              int connectTimeout,
                                              @NonNull ClientConfig config,
                                              @NonNull Set<String> requiredXiChannels,
                                              ApiLevel apiLevel) throws TTransportException {


        ConnectionInfo connInfo = null;
        Device filterDevice;

        // A null device, or one that CymeRenUtil reports as local, skips the registrar and takes
        // the local branch below.
        if (device != null && !CymeRenUtil.isLocalDevice(device)) {
            ServiceConnector serviceConnector = null;

            try {
                // A registrar connection is opened for each call. The finally block closes it
                // whether the lookup succeeds or throws.
                serviceConnector = CymeRenUtil.openRegistrar();

                RegistryService.Iface client = (RegistryService.Iface) serviceConnector.getClient();

                // Both registrar calls are keyed by the device uuid. API_LEVEL1 uses
                // getConnectionInfo and API_LEVEL2 uses getConnectionInfo2.
                if (apiLevel == ApiLevel.API_LEVEL1) {
                    connInfo = client.getConnectionInfo(device.getUuid());

                } else if ( apiLevel == ApiLevel.API_LEVEL2 ) {
                    connInfo = client.getConnectionInfo2(device.getUuid());
                }

            } catch (TException e) {
                WhisperLog.logError(TAG, "Exception when trying to get ConnectionInfo from Registrar. Using the default device passed in. Exception :" + e.getMessage());
                // When the registrar fails, a substitute ConnectionInfo is built from the local
                // device and the caller's device, so a transport can still be attempted with the
                // routes the caller supplied.
                connInfo = new ConnectionInfo();
                connInfo.setLocalDevice(CymeRenUtil.getLocalDevice(true));
                connInfo.setDevice(device);
            } finally {
                if (serviceConnector != null) {
                    serviceConnector.closeConnection();
                }
            }
            filterDevice = connInfo.getDevice();

            // The channel check applies only when channelId is non-empty. Example: channelId
            // "inet" with a registrar device whose only route is "bt" makes the code fall back to
            // the passed-in device, as does a null device or one with no routes.
            if (filterDevice == null || filterDevice.getRouteCount() == 0 ||
                       ( !StringUtils.isEmpty( channelId )  && !filterDevice.getRoutes().containsKey(channelId) ) ) {
                //Fall back to the device that was passed in when the returned one lacks the route
                connInfo.setDevice(device);
                filterDevice = device;
            }

            if ( config != null && config.getCodec() != null ) {
                // The codec is stored as the route for channelId, overwriting any existing entry.
                // This happens after the fallback, so it lands in whichever device was kept, and
                // filterDevice refers to that same object.
                connInfo.getDevice().getRoutes().put( channelId, config.getCodec() );
            }

        } else { //Local Device

            // Here both the local and the remote device of the ConnectionInfo are the local
            // device, so createDeviceTransport's isLocalDevice check sends the request down the
            // internal path. filterDevice keeps the caller's device, which may be null.
            connInfo = new ConnectionInfo();
            connInfo.setLocalDevice(CymeRenUtil.getLocalDevice(true));
            connInfo.setDevice(connInfo.getLocalDevice());
            filterDevice = device;
        }

        // Bridge services bypass createDeviceTransport and never get a CymeRen or session
        // wrapper; they are reached over an internal channel and tied to the filtered device.
        if (isBridgeDevice(pco)) {
            //Bridge :
            WhisperLog.logDebug(TAG, String.format("Get transport for bridge service %s", pco.getName()));
            return getBridgeTransport(filterDevice, pco, connectTimeout, requiredXiChannels);
        }

        // The write timeout is always connectTimeout, and the read timeout also falls back to
        // connectTimeout when config is null. requiredXiChannels is passed on as the set of
        // channels to exclude.
        return createDeviceTransport(connInfo,
                                    pco,
                                    channelId,
                                    callerPackage,
                                    connectTimeout,
                                    (config == null) ? connectTimeout : config.getConnectTimeout(),
                                    config,
                                    requiredXiChannels
        );
    }

    /**
     * Has route info for the external channel
     *
     * @param device
     * @param ext
     * @return
     */
    public final boolean hasRouteForChannel(Device device, DeviceManager ext) {
        // True only when a channel manager is given and the device has a non-null route stored
        // under that manager's name. The device itself must not be null.
        return ext != null && (device.getRoutes().get(ext.getName()) != null);
    }

    public final boolean isBridgeDevice(@Nullable Publisher pco) {
        // Both the bridge property flag and the bridge service flag must be set; either one alone
        // is not enough.
        return EnumFlags.containsFlag(pco.getProperties(), Property.BRIDGE_FLAG) &&
                EnumFlags.containsFlag(pco.getServiceFlags(), ServiceInfo.BRIDGE_FLAG);
    }


    /**
     * Check to see if the device has a route for the required channel
     *
     * @param device
     * @param channelId
     * @return
     */
    public final boolean hasChannelRoute(Device device, String channelId) {
        // A null device, or one with no routes, has no route for any channel.
        return device != null && device.getRouteCount() != 0 && device.getRoutes().containsKey(channelId);
    }

    public final boolean isLocalDevice(@NonNull Device device) {
        // A null device counts as local, so a ConnectionInfo without a remote device is served
        // over an internal channel.
        return device == null || CymeRenUtil.isLocalDevice(device);
    }


    public final boolean isExternalChannelAvailable(Device device, DeviceManager ext, Set<String> channelsToExclude) {
        // An external channel qualifies only if all four hold: it exists, isSecure is true, its
        // name is not excluded, and the device has a route under its name.
        return ext != null && ext.isSecure() && !containsChannel(ext, channelsToExclude) && hasRouteForChannel(device, ext);
    }

    /**
     * Check if the internal channel is available
     *
     * @param internal
     * @param channelsToExclude
     * @return
     */
    public final boolean isInternalChannelAvailable(TransportFactory internal, Set<String> channelsToExclude) {
        // An internal channel qualifies when it exists, is running and its name is not in the
        // exclude set.
        return internal != null && internal.isRunning() && !containsChannel(internal, channelsToExclude);
    }


    public static boolean containsChannel(app.transport.Endpoint channel, Set<String> channelIdList) {
        // A null exclude set means no channel is excluded.
        return channelIdList != null && channelIdList.contains(channel.getName());
    }


    public final boolean isPlainTransport(@Nullable TTransport transport) {
        // Transports that are already wrapped are left as they are by createDeviceTransport. A
        // null transport is not an instance of either type, so it counts as plain.
        return !(transport instanceof TransportWrapper || transport instanceof MemoryTransport);
    }

    /**
     * Configure the transport connection
     *
     * @param transport
     * @param channelId
     * @param connSettings
     */
    public void configureTransport(TTransport transport, String channelId, ConnectionSettings connSettings) {

        // A wrapper is unwrapped so the channel attaches the settings to the underlying transport
        // rather than to the wrapper.
        if (transport instanceof TransportWrapper) {
            TransportWrapper transportWrapper = (TransportWrapper) transport;
            getChannel(channelId).attach(transportWrapper.getInner(), connSettings);
        } else {
            getChannel(channelId).attach(transport, connSettings);
        }
    }

    public static boolean isAuthenticationTransport(TTransport transport) {
        WhisperLog.logDebug(TAG, "isAuthenticationFeatureTransport - transport:" + transport);
        // Both conditions must hold: the transport implements AuthService and reports itself
        // available.
        return (transport instanceof AuthService) && ((AuthService) transport).isAvailable();
    }


    /**
     * Gets the transport for the API1
     *
     * @param device
     * @param pco
     * @param channelId
     * @param packageName
     * @param connectTimeout
     * @param clientConfig
     * @param channelsToExclude
     * @return
     * @throws TTransportException
     */
    public TransportResult getTransport(@NonNull Device device,
                                        @Nullable Publisher pco,
                                        @NonNull String channelId,
                                        @NonNull String packageName,
                                        int connectTimeout,
                                        @NonNull ClientConfig clientConfig,
                                        @NonNull Set<String> channelsToExclude
    ) throws TTransportException {
        // Same as getTransportForApi with the API level fixed to API_LEVEL1.
        return getTransportForApi(device, pco, channelId, packageName, connectTimeout, clientConfig, channelsToExclude, ApiLevel.API_LEVEL1);
    }


    /**
     * Get a transport for the device - the transport may be local or over the network
     *
     * @param connectionInfo Contains Remote device information and other connection settings
     * @param pco            service instance which the client wants to bind to
     * @param packageName    client package
     * @param writeTimeout
     * @param readTimeout
     * @param clientConfig       The client config bound to the client app - used to pick the
     *                       associated channel and the keep-alive setting
     * @return transport
     */

    @NonNull
    public final TransportResult createDeviceTransport(@NonNull ConnectionInfo connectionInfo,
                                                  @Nullable Publisher pco,
                                                  @NonNull String channelId,
                                                  @NonNull String packageName,
                                                  int writeTimeout,
                                                  int readTimeout,
                                                  @NonNull ClientConfig clientConfig,
                                                  @NonNull Set<String> channelsToExclude
    ) throws TTransportException {
        // Opens either an internal or an external transport and, if it comes back plain, wraps it
        // with the publisher, both devices, host, port and route description. The channel id in
        // the result is the one actually used, which may differ from the requested channelId.
        TTransport transport = null;
        String exportedServiceId = null;

        Device remoteDevice = connectionInfo.getDevice();
        boolean isSecure = false;

        TransportResult transportResult = null;

        // Only the remote path computes isSecure and the exported service id. On the local path
        // both stay false/null, so any plain internal transport is wrapped in a CymeRenTransport.
        if (isLocalDevice(remoteDevice)) {
            WhisperLog.logDebug(TAG, String.format("Get transport for local device %s", pco.getName()));
            transportResult = getInternalTransport(pco, channelId, writeTimeout, channelsToExclude);
        } else {
            WhisperLog.logDebug(TAG, String.format("Get transport for remote device %s", pco.getName() + "; channel:" + channelId));
            // A secure stream and a secure session are used only when the service type is Xi;
            // every other type gets a plain socket and a CymeRenTransport.
            isSecure = CymeRenUtil.isTypeXi(pco.getType());
            transportResult = getExternalTransport(remoteDevice, channelId, writeTimeout, readTimeout, isSecure, channelsToExclude);
            if (transportResult != null) {
                // The associated channel id is looked up only once an external transport was
                // obtained; it stays null unless the client config requests TLS and a matching
                // channel exists.
                exportedServiceId = getAssociatedChannelId(clientConfig);
            }
        }

        // On failure the result carries a null transport but the requested channel id, so callers
        // must test the transport field rather than the result.
        if (transportResult == null) {
            return new TransportResult(null, channelId);
        }


        // The description comes from the local device's route for the channel actually used.
        // connDescription stays null if that channel has no external manager, the local device is
        // null, or it has no such route.
        DeviceManager ext = getChannelManager().getExternalChannel(transportResult.channelId);
        //If the route info is not populated - it means that we cannot describe the transport
        String connDescription = null;
        Device localDevice = connectionInfo.getLocalDevice();

        if (ext != null && localDevice != null) {
            if (localDevice.getRouteCount() > 0) {
                if (localDevice.getRoutes().containsKey(transportResult.channelId)) {
                    Endpoint routeInfo = localDevice.getRoutes().get(transportResult.channelId);
                    connDescription = ext.describe(routeInfo);
                }
            }
        }

        transport = transportResult.transport;

        if (isPlainTransport(transport)) {
            // A session is opened only when the SessionFactory feature is present and isSecure is
            // true. An Xi service on a platform without that feature falls through to a
            // CymeRenTransport.
            if (PlatformManager.getInstance().hasFeature(SessionFactory.class) && isSecure) {
                transport = PlatformManager.getInstance().getRequiredComponent(SessionFactory.class)
                        .openSession(transport, exportedServiceId, pco,
                                localDevice, remoteDevice, transportResult.channelId, packageName,
                                connectionInfo.getHost(), connectionInfo.getPort(), connDescription,
                                localDevice.getSerial(), CymeRenUtil.getDeviceType(localDevice)
                        );
            } else {
                transport = new CymeRenTransport(transport, exportedServiceId, pco,
                        localDevice, remoteDevice, transportResult.channelId, packageName,
                        connectionInfo.getHost(), connectionInfo.getPort(), connDescription,
                        localDevice.getSerial(), CymeRenUtil.getDeviceType(localDevice)
                );
            }
            // This cast assumes the wrapper is a CymeRenTransport; it holds on the non-secure
            // branch, while on the session branch it depends on what openSession returns.
            if (clientConfig != null && clientConfig.isKeepAlive()) {
                ((CymeRenTransport) transport).setKeepAlive(true);
            }
        }
        // Wrapped transports are returned unchanged, apart from keep-alive, which is applied to
        // plain ones.
        return new TransportResult(transport, transportResult.channelId);
    }

    /**
     * With a null channel id, resolveInternalChannel first tries the default internal channel and
     * then the first available one. On failure the result has both a null transport and a null
     * channel id.
     */
    public final TransportResult getBridgeTransport(Device device, Publisher pco, int writeTimeout, Set<String> channelsToExclude) throws TTransportException {
        TransportResult transportResult = getInternalTransport(pco, null, writeTimeout, channelsToExclude);
        if (transportResult != null) {
            // The internal transport is tied to the given device, which may be null when the
            // request was made for a local device.
            return new TransportResult(new BridgeTransport(transportResult.transport, device), transportResult.channelId);
        } else {
            return new TransportResult(null, null);
        }
    }

    /**
     * Builds a socket to a named endpoint on one external channel. The endpoint is resolved
     * through the channel's findDevice. The socket is returned as the factory produced it, without
     * calling open().
     */
    public TTransport getRouteTransport(String channel, String endpoint) throws TTransportException {
        TTransport transport = null;
        DeviceManager factory = PlatformManager.getInstance().getExternalChannel(channel);
        if (factory == null) {
            throw new TTransportException("Could not find factory for channel :" + channel);
        }
        Endpoint route = factory.findDevice(endpoint);
        WhisperLog.logDebug(TAG, "Route obtained from channel :" + channel + " is :" + route);
        // Both timeouts are 0, the same value the other methods substitute for negative timeouts.
        transport = factory.openSocket(new ConnectionSettings.Builder()
                .withTransport(route)
                .withWriteTimeout(0)
                .withReadTimeout(0)
                .build()
        );
        if (transport == null) {
            throw new TTransportException("Could not create transport for channel :" + channel);
        }

        return transport;
    }

    /**
     * Single point through which the instance methods reach the channel registry.
     */
    public PlatformManager getChannelManager() {
        return PlatformManager.getInstance();
    }

    public Set<TransportFactory> getInternalChannels(Set<String> channelsToExclude) {
        // A TreeSet orders factories by their natural ordering, so the "first available" channel
        // chosen in resolveInternalChannel is the smallest by that ordering, not the first
        // registered.
        Set<TransportFactory> filtered = new TreeSet<TransportFactory>();
        for (TransportFactory internal : getChannelManager().getInternalChannels()) {
            if (isInternalChannelAvailable(internal, channelsToExclude)) {
                filtered.add(internal);
            }
        }
        return filtered;
    }

    public Set<DeviceManager> getExternalChannels(Device device, Set<String> channelsToExclude) {
        Set<DeviceManager> filtered = new TreeSet<DeviceManager>();
        if (device == null || device.getRouteCount() == 0) {
            return filtered;
        }
        // A route key with no registered external manager yields null, which
        // isExternalChannelAvailable rejects; that route is skipped.
        for (String channelId : device.getRoutes().keySet()) {
            DeviceManager ext = getChannelManager().getExternalChannel(channelId);

            WhisperLog.logDebug(TAG, new StringBuilder().append("Getting external transport for channel:").append(channelId).
                    append(": Channel connected? :").append(ext == null ? false : ext.isSecure()).
                    append(": ext channel :").append(ext).toString());

            if (isExternalChannelAvailable(device, ext, channelsToExclude)) {
                filtered.add(ext);
            }
        }
        return filtered;
    }

    /**
     * This method shall initialize the socket and connect to the server
     *
     * @param channelId
     * @return
     * @throws TTransportException
     */
    public TransportResult openConnectedTransport(String channelId) throws TTransportException {
        // Opens a socket with no route set, connects it, then reads the peer's device name. This
        // is the only place in this class that fills the connectionInfo field of TransportResult.
        DeviceManager factory = getChannelManager().getExternalChannel(channelId);
        if (factory == null) {
            throw new TTransportException("Could not find factory for channel :" + channelId);
        }
        TTransport transport = factory.openSocket(new ConnectionSettings.Builder()
                .withWriteTimeout(0)
                .withReadTimeout(0).build()
        );
        if (transport == null) {
            throw new TTransportException("Could not create transport for channel :" + channelId);
        }

        // Get the device id - if this is not found the connection shall not be established
        transport.open();
        String connectionInfo = factory.readDeviceName(transport);

        if (connectionInfo == null) {
            throw new TTransportException("Could not create connection info for channel :" + channelId);
        }

        return new TransportResult(transport, channelId, connectionInfo);
    }


    /*
     * Uses the default internal channel if available, otherwise the first available one
     */
    public TransportResult getInternalTransport(Publisher pco, String channelId, int writeTimeout, Set<String> channelsToExclude) throws TTransportException {

        // An explicit or default channel is tried first; if it does not exist, the first running,
        // non-excluded internal channel is used.
        TransportFactory factory = resolveInternalChannel(pco, channelId, channelsToExclude);
        if (factory == null) {
            WhisperLog.logError(TAG, "Unable to get internal transport, channel factory is null");
            return null;
        }

        TTransport transport;
        // Type V services connect directly and all others through the bridge. Negative timeouts
        // become 0, so -5 gives 0 and 3000 stays 3000.
        if (CymeRenUtil.isTypeV(pco.getType())) {
            transport = factory.connectDirect(pco.getName(), (writeTimeout < 0? 0 : writeTimeout));
        } else {
            transport = factory.connectBridge(pco.getName(), (writeTimeout < 0? 0 : writeTimeout));
        }

        // The channel id reported is the factory's name, which is the default channel's name when
        // no id was requested.
        return new TransportResult(transport, factory.getName());
    }




    /**
     * Server transport for an exported pco
     *
     * @param pco     The pco to be exported
     * @param factory The channel type
     * @return
     * @throws
     */
    public TServerTransport getServerTransport(Publisher pco, TransportFactory factory, int readTimeout) throws TTransportException {

        // The choice between direct and bridge listening reads pco.security, while the Xi check
        // below reads pco.getType(). The serviceId field names the listener.
        TServerTransport transport;
        if (CymeRenUtil.isTypeV(pco.security)) {
            transport = factory.listenDirect(pco.serviceId, (readTimeout < 0? 0 : readTimeout));
        } else {
            transport = factory.listenBridge(pco.serviceId, (readTimeout < 0? 0 : readTimeout));
            // Only the bridge listening path can add the ServerBridgeTransport wrapper, and only
            // for publishers with both bridge flags.
            if ( isBridgeDevice( pco ) ) {
                transport = new ServerBridgeTransport(transport);
            }
        }

        // Server transports that are already wrappers, or NullServerTransport, are returned as
        // they are.
        if (!(transport instanceof ServerTransportWrapper || transport instanceof NullServerTransport)) {
            if (CymeRenUtil.isTypeXi(pco.getType())) {
                // Xi services need the SessionFactory feature; without it the method throws rather
                // than falling back to an unsecured server. Both trailing flags are true here,
                // whereas getExternalServerTransport passes false for them.
                if (PlatformManager.getInstance().hasFeature(SessionFactory.class)) {
                    transport = PlatformManager.getInstance().getRequiredComponent(SessionFactory.class)
                            .createServer(
                                    transport,
                                    null,
                                    factory.getName(), true, true);
                } else {
                    throw new TTransportException("Secure Transport not supported");
                }
            } else {
                transport = new CymeRenServerTransport(transport, factory.getName(), true, true);
            }
        }
        return transport;
    }

    public TransportFactory[] getInternalChannelArray() {

        // A null return means no internal channels are registered at all. An empty array means
        // some are registered but none is running.
        ArrayList<app.transport.Endpoint> channels = filterEnabledChannels(getChannelManager().getInternalChannels());
        if (channels == null) {
            return null;
        }
        TransportFactory factories[] = new TransportFactory[channels.size()];
        channels.toArray(factories);
        return factories;
    }


    public TransportFactory getInternalFactory(Publisher pco, String channelId) {
        // A null or empty channelId is replaced by the platform's default channel type before the
        // lookup.
        return getChannelManager().getInternalChannel(pco, StringUtils.isEmpty(channelId) ? getDefaultChannelId() : channelId);
    }


    /**
     * Returns null only when neither the requested or default channel nor any running,
     * non-excluded internal channel exists.
     */
    public TransportFactory resolveInternalChannel(Publisher pco, String channelId, Set<String> channelsToExclude) {
        TransportFactory channel = getInternalFactory(pco, channelId);
        if (channel != null) {
            return channel;
        }

        Set<TransportFactory> internalChannels = getInternalChannels(channelsToExclude);

        Iterator<TransportFactory> channelIt = internalChannels.iterator();

        if (channelIt.hasNext()) {
            channel = channelIt.next();
        }
        return channel;
    }

    public TransportFactory getInternalChannelById(String channelId) {
        // Looks up an internal channel by id with a null publisher, unlike getInternalFactory,
        // which passes the publisher.
        return PlatformManager.getInstance().getInternalChannel(null, channelId);
    }


    /**
     * Use a filter to retrieve the TTransportFactory
     *
     * @param Filter
     * @return
     */
    public final DeviceManager findChannelByFilter(TransportFeatures.Requirements Filter) {
        // Collects every external channel whose config matches the requirements and returns the
        // smallest one by TreeSet ordering. Null channels and channels without a config are
        // skipped, and null is returned when nothing matches.
        if (Filter == null) {
            WhisperLog.logInfo(TAG, "Filter is null");
            return null;
        }

        Set<DeviceManager> associatedFactories = new TreeSet<DeviceManager>();
        for (DeviceManager factory : getChannelManager().getExternalChannels()) {
            WhisperLog.logInfo(TAG, "Looking at channel :" + ((factory != null) ? factory.getName() : "No id"));
            if ((factory != null) && (factory.getConfig() != null) && ( factory.getConfig().matches(Filter) ) ) {
                associatedFactories.add(factory);
            }
        }
        WhisperLog.logDebug(TAG, "Associated channels size=" + associatedFactories.size());
        if (associatedFactories.size() > 0) {
            return associatedFactories.iterator().next();
        }
        return null;
    }


    /**
     * Opens a transport to a remote device over one of its external routes
     *
     * @param device
     * @param channelId
     * @param writeTimeout
     * @param secure
     * @param channelsToExclude
     * @return
     */
    public TransportResult getExternalTransport(Device device, String channelId,
                                                int writeTimeout, int readTimeout, boolean secure,
                                                Set<String> channelsToExclude) throws TTransportException {

        // Resolves an external channel for the device, takes the device's route under that
        // channel's name and builds a stream or socket from it. It returns null for a device
        // without routes, an unresolved channel or a missing route. The transport is not opened
        // here.
        TransportResult result;
        if (device == null || device.getRouteCount() == 0) {
            WhisperLog.logError(TAG, "Unable to get external transport, device or routes is null, channel=" + channelId);
            return null;
        }

        DeviceManager factory = resolveExternalChannel(device, channelId, channelsToExclude);
        if (factory == null) {
            WhisperLog.logError(TAG, "Unable to get external transport, channel factory is null, channel=" + channelId);
            return null;
        }

        // The route is fetched under the resolved factory's name, which equals channelId when one
        // was requested.
        Endpoint route = device.getRoutes().get(factory.getName());
        if (route == null) {
            WhisperLog.logError(TAG, "Unable to get external transport, route info null, channel=" + channelId);
            return null;
        }

        TTransport transport = null;
        // Secure requests use openStream and others openSocket. Both receive the same route and
        // timeouts, with negative values clamped to 0.
        if (secure) {
            transport = factory.openStream(new ConnectionSettings.Builder()
                    .withTransport(route)
                    .withWriteTimeout( (writeTimeout < 0 ? 0 : writeTimeout) )
                    .withReadTimeout( ( readTimeout < 0 ? 0 : readTimeout ))
                    .build());
        } else {
            transport = factory.openSocket(new ConnectionSettings.Builder()
                    .withTransport(route)
                    .withWriteTimeout( (writeTimeout < 0 ? 0 : writeTimeout) )
                    .withReadTimeout( ( readTimeout < 0 ? 0 : readTimeout ))
                    .build());
        }

        // A null transport from the factory is passed through inside the result rather than turned
        // into null, and createDeviceTransport then wraps it as a plain transport.
        result = new TransportResult(transport, factory.getName());
        return result;
    }


    /**
     * Gets the external server transport for a channel
     *
     * @return server transport
     * @throws TTransportException
     */
    public final TServerTransport getExternalServerTransport(String channel, boolean isSecure)
            throws TTransportException {

        // Gets the channel's raw server transport, choosing the acquireServer or
        // openServerTransport variant by isSecure. It then wraps it in a session server or a
        // CymeRenServerTransport.
        TServerTransport serverTransport = getDelegateServerTransport(channel, isSecure);
        if (serverTransport == null) {
            throw new TTransportException("Failed to get delegate external server transport for channel: " + channel);
        }

        if (isSecure) {
            // A secure server requires the SessionFactory feature; without it the method throws.
            if (PlatformManager.getInstance().hasFeature(SessionFactory.class)) {
                return PlatformManager.getInstance().getRequiredComponent(SessionFactory.class)
                        .createServer(
                                serverTransport,
                                null,
                                channel, false, false);
            } else {
                throw new TTransportException("Failed to get the external server transport");
            }
        } else {
            return new CymeRenServerTransport(serverTransport, channel);
        }
    }





    public DeviceManager[] getExternalChannelArray() {
        // Same contract as getInternalChannelArray: null when none are registered, an empty array
        // when none is running.
        ArrayList<app.transport.Endpoint> channels = filterEnabledChannels(getChannelManager().getExternalChannels());
        if (channels == null) {
            return null;
        }
        DeviceManager factories[] = new DeviceManager[channels.size()];
        channels.toArray(factories);
        return factories;
    }


    /**
     * Get the external channel from the device info
     *
     * @param device
     * @param channelId
     * @return
     */
    public DeviceManager getExternalChannelByRoute(Device device, String channelId) {
        // Unlike the path without a channel id, this lookup does not check isSecure or the exclude
        // set. It only requires a non-empty id and a route for it on the device.
        DeviceManager ext = null;

        if ( !StringUtils.isEmpty( channelId ) && hasChannelRoute(device, channelId)) {
            WhisperLog.logDebug(TAG, "Getting external transport for channel:" + channelId);
            ext = getChannelManager().getExternalChannel(channelId);
        }

        return ext;
    }

    public DeviceManager resolveExternalChannel(
            Device device, String channelId, Set<String> channelsToExclude) {

        if (device == null) {
            return null;
        }

        DeviceManager channel = null;

        // A requested channel is the only candidate: if it has no route or manager the result is
        // null, with no fallback to other channels. Internal resolution, by contrast, falls back
        // to the first available channel.
        if (!StringUtils.isEmpty(channelId)) {

            channel = getExternalChannelByRoute(device, channelId);

        } else {

            // Without a channel id, the smallest available external channel by TreeSet ordering is
            // used.
            Set<DeviceManager> supportedChannels = getExternalChannels(device, channelsToExclude);

            Iterator<DeviceManager> channelIt = supportedChannels.iterator();

            if (channelIt.hasNext()) {
                channel = channelIt.next();
            }
        }

        return channel;
    }


    /**
     * Method that tries to get the factory for a specific channel - it returns null if the channel does not exist
     *
     * @param channelId the channel
     * @return transport factory instance
     */
    public DeviceManager getChannel(String channelId) {
        // Returns null when no external channel is registered under that id.
        return getChannelManager().getExternalChannel(channelId);
    }


    /**
     * Method that returns a delegate external server transport for the channel
     *
     * @param channel the channel ID
     * @param isXiRequired   Check for Xi
     * @return server transport
     */
    public final TServerTransport getDelegateServerTransport(String channel, boolean isXiRequired) throws TTransportException {

        DeviceManager factory = getChannel(channel);

        if (factory == null) {
            throw new TTransportException("Failed to get external communication factory for channel: " + channel);
        }
        // Xi requires the secure server transport
        return isXiRequired ? factory.acquireServer() : factory.openServerTransport();
    }


    /**
     * Get the default channel id from the platform manager.
     *
     * @return the default channel id
     */
    public final String getDefaultChannelId() {
        // The default channel type doubles as the id of the internal channel used when none is
        // requested.
        return getChannelManager().getDefaultChannelType();
    }

    /**
     * Get the associated exportedServiceId from the secure config
     *
     * @param clientConfig
     * @return
     */
    @NonNull
    public final String getAssociatedChannelId(@NonNull ClientConfig clientConfig) {

        // Stays null when the config is null, TLS is off, or no external channel matches the
        // config's settings. createDeviceTransport passes that null on as the exported service id.
        String exportedServiceID = null;
        if (clientConfig != null && clientConfig.isTls()) {
            DeviceManager factory = findChannelByFilter(clientConfig.buildSettings());
            WhisperLog.logDebug(TAG, "AssociatedFactory obtained :" + factory);
            if (factory != null) {
                exportedServiceID = factory.getName();
            }
            WhisperLog.logDebug(TAG, "Associated Id obtained :" + exportedServiceID);
        }

        return exportedServiceID;
    }

    /**
     * Keeps running channels in input order. It returns null for an empty collection, and an empty
     * list when none are running. Elements are cast to app.transport.Endpoint without a check, so
     * the collection must hold only that type.
     */
    public final ArrayList<app.transport.Endpoint> filterEnabledChannels(Collection<?> channels) {
        ArrayList<app.transport.Endpoint> stateChannels = new ArrayList<app.transport.Endpoint>(channels.size());

        if (channels.size() > 0) {
            for (app.transport.Endpoint channel : (Collection<app.transport.Endpoint>) channels) {
                if (channel.isRunning()) {
                    stateChannels.add(channel);
                }
            }
        } else {
            return null;
        }
        return stateChannels;

    }

    /**
     * Immutable result of a transport request: the transport, which may be null on failure, the
     * channel that produced it, and the peer name read by openConnectedTransport.
     */
    public static class TransportResult {
        public final TTransport transport;
        public final String channelId;
        public final String connectionInfo;

        public TransportResult(@Nullable TTransport transport, @NonNull String channelId, @NonNull String connectionInfo) {
            this.transport = transport;
            this.channelId = channelId;
            this.connectionInfo = connectionInfo;
        }

        /**
         * Leaves connectionInfo null; every caller except openConnectedTransport uses this form.
         */
        public TransportResult(@Nullable TTransport transport, @NonNull String channelId) {
            this(transport, channelId, null);
        }

        public String getChannelId() {
            return channelId;
        }
    }


    /**
     * Java initializes a class only once, so INSTANCE is created a single time, when
     * InstanceHolder is first used.
     */
    public static class InstanceHolder {
        public static final TransportManager INSTANCE = new TransportManager();

        public static TransportManager getInstance() {
            return INSTANCE;
        }
    }

}
