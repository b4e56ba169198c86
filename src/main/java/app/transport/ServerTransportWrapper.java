/*
 * Delegating Thrift server transport. Accept, listen, close and interrupt pass straight to the
 * wrapped inner server transport, and subclasses override acceptImpl to decorate the accepted
 * connections.
 */
package app.transport;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class ServerTransportWrapper extends TServerTransport {

  public TServerTransport inner;
  
  @Override
  public TTransport acceptImpl() throws TTransportException {
    return inner.accept();
  }

  @Override
  public void close() {
    inner.close();
  }

  @Override
  public void interrupt() {
    inner.interrupt();
  }

  @Override
  public void listen() throws TTransportException {
    inner.listen();
  }

  public ServerTransportWrapper(TServerTransport inner) {
    this.inner = inner;
  }
  
  public TServerTransport getInner() {
    return inner;
  }
}
