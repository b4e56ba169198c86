/*
 * Supplies the available Endpoint instances as an array.
 */
package app.transport;

public interface EndpointProvider {
  public Endpoint[] getEndpoints();
}
