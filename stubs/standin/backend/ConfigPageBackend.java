// Stand-in for the app backend's remote-config page (RemoteConfig.scheduleFetch loads
// `<backend>api_site/fgp` in a hidden WebView and keeps the JSON object the page holds): listens on
// loopback only and answers GET api_site/fgp with a small HTML page around the JSON it was given.
package standin.backend;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ConfigPageBackend implements AutoCloseable {
    private final HttpServer http;

    public ConfigPageBackend(String json) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] page = ("<html><head></head><body><pre>" + json + "</pre></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        http.createContext("/api_site/fgp", ex -> {
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        http.start();
    }

    /** The base URL the app is given (ends with "/"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
