package tasks;

import bolts.TaskCompletionSource;

/**
 * The producer side of a {@link CompletionTask} (a Bolts TaskCompletionSource).
 */
public class Completion<T> {

    private final TaskCompletionSource<T> source = new TaskCompletionSource<>();
    private final CompletionTask<T> task = new CompletionTask<>(source.getTask());

    public CompletionTask<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        source.setResult(result);
    }

    public void setException(Exception error) {
        source.setError(error);
    }

    /** Completes the task unless it is already done. */
    public void complete(T result) {
        source.trySetResult(result);
    }

    public void completeWith(T result) {
        source.trySetResult(result);
    }

    public void fail(Exception error) {
        source.trySetError(error);
    }
}
