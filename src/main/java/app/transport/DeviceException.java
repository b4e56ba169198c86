/*
 * Thrift TException subtype for device failures, built from a message or a cause.
 */
package app.transport;

import org.apache.thrift.TException;

public class DeviceException extends TException {
  public DeviceException(String message) {
    super(message);
  }
  
  public DeviceException(Throwable t) {
    super(t);
  }


}
