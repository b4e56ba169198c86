// Stand-in for the hosts the media finder's site resolvers ask (internet hosts): the YouTube
// InnerTube player endpoint (POST /youtubei/v1/player, answers the JSON set for the request's
// videoId), Vimeo's player config (GET /video/{id}/config), Google Drive's download link (GET /uc,
// a video/mp4 file) and the app backend's video-URL resolver (VideoUrlSrv: POST /get with form
// field url, answers the lines set for that URL). Anything not set answers 404. Listens on loopback
// only.
package standin.sites;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import standin.LoopbackHost;

public class SiteResolverHosts extends LoopbackHost {
    /** InnerTube: videoId → player response JSON. */
    public final Map<String, String> players = new ConcurrentHashMap<>();
    /** Vimeo: video id → player config JSON. */
    public final Map<String, String> vimeoConfigs = new ConcurrentHashMap<>();
    /** VideoUrlSrv: page URL → newline-separated answer. */
    public final Map<String, String> resolved = new ConcurrentHashMap<>();
    /** Request lines seen ("POST /path"). */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public SiteResolverHosts() throws IOException {
    }

    @Override
    protected void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(ex.getRequestMethod() + " " + path);
        String answer = null;
        String type = "application/json";
        Matcher vimeo = Pattern.compile("/video/(\\d+)/config").matcher(path);
        if (path.equals("/youtubei/v1/player")) {
            Matcher id = Pattern.compile("\"videoId\"\\s*:\\s*\"([^\"]+)\"").matcher(body);
            if (id.find()) answer = players.get(id.group(1));
        } else if (vimeo.matches()) {
            answer = vimeoConfigs.get(vimeo.group(1));
        } else if (path.equals("/uc")) {
            answer = "drive file";
            type = "video/mp4";
        } else if (path.equals("/get")) {
            for (String pair : body.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0 && pair.substring(0, i).equals("url")) answer = resolved.get(URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
            type = "text/plain";
        }
        byte[] bytes = (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", answer == null ? "text/plain" : type);
        ex.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
