/*
 * Declares a platform feature that builds sessions over Thrift transports. It creates protocols,
 * handles and server transports for a Publisher, and opens CymeRenTransport sessions from many
 * identifying strings. It also converts option maps, ranks devices by priority, validates names
 * and authenticates peers into an AuthService.AuthResult.
 */
package app.transport;

import java.util.Map;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import app.export.Device;
import app.export.Publisher;
import org.apache.thrift.TException;
import app.whisper.PlatformFeature;

public interface SessionFactory extends PlatformFeature {
  /**
   * Returns a plain Object, so callers must cast it to the concrete protocol type they expect.
   */
  public Object createProtocol(Device device, Publisher publisher, TTransport t) throws TTransportException;
  
  public Object buildOptions(Map<String, String> options);
  public int getPriority(Device d);
  public String toDisplayString(Object name);
  /**
   * Reports an invalid name by throwing TTransportException rather than by returning a value.
   */
  public void validateName(String options) throws TTransportException;
  
  public Object openHandle( Publisher publisher) throws TTransportException;
  public CymeRenServerTransport createServer(
      TServerTransport serverTransport,
      ChannelSelector selector,
      String name,
      boolean flags,
      boolean bridge);
  public CymeRenTransport openSession( TTransport transport,
      String serverMode,
      Publisher publisher, 
      Device targetDevice,
      Device mapDevice,
      String userId,
      String sessionId,
      String serverName,
      int serverCode, 
      String nameA,
      String nameB,
      String nameC) throws TTransportException;
  
  /**
   * Authenticates the peer on this transport; encoding failures come back as TException.
   */
  public AuthService.AuthResult authenticate(
      TTransport transport,
      Object nameA,
      String nameB,
      Map<String, String> nameC) throws TException;
}
