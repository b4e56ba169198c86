/*
 * Keeps process-wide static settings and builds a diagnostic text block for support messages.
 * configure stores the context, base URL and activity class, while retrofit is a separate static
 * that SupportMailer reuses when it is set. One of baseUrl or retrofit must therefore be filled in
 * before SupportMailer first builds its API. buildDebugInfo uses its own context argument and
 * joins version, memory, storage, device, network and install-source details with HTML line
 * breaks.
 */
package app.debugsupport;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import app.util.AppUtils;
import util.DeviceStatus;
import app.util.FileUtil;
import app.util.PackageUtil;

import retrofit2.Retrofit;

public class DebugInfo {

    public static final String tag = "lib-debug";

    public static Class<Activity> activityClass;
    public static Context context;
    /**
     * Free text inserted as is into every report, right before the install-source line; empty by
     * default.
     */
    public static String notes = "";

    public static String baseUrl;
    public static Retrofit retrofit;

    public static void configure(Context context, String baseUrl, Class<Activity> activityClass) {
        DebugInfo.context = context;
        DebugInfo.baseUrl = baseUrl;
        DebugInfo.activityClass = activityClass;
    }


    public static String buildDebugInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        // Any exception stops the appending, and whatever was gathered up to that point is still
        // returned.
        try {

            String internalPath = Environment.getDataDirectory().getAbsolutePath();

            sb.append("<br />");
            sb.append("[");
            sb.append(AppUtils.getPackageInfoSafely(context).versionName);
            sb.append("]");
            sb.append("<br />");

            boolean lowMem = DeviceStatus.isLowMemory(context);
            boolean wasLowMem = DeviceStatus.wasLowMemory(context);
            // Storage is the free fraction of the data directory: 1.0 makes the division floating
            // point and Math.max keeps the divisor at least 1. So 2 free of 8 gives 0.25, and a
            // zero total divides by 1 instead of 0.
            sb.append("lowMem: "+lowMem + "waslowMem: "+wasLowMem + " storage: " + (1.0*FileUtil.INSTANCE.getAvailableStorageSize(internalPath)) / Math.max(FileUtil.INSTANCE.getTotalStorageSize(internalPath), 1));
            sb.append("<br />");
            sb.append(DeviceStatus.getDeviceInfo());
            sb.append("<br />");
            sb.append(DeviceStatus.getNetworkInfo(context));
            sb.append("<br />");
            sb.append(notes);
            sb.append("fromPlayStore: "+PackageUtil.INSTANCE.isInstalledFromStore(context));
            sb.append("<br />");
            sb.append("<br />");

        } catch (Exception e) {
        }
        return sb.toString();
    }

}
