/*
 * Hosts service implementations as local servers and tracks them by service name. Each create
 * method first checks that the platform has started. It then wraps the implementation in a
 * HostedService: a RegisteredService when a name is given, or an UnregisteredService for an
 * unnamed request. registerService builds a WhisperServer sized by buildServer, starts it, stores
 * it in servers and returns a ServiceEndpoint built from the service's device and description.
 * stopServer, stopByDescriptor, stopAllServers and onPlatformNotReady all act through the servers
 * map, so a server can be stopped only while it is stored under its name.
 */
package app.whisper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

import app.annotations.Internal;
import app.api.ClientInfoApi;
import app.api.LifecycleCallback;
import app.api.ServiceRequest;
import app.api.Session;
import app.cache.ServiceEndpoint;
import app.cache.ServiceEndpointSerializer;
import app.connect.ServiceConnector;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.connection.ServiceProcessor;
import app.export.DataSource2;
import app.export.Device;
import app.export.Publisher;
import app.export.RegistryService;
import app.export.ServiceInfo;
import app.server.CallbackListener;
import app.server.CallbackProcessor;
import app.server.FileServerHandler;
import app.server.WhisperServer;
import app.service.NotStartedException;
import app.service.ServiceDescriptor;
import app.transport.TransportFactory;
import app.transport.CymeRenTransport;

public class HostingManagerImpl implements Session {
    /**
     * Adapter that lets a service implementation act as the single CallbackListener of a server.
     * The subclass constructors fill the four public fields, and the listener methods read them
     * back. It never reports itself persistent, declares version 0, gives the DEFAULT access
     * policy for any transport, returns null from getServiceHost, and leaves getConnectionInfo to
     * the subclass.
     */
    public abstract class HostedService implements CallbackListener {
        /**
         * Optional; onStart and onStop do nothing when it is null.
         */
        public LifecycleCallback callback;
        public Publisher description;
        public Object attachment;
        public TProcessor processor;

        @Override
        public final void initialize() {
        }

        @Override
        public void onStart() {
            // Read once into a local, so the null check and the call use the same value.
            LifecycleCallback cb = callback;
            if (cb != null) {
                cb.onStart();
            }
        }

        @Override
        public CallbackListener.AccessPolicy getAccessPolicy(TransportFactory method) {
            return CallbackListener.AccessPolicy.DEFAULT;
        }

        @Override
        public TProcessor createProcessor() {
            // Returns the same processor on each call, built once in the subclass constructor.
            return processor;
        }

        @Override
        public Publisher getDescription() {
            // Builds a new Publisher from the stored description on every call instead of handing
            // out the field itself.
            return new Publisher(description);
        }

        @Override
        public final String getServiceHost(String address) {
            return null;
        }

        @Override
        public void onStop() {
            LifecycleCallback cb = callback;
            if (cb != null) {
                cb.onStop();
            }
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        @Override
        public Object getAttachment() {
            return attachment;
        }

        @Override
        public int getVersion() {
            return 0;
        }

        /**
         * Device that registerService puts into the returned endpoint.
         */
        public abstract Device getConnectionInfo();
    }


    /**
     * Service hosted under a name. Its description either arrives ready-made or is looked up on
     * the registrar for the local device, and registerServices publishes that description to the
     * given registrar.
     */
    public class RegisteredService<T> extends HostedService implements FileServerHandler {
        /**
         * Taken from CymeRenUtil.getLocalDevice(false) at construction and returned as the
         * connection info.
         */
        public Device device;

        public RegisteredService(@Internal Publisher service, Class<T> theInterface,
                T iface, LifecycleCallback listener) {
            this.device = CymeRenUtil.getLocalDevice(false);
            this.description = service;
            // The implementation is called through a ServiceProcessor for theInterface and is also
            // kept as the attachment.
            this.processor = new ServiceProcessor<T>(theInterface, iface,
                    new ServiceEndpointSerializer());
            this.attachment = iface;
            this.callback = listener;
        }

