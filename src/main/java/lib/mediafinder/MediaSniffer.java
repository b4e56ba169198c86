/*
 * Probes web URLs over HTTP to decide whether each one points at playable media, and hands back an
 * IMedia for hits or null for misses. sniffMedia first handles the cases it can answer directly:
 * blocked hosts and extensions, VTT subtitles and validated HLS playlists. Other URLs go to
 * enqueueRequest, which queues the URL and registers a pending completion keyed by url.hashCode().
 * A single-thread polling loop calls processQueue, which takes one URL per tick, fetches its
 * Content-Type with fetchContentType, and completePending turns that type into media through
 * createMedia. start must run first, because enabled and httpClient gate every entry point; the
 * pendingRequests monitor also guards urlQueue.
 */
package lib.mediafinder;

import android.util.ArrayMap;
import android.webkit.MimeTypeMap;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.Callback;

import app.util.AppUtils;
import app.util.GlobalsKt;
import app.util.UriUtil;

import tasks.Completion;
import tasks.CompletionTask;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.processors.PublishProcessor;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import flags.ExperimentFlags;

import lib.imedia.IMedia;
import lib.imedia.SubTitle;

import app.playlist.HlsPlaylistLoader;

import rules.MediaRules;

public class MediaSniffer {
    public static final String TAG = "m";
    /**
     * Set only by start; while false, sniffMedia answers null and polling, queue processing and
     * reset do nothing.
     */
    public static boolean enabled = false;
    /**
     * Maps url.hashCode() to the completion returned by enqueueRequest; entries are removed by
     * completePending, cancelPending or reset. Its monitor also protects urlQueue.
     */
    public static final ArrayMap<Integer, Completion<IMedia>> pendingRequests = new ArrayMap<>();
    /**
     * Per-URL headers stored by sniffMedia, sent with the probe request and removed by
     * createMedia, so they are used for at most one media object.
     */
    public static final ArrayMap<Integer, ArrayMap<String, String>> requestHeaders = new ArrayMap<>();
    /**
     * Instantiated with newInstance, so it needs an accessible no-argument constructor.
     */
    public static Class<? extends IMedia> mediaClass;
    public static List<String> urlQueue = new ArrayList<>();
    public static OkHttpClient httpClient;
    public static Disposable pollSubscription;
    
    /**
     * Extensions come from MimeTypeMap.getFileExtensionFromUrl; a match completes with null before
     * any request is made.
     */
    public static Set<String> ignoredExtensions = new HashSet<String>() {
        {
            add("js");
            add("png");
            add("jpg");
            add("css");
            add("ttf");
            add("gif");
            add("ts");
            add("m4s");
            add("htm");
            add("ico");
            add("svg");
            add("woff");
            add("woff2");
            add("json");
            add("m4v");
            add("webp");
            add("apk");
        }
    };
    /**
     * Matched by exact string equality against UriUtil.getOrigin(url), so each entry is a whole
     * origin including its scheme.
     */
    public static Set<String> blockedHosts = new HashSet<String>() {
        {
            add("https://fonts.googleapis.com");
            add("https://www.google-analytics.com");
            add("https://connect.facebook.net");
            add("https://googleads.g.doubleclick.net");
            add("https://googleads4.g.doubleclick.net");
            add("https://pagead2.googlesyndication.com");
            add("https://tpc.googlesyndication.com");
        }
    };

    /**
     * Matches anywhere in the URL, so "/live/stream/1" counts through "stream" and goes to the
     * front of the queue.
     */
    public static Pattern streamUrlPattern = Pattern.compile("m3u|mp4|stream|video|mime", Pattern.CASE_INSENSITIVE);
    public static Pattern videoMimePattern = Pattern.compile("video|audio|mpeg|application/octet-stream", Pattern.CASE_INSENSITIVE);
    public static Pattern excludedMimePattern = Pattern.compile("(audio/webm)|mp2t|(video/x-flv)|(video/x-m4v)", Pattern.CASE_INSENSITIVE);
    /**
     * Applies only to URLs that do not match streamUrlPattern; those are queued even when the
     * queue is full.
     */
    public static int maxQueueSize = 25;
    /**
     * Used as the dispatcher's total request limit, with a floor of 2.
     */
    public static int connectionPoolSize = 5;
    public static int pollIntervalMs = 1500;
    
