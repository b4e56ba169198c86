package tasks;

import java.util.concurrent.Executor;

import bolts.Task;

/**
 * The app's task type: a Bolts {@link Task} under the names its callers use.
 */
public class CompletionTask<T> {

    /** Runs continuations on the main thread. */
    public static final Executor executor = Task.UI_THREAD_EXECUTOR;

    public interface Callback<T, R> {
        R then(CompletionTask<T> task) throws Exception;
    }

    private final Task<T> task;

    CompletionTask(Task<T> task) {
        this.task = task;
    }

    public static <T> CompletionTask<T> completed(T value) {
        return new CompletionTask<>(Task.forResult(value));
    }

    public static <T> CompletionTask<T> forResult(T value) {
        return completed(value);
    }

    public T getResult() {
        return task.getResult();
    }

    public T getValue() {
        return task.getResult();
    }

    public Exception getError() {
        return task.getError();
    }

    public Task<T> asTask() {
        return task;
    }

    /** Calls back once this task is done, on the thread that completed it. */
    public <R> CompletionTask<R> then(Callback<T, R> callback) {
        return new CompletionTask<>(task.continueWith(t -> callback.then(this)));
    }

    public <R> CompletionTask<R> onComplete(Callback<T, R> callback, Executor executor) {
        return new CompletionTask<>(task.continueWith(t -> callback.then(this), executor));
    }
}
