package app.cache;

import androidx.annotation.Nullable;
import app.connect.ClientConfig;
import app.connect.StringUtils;
import app.connection.ConnectionManager;
import app.export.Device;
import app.export.Publisher;
import org.apache.thrift.TException;
import app.service.ServiceDescriptor;
import java.util.List;
import java.util.Map;

/**
 * Connects to a discovered endpoint through a {@link app.connection.ConnectionManager},
 * applying the client connection options given as a string map.
 */
public class EndpointConnector<T> {
    public static final String LOG_TAG = "EndpointConnection";
    /* times and intervals for socket connection lifetime handling in ms */
    public static final int DEFAULT_CONNECT_TIMEOUT = 0;
    public static final int DEFAULT_IDLE_TIMEOUT = 60 * 1000;    // 60 seconds
    public static final int DEFAULT_READ_TIMEOUT = 15 * 1000;     // 15 seconds
    public ConnectionManager<T> connection;

    /**
     * Creates the connection for the given endpoint.
     *
     * @param endpoint  endpoint details
     * @param clientType  type of the connected client
     */
    public EndpointConnector(ServiceDescriptor endpoint, Class<T> clientType) {
        // Only ServiceEndpoint exposes the UUID, service fields and extended info used below, so any
        // other descriptor is rejected before a connection is built.
        if (!(endpoint instanceof ServiceEndpoint)) {
            throw new IllegalArgumentException("Invalid endpoint object");
        }
        ServiceEndpoint dev = (ServiceEndpoint) endpoint;
        this.connection =
            new ConnectionManager<>(createEndpoint(dev),
                                    createConfig(dev),
                                    clientType, getDiscoveredChannelIds(dev),
                                    new ServiceEndpointSerializer() );
    }

    /**
     * The device carries only the target UUID; the null and 0 arguments are passed as they stand.
     */
    public static Device createEndpoint(ServiceEndpoint target) {
        return new Device(null, target.getUuid(), 0);
    }

    public static Publisher createConfig(ServiceEndpoint target) {
        return new Publisher(target.getServiceId(), target.getServiceName(),
                                 target.getAccessLevel(), target.getSecurity(), target.getFlags(), target.getVersion());
    }

