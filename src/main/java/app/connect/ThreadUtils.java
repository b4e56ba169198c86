/*
 * Shared thread helpers built on static pools: a cached worker pool for background work and a
 * single-threaded scheduled executor, named as the main thread, for serialized and timed work.
 * Tagged submissions are wrapped so that each run logs a perf timer for how long the task waited
 * beyond its planned delay, and the tag is added to the running thread's name for the length of
 * the run. Each pool made here uses NamedThreadFactory, which puts threads in one shared thread
 * group with numbered names that start with WP_. dumpThreads uses that group to split its periodic
 * listing into the program's threads and all others.
 */
package app.connect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils {
    public static final String UTILS_TAG = "ThreadUtils";
    
    public final static String MAIN_THREAD_NAME = "WhisperPlayMainThread";
    
    /**
     * Parent group of every thread made by NamedThreadFactory; it is created under the group of
     * the thread that first loads this class.
     */
    public static final ThreadGroup threadGroup = new ThreadGroup("WPThreadGroup");
    /**
     * Cached pool: each task gets an idle thread or a new one, so submissions never wait in a
     * queue.
     */
    public static final ExecutorService workerPool = newCachedPool("WPWorker");
    /**
     * A single thread, so tasks posted here run one at a time in order of when they are due.
     */
    public final static ScheduledExecutorService mainThreadExecutor = newScheduledPool(MAIN_THREAD_NAME, 1);
    
    public static <T> Future<T> submit(final String tag, final Callable<T> task) {
        // With a delay of 0, the whole time from wrapping to start is reported as waiting.
        final Callable<T> wrappedTask = wrapCallable(tag, task, "CYMEREN_THREADPOOL_TASK_TIME_TO_RUN_", 0);
        return workerPool.submit(wrappedTask);
    }
    
    public static void sleep(long duration) {
        try {
            // An interrupt ends the sleep early, and the caught exception leaves the thread's
            // interrupt flag cleared.
            Thread.sleep(duration);
        } catch (InterruptedException e) {
            // interruption just ends the sleep early
        }
    }
    
    public static String renameThread(String tag) {
        String currentName = Thread.currentThread().getName();
        // A null tag leaves the name unchanged, but the old name is still returned for
        // restoreThreadName.
        if (tag != null) {
            // For example, a thread named "worker" with tag "sync" becomes "worker(sync)".
            Thread.currentThread().setName(currentName + "(" + tag +")");
            WhisperLog.logDebug(UTILS_TAG, "Start " + Thread.currentThread().getName());
        }
        
        return currentName;
    }
    
    public static void execute(final String tag, final Runnable runnableTask) {
        final Runnable wrappedRunnable = wrapRunnable(tag, runnableTask, "CYMEREN_THREADPOOL_TASK_TIME_TO_RUN_", 0, 0);
        workerPool.execute(wrappedRunnable);
    }
    
    public static void executeUntagged(final Runnable runnableTask) {
        execute("TagUnset", runnableTask);
    }
    
    public static void executeOnMainThread( String tag, final Runnable runnableTask) {
        final Runnable wrappedRunnable = wrapRunnable(tag, runnableTask, "CYMEREN_MAIN_THREAD_TASK_TIME_TO_RUN_", 0, 0);
        mainThreadExecutor.execute(wrappedRunnable);
    }
    
    public static void postToMainThread(final Runnable task) {
        // Unlike executeOnMainThread, the task runs unwrapped, with no perf timer and no thread
        // rename.
        mainThreadExecutor.execute(task);
    }

    public static void scheduleRepeating(String scheduleTag,
            final Runnable repeatingTask, long initialDelay, long repeatTime) {
        Runnable wrappedRunnable = wrapRunnable(scheduleTag, repeatingTask, "CYMEREN_MAIN_THREAD_TASK_TIME_TO_RUN_", initialDelay, repeatTime);
        // A fixed delay counts from the end of one run to the start of the next. The wrapper
        // resets its start time when each run ends, so each later timer measures lateness against
        // repeatTime.
        mainThreadExecutor.scheduleWithFixedDelay(wrappedRunnable, initialDelay, repeatTime,
                TimeUnit.MILLISECONDS);
    }
    
    public static void scheduleDelayed(String delayScheduleTag, final Runnable delayedTask, long delay) {
        final Runnable wrappedRunnable = wrapRunnable(delayScheduleTag, delayedTask, "CYMEREN_MAIN_THREAD_TASK_TIME_TO_RUN_", delay, 0);
        mainThreadExecutor.schedule(wrappedRunnable, delay, TimeUnit.MILLISECONDS);
    }
    
    public static void scheduleFixedDelayUntagged(final Runnable delayedTask, long delay, long period) {
        // Runs unwrapped: no perf timer and no thread rename.
        mainThreadExecutor.scheduleWithFixedDelay(delayedTask, delay, period, TimeUnit.MILLISECONDS);
    }
    
    public static void postDelayedToMainThread(final Runnable task, long delay) {
        mainThreadExecutor.schedule(task, delay, TimeUnit.MILLISECONDS);
    }

    public static Thread newThread(String name, Runnable task) {
        // The thread is created but not started; name becomes a prefix, so the thread is called
        // something like "WP_n_name_0".
        return new NamedThreadFactory(name).newThread(task);
    }
    
    public static Thread newThread(String name) {
        return newThread(name, null);
    }
    
    public static ExecutorService newSingleThreadExecutor(String namePrefix) {
        return Executors.newSingleThreadExecutor(new NamedThreadFactory(namePrefix));
    }
    
    public static ScheduledExecutorService newScheduledPool(String namePrefix, int size) {
        return Executors.newScheduledThreadPool(size, new NamedThreadFactory(namePrefix));
    }
    
    public static ExecutorService newFixedPool(String namePrefix, int size) {
        return Executors.newFixedThreadPool(size, new NamedThreadFactory(namePrefix));
    }

    public static ExecutorService newCachedPool(String namePrefix) {
        return Executors.newCachedThreadPool(new NamedThreadFactory(namePrefix));
    }
    
    public static ThreadGroup getThreadGroup() {
        return threadGroup;
    }
    
    public static class NamedThreadFactory implements ThreadFactory {
        
        public final AtomicInteger threadCount = new AtomicInteger(0);
        
        public final String namePrefix;
        
        public static final String PREFIX = "WP";
        
        public static final String SEPARATOR = "_";
        
        public static final AtomicInteger FACTORY_COUNT = new AtomicInteger(0);
        
        public NamedThreadFactory(String prefix) {
            // Each factory takes the next FACTORY_COUNT value, which keeps names distinct across
            // factories with the same prefix; for example, the third factory made with "WPWorker"
            // names its threads "WP_3_WPWorker_0", "WP_3_WPWorker_1" and so on.
            namePrefix = PREFIX + SEPARATOR + FACTORY_COUNT.incrementAndGet() + SEPARATOR + prefix + SEPARATOR;
        }
        
        @Override
        public Thread newThread(Runnable r) {
            // Every thread goes into the shared group, which dumpThreads relies on; the
            // per-factory number starts at 0.
            Thread task = new Thread(getWorkerThreadGroup(), r, namePrefix + threadCount.getAndIncrement());
             
            return task;
        }

    }
    
    public static final Runnable threadDumpTask = new Runnable() {

        @Override
        public void run() {
            WhisperLog.logDebug(UTILS_TAG, "***** Thread Dump Start *****");
            dumpThreads();
            WhisperLog.logDebug(UTILS_TAG, "***** Thread Dump End *****");
        }
    };
    
    public static volatile boolean dumpEnabled = false;
    
    /**
     * Handle of the scheduled dump, kept so that disabling can cancel it; read and written only
     * inside setDumpEnabled.
     */
    private static ScheduledFuture<?> dumpFuture;
    
    /**
     * Synchronized so two callers cannot both schedule the dump. Disabling clears the flag
     * and cancels the scheduled dump.
     */
    public static synchronized void setDumpEnabled(boolean enabled) {
        if (dumpEnabled != enabled) {
            if (enabled) {
                // The first dump comes after 5 seconds and then one every 2 seconds, on the
                // main-thread executor's single thread alongside its other work.
                dumpFuture = mainThreadExecutor.scheduleAtFixedRate(threadDumpTask, 5, 2, TimeUnit.SECONDS);
            } else if (dumpFuture != null) {
                // false lets a dump that is already running finish.
                dumpFuture.cancel(false);
                dumpFuture = null;
            }
            
            dumpEnabled = enabled;
        }
    }
    
    public static void dumpThreads() {
        // activeCount is only an estimate, so the array may have null slots, which are skipped
        // below, or may miss threads started after it was sized.
        int active = threadGroup.activeCount();
        ThreadGroup parent = threadGroup.getParent();
        int allActive = parent.activeCount();
        
        Thread[] all = new Thread[allActive];
        List<String> ourThreads = new ArrayList<String>(active);
        List<String> systemThreads = new ArrayList<String>(allActive - active);
        // true walks subgroups too, so the program's group and its children are covered.
        parent.enumerate(all, true);
        
        int cling = 0;
        for(int i=0; i<allActive; i++) {
            Thread t = all[i];
            if (t == null) continue;
            // A thread counts as the program's own if it is in the shared group, in one of its
            // subgroups, or in a group named "WPThreads".
            if(threadGroup.equals(t.getThreadGroup()) || threadGroup.parentOf(t.getThreadGroup()) || "WPThreads".equals(t.getThreadGroup().getName())) {
                ourThreads.add(describeThread(t));
            } else {
                systemThreads.add(describeThread(t));
                // A thread named with WP_ that sits outside the group gets an extra line naming
                // its actual group.
                if(t.getName().startsWith("WP_")) {
                    ThreadGroup tGroup = t.getThreadGroup();
                    systemThreads.add("  Above thread group:" + (tGroup != null?tGroup.getName():"noGroup"));
                }
            }
            // Counted by name across both lists.
            if (t.getName().contains("cling")) cling++;
        }
        
        WhisperLog.logDebug(UTILS_TAG, "Thread dump of " + active + " threads for " + threadGroup.getName()
                + " and " + cling + " cling threads out of total:" + allActive);
        // Only the program's threads are sorted; each description starts with the thread name, so
        // the order is by name.
        Collections.sort(ourThreads);
        for(String msg : ourThreads) {
            WhisperLog.logDebug(UTILS_TAG, msg);
        }
        WhisperLog.logDebug(UTILS_TAG, "=======================");
        for(String msg : systemThreads) {
            WhisperLog.logDebug(UTILS_TAG, msg);
        }
    }
    
    public static String describeThread(Thread t) {
        StringBuilder sb = new StringBuilder("Thread:");
        sb.append(t.getName()).append(" ");
        if (t.isDaemon()) sb.append("Daemon").append(" ");
        sb.append("Status:").append(t.getState().name());
        // The main-thread line also shows how many tasks wait in its queue, repeating ones
        // included.
        if (t.getName().indexOf(MAIN_THREAD_NAME) != -1) {
            if (mainThreadExecutor instanceof ScheduledThreadPoolExecutor) {
                sb.append(" Queue Size:").append(((ScheduledThreadPoolExecutor)mainThreadExecutor).getQueue().size());
            }
        }
        return sb.toString();
    }
    
    public static ThreadGroup getWorkerThreadGroup() {
        return threadGroup;
    }
    
    public static <T> Callable<T> wrapCallable(final String tag, final Callable<T> callable, final String metricId, final long delay) {
        return new Callable<T>() {
            // Captured when the wrapper is built, so the timer runs from wrap time to call time.
            private final long startMicros = System.nanoTime() / 1000L;
            @Override
            public T call() throws Exception {
                final long startTimeMicros = System.nanoTime() / 1000L;
                WhisperLog.logPerfEvent(null, metricId, WhisperLog.LogHandler.PerfEventType.ADD_TIMER, (startTimeMicros - startMicros - delay));
                String originName = renameThread(tag);
                try {
                    return callable.call();
                } finally {
                    restoreThreadName(tag, originName);
                }
            }
        };
    }
    
    public static Runnable wrapRunnable(final String tag, final Runnable runnable, final String metricId, final long firstDelay, final long delay) {
        return new Runnable() {
            // After each run this holds that run's end time and the next expected delay, so
            // repeated runs of one wrapper each measure their own lateness.
            private long startMicros = System.nanoTime() / 1000L;
            private long delayToStart = firstDelay;

            public void run() {
                long startTimeMicros = System.nanoTime() / 1000L;
                // delayToStart is in milliseconds and the times are in microseconds, hence the
                // factor 1000: with a 500 ms delay and a start 520 ms after wrapping, the timer
                // gets 20000.
                WhisperLog.logPerfEvent(null, metricId, WhisperLog.LogHandler.PerfEventType.ADD_TIMER, (startTimeMicros - startMicros - delayToStart * 1000L));
                String originName = renameThread(tag);
                try {
                    runnable.run();
                } finally {
                    restoreThreadName(tag, originName);
                    startMicros = System.nanoTime() / 1000L;
                    delayToStart = delay;
                }
            }
        };
    }
    
    public static void restoreThreadName(String tag, String name) {
        Thread currentThread = Thread.currentThread();
        // Only the log line depends on the tag; the original name is restored in every case.
        if (tag != null) {
            WhisperLog.logDebug(UTILS_TAG, "End " + currentThread.getName() + " isInterrupted=" + currentThread.isInterrupted());
        }
        Thread.currentThread().setName(name);
    }

}
