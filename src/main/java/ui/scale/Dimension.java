/*
 * Helpers for coil size dimensions: one wraps a pixel count as a fixed dimension, the other reads
 * the pixels back or, for any non-pixel dimension, asks a supplier for a fallback.
 */
package ui.scale;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import androidx.annotation.Px;

public final class Dimension {
    @NotNull
    public static final coil.size.Dimension fixedSize(@Px int pxValue) {
        return new coil.size.Dimension.Pixels(pxValue);
    }

    public static final int resolveSize(@NotNull coil.size.Dimension size, @NotNull Function0<Integer> defaultValueGetter) {
        if (size instanceof coil.size.Dimension.Pixels) {
            return ((coil.size.Dimension.Pixels) size).px;
        } else {
            // The getter runs only on this branch, so its work is skipped for pixel sizes.
            return defaultValueGetter.invoke().intValue();
        }
    }
}
