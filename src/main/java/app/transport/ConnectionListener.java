package app.transport;

import org.apache.thrift.transport.TTransport;

/**
 * Told when a CymeRen transport has finished its handshake and is open.
 */
public interface ConnectionListener {
    void onOpen(TTransport transport);
}
