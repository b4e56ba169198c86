package app.viewutil;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Gives access to the root view of a binding.
 */
public interface ViewBinding {
    /**
     * Annotated non-null, so callers can use the result without a null check.
     */
    @NonNull View getView();
}
