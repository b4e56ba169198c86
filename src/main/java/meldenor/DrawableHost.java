/*
 * Declares the main-thread drawable callbacks that a host implements. It also supplies deprecated
 * static defaults that route through DrawableHelper's Compat methods and so end in its empty apply
 * methods.
 */
package meldenor;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.annotation.MainThread;

public interface DrawableHost {
    @MainThread
    void moveToFront(@Nullable Drawable drawableToMove);

    @MainThread
    void setBackgroundDrawable(@Nullable Drawable backgroundDrawable);

    /**
     * Unlike the other two callbacks, this one must not receive a null argument.
     */
    @MainThread
    void setForegroundDrawable(@NotNull Drawable foregroundDrawable);

    /**
     * None of these helpers calls the host's own methods; each only passes the host along to
     * DrawableHelper.
     */
    public static final class DrawableHostDefaults {
        @Deprecated
        @MainThread
        public static void defaultBackgroundDrawable(@NotNull DrawableHost host, @NotNull Drawable drawable) {
            DrawableHelper.setBackgroundDrawableCompat(host, drawable);
        }

        @Deprecated
        @MainThread
        public static void defaultPlaceholderDrawable(@NotNull DrawableHost host, @Nullable Drawable drawable) {
            DrawableHelper.setPlaceholderDrawableCompat(host, drawable);
        }

        @Deprecated
        @MainThread
        public static void defaultForegroundDrawable(@NotNull DrawableHost host, @Nullable Drawable drawable) {
            DrawableHelper.setForegroundDrawableCompat(host, drawable);
        }
    }
}
