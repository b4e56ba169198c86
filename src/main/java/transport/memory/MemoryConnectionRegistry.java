/*
 * Maps service IDs to in-process server transports that are listening, so a client transport can
 * hand its paired connection to the server registered under the same ID. Every method synchronizes
 * on this instance, which guards the map.
 */
package transport.memory;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.transport.TTransportException;

import threading.Concurrency;

@Concurrency.ThreadSafe
public class MemoryConnectionRegistry {
    @Concurrency.GuardedBy("this")
    public final Map<String, MemoryServerTransport> servers = new HashMap<>();

    public synchronized void unregisterServer(MemoryServerTransport memoryServerTransport) {
        if (!(memoryServerTransport == null || memoryServerTransport.getServiceId() == null)) {
            // The two-argument remove deletes the entry only while it still maps to this exact
            // server, so closing an old server never evicts a newer one registered under the same
            // ID.
            this.servers.remove(memoryServerTransport.getServiceId(), memoryServerTransport);
        }
    }

    public synchronized void registerServer(MemoryServerTransport memoryServerTransport) {
        if (!(memoryServerTransport == null || memoryServerTransport.getServiceId() == null)) {
            // Replaces any server already registered under the same ID.
            this.servers.put(memoryServerTransport.getServiceId(), memoryServerTransport);
        }
    }

    public synchronized void addIncomingConnection(String serviceId, MemoryTransport transport) throws TTransportException {
        if (serviceId == null || transport == null) {
            throw new TTransportException(0, "Invalid input when adding incoming connection");
        } else if (serviceId.equals(transport.getServiceId())) {
            if (this.servers.containsKey(serviceId)) {
                this.servers.get(serviceId).enqueue(transport);
            } else {
                throw new TTransportException(1, "Server socket is not running");
            }
        } else {
            throw new TTransportException(0, "Service ID's don't match when adding incoming connection");
        }
    }
}
