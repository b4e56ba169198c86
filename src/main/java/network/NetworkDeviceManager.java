package network;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.UnknownHostException;

import app.connect.NetworkStateSnapshot;
import app.connect.StringUtils;
import app.connect.WhisperLog;
import app.export.Endpoint;
import app.network.NetworkUtils;
import app.transport.ConnectionSettings;
import app.transport.DeviceManager;
import app.transport.TransportFeatures;

import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * The "inet" external channel: TCP sockets to a device's route (its address and ports), and TCP
 * server sockets on this device's own address, whose ports make this device's route.
 */
public class NetworkDeviceManager implements DeviceManager {
    public static final String TRANSPORT_TYPE = "inet";
    public static final String LOG_TAG = "TWpInetFactory";
    public static final String SCHEME = "tcp";
    public static final int POLICY_PRIORITY = 0;
    public static final int DEFAULT_TIMEOUT = 10000;

    public TransportFeatures policy;
    public volatile boolean running;
    /** Ports of the server sockets opened here, 0 until one is opened. */
    public volatile int unsecurePort;
    public volatile int securePort;

    @Override
    public String getName() {
        return TRANSPORT_TYPE;
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /** Whether the channel can be used now (it has been started). */
    @Override
    public boolean isSecure() {
        return running;
    }

    @Override
    public void addListener(NetworkStateSnapshot state) {
        if (state.isWifiEth()) {
            start();
        } else {
            stop();
        }
    }

    public static String localAddress() {
        String address = NetworkUtils.getLocalIpAddress();
        return address != null ? address : InetAddress.getLoopbackAddress().getHostAddress();
    }

    /** This device's route on this channel. */
    @Override
    public Endpoint requestDevice() throws TTransportException {
        if (unsecurePort == 0 && securePort == 0) {
            throw new TTransportException("Route not available via this interface");
        }
        Endpoint route = new Endpoint();
        route.setAddress(localAddress());
        route.setUnsecurePort(unsecurePort);
        route.setSecurePort(securePort);
        return route;
    }

    @Override
    public String describe(Endpoint route) {
        return route == null ? null : SCHEME + "://" + route.address + ":" + route.unsecurePort;
    }

    /** Reads a route back from its connection info ("tcp://address:port"). */
    @Override
    public Endpoint findDevice(String connectionInfo) throws TTransportException {
        if (StringUtils.isEmpty(connectionInfo)) {
            throw new TTransportException("No connection info");
        }
        try {
            URI uri = new URI(connectionInfo);
            if (!SCHEME.equals(uri.getScheme()) || uri.getPort() <= 0) {
                throw new TTransportException("Not an inet connection info: " + connectionInfo);
            }
            Endpoint route = new Endpoint();
            if (uri.getHost() != null) {
                route.setAddress(uri.getHost());
            }
            route.setUnsecurePort(uri.getPort());
            return route;
        } catch (java.net.URISyntaxException e) {
            throw new TTransportException("Bad connection info: " + connectionInfo, e);
        }
    }

    @Override
    public String readDeviceName(TTransport transport) throws TTransportException {
        throw new TTransportException("Operation not yet implemented");
    }

    /** The route of a device that connected here, from its connection info and its socket. */
    @Override
    public Endpoint createDevice(String connectionInfo, TTransport transport) {
        try {
            Endpoint route = findDevice(connectionInfo);
            if (!route.isSetAddress() && transport instanceof TSocket) {
                Socket socket = ((TSocket) transport).getSocket();
                route.setAddress(socket.getInetAddress().getHostAddress());
            }
            return route;
        } catch (TTransportException e) {
            WhisperLog.logDebug(LOG_TAG, "No route from connection info: " + e.getMessage());
            return null;
        }
    }

    @Override
    public String describeServer(TServerTransport server, boolean secure) throws TTransportException {
        if (!(server instanceof TServerSocket)) {
            throw new TTransportException("Not an inet server transport");
        }
        return SCHEME + "://" + localAddress() + ":" + ((TServerSocket) server).getServerSocket().getLocalPort();
    }

    public static TTransport connect(Endpoint route, int port, ConnectionSettings settings) throws TTransportException {
        if (settings == null) {
            throw new TTransportException("No transport options specified");
        } else if (route == null || StringUtils.isEmpty(route.address) || port <= 0) {
            throw new TTransportException("No connection info specified");
        }
        int timeout = settings.getReadTimeout() > 0 ? settings.getReadTimeout() : DEFAULT_TIMEOUT;
        TSocket socket = new TSocket(route.address, port, timeout);
        socket.setConnectTimeout(settings.getWriteTimeout() > 0 ? settings.getWriteTimeout() : DEFAULT_TIMEOUT);
        return socket;
    }

    @Override
    public TTransport openSocket(ConnectionSettings settings) throws TTransportException {
        Endpoint route = settings == null ? null : settings.getTransport();
        return connect(route, route == null ? 0 : route.unsecurePort, settings);
    }

    @Override
    public TTransport openStream(ConnectionSettings settings) throws TTransportException {
        Endpoint route = settings == null ? null : settings.getTransport();
        return connect(route, route == null ? 0 : route.securePort, settings);
    }

    @Override
    public void attach(TTransport transport, ConnectionSettings settings) {
        // NOP
    }

    public TServerSocket listen() throws TTransportException {
        try {
            return new TServerSocket(new InetSocketAddress(InetAddress.getByName(localAddress()), 0));
        } catch (UnknownHostException e) {
            throw new TTransportException(e);
        }
    }

    @Override
    public TServerTransport acquireServer() throws TTransportException {
        TServerSocket server = listen();
        securePort = server.getServerSocket().getLocalPort();
        return server;
    }

    @Override
    public TServerTransport openServerTransport() throws TTransportException {
        TServerSocket server = listen();
        unsecurePort = server.getServerSocket().getLocalPort();
        return server;
    }

    @Override
    public int compareTo(app.transport.Endpoint runner) {
        return getConfig().compareTo(runner.getConfig());
    }

    @Override
    public TransportFeatures getConfig() {
        if (policy == null) {
            policy = new TransportFeatures();
            policy.setPriority(POLICY_PRIORITY);
        }
        return policy;
    }
}