    /**
     * Parses connection options and creates connection properties accordingly.
     * @param connectionOptions connection options
     * @return parsed connection options as ClientConfig object
     * @throws IllegalArgumentException if an option value is invalid
     */
    public static ClientConfig parseOptions(final @Nullable Map<String,String> connectionOptions) {
        // Every option starts as null so that a null or empty map leads to the same defaults as a
        // map without the keys.
        String fastUnreliable = null;
        String highBandwidth = null;
        String channels = null;
        String readTimeout = null;
        String connectTimeout = null;
        String idleTimeout = null;
        String serverTimeout = null;

        if (connectionOptions != null && !connectionOptions.isEmpty()) {
            fastUnreliable  = connectionOptions.get("FAST_UNRELIABLE");
            highBandwidth   = connectionOptions.get("HIGH_BANDWIDTH");
            channels        = connectionOptions.get("COMMUNICATION_CHANNELS");
            readTimeout      = connectionOptions.get("READ_TIMEOUT");
            connectTimeout  = connectionOptions.get("CONNECT_TIMEOUT");
            idleTimeout     = connectionOptions.get("IDLE_TIMEOUT");
            serverTimeout   = connectionOptions.get("SERVER_READ_TIMEOUT");
        }

        ClientConfig.ClientConfigBuilder config = new ClientConfig.ClientConfigBuilder();

        /* parse channel settings */
        if (!StringUtils.isEmpty(fastUnreliable) && Boolean.valueOf(fastUnreliable)) {
            config.setTls(true);
            config.setCompression(false);
        }
        if (!StringUtils.isEmpty(highBandwidth) && Boolean.valueOf(highBandwidth)) {
            config.setKeepAlive(true);
        }


        // A missing or empty COMMUNICATION_CHANNELS falls back to FILTERED_CHANNELS; any value
        // outside the four listed names is rejected, and the match is case-sensitive.
        final String channel;
        if (StringUtils.isEmpty(channels)) {
            channel = "FILTERED_CHANNELS";
        } else {
            channel = channels;
        }

        if ("ANY_CHANNEL".equals(channel) || "FILTERED_CHANNELS".equals(channel)
            || "LOCAL_NETWORK".equals(channel) || "cloud".equals(channel)) {
            config.setName(channel);
        } else {
            throw new IllegalArgumentException("Invalid communication channels: " + channel);
        }

        /* Parse timeouts
         * negative or unparsable values -> IllegalArgumentException
         */
        try {
            // The READ_TIMEOUT value is passed to setConnectTimeout, and CONNECT_TIMEOUT to
            // setReadTimeout below; the defaults follow the same crossing, so a read default of
            // 15000 ms ends up as the connect timeout.
            if (!StringUtils.isEmpty(readTimeout)) {
                // The IllegalArgumentException thrown for a negative value is not a
                // NumberFormatException, so it passes through the catch with its own message.
                int time = Integer.parseInt(readTimeout);
                if (time < 0) {
                    throw new IllegalArgumentException("Read timeout cannot be negative: " + readTimeout);
                }
                config.setConnectTimeout(time);
            } else {
                /* set default */
                config.setConnectTimeout(DEFAULT_READ_TIMEOUT);
            }
        }
        catch (NumberFormatException nfe) {
            throw new IllegalArgumentException("Invalid read timeout: " + readTimeout);
        }

        // Default here is 0, the same value connect() reads as "no timeout".
        try {
            if (!StringUtils.isEmpty(connectTimeout)) {
                int time = Integer.parseInt(connectTimeout);
                if (time < 0) {
                    throw new IllegalArgumentException("Connect timeout cannot be negative: " + connectTimeout);
                }
                config.setReadTimeout(time);
            } else {
                /* set default */
                config.setReadTimeout(DEFAULT_CONNECT_TIMEOUT);
            }
        }
        catch (NumberFormatException nfe) {
            throw new IllegalArgumentException("Invalid connect timeout: " + connectTimeout);
        }

        try {
            if (!StringUtils.isEmpty(idleTimeout)) {
                int time = Integer.parseInt(idleTimeout);
                /* -1 is the only accepted negative value */
                if (time < 0 && time != Integer.parseInt("-1")) {
                    throw new IllegalArgumentException("Invalid idle timeout: " + idleTimeout);
                } else {
                    config.setIdleTimeout(time);
                }
            } else {
                /* set default */
                config.setIdleTimeout(DEFAULT_IDLE_TIMEOUT);
            }
        }
        catch (NumberFormatException nfe) {
            throw new IllegalArgumentException("Invalid idle timeout: " + idleTimeout);
        }

        /* no server timeout given -> nothing is set */
        try {
            // SERVER_READ_TIMEOUT feeds setMaxRetries; with no value the builder keeps whatever it
            // starts with.
            if (!StringUtils.isEmpty(serverTimeout)) {
                int time = Integer.parseInt(serverTimeout);
                if (time >= 0) {
                    config.setMaxRetries(time);
                } else {
                    throw new IllegalArgumentException("Server read timeout cannot be negative:" + time);
                }
            }
        }
        catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid server read timeout: " + serverTimeout);
        }
        return config.build();
    }

    /**
     * The extended info entry is split into a list by ServiceEndpoint.splitList.
     */
    public static List<String> getDiscoveredChannelIds(ServiceEndpoint dev) {
        return ServiceEndpoint.splitList( dev.getExtendedValues().getValue(
            "DISCOVERED_CHANNEL_IDS" ));
    }

    /**
     * Applies the client connection options specified.
     *
     * @param connectionOptions connection options
     */
    public void applyOptions(final Map<String,String> connectionOptions) {
        // Invalid options throw IllegalArgumentException before the connection is told about
        // anything.
        ClientConfig props = parseOptions(connectionOptions);
        connection.notifyChannel(props);
    }

    /**
     * Connects to the endpoint.
     *
     * @param connectionOptions connection options
     * @return  connected client
     * @throws TException when connecting fails
     */
    public synchronized T connect(final Map<String,String> connectionOptions) throws TException {
        /* A CONNECT_TIMEOUT option above zero connects with that timeout,
         * otherwise the connection is made without one.
         */
        final int ct;
        // The connect timeout is validated here as well as in parseOptions; it chooses which
        // connect call is made. For example, "0" or a missing value uses connectWithOptions, and
        // "5000" uses connectForOptions with 5000.
        final String connectTimeout = (connectionOptions == null) ? null : connectionOptions.get("CONNECT_TIMEOUT");
        if (!StringUtils.isEmpty(connectTimeout)) {
            // connect timeout given -> validate it
            int timeout;
            try {
                timeout = Integer.valueOf(connectTimeout);
                if (timeout < 0) {
                    throw new IllegalArgumentException(String.format("Invalid connect timeout value: %s", connectTimeout));
                }
            }
            catch (NumberFormatException nfe) {
                throw new IllegalArgumentException(String.format("Invalid connect timeout value: %s", connectTimeout));
            }
            ct = timeout;
        } else {
            // Timeout not found -> set to default value (= timeout not used)
            ct = DEFAULT_CONNECT_TIMEOUT;
        }

        /* first at all parse connection options and set connection properties */
        ClientConfig props = parseOptions(connectionOptions);

        final T stub;
        if (ct == DEFAULT_CONNECT_TIMEOUT) {
            stub = connection.connectWithOptions(props);
        }
        else {
            stub = connection.connectForOptions(props, ct);
        }

        /* with TLS the connected client is taken from the connection */
        final T result;
        // With TLS set, which FAST_UNRELIABLE=true turns on, the stub from the connect call is
        // replaced by the connection's connected client.
        if (props != null && props.isTls()) {
            result = this.connection.getConnectedClient();
        } else {
            result = stub;
        }

        // Holder results get a back-reference to this connection before they are returned.
        if (result instanceof app.connection.ClientFactory.ConnectionHolder) {
            ((app.connection.ClientFactory.ConnectionHolder)result).setConnection(this.connection);
        }
        return result;
    }

    /**
     * Disconnects the underlying connection.
     */
    public synchronized void close() {
        // Synchronized with connect so a disconnect never interleaves with a connection attempt on
        // this instance.
        connection.disconnect();
    }
}
