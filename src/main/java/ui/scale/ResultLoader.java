/*
 * Loader, declared for the main thread, that yields a coil Size through the Kotlin continuation
 * passed to it.
 */
package ui.scale;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.annotation.MainThread;
import coil.size.Size;

public interface ResultLoader {
    @Nullable
    @MainThread
    Object load(@NotNull Continuation<? super Size> $completion);
}
