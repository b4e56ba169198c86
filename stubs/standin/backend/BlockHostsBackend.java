// Stand-in for the app backend's host-policy endpoints (BlockHosts, base URL from appConfig.sb):
// listens on loopback only. POST blk/get-status with form field host answers the status code
// configured for that host (201 allowed, 202 found, 203 quality, 204 no-play, 205 blocked; 200
// when unknown); blk/quality answers 200/202 likewise; the report endpoints answer 200.
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BlockHostsBackend implements AutoCloseable {
    public final Map<String, Integer> status = new ConcurrentHashMap<>();
    public final List<String> posts = new CopyOnWriteArrayList<>();
    private final HttpServer http;

    public BlockHostsBackend() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/blk/", this::handle);
        http.start();
    }

    /** The base URL the app is given (ends with "/"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String host = null;
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0 && pair.substring(0, i).equals("host")) host = URLDecoder.decode(pair.substring(i + 1), "UTF-8");
        }
        String endpoint = ex.getRequestURI().getPath().substring("/blk/".length());
        posts.add(endpoint + " " + host);
        int code = 200;
        if (endpoint.equals("get-status") || endpoint.equals("quality")) {
            code = host == null ? 200 : status.getOrDefault(host, 200);
        }
        ex.sendResponseHeaders(code, -1);
        ex.close();
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
