/*
 * Declares an Endpoint that opens client transports and listening server transports for an address
 * and a timeout, in bridged and direct variants. Each method signals failure with
 * TTransportException.
 */
package app.transport;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public interface TransportFactory extends Endpoint {
  public static final int DEFAULT_FLAGS = 0;
  
  public TServerTransport listenBridge(String address, int timeout) throws TTransportException;
  public TTransport connectBridge(String address, int timeout) throws TTransportException;
  public TServerTransport listenDirect(String address, int timeout) throws TTransportException;
  public TTransport connectDirect(String address, int timeout) throws TTransportException;
}
