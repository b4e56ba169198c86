package discovery;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.export.Device;
import app.export.Endpoint;
import app.export.Publisher;
import java.lang.reflect.Proxy;
import org.junit.Test;

/** The registrar's store of found devices: the periodic purge drops the devices no explorer sees any more. */
public class DiscoveryStoreRulesTest {
  /** An explorer on the "inet" transport, as the registrar sees it: only its ids are read. */
  private static Explorer explorer(String id) {
    return (Explorer) Proxy.newProxyInstance(Explorer.class.getClassLoader(), new Class<?>[] {Explorer.class},
        (proxy, method, args) -> {
          switch (method.getName()) {
            case "getTransport": return "inet";
            case "getTransportId": return id;
            case "hashCode": return id.hashCode();
            case "equals": return proxy == args[0];
            default: return null;
          }
        });
  }

  private static Device tv(String uuid, int port) {
    Device tv = new Device("Fire TV", uuid, 1);
    Endpoint route = new Endpoint();
    route.address = "127.0.0.1";
    route.unsecurePort = port;
    tv.putToRoutes("inet", route);
    return tv;
  }

  @Test
  public void evictionOverCapacityDropsOnlyDevicesNoExplorerSees() {
    DiscoveryStore store = new DiscoveryStore(1, 10, 60_000);
    Explorer mdns = explorer("mdns");
    store.addDevice(mdns, tv("uuid-seen", 4000));
    store.addDevice(mdns, tv("uuid-gone", 4001));
    store.evict();
    assertNotNull("devices an explorer sees stay", store.getEntry("uuid-gone"));

    store.removeDevice(mdns, tv("uuid-gone", 4001));
    store.evict();
    assertNull(store.getEntry("uuid-gone"));
    assertNotNull(store.getEntry("uuid-seen"));
    store.cancelPurge();
  }
}
