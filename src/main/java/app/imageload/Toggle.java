package app.imageload;

import org.jetbrains.annotations.NotNull;

import annotation.MainThreadHint;
import annotation.WorkerThreadHint;
import ui.scale.Size;

public interface Toggle {
    /**
     * Annotated for a worker thread, while shouldApply is for the main thread.
     */
    @WorkerThreadHint
    boolean isEnabled();

    @MainThreadHint
    boolean shouldApply(@NotNull Size size);
}
