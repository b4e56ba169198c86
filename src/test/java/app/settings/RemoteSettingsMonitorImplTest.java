package app.settings;

import static org.junit.Assert.assertEquals;

import app.whisper.ConnectionPolicy;
import org.junit.Test;

/** Listeners subscribe to and unsubscribe from remote settings. */
public class RemoteSettingsMonitorImplTest {
  private final RemoteSettingsMonitorImpl monitor = new RemoteSettingsMonitorImpl();
  private final ConnectionPolicy.PolicyListener listener = (scope, name, value) -> {};

  @Test
  public void registeringSubscribes() {
    monitor.registerListener(ConnectionPolicy.PolicyScope.AppLocal, "p", listener);
    assertEquals(1, monitor.subscriptions.size());
  }

  @Test
  public void unregisteringUnsubscribes() {
    monitor.registerListener(ConnectionPolicy.PolicyScope.AppLocal, "p", listener);
    monitor.unregisterListener(ConnectionPolicy.PolicyScope.AppLocal, "p", listener);
    assertEquals(0, monitor.subscriptions.size());
  }
}
