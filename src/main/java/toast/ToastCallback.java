package toast;

import android.widget.Toast;

import androidx.annotation.NonNull;

/**
 * Invoked from WindowManagerWrapper.addView when adding the view fails with BadTokenException.
 */
public interface ToastCallback {

    /**
     * Called when the toast view could not be added because of a bad window token.
     *
     * @param toast The toast that failed to show.
     */
    public void onDismiss(@NonNull Toast toast);
}