        /**
         * Throws IllegalArgumentException when lookupService finds no service with this exact
         * name, so a bad id fails before any server is built.
         */
        public RegisteredService(String serviceId, Class<T> theInterface, T iface,
                LifecycleCallback listener) {
            this.device = CymeRenUtil.getLocalDevice(false);
            Publisher service = lookupService(serviceId, device);
            if (service == null) {
                throw new IllegalArgumentException(String.format(
                        "Could not find service with service id %s", serviceId));
            }
            this.description = service;
            this.processor = new ServiceProcessor<T>(theInterface, iface,
                    new ServiceEndpointSerializer());
            this.attachment = iface;
            this.callback = listener;
        }

        @Override
        public Device getConnectionInfo() {
            return device;
        }

        @Override
        public void registerServices(RegistryService.Iface registrar, List<String> clouds)
                throws TException {
            registrar.registerService(description, clouds);
        }

        /**
         * Opens a registrar connection, asks for every service on the given device and returns the
         * first whose name equals serviceId exactly. The connection is closed in finally on every
         * path, including the early return. A TException is logged and, like a miss, ends in null
         * after the not-found log line.
         */
        public final Publisher lookupService(String serviceId, Device myDevice) {
            ServiceConnector<RegistryService.Iface, RegistryService.Client> registrar = null;
            try {
                registrar = CymeRenUtil.openRegistrar();
                List<Publisher> services = registrar.getClient().getServicesByDevice(myDevice);
                for (Publisher service : services) {
                    String id = service.getServiceName();
                    if (id.equals(serviceId)) {
                        return service;
                    }
                }
            } catch (TException ex) {
                WhisperLog.logError(TAG, "Exception when getting registrar connection:", ex);
            } finally {
                if (registrar != null) {
                    registrar.closeConnection();
                }
            }
            WhisperLog.logError(TAG, "Could not find declared service with service id "
                    + serviceId);
            return null;
        }
    }

    /**
     * Service for a request with no name. It starts from the built description, but once
     * setListener supplies a DataSource2, the description is replaced from that source's publisher
     * and the device comes from the source.
     */
    public class UnregisteredService<T> extends HostedService implements CallbackProcessor {
        public DataSource2 dataSource;

        public UnregisteredService(Publisher service, Class<T> theInterface, T iface,
                LifecycleCallback listener) {
            description = service;
            processor = new ServiceProcessor<T>(theInterface, iface, new ServiceEndpointSerializer());
            attachment = iface;
            callback = listener;
        }

        @Override
        public void setListener(DataSource2 dataSource) {
            this.dataSource = dataSource;
            // Overwrites whatever description the constructor set.
            description = dataSource.getPublisher().copy();
        }

        @Override
        public String getServiceName() {
            return null;
        }

        @Override
        public DataSource2 getListener() {
            return dataSource;
        }

        @Override
        public Device getConnectionInfo() {
            // Dereferences dataSource, so setListener must have run first; registerService calls
            // this once the server has started.
            return dataSource.getDevice();
        }
    }

    public static final String TAG = "HostingManagerImpl";

    public static final String SIGNATURE_HASH_A = "32742ff3ec335b1423c7e88a0c4f05268c97544ab1a1dd39ee7e4e3be82e3b46";
    public static final String SIGNATURE_HASH_B = "0d5b0f2070f1e8096b93887e5d6518b2a3b604b51f06c7708c2ef25ca81e9a2a";
    /**
     * Thread count for service ids whose SHA-256 hex matches either hash constant; every other id
     * gets DEFAULT_POOL_SIZE unless overridden.
     */
    public static final int LARGE_POOL_SIZE = 101;
    public static final int DEFAULT_POOL_SIZE = 10;

    /**
     * Running servers keyed by service name. It is a HashMap, so a null name is a valid key, and a
     * second server under the same name replaces the first entry.
     */
    public Map<String, WhisperServer> servers = new HashMap<String, WhisperServer>();

