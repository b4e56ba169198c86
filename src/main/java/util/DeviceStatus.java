package util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Device facts for debug and bug reports: memory state, model and OS, and the active network.
 */
public final class DeviceStatus {

    /** Set once a check has seen the system low on memory; kept for the process's life. */
    private static volatile boolean sawLowMemory;

    /** Whether the system reports low memory now. */
    public static boolean isLowMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        if (info.lowMemory) sawLowMemory = true;
        return info.lowMemory;
    }

    /** Whether any check in this process has seen low memory, including one made now. */
    public static boolean wasLowMemory(Context context) {
        return isLowMemory(context) || sawLowMemory;
    }

    /** Maker, model and Android version, e.g. "Google Pixel 7 Android 14 (API 34)". */
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /** The active network's type and state, or "no network". */
    public static String getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null) return "no network";
        return "network: " + info.getTypeName() + " " + info.getState();
    }
}
