/*
 * Callback that handles one Thrift transport and may fail with TTransportException.
 */
package app.transport;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public interface TransportHandler {
  public void handle(TTransport transport) throws TTransportException;
}
