/*
 * Fetches an HLS or M3U playlist from a local path or over HTTP, then turns it into either an
 * ExoPlayer HlsPlaylist or a list of PlaylistEntry objects built by scanning lines. Every parse
 * method first calls openStream, which picks openFile or openConnection and leaves the result in
 * inputStream. openConnection also records finalUrl after redirects and copies Set-Cookie into
 * headers. Relative entries resolve against finalUrl when it is set, otherwise against url. The
 * scan methods append to the shared playlistItems and never clear it.
 */
package app.playlist;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.util.UriUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.mediafinder.OkHttpClientFactory;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.Request;

public class HlsPlaylistLoader {
    /**
     * A leading "/" makes openStream read this as a file path; only the two-argument constructor
     * trims it.
     */
    public String url;
    /**
     * Stays at its previous value, null at first, when openConnection fails, because that
     * exception is only printed.
     */
    public InputStream inputStream;
    /**
     * Set only after a network response; it is then the base for relative entries and for the
     * parser's URI.
     */
    public String finalUrl;
    /**
     * May be null; openConnection creates the map if needed and writes a Cookie entry into it,
     * including a map supplied by the caller.
     */
    public Map<String,String> headers;
    /**
     * Shared accumulator: each scan call adds to it, so scanning twice yields duplicate entries.
     */
    public List<PlaylistEntry> playlistItems = new ArrayList<>();
    public boolean mediaMode = true;

    public HlsPlaylistLoader(String m3u8Url){
        this.url = m3u8Url;
    }
    public HlsPlaylistLoader(String url, Map<String, String> headers){
        this.url = url.trim();
        this.headers = headers;
    }

    /**
     * contentType must be non-null; for example "application/vnd.apple.mpegurl" matches on type
     * alone, and a URL whose extension is m3u8 matches with any type.
     */
    public static boolean isM3u8Type(String mUrl, String contentType) {
        return contentType.startsWith("application/x-mpeg")
                || contentType.startsWith("application/vnd.apple")
                || Arrays.asList("m3u8", "m3u").contains(MimeTypeMap.getFileExtensionFromUrl(mUrl));
    }