    /**
     * Publishes URLs whose probe failed at transport level or got a 5xx status.
     */
    public static PublishProcessor<String> failureSubject = PublishProcessor.create();
    
    /**
     * Returns null for a URL that is already pending or for a non-stream URL when the queue is
     * full; sniffMedia treats null as "no media". Restarts polling if processQueue stopped it.
     */
    public static synchronized Completion<IMedia> enqueueRequest(String url) {
        if(MediaSniffer.pollSubscription == null) {
            MediaSniffer.startPolling();
        }
        synchronized(MediaSniffer.pendingRequests) {
           
            // A second request for the same URL gets null while the first caller keeps the only
            // completion.
            if(MediaSniffer.pendingRequests.containsKey(url.hashCode())) {
                return null;
            }
            
            // Stream-like URLs go first, so they are probed on the next tick ahead of earlier
            // ordinary URLs.
            if(MediaSniffer.isStreamUrl(url)) {
                MediaSniffer.urlQueue.add(0, url);
            } else {
                if(MediaSniffer.urlQueue.size() >= MediaSniffer.maxQueueSize) {
                    return null;
                }
                MediaSniffer.urlQueue.add(url);
            }
            Completion<IMedia> completion = new Completion<>();
            MediaSniffer.pendingRequests.put(url.hashCode(), completion);
            return completion;
        }
    }
    
    /**
     * Sends an asynchronous request with any headers stored for the URL and completes with the
     * Content-Type, adjusted as below. The headers stay in the map so createMedia can attach them
     * later.
     */
    public static CompletionTask<String> fetchContentType(String url) {
        Completion<String> completion = new Completion<>();
        try {
            Request request;
            synchronized(MediaSniffer.requestHeaders) {
                ArrayMap<String, String> map = MediaSniffer.requestHeaders.get(url.hashCode());
                if(map == null) {
                    request = new Request.Builder().url(url).build();
                } else {
                    request = new Request.Builder().url(url).headers(Headers.of(map)).build();
                }
            }
            MediaSniffer.httpClient.newCall(request).enqueue(new Callback() {
                @Override  
                public void onFailure(Call call, IOException e) {
                    // Transport failures are published and fail the task, which processQueue then
                    // handles.
                    MediaSniffer.failureSubject.onNext(url);
                    completion.fail(e);
                    call.cancel();
                }
                
                @Override  
                public void onResponse(Call call, Response response) throws IOException {
                    String ct;
                    int code;
                    ResponseBody body;
                    try {
                        ct = response.header("Content-Type");
                        code = response.code();
                        // An octet-stream body with no length, or with a length of at most
                        // 0x200000 bytes, gets an empty type. For example, 1048576 becomes "" and
                        // yields no media; 3000000 keeps octet-stream, which videoMimePattern
                        // accepts.
                        if("application/octet-stream".equals(ct)) {
                            String cl = response.header("Content-Length");
                            if(cl == null || Long.parseLong(cl) <= (long)0x200000) {
                                ct = "";
                            }
                        }
                        else if(MediaSniffer.isM3u8Response(response)) {
                            ct = "application/x-mpegURL";
                        }
                        // The caller gets the type before the statistics are updated; ct is null
                        // when the header is absent.
                        completion.complete(ct);
                        if(code >= 500) {
                            // With redirects followed, this is the final request's URL, which may
                            // differ from the queued one.
                            HttpUrl url = response.request().url();
                            String urlStr = url.uri().toString();
                            MediaSniffer.failureSubject.onNext(urlStr);
                        }
                        // Every status of 400 or more, 5xx included, is counted as a no-media
                        // result for the host.
                        if(code >= 400) {
                            BlockHosts.INSTANCE.incNoMedia(url, false);
                        }
                        // Only the headers (and at most the sniffed bytes) are needed, so the body
                        // is closed unread; finally closes the response as well.
                        body = response.body();
                        if(body != null) {
                            body.close();
                        }
                        // Only 2xx and 3xx statuses count as a success for the host.
                        BlockHosts.INSTANCE.incSuccess(url, code >= 200 && code < 400);
                    }
                    catch(Throwable e) {
                        e.printStackTrace();
                    }
                    finally {
                        response.close();
                    }
                } 
            });
        }
        catch(Exception e) {
            // Synchronous errors, such as a URL that Request.Builder rejects, fail the task at
            // once.
            completion.fail(e);
        }
        return completion.getTask();
    }
    
