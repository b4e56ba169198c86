// Stand-in for an M3U playlist host and the app's IPTV API (itv/ routes): listens on loopback only.
// Serves the playlists its caller puts in playlists (path -> M3U text). itv/in-stream keeps the
// channels of the playlist the app uploads (POST, under the address its base64 url_e names, or its
// id) or of the one at the loopback address url names (GET); itv/groups, itv/items and itv/count
// answer from what it kept, by playlist (url), group, host, search (q) and blocked hosts (tags); the
// items are limit channels from the offset the client sends as page. Plain M3U is read: #EXTINF
// lines with group-title and a name, each followed by its address. Keeps the API requests it got
// (path and query) in requests.
package standin.iptv;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import standin.LoopbackHost;

public class IptvHostServer extends LoopbackHost {
    private static final Pattern GROUP = Pattern.compile("group-title=\"(.*?)\"");
    public final Map<String, String> playlists = new ConcurrentHashMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The channels (group, name, address) of each playlist kept, by its address. */
    private final Map<String, List<String[]>> kept = Collections.synchronizedMap(new LinkedHashMap<>());

    public IptvHostServer() throws IOException {
    }

    @Override
    public String baseUrl() {
        return super.baseUrl() + "/";
    }

    private static List<String[]> parse(String m3u) {
        List<String[]> channels = new ArrayList<>();
        String[] info = null;
        for (String line : m3u.split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF")) {
                Matcher group = GROUP.matcher(line);
                info = new String[]{group.find() ? group.group(1) : "", line.substring(line.indexOf(',', line.lastIndexOf('"') + 1) + 1).trim()};
            } else if (info != null && !line.isEmpty() && !line.startsWith("#")) {
                channels.add(new String[]{info[0], info[1], line});
                info = null;
            }
        }
        return channels;
    }

    /** The M3U at [address]: one of ours, or fetched from another loopback host; null when there is none. */
    private String playlistAt(String address) {
        if (address.startsWith(baseUrl())) return playlists.get(address.substring(baseUrl().length() - 1));
        try {
            URL url = new URL(address);
            if (!url.getHost().equals("127.0.0.1") && !url.getHost().equals("localhost")) return null;
            try (InputStream in = url.openStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** The kept channels that [q]'s playlist, group, host, search and blocked hosts select. */
    private List<String[]> select(Map<String, String> q) {
        List<String> blocked = Arrays.asList(q.getOrDefault("tags", "").split(","));
        List<String[]> selected = new ArrayList<>();
        synchronized (kept) {
            for (Map.Entry<String, List<String[]>> playlist : kept.entrySet()) {
                if (q.containsKey("url") && !q.get("url").equals(playlist.getKey())) continue;
                for (String[] channel : playlist.getValue()) {
                    String host = URI.create(channel[2]).getHost();
                    if ((!q.containsKey("group") || q.get("group").equals(channel[0])) && (!q.containsKey("host") || q.get("host").equals(host))
                            && !blocked.contains(host) && (!q.containsKey("q") || channel[1].toLowerCase().contains(q.get("q").toLowerCase())))
                        selected.add(channel);
                }
            }
        }
        return selected;
    }

    @Override
    protected void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
        if (!path.startsWith("/itv/")) {
            String m3u = playlists.get(path);
            send(ex, m3u == null ? 404 : 200, "audio/x-mpegurl", m3u == null ? "not found" : m3u);
            return;
        }
        requests.add(path + "?" + query);
        Map<String, String> q = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        if (path.equals("/itv/in-stream")) {
            boolean upload = ex.getRequestMethod().equals("POST");
            String address = !upload ? q.get("url") : q.containsKey("url_e")
                    ? new String(Base64.getDecoder().decode(q.get("url_e")), StandardCharsets.UTF_8) : q.get("id");
            String m3u = upload ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : playlistAt(address);
            if (address == null || m3u == null) {
                send(ex, 404, "text/plain", "no playlist at " + address);
                return;
            }
            kept.put(address, parse(m3u));
            send(ex, 200, "text/plain", kept.get(address).size() + " channels");
        } else if (path.equals("/itv/groups")) {
            Map<String, Integer> groups = new LinkedHashMap<>();
            for (String[] channel : kept.getOrDefault(q.get("url"), List.of())) groups.merge(channel[0], 1, Integer::sum);
            JsonArray reply = new JsonArray();
            groups.forEach((name, count) -> {
                JsonObject group = new JsonObject();
                group.addProperty("name", name);
                group.addProperty("count", count);
                reply.add(group);
            });
            send(ex, 200, "application/json", reply.toString());
        } else if (path.equals("/itv/items")) {
            List<String[]> selected = select(q);
            int from = Math.min(Integer.parseInt(q.getOrDefault("page", "0")), selected.size());
            JsonArray reply = new JsonArray();
            for (String[] channel : selected.subList(from, Math.min(selected.size(), from + Integer.parseInt(q.getOrDefault("limit", "25"))))) {
                String file = URI.create(channel[2]).getPath();
                JsonObject item = new JsonObject();
                item.addProperty("_id", channel[2]);
                item.addProperty("name", channel[1]);
                item.addProperty("category", channel[0]);
                item.addProperty("host", URI.create(channel[2]).getHost());
                item.addProperty("ext", file.contains(".") ? file.substring(file.lastIndexOf('.') + 1) : "");
                reply.add(item);
            }
            send(ex, 200, "application/json", reply.toString());
        } else if (path.equals("/itv/count")) {
            send(ex, 200, "application/json", String.valueOf(select(q).size()));
        } else {
            send(ex, 404, "text/plain", "not found");
        }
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
