/*
 * Wraps a Thrift transport with a one-time handshake that carries an optional Device. The client
 * side writes a boolean saying whether a device follows, then the device itself; the server side
 * reads the same pair back and stores the device. open() picks the direction from the server flag,
 * and the readHandshake and wroteHandshake flags make repeat calls no-ops. Encoding and decoding
 * failures are logged and rethrown as TTransportException.
 */
package app.transport;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import app.connect.WhisperLog;
import app.export.Device;

public class BridgeTransport extends TransportWrapper {

  public static final String TAG = "TBridgeTransport";

  public boolean server = false;
  
  public Device device;
  
  public Device getDevice() {
    return device;
  }

  /**
   * The one-argument constructor builds a server-side transport with no device, which is how
   * ServerBridgeTransport wraps accepted connections.
   */
  public BridgeTransport(TTransport inner) {
    this(inner, null, true);
  }
  
  public BridgeTransport(TTransport inner, Device device) {
    this(inner, device, false);
  }
  
  public BridgeTransport(TTransport inner, Device device, boolean server) {
    super(inner);
    this.device = device;
    this.server = server;
  }
  
  @Override
  public void open() throws TTransportException {
    // Only the client side opens the inner transport, and only when it is not yet open; on the
    // server side the inner transport is never opened here.
    if (!inner.isOpen() && !server) {
      inner.open();
    }
    if (server) {
      readHandshake();
    }
    else {
      writeHandshake();
    }
  }
  
  public boolean readHandshake = false;
  public final void readHandshake() throws TTransportException {
    if(readHandshake) {
      return;
    }
    
    try {
      TProtocol protocol = new TBinaryProtocol(inner);
      // If the peer sent false, device keeps its constructor value, which is null for the
      // one-argument constructor.
      if(protocol.readBool()) {
        device = new Device();
        device.read(protocol);  
      }
      
      readHandshake = true;
    }
    catch(TException e) {
      WhisperLog.logError(TAG, "Open Server Error:", e);
      throw new TTransportException("Bad read of Device", e);
    }
  }
  
  public boolean wroteHandshake = false;
  public final void writeHandshake() throws TTransportException {
    if(wroteHandshake) {
      return;
    }
    
    try {
      TProtocol protocol = new TBinaryProtocol(inner);
      protocol.writeBool(null != device);
      if(null != device) {
        device.write(protocol);
      }
      
      wroteHandshake = true;
    }
    catch(TException e) {
      WhisperLog.logError(TAG, "Open Client Error:",  e);
      throw new TTransportException("Bad write of Device", e);
    }
  }
}