    /**
     * Picks the server's thread count and names the server after the service id. An explicit
     * THREADPOOL_SIZE attribute wins over the hash rule: for a listed id, {THREADPOOL_SIZE=4}
     * gives 4, not 101. "0" is accepted, "-1" throws IllegalArgumentException, and a non-numeric
     * value makes Integer.parseInt throw NumberFormatException. With a null id the hash check is
     * skipped and the size stays 10 unless overridden.
     */
    public final WhisperServer buildServer(CallbackListener serviceHandler, Map<String, String> attributes) {
        List<CallbackListener> handlers = Collections.singletonList(serviceHandler);
        String serviceId = serviceHandler.getDescription().getServiceName();

        int threadPoolSize = DEFAULT_POOL_SIZE;
        if (serviceId != null) {
            String hash = CymeRenUtil.sha256Hex(serviceId);
            // Two specific services get a larger thread pool.
            if (SIGNATURE_HASH_B.equals(hash) || SIGNATURE_HASH_A.equals(hash)) {
                threadPoolSize = LARGE_POOL_SIZE;
            }
        }
        if (attributes != null && attributes.containsKey("THREADPOOL_SIZE")) {
            threadPoolSize = Integer.parseInt(attributes.get("THREADPOOL_SIZE"));
            if (threadPoolSize < 0) {
                throw new IllegalArgumentException("Negative thread pool size:" + threadPoolSize);
            }
        }

        WhisperLog.logInfo(TAG, "buildServer: sid=" + serviceId + " threadPoolSize=" + threadPoolSize);
        WhisperServer.ServerArgs args = new WhisperServer.ServerArgs(handlers);
        args.setMaxThreads(threadPoolSize);
        args.setName(serviceId);
        return new WhisperServer(args);
    }

    /**
     * Builds and starts a server for the service; only after a successful start is it stored under
     * the service name and an endpoint returned. A failed start is logged and yields null with
     * nothing stored, so a later stopServer for that name only logs a warning.
     */
    public final ServiceDescriptor registerService(HostedService service, Map<String, String> attributes) {
        WhisperServer server = buildServer(service, attributes);
        if (startServer(server)) {
            String name = service.getDescription().getServiceName();
            servers.put(name, server);
            WhisperLog.logInfo(TAG, "starting service id: " + name);

            // The endpoint combines the device from getConnectionInfo with the service's
            // description.
            ServiceEndpoint.Builder builder = new ServiceEndpoint.Builder();
            builder.fromDevice(service.getConnectionInfo());
            builder.fromPublisher(service.getDescription());

            return builder.build();
        } else {
            WhisperLog.logInfo(TAG, "unable to start service id: "
                    + service.getDescription().getServiceName());
            return null;
        }
    }

    /**
     * Shared path for every named create method. ensureStarted can throw NotStartedException
     * before the registrar lookup, and the RegisteredService constructor throws
     * IllegalArgumentException for an unknown id.
     */
    public final <T> ServiceDescriptor createService(String serviceId,
            Class<T> theInterface, T iface, LifecycleCallback listener, Map<String, String> attributes)
            throws NotStartedException, IllegalArgumentException {
        WhisperPlayImpl.getInstance().ensureStarted();
        return registerService(new RegisteredService<T>(serviceId, theInterface, iface, listener),
                attributes);
    }

    /**
     * A TException from startServer is logged and turned into false; other exceptions propagate.
     */
    public final boolean startServer(WhisperServer server) {
        try {
            server.startServer();
            return true;
        } catch (TException e) {
            WhisperLog.logError(TAG, "Couldn't start WPServer", e);
            return false;
        }
    }

    /**
     * Stops only the servers that still report serving, each through stopServer by its key, then
     * forgets every name, including those of servers that had already stopped.
     */
    public void stopAllServers() {
        for(Map.Entry<String, WhisperServer> entry : servers.entrySet()) {
            if (entry.getValue().isServing()) {
                stopServer(entry.getKey());
            }
        }
        servers.clear();
    }

    /**
     * Unlike stopAllServers, this calls dispose rather than stop on each serving server, then
     * forgets every entry.
     */
    public void onPlatformNotReady() {
        WhisperLog.logDebug(TAG, "onPlatformNotReady");
        for(WhisperServer s : servers.values()) {
            if (s.isServing()) {
                s.dispose();
            }
        }
        servers.clear();
    }

    @Override
    public void stopServer(String name) {
        // The entry stays in the map after stopping; only stopAllServers and onPlatformNotReady
        // remove entries.
        WhisperServer server = servers.get(name);
        if (server != null) {
            server.stop();
        } else {
            // couldn't find server with that name
            WhisperLog.logWarning(TAG, "tried to stop service id " + name
                    + " but couldn't find a matching service!");
        }
    }

