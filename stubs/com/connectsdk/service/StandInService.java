// Part of the Connect SDK stand-in (the SDK is not served here): a plain stand-in for the
// services whose protocols (Google Cast, AirPlay, DIAL, Netcast, webOS, MultiScreen) would outgrow
// their callers. It answers every media, control and volume call at once and keeps what it was
// sent (last media, play state, position, volume) so the app's code can run against it.
package com.connectsdk.service;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;

public class StandInService extends DeviceService implements MediaPlayer, MediaControl, VolumeControl {
    public MediaInfo lastMedia;
    public PlayStateStatus playState = PlayStateStatus.Idle;
    public long position;
    public float volume = 0.5f;
    public boolean muted;
    public float playbackRate = 1f;

    public StandInService(ServiceDescription d, String id) {
        super(d);
        if (d.getServiceId() == null) d.setServiceId(id);
    }

    @Override public void playMedia(MediaInfo info, boolean shouldLoop, LaunchListener l) {
        lastMedia = info;
        position = info.startTime;
        playState = PlayStateStatus.Playing;
        if (l != null) l.onSuccess(new MediaLaunchObject(new LaunchSession(getServiceName()), this));
    }
    @Override public void displayImage(MediaInfo info, LaunchListener l) { playMedia(info, false, l); }
    @Override public void play(ResponseListener<Object> l) { playState = PlayStateStatus.Playing; success(l, null); }
    @Override public void pause(ResponseListener<Object> l) { playState = PlayStateStatus.Paused; success(l, null); }
    @Override public void stop(ResponseListener<Object> l) { playState = PlayStateStatus.Idle; success(l, null); }
    @Override public void seek(long p, ResponseListener<Object> l) { position = p; success(l, null); }
    @Override public void getPosition(PositionListener l) { success(l, position); }
    @Override public void getDuration(DurationListener l) { success(l, lastMedia == null ? 0L : lastMedia.getDuration()); }
    @Override public void getPlayState(PlayStateListener l) { success(l, playState); }
    @Override public void volumeUp(ResponseListener<Object> l) { volume = Math.min(1f, volume + 0.05f); success(l, null); }
    @Override public void volumeDown(ResponseListener<Object> l) { volume = Math.max(0f, volume - 0.05f); success(l, null); }
    @Override public void setVolume(float v, ResponseListener<Object> l) { volume = v; success(l, null); }
    @Override public void getVolume(VolumeListener l) { success(l, volume); }
    @Override public void setMute(boolean m, ResponseListener<Object> l) { muted = m; success(l, null); }

    public void setPlaybackRate(float rate) { playbackRate = rate; }
}
