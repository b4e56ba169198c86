/*
 * Exposes the ints one to four as compile-time constants and again through getters on a shared
 * INSTANCE, so callers can read them statically or through an object.
 */
package app.agent;

import org.jetbrains.annotations.NotNull;

public final class NumberConstants {
    @NotNull
    public static final NumberConstants INSTANCE = new NumberConstants();
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;

    public final int getOne() {
        return ONE;
    }

    public final int getTwo() {
        return TWO;
    }

    public final int getThree() {
        return THREE;
    }

    public final int getFour() {
        return FOUR;
    }
}