    @Override
    public <T> ServiceDescriptor createNamedService(String serviceId,
            Class<T> theInterface, T iface, LifecycleCallback listener, Map<String, String> attributes)
            throws NotStartedException, IllegalArgumentException {
        return createService(serviceId, theInterface, iface, listener, attributes);
    }

    @Override
    public <T> ServiceDescriptor createRequestService(ServiceRequest description,
            Class<T> theInterface, T iface) throws NotStartedException {
        // Passes a null listener, so the hosted service's onStart and onStop do nothing.
        return createRequestServiceWithListener(description, theInterface, iface, null);
    }

    @Override
    public <T> ServiceDescriptor createServiceWithListener(String serviceId, Class<T> theInterface,
            T iface, LifecycleCallback listener) throws NotStartedException {
        return createService(serviceId, theInterface, iface, listener, null);
    }

    /*
     * Builds a service description from the request and hosts it.
     */
    @Override
    public <T> ServiceDescriptor createRequestServiceWithListener(
            ServiceRequest request, Class<T> theInterface, T iface, LifecycleCallback listener)
            throws NotStartedException {
        // Unlike the named path, no registrar lookup happens here: the description is built from
        // the request fields and passed in ready-made.
        WhisperPlayImpl.getInstance().ensureStarted();

        Publisher service = new Publisher();
        String serviceId = request.getServiceName();
        service.setServiceName(serviceId);
        // A remote request gets the CLIENT role, a local one SERVER.
        if (request.isRemote()) {
            service.setRole(ServiceInfo.CLIENT.getValue());
        } else {
            service.setRole(ServiceInfo.SERVER.getValue());
        }
        String serviceUuid = request.getUuid();
        // Uuid and port are set only when the request supplies them; otherwise the Publisher keeps
        // its own values.
        if (serviceUuid != null) {
            service.setUuid(serviceUuid);
        }
        Short servicePort = request.getPort();
        if (servicePort != null) {
            service.setPort(servicePort);
        }
        service.setType(request.getType().getValue());

        HostedService hosted;
        // A null name selects UnregisteredService, whose description and device come later from
        // setListener.
        if (serviceId == null) {
            hosted = new UnregisteredService<T>(service, theInterface, iface, listener);
        } else {
            hosted = new RegisteredService<T>(service, theInterface, iface, listener);
        }
        // No attributes are passed, so the pool size comes from buildServer's hash rule or the
        // default.
        return registerService(hosted, null);
    }

    @Override
    public void stopByDescriptor(ServiceDescriptor endpoint) {
        if (endpoint != null) {
            stopServer(endpoint.getServiceId());
        } else {
            WhisperLog.logWarning(TAG, "tried to stop a null callbackEndpoint");
        }
    }

    @Override
    public <T> ServiceDescriptor createSimpleService(String serviceId,
            Class<T> theInterface, T iface) throws NotStartedException {
        // No listener and no attributes, so the pool size comes from the hash rule alone.
        return createService(serviceId, theInterface, iface, null, null);
    }

    @Override
    public <T> ServiceDescriptor createServiceWithOptions(String serviceId,
            Class<T> theInterface, T iface, Map<String, String> attributes)
            throws NotStartedException, IllegalArgumentException {
        return createService(serviceId, theInterface, iface, null, attributes);
    }

    @Override
    public ClientInfoApi getClientInfo() {
        // Looks up the transport bound to the calling thread, so a client is found only when this
        // runs on a thread that is handling a request; otherwise it logs and returns null.
        CymeRenTransport wlClient = (CymeRenTransport) WhisperServer
                .getTransportForThread(Thread.currentThread());
        if (wlClient != null) {
            ClientInfo clientInfo = new ClientInfo();
            clientInfo.setUuid(wlClient.getDeviceUuid());
            clientInfo.setAccountHint(wlClient.getAccountHint());
            clientInfo.setAppId(wlClient.getAppId());
            String channel = wlClient.getChannel();
            // Channel "inet" is reported as LOCAL_NETWORK; every other value passes through
            // unchanged.
            if (channel.equals("inet")) {
                channel = "LOCAL_NETWORK";
            } else if (channel.equals("cloud")) {
                channel = "cloud";
            }
            clientInfo.setChannelId(channel);
            return clientInfo;
        } else {
            WhisperLog.logError(TAG, "getClientInfo(): Client is null");
            return null;
        }
    }
}
