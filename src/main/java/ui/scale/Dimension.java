package ui.scale;

import functions.Function0;

import org.jetbrains.annotations.NotNull;

import annotation.Px;

public final class Dimension {
    @NotNull
    public static final Size fixedSize(@Px int pxValue) {
        return new Size.Fixed(pxValue);
    }

    /**
     * A fixed size returns its stored pixel value. Any other Size calls the getter, so the getter
     * runs only when it is needed.
     */
    public static final int resolveSize(@NotNull Size size, @NotNull Function0<Integer> defaultValueGetter) {
        if (size instanceof Size.Fixed) {
            return ((Size.Fixed) size).value;
        } else {
            return defaultValueGetter.invoke().intValue();
        }
    }
}
