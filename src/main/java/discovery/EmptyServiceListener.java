/*
 * Gives every Explorer method an inert default: lifecycle, search, endpoint, cache and event calls
 * do nothing, and both status checks answer false, so a subclass need override only what it uses.
 */
package discovery;

import app.connect.NetworkStateSnapshot;
import app.export.Publisher;

public abstract class EmptyServiceListener
    implements Explorer {

  @Override
  public void stopDiscoverable() {}

  @Override
  public void startDiscoverable() {}

  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public void stopSearch() {}

  @Override
  public void search(boolean enter) {}

  @Override
  public void removeEndpoint(Publisher endpoint) {}

  @Override
  public void clearDiscoveredCache() {}

  @Override
  public void clearCache() {}

  @Override
  public void reAnnounce(ChangeSet changes, boolean flushed) {
  }

  @Override
  public void onSearch(ChangeSet changes) {}

  /**
   * Reports false unless a subclass overrides it, matching the default of isEnabled above.
   */
  @Override
  public boolean isReady() {
    return false;
  }

  @Override
  public void addEndpoint(Publisher endpoint) {}

  @Override
  public void restart(String namespaceId) {}

  @Override
  public void onEvent(NetworkStateSnapshot state) {}
}
