/*
 * Decorator base for Thrift transports. The overridden operations pass to the inner transport;
 * close, flush and isOpen tolerate a null inner, and read turns end-of-file into -1. The peer app
 * id lookup walks down through nested wrappers.
 */
package app.transport;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class TransportWrapper extends TTransport {

  public TTransport inner;
  
  @Override
  public void close() {
    // Close flushes first so buffered output is sent, and ignores any flush error so that
    // inner.close still runs; a null inner makes close a no-op.
    if(inner == null) {
      return;
    }
    
    try {
      inner.flush();
    }
    catch (Exception e) { }
    
    inner.close();
  }

  @Override
  public void consumeBuffer(int arg0) {
    inner.consumeBuffer(arg0);
  }

  @Override
  public void flush() throws TTransportException {
    if(inner == null) {
      return;
    }
    
    inner.flush();
  }

  @Override
  public byte[] getBuffer() {
    return inner.getBuffer();
  }

  @Override
  public int getBufferPosition() {
    return inner.getBufferPosition();
  }

  @Override
  public int getBytesRemainingInBuffer() {
    return inner.getBytesRemainingInBuffer();
  }

  @Override
  public boolean isOpen() {
    if(inner == null) {
      return false;
    }
    return inner.isOpen();
  }

  @Override
  public void open() throws TTransportException {
    inner.open();
  }

  @Override
  public boolean peek() {
    return inner.peek();
  }

  @Override
  public int read(byte[] buf, int off, int len) throws TTransportException {
    try {
      return inner.read(buf, off, len);
    }
    catch(TTransportException e) {
      // Only END_OF_FILE is absorbed and returned as -1, in the InputStream style; every other
      // transport error propagates.
      if(e.getType() != TTransportException.END_OF_FILE) {
        throw e;
      }
      
      return -1;
    }
  }

  @Override
  public int readAll(byte[] buf, int off, int len) throws TTransportException {
    // END_OF_FILE is thrown on, as the protocol ignores the count that readAll returns.
    return inner.readAll(buf, off, len);
  }

  @Override
  public void write(byte[] buf, int off, int len) throws TTransportException {
    inner.write(buf, off, len);
  }

  public TransportWrapper(TTransport inner) {
    this.inner = inner;
  }
  
  public TTransport getInner() {
    return inner;
  }

  /**
   * The app id of the other end of the connection, as far as the wrapped transport knows it;
   * null when no layer knows it.
   */
  public String getPeerAppId() {
    return peerAppIdOf(inner);
  }

  /**
   * Recurses through nested wrappers: each TransportWrapper defers to its own inner transport. The
   * first non-wrapper yields null unless a subclass overrides getPeerAppId, and a null transport
   * also gives null because instanceof is false.
   */
  public static String peerAppIdOf(TTransport transport) {
    return transport instanceof TransportWrapper ? ((TransportWrapper) transport).getPeerAppId() : null;
  }
}
