// Stand-in for the app's subtitle backend route POST /api_subtitle/srt2vtt (SubtitleSearchApi.convertToVtt):
// listens on loopback only, reads the subtitle named by the form field "url" (an http link, or a
// path on this machine as the app sends for downloaded files) and answers it as WebVTT.
package standin.subtitles;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import standin.LoopbackHost;

public class SubtitleBackendStandIn extends LoopbackHost {
    /** Request lines seen ("POST /path body"), for tests that check what was asked. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public SubtitleBackendStandIn() throws IOException {
    }

    /** SRT to WebVTT: the signature line, and '.' instead of ',' before the milliseconds. */
    public static String toVtt(String srt) {
        return "WEBVTT\n\n" + srt.replace("\r\n", "\n").replaceAll("(\\d\\d:\\d\\d:\\d\\d),(\\d\\d\\d)", "$1.$2");
    }

    @Override
    protected void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + body);
        if (!ex.getRequestURI().getPath().equals("/api_subtitle/srt2vtt") || !body.startsWith("url=")) {
            send(ex, 404, "");
            return;
        }
        String url = URLDecoder.decode(body.substring(4), StandardCharsets.UTF_8);
        byte[] srt;
        try (InputStream in = url.startsWith("http") ? new URL(url).openStream() : Files.newInputStream(Paths.get(url))) {
            srt = in.readAllBytes();
        } catch (IOException e) {
            send(ex, 404, "");
            return;
        }
        send(ex, 200, toVtt(new String(srt, StandardCharsets.UTF_8)));
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "text/vtt");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
