/*
 * Extends DrawableHost with access to a typed View. It supplies deprecated static defaults that
 * call DrawableHelper's apply methods directly, skipping the Compat wrappers but reaching the same
 * empty bodies.
 */
package meldenor;

import android.graphics.drawable.Drawable;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.annotation.MainThread;

public interface ViewDrawableHost<T extends View> extends DrawableHost {
    /**
     * Implementations must return a non-null view of type T.
     */
    @NotNull
    T getView();

    /**
     * As in DrawableHost's defaults, the host is only passed through, so neither getView nor the
     * host callbacks are invoked.
     */
    public static final class ViewDrawableHostDefaults {
        @Deprecated
        @MainThread
        public static <T extends View> void defaultBackgroundDrawable(@NotNull ViewDrawableHost<T> host,
                @NotNull Drawable drawable) {
            DrawableHelper.applyBackgroundDrawable(host, drawable);
        }

        @Deprecated
        @MainThread
        public static <T extends View> void defaultPlaceholderDrawable(@NotNull ViewDrawableHost<T> host,
                @Nullable Drawable drawable) {
            DrawableHelper.applyPlaceholderDrawable(host, drawable);
        }

        @Deprecated
        @MainThread
        public static <T extends View> void defaultForegroundDrawable(@NotNull ViewDrawableHost<T> host,
                @Nullable Drawable drawable) {
            DrawableHelper.applyForegroundDrawable(host, drawable);
        }
    }
}
