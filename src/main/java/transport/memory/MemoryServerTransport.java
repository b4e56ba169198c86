/*
 * Server side of the in-memory Thrift transport. listen registers it in the shared registry, and
 * paired client transports then arrive in a bounded queue through enqueue. acceptImpl takes them
 * one at a time, applies the server timeout and opens them. close unregisters the server and
 * pushes a sentinel so that a thread blocked in acceptImpl wakes up and returns null.
 */
package transport.memory;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.connect.WhisperLog;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class MemoryServerTransport extends TServerTransport {
    public static final long OFFER_TIMEOUT_MS = 1000;
    public static final int QUEUE_CAPACITY = 200;
    public static final String TAG = "TWpMemoryServerTransport";
    /**
     * A sentinel recognized by reference identity in acceptImpl; it is never opened or returned.
     */
    public static final MemoryTransport POISON_PILL = new MemoryTransport(null, "poison", 0, false);
    /**
     * At most 200 connections can wait; once the queue is full, enqueue gives up after its wait.
     */
    public BlockingQueue<MemoryTransport> pendingConnections = new LinkedBlockingQueue<>(QUEUE_CAPACITY);
    public final MemoryConnectionRegistry registry;
    public final String serviceId;
    public int timeoutMillis;
    public volatile boolean listening = false;

    public MemoryServerTransport(MemoryConnectionRegistry memoryTunnelOriginRegistry, String serviceId, int timeoutMillis) {
        this.registry = memoryTunnelOriginRegistry;
        this.serviceId = serviceId;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void listen() {
        this.listening = true;
        this.registry.registerServer(this);
    }

    @Override
    public void close() {
        if (this.listening) {
            WhisperLog.logDebug(TAG, "Closing server transport " + this.serviceId);
            this.registry.unregisterServer(this);
            this.listening = false;
            // Non-blocking offer: if the queue is full the sentinel is dropped, but a full queue
            // means take would not block anyway.
            this.pendingConnections.offer(POISON_PILL);
        }
    }

    @Override
    public void interrupt() {
        close();
    }

    @Override
    public TTransport acceptImpl() throws TTransportException {
        if (!this.listening) {
            throw new TTransportException(6, "Can't accept while TWpMemoryServerTransport closed! ");
        }
        try {
            MemoryTransport transport = this.pendingConnections.take();
            // listening is checked again because close may have run while this thread waited. On
            // close or the sentinel, any connections still queued are discarded and null is
            // returned.
            if (this.listening && transport != POISON_PILL) {
                transport.setTimeout(this.timeoutMillis);
                transport.open();
                return transport;
            }
            this.pendingConnections.clear();
            return null;
        } catch (InterruptedException e) {
            WhisperLog.logInfo(TAG, "Server socket interrupted");
            return null;
        }
    }

    public String getServiceId() {
        return this.serviceId;
    }

    public void enqueue(MemoryTransport transport) throws TTransportException {
        if (!this.listening) {
            throw new TTransportException(1, "Server socket is not running");
        }
        try {
            // Waits up to one second, the same value as OFFER_TIMEOUT_MS, for room in the queue.
            if (!this.pendingConnections.offer(transport, 1000L, TimeUnit.MILLISECONDS)) {
                throw new TTransportException("Connection failed. Server transport is busy.");
            }
        } catch (InterruptedException e) {
            throw new TTransportException("Interrupted when making connection");
        } catch (NullPointerException e2) {
            throw new TTransportException("Transport is null");
        }
    }
}
