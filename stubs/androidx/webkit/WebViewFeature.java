// Stand-in for androidx.webkit's WebViewFeature (webkit 1.5+, which has
// setAlgorithmicDarkeningAllowed, is not served): only the members the browser calls. Feature
// support is read from the framework's API level instead of the WebView provider.
package androidx.webkit;

import android.os.Build;

public class WebViewFeature {
    public static final String FORCE_DARK = "FORCE_DARK";
    public static final String ALGORITHMIC_DARKENING = "ALGORITHMIC_DARKENING";

    public static boolean isFeatureSupported(String feature) {
        if (FORCE_DARK.equals(feature)) return Build.VERSION.SDK_INT >= 29;
        if (ALGORITHMIC_DARKENING.equals(feature)) return Build.VERSION.SDK_INT >= 33;
        return false;
    }
}
