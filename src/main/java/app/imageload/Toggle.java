/*
 * Decides whether something applies: a plain check for worker threads and a size-based one for the
 * main thread.
 */
package app.imageload;

import org.jetbrains.annotations.NotNull;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;
import coil.size.Size;

public interface Toggle {
    @WorkerThread
    boolean isEnabled();

    @MainThread
    boolean shouldApply(@NotNull Size size);
}
