/*
 * Gives Explorer a do-nothing base: every lifecycle, endpoint, search and event method is empty,
 * and both status queries return false, so subclasses override only the calls they need.
 */
package discovery;

import app.connect.NetworkStateSnapshot;
import app.export.Publisher;

public abstract class EmptyServiceListener
    implements Explorer {

  @Override
  public void start() {}

  @Override
  public void stop() {}

  /**
   * Together with isReady, reports the listener as neither enabled nor ready.
   */
  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public void pause() {}

  @Override
  public void setPassive(boolean enter) {}

  @Override
  public void removeEndpoint(Publisher endpoint) {}

  @Override
  public void resume() {}

  @Override
  public void restart() {}

  @Override
  public void search(ChangeSet changes, boolean flushed) {
  }

  @Override
  public void onSearch(ChangeSet changes) {}

  @Override
  public boolean isReady() {
    return false;
  }

  @Override
  public void addEndpoint(Publisher endpoint) {}

  @Override
  public void setTransportId(String namespaceId) {}

  @Override
  public void onEvent(NetworkStateSnapshot state) {}
}
