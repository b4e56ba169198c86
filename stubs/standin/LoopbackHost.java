// Base of the stand-in hosts in stubs/standin (outside servers): an HTTP server on loopback at a
// free port that hands every request to handle(), and stops on close().
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public abstract class LoopbackHost implements AutoCloseable {
    protected final HttpServer http;

    protected LoopbackHost() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    protected abstract void handle(HttpExchange ex) throws IOException;

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
