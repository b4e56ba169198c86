/*
 * Declares an Endpoint that manages devices and their connections. It resolves, requests or
 * creates app.export.Endpoint routes, opens client streams and sockets from ConnectionSettings,
 * and acquires or opens server transports. It also attaches a wrapper transport to settings, reads
 * a device name from a transport, and reports whether it is enabled and secure.
 */
package app.transport;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import app.connect.NetworkStateSnapshot;

public interface DeviceManager extends Endpoint {
  public static final int DEFAULT_CODE = 0;
  
  public void addListener(NetworkStateSnapshot listener);
  
  public boolean isEnabled();
  /**
   * Uses the fully qualified app.export.Endpoint, which is a different type from the Endpoint
   * interface in this package that DeviceManager extends.
   */
  public String describe(app.export.Endpoint route);
  public app.export.Endpoint findDevice(String suggestedNodeName) throws TTransportException;
  public app.export.Endpoint requestDevice() throws TTransportException;
  public app.export.Endpoint createDevice(String uri, TTransport session);
  public String describeServer(TServerTransport transport, boolean bridge) throws TTransportException;
  public TTransport openStream(ConnectionSettings settings) throws TTransportException;
  public TServerTransport acquireServer() throws TTransportException;
  public TServerTransport openServerTransport() throws TTransportException;
  public void attach(TTransport wrapper, ConnectionSettings settings);
  public TTransport openSocket(ConnectionSettings settings) throws TTransportException;
  public String readDeviceName(TTransport transport) throws TTransportException;
  public boolean isSecure();
}
