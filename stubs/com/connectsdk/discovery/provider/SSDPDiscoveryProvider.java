// Stand-in for Connect SDK's com.connectsdk.discovery.provider.SSDPDiscoveryProvider (not served
// here): real SSDP discovery. For each registered service class with a FILTER (its search
// target) it sends an M-SEARCH to searchHost:searchPort (the SSDP multicast group by default),
// reads the answers' LOCATION, fetches the device description and reports the service to the
// DiscoveryManager.
package com.connectsdk.discovery.provider;

import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryProvider;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.config.ServiceDescription;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SSDPDiscoveryProvider implements DiscoveryProvider {
    /** Where M-SEARCH goes; a setting so runs can point it at a loopback responder. */
    public static String searchHost = "239.255.255.250";
    public static int searchPort = 1900;
    public static long rescanMs = 10_000L;

    private final Map<Class<? extends DeviceService>, String> filters = new ConcurrentHashMap<>();
    private final List<String> seen = new CopyOnWriteArrayList<>();
    private volatile Thread thread;

    @Override public void addServiceFilter(Class<? extends DeviceService> c) {
        try {
            filters.put(c, (String) c.getField("FILTER").get(null));
        } catch (Exception ignored) {
            // a service with no search target is not found over SSDP
        }
    }

    @Override public void removeServiceFilter(Class<? extends DeviceService> c) { filters.remove(c); }

    @Override public synchronized void start() {
        if (thread != null) return;
        seen.clear();
        Thread t = new Thread(this::run, "ssdp");
        t.setDaemon(true);
        thread = t;
        t.start();
    }

    @Override public synchronized void stop() {
        Thread t = thread;
        thread = null;
        if (t != null) t.interrupt();
    }

    private void run() {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(500);
            while (thread == Thread.currentThread()) {
                InetAddress target = InetAddress.getByName(searchHost);
                for (String st : filters.values()) {
                    String msg = "M-SEARCH * HTTP/1.1\r\nHOST: " + searchHost + ":" + searchPort
                            + "\r\nMAN: \"ssdp:discover\"\r\nMX: 1\r\nST: " + st + "\r\n\r\n";
                    byte[] b = msg.getBytes(StandardCharsets.US_ASCII);
                    socket.send(new DatagramPacket(b, b.length, target, searchPort));
                }
                long until = System.currentTimeMillis() + rescanMs;
                while (thread == Thread.currentThread() && System.currentTimeMillis() < until) {
                    byte[] buf = new byte[2048];
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    try {
                        socket.receive(p);
                    } catch (SocketTimeoutException e) {
                        continue;
                    }
                    handle(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8), p.getAddress());
                }
            }
        } catch (Exception ignored) {
            // no network: nothing is found
        }
    }

    static String header(String msg, String name) {
        for (String line : msg.split("\r\n")) {
            int c = line.indexOf(':');
            if (c > 0 && line.substring(0, c).trim().equalsIgnoreCase(name)) return line.substring(c + 1).trim();
        }
        return null;
    }

    static String tag(String xml, String tag) {
        int s = xml.indexOf("<" + tag + ">");
        if (s < 0) return null;
        s += tag.length() + 2;
        int e = xml.indexOf("</" + tag + ">", s);
        return e < 0 ? null : xml.substring(s, e).trim();
    }

    private void handle(String msg, InetAddress from) {
        String st = header(msg, "ST"), location = header(msg, "LOCATION");
        if (st == null || location == null || seen.contains(st + location)) return;
        for (Map.Entry<Class<? extends DeviceService>, String> f : filters.entrySet()) {
            if (!f.getValue().equals(st)) continue;
            try {
                URL url = new URL(location);
                String xml = fetch(url);
                ServiceDescription d = new ServiceDescription(st, tag(xml, "UDN"), url.getHost());
                d.setPort(url.getPort());
                d.setLocationUrl(location);
                d.setLocationXML(xml);
                d.setFriendlyName(tag(xml, "friendlyName"));
                d.setModelName(tag(xml, "modelName"));
                d.setManufacturer(tag(xml, "manufacturer"));
                d.setServiceId((String) f.getKey().getField("ID").get(null));
                seen.add(st + location);
                DiscoveryManager.getInstance().onServiceFound(f.getKey(), d);
            } catch (Exception ignored) {
                // an unreadable description is skipped
            }
        }
    }

    private static String fetch(URL url) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) url.openConnection();
        c.setConnectTimeout(3000);
        c.setReadTimeout(3000);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }
}
