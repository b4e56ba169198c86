package app.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.export.Device;
import app.export.Publisher;
import app.whisper.PlatformManager;
import app.whisper.SessionHandle;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;
import net.renvanix.ServiceConnectionException;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The SDK's connection handshake (HTTP-style request headers, then a status line) between a
 * client CymeRenTransport and the server transport's accepted side, over loopback TCP.
 */
public class CymeRenTransportLoopbackTest {
  @Before
  public void platform() {
    // The manager only has to name the app; it offers no features (no authentication).
    PlatformManager manager = new PlatformManager();
    manager.platform = (SessionHandle<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {SessionHandle.class},
        (proxy, method, args) -> method.getName().equals("getToken") ? "loopback.client"
            : method.getReturnType() == boolean.class ? false : null);
    PlatformManager.instance = manager;
  }

  @After
  public void clear() {
    PlatformManager.instance = null;
  }

  @Test
  public void aRequestTheServerRefusesReachesItAndComesBackAsBadRequest() throws Exception {
    AtomicReference<String[]> asked = new AtomicReference<>();
    ChannelSelector refuseAll = (serviceId, deviceUuid, deviceName, deviceType) -> {
      asked.set(new String[] {serviceId, deviceUuid, deviceName, deviceType});
      return CymeRenTransport.STATUS_NOT_FOUND;
    };
    TServerSocket socket = new TServerSocket(new InetSocketAddress("127.0.0.1", 0));
    CymeRenServerTransport server = new CymeRenServerTransport(socket, refuseAll, "inet", false);
    server.listen();
    Thread accepting = new Thread(() -> {
      try {
        server.accept();
      } catch (Exception expected) {
        // the refused connection is closed on the server side
      }
    });
    accepting.start();

    Device local = new Device("Phone", "uuid-phone", 1);
    CymeRenTransport client = new CymeRenTransport(
        new TSocket("127.0.0.1", socket.getServerSocket().getLocalPort(), 5000),
        new Publisher("amzn.test.player"), local, true, null, null, "inet", null, false);
    try {
      client.open();
      fail("the server refused the service");
    } catch (ServiceConnectionException e) {
      assertEquals(650, e.getType());
    } finally {
      client.close();
      accepting.join(5000);
      server.close();
    }
    assertArrayEquals(new String[] {"amzn.test.player", "uuid-phone", "Phone", "1"}, asked.get());
  }
}
