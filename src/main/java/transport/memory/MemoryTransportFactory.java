/*
 * Creates in-memory client and server transports that all share one static registry, so any client
 * made here can reach a server listening under the same service ID in this process. The bridge and
 * direct variants behave identically, and a timeout of zero or less becomes DEFAULT_TIMEOUT_MS,
 * which is three hours. start and stop do nothing, and isRunning always reports true.
 */
package transport.memory;

import app.transport.Endpoint;
import app.transport.TransportFactory;
import app.transport.TransportFeatures;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;

public class MemoryTransportFactory implements TransportFactory {
    public static final int DEFAULT_TIMEOUT_MS = 10800000;
    public static final String PROTOCOL_NAME = "memory";
    public static final int PROTOCOL_ID = 1;
    /**
     * Static, so every factory instance and every transport it creates uses the same registry.
     */
    public static final MemoryConnectionRegistry REGISTRY = new MemoryConnectionRegistry();

    @Override
    public TTransport connectBridge(String serviceId, int msTimeout) {
        int validTimeout = msTimeout;
        if (validTimeout <= 0) {
            validTimeout = DEFAULT_TIMEOUT_MS;
        }
        // autoOpen is on, so opening this client registers its partner with the listening server.
        return new MemoryTransport(REGISTRY, serviceId, validTimeout, true);
    }

    @Override
    public String getName() {
        return PROTOCOL_NAME;
    }

    @Override
    public TTransport connectDirect(String serviceId, int msTimeout) {
        return connectBridge(serviceId, msTimeout);
    }

    @Override
    public TServerTransport listenBridge(String serviceId, int msTimeout) {
        int validTimeout = msTimeout;
        if (validTimeout <= 0) {
            validTimeout = DEFAULT_TIMEOUT_MS;
        }
        return new MemoryServerTransport(REGISTRY, serviceId, validTimeout);
    }

    @Override
    public TServerTransport listenDirect(String serviceId, int msTimeout) {
        return listenBridge(serviceId, msTimeout);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isRunning() {
        return true;
    }

    @Override
    public int compareTo(Endpoint o) {
        // Endpoints are ordered by their features; this factory builds a new object with priority
        // 1 on every call.
        return getConfig().compareTo(o.getConfig());
    }

    @Override
    public TransportFeatures getConfig() {
        TransportFeatures features = new TransportFeatures();
        features.setPriority(1);
        return features;
    }
}
