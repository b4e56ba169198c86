// Stand-in for the media origins and web sites the server proxies and the media finder sniffs (LAN/
// internet hosts): listens on loopback only. Serves a video file with byte ranges, an extensionless
// stream, an HLS master with two variants and an audio rendition, media playlists whose second
// segment is AES-128 encrypted (key and IV given in the playlist), and a web page with a video tag
// and an iframe.
package standin.media;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import standin.LoopbackHost;

public class MediaOriginServer extends LoopbackHost {
    public static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
    public static final String IV_HEX = "0x000102030405060708090a0b0c0d0e0f";

    public final byte[] video;
    public final byte[] segment0;
    public final byte[] segment1;
    /** Request lines seen ("GET /path range"), for tests that check what was asked. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public MediaOriginServer(byte[] video) throws IOException {
        this.video = video;
        segment0 = Arrays.copyOfRange(video, 0, video.length / 2);
        segment1 = Arrays.copyOfRange(video, video.length / 2, video.length);
    }

    public static String master() {
        return "#EXTM3U\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",LANGUAGE=\"en\",NAME=\"English\",DEFAULT=YES,AUTOSELECT=YES,URI=\"audio.m3u8\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e,mp4a.40.2\",AUDIO=\"aud\"\n"
                + "low.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2400000,RESOLUTION=1280x720,CODECS=\"avc1.640028,mp4a.40.2\",AUDIO=\"aud\"\n"
                + "high.m3u8\n";
    }

    public static String media() {
        return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:4.0,\nseg0.ts\n"
                + "#EXT-X-KEY:METHOD=AES-128,URI=\"key.bin\",IV=" + IV_HEX + "\n"
                + "#EXTINF:4.0,\nseg1.ts\n#EXT-X-ENDLIST\n";
    }

    public static String page(String base) {
        return "<html><body><video src=\"" + base + "/video.mp4\"></video>"
                + "<iframe src=\"" + base + "/embed.html\"></iframe></body></html>";
    }

    @Override
    protected void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String range = ex.getRequestHeaders().getFirst("Range");
        requests.add(ex.getRequestMethod() + " " + path + (range == null ? "" : " " + range));
        switch (path) {
            case "/video.mp4":
            case "/stream":
                sendRange(ex, "video/mp4", video, range);
                break;
            case "/master.m3u8":
                send(ex, 200, "application/vnd.apple.mpegurl", master().getBytes(StandardCharsets.UTF_8));
                break;
            case "/low.m3u8":
            case "/high.m3u8":
            case "/audio.m3u8":
                send(ex, 200, "application/vnd.apple.mpegurl", media().getBytes(StandardCharsets.UTF_8));
                break;
            case "/seg0.ts":
                send(ex, 200, "video/MP2T", segment0);
                break;
            case "/seg1.ts":
                send(ex, 200, "video/MP2T", encrypt(segment1));
                break;
            case "/key.bin":
                send(ex, 200, "application/octet-stream", KEY);
                break;
            case "/page.html":
                send(ex, 200, "text/html", page(baseUrl()).getBytes(StandardCharsets.UTF_8));
                break;
            case "/embed.html":
                send(ex, 200, "text/html", "<html><body><video src=\"/stream\"></video></body></html>".getBytes(StandardCharsets.UTF_8));
                break;
            default:
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    public static byte[] encrypt(byte[] plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = new byte[16];
            for (int i = 0; i < 16; i++) iv[i] = (byte) i;
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(plain);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sendRange(HttpExchange ex, String type, byte[] body, String range) throws IOException {
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        if (m == null || !m.find()) {
            ex.getResponseHeaders().add("Accept-Ranges", "bytes");
            send(ex, 200, type, body);
            return;
        }
        int start = Integer.parseInt(m.group(1));
        int end = m.group(2).isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(m.group(2)), body.length - 1);
        if (start >= body.length) {
            ex.getResponseHeaders().add("Content-Range", "bytes */" + body.length);
            send(ex, 416, type, new byte[0]);
            return;
        }
        ex.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + end + "/" + body.length);
        send(ex, 206, type, Arrays.copyOfRange(body, start, end + 1));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
