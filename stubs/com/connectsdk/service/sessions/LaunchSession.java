// Stand-in for Connect SDK's com.connectsdk.service.sessions.LaunchSession (not served here):
// what an app or media launch returns.
package com.connectsdk.service.sessions;

public class LaunchSession {
    private String appId;
    public LaunchSession() {}
    public LaunchSession(String appId) { this.appId = appId; }
    public String getAppId() { return appId; }
}
