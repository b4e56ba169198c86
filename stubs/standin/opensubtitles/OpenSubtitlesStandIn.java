// Stand-in for the OpenSubtitles.com REST API (an outside host): listens on loopback only. Its
// catalogue is the subtitle files in the folder its caller gives, each named release.lang.srt (as
// Sample.Movie.2020.en.srt); the file ids are their places in the folder's sorted listing, from 1.
// Answers the subtitle search with the entries whose release holds every word of the query (and in
// the languages asked, when asked), the languages of its catalogue, sign-in/out (one account:
// USER / PASSWORD) and the download link of a file id, whose file it then serves; all but the file
// only when an Api-Key header is sent. The paths and JSON fields are the ones the client reads.
package standin.opensubtitles;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import standin.LoopbackHost;

public class OpenSubtitlesStandIn extends LoopbackHost {
    /** Request lines seen ("GET /path?query"), for tests that check what was asked. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public static final String USER = "demo", PASSWORD = "secret", TOKEN = "token-1";
    private final File catalogue;

    public OpenSubtitlesStandIn(File catalogue) throws IOException {
        this.catalogue = catalogue;
    }

    /** An empty catalogue. */
    public OpenSubtitlesStandIn() throws IOException {
        this(null);
    }

    private File[] files() {
        File[] files = catalogue == null ? null : catalogue.listFiles((dir, name) -> name.matches(".+\\.[a-z]{2}\\.srt"));
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    private static List<String> words(String text) {
        return Arrays.asList(text.toLowerCase().split("[^\\p{L}\\p{N}]+"));
    }

    private JsonObject search(String query, String languages) {
        JsonArray data = new JsonArray();
        File[] files = files();
        for (int i = 0; i < files.length; i++) {
            String name = files[i].getName(), release = name.substring(0, name.length() - 7), language = name.substring(name.length() - 6, name.length() - 4);
            if (query != null && !words(release).containsAll(words(query).stream().filter(w -> !w.isEmpty()).toList())) continue;
            if (languages != null && !Arrays.asList(languages.split(",")).contains(language)) continue;
            JsonObject file = new JsonObject();
            file.addProperty("file_id", i + 1);
            file.addProperty("file_name", name);
            JsonObject attributes = new JsonObject();
            attributes.addProperty("language", language);
            attributes.addProperty("release", release);
            attributes.addProperty("upload_date", Instant.ofEpochMilli(files[i].lastModified()).toString().substring(0, 10));
            attributes.add("files", new JsonArray());
            attributes.getAsJsonArray("files").add(file);
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(i + 1));
            item.add("attributes", attributes);
            data.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total_count", data.size());
        reply.add("data", data);
        return reply;
    }

    /** The languages of the catalogue's files: each code once, with its English name. */
    private JsonObject languages() {
        JsonArray data = new JsonArray();
        Arrays.stream(files()).map(f -> f.getName().substring(f.getName().length() - 6, f.getName().length() - 4)).distinct().sorted().forEach(code -> {
            JsonObject language = new JsonObject();
            language.addProperty("language_code", code);
            language.addProperty("language_name", Locale.forLanguageTag(code).getDisplayLanguage(Locale.ENGLISH));
            data.add(language);
        });
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** The file of [id] ("1" is the first of the listing), or null. */
    private File file(String id) {
        File[] files = files();
        int i = id.matches("[0-9]{1,9}") ? Integer.parseInt(id) - 1 : -1;
        return i >= 0 && i < files.length ? files[i] : null;
    }

    private static String param(String query, String name) {
        if (query != null) for (String pair : query.split("&"))
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
        return null;
    }

    @Override
    protected void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        String key = ex.getRequestHeaders().getFirst("Api-Key");
        if ((key == null || key.isEmpty()) && !path.startsWith("/files/")) {
            send(ex, 401, "{\"message\":\"no key\"}");
        } else if (path.equals("/api/v1/subtitles")) {
            send(ex, 200, search(param(query, "query"), param(query, "languages")).toString());
        } else if (path.equals("/api/v1/login")) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (body.contains("\"username\":\"" + USER + "\"") && body.contains("\"password\":\"" + PASSWORD + "\""))
                send(ex, 200, "{\"user\":{},\"token\":\"" + TOKEN + "\",\"status\":200}");
            else send(ex, 401, "{\"message\":\"Error, invalid username/password\",\"status\":401}");
        } else if (path.equals("/api/v1/logout")) {
            boolean signedIn = ("Bearer " + TOKEN).equals(ex.getRequestHeaders().getFirst("Authorization"));
            send(ex, signedIn ? 200 : 401, signedIn ? "{\"message\":\"token successfully destroyed\"}" : "{\"message\":\"not signed in\"}");
        } else if (path.equals("/api/v1/download")) {
            String id = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("file_id").getAsString();
            File file = file(id);
            if (file == null) send(ex, 404, "{\"message\":\"no file " + id + "\"}");
            else send(ex, 200, "{\"link\":\"" + baseUrl() + "/files/" + id + "\",\"file_name\":\"" + file.getName() + "\"}");
        } else if (path.startsWith("/files/") && file(path.substring(7)) != null) {
            byte[] bytes = Files.readAllBytes(file(path.substring(7)).toPath());
            ex.getResponseHeaders().add("Content-Type", "application/x-subrip");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } else if (path.equals("/api/v1/infos/languages")) {
            send(ex, 200, languages().toString());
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
