/*
 * Server transport that wraps each accepted connection in a server-side BridgeTransport and opens
 * it at once, so every transport it returns has already read the client's device handshake.
 */
package app.transport;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class ServerBridgeTransport extends ServerTransportWrapper {
  public ServerBridgeTransport(TServerTransport inner) {
    super(inner);
  }
  
  @Override
  public TTransport acceptImpl() throws TTransportException {
    BridgeTransport transport = new BridgeTransport(inner.accept());
    transport.open();
    return transport;
  }
}
