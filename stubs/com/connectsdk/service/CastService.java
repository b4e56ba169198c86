// Stand-in for the fork's com.connectsdk.service.CastService (Google Cast; not served here): a
// plain stand-in (see StandInService) with the members the app calls.
package com.connectsdk.service;

import android.content.Context;
import com.connectsdk.core.SubtitleInfo;
import com.connectsdk.service.config.ServiceDescription;

public class CastService extends StandInService {
    public static final String ID = "Chromecast";
    /** Receiver application name and context the app sets before discovery (App.initCasting). */
    public static String applicationName;
    public static Context context;

    public String statusUrl;
    public String deviceId;
    public SubtitleInfo subtitle;
    public boolean useRoute;

    public CastService() { this(new ServiceDescription()); }
    public CastService(ServiceDescription d) { super(d, ID); }

    public bolts.Task<Boolean> setSubtitle(SubtitleInfo info) {
        subtitle = info;
        return bolts.Task.forResult(true);
    }

    public void resume() { play(null); }

    public void setUseRoute(boolean useRoute) { this.useRoute = useRoute; }

    public void applySettings(String deviceId, String statusUrl) {
        this.deviceId = deviceId;
        this.statusUrl = statusUrl;
    }
}
