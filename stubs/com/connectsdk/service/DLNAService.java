// Stand-in for Connect SDK's com.connectsdk.service.DLNAService (not served here): drives a UPnP
// media renderer over SOAP: AVTransport (SetAVTransportURI, Play, Pause, Stop, Seek,
// GetPositionInfo, GetTransportInfo) and RenderingControl (Get/SetVolume, SetMute). The control
// URLs come from the device description that discovery read.
package com.connectsdk.service;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class DLNAService extends DeviceService implements MediaPlayer, MediaControl, VolumeControl {
    public static final String ID = "DLNA";
    public static final String FILTER = "urn:schemas-upnp-org:device:MediaRenderer:1";
    static final String AV = "urn:schemas-upnp-org:service:AVTransport:1";
    static final String RC = "urn:schemas-upnp-org:service:RenderingControl:1";

    public String avTransportUrl;
    public String renderingControlUrl;

    public DLNAService() { this(new ServiceDescription()); }
    public DLNAService(ServiceDescription d) {
        super(d);
        if (d.getServiceId() == null) d.setServiceId(ID);
        findControlUrls();
    }

    /** Reads the AVTransport and RenderingControl control URLs from the device description. */
    void findControlUrls() {
        String xml = serviceDescription.getLocationXML();
        if (xml == null || avTransportUrl != null) return;
        String base = serviceDescription.getLocationUrl();
        base = base.substring(0, base.indexOf('/', base.indexOf("//") + 2));
        for (String part : xml.split("<service>")) {
            String type = Http.tag(part, "serviceType"), control = Http.tag(part, "controlURL");
            if (type == null || control == null) continue;
            String url = control.startsWith("http") ? control : base + (control.startsWith("/") ? "" : "/") + control;
            if (type.startsWith("urn:schemas-upnp-org:service:AVTransport")) avTransportUrl = url;
            if (type.startsWith("urn:schemas-upnp-org:service:RenderingControl")) renderingControlUrl = url;
        }
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    String soap(String url, String type, String action, String args) throws Exception {
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
                + "<s:Body><u:" + action + " xmlns:u=\"" + type + "\"><InstanceID>0</InstanceID>" + args
                + "</u:" + action + "></s:Body></s:Envelope>";
        Map<String, String> h = new HashMap<>();
        h.put("Content-Type", "text/xml; charset=\"utf-8\"");
        h.put("SOAPAction", "\"" + type + "#" + action + "\"");
        return Http.request("POST", url, body, h);
    }

    private void av(String action, String args, Function<String, Object> result, ResponseListener l) {
        call(avTransportUrl, AV, action, args, result, l);
    }

    @SuppressWarnings("unchecked")
    private void call(String url, String type, String action, String args, Function<String, Object> result, ResponseListener l) {
        Http.POOL.execute(() -> {
            try {
                String xml = soap(url, type, action, args);
                success((ResponseListener<Object>) l, result == null ? null : result.apply(xml));
            } catch (Exception e) {
                error(l, e.getMessage());
            }
        });
    }

    static String time(long ms) {
        long s = ms / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    static long ms(String t) {
        if (t == null || !t.contains(":")) return 0L;
        String[] p = t.split(":");
        double s = Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + Double.parseDouble(p[2]);
        return (long) (s * 1000);
    }

    private void load(MediaInfo info, String upnpClass, LaunchListener l) {
        String meta = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"1000\" parentID=\"0\" restricted=\"0\"><dc:title>" + esc(info.getTitle()) + "</dc:title>"
                + "<upnp:class>" + upnpClass + "</upnp:class><res protocolInfo=\"http-get:*:" + esc(info.getMimeType()) + ":*\">"
                + esc(info.getUrl()) + "</res></item></DIDL-Lite>";
        Http.POOL.execute(() -> {
            try {
                soap(avTransportUrl, AV, "SetAVTransportURI", "<CurrentURI>" + esc(info.getUrl()) + "</CurrentURI><CurrentURIMetaData>" + esc(meta) + "</CurrentURIMetaData>");
                soap(avTransportUrl, AV, "Play", "<Speed>1</Speed>");
                if (l != null) l.onSuccess(new MediaLaunchObject(new LaunchSession(ID), this));
            } catch (Exception e) {
                error(l, e.getMessage());
            }
        });
    }

    @Override public void playMedia(MediaInfo info, boolean shouldLoop, LaunchListener l) {
        String mime = info.getMimeType() == null ? "" : info.getMimeType();
        load(info, mime.startsWith("audio") ? "object.item.audioItem.musicTrack" : "object.item.videoItem", l);
    }
    @Override public void displayImage(MediaInfo info, LaunchListener l) { load(info, "object.item.imageItem", l); }

    @Override public void play(ResponseListener<Object> l) { av("Play", "<Speed>1</Speed>", null, l); }
    @Override public void pause(ResponseListener<Object> l) { av("Pause", "", null, l); }
    @Override public void stop(ResponseListener<Object> l) { av("Stop", "", null, l); }
    @Override public void seek(long position, ResponseListener<Object> l) {
        av("Seek", "<Unit>REL_TIME</Unit><Target>" + time(position) + "</Target>", null, l);
    }
    @Override public void getPosition(PositionListener l) { av("GetPositionInfo", "", x -> ms(Http.tag(x, "RelTime")), l); }
    @Override public void getDuration(DurationListener l) { av("GetPositionInfo", "", x -> ms(Http.tag(x, "TrackDuration")), l); }
    @Override public void getPlayState(PlayStateListener l) {
        av("GetTransportInfo", "", x -> {
            String s = Http.tag(x, "CurrentTransportState");
            if ("PLAYING".equals(s)) return PlayStateStatus.Playing;
            if ("PAUSED_PLAYBACK".equals(s)) return PlayStateStatus.Paused;
            if ("TRANSITIONING".equals(s)) return PlayStateStatus.Buffering;
            if ("STOPPED".equals(s) || "NO_MEDIA_PRESENT".equals(s)) return PlayStateStatus.Idle;
            return PlayStateStatus.Unknown;
        }, l);
    }

    private void rc(String action, String args, Function<String, Object> result, ResponseListener l) {
        call(renderingControlUrl, RC, action, "<Channel>Master</Channel>" + args, result, l);
    }
    @Override public void volumeUp(ResponseListener<Object> l) { step(5, l); }
    @Override public void volumeDown(ResponseListener<Object> l) { step(-5, l); }
    private void step(int by, ResponseListener<Object> l) {
        getVolume(new VolumeListener() {
            @Override public void onSuccess(Float v) { setVolume(Math.max(0f, Math.min(1f, v + by / 100f)), l); }
            @Override public void onError(com.connectsdk.service.command.ServiceCommandError e) { if (l != null) l.onError(e); }
        });
    }
    @Override public void setVolume(float volume, ResponseListener<Object> l) {
        rc("SetVolume", "<DesiredVolume>" + Math.round(volume * 100) + "</DesiredVolume>", null, l);
    }
    @Override public void getVolume(VolumeListener l) {
        rc("GetVolume", "", x -> Integer.parseInt(Http.tag(x, "CurrentVolume")) / 100f, l);
    }
    @Override public void setMute(boolean mute, ResponseListener<Object> l) {
        rc("SetMute", "<DesiredMute>" + (mute ? 1 : 0) + "</DesiredMute>", null, l);
    }
}
