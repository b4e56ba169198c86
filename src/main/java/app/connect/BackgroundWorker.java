/*
 * Runs queued Runnable tasks one at a time on a single background thread that this holder creates,
 * replaces and shuts down. The holder keeps the current worker under its own lock. Each worker
 * guards its LinkedList queue with its own monitor: producers add tasks at either end, and the
 * thread takes them from the front, waiting while the queue is empty. Stopping clears the queue
 * and puts a task at the front that turns off the running flag, so the loop ends after the task
 * already running, if any, finishes. post and postFront return false until restart has created a
 * worker.
 */
package app.connect;

import java.util.LinkedList;

public class BackgroundWorker {
    
    /**
     * Null before the first restart and after release; getWorker, release, restart and the
     * pending-task methods read or replace it under this object's lock.
     */
    public WorkerThread worker = null;
    
    public synchronized void release() {
        if (worker != null) {
            // The old thread is only asked to stop here; it ends after its current task, not
            // before this call returns.
            WorkerThread.stopWorker(worker);
            worker = null;
        }
    }
    
    public synchronized void restart() {
        if (worker != null) {
            WorkerThread.stopWorker(worker);
        }
        // The previous worker has already been told to stop, so tasks posted from now on go only
        // to the new thread.
        worker = new WorkerThread();
        WorkerThread.startWorker(worker);
    }
    
    /**
     * Returns false and drops the task when no worker exists; front=true places the task ahead of
     * everything already queued.
     */
    public final boolean dispatch(Runnable task, boolean front) {
        // The worker is read once under the holder's lock; posting then locks only that worker's
        // queue.
        WorkerThread w = getWorker();
        if (w != null) {
            if (front) {
                WorkerThread.postFront(w, task);
            } else {
                WorkerThread.postBack(w, task);
            }
            return true;
        }
        return false;
    }
    
    public final synchronized WorkerThread getWorker() {
        return worker;
    }
    
    synchronized public void removePending(Class<Runnable> classType) {
    
        WorkerThread w = worker;
        if (w != null) {
            // Removes queued tasks whose runtime class equals classType exactly, so subclasses
            // stay queued; a task that is already running is not affected.
            WorkerThread.removeMatching(w, classType);
        }
    }
    
    synchronized public void clearPending() {
    
        WorkerThread w = worker;
        if (w != null) {
            // A null class matches every queued task, so the whole queue is emptied.
            WorkerThread.removeMatching(w, null);
        }
   }
    
    public boolean postFront(Runnable task) {
        return dispatch(task, true);
    }
    
    public boolean post(Runnable task) {
        return dispatch(task, false);
    }
   
    public class WorkerThread implements Runnable {
        /**
         * Guarded by this worker's monitor; every access is made inside a synchronized method or
         * block.
         */
        public LinkedList<Runnable> queue = new LinkedList<Runnable>();
        /**
         * Declared volatile so the loop sees a false set by the stop task or by the interrupt
         * limit.
         */
        public volatile boolean running = true;
        
        public static boolean setRunning(WorkerThread t, boolean running) {
            return t.running = running;
        }
        
        public static void removeMatching(WorkerThread t, Class classType) {
            t.removeTasks(classType);
        }
        
        public static void startWorker(WorkerThread t) {
            t.launchThread();
        }
        
        public static void stopWorker(WorkerThread t) {
            t.stop();
        }
        
        public static void postBack(WorkerThread t, Runnable task) {
            t.addLast(task);
        }
        
        public static void postFront(WorkerThread t, Runnable task) {
            t.addFirst(task);
        }
        
        public final synchronized void launchThread() {
            Thread thread = new Thread(this);
            thread.start();
        }
        
        public final synchronized void addLast(Runnable task) {
            queue.add(task);
            // Wakes the worker thread if it is blocked in wait() on an empty queue.
            notifyAll();
        }
    
        public final synchronized void addFirst(Runnable task) {
            // Front insertion is what lets stop's end task run before anything still queued.
            queue.addFirst(task);
            notifyAll();
        }
        
        public final synchronized Runnable pollTask() {
            // Returns null on an empty queue instead of throwing.
            Runnable task = queue.isEmpty() ? null : queue.removeFirst();
            return task;
        }
        
        public void run() {
            // Counts consecutive interrupts while waiting; a normal wakeup resets it to zero.
            int retries = 0;
            while (running) {
                Runnable task;
                synchronized (this) {
                    running = true;
                    task = pollTask();
                    if (task == null) {
                        try {
                            // Releases the monitor until addFirst or addLast notifies; continue
                            // then re-checks running and polls again.
                            wait();
                            retries = 0;
                        } catch (InterruptedException e) {
                            Thread.yield();
                            retries++;
                            // Ten interrupts in a row with an empty queue set running to false, so
                            // the loop exits on its next check.
                            if (retries >= 10) {
                                running = false;
                            }
                        }
                        continue;
                    }
                }
                
                // The task runs outside the lock so producers can enqueue meanwhile; an exception
                // thrown here leaves run() and ends the thread.
                task.run();
                Thread.yield();
            }
        }
        
        public final synchronized void clearQueue() {
            queue.clear();
        }
        
        public final synchronized void stop() {
            // Queued work is dropped, not run; only a task already in progress completes.
            clearQueue();
            
            // queued first so the loop ends once it runs
            addFirst(new Runnable() {
                // Runs on the worker thread itself, so running turns false between tasks and the
                // while check then ends the loop.
                synchronized public void run() {
                    setRunning(WorkerThread.this, false);
                }
            });
            
        }
        
        public final synchronized void removeTasks(Class<Runnable> classType) {
        
            // Iterates over a snapshot array so that removing from the list during the loop is
            // allowed.
            for (Object o: queue.toArray()) {
                if (classType == null || (o.getClass() == classType)) {
                    queue.remove(o);
                }
            }
        }
    };
}
