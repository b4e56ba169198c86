package app.connection;

import static app.connect.CymeRenUtil.createBinaryProtocol;
import static app.connect.CymeRenUtil.describeDevice;
import static app.connect.CymeRenUtil.describeDeviceWithRoutes;
import static app.connect.CymeRenUtil.isCallbackService;
import static app.connect.CymeRenUtil.isDefaultServiceType;
import static app.connect.CymeRenUtil.isLocalDevice;
import static app.connect.WhisperLog.logDebug;
import static app.connect.WhisperLog.logError;
import static app.connect.WhisperLog.logInfo;
import static app.connect.WhisperLog.logPerfEvent;
import static app.connect.WhisperLog.logWarning;

import app.auth.AuthProvider;
import app.connect.ClientConfig;
import app.connect.DeviceUtil;
import app.connect.StringUtils;
import app.connect.ThreadUtils;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.connect.WhisperLog.LogHandler;
import app.connect.WhisperLog.LogHandler.PerfEventType;
import app.connect.WhisperLog.LogHandler.PerfHandle;
import app.export.DescriptionFlags;
import app.export.Device;
import app.export.Endpoint;
import app.export.Publisher;
import org.apache.thrift.TException;
import net.renvanix.ServiceConnectionException;
import app.service.ServiceConnectionRetryException;
import app.transport.ConnectionSettings;
import app.transport.DeviceManager;
import app.transport.MemoryTransport;
import app.transport.SessionFactory;
import app.transport.TransportManager;
import app.transport.CymeRenTransport;
import app.whisper.PlatformManager;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class ConnectionManager<T> {
    public static final int DEFAULT_PORT = 2;
    public static final String CONNECTION_REFUSED_MESSAGE = "Connection refused";
    public static final String SOCKET_TIMEOUT_MESSAGE = "SocketTimeoutException";
    public static final String TAG = "ConnectionV2";
    // Marks a value that is not set in ClientConfig.
    public static final int NO_VALUE = Integer.parseInt("-1");
    // These are errno codes on Unix systems.
    public static final String[] NETWORK_ERRORS = {"ETIMEDOUT","EHOSTUNREACH","ECONNREFUSED"};
    
    public ClientConfig connectOptions;
    public Class<T> clientClass;
    @GuardedBy("this")
    public Publisher remoteService;
    public String serviceName;
    @GuardedBy("this")
    public Device localDevice;
    public AuthProvider authProvider;
    public volatile long lastUsedTime;
    @GuardedBy("this")
    public TServiceClientFactory<? extends TServiceClient> clientFactory;
    @GuardedBy("this")
    public String protocol;
    @GuardedBy("this")
    public T client;
    @GuardedBy("this")
    public String channelName;
    public int timeout;
    public int idleTimeout;
    // Connect timeout taken from the caller's options.
    public int deviceId;
    public int sessionId = NO_VALUE;
    public volatile boolean keepAlive = false; 
    @GuardedBy("this")
    public TTransport transport ;
    public List<String> channelList;
    @GuardedBy("this")
    public T protocolClient;
    public boolean reconnectOnAuthLost = false;
    // When metricsEnabled is false, we don't want to collect any metrics
    public boolean metricsEnabled;
    public PerfHandle metrics;
    
    public enum ConnectionEvent {
        AUTHENTICATION_LOST
    }
    
    public static final class ConnectionParams {
        public final Device device;
        public final Publisher description;
        public final String channel;
        public final ClientConfig options;

        public ConnectionParams(@Nullable final Device device,
                @Nonnull final Publisher description,
                @Nullable final String channel,
                @Nullable final ClientConfig options) {
            super();
            this.device = device;
            this.description = description;
            this.channel = channel;
            this.options = options;
        }

        public Publisher getDescription() {
            return description;
        }

        public ClientConfig getOptions() {
            return options;
        }

        public Device getDevice() {
            return device;
        }

        public String getChannel() {
            return channel;
        }
    }
    
    public interface ConnectionHandler<T> {
        void onSuccess(T client) throws TException;
        void onError(int server) throws TException;
    }

    public ConnectionManager(@Nonnull final Device device,
            @Nonnull final Publisher description,
            @Nonnull final Class<T> clientClass,
            final List<String> channelList,
            final AuthProvider authProvider,
            final boolean metricsEnabled) {
        if (device == null) throw new IllegalArgumentException("Input Device is null");
        if (description == null) throw new IllegalArgumentException("Input Description is null");
        if (clientClass == null) throw new IllegalArgumentException("Input client interface is null");
        init(device, description, clientClass, channelList, authProvider, metricsEnabled);
    }

    public ConnectionManager(@Nonnull final Device device,
                             @Nonnull final Publisher description,
                             @Nonnull final Class<T> clientClass,
                             final List<String> channelList,
                             final AuthProvider authProvider) {
        this(device, description, clientClass, channelList, authProvider, true);
    }

    public AuthProvider getAuthProvider() {
        return authProvider;
    }

    public synchronized TServiceClientFactory<? extends TServiceClient> getClientFactory() {
        return clientFactory;
    }
   
    public final String pickSupportedProtocol(String protocol) {
        if (StringUtils.isEmpty(protocol)) {
            return null;
        }
        /*
         * Check if any of the protocols is supported. If so pick the
         * protocol.
         */
        for (String aProtocol : protocol.split(",")) {
            String candidate = aProtocol.trim();
            if (isValidProtocol(candidate)) {
                // skip the protocol that was initially not working
                if (!candidate.equals(this.protocol)) {
                    return candidate;
                }
            }
        }
        return null;
    }

    public int getResponseCode(final CymeRenTransport wlTransport) {
        int errorCode = -1;
        try {
            errorCode = wlTransport.getResponseCode();
            logDebug(TAG, "Error code obtained from response :" + errorCode);
        } catch (TTransportException e) {
            logDebug(TAG, "ErrorType: " + e.getType() + " " + e);
        }

        // -1 is both the starting value and what is returned when reading the code fails or the
        // transport reports none.
        if (errorCode == -1) {
            logError(
                    TAG,
                    "Could not get response code for connection failure to :"
                            + remoteService + ": on device :"
                            + describeDevice(this.localDevice));
        }
        return errorCode;
    }
    
    public TransportManager getChannelManager() {
        return TransportManager.getInstance();
    }

    public final TTransport openTransport(final ConnectionParams connParams,
            final String protocol, final int timeout,
            final Set<String> excluded) throws TTransportException {

        TransportManager.TransportResult channelResult = getChannelManager().getTransportForApi(connParams.getDevice(),
                connParams.getDescription(), connParams.getChannel(),
                protocol,
                timeout, connParams.getOptions(), excluded, TransportManager.ApiLevel.API_LEVEL2);

        // This sets the connection's current channel as a side effect. Failover and metric names
        // read it after each attempt.
        channelName = channelResult.channelId;
        
        return channelResult.transport;
    }

    public synchronized CymeRenTransport getCymeRenTransport() {
        if (!(this.transport instanceof CymeRenTransport)) {
            throw new IllegalArgumentException("Invalid tranport class in getCymeRenTransport");

        }
        return (CymeRenTransport) this.transport;
    }

    public synchronized void touch() {
        this.lastUsedTime = System.currentTimeMillis();
    }

    public  synchronized boolean isIdle() {
        return connectOptions ==null || connectOptions.getIdleTimeout() != NO_VALUE;
    }

    public final boolean hasChannel(final String channel) {
        return !StringUtils.isEmpty(channel);
    }

    public final void init(@Nullable final Device device,
            @Nonnull final Publisher description,
            @Nonnull final Class<T> clientClass,
            final List<String> channelList,
            final AuthProvider authProvider,
            final boolean metricsEnabled) {

        this.client = null;
        this.transport = null;
        this.clientClass = clientClass;
        this.clientFactory = ClientFactory.newFactory(clientClass);
        // A local target is stored as null, and several error checks below treat null as "local
        // device".
        this.localDevice = device == null || isLocalDevice(device) ? null : device;
        this.remoteService = description;
        // Only services flagged as requiring authentication disconnect when AUTHENTICATION_LOST
        // arrives.
        this.reconnectOnAuthLost = ((this.remoteService.getFlags() & DescriptionFlags.REQUIRES_AUTHENTICATION.getValue()) != 0);
        // A private copy is kept because connectForOptions reorders this list in place. An empty
        // list is stored as null.
        this.channelList = channelList == null || channelList.isEmpty() ? null : new ArrayList<String>(channelList);
        // Callback services are named after this platform instance, other services by their
        // description. The name is used in metric keys.
        this.serviceName = isCallbackService(description) ? PlatformManager.getInstance().getInstanceName() : description.getName();
        this.authProvider = authProvider;
        this.metrics = WhisperLog.getPerfHandle();
        this.metricsEnabled = metricsEnabled;
    }

    public boolean isConnectionRefused(Exception e) {
        if (e instanceof TTransportException) {
            String message = e.getMessage();
            // A refused connection is only recognised for a callback service on the local device,
            // and only when the message contains "Connection refused".
            if (isCallbackService(this.remoteService)
                    && ((this.localDevice == null || isLocalDevice(this.localDevice)) && message != null && message.contains(CONNECTION_REFUSED_MESSAGE))) {
                return true;
            }
        }
        return false;
    }
    
    public final boolean isInetChannel(final String channelName) {
        if ("inet".equals(channelName)) {
            return true;
        }
        return false;
    }
    
    public synchronized boolean isTransportClosed() {
        return transport != null && !transport.isOpen();
    }
    
    public final boolean handleNetworkError(final Exception e) throws ServiceConnectionException {
        String exceptionMessage = e.getMessage();
        if (exceptionMessage != null) {
            for (String networkError : ConnectionManager.NETWORK_ERRORS) {
                // A plain substring match is used, so the errno name can appear anywhere in the
                // message text.
                if (exceptionMessage.contains(networkError)) {
                    // Network connect problem continue with falling to next channel.
                    logWarning(
                            ConnectionManager.TAG,
                            "Could not reach service."+ this.remoteService +
                            "On device :" + describeDevice(this.localDevice) +
                            ". Error code :" + networkError);
                    logDebug(ConnectionManager.TAG, "Message :" + exceptionMessage);
                    if (this.metricsEnabled) {
                        // Example key: "CLIENT_WPTE_ERROR_CODE_ETIMEDOUT_svc_inet" for service
                        // "svc" on channel "inet".
                        logPerfEvent(metrics, String.format("%s%s_%s_%s",
                                "CLIENT_WPTE_ERROR_CODE_", networkError, this.serviceName, this.channelName), LogHandler.PerfEventType.COUNTER, 1);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isValidProtocol(String protocol) {
        return CymeRenUtil.isSupportedProtocol(protocol);
    }

    public synchronized boolean handleHttpError(final CymeRenTransport wlTransport, final String protocol, final int errorCode)
            throws TTransportException {
        boolean retry;
        switch(errorCode) {
            case 501: {
                String supportedProtocol = wlTransport.getHeader("x-amzn-avail-prots");
                logInfo(TAG, "supported headers :" + supportedProtocol);
                supportedProtocol = pickSupportedProtocol(supportedProtocol);

                if (!StringUtils.isEmpty(supportedProtocol)) {
                    logInfo(TAG,
                            "Specified protocol " + protocol + " is not supported, attempting connection again with new protocol: "
                                    + supportedProtocol);
                    // The chosen protocol is stored in the field, and connectWithRetry reads the
                    // field for its next attempt.
                    this.protocol = supportedProtocol;
                    // We have a retryable error.
                    retry = true;
                } else {
                    retry = false;
                }
                break;
            }
            case 401 : {
                logInfo(TAG, "Unable to authenticate with other device, clearing tokens and retrying (once).");
                // Tokens can only be cleared for a known remote device. When the target is local
                // (localDevice null), a 401 is not retried.
                if (this.localDevice != null) {
                    clearTokens(localDevice);
                    // We have a retryable error.
                    retry = true;
                } else {
                    retry = false;
                }
                break;
            }
            // Symmetric discovery is requested through a custom response code.
            case 505 : {
                if (this.localDevice != null) {
                    logInfo(TAG,
                            "Service requires symmetric discovery but the local device is unknown on destination device");
                    // The retry depends on whether publishing the local device over the current
                    // channel succeeded.
                    retry = DeviceUtil.publishProperty(localDevice,
                            getChannel());
                } else {
                    retry = false;
                }
                logDebug(TAG, "Error code is not recognized, code=" + errorCode);
                break;
            }
            default : {
                logDebug(TAG, "Error code is not recognized, code=" + errorCode);
                retry = false;
            }
        }
        return retry;
    }

    public final boolean isNoRouteError(Exception e) throws ServiceConnectionException {
        if (e instanceof ServiceConnectionException
                && ((ServiceConnectionException) e).getType() == 1) {
            logWarning(TAG, "No route to service :" + this.remoteService + ": on device :" 
                    + describeDevice(this.localDevice));
            return true;
        }
        return false;
    }
    
    public boolean isRetryableConnectError(Exception e) {
        // This applies only to local targets. isTimeoutError covers the remote case, so a
        // transport error is classified by at most one of the two.
        return (this.localDevice == null || isLocalDevice(this.localDevice)) && e instanceof TTransportException;
    }

    public boolean isTimeoutError(Exception e) {
        if (this.localDevice != null && !isLocalDevice(this.localDevice) && e instanceof TTransportException) {
            TTransportException tte = (TTransportException) e;
            switch (tte.getType()) {
                case TTransportException.TIMED_OUT:
                case TTransportException.NOT_OPEN: {
                    return true;
                }
            }
        }
        return false;
    }
    
    public boolean isSocketTimeout(Exception e) {
        String message = e.getMessage();
        return !StringUtils.isEmpty(message) && message.contains(ConnectionManager.SOCKET_TIMEOUT_MESSAGE);
    }

    public  synchronized void onEvent(final ConnectionEvent event) {
        if (event == ConnectionEvent.AUTHENTICATION_LOST) {
            logDebug(TAG, "onEvent AUTHENTICATION_LOST.");
            if (this.reconnectOnAuthLost) {
                this.disconnect();
            }
        }
    }

    public synchronized void reconnect() throws TException {
        
        // Reconnecting needs an existing transport and client. The last options and timeout given
        // to connectWithRetry are reused.
        if (this.transport == null) {
            throw new TException("reconnect without a valid transport");
        }
        if (this.client == null) {
            throw new ServiceConnectionException(-1,"Connection client is null");
        }
        
        connectForOptions(this.connectOptions, this.timeout);

        // A successful reconnect registers the connection in the cache again.
        app.cache.ConnectionManager.getInstance().addConnection(this);
    }

    public void clearTokens(final Device device) throws TTransportException {
        PlatformManager platformManager = PlatformManager.getInstance();
        if (platformManager.hasFeature(SessionFactory.class)) {
            SessionFactory sessionFactory = platformManager.getRequiredComponent(SessionFactory.class);
            // A token is cleared by validating the remote device's uuid, and only when the
            // platform has a SessionFactory.
            sessionFactory.validateName(device.getUuid());
        }
    }

    public final void checkDirectConnection(final ClientConfig options) throws ServiceConnectionException {
        // Keep-alive options are rejected with type 1013 for services that are not of the default
        // type.
        if (options != null && options.isKeepAlive()) {
            if (!isDefaultServiceType(this.remoteService.getServiceType())) {
                throw new ServiceConnectionException(1013,
                        "Service does not allow direct connection: " + this.remoteService.getName());
            }
            logDebug(TAG, "Direct application connection requested and allowed");
        }
    }
    
    public synchronized void setLocalDevice(final Device device) {
        this.localDevice = device;
    }

    /**
     * If keep alive is set in ClientConfig, try to establish a direct connection to the service.
     * 
     * @param transport initial transport
     * @param connParams connection parameters
     * @param protocol specified protocol
     * @param timeout timeout
     * @param excluded excluded channels
     * @return the opened transport for the direct connection.
     * @throws TTransportException if the direct connection cannot be made
     */
    public final TTransport openDirectConnection(final TTransport transport, final ConnectionParams connParams,
            final String protocol, final int timeout, final Set<String> excluded) throws TTransportException {

        // Direct connections are only supported when the first connection went over the "inet"
        // channel.
        if (!isInetChannel(channelName)) {
            throw new ServiceConnectionException(1013,
                    "Direct application for connection for channel: " + channelName + " not supported");
        }

        // The initial transport is closed before reading the connection info, which is then used
        // to open a new transport.
        transport.close();
        String connectionUri = ((CymeRenTransport) transport).getDirectAppConnInfo();
        if (connectionUri == null) {
            throw new ServiceConnectionException(1013,
                    "Failed to get direct connection information from server, check server logs");
        }
        logInfo(TAG, "Direct application connection info: " + connectionUri);
        URI uriDirectConnection = URI.create(connectionUri);
        
        // The URI scheme selects both the external channel factory and the channel of the new
        // connection parameters.
        final String channelRef = uriDirectConnection.getScheme();
        DeviceManager channel = PlatformManager.getInstance().getExternalChannel(channelRef);
        if (channel == null) {
            throw new ServiceConnectionException(1013,
                        "Failed to obtain communication channel factory for: " + uriDirectConnection.getScheme());
        }

        Endpoint endpoint;
        try {
            logDebug(TAG, "Parsing direct connection information for channel: " + channelName);
            endpoint = channel.findDevice(connectionUri);
            logDebug(TAG, "Direct application connection route: " + endpoint.toString());
        } catch (TTransportException e) {
            throw new ServiceConnectionException(1013,
                    "Failed to parse direct connection info");
        }

        ClientConfig config = connParams.getOptions();
        // recreate configuration to remove endpoint
        ClientConfig.ClientConfigBuilder directConfig = new ClientConfig.ClientConfigBuilder();
        directConfig.setTls(config.isTls());
        // Keep-alive is turned off in the copied config, so opening the direct connection cannot
        // request another direct connection.
        directConfig.setKeepAlive(false);
        directConfig.setName(config.getName());
        directConfig.setConnectTimeout(config.getConnectTimeout());
        directConfig.setIdleTimeout(config.getIdleTimeout());
        directConfig.setCodec(endpoint);

        ConnectionParams directConnParams = newConnectionParams(uriDirectConnection.getScheme(), directConfig.build());
        this.transport = openTransport(directConnParams, protocol, timeout, excluded);
        if (this.transport == null) {
            // Type 1 is the same "no route" type that connectOnce uses for a missing transport.
            throw new ServiceConnectionException(1,
                    "No route for direct application connection");
        }
        this.transport.open();
        return this.transport;
    }

    /***
     * @param doKeepAlive
     *            Set keep alive value.
     */
    public synchronized void setKeepAlive(boolean doKeepAlive) {
        // Switching keep-alive off restarts the idle period, so checkAndAutoClose does not close
        // the connection right away.
        boolean wasKeepAlive = this.keepAlive;
        this.keepAlive = doKeepAlive;
        // Restart the idle period when keep alive is switched off.
        if(wasKeepAlive && !this.keepAlive) {
            this.lastUsedTime = System.currentTimeMillis();
        }
    }

    public synchronized Device getLocalDevice() {
        return this.localDevice;
    }

    public void handleTransportError(TTransport transport, String protocol, Exception e)
            throws ServiceConnectionRetryException, TTransportException {
        if (transport instanceof CymeRenTransport) {
            final CymeRenTransport wlTransport = (CymeRenTransport) transport;
            int errorCode = getResponseCode(wlTransport);

            // -1 means no response code could be read, so the original error is rethrown instead
            // of being mapped from a status code.
            if (errorCode == -1) {
                rethrowConnectError(e);
            }

            // See if we can use the status code to recover this exception.
            ServiceConnectionException connException = CymeRenTransport.toServiceException(errorCode);
            
            // If we should attempt to reconnect.
            boolean performRetry = handleHttpError(wlTransport, protocol, errorCode);

            logDebug(TAG, "Error code obtained from response=" + errorCode + ", performRetry=" + performRetry);

            if (performRetry) {
                throw new ServiceConnectionRetryException("Connection retry is possible", connException);
            } else {
                throw connException;
            }
        }
    }
    
    public void rethrowConnectError(Exception e) throws ServiceConnectionException {
        // A service exception with a non-zero type keeps its classification. Anything else is
        // wrapped with type -1.
        if ((e instanceof ServiceConnectionException) && ((ServiceConnectionException)e).getType() != 0) {
            throw (ServiceConnectionException)e;
        }
        throw new ServiceConnectionException(-1, e);
    }
    
    public synchronized T getConnectedClient() {
        return protocolClient;
    }
    
    public void handleConnectError(final Exception e) throws ServiceConnectionException {
        if (isNoRouteError(e)) {
            throw new ServiceConnectionException(1, e);
        }
        
        if (handleNetworkError(e)) {
            throw new ServiceConnectionException(2, e);
        }
        
        if (isRetryableConnectError(e)) {
            if (isConnectionRefused(e)) {
                throw new ServiceConnectionException(1006, e);
            } else {
                throw new ServiceConnectionException(1011, e);
            }
        }
        
        if (isTimeoutError(e)) {
            throw new ServiceConnectionException(1012, e);
        }
    }

    public  synchronized ConnectionParams newConnectionParams(String channel, ClientConfig options) {
        // The params capture the current local device and description. Later setLocalDevice calls
        // do not change params built earlier.
        return new ConnectionParams(this.localDevice, this.remoteService, channel, options);
    }

    public final void checkRetry(boolean retry, int attempt, ServiceConnectionRetryException e) throws ServiceConnectionException {
        logInfo(TAG, "Attempts per channel :" + attempt + ": channel :" + this.channelName + ": should Retry :" + retry);

        // Example: attempt 2 with retry true throws the wrapped connection exception, so a channel
        // gets at most two tries.
        if (!retry || attempt >= 2) {
            throw new ServiceConnectionException(-1, e.getConnectionException());
        }
    }

    public final T resolveClient() {
        if (this.transport  instanceof MemoryTransport) {
            // Recreate client from cache.
            this.client = (T) MemoryTransport.get(((MemoryTransport)this.transport ).getKey());
            if (this.client == null) {
                logWarning(TAG, "Unable to get client for TWpObjectCacheTransport: " +
                        ((MemoryTransport)this.transport).getKey());
                if (this.metricsEnabled) {
                    logPerfEvent(metrics, String.format("%s%s_%s", WhisperLog.CLIENT_TRANSPORT_ERROR_PREFIX, this.serviceName, this.channelName), 
                            PerfEventType.COUNTER, 1);
                }
            }
        }
        return client;
    }

    public synchronized void setTransport(TTransport transport) {
        this.transport = transport;
    }
    
    public synchronized T getClient() {
        return this.client;
    }
    
    public synchronized String getChannel() {
        return this.channelName;
    }

    /**
     * The connect timeout from the options is applied as the transport's read timeout.
     */
    public void notifyChannel(final ClientConfig options) {
        getChannelManager().configureTransport(this.transport, channelName,
                new ConnectionSettings.Builder().withReadTimeout(options.getConnectTimeout()).build());
    }

    public synchronized T connectOnce(final String channel, final String protocol, final int timeout, final ClientConfig connOptions,
            final Set<String> excluded) throws TException, ServiceConnectionRetryException {

        logDebug(TAG, "doConnectOnce, device=" + describeDeviceWithRoutes(this.localDevice) + ", service=" + remoteService +
                ", protocol=" + protocol + ", channel=" + channel + "; excluded=" + excluded);
        try {
            if (connOptions != null) {
                // The connect timeout goes into deviceId and the max retries into sessionId. These
                // fields are only updated when options are given.
                this.deviceId = connOptions.getConnectTimeout();
                this.idleTimeout = connOptions.getIdleTimeout();
                this.sessionId = connOptions.getMaxRetries();
            }

            ConnectionParams connParams = newConnectionParams(channel, connOptions);
            this.transport = openTransport(connParams, protocol, timeout,
                    excluded);
            if (this.transport  == null) {
                throw new ServiceConnectionException(1);
            }
            // The session id is only applied when one was configured and the transport is a
            // CymeRenTransport.
            if (this.sessionId != NO_VALUE && (this.transport instanceof CymeRenTransport)) {
                ((CymeRenTransport)this.transport).setReadTimeout(this.sessionId);
            }

            // A memory transport can hand back a cached client. In that case the method returns
            // before opening the transport or starting the setup timer.
            if (this.client == null) {
                if (resolveClient() != null) {
                    return client;
                }
            }
            
            // Start the Connection Setup Timer      
            if (metricsEnabled) {
                logPerfEvent(metrics, String.format("%s%s_%s", "CONNECTION_SETUP_TIME_", this.serviceName, this.channelName), 
                        PerfEventType.START_TIMER, 0);
            }
            
            // The transport must be open before the protocols used by the client are taken from
            // it.
            this.transport.open();
            
            if (this.transport instanceof CymeRenTransport) {
                final CymeRenTransport wlTransport = (CymeRenTransport) this.transport;

                // Create direct connection if requested.
                TTransport childTransport = wlTransport;
                // With keep-alive, the client is built on the direct connection, which replaces
                // this.transport.
                if ((connOptions != null) && connOptions.isKeepAlive()) {
                    childTransport = openDirectConnection(wlTransport, connParams, protocol, timeout, excluded);
                }
                if (this.client == null) {
                    client = (T) getClientFactory().getClient(((CymeRenTransport)childTransport).getProtocol());
                } else {
                    ((ClientFactory.ProtocolSetter)this.client).setClientProtocol_(this.clientClass, ((CymeRenTransport)childTransport).getProtocol(), ((CymeRenTransport)childTransport).getProtocol());
                }

                protocolClient = createProtocolClient((CymeRenTransport) childTransport);
            } else {
                if (client == null) {
                    client = (T) getClientFactory().getClient(createBinaryProtocol(transport));
                } else {
                    ((ClientFactory.ProtocolSetter)this.client).setClientProtocol_(this.clientClass, 
                            createBinaryProtocol(this.transport), createBinaryProtocol(this.transport));
                }
            }

            if (metricsEnabled) {
                logPerfEvent(metrics, String.format("%s%s_%s", "CONNECTION_SETUP_TIME_", this.serviceName, this.channelName), 
                        PerfEventType.STOP_TIMER, 0);
            }

        } catch (Exception e) {
            logDebug(TAG, "Exception in connection: " + e.getMessage(), e);
            // The setup timer started above is discarded so that failed attempts do not record a
            // setup time.
            if (metricsEnabled) {
                logPerfEvent(metrics, String.format("%s%s_%s", "CONNECTION_SETUP_TIME_", this.serviceName, this.channelName), 
                        PerfEventType.REMOVE_TIMER, 0);
            }
            
            // Get correct code to use
            handleConnectError(e);

            // The error wasn't one we know about so derive an HTTP error from the call.  If that goes nothing
            // we treat it as unknown and fail the connection.
            handleTransportError(this.transport, protocol, e);

            final String errorMessage = "Unknown error: " + e.getClass().toString()
                    + ":" + e.getMessage();
            throw new ServiceConnectionException(-1, errorMessage);

        }

        if (client== null) {
            throw new ServiceConnectionException(-1, "Connection client is null");
        }
        return client;
    }

    public final synchronized void connectWithHandlerSync(final ConnectionHandler<T> callback,
            final String channel, final boolean ignoreCache,
            final String protocol, final int timeout) throws TException {
        if (callback == null) {
            throw new IllegalArgumentException("Handler can't be null.");
        }

        final T server;
        try {
            server = connectInternal(channel, ignoreCache, protocol, timeout, null);
        } catch (ServiceConnectionException e) {
            // Only the error type is reported, and the cause and message are not passed to the
            // callback.
            callback.onError(e.getType());
            return;
        }

        callback.onSuccess(server);
    }

    public synchronized T connectWithRetry(final String channel, final boolean ignoreCache, final String protocol,
            final int timeout, final ClientConfig connOptions, final Set<String> excluded) throws TException {
        this.timeout = timeout;
        this.connectOptions = connOptions;

        // An existing client over a transport that is not known to be closed is reused as is. A
        // null transport counts as not closed.
        if (this.client != null && !isTransportClosed()) {
            return client;
        }
        this.protocol = protocol;
        ServiceConnectionRetryException lastException = null;
        boolean success = false;
        int attemptCount = 0;
        // Each pass makes one connect attempt. A retryable error loops back here, a failover error
        // excludes the current channel and starts again, and any other error leaves the method.
        // The count only rises after a retryable error.
        while (true) {
            logDebug(TAG, "Connection Attempt #:" + attemptCount + ": Excluded transports :" + excluded);
            try {
                if (attemptCount > 0 && lastException != null) {
                    // The ignoreCache flag is passed on as the "may retry" flag. With retry true,
                    // attempts 0 and 1 are allowed and the check before attempt 2 throws. With
                    // false, the first retry check throws.
                    checkRetry(ignoreCache, attemptCount, lastException);
                }
                checkDirectConnection(connOptions);
                this.client = connectOnce(channel, this.protocol, timeout, connOptions, excluded);
                success = true;
                app.cache.ConnectionManager.getInstance().addConnection(this);
                return this.client;
            } catch (ServiceConnectionRetryException e) {
                lastException = e;
            } catch (ServiceConnectionException e) {
                if (this.metricsEnabled) {
                    // Only differentiate between connect timeout and socket timeout
                    if (isSocketTimeout(e)) {
                        // Socket timeouts are counted under code 1007 instead of the exception's
                        // own type, so they can be told apart from connect timeouts.
                        logPerfEvent(metrics, String.format("%s%d_%s_%s", "CLIENT_WPTE_ERROR_CODE_", 
                                1007, this.serviceName, this.channelName),
                                PerfEventType.COUNTER, 1);
                    } else {
                        logPerfEvent(metrics, String.format("%s%d_%s_%s", "CLIENT_WPTE_ERROR_CODE_",  
                                e.getType(), this.serviceName, this.channelName), PerfEventType.COUNTER, 1);
                    }
                }
                
                logWarning(TAG, "Exception in connection. Exception code :"+ e.getType() + " :" + e.getClass().toString() + " :" + e.getMessage());
                // Failover only happens when the caller did not pin a channel, the error is a
                // network or timeout failure, and a channel was actually chosen. Without that
                // channel name, nothing could be excluded.
                if (hasChannel(channel) || !isFailoverError(e) || this.channelName == null) {
                    throw e;
                } else {
                    logInfo(TAG, "Excluded transport :" + this.channelName);
                    if (metricsEnabled) {
                        logPerfEvent(metrics, String.format("%s%s_%s", "CONNECTION_FAIL_OVER_", this.serviceName, this.channelName),
                                PerfEventType.COUNTER, 1);
                    }
                    // The excluded set is shared with connectInternal, which later reports a
                    // failure metric for every channel added here.
                    excluded.add(this.channelName);
                    // Failing over to another channel starts counting attempts again.
                    attemptCount = 0;
                    // Resetting the count gives the next channel its own two attempts.
                    continue;
                }
            } finally {
                // This also runs on the retry and failover paths, so the half-open transport and
                // client are always dropped before the next attempt. On success, 'success' is set
                // before the return, so the live connection is kept.
                if (!success) {
                    // Disconnect the connection(transport) if there are errors in anywhere in this block
                    this.disconnect();
                }
            }
            // This is reached only after a ServiceConnectionRetryException, because every other
            // path returns, throws or continues. So lastException is not null here.
            if (lastException.getConnectionException() instanceof ServiceConnectionException && metricsEnabled) {
                ServiceConnectionException sce = (ServiceConnectionException) lastException.getConnectionException();
                logPerfEvent(metrics, String.format("%s%d_%s_%s", "CLIENT_WPTE_ERROR_CODE_", 
                        sce.getType(), this.serviceName, this.channelName), PerfEventType.COUNTER, 1);
            }
            attemptCount++;
        }
    }

    public final synchronized T connectInternal(final String channel, final boolean ignoreCache,
            final String protocol,
            final int timeout,
            final ClientConfig connOptions) throws TException {
        final Set<String> excluded = new HashSet<String>();
        try {
            if (this.metricsEnabled) {
                logPerfEvent(metrics, "CONNECTION_ATTEMPTS_" + this.serviceName, WhisperLog.LogHandler.PerfEventType.COUNTER, 1);
            }
            T client = connectWithRetry(channel, ignoreCache, protocol, timeout, connOptions, excluded);
            if (this.metricsEnabled) {
                logPerfEvent(metrics, String.format("%s%s_%s", "CONNECTION_SUCCESS_", this.serviceName, this.channelName), WhisperLog.LogHandler.PerfEventType.COUNTER, 1);
            }
            return client;
        } catch (TException e) {

            if (this.metricsEnabled) {
                // Send metrics for failing to connect on all the channels we tried
                if (!excluded.isEmpty()) {
                    for (String excludedChannel : excluded) {
                        logPerfEvent(metrics, String.format("%s%s_%s", "CONNECTION_FAILURE_", this.serviceName, excludedChannel),
                                WhisperLog.LogHandler.PerfEventType.COUNTER, 1);
                    }
                }
                
                // Sending one more metric for failing to connect on the last channel.
                logPerfEvent(metrics,
                        String.format("%s%s_%s", "CONNECTION_FAILURE_", this.serviceName, this.channelName),
                        WhisperLog.LogHandler.PerfEventType.COUNTER, 1);
            }

            throw e;
        } finally {
            if (this.metricsEnabled) {
                // The record event runs on success and failure alike, closing off the metrics of
                // this connect call.
                logPerfEvent(metrics, null, WhisperLog.LogHandler.PerfEventType.RECORD, 0);
            }
        }
    }

    public final T createProtocolClient(CymeRenTransport wlTransport) {
        TProtocol protocol = wlTransport.getProtocol();
        // No protocol client is made when the transport has no protocol, so getConnectedClient may
        // return null.
        return protocol != null ? (T) this.getClientFactory().getClient(protocol) : null;
    }

    /**
     * Open a connection to device.
     * @param callback connection callback, cannot be null
     * @param channelName name of the channel, optional
     */
    public void connectAsync(final ConnectionHandler<T> callback, final String channelName) {
        ThreadUtils.execute("ConnectionV2_Connect", new Runnable() {
            @Override
            public void run() {
                // The connect runs on a worker thread and takes this object's lock there. Results
                // reach the caller only through the callback.
                try {
                    connectWithHandlerSync(callback, channelName, true, null, 0);
                } catch (TException ex) {
                    // Ignored; connection failures are reported through the callback.
                }
            }
        });
    }

    /**
     * Open a connection to device.
     * @param callback connection callback, cannot be null
     */
    public void connectAsync(final ConnectionHandler<T> callback) {
        connectAsync(callback, null);
    }

    /**
     * Open a connection to device.
     * 
     * @param callback connection callback, cannot be null
     * @param channelName name of the channel, optional
     * @throws TException 
     * @deprecated use either connectAsync or make blocking synchronized call to connect()
     */
    @Deprecated
    public synchronized void connect(final ConnectionHandler<T> callback, final String channelName) throws TException {
        connectWithHandlerSync(callback, channelName, true, null, 0);
    }

    /**
     * Open a connection to device.
     * 
     * @param callback connection callback, cannot be null
     * @throws TException 
     */
    public synchronized void connect(final ConnectionHandler<T> callback) throws TException {
        connectWithHandlerSync(callback, null, true, null, 0);
    }

    /***
     * @param options
     * 
     * @return the new client.
     */
    public synchronized T connectForOptions(final ClientConfig options,
            int timeoutWhisperSeconds) throws TException {
        if (options != null && "FILTERED_CHANNELS".equals(options.getName()) && channelList != null
                && !channelList.isEmpty()) {
            // "inet" is tried first by swapping it with the first entry. Example: [cloud, bt,
            // inet] becomes [inet, bt, cloud].
            final int inetIndex = channelList.indexOf("inet");
            if (inetIndex > 0) {
                Collections.swap(channelList, inetIndex, 0);
            }
            TException lastException = null;
            // The first channel that connects wins. If all of them fail, the last failure is
            // rethrown.
            for (String channel : channelList) {
                try {
                    return connectInternal(channel, true, null, timeoutWhisperSeconds, options);
                } catch (TException e) {
                    logWarning(TAG, String.format("Connection with %s fails", channel));
                    logDebug(TAG, "Error:", e);
                    lastException = e;
                }
            }
            if (lastException != null) {
                throw lastException;
            }
            throw new TException("Cannot make connection");
        } else if (options != null
                && ("LOCAL_NETWORK".equals(options.getName()) || "cloud"
                        .equals(options.getName()))) {
            try {
                // "LOCAL_NETWORK" maps to the "inet" channel, and "cloud" maps to the channel of
                // the same name.
                return connectInternal("LOCAL_NETWORK".equals(options.getName()) ? "inet" : "cloud",
                        true, null, timeoutWhisperSeconds, options);
            } catch (TException e) {
                throw e;
            }
        } else {
            return connectInternal(null, true, null, timeoutWhisperSeconds, options);
        }
    }

    public  synchronized T connectWithOptions(final ClientConfig options) throws TException {
        return connectForOptions(options, 0);
    }

    public  synchronized T connectWithChannel(final String channel, String protocol, int timeoutWhisperSeconds) throws TException {
        return connectInternal(channel, true, protocol, timeoutWhisperSeconds, null);
    }
    
    public synchronized T connectToChannel(final String channel) throws TException {
        return connectWithChannel(channel, null, 0);
    }

    public synchronized T connectWithRetries(int timeoutWhisperSeconds) throws TException {
        return connectInternal(null, true, null, timeoutWhisperSeconds, null);
    }
    
    public synchronized T connect() throws TException {
        return connectInternal(null, true, null, 0, null);
    }

    public synchronized void disconnect() {
        if (this.transport != null) {
            this.transport.close();
            this.transport = null;
        }
        this.client = null;
        this.protocolClient = null;
        // The connection leaves the cache even if it had no transport.
        app.cache.ConnectionManager.getInstance().removeConnection(this);
    }

    /***
     * Closes the connection when it is idle, not kept alive and its idle timeout has passed.
     */
     public synchronized void checkAndAutoClose() {
         logDebug(TAG, "checkAndAutoClose checking connection, current time:" +System.currentTimeMillis() +
                "; lastUsedTime:" + lastUsedTime + "; idleTimeout:" + idleTimeout);
         // Example: with lastUsedTime 1000 and idleTimeout 500, the connection is closed on the
         // first check after time 1500, unless it is kept alive.
         if ((isIdle() && !keepAlive) &&
                 (System.currentTimeMillis() > (lastUsedTime + idleTimeout))) {
             disconnect();
         }
     }
     
    public boolean isFailoverError(ServiceConnectionException sce) {
        // Type 2 comes from handleNetworkError and 1012 from isTimeoutError. Only these two let
        // connectWithRetry move on to another channel.
        return sce.getType() == 2 || sce.getType() == 1012; 
    }
}
