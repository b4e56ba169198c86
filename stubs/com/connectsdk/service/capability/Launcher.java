// Stand-in for Connect SDK's com.connectsdk.service.capability.Launcher (not served here): only
// the launch listener the app passes to a browser launch.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

public interface Launcher {
    interface AppLaunchListener extends ResponseListener<LaunchSession> {}
}
