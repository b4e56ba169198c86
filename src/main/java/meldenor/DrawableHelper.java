/*
 * Exposes three drawable setters, each forwarding to a matching apply method whose body is empty,
 * so no call here changes the host or its drawables.
 */
package meldenor;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.annotation.MainThread;

public final class DrawableHelper {
    public static void setBackgroundDrawableCompat(DrawableHost host, Drawable drawable) {
        applyBackgroundDrawable(host, drawable);
    }

    public static void setPlaceholderDrawableCompat(DrawableHost host, Drawable drawable) {
        applyPlaceholderDrawable(host, drawable);
    }

    public static void setForegroundDrawableCompat(DrawableHost host, Drawable drawable) {
        applyForegroundDrawable(host, drawable);
    }

    // The default implementations below do nothing.
    @MainThread
    public static void applyBackgroundDrawable(DrawableHost host, @NotNull Drawable drawable) {
    }

    @MainThread
    public static void applyPlaceholderDrawable(DrawableHost host, @Nullable Drawable drawable) {
    }

    @MainThread
    public static void applyForegroundDrawable(DrawableHost host, @Nullable Drawable drawable) {
    }
}