    /**
     * Resolves to an IMedia or null. Cheap checks run first, and only URLs that pass them use a
     * network probe.
     */
    public static CompletionTask<IMedia> sniffMedia(String url, ArrayMap<String, String> headers) {
        if(MediaSniffer.enabled == false || MediaSniffer.httpClient == null) {
            return CompletionTask.completed(null);
        }
        Completion<IMedia> completion = new Completion<>();
        try {
            // Filtered URLs resolve to null without touching the queue or the network.
            if(MediaSniffer.isBlockedHost(url) || MediaSniffer.hasBlockedExtension(url)) {
                completion.complete(null);
                return completion.getTask();
            }
            String ext = UriUtil.getFileExtension(url);
            // A .vtt URL goes to the subtitle processor and is never queued for probing.
            if("vtt".equals(ext)) {
                MediaSniffer.emitSubtitle(url, ext);
                return completion.getTask();
            }
            
            // Stored before the playlist check and enqueueing, so both the playlist check and the
            // later probe and createMedia can use these headers.
            if(headers != null) {
                synchronized(MediaSniffer.requestHeaders) {
                    MediaSniffer.requestHeaders.put(url.hashCode(), headers);
                }
            }
            
            // The name hint and the loader's validation are both required; validation runs only
            // for names containing one of the three words.
            if((url.contains("playlist") || url.contains("chunklist") || url.contains("master")) && HlsPlaylistLoader.isValidPlaylist(url, headers)) {
                completion.complete(MediaSniffer.createMedia(url, "application/vnd.apple.mpegurl"));
                return completion.getTask();
            }
            // Hosts reported as quality hosts are never probed here.
            if(BlockHosts.INSTANCE.isQualityHost(url)) {
                return completion.getTask();
            }
            // Forwards the queued result into this method's own completion; null from
            // enqueueRequest becomes a null result.
            Completion<IMedia> completion2 = MediaSniffer.enqueueRequest(url);
            if(completion2 != null) {
                completion2.getTask().then(task -> {
                    completion.complete((task.getValue()));
                    return null;
                });
            } else {
                completion.complete(null);
            }
            return completion.getTask();
        }
        catch(Throwable e) {
            return completion.getTask();
        }       
    }
    
    /**
     * Starts at most one probe per tick; with pollIntervalMs of 1500 that is 40 probes a minute.
     * Polling stops when nothing is queued or pending.
     */
    public static void processQueue() {
        if(MediaSniffer.enabled == false || MediaSniffer.httpClient == null) {
            return;
        }
        if(MediaSniffer.urlQueue.size() <= 0) {
            if(MediaSniffer.pendingRequests.size() == 0) {
                MediaSniffer.stopPolling();
            }
            return;
        }
        String url;
        synchronized(MediaSniffer.pendingRequests) {
            // Checked again under the lock because the size test above is unguarded, and reset or
            // another thread may have emptied the queue since.
            if(MediaSniffer.urlQueue.isEmpty()) {
                return;
            }
            url = MediaSniffer.urlQueue.remove(0);
        }
        // A cancelled probe resolves the caller with null; otherwise the returned type decides
        // whether media is created.
        MediaSniffer.fetchContentType(url).then(task -> {
            if(task.asTask().isCancelled()) {
                MediaSniffer.cancelPending(url);
                return null;
            }
            MediaSniffer.completePending(url, task.getValue());
            return null;
        });
    }
    
    /**
     * Replaces any running loop. The single scheduler runs processQueue on one thread, so ticks
     * never overlap, and ticks that arrive while busy are dropped. onErrorReturn turns an upstream
     * error into one final tick value.
     */
    public static void startPolling() {
        if(MediaSniffer.enabled == false) {
            return;
        }
        MediaSniffer.stopPolling();
        MediaSniffer.pollSubscription = Flowable.interval(MediaSniffer.pollIntervalMs, TimeUnit.MILLISECONDS).onBackpressureDrop().subscribeOn(Schedulers.single()).observeOn(Schedulers.single()).onErrorReturn(throwable -> Long.MAX_VALUE).doOnError(throwable -> new StringBuilder().append(throwable.getMessage()).append("")).subscribe(tick -> {
            MediaSniffer.processQueue();
        }, throwable -> {
            AppUtils.toastSafely(GlobalsKt.getContext(), throwable.getMessage());
        });
    }
    