    /**
     * Only "m3u" counts here, so a ".m3u8" path returns false.
     */
    public static boolean isM3uExtension(String m3uPath) {
        return "m3u".equals(MimeTypeMap.getFileExtensionFromUrl(m3uPath)) ;
    }
    /**
     * Performs a real fetch and parse; any failure, including a bad playlist or no stream, yields
     * false.
     */
    public static boolean isValidPlaylist (String url, Map<String, String> headers) {
        try {
            HlsPlaylistLoader mLoader = new HlsPlaylistLoader(url, headers);
            HlsPlaylist playlist = mLoader.parseHlsPlaylist();
            return (playlist instanceof HlsMultivariantPlaylist || playlist instanceof HlsMediaPlaylist);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public void openConnection () {
        try {

            Request r = headers == null ?
                    new Request.Builder()
                    .url(url)
                    .get()
                    .build() :
                    new Request.Builder()
                            .url(url)
                            .headers(Headers.of(headers))
                            .build();

            // execute() blocks the calling thread until the response headers arrive.
            Response response = OkHttpClientFactory.INSTANCE.selectClient(url, true,false)
                    .newCall(r)
                    .execute();

            // The request on the response is the last one sent, so after a redirect finalUrl
            // differs from url.
            if (response.networkResponse() != null) {
                finalUrl = "" + response.request().url();
            }
            // OkHttp returns only the last Set-Cookie value, and it is stored whole as the Cookie
            // header.
            String cookies = response.header("Set-Cookie");
            if (cookies != null) {
                if (headers == null) headers = new HashMap<>();
                headers.put("Cookie", cookies);
            }
            // The body stream is left open for the parse method that reads it.
            inputStream = response.body().byteStream();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public String resolveUrl (String path) {
        if (path.toLowerCase().startsWith("http")) {
            return path;
        } else if (path.startsWith("/")) {
            try {
                URI mUri = new URI(url);
                String basePath = String.format("%s://%s%s", mUri.getScheme(), mUri.getRawAuthority(), path);
                String query = mUri.getRawQuery();
                if (query != null && !query.isEmpty()) {
                    basePath += "?" + query;
                }
                return basePath;
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            return url.substring(0,url.lastIndexOf("/")+1) + path;
        }
        return path;
    }
    /**
     * Any "#EXT" line, including the "#EXTM3U" header, becomes the pending info line, and addNext
     * is never reset, so each later non-comment line becomes one entry paired with the latest
     * "#EXT" line.
     */
    public final List<PlaylistEntry> parseMediaPlaylist () {
        String line;
        String currentInfLine = "";
        boolean addNext = false;
        PlaylistEntry entry = null;
        boolean isSimplePlaylist = true;
        new StringBuilder().append("parseM3U8: ").append(url);
        try {
            openStream();
            // A missing stream returns the list unchanged, which may still hold entries from
            // earlier calls.
            if (inputStream == null) return playlistItems;
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) continue;
                if(line.startsWith("#EXT-X-STREAM") || line.startsWith("#EXT-X-MEDIA")){
                    currentInfLine = line;
                    addNext = true;
                    // Once a stream or media tag has been seen, every later entry becomes a
                    // ResolutionEntry, even for segments.
                    isSimplePlaylist = false;
                } else if (line.startsWith("#EXT")) {
                    currentInfLine = line;
                    addNext = true;
                } else {
                    if (addNext && !line.startsWith("#")) {
                        // Relative lines resolve against finalUrl when set, otherwise url.
                        String uri = UriUtil.resolve(finalUrl != null ? finalUrl : url,line);
                        if (isSimplePlaylist) {
                            entry = new SimplePlaylistEntry(url, currentInfLine, uri);
                        } else {
                            entry = new ResolutionEntry(url, currentInfLine, uri);
                        }
                        playlistItems.add(entry);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return playlistItems;
    }
    /**
     * Unlike parseMediaPlaylist, only stream, media and EXTINF tags mark the next URI line, and
     * every entry is a ResolutionEntry.
     */
    public List<PlaylistEntry> parseSimplePlaylist () throws Exception {
        String line;
        String currentInfLine = "";
        boolean addNext = false;
        PlaylistEntry entry = null;
        new StringBuilder().append("parseM3U: ").append(url);
        try {
            openStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            line = reader.readLine();
            if (line == null || !line.startsWith("#EXTM3U")) {
                // This exception is caught below, so a missing header returns the list rather than
                // propagating to the caller.
                throw new Exception("NOT #EXTM3U");
            }
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) continue;
                if (
                        line.startsWith("#EXT-X-STREAM")
                        || line.startsWith("#EXT-X-MEDIA")
                        || line.startsWith("#EXTINF")
                ) {
                    currentInfLine = line;
                    addNext = true;
                } else {
                    if (addNext && !line.startsWith("#")) {
                        String uri = UriUtil.resolve(finalUrl != null ? finalUrl : url,line);
                        entry = new ResolutionEntry(url, currentInfLine, uri);
                        playlistItems.add(entry);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // A null stream makes close() throw, and that error is ignored.
                inputStream.close();
            } catch (Exception e) {}
        }
        return playlistItems;
    }
    /**
     * Using finalUrl as the base lets relative URIs in the playlist resolve against the redirected
     * location.
     */
    public HlsPlaylist parseHlsPlaylist () throws IOException {
        openStream();
        if (inputStream == null) throw new IOException("Playlist stream could not be opened");
        return new HlsPlaylistParser()
                .parse(Uri.parse(finalUrl != null ? finalUrl : url),inputStream);
    }
    public HlsPlaylist load() throws IOException {
        return parseHlsPlaylist();
    }
    /** Local paths are read from disk, anything else is fetched over HTTP. */
    public void openStream() throws FileNotFoundException {
        // Only a leading slash selects the file; a relative file path is sent to openConnection.
        if (url.startsWith("/")) {
            openFile();
        } else {
            openConnection();
        }
    };

    public void openFile() throws FileNotFoundException {
        // Throws FileNotFoundException when the path does not exist or cannot be opened.
        inputStream = new FileInputStream( new File(url));
    }
}
