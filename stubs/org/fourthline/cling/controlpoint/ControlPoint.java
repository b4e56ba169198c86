// Stand-in for Cling (org.fourthline.cling, not served): only the members the app calls.
// search() sends an SSDP M-SEARCH (to the multicast group, or to the "cling.ssdp.address"
// host:port system property when set), reads each answer's LOCATION description and registers
// the device; execute() runs a SOAP action on a background thread.
package org.fourthline.cling.controlpoint;

import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import javax.xml.parsers.DocumentBuilderFactory;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.registry.Registry;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ControlPoint {
    private final Registry registry;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public ControlPoint(Registry registry) { this.registry = registry; }

    public Registry getRegistry() { return registry; }

    public void search() { search(3); }

    public void search(final int mxSeconds) {
        executor.execute(() -> {
            try (DatagramSocket socket = new DatagramSocket()) {
                String target = System.getProperty("cling.ssdp.address", "239.255.255.250:1900");
                int colon = target.lastIndexOf(':');
                InetSocketAddress to = new InetSocketAddress(target.substring(0, colon), Integer.parseInt(target.substring(colon + 1)));
                byte[] msg = ("M-SEARCH * HTTP/1.1\r\nHOST: 239.255.255.250:1900\r\nMAN: \"ssdp:discover\"\r\nMX: " + mxSeconds
                        + "\r\nST: ssdp:all\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
                socket.send(new DatagramPacket(msg, msg.length, to));
                socket.setSoTimeout(500);
                long end = System.currentTimeMillis() + mxSeconds * 1000L + 500;
                Set<String> seen = new HashSet<>();
                byte[] buf = new byte[4096];
                while (System.currentTimeMillis() < end) {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    try {
                        socket.receive(p);
                    } catch (SocketTimeoutException e) {
                        continue;
                    }
                    String location = header(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8), "location");
                    if (location != null && seen.add(location)) {
                        try {
                            registry.addDevice(describe(new URL(location)));
                        } catch (Exception ignored) {
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        });
    }

    public Future<?> execute(final ActionCallback callback) {
        return executor.submit(callback);
    }

    static String header(String message, String name) {
        for (String line : message.split("\r\n")) {
            int i = line.indexOf(':');
            if (i > 0 && line.substring(0, i).trim().toLowerCase(Locale.ROOT).equals(name)) return line.substring(i + 1).trim();
        }
        return null;
    }

    static RemoteDevice describe(URL location) throws Exception {
        Document doc;
        try (InputStream in = location.openStream()) {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            doc = f.newDocumentBuilder().parse(in);
        }
        Element device = (Element) doc.getElementsByTagNameNS("*", "device").item(0);
        List<RemoteService> services = new ArrayList<>();
        NodeList list = device.getElementsByTagNameNS("*", "service");
        for (int i = 0; i < list.getLength(); i++) {
            Element s = (Element) list.item(i);
            services.add(new RemoteService(text(s, "serviceType"), new URL(location, text(s, "controlURL"))));
        }
        return new RemoteDevice(text(device, "UDN"), new DeviceType(text(device, "deviceType")),
                new DeviceDetails(text(device, "friendlyName"), text(device, "manufacturer"), text(device, "modelName")), services);
    }

    static String text(Element parent, String name) {
        NodeList l = parent.getElementsByTagNameNS("*", name);
        return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
    }
}
