// Stand-in for an M3U playlist host and the app's IPTV API (itv/ routes): listens on loopback only.
// Serves /list.m3u, whose channels point at the given stream base, and answers the API's grouping
// with no groups, so the app reads the playlist itself. For /api.m3u the API knows one group,
// "Movies", whose first page holds a channel whose stream is gone and one that plays. Keeps the API
// requests it got (path and query) in requests.
package standin.iptv;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import standin.LoopbackHost;

public class IptvHostServer extends LoopbackHost {
    private final String streamBase;
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public IptvHostServer(String streamBase) throws IOException {
        this.streamBase = streamBase;
    }

    @Override
    public String baseUrl() {
        return super.baseUrl() + "/";
    }

    public String playlist() {
        return "#EXTM3U\n"
                + "#EXTINF:-1 tvg-language=\"English\" group-title=\"News\",News One\n" + streamBase + "/master.m3u8\n"
                + "#EXTINF:-1 group-title=\"Sports\",Match\n" + streamBase + "/low.m3u8\n";
    }

    @Override
    protected void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/list.m3u")) send(ex, 200, "audio/x-mpegurl", playlist());
        else if (path.equals("/api.m3u")) send(ex, 200, "audio/x-mpegurl", playlist());
        else if (path.startsWith("/itv/")) {
            String query = ex.getRequestURI().getRawQuery();
            requests.add(path + "?" + query);
            boolean api = query != null && query.contains("api.m3u");
            if (api && path.equals("/itv/groups")) send(ex, 200, "application/json", "[{\"name\":\"Movies\",\"count\":2}]");
            else if (path.equals("/itv/items") && query != null && query.contains("group=Movies") && query.contains("page=0&")) send(ex, 200, "application/json", "["
                    + "{\"_id\":\"" + streamBase + "/gone.m3u8\",\"name\":\"Gone\",\"host\":\"127.0.0.1\",\"ext\":\"m3u8\"},"
                    + "{\"_id\":\"" + streamBase + "/low.m3u8\",\"name\":\"Match\",\"host\":\"127.0.0.1\",\"ext\":\"m3u8\"}]");
            else send(ex, 200, "application/json", "[]");
        }
        else send(ex, 404, "text/plain", "not found");
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
