package app.devicepicker;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

/**
 * The device picker's resource and thread helpers: resources are looked up by name in the host
 * app's package, and UI work is posted to the main thread.
 */
public final class ServiceRegistry {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ServiceRegistry() {
    }

    /** The id of the resource {@code type/name} in the app's package; 0 when there is none. */
    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** Runs the task on the main thread: at once when already there, otherwise posted. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    /** Large and extra-large screens show the picker's pop-up rows. */
    public static boolean isPopupLayout(Context context) {
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Radio rows are offered everywhere; the row layout decides whether it has the button. */
    public static boolean supportsRadioButtons() {
        return true;
    }
}
