/*
 * Thrift TException subtype for bridge failures, built from a message or a cause.
 */
package app.transport;

import org.apache.thrift.TException;

public class BridgeException extends TException {
  public BridgeException(String message) {
    super(message);
  }
  
  public BridgeException(Throwable t) {
    super(t);
  }
}
