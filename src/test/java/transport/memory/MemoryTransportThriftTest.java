package transport.memory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.export.Device;
import app.export.DeviceServices;
import app.export.Endpoint;
import app.export.Publisher;
import java.util.ArrayList;
import java.util.List;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;
import org.junit.Test;

/** WhisperLink records sent through the SDK's in-memory Thrift transport, as its services exchange them. */
public class MemoryTransportThriftTest {
  @Test
  public void deviceServicesCrossTheMemoryTransportIntact() throws Exception {
    MemoryTransportFactory factory = new MemoryTransportFactory();
    MemoryServerTransport server = (MemoryServerTransport) factory.listenDirect("test.roundtrip", 5000);
    server.listen();
    TTransport client = factory.connectDirect("test.roundtrip", 5000);
    try {
      client.open();
      TTransport peer = server.accept();

      Device device = new Device("Living room", "uuid-1", 1);
      Endpoint route = new Endpoint();
      route.setIpv4("127.0.0.1");
      route.setUnsecurePort(4070);
      device.putRoute("inet", route);
      List<Publisher> services = new ArrayList<>();
      Publisher player = new Publisher("amzn.player");
      player.setVersion((short) 2);
      services.add(player);
      DeviceServices sent = new DeviceServices(device, services);

      sent.write(new TBinaryProtocol(client));
      client.flush();
      DeviceServices received = new DeviceServices();
      received.read(new TBinaryProtocol(peer));

      assertEquals(sent, received);
      assertEquals(4070, received.getDevice().getEndpoints().get("inet").getUnsecurePort());
      assertTrue(received.getPublishers().get(0).isSetVersion());
      assertTrue(!received.getPublishers().get(0).isSetAccessLevel());

      // a read that times out on an empty pipe takes nothing of what the client sends afterwards
      ((MemoryTransport) peer).setTimeout(200);
      try {
        peer.read(new byte[4], 0, 4);
        fail("nothing was sent yet");
      } catch (TTransportException expected) {
        assertEquals(TTransportException.TIMED_OUT, expected.getType());
      }
      client.write(new byte[] {1, 2, 3, 4}, 0, 4);
      client.flush();
      byte[] next = new byte[4];
      peer.readAll(next, 0, 4);
      assertArrayEquals(new byte[] {1, 2, 3, 4}, next);

      // a server listening again under the id keeps it when the earlier server closes
      TServerTransport again = factory.listenDirect("test.roundtrip", 5000);
      again.listen();
      server.close();
      TTransport later = factory.connectDirect("test.roundtrip", 5000);
      later.open();
      later.close();
      again.close();
    } finally {
      client.close();
      server.close();
    }
  }

  @Test
  public void connectingToAServiceNobodyListensOnFails() {
    TTransport client = new MemoryTransportFactory().connectDirect("test.nobody", 1000);
    try {
      client.open();
      fail("open should fail without a listening server");
    } catch (TTransportException expected) {
      assertEquals(TTransportException.NOT_OPEN, expected.getType());
    } finally {
      client.close();
    }
  }
}
