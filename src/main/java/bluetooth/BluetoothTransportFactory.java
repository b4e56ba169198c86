/*
 * Supplies Thrift transports that run over Bluetooth RFCOMM, and reports the local adapter address
 * as an endpoint. On the client side, openStream and openSocket check the settings and pick a
 * service UUID. connectToRoute then resolves the route's Bluetooth address to a remote device, and
 * createRfcommTransport wraps an unconnected socket for it. On the server side, acquireServer and
 * openServerTransport build a BluetoothServerTransport, which listens on a service record and
 * listens again after each accepted client. The BluetoothMonitor is the lock around adapter
 * access. start and stop register or unregister it and set the static running flag, and
 * addListener calls one or the other for each network snapshot.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.util.UUID;

import app.transport.ConnectionSettings;
import app.transport.DeviceManager;
import app.transport.TransportFeatures;

import app.connect.StringUtils;
import app.connect.CymeRenException;
import app.connect.NetworkStateSnapshot;
import app.connect.WhisperLog;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import app.export.Endpoint;

public class BluetoothTransportFactory implements DeviceManager {

    /**
     * isEnabled returns this constant, so the manager reports itself disabled whatever the adapter
     * state is.
     */
    public final static boolean ENABLED_FLAG = false;
    /**
     * getConfig copies this into the lazily built TransportFeatures, and compareTo orders managers
     * by that config.
     */
    public final static int POLICY_PRIORITY = 3;
    public static final String TRANSPORT_TYPE = "bt";
    public final static String LOG_TAG = "TBluetoothSocketFactory";
    /**
     * openSocket and openServerTransport use INSECURE_UUID, while openStream and acquireServer use
     * SECURE_UUID. A client finds a server only when both use the same UUID.
     */
    public final static UUID INSECURE_UUID = UUID.fromString("8ce255c0-211a-12e0-ac64-0800200c9a66");
    public final static UUID SECURE_UUID = UUID.fromString("fa86d04e-afac-2dde-8a39-0800200c9a66");
    public final static String SERVICE_NAME = "Nimbus Relay";
    public final static String SECURE_SERVICE_NAME = "Nimbus Relay (Secure)";

    public BluetoothMonitor manager;
    /**
     * Static, so every instance shares it. start sets it only when the adapter is usable, stop
     * clears it, and isSecure reads it.
     */
    public static boolean running = false;

    public TransportFeatures policy;

    /**
     * Builds the monitor from the application context. A CymeRenException is logged and rethrown
     * as InstantiationException, so a failed monitor never leaves a half-built factory.
     */
    public BluetoothTransportFactory(Context context) throws InstantiationException {
        try {
            manager = new BluetoothMonitor(context.getApplicationContext());
        } catch (CymeRenException e) {
            WhisperLog.logWarning(LOG_TAG, "Failed to load BT Manager", e);
            throw new InstantiationException("Failed to load BT manager");
        }
    }

    public static BluetoothSocketTransport connectSocket(BluetoothDevice server, UUID serviceUuid,
            int timeout) throws TTransportException {
        // The cast holds because createRfcommTransport always returns a BluetoothSocketTransport.
        return (BluetoothSocketTransport)createRfcommTransport(server, serviceUuid, timeout);
    }

    /**
     * Gets a client-side internal transport within a BT channel.
     * The underlying socket is returned unconnected.
     * @param server The device to connect to as a Bluetooth server.
     * @param serviceUuid The Bluetooth RFCOMM service UUID to use. The server must be advertising this service.
     * @param timeout Not used.
     * @return The transport wrapping the socket.
     * @throws TTransportException if the socket cannot be opened.
     */
    public static TTransport createRfcommTransport(BluetoothDevice server, UUID serviceUuid,
            int timeout) throws TTransportException {
        final BluetoothSocket btSocket;
        try {
            // An IOException from socket creation is rethrown as TTransportException, so callers
            // only handle Thrift errors. No connect happens here.
            btSocket = server.createInsecureRfcommSocketToServiceRecord(serviceUuid);
            // NB: no timeout setting for BT
        } catch (IOException x) {
            throw new TTransportException(x);
        }

        return new BluetoothSocketTransport(btSocket);
    }

    /**
     * A null route throws, but a route with an empty Bluetooth address returns null. Callers of
     * openStream and openSocket can therefore get null instead of an exception. timeout is passed
     * on but never read.
     */
    public static TTransport connectToRoute(BluetoothAdapter adapter, Endpoint route,
            UUID serviceUuid, int timeout) throws TTransportException {
        if (route == null) {
            throw new TTransportException("Route not supported for this device");
        }

        String address = route.bluetoothAddress;
        if (StringUtils.isEmpty(address)) {
            return null;
        }

        // Android's getRemoteDevice throws IllegalArgumentException for a malformed address
        // string, and that exception is not converted.
        BluetoothDevice btDevice = adapter.getRemoteDevice(address);
        return createRfcommTransport(btDevice, serviceUuid, timeout);
    }

    @Override
    public boolean isSecure() {
        // Reports the shared running flag, which is true only after a start that found a usable
        // adapter.
        return running;
    }

    @Override
    public String getName() {
        return TRANSPORT_TYPE;
    }

    public BluetoothMonitor getManager() {
        // The lock is held only while the field is read, then released before the caller uses the
        // monitor.
        synchronized (manager) {
            return manager;
        }
    }

    @Override
    public void attach(TTransport transport, ConnectionSettings settings) {
        // NOP
    }

    @Override
    public Endpoint requestDevice() throws TTransportException {
        // Holding the monitor lock keeps start and stop, which take the same lock, from running
        // between the adapter checks and the address read.
        synchronized (manager) {
            BluetoothAdapter adapter = manager.getAdapter();
            // The adapter must exist, be enabled and report an address; if any check fails, no
            // endpoint is produced.
            if (adapter == null || !adapter.isEnabled() || adapter.getAddress() == null) {
                throw new TTransportException("Route not available via this interface");
            }

            // The returned endpoint carries only the local Bluetooth address.
            Endpoint claimed = new Endpoint();
            claimed.setBluetoothAddress(adapter.getAddress());

            return claimed;
        }
    }

    @Override
    public boolean isEnabled() {
        return ENABLED_FLAG;
    }

    @Override
    public String describe(Endpoint device) {
        return null;
    }

    @Override
    public Endpoint findDevice(String deviceName) throws TTransportException {
        throw new TTransportException("Operation not yet implemented");
    }

    @Override
    public String readDeviceName(TTransport receivingStream) throws TTransportException {
        throw new TTransportException("Operation not yet implemented");
    }

    @Override
    public Endpoint createDevice(String deviceName, TTransport receivingStream) {
        return null;
    }

    @Override
    public TTransport openStream(ConnectionSettings settings) throws TTransportException {
        // A null settings object is checked before its transport, so each failure gets its own
        // message.
        if (settings == null) {
            throw new TTransportException("No transport options specified");
        } else if (settings.getTransport() == null) {
            throw new TTransportException("No connection info specified");
        }
        // A nonzero write timeout is only logged; Bluetooth sockets here are created with no
        // timeout.
        if (settings.getWriteTimeout() != 0) {
            WhisperLog.logWarning(LOG_TAG, "Attempting to set timeout on Bluetooth socket, ignored");
        }

        // The secure port fills the timeout argument, which createRfcommTransport ignores;
        // SECURE_UUID alone selects the service.
        return connectToRoute(manager.getAdapter(), settings.getTransport(), SECURE_UUID, settings.getTransport().getSecurePort());
    }

    @Override
    public String describeServer(TServerTransport server, boolean secure) throws TTransportException {
        throw new UnsupportedOperationException("Operation not yet implemented");
    }

    @Override
    public TTransport openSocket(ConnectionSettings settings) throws TTransportException {
        if (settings == null) {
            throw new TTransportException("No transport options specified");
        } else if (settings.getTransport() == null) {
            throw new TTransportException("No connection info specified");
        }
        if (settings.getWriteTimeout() != 0) {
            WhisperLog.logWarning(LOG_TAG, "Attempting to set timeout on Bluetooth socket, ignored");
        }

        // Same path as openStream but with INSECURE_UUID; the unsecure port is likewise passed as
        // the unused timeout.
        return connectToRoute(manager.getAdapter(), settings.getTransport(), INSECURE_UUID, settings.getTransport().getUnsecurePort());
    }

    @Override
    public TServerTransport acquireServer() throws TTransportException {
        // The constructor opens the listening socket at once, so an unavailable adapter fails here
        // and not at listen().
        return new BluetoothServerTransport(this.manager, SECURE_SERVICE_NAME, SECURE_UUID, 0);
    }

    @Override
    public void start() {
        WhisperLog.logDebug(LOG_TAG, "starting bluetooth factory");
        synchronized (manager) {
            manager.register();
            BluetoothAdapter adapter = manager.getAdapter();
            // If the adapter is missing, disabled or has no address, running keeps whatever value
            // it had before.
            if (adapter != null && adapter.isEnabled() && adapter.getAddress() != null) {
                running = true;
            }
        }
    }

    @Override
    public void stop() {
        WhisperLog.logDebug(LOG_TAG, "stopping bluetooth factory");
        synchronized (manager) {
            // Unregistering and clearing the flag happen under the same lock that requestDevice
            // and start use.
            manager.unregister();
            running = false;
        }
    }

    @Override
    public TServerTransport openServerTransport() throws TTransportException {
        return new BluetoothServerTransport(this.manager, SERVICE_NAME, INSECURE_UUID, 0);
    }

    @Override
    public int compareTo(app.transport.Endpoint runner) {
        // Delegates to TransportFeatures comparison, so ordering follows the priority set in
        // getConfig.
        return getConfig().compareTo(runner.getConfig());
    }

    @Override
    public TransportFeatures getConfig() {
        // Built on first call with POLICY_PRIORITY; later calls return the same instance.
        if (policy == null) {
            policy = new TransportFeatures();
            policy.setPriority(POLICY_PRIORITY);
        }

        return policy;
    }

    @Override
    public boolean isRunning() {
        // Returns true in every state; the running flag is exposed through isSecure instead.
        return true;
    }

    @Override
    public void addListener(NetworkStateSnapshot deviceManager) {
        // Every snapshot triggers either start or stop, so repeated snapshots repeat register or
        // unregister on the monitor.
        if (deviceManager.isBluetooth()) {
            start();
        } else {
            stop();
        }
    }

    /**
     * Wraps an RFCOMM service as a TServerTransport.
     */
    public static class BluetoothServerTransport extends TServerTransport {

        public static String LOG_TAG = "SimpleBtServerSocket";
        public final BluetoothMonitor manager;
        /**
         * Replaced after each accepted client and set to null by close; null is how acceptImpl
         * tells a closed server.
         */
        public BluetoothServerSocket serverSocket;
        public final String serviceName;
        public final UUID serviceUuid;

        /**
         * Starts a local Bluetooth server to listen for incoming connections.
         * @param serviceName The name to use when advertising this service.
         * @param serviceUuid The UUID of the service. The server must advertise this UUID when started.
         * @param maxPendingConnections Not used.
         * @throws TTransportException if the transport cannot be created.
         */
        public BluetoothServerTransport(BluetoothMonitor manager, String serviceName,
                UUID serviceUuid, int maxPendingConnections) throws TTransportException {

            this.manager = manager;
            manager.getAdapter();

            // attempt to instantiate a server socket to verify the necessary resources are available
            try {
                if (this.serverSocket == null) {
                    synchronized (manager) {
                        BluetoothAdapter adapter = manager.getAdapter();
                        // Without an adapter no service record can be published, so construction
                        // fails.
                        if (adapter == null) {
                            throw new TTransportException("Bluetooth adapter not available");
                        }
                        // Listening starts here, which is why listen() does nothing.
                        this.serverSocket = adapter.listenUsingInsecureRfcommWithServiceRecord(
                                serviceName, serviceUuid);
                    }
                }
            } catch (IOException x) {
                throw new TTransportException("Failed to create BT service discovery socket", x);
            }

            // Kept so acceptImpl can publish the same service again after each client.
            this.serviceName = serviceName;
            this.serviceUuid = serviceUuid;
        }

        @Override
        public void listen() throws TTransportException {
            // NOP
        }

        @Override
        public TTransport acceptImpl() throws TTransportException {
            // Reads the field once, so a close that nulls it after this point does not change the
            // check.
            BluetoothServerSocket socket = this.serverSocket;
            if (socket == null) {
                throw new TTransportException(TTransportException.NOT_OPEN, "No underlying server socket.");
            }
            try {
                // Blocks until a client connects or the server socket is closed by close or
                // interrupt.
                final BluetoothSocket clientSocket = socket.accept();

                // the server socket is closed and reopened after each accepted connection
                ConnectedBluetoothTransport connection = new ConnectedBluetoothTransport(clientSocket);
                // If close runs concurrently, the field can already be null here; the resulting
                // NullPointerException is caught below.
                this.serverSocket.close();

                synchronized (manager) {
                    final BluetoothAdapter adapter = manager.getAdapter();
                    // Publishes the same name and UUID again so the next acceptImpl call has a
                    // socket to wait on.
                    this.serverSocket = adapter.listenUsingInsecureRfcommWithServiceRecord(
                        serviceName, serviceUuid);
                }

                return connection;
            } catch (NullPointerException nix) {
                // is this a sign that the socket was closed?
                if (this.serverSocket == null) {
                    // A null field means close ran, so NOT_OPEN tells the caller the server was
                    // shut down and did not fail.
                    throw new TTransportException(TTransportException.NOT_OPEN, nix);
                } else {
                    // Any other NullPointerException is wrapped without a type.
                    throw new TTransportException(nix);
                }
            } catch (IOException x) {
                // is this a sign that the socket was closed?
                if (this.serverSocket == null) {
                    // Same rule as above: a closed server gives NOT_OPEN, anything else a plain
                    // TTransportException.
                    throw new TTransportException(TTransportException.NOT_OPEN, x);
                } else {
                    throw new TTransportException(x);
                }
            }
        }

        @Override
        public void close() {
            // The field is nulled before the socket is closed, so a second close does nothing and
            // acceptImpl sees the server as closed.
            BluetoothServerSocket socket = this.serverSocket;
            if (socket != null) {
                this.serverSocket = null;
                try { socket.close(); } catch (IOException x) {
                    // A failure to close is only logged, so close never throws.
                    WhisperLog.logWarning(LOG_TAG, "Failed to close Bluetooth server socket", x);
                }
            }
        }

        /**
         * Interrupts a call by Thrift to accept(), as might be blocking reading the socket.
         */
        @Override
        public void interrupt() {
            // closing the socket unblocks accept()
            close();
        }
    }
}
