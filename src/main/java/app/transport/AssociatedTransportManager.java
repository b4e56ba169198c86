package app.transport;

import org.apache.thrift.transport.TTransport;

/**
 * Second connections that a CymeRenTransport opens beside itself on another channel, named by
 * that channel's id (a secure channel asked for by a TLS client config). No channel of this build
 * offers associated connections, so the server side answers with no transport and no port (no
 * port header is sent) and the client side opens nothing.
 */
public class AssociatedTransportManager {
    public static final AssociatedTransportManager INSTANCE = new AssociatedTransportManager();

    public static class AssociatedTransportInfo {
        public final TTransport transport;
        public final String port;

        public AssociatedTransportInfo(TTransport transport, String port) {
            this.transport = transport;
            this.port = port;
        }
    }

    public static AssociatedTransportManager getInstance() {
        return INSTANCE;
    }

    /** Server side: the transport waiting for the client's associated connection, and its port. */
    public AssociatedTransportInfo getInfo(String channelId) {
        return new AssociatedTransportInfo(null, null);
    }

    /** Client side: connects to the server's associated port on the channel. */
    public TTransport openAssociated(String channelId, String port) {
        return null;
    }
}