    /**
     * Nulling the field is what lets enqueueRequest detect a stopped loop and restart it.
     */
    public static void stopPolling() {
        if(MediaSniffer.enabled == false) {
            return;
        }
        if(MediaSniffer.pollSubscription != null && !MediaSniffer.pollSubscription.isDisposed()) {
            MediaSniffer.pollSubscription.dispose();
        }
        MediaSniffer.pollSubscription = null;
    }
    
    /**
     * Resolves the caller with null; does nothing if the entry was already removed.
     */
    public static void cancelPending(String url) {
        Completion completion;
        synchronized(MediaSniffer.pendingRequests) {
            completion = MediaSniffer.pendingRequests.remove(url.hashCode());
        }
        if(completion != null) {
            completion.complete(null);
        }
    }
    
    /**
     * Builds the media even when no completion is waiting, so headers are consumed and host
     * statistics stay up to date.
     */
    public static void completePending(String url, String contentType) {
        Completion<IMedia> completion;
        synchronized(MediaSniffer.pendingRequests) {
            completion = MediaSniffer.pendingRequests.remove(url.hashCode());
        }
        IMedia media = MediaSniffer.createMedia(url, contentType);
        if(media != null) {
            // A hit on this playback path also switches on sending in MediaFinder.
            if(url.contains("google.com/videoplayback")) {
                MediaFinder.INSTANCE.setSendAllowed(true);
            }
            // Completion is null when the entry was no longer pending, for example after reset().
            if(completion != null) {
                completion.complete(media);
            }
        } else if(completion != null) {
            completion.completeWith(null);
        }
        // Records for the host whether this probe produced media.
        BlockHosts.INSTANCE.incNoMedia(url, media != null);   
    }
    
    /**
     * Any type containing "video/mp4" but not exactly nine characters long is reduced to it; for
     * example, "video/mp4; codecs=avc1" becomes "video/mp4".
     */
    public static String normalizeMimeType(String mimeType) {
        if(mimeType.contains("video/mp4") && mimeType.length() != 9) {
            return "video/mp4";
        }
        return mimeType;
    }
    
    /**
     * Exact comparison, so a type carrying parameters, like "text/vtt; charset=utf-8", does not
     * count.
     */
    public static Boolean isSubtitleType(String mimeType) {
        return mimeType.equals("text/vtt");
    }
    
    public static boolean isStreamUrl(String url) {
        return MediaSniffer.streamUrlPattern.matcher(url).find();
    }
    
    public static boolean isBlockedHost(String url) {
        String host = UriUtil.getOrigin(url);
        return MediaSniffer.blockedHosts.contains(host);
    }
    
    public static boolean hasBlockedExtension(String url) {
        // MimeTypeMap gives an empty string for URLs without a recognised extension, and that
        // value is not in the set.
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        return MediaSniffer.ignoredExtensions.contains(ext);       
    }
    
    /**
     * Rejects the listed container types. Plain "video/webm" is rejected only when the URL
     * contains the host fragment checked below.
     */
    public static boolean isExcludedMedia(String contentType, String extracted) {
        if(MediaSniffer.excludedMimePattern.matcher(contentType).find()) {
            return true;
        }
        if("video/webm".equals(contentType) && extracted.contains("googlevideo.com/")) {
            return true;
        }
        return false;
    }
    
    /**
     * Call before any other method. The media class and client are set before enabled becomes
     * true, so the gated paths find them in place.
     */
    public static synchronized void start(OkHttpClient client, Class<? extends IMedia> clazz) {
        MediaSniffer.mediaClass = clazz;
        MediaSniffer.buildHttpClient(client);
        MediaSniffer.enabled = true;
    }
    
    /**
     * Derives from the parent client, keeping its configuration, but uses its own dispatcher: one
     * request at a time per host and a total of max(2, connectionPoolSize). Connect, read and
     * write timeouts are 10 s each.
     */
    public static synchronized void buildHttpClient(OkHttpClient parentClient) {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(Math.max(2, MediaSniffer.connectionPoolSize));
        dispatcher.setMaxRequestsPerHost(1);
        MediaSniffer.httpClient = parentClient.newBuilder().connectTimeout(10L, TimeUnit.SECONDS).readTimeout(10L, TimeUnit.SECONDS).writeTimeout(10L, TimeUnit.SECONDS).retryOnConnectionFailure(true).followRedirects(true).dispatcher(dispatcher).build();
    }
    
