package rules;

import java.util.Locale;

/**
 * Rules for media that the generic video types miss: DASH manifests, by their content type or by
 * an .mpd URL served as XML.
 */
public class MediaRules {

    public static final Matcher matcher = new Matcher();

    public static class Matcher {
        public boolean matches(String url, String contentType) {
            String type = contentType == null ? "" : contentType.toLowerCase(Locale.US);
            if (type.contains("dash+xml")) return true;
            String path = url == null ? "" : url.toLowerCase(Locale.US).split("[?#]")[0];
            return path.endsWith(".mpd") && (type.isEmpty() || type.contains("xml") || type.startsWith("application/octet-stream"));
        }
    }
}
