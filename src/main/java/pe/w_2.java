package pe;

import functions.o_2;

import ee.f1_2;
import ee.k0_2;

import org.jetbrains.annotations.NotNull;

import te.u_2;

public class w_2 extends x_2 {
    @f1_2(version = "1.3")
    @u_2
    public static final <T> Object q(o_2<? super ne.w_2<? super T>, ? extends Object> o_, ne.w_2<? super T> w_) {
        // Always throws when reached; q has no usable run-time body.
        throw new k0_2("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic");
    }

    @f1_2(version = "1.3")
    public static void r() {}

    @NotNull
    public static Object s() {
        // This is an enum singleton, so callers may compare results with ==.
        return z_2.COROUTINE_SUSPENDED;
    }
}
