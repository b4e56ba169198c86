package ui.scale;

import coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import annotation.IdUtils;

/**
 * Single-method loader whose result goes to a continuation that accepts an EncodedHandler.
 */
public interface ResultLoader {
    @Nullable
    @IdUtils
    Object load(@NotNull Continuation<? super EncodedHandler> $completion);
}
