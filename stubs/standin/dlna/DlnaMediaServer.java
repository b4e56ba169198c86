// Stand-in for a DLNA/UPnP media server (a LAN host): listens on loopback only. It answers SSDP
// M-SEARCH on a UDP port of its own (point "cling.ssdp.address" at ssdpAddress()), serves its
// device description and a ContentDirectory whose Browse lists the folders and files of a local
// folder as DIDL-Lite, and serves the files themselves.
package standin.dlna;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DlnaMediaServer implements AutoCloseable {
    private final File root;
    private final String name;
    private final HttpServer http;
    private final DatagramSocket ssdp;
    private final Thread ssdpThread;

    public DlnaMediaServer(File root, String name) throws IOException {
        this.root = root;
        this.name = name;
        InetAddress lo = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(lo, 0), 0);
        http.createContext("/desc.xml", ex -> send(ex, 200, "text/xml", description().getBytes(StandardCharsets.UTF_8)));
        http.createContext("/cd/control", this::control);
        http.createContext("/media/", ex -> {
            File f = new File(root, URLDecoder.decode(ex.getRequestURI().getRawPath().substring(7), "UTF-8"));
            if (!f.isFile()) send(ex, 404, "text/plain", new byte[0]);
            else send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
        });
        http.start();
        ssdp = new DatagramSocket(new InetSocketAddress(lo, 0));
        ssdpThread = new Thread(this::answerSearches, "dlna-standin-ssdp");
        ssdpThread.setDaemon(true);
        ssdpThread.start();
    }

    public String ssdpAddress() { return "127.0.0.1:" + ssdp.getLocalPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    private void answerSearches() {
        byte[] buf = new byte[2048];
        while (!ssdp.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                ssdp.receive(p);
                if (!new String(p.getData(), 0, p.getLength(), StandardCharsets.US_ASCII).startsWith("M-SEARCH")) continue;
                byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nST: urn:schemas-upnp-org:device:MediaServer:1\r\n"
                        + "USN: uuid:standin-" + name + "::urn:schemas-upnp-org:device:MediaServer:1\r\nLOCATION: " + baseUrl()
                        + "/desc.xml\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
                ssdp.send(new DatagramPacket(answer, answer.length, p.getSocketAddress()));
            } catch (IOException e) {
                return;
            }
        }
    }

    private String description() {
        return "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><specVersion><major>1</major><minor>0</minor></specVersion>"
                + "<device><deviceType>urn:schemas-upnp-org:device:MediaServer:1</deviceType><friendlyName>" + esc(name)
                + "</friendlyName><manufacturer>Stand-in</manufacturer><modelName>Folder server</modelName><UDN>uuid:standin-" + esc(name)
                + "</UDN><serviceList><service><serviceType>urn:schemas-upnp-org:service:ContentDirectory:1</serviceType>"
                + "<serviceId>urn:upnp-org:serviceId:ContentDirectory</serviceId><SCPDURL>/cd/scpd.xml</SCPDURL>"
                + "<controlURL>/cd/control</controlURL><eventSubURL>/cd/event</eventSubURL></service></serviceList></device></root>";
    }

    private void control(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<ObjectID>(.*?)</ObjectID>", Pattern.DOTALL).matcher(body);
        String id = m.find() ? m.group(1) : "0";
        File dir = "0".equals(id) ? root : new File(root, id);
        StringBuilder didl = new StringBuilder("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" "
                + "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">");
        File[] files = dir.listFiles();
        int count = 0;
        if (files != null) {
            java.util.Arrays.sort(files);
            for (File f : files) {
                String rel = root.toPath().relativize(f.toPath()).toString();
                count++;
                if (f.isDirectory()) {
                    didl.append("<container id=\"").append(esc(rel)).append("\" parentID=\"").append(esc(id))
                            .append("\" restricted=\"1\"><dc:title>").append(esc(f.getName()))
                            .append("</dc:title><upnp:class>object.container.storageFolder</upnp:class></container>");
                } else {
                    String mime = mime(f.getName());
                    String cls = mime.startsWith("video") ? "object.item.videoItem" : mime.startsWith("audio") ? "object.item.audioItem"
                            : mime.startsWith("image") ? "object.item.imageItem" : "object.item";
                    didl.append("<item id=\"").append(esc(rel)).append("\" parentID=\"").append(esc(id))
                            .append("\" restricted=\"1\"><dc:title>").append(esc(f.getName())).append("</dc:title><upnp:class>")
                            .append(cls).append("</upnp:class><res protocolInfo=\"http-get:*:").append(mime).append(":*\" size=\"")
                            .append(f.length()).append("\">").append(esc(baseUrl() + "/media/" + URLEncoder.encode(rel, "UTF-8").replace("+", "%20").replace("%2F", "/")))
                            .append("</res></item>");
                }
            }
        }
        didl.append("</DIDL-Lite>");
        String soap = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                + "<u:BrowseResponse xmlns:u=\"urn:schemas-upnp-org:service:ContentDirectory:1\"><Result>" + esc(didl.toString())
                + "</Result><NumberReturned>" + count + "</NumberReturned><TotalMatches>" + count
                + "</TotalMatches><UpdateID>1</UpdateID></u:BrowseResponse></s:Body></s:Envelope>";
        send(ex, 200, "text/xml; charset=\"utf-8\"", soap.getBytes(StandardCharsets.UTF_8));
    }

    private static String mime(String n) {
        String l = n.toLowerCase();
        if (l.endsWith(".mp4") || l.endsWith(".mkv")) return "video/mp4";
        if (l.endsWith(".mp3")) return "audio/mpeg";
        if (l.endsWith(".wav")) return "audio/wav";
        if (l.endsWith(".jpg") || l.endsWith(".jpeg")) return "image/jpeg";
        if (l.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        ssdp.close();
        http.stop(0);
    }
}
