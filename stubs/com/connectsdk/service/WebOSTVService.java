// Stand-in for Connect SDK's com.connectsdk.service.WebOSTVService (LG webOS; not served here): a
// plain stand-in (see StandInService); launchBrowser records the URL it was asked to open.
package com.connectsdk.service;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;

public class WebOSTVService extends StandInService {
    public static final String ID = "webOS TV";
    public static final String FILTER = "urn:lge-com:service:webos-second-screen:1";
    public String lastBrowserUrl;

    public WebOSTVService() { this(new ServiceDescription()); }
    public WebOSTVService(ServiceDescription d) { super(d, ID); }

    public void launchBrowser(String url, Launcher.AppLaunchListener listener) {
        lastBrowserUrl = url;
        if (listener != null) listener.onSuccess(new LaunchSession("com.webos.app.browser"));
    }
}
