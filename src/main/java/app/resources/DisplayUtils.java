/*
 * Reads the platform's short, medium and long animation durations and converts density-independent
 * pixels to pixels for the current display. Each View and Context overload fetches the Resources
 * and delegates to the Resources overload. Both integer conversions start from the float result of
 * dpToPx.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public class DisplayUtils {

    public static int getShortAnimTime(View view) {
        return getShortAnimTime(view.getResources());
    }

    public static int getShortAnimTime(Resources resources) {
        return resources.getInteger(android.R.integer.config_shortAnimTime);
    }

    public static int getShortAnimTime(Context context) {
        return getShortAnimTime(context.getResources());
    }

    public static int getMediumAnimTime(View view) { return getMediumAnimTime(view.getResources()); }

    public static int getMediumAnimTime(Resources resources) {
        return resources.getInteger(android.R.integer.config_mediumAnimTime);
    }

    public static int getMediumAnimTime(Context context) {
        return getMediumAnimTime(context.getResources());
    }

    public static int getLongAnimTime(View view) { return getLongAnimTime(view.getResources()); }

    public static int getLongAnimTime(Resources resources) {
        return resources.getInteger(android.R.integer.config_longAnimTime);
    }

    public static int getLongAnimTime(Context context) {
        return getLongAnimTime(context.getResources());
    }

    /**
     * Rounds half away from zero, but never turns a non-zero size into 0. For example, 1.6 px
     * gives (int) 2.1 = 2, 0.3 px gives 1, -0.3 px gives -1, and exactly 0 stays 0.
     */
    public static int dpToPxRounded(float dp, Context context) {
        float px = dpToPx(dp, context);
        int roundedPx = (int) (px >= 0 ? px + 0.5f : px - 0.5f);
        if (roundedPx != 0) {
            return roundedPx;
        }
        if (px == 0) {
            return 0;
        }
        return px > 0 ? 1 : -1;
    }

    /**
     * The cast truncates toward zero, so 1.9 px gives 1 and -1.9 px gives -1.
     */
    public static int dpToPxTruncated(float dp, Context context) {
        return (int) dpToPx(dp, context);
    }

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
