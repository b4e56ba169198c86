package pe;

import functions.k_2;
import functions.o_2;

import ee.f1_2;

import org.jetbrains.annotations.NotNull;

/**
 * Each method forwards unchanged to w_2 or x_2, so the behaviour lives there.
 */
public final class y_2 extends w_2 {
    @NotNull
    public static Object s() {
        return w_2.s();
    }

    @f1_2(version = "1.3")
    @NotNull
    public static ne.w_2 w(@NotNull ne.w_2 w_) {
        return x_2.w(w_);
    }

    @f1_2(version = "1.3")
    @NotNull
    public static ne.w_2 x(@NotNull k_2 k_, Object o, @NotNull ne.w_2 w_) {
        return x_2.x(k_, o, w_);
    }

    @f1_2(version = "1.3")
    @NotNull
    public static ne.w_2 y(@NotNull o_2 o_, @NotNull ne.w_2 w_) {
        return x_2.y(o_, w_);
    }
}
