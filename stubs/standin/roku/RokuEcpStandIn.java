// Stand-in for a Roku device's External Control Protocol server (HTTP, port 8060), on loopback
// only. It answers /query/media-player with the player state it is given, /query/device-info,
// /query/icon/<app> (404 for apps not installed), and accepts /launch, /install, /input and
// /keypress posts; every request line is recorded. "/" answers the device description, and an
// SSDP responder on a loopback UDP port (ssdpPort(), ephemeral) answers M-SEARCH for roku:ecp.
// Like the app's TV channel, the play/pause/seek/stop inputs change the player state, which is then
// posted as JSON to <cbk>/status, the phone's callback the play command named (when on loopback).
package standin.roku;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class RokuEcpStandIn implements AutoCloseable {
    public static final int PORT = 8060;
    private final HttpServer server;
    private final DatagramSocket ssdp;
    /** "METHOD path?query" of each request received. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final Set<String> installedApps = new CopyOnWriteArraySet<>();
    /** The <player> element /query/media-player answers with. */
    public volatile String player = "<player error=\"false\" state=\"close\"></player>";
    public volatile boolean tv = true;
    /** The channel's playback: the callback and media of the last play command, position and duration in ms. */
    public volatile String callback, mediaUrl = "";
    public volatile long position, duration = 120_000;

    public RokuEcpStandIn() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", this::handle);
        server.start();
        ssdp = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        Thread t = new Thread(this::answerSearches, "roku-ssdp");
        t.setDaemon(true);
        t.start();
    }

    public int ssdpPort() { return ssdp.getLocalPort(); }

    private void answerSearches() {
        byte[] buf = new byte[2048];
        while (!ssdp.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                ssdp.receive(p);
                String msg = new String(p.getData(), 0, p.getLength(), StandardCharsets.US_ASCII);
                if (!msg.startsWith("M-SEARCH") || !msg.contains("ST: roku:ecp")) continue;
                byte[] r = ("HTTP/1.1 200 OK\r\nCache-Control: max-age=3600\r\nST: roku:ecp\r\n"
                        + "USN: uuid:roku:ecp:STANDIN1\r\nLOCATION: http://" + host() + ":" + PORT + "/\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII);
                ssdp.send(new DatagramPacket(r, r.length, p.getSocketAddress()));
            } catch (Exception ignored) {
            }
        }
    }

    public String host() { return server.getAddress().getAddress().getHostAddress(); }

    @Override public void close() { server.stop(0); ssdp.close(); }

    private void input(String query) throws Exception {
        Map<String, String> q = new HashMap<>();
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        String cmd = String.valueOf(q.get("cmd"));
        String state;
        if (cmd.equals("play")) {
            callback = q.get("cbk");
            mediaUrl = String.valueOf(q.get("url"));
            position = Long.parseLong(q.getOrDefault("pos", "0")) * 1000;
            state = "play";
        } else if (cmd.equals("pause") || cmd.equals("stop")) {
            state = cmd;
        } else if (cmd.equals("seek")) {
            position = Long.parseLong(q.get("sec")) * 1000;
            state = player.contains("state=\"pause\"") ? "pause" : "play";
        } else {
            return;
        }
        player = "<player error=\"false\" state=\"" + state + "\"><position>" + position + " ms</position><duration>"
                + duration + " ms</duration></player>";
        String cbk = callback;
        if (cbk == null) return;
        String json = "{\"deviceId\":\"" + host() + "\",\"mediaId\":\"" + mediaUrl.replace("\\", "\\\\").replace("\"", "\\\"")
                + "\",\"state\":\"" + state + "\",\"position\":" + position + ",\"duration\":" + duration + "}";
        Thread t = new Thread(() -> postStatus(cbk, json), "roku-status");
        t.setDaemon(true);
        t.start();
    }

    /** Posts the state to the phone's server, the request in one write; only to a loopback address. */
    private static void postStatus(String cbk, String json) {
        URI uri = URI.create(cbk);
        try {
            if (!InetAddress.getByName(uri.getHost()).isLoopbackAddress()) return;
        } catch (Exception e) {
            return;
        }
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        String head = "POST /status HTTP/1.1\r\nHost: " + uri.getHost() + ":" + uri.getPort()
                + "\r\nContent-Type: application/json\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        try (Socket s = new Socket(uri.getHost(), uri.getPort())) {
            byte[] h = head.getBytes(StandardCharsets.US_ASCII);
            byte[] all = new byte[h.length + body.length];
            System.arraycopy(h, 0, all, 0, h.length);
            System.arraycopy(body, 0, all, h.length, body.length);
            s.getOutputStream().write(all);
            s.getOutputStream().flush();
            s.getInputStream().readAllBytes();
        } catch (Exception ignored) {
        }
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            requests.add(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
            ex.getRequestBody().readAllBytes();
            int code = 200;
            String body = "";
            if (path.equals("/")) {
                body = "<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device><friendlyName>Roku Stand-in</friendlyName>"
                        + "<manufacturer>Roku</manufacturer><modelName>Roku Express</modelName>"
                        + "<UDN>uuid:roku:ecp:STANDIN1</UDN></device></root>";
            } else if (path.equals("/query/media-player")) {
                body = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" + player;
            } else if (path.equals("/query/device-info")) {
                body = "<device-info><is-tv>" + tv + "</is-tv></device-info>";
            } else if (path.startsWith("/query/icon/")) {
                code = installedApps.contains(path.substring("/query/icon/".length())) ? 200 : 404;
            } else if (path.startsWith("/install/")) {
                installedApps.add(path.substring("/install/".length()));
            } else if (path.startsWith("/launch/")) {
                String app = path.substring("/launch/".length());
                code = installedApps.contains(app) || app.equals("11") && query != null
                        && installedApps.contains(query.replace("contentID=", "")) ? 200 : 404;
            } else if (path.equals("/input") && query != null) {
                input(query);
            } else if (!path.startsWith("/input") && !path.startsWith("/keypress/")) {
                code = 404;
            }
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
            if (b.length > 0) ex.getResponseBody().write(b);
        } catch (Exception ignored) {
        } finally {
            ex.close();
        }
    }
}
