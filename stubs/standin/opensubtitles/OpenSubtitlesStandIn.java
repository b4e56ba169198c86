// Stand-in for the OpenSubtitles.com REST API (an outside host): listens on loopback only. Answers
// the subtitle search, the language list, sign-in/out (one account: USER / PASSWORD) and the
// download link of a file, which it then serves, only when an Api-Key header is sent; the paths and
// JSON fields are the ones the client reads.
package standin.opensubtitles;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import standin.LoopbackHost;

public class OpenSubtitlesStandIn extends LoopbackHost {
    /** Request lines seen ("GET /path?query"), for tests that check what was asked. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public static final String USER = "demo", PASSWORD = "secret", TOKEN = "token-1";
    public static final String SRT = "1\n00:00:01,000 --> 00:00:02,000\nHello\n";

    public OpenSubtitlesStandIn() throws IOException {
    }

    @Override
    protected void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        String key = ex.getRequestHeaders().getFirst("Api-Key");
        if ((key == null || key.isEmpty()) && !path.startsWith("/files/")) {
            send(ex, 401, "{\"message\":\"no key\"}");
        } else if (path.equals("/api/v1/subtitles")) {
            send(ex, 200, "{\"total_count\":1,\"data\":[{\"id\":\"7\",\"attributes\":{\"language\":\"en\","
                    + "\"release\":\"Sample.Movie.2020\",\"upload_date\":\"2020-01-01\","
                    + "\"files\":[{\"file_id\":4242,\"file_name\":\"sample.movie.en.srt\"}]}}]}");
        } else if (path.equals("/api/v1/login")) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (body.contains("\"username\":\"" + USER + "\"") && body.contains("\"password\":\"" + PASSWORD + "\""))
                send(ex, 200, "{\"user\":{},\"token\":\"" + TOKEN + "\",\"status\":200}");
            else send(ex, 401, "{\"message\":\"Error, invalid username/password\",\"status\":401}");
        } else if (path.equals("/api/v1/logout")) {
            boolean signedIn = ("Bearer " + TOKEN).equals(ex.getRequestHeaders().getFirst("Authorization"));
            send(ex, signedIn ? 200 : 401, signedIn ? "{\"message\":\"token successfully destroyed\"}" : "{\"message\":\"not signed in\"}");
        } else if (path.equals("/api/v1/download")) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String id = body.replaceAll("[^0-9]", "");
            send(ex, 200, "{\"link\":\"" + baseUrl() + "/files/" + id + ".srt\",\"file_name\":\"" + id + ".srt\"}");
        } else if (path.startsWith("/files/")) {
            send(ex, 200, SRT);
        } else if (path.equals("/api/v1/infos/languages")) {
            send(ex, 200, "{\"data\":[{\"language_code\":\"en\",\"language_name\":\"English\"},"
                    + "{\"language_code\":\"fr\",\"language_name\":\"French\"}]}");
        } else {
            send(ex, 404, "{}");
        }
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
