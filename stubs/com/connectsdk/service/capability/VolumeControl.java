// Stand-in for Connect SDK's com.connectsdk.service.capability.VolumeControl (not served here).
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface VolumeControl {
    void volumeUp(ResponseListener<Object> listener);
    void volumeDown(ResponseListener<Object> listener);
    void setVolume(float volume, ResponseListener<Object> listener);
    void getVolume(VolumeListener listener);
    void setMute(boolean mute, ResponseListener<Object> listener);

    interface VolumeListener extends ResponseListener<Float> {}
}
