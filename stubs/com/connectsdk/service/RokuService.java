// Stand-in for Connect SDK's com.connectsdk.service.RokuService (not served here): talks to a
// Roku over its External Control Protocol (HTTP on port 8060) the way the SDK does: media is
// handed to the dev channel 15985 through /input, keys go to /keypress, state comes from
// /query/media-player.
package com.connectsdk.service;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;
import java.net.URLEncoder;

public class RokuService extends DeviceService implements MediaPlayer, MediaControl, VolumeControl {
    public static final String ID = "Roku";
    public static final String FILTER = "roku:ecp";

    public RokuService() { this(new ServiceDescription()); }
    public RokuService(ServiceDescription d) {
        super(d);
        if (d.getServiceId() == null) d.setServiceId(ID);
    }

    public int getEcpPort() { return serviceDescription.getPort() > 0 ? serviceDescription.getPort() : 8060; }
    String base() { return "http://" + serviceDescription.getIpAddress() + ":" + getEcpPort(); }

    private void send(String path, ResponseListener<Object> l) {
        Http.POOL.execute(() -> {
            try {
                Http.request("POST", base() + path, null, null);
                success(l, null);
            } catch (Exception e) {
                error(l, e.getMessage());
            }
        });
    }

    private static String enc(String s) {
        try { return URLEncoder.encode(s == null ? "" : s, "UTF-8"); } catch (Exception e) { return ""; }
    }

    private void launch(MediaInfo info, String type, LaunchListener l) {
        String url = info.getUrl();
        String ext = url.contains(".") ? url.substring(url.lastIndexOf('.') + 1) : "mp4";
        if (ext.contains("?")) ext = ext.substring(0, ext.indexOf('?'));
        String path = "/input/15985?t=" + type + "&u=" + enc(url) + "&k=" + enc(info.getIcon())
                + "&videoName=" + enc(info.getTitle()) + "&videoFormat=" + enc(ext);
        Http.POOL.execute(() -> {
            try {
                Http.request("POST", base() + path, null, null);
                if (l != null) l.onSuccess(new MediaLaunchObject(new LaunchSession("15985"), this));
            } catch (Exception e) {
                error(l, e.getMessage());
            }
        });
    }

    @Override public void playMedia(MediaInfo info, boolean shouldLoop, LaunchListener l) {
        String mime = info.getMimeType() == null ? "" : info.getMimeType();
        launch(info, mime.startsWith("audio") ? "a" : "v", l);
    }
    @Override public void displayImage(MediaInfo info, LaunchListener l) { launch(info, "p", l); }

    @Override public void play(ResponseListener<Object> l) { send("/keypress/Play", l); }
    @Override public void pause(ResponseListener<Object> l) { send("/keypress/Play", l); }
    @Override public void stop(ResponseListener<Object> l) { send("/keypress/Home", l); }
    @Override public void seek(long position, ResponseListener<Object> l) { error(l, "seek is not supported"); }

    private void query(java.util.function.Function<String, Object> f, ResponseListener l) {
        Http.POOL.execute(() -> {
            try {
                @SuppressWarnings("unchecked") ResponseListener<Object> r = l;
                success(r, f.apply(Http.request("GET", base() + "/query/media-player", null, null)));
            } catch (Exception e) {
                error(l, e.getMessage());
            }
        });
    }

    static long ms(String s) {
        if (s == null) return 0L;
        return Long.parseLong(s.replace("ms", "").trim());
    }

    @Override public void getPosition(PositionListener l) { query(x -> ms(Http.tag(x, "position")), l); }
    @Override public void getDuration(DurationListener l) { query(x -> ms(Http.tag(x, "duration")), l); }
    @Override public void getPlayState(PlayStateListener l) {
        query(x -> {
            String s = Http.attr(x, "player", "state");
            if ("play".equals(s)) return PlayStateStatus.Playing;
            if ("pause".equals(s)) return PlayStateStatus.Paused;
            if ("buffer".equals(s) || "startup".equals(s)) return PlayStateStatus.Buffering;
            if ("stop".equals(s) || "close".equals(s)) return PlayStateStatus.Idle;
            return PlayStateStatus.Unknown;
        }, l);
    }

    @Override public void volumeUp(ResponseListener<Object> l) { send("/keypress/VolumeUp", l); }
    @Override public void volumeDown(ResponseListener<Object> l) { send("/keypress/VolumeDown", l); }
    @Override public void setVolume(float volume, ResponseListener<Object> l) { error(l, "setVolume is not supported"); }
    @Override public void getVolume(VolumeListener l) { error(l, "getVolume is not supported"); }
    @Override public void setMute(boolean mute, ResponseListener<Object> l) { send("/keypress/VolumeMute", l); }

    public VolumeControl getVolumeControl() { return this; }
}
