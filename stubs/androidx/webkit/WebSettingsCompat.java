// Stand-in for androidx.webkit's WebSettingsCompat (webkit 1.5+ is not served): only the members
// the browser calls, passed to the framework WebSettings where its API level has them.
package androidx.webkit;

import android.os.Build;
import android.webkit.WebSettings;

public class WebSettingsCompat {
    public static final int FORCE_DARK_OFF = 0;
    public static final int FORCE_DARK_AUTO = 1;
    public static final int FORCE_DARK_ON = 2;

    @SuppressWarnings("deprecation")
    public static void setForceDark(WebSettings settings, int forceDarkMode) {
        if (Build.VERSION.SDK_INT >= 29) settings.setForceDark(forceDarkMode);
    }

    public static void setAlgorithmicDarkeningAllowed(WebSettings settings, boolean allow) {
        if (Build.VERSION.SDK_INT >= 33) settings.setAlgorithmicDarkeningAllowed(allow);
    }
}
