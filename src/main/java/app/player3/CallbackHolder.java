/*
 * Keeps optional Kotlin function callbacks in static fields, reached through setters, getters and
 * a shared instance built once in the static initializer. Because the fields are static, every
 * instance reads and writes the same eight slots, including any made through the public
 * constructor. Each setter simply replaces its slot, so a second registration discards the first
 * and passing null clears it. Slots start null, so callers must null-check a getter's result
 * before invoking it.
 */
package app.player3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CallbackHolder {
    /**
     * These fields are public, so code can assign them directly and skip the setters; nothing
     * enforces an order of registration or reports a change.
     */
    @Nullable
    public static Function0<Unit> startCallback;

    @Nullable
    public static Function1<? super PlayerSettings, Unit> pipModeCallback;

    @Nullable
    public static Function1<? super Boolean, Unit> fullscreenCallback;

    @Nullable
    public static Function1<? super String, Unit> messageCallback;

    @Nullable
    public static Function1<? super String, Unit> errorCallback;

    @Nullable
    public static Function0<Unit> resumeCallback;

    @Nullable
    public static Function0<Unit> pauseCallback;
    @Nullable
    public static Function0<Unit> stopCallback;
    @NotNull
    public static final CallbackHolder instance;

    public final void setStartCallback(@Nullable Function0<Unit> callback) {
        startCallback = callback;
    }

    public final void setPipModeCallback(@Nullable Function1<? super PlayerSettings, Unit> callback) {
        pipModeCallback = callback;
    }

    public final void setFullscreenCallback(@Nullable Function1<? super Boolean, Unit> callback) {
        fullscreenCallback = callback;
    }

    public final void setStopCallback(@Nullable Function0<Unit> callback) {
        stopCallback = callback;
    }

    public final void setMessageCallback(@Nullable Function1<? super String, Unit> callback) {
        messageCallback = callback;
    }

    public final void setErrorCallback(@Nullable Function1<? super String, Unit> callback) {
        errorCallback = callback;
    }

    public final void setResumeCallback(@Nullable Function0<Unit> callback) {
        resumeCallback = callback;
    }

    public final void setPauseCallback(@Nullable Function0<Unit> callback) {
        pauseCallback = callback;
    }

    @Nullable
    public final Function0<Unit> getStartCallback() {
        return startCallback;
    }

    @Nullable
    public final Function1<PlayerSettings, Unit> getPipModeCallback() {
        // This is an unchecked cast. The stored function accepts PlayerSettings or a supertype, so
        // calling it with a PlayerSettings works, but the cast is erased and checks nothing at
        // runtime.
        return (Function1<PlayerSettings, Unit>) pipModeCallback;
    }

    @Nullable
    public final Function1<Boolean, Unit> getFullscreenCallback() {
        return (Function1<Boolean, Unit>) fullscreenCallback;
    }

    @Nullable
    public final Function0<Unit> getStopCallback() {
        return stopCallback;
    }

    @Nullable
    public final Function1<String, Unit> getMessageCallback() {
        return (Function1<String, Unit>) messageCallback;
    }

    @Nullable
    public final Function1<String, Unit> getErrorCallback() {
        return (Function1<String, Unit>) errorCallback;
    }

    @Nullable
    public final Function0<Unit> getResumeCallback() {
        return resumeCallback;
    }

    @Nullable
    public final Function0<Unit> getPauseCallback() {
        return pauseCallback;
    }

    public CallbackHolder() {
    }

    static {
        // Runs once during class initialization, so instance is set before any code can read it,
        // and it never changes because the field is final.
        CallbackHolder holder = new CallbackHolder();
        instance = holder;
    }
}
