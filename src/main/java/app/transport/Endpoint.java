/*
 * A named service that can be started and stopped, exposes its TransportFeatures and is comparable
 * to other endpoints.
 */
package app.transport;

public interface Endpoint extends Comparable<Endpoint> {
  public String getName();
  public void start();
  public void stop();
  public boolean isRunning();
  public TransportFeatures getConfig();
}