    /**
     * Stops polling and drops all queued, pending and header state. Completions that were pending
     * are discarded without being resolved, and in-flight calls are cancelled through the
     * dispatcher.
     */
    public static void reset() {
        if(MediaSniffer.enabled == false) {
            return;
        }
        MediaSniffer.stopPolling();
        synchronized(MediaSniffer.pendingRequests) {
            MediaSniffer.pendingRequests.clear();
        }
        synchronized(MediaSniffer.requestHeaders) {
            MediaSniffer.requestHeaders.clear();
        }
        // Takes the pendingRequests monitor because that is the lock enqueueRequest and
        // processQueue use for urlQueue.
        synchronized(MediaSniffer.pendingRequests) {
            MediaSniffer.urlQueue.clear();
        }
        OkHttpClient client = MediaSniffer.httpClient;
        if(client != null) {
            client.dispatcher().cancelAll();
        }
    }
    
    public static void emitSubtitle(String url, String type) {
        SubTitle sub = new SubTitle(url);
        sub.type = type;
        sub.filename = new File(url).getName();
        sub.source = SubTitle.SubTitleSource.WebPage;
        MediaFinder.INSTANCE.getSubtitleProcessor().onNext(sub);
    }
    
    /**
     * Checks in order: HLS by URL or type, then MediaRules (typed as DASH), then a video-like
     * Content-Type. Headers are removed first in every case, and any exception from instantiation
     * returns null.
     */
    public static IMedia createMedia(String url, String contentType) {
        IMedia media = null;
        try {
            ArrayMap headers;
            synchronized(MediaSniffer.requestHeaders) {
                headers = MediaSniffer.requestHeaders.remove(url.hashCode());
            }
            
            if(HlsPlaylistLoader.isM3u8Type(url, contentType)) {
                media = mediaClass.newInstance();
                // a failure while filling in the media still keeps it
                try {
                    media.id(url);
                    media.type("application/x-mpegurl");
                    media.headers(headers);
                }
                catch(Exception e) {
                }
                
            } else {
                if(MediaRules.matcher.matches(url, contentType)) {
                    media = mediaClass.newInstance();
                    try {
                        media.id(url);
                        media.type("application/dash+xml");
                        media.headers(headers);
                        media.grp(ExperimentFlags.INSTANCE.group());
                    }
                    catch(Exception e) {
                    }
                }
                else {
                    if(contentType != null) {
                        if(MediaSniffer.videoMimePattern.matcher(contentType).find() && !MediaSniffer.isExcludedMedia(contentType, url)) {
                            // A .mpd URL with a video-like type yields no media and is not
                            // recorded as found.
                            if(url.contains(".mpd")) {
                                return null;
                            }
                            media = mediaClass.newInstance();
                            try {
                                media.id(new MediaUrl(url).normalize());
                                media.type(MediaSniffer.normalizeMimeType(contentType));
                                media.headers(headers);
                                media.grp(ExperimentFlags.INSTANCE.group());
                            }
                            catch(Exception e) {
                            }
                        }
                        else if(MediaSniffer.isSubtitleType(contentType)) {
                            // A subtitle is recorded as found even though no media object is
                            // returned.
                            MediaSniffer.emitSubtitle(url, contentType);
                            BlockHosts.INSTANCE.addFound(url);
                        }
                    }
                }
            }
        }
        catch(Exception e) {
            return null;
        }
        // Only created media is recorded here; the subtitle branch records its own.
        if(media != null) {
            BlockHosts.INSTANCE.addFound(url);
        }
        return media;   
    }
    
    /**
     * Reads the first seven bytes from the body source. A short read leaves zero bytes in the
     * buffer, so the comparison fails, and any error counts as not HLS.
     */
    public static boolean isM3u8Response(Response response) {
        try {
            byte[] data = new byte[7];
            response.body().source().read(data, 0, 7);
            String header = new String(data);
            return "#EXTM3U".equals(header);     
        }
        catch(Exception e) {
            return false;
        }
    }
}
