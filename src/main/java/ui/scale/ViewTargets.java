/*
 * Creates FmgMp4ServerHandler targets for an Android View by building a ServiceBase around it. The
 * overload that takes a mask may force the flag to true before it delegates.
 */
package ui.scale;

import android.view.View;

import interop.ConstructorAnnotation;
import interop.Factory;

import org.jetbrains.annotations.NotNull;

public final class ViewTargets {
    @ConstructorAnnotation
    @Factory(name = "create")
    @NotNull
    public static final <T extends View> FmgMp4ServerHandler<T> createTarget(@NotNull T hostView, boolean treatWaitForPostLaidOutAsTrue) {
        return new ServiceBase<>(hostView, treatWaitForPostLaidOutAsTrue);
    }

    // Uses true for the boolean argument when bit 2 of the mask is set.
    public static FmgMp4ServerHandler createTarget(View hostView, boolean treatWaitForPostLaidOutAsTrue, int defaultsMask, Object marker) {
        // Example: a mask of 2 forces true, and a mask of 0 keeps the caller's value.
        if ((defaultsMask & 2) != 0) {
            treatWaitForPostLaidOutAsTrue = true;
        }

        return ViewTargets.createTarget(hostView, treatWaitForPostLaidOutAsTrue);
    }

    @ConstructorAnnotation
    @Factory(name = "create")
    @NotNull
    public static final <T extends View> FmgMp4ServerHandler<T> createDefaultTarget(@NotNull T hostView) {
        // Passes false with mask 2, so the flag ends up true for every default target.
        return ViewTargets.createTarget(hostView, false, 2, null);
    }
}
