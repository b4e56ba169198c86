/*
 * Runs a ServiceTask on its own daemon thread and gives it a TaskExecutor pool for subtasks. An
 * AtomicInteger moves the lifecycle from idle to running to stopped. start launches the thread
 * only from idle, and stop interrupts it only while running. Inside the thread the executor is
 * built, sized by threadCount and attached to the task, and then the task's run is called. When
 * run returns or throws, the executor is shut down and the state becomes stopped, and start never
 * launches a second thread from that state.
 */
package app.connect;

import java.util.concurrent.atomic.AtomicInteger;

public class ServiceThread {
    /**
     * start and stop compare these with ==; 0, 1 and 2 are cached boxed Integer values, so
     * identity matches value.
     */
    public static final Integer STATE_IDLE = 0;
    public static final Integer STATE_STOPPED = 2;

    public static final Integer STATE_RUNNING = 1;
    public final String name;
    public final ServiceTask task;
    public final int threadCount;
    public Thread thread = null;
    public TaskExecutor executor = null;
    public AtomicInteger state = new AtomicInteger(STATE_IDLE);

    public ServiceThread(String name, int threadCount0, ServiceTask task) {
        this.name = "TEC." + name;
        this.threadCount = threadCount0;
        this.task = task;
    }

    public void start() {
        // getAndSet swaps in RUNNING before the check, so of two concurrent start calls only the
        // one that saw IDLE launches the thread.
        Integer oldState = state.getAndSet(STATE_RUNNING);
        if (oldState == STATE_IDLE) {
            thread = new Thread(new Runnable() {
                @Override public void run() {
                    try {
                        // The executor is created on the service thread itself, so it stays null
                        // until that thread runs.
                        setExecutor(ServiceThread.this, new TaskExecutor(getName(ServiceThread.this)));
                        getExecutor(ServiceThread.this).initialize(getThreadCount(ServiceThread.this));
                        // Attaching before run lets the task's submitSubtask and executeSubtask
                        // reach the pool; calls made before this point are dropped.
                        ServiceTask.attachExecutor(getTask(ServiceThread.this), getExecutor(ServiceThread.this));
                        getTask(ServiceThread.this).run();
                    } finally {
                        // Runs even when the task throws, so the pool's threads are stopped
                        // without waiting and the state still reaches stopped.
                        if (getExecutor(ServiceThread.this) != null) {
                            getExecutor(ServiceThread.this).shutdownNow(0);
                        }
                        getState(ServiceThread.this).set(getStoppedState());
                    }
                }
            });
            // Daemon, so a running service does not keep the JVM alive.
            thread.setDaemon(true);
            thread.setName(name);
            thread.start();
        } else {
            WhisperLog.logDebug(name, "start(), invalid status=" + oldState);
        }
    }

    public void stop() {
        Integer oldState = state.getAndSet(STATE_STOPPED);
        if (oldState == STATE_RUNNING) {
            // The thread ends only when the task's run returns, so the task has to notice this
            // interrupt for stop to take effect.
            thread.interrupt();
            thread = null;
        } else {
            WhisperLog.logDebug(name, "stop(), invalid status=" + oldState);
        }
    }

    public static AtomicInteger getState(ServiceThread serviceThread) {
        return serviceThread.state;
    }

    public static Integer getStoppedState() {
        return STATE_STOPPED;
    }

    public static ServiceTask getTask(ServiceThread serviceThread) {
        return serviceThread.task;
    }

    public static int getThreadCount(ServiceThread serviceThread) {
        return serviceThread.threadCount;
    }

    public static String getName(ServiceThread serviceThread) {
        return serviceThread.name;
    }

    public static TaskExecutor setExecutor(ServiceThread target, TaskExecutor taskExecutor) {
        target.executor = taskExecutor;
        return taskExecutor;
    }

    public static TaskExecutor getExecutor(ServiceThread target) {
        return target.executor;
    }

    /**
     * Base for work run by ServiceThread; its executor field is filled by attachExecutor before
     * run is called.
     */
    public static abstract class ServiceTask implements Runnable {
        public TaskExecutor executor = null;

        public abstract void run();

        public static void attachExecutor(ServiceTask serviceTask, TaskExecutor taskExecutor) {
            serviceTask.setExecutor(taskExecutor);
        }

        public final void setExecutor(TaskExecutor taskExecutor) {
            executor = taskExecutor;
        }

        /**
         * With no executor attached yet, the subtask is dropped without an error.
         */
        public void submitSubtask(TaskExecutor.ExecutorTask subtask) {
            if (executor != null) {
                executor.enqueue(subtask);
            }
        }

        public void executeSubtask(Runnable subtask) {
            if (executor != null) {
                executor.execute(subtask);
            }
        }
    }
}
