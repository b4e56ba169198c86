/*
 * Declares the callbacks through which an explorer reports devices and services being found or
 * lost, alongside controls for starting, stopping and removing explorers. It also declares device
 * lookup, network-event delivery and accessors for the shared discovery state, store and change
 * buffer.
 */
package discovery;

import org.apache.thrift.TException;

import app.connect.NetworkStateSnapshot;
import app.export.Device;
import app.export.Publisher;

public interface DeviceManagerApi {

  /**
   * The boolean result is returned to the reporting explorer.
   */
  public boolean deviceFound(Explorer explorer, Device deviceToUpdate);

  void deviceLost(Explorer explorer, Device deviceToUpdate);

  void serviceFound(Explorer explorer, Publisher service, Device forDevice);

  void serviceLost(Explorer explorer, Publisher service, Device forDevice);

  void startExplorer(Explorer explorer);

  void stopExplorer(Explorer explorer);

  void removeExplorer(String transportId);

  Device getDevice(String deviceUid) throws TException;

  DiscoveryManager getState();

  DiscoveryStore getListener();

  void onNetworkEvent(NetworkStateSnapshot snapshot);

  ServiceChangeBuffer getSource();

}
