/*
 * Wraps a ThreadPoolExecutor so that each submitted Runnable runs inside an ExecutorTask with a
 * sequential id, a tag and a listener. initialize creates the pool or takes one that is supplied,
 * and it must run before enqueue, which throws until then. The default listener adds a task to
 * pendingTasks and counts it in activeThreads when the task starts, and removes it when the task
 * completes, all under lock, so the count tracks running tasks for the optional reject-when-busy
 * check. shutdown and shutdownNow set pendingTasks to null, which turns later add and remove calls
 * into log-only no-ops, and they clear initialized so the executor can be initialized again.
 */
package app.connect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor implements Executor {

    public static final int KEEP_ALIVE_SECONDS = 60;
    public String name = "TaskExecutor.";
    public TaskListener listener;
    /**
     * Thread limit used by the busy check; it is set from the count passed to initialize even when
     * a pool is supplied.
     */
    public int totalThreads;
    /**
     * Incremented inside the synchronized enqueue; ids start at 1 and are not reset when the
     * executor is initialized again.
     */
    public int nextTaskId = 1;
    /**
     * Counts tasks between onStart and onComplete; each initialize replaces it with a fresh
     * counter.
     */
    public AtomicInteger activeThreads;
    /**
     * Tasks that are running now; null before initialize and after shutdown, and the add and
     * remove paths check for that.
     */
    public List<ExecutorTask> pendingTasks;
    /**
     * Guards pendingTasks and activeThreads; addTask and removeTask run on pool threads and take
     * only this lock, not the instance monitor.
     */
    public final Object lock = new Object();
    public boolean initialized;
    /**
     * When true, enqueue throws RejectedExecutionException instead of queuing once activeThreads
     * reaches totalThreads.
     */
    public boolean rejectWhenBusy;
    public ThreadPoolExecutor pool = null;

    public TaskExecutor(String name) {
        initialized = false;
        this.name = this.name + name;
    }

    @Override
    public synchronized void execute(Runnable command) {
        // Lets the class serve as a plain Executor; the command gets no label.
        enqueue(new ExecutorTask(command));
    }

    public synchronized List<Runnable> shutdownNow(long waitTime) {
        // Running workers are interrupted, and the queued tasks that never started are returned to
        // the caller.
        List<Runnable> pending = pool.shutdownNow();
        synchronized (lock) {
            // With the list gone, tasks still running skip the bookkeeping in removeTask when they
            // complete.
            pendingTasks = null;
        }
        // The wait is skipped when waitTime is 0, the value ServiceThread passes, or when this
        // thread is already interrupted.
        if (waitTime > 0 && !Thread.currentThread().isInterrupted()) {
            try {
                pool.awaitTermination(waitTime, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                WhisperLog.logWarning(name, "shutdownNow() interrupted.");
                // Sets the interrupt flag again, since catching the exception cleared it.
                Thread.currentThread().interrupt();
            }
        }
        pool = null;
        initialized = false;
        return pending;
    }

    public synchronized void shutdown(long waitTimeBeforeCancel, long waitTimeAfterCancel) {
        // A second call, or a call after shutdownNow has set pool to null, only logs and returns.
        if (pool == null || pool.isShutdown()) {
            WhisperLog.logInfo(name, "Executor Service was already shutdown");
            return;
        }
        // New tasks are refused from here on, while tasks already queued still run.
        pool.shutdown();
        if (waitTimeBeforeCancel > 0) {
            try {
                pool.awaitTermination(waitTimeBeforeCancel, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                WhisperLog.logWarning(name, "Interrupted waiting for Server termination", e);
                Thread.currentThread().interrupt();
            }
        }
        // If tasks are still running after the first wait, each tracked task's onFinished hook is
        // called; the hook does nothing unless a subclass overrides it.
        if (!pool.isTerminated()) {
            synchronized (lock) {
                if (pendingTasks != null && !pendingTasks.isEmpty()) {
                    for (ExecutorTask task : pendingTasks) {
                        task.onFinished();
                    }
                }
                pendingTasks = null;
            }
            // waitTimeAfterCancel is a total counted from the start, so only the difference is
            // waited: 1000 and 3000 give a second wait of 2000 ms, while 3000 and 1000 give none.
            long remainingMillis = waitTimeAfterCancel - waitTimeBeforeCancel;
            if (remainingMillis > 0 && !Thread.currentThread().isInterrupted()) {
                try {
                    pool.awaitTermination(remainingMillis, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    WhisperLog.logWarning(name, "Interrupted waiting for Server termination", e);
                    Thread.currentThread().interrupt();
                }
            }
        }
        pool = null;
        initialized = false;
    }

    public final void removeTask(ExecutorTask task) {
        synchronized (lock) {
            if (pendingTasks != null) {
                // The count changes only while tracking is live, which keeps it paired with the
                // increment in addTask.
                activeThreads.decrementAndGet();
                pendingTasks.remove(task);
            } else {
                WhisperLog.logDebug(name, "Executor shutdown already. Not removing task : " + ExecutorTask.idOf(task) + ". #Threads in use :" + activeThreads + ". #Total threads :" + totalThreads);
            }
        }
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    public synchronized void initialize(ThreadPoolExecutor executor, boolean rejectWhenBusy0) {
        // The thread limit comes from the supplied pool's maximum size.
        initialize(executor.getMaximumPoolSize(), executor, rejectWhenBusy0);
    }

    @Deprecated
    public synchronized void initialize(int iThreadCount, ThreadPoolExecutor executor, boolean rejectWhenBusy0) {
        // A repeat call keeps the pool, flags and counters as they are, even when the arguments
        // differ.
        if (initialized) {
            WhisperLog.logDebug(name, "Task Executor already initialized. Skipping initialization");
            return;
        }
        if (executor != null) {
            pool = executor;
        } else {
            pool = createPool(iThreadCount);
        }
        this.totalThreads = iThreadCount;
        synchronized (lock) {
            // Set under lock because pool threads read both of these in addTask and removeTask.
            this.pendingTasks = new ArrayList<ExecutorTask>();
            this.activeThreads = new AtomicInteger(0);
        }
        // Each initialize installs the inner listener that drives addTask and removeTask.
        this.listener = new DefaultTaskListener();
        initialized = true;
        this.rejectWhenBusy = rejectWhenBusy0;
    }

    @Deprecated
    public synchronized void initialize(int iThreadCount, ThreadPoolExecutor executor) {
        initialize(iThreadCount, executor, false);
    }

    public synchronized void initialize(int iThreadCount) {
        initialize(iThreadCount, null, false);
    }

    public synchronized int getActiveCount() {
        // Needs an earlier initialize, since activeThreads is null until then.
        return activeThreads.get();
    }

    public static String getName(TaskExecutor target) {
        return target.name;
    }

    public synchronized void enqueue(ExecutorTask executorTask) {
        if (!initialized) {
            throw new IllegalStateException("Task Executor not initialized");
        }
        synchronized (lock) {
            // Only tasks that have started are counted, not those waiting in the pool's queue.
            // With a limit of 2 and two tasks running, a third call is rejected, but a long queue
            // alone never triggers the rejection.
            if (rejectWhenBusy && activeThreads.get() >= totalThreads) {
                throw new RejectedExecutionException("No free threads for execution. #Threads in use :" + activeThreads.get() + ". #Total threads :" + totalThreads);
            }
        }
        // The id, listener and tag are set before the task goes to the pool, so its run sees them.
        ExecutorTask.setIdOf(executorTask, nextTaskId++);
        ExecutorTask.setListenerOf(executorTask, listener);
        ExecutorTask.setTagOf(executorTask, name);
        WhisperLog.logDebug(name, "Setting up task# " + ExecutorTask.idOf(executorTask) + " to execute. #Threads in use :" + activeThreads.get() + ". #Total threads :" + totalThreads);
        // With the pool from createPool, whose queue is unbounded, tasks beyond threadCount wait
        // in the queue instead of failing.
        pool.execute(executorTask);
    }

    public synchronized void executeNamed(String label, Runnable runnable) {
        ExecutorTask task = new ExecutorTask(label, runnable);
        enqueue(task);
    }

    public final ThreadPoolExecutor createPool(int threadCount) {
        // Core and maximum size are both threadCount. Because allowCoreThreadTimeOut is set, idle
        // threads exit after KEEP_ALIVE_SECONDS, so an idle executor ends up holding no threads.
        ThreadPoolExecutor higherPriorityPool = new ThreadPoolExecutor(threadCount, threadCount, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThreadUtils.NamedThreadFactory(name));
        higherPriorityPool.allowCoreThreadTimeOut(true);
        return higherPriorityPool;
    }

    public synchronized void replaceQueuedWith(String label, Runnable command) {
        if (command == null) {
            WhisperLog.logDebug(name, "Cannot execute a null runnable");
            return;
        }
        // Every task still waiting in the pool's queue is removed and then the new command is
        // queued; tasks already running are left alone.
        BlockingQueue<Runnable> queue = pool.getQueue();
        for (Runnable task : queue) {
            pool.remove(task);
            WhisperLog.logDebug(name, "Clearing queue - removed task: " + task);
        }
        executeNamed(label, command);
    }

    public synchronized void executeReplacing(Runnable command) {
        // Same as replaceQueuedWith with no label, so the running thread's name gets no label
        // suffix.
        replaceQueuedWith(null, command);
    }


    public final void addTask(ExecutorTask task) {
        synchronized (lock) {
            if (pendingTasks != null) {
                // Called from onStart on the pool thread that runs the task.
                activeThreads.incrementAndGet();
                pendingTasks.add(task);
            } else {
                WhisperLog.logDebug(name, "Executor shutdown already. Could not execute task: " + ExecutorTask.idOf(task) + ". #Threads in use :" + activeThreads + ". #Total threads :" + totalThreads);
            }
        }
    }

    /**
     * Runnable wrapper that renames its thread for the duration of the run, reports start, error
     * and completion to its listener, and logs exceptions instead of passing them to the pool.
     */
    public static class ExecutorTask implements Runnable {
        public Runnable runnable;
        public int id;
        public String label;
        public String tag;
        public TaskListener listener;

        public ExecutorTask() {}

        public ExecutorTask(Runnable runnable) {
            this.runnable = runnable;
        }

        public ExecutorTask(String label, Runnable runnable) {
            this.runnable = runnable;
            this.label = label;
        }

        public ExecutorTask(String label) {
            this.label = label;
        }

        public static int idOf(ExecutorTask target) {
            return target.getId();
        }

        public static void setTagOf(ExecutorTask target, String tag) {
            target.setTag(tag);
        }

        public static void setListenerOf(ExecutorTask target, TaskListener taskListener) {
            target.setListener(taskListener);
        }

        public final void setListener(TaskListener taskListener) {
            listener = taskListener;
        }

        public final void setTag(String tag) {
            this.tag = tag;
         }

        public final void setId(int id) {
            this.id = id;
        }

        public static void setIdOf(ExecutorTask target, int id) {
            target.setId(id);
        }

        @Override
        public void run() {
            // While the task runs, the thread name gains "(#id_label)"; for example, id 7 with
            // label "sync" appends "(#7_sync)".
            final String originName = ThreadUtils.renameThread("#" + id + getThreadLabel());
            try {
                if (listener != null) {
                    listener.onStart(this);
                }
                runRunnable();
            } catch (Exception e) {
                WhisperLog.logError(tag, "Exception when executing task with ID :" + id, e);
                if (listener != null) {
                    // 0 is the only error code passed from here, and the default listener only
                    // logs it.
                    listener.onError(this, 0);
                }
            } finally {
                // onComplete has its own guard so that a failing listener cannot skip the name
                // restore below.
                try {
                    if (listener != null) {
                        listener.onComplete(this);
                    }
                } catch (Exception e) {
                    WhisperLog.logError(tag, "Exception when completing task with ID :" + id, e);
                }
                ThreadUtils.restoreThreadName(getThreadLabel(), originName);
            }
        }

        /**
         * shutdown calls this for tasks still tracked when its first wait ends; it is empty here
         * so subclasses can override it.
         */
        public void onFinished() {
        }

        public String getThreadLabel() {
            return label == null? "" : ("_" + label);
        }
        
        public final int getId() {
            return id;
        }

        /**
         * A null runnable makes the task a no-op unless a subclass, such as one built with only a
         * label, overrides this method.
         */
        public void runRunnable() {
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    public interface TaskListener {
        void onStart(ExecutorTask task);
        void onComplete(ExecutorTask task);
        void onError(ExecutorTask task, int error);
    }

    /**
     * Inner rather than static, so it updates the bookkeeping of the TaskExecutor that created it.
     */
    public class DefaultTaskListener implements TaskListener {
        public DefaultTaskListener() {
        }

        @Override
        public void onStart(ExecutorTask task) {
            addTask(task);
        }

        @Override
        public void onComplete(ExecutorTask task) {
            removeTask(task);
        }

        @Override
        public void onError(ExecutorTask task, int errorCode) {
            WhisperLog.logError(name, "Error executing task :" + ExecutorTask.idOf(task) + ". Error Code :" + errorCode);
        }
    }
}
