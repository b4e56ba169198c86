/*
 * Runs a Thrift server that hosts several handlers, with one listener task for each server
 * transport and one worker task on a shared thread pool for each accepted connection. startServer
 * or serve initializes the handlers and registers them with the registry service, which creates
 * listeners for the channels each handler allows; the listeners are then enqueued, and serve runs
 * the last one on the calling thread. Each listener accepts clients and wraps each one in a
 * WorkerProcess, which loops over processor.process until the server stops or the transport fails.
 * A connection policy can keep one worker per remote device per service, in which case a newer
 * connection closes the older one. stopInternal sets the volatile stopped flag, interrupts the
 * listeners and shuts the pool down, either inline or on a background thread; transportListeners
 * and externalTransports are changed mostly inside methods synchronized on the server.
 */
package app.server;

import app.connect.ServiceConnector;
import app.connect.StringUtils;
import app.connect.TaskExecutor;
import app.connect.ThreadUtils;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.DataSource2;
import app.export.Publisher;
import app.export.RegistryQuery;
import app.export.RegistryService;
import app.lifecycle.ServerLifecycle;
import app.transport.MemoryTransport;
import app.transport.NullServerTransport;
import app.transport.TransportFactory;
import app.transport.TransportManager;
import app.transport.CymeRenServerTransport;
import app.transport.CymeRenTransport;
import app.whisper.ConnectionPolicy;
import app.whisper.PlatformManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.server.ServerContext;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TServerEventHandler;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class WhisperServer extends TServer implements Executor, ServerLifecycle
{
    /**
     * Default short timeout. dispose passes half of it (1500 ms) as the short phase and all 3000
     * ms as the total.
     */
    public static final long SHORT_TIMEOUT_MS = 3000;
    /**
     * Total timeout that stopInternal uses when it gets a negative total. stop() also passes it as
     * the total, with a 10000 ms short phase.
     */
    public static final long LONG_TIMEOUT_MS = 20000;

    public static final String SERVER_NAME = "WPServer";

    /**
     * Filled in by WorkerProcess.runRunnable and emptied in its finally block. This is a
     * synchronized map shared by all worker threads.
     */
    public static Map<Thread, TTransport> threadTransports = Collections.synchronizedMap(new HashMap<Thread, TTransport>());
    /**
     * Per-thread copy of the transport a worker is serving, set and removed in
     * WorkerProcess.runRunnable so handler code on that thread can reach its own connection.
     */
    public static ThreadLocal<TTransport> currentTransport = new ThreadLocal<TTransport>();

    /** 
     * Returns the {@link TTransport} associated with the current thread, if any.
     * 
     * @return The TTransport for the current thread.
     */
    public static TTransport getCurrentTransport()
    {
        // Returns null on any thread that is not running a WorkerProcess, and after the worker's
        // finally block has removed the value.
        return currentTransport.get();
    }

    /** 
     * Returns the {@link TTransport} associated with a {@link Thread}, if any.
     * 
     * @return The TTransport for a {@link Thread}.
     */
    public static TTransport getTransportForThread(Thread thread)
    {
        // Looks the thread up in the shared synchronized map. The result is null when that thread
        // is not serving a connection.
        return threadTransports.get(thread);
    }
    
	/**
	 * Pairs a server transport with the listener task that accepts on it. ChannelSlots stores
	 * these entries for the external transports.
	 */
	public static class ListenerEntry
	{
		public final TServerTransport transport;
		public final TransportListener listener;
		
		public ListenerEntry(TServerTransport transport, TransportListener listener)
		{
			// Because both fields are final and checked here, getTransport and getListener never
			// return null for a constructed entry.
			if (transport == null ||
			    listener == null) {
				throw new IllegalArgumentException("Params cannot be null");
			}
			this.transport = transport;
			this.listener = listener;
		}

		public TransportListener getListener() {
			return listener;
		}

		public TServerTransport getTransport() {
			return transport;
		}

	}

	/**
	 * Holds at most one secure and one unsecure listener entry for a single service and channel
	 * pair in externalTransports. Either slot may stay null.
	 */
	public static class ChannelSlots
	{
		public ListenerEntry secure;
		public ListenerEntry unsecure;
		
		public void setUnsecure(ListenerEntry unsecure) {
			this.unsecure = unsecure;
		}
		
		public void setSecure(ListenerEntry secure) {
			this.secure = secure;
		}

		public ListenerEntry getUnsecure() {
			return unsecure;
		}

		public ListenerEntry getSecure() {
			return secure;
		}
		
	}
	
    /**
     * Handlers hosted by this server, taken from ServerArgs. They are iterated for registration,
     * for lookup by id or class, and for start and stop notifications.
     */
    public final List<CallbackListener> services;
    /**
     * Filled by countSupportedChannels during construction. Each handler maps to the names of the
     * channels its access policy allows, and registerServices reads the lists from here.
     */
    public final Map<CallbackListener, List<String>> serviceChannels;
    public final TaskExecutor threadPool;
    /**
     * At least the number of supported channels plus one, so the pool has one more thread than
     * there are channel listeners created at registration.
     */
    public final int threadCount;
    /**
     * Declared volatile so the listener and worker loops on pool threads see the value
     * stopInternal sets, without holding the server monitor.
     */
    public volatile boolean stopped;
    /**
     * Created in initializeServices, filled by registerChannels and getOrCreateTransport, and set
     * to null by stopInternal. onTransportExited and updatePolicyServices check for null under the
     * server monitor before using it.
     */
    public List<TransportListener> transportListeners;
    /**
     * Service ids published to MemoryTransport by createServerTransport. unregisterChannelIds
     * removes each one when the server stops.
     */
    public List<String> channelIds;
    /**
     * Describes one live CymeRen connection. A worker adds an entry when it starts and removes an
     * equal one when it ends, which is why equality covers all four fields.
     */
    public static class ConnectionInfo {
        public String uuid;
    	public String serviceId;
    	public String connectionId;
    	public String channel;

        public ConnectionInfo(String uuid, String serviceId, String connectionId, String channel) {
            this.uuid = uuid;
            this.serviceId = serviceId;
            this.connectionId = connectionId;
            this.channel = channel;
        }

        /**
         * Null-safe equality: two nulls are equal, and one null against a value is not.
         */
        public static boolean objectsEqual(Object a, Object b) {
            if (a == b) return true;
            if (a == null || b == null) return false;
            return a.equals(b);
            }

        @Override
        public boolean equals(Object o) {
            // instanceof is false for null, so equals(null) returns false instead of throwing.
            if (!(o instanceof ConnectionInfo)) {
                return false;
            }
            ConnectionInfo other = (ConnectionInfo) o;
            // removeConnectionInfo builds a fresh instance and relies on this comparison.
            // List.remove drops only the first matching entry, so duplicate entries disappear one
            // at a time.
            return objectsEqual(this.uuid, other.uuid) &&
                objectsEqual(this.serviceId, other.serviceId) &&
                   objectsEqual(this.connectionId, other.connectionId) &&
                objectsEqual(this.channel, other.channel);
        }

        @Override
        public String toString() {
            // One entry per output line of logConnections.
            return String.format("ConnectionInfo: | UUID: %s | Service Id: %s | Connection Id: %s | Channel %s |",
                    uuid, serviceId, connectionId, channel);
        }
    }

    /**
     * Server-wide list of the connections that are being served. The synchronized wrapper covers
     * single calls, and logConnections holds the list's own lock while it iterates, as that
     * wrapper requires.
     */
    public List<ConnectionInfo> connections  = Collections.synchronizedList(new ArrayList<ConnectionInfo>());

    /** Listener thread that accepts connections on one server transport of a service. */
    public class TransportListener extends TaskExecutor.ExecutorTask
    {
        /**
         * Together with ENQUEUE_WAIT_MS, this lets a replacement connection wait up to 5 × 500 ms
         * = 2.5 s for a pool slot. If it still gets none it is rejected like a first connection.
         */
        public static final int MAX_ENQUEUE_ATTEMPTS = 5;
        /**
         * Pause between enqueue attempts. The wait ends early when a finishing worker calls
         * wakeWaiters.
         */
        public static final int ENQUEUE_WAIT_MS = 500;
        /**
         * Limit on counted accept failures. The check is failureCount > MAX_FAILURES, so the
         * eleventh counted failure ends the listener loop.
         */
        public static final int MAX_FAILURES = 10;
        
        /**
         * Set to null under interruptLock when the listener exits, or when onFinished closes a
         * listener that never started. After taking ownership, runRunnable reads it without the
         * lock.
         */
        public TServerTransport serverTransport;

        /**
         * Monitor shared by runRunnable and onFinished. It guards serverTransport and running, and
         * it is notified when the listener releases the transport, which ends the bounded wait in
         * onFinished.
         */
        public final Object interruptLock = new Object();
        /** Set under interruptLock once runRunnable has taken over serverTransport. */
        public boolean running = false;

        /**
         * Used by runRunnable to look up the handler through findServiceById and create a
         * processor for each accepted connection.
         */
        public final String serviceId;
        public final String channelId;

        // Code to support connection policy CONNECTION_POLICY_ONE_PER_REMOTE_DEVICE.
        // Maximum of 1 inbound connections per service per remote device is enforced
        // by a transport listener if that listener's serviceId is included in the
        // set of policy services.
        //
        // Access to the remoteDeviceConnections map is protected by the policyLock object.
        //
        // waitLock allows a task thread to wait for the worker thread that "wins"
        // the connection policy competition.

        /** Local device UUID. */
        public final String instanceId;

        public final Object policyLock = new Object();
        /**
         * Written by setOnePerRemoteDevice and read without a lock by getPolicyTransport and
         * wakeWaiters.
         */
        public boolean onePerRemoteDevice = false;
        /**
         * Maps a remote device UUID to the worker currently serving it, and is non-null only while
         * the policy is on. A fresh empty map is created each time the policy is switched on, so
         * turning it off and on again forgets earlier workers.
         */
        public Map<String, WorkerProcess> remoteDeviceConnections = null;
        /**
         * Workers accepted by this listener only, unlike the server-wide list of the same name. It
         * is copy-on-write so onFinished can iterate it while workers remove themselves from their
         * own threads.
         */
        public List<WorkerProcess> connections = new CopyOnWriteArrayList<WorkerProcess>();
        /**
         * Waited on by enqueueConnection between retries, and notified by wakeWaiters when a
         * worker finishes.
         */
        public final Object waitLock = new Object();

        public TransportListener(TServerTransport serverTransport, String serviceId, String channelId)
        {
            // Task name example: service "svc" on channel "ch" gives "svr_svc_ch".
            super("svr_" + serviceId + "_" + channelId, null);
            this.serverTransport = serverTransport;
            this.serviceId = serviceId;
            this.channelId = channelId;
            this.instanceId = CymeRenUtil.getLocalDeviceUuid();
        }
        
        /**
         * Turns on/off policy_one_per_remote_device_restriction by keeping
         * a cache of one worker thread active per remote device.
         * Starts disabled.
         */
        public final void setOnePerRemoteDevice(boolean newState) {
            // A call with the current state does nothing, so repeated refreshPolicy calls with an
            // unchanged service set keep the existing map.
            if (newState != onePerRemoteDevice) {
                WhisperLog.logInfo("WPServer",
                        "STR.setConnectionPolicyOnePerRemoteDevice() enabled=" + newState
                                + " service Id: " + serviceId);
                onePerRemoteDevice = newState;
                synchronized (policyLock) {
                    if (newState) {
                        // The map is swapped under policyLock, so tryReplaceConnection and
                        // unregisterConnection see either null or a whole map.
                        remoteDeviceConnections = new HashMap<String, WorkerProcess>();
                    } else {
                        remoteDeviceConnections = null;
                   }
                } // release lock
            }
        }

		public void refreshPolicy() {
			// The policy is on exactly when the server-wide policyServices set contains this
			// listener's serviceId. This runs when the listener starts and whenever
			// updatePolicyServices sees a changed set.
			setOnePerRemoteDevice(policyServices.contains(serviceId));
		}

        
        public final void wakeWaiters() {
            // Only replacement enqueues wait on waitLock, and they only happen while the policy is
            // on, so the notify is skipped otherwise.
            if (onePerRemoteDevice) {
                synchronized (waitLock) {
                    waitLock.notifyAll();
                }
            }
        }

        // Answer the CymeRen transport of a remote client when the policy is enabled, else null
        public final CymeRenTransport getPolicyTransport(WorkerProcess worker) {
            // Only CymeRen transports carry a device UUID, so any other transport is outside the
            // policy.
            if (onePerRemoteDevice) {
                TTransport transport = worker.getTransport2();
                if (transport instanceof CymeRenTransport) {
                    CymeRenTransport wlt = (CymeRenTransport) transport;
                    // Connections whose device UUID equals this device's instanceId are left out,
                    // so local clients are never replaced.
                    if (!instanceId.equals(wlt.getDeviceUuid())) {
                        return wlt;
                    }
                }
            }
            return null;
        }

        /**
         * Retries enqueueing a replacement worker. After each rejection it waits up to
         * ENQUEUE_WAIT_MS on waitLock, for up to MAX_ENQUEUE_ATTEMPTS attempts.
         */
        public final void enqueueConnection(WorkerProcess worker) {
            int failureCount = 0;
            while (failureCount < MAX_ENQUEUE_ATTEMPTS) {
                try {
                    threadPool.enqueue(worker);
                    return;
                } catch (RejectedExecutionException exx) {
                    synchronized (waitLock) {
                        try {
                            // An interrupt or a wakeWaiters notify ends the wait early, and the
                            // attempt is still counted.
                            waitLock.wait(ENQUEUE_WAIT_MS);
                        } catch (InterruptedException ixx) { }
                        ++failureCount;
                    }
                }
            }
            // Clears this worker from remoteDeviceConnections, so the map does not point at a
            // worker that will never run. The caller's RejectedExecutionException handler then
            // answers 503 and closes the client.
            unregisterConnection(worker);
            throw new RejectedExecutionException("No pool slot for replacement connection. sid=" + serviceId);
        }

        /**
         * @return true if internal connection was replaced/finished.
         */
        public final boolean tryReplaceConnection(WorkerProcess worker) {
            // Records the worker as the current one for its remote device and finishes the
            // previous worker, if any. Returns true only when an older worker was replaced.
            boolean result = false;
            CymeRenTransport wlt = getPolicyTransport(worker);
            if (wlt != null) {
                WorkerProcess old = null;
                synchronized (policyLock) {
                    if (remoteDeviceConnections != null) {
                        // put returns the previous worker for that UUID, or null for the first
                        // connection from that device while the policy is on.
                        old = remoteDeviceConnections.put(wlt.getDeviceUuid(), worker);
                    }
                }
                
                if (old != null) {
                    // New connection from the same remote device - 
                    // stop previously running worker thread.
                    CymeRenTransport oldWlt = (CymeRenTransport) old.getTransport2();
					// Counts one replacement per event under a per-service counter name.
					WhisperLog.logPerfEvent(
							null,
							"ONE_PER_REMOTE_DEVICE_" + serviceId, 
							WhisperLog.LogHandler.PerfEventType.COUNTER, 
							1.0);
                    WhisperLog.logDebug("WPServer", String.format("CONNECTION_POLICY_ONE_PER_REMOTE_DEVICE "
                            + "Interrupting client: UUID: %s Service Id: %s, Connection Id: %s Channel: %s ",
                            oldWlt.getDeviceUuid(), serviceId, oldWlt.getConnectionId(), oldWlt.getChannel()));
					// Closes the old worker's transport under its closeLock. The old worker's
					// processing loop then ends when it reads from the closed transport, and that
					// worker runs its own cleanup.
					old.onFinished();
                    result = true;
                }
            }
            return result;
        }

        /**
         * Removes the map entry only if it still points to this worker. If a newer worker has
         * already taken the slot, the entry belongs to it and is kept.
         */
        public final void unregisterConnection(WorkerProcess worker) {
            CymeRenTransport wlt = getPolicyTransport(worker);
            if (wlt != null) {
                synchronized (policyLock) {
                    if ((remoteDeviceConnections != null)
                            && (worker == remoteDeviceConnections.get(wlt.getDeviceUuid()))) {
                        remoteDeviceConnections.remove(wlt.getDeviceUuid());
                    }
                }
            }
        }

		@Override
		public void onFinished()
        {
		    // Handles three cases. If the listener has not started running, the transport is
		    // closed here and cleared, so runRunnable returns at its null check. If it is running,
		    // accept is interrupted and this call waits for the listener to release the transport.
		    // If it already exited, only the workers are closed.
		    synchronized(interruptLock)
		    {
		        if (serverTransport != null && !running)
		        {
		            serverTransport.close();
		            serverTransport = null;
		        }
		        if (serverTransport != null)
		        {
		            // interrupt wakes a blocked accept. The listener loop then ends only if
		            // stopped is set, as stopInternal does before calling onFinished.
		            serverTransport.interrupt();
		            
                    try {
                        // Bounded wait for the listener to release the transport.
                        interruptLock.wait(6666);
                    } catch (InterruptedException e) {
                        WhisperLog.logError("WPServer", "Exception when waiting for server transport to interrupt", e);
                    }
		        }
		        // Closes every worker this listener accepted. Each close takes only that worker's
		        // closeLock.
		        for(WorkerProcess worker : connections) {
		        	WhisperLog.logDebug("WPServer", worker + " is interrupted");
		        	worker.onFinished();
		        }
		    }
        }

        @Override
        public void runRunnable()
        {
            // The connection policy CONNECTION_POLICY_ONE_PER_REMOTE_DEVICE is enforced
            // if the service ID is contained in the set of service names for this policy.

        	synchronized (interruptLock) {
        	    // onFinished may already have closed and cleared the transport, in which case the
        	    // task ends without listening.
        	    if (serverTransport == null) {
        	        return;
        	    }
        	    // From here on, onFinished interrupts the transport and waits instead of closing
        	    // it, leaving the close to this thread.
        	    running = true;
        	}
        	WhisperLog.logDebug("WPServer", "Running transport listener for: " + serviceId);
        	// Reads the current server-wide policy set, so a listener created after a policy
        	// update still applies it.
        	refreshPolicy();
            
			try {
                // If listen fails, the transport is closed, cleared and waiters are notified, but
                // onTransportExited is not reached on that path.
                serverTransport.listen();
            } catch (TTransportException ttx) {
                WhisperLog.logError("WPServer", "Error occurred during listening.", ttx);
                WhisperLog.logDebug("WPServer", "Exiting transport listener: " + serviceId);
                serverTransport.close();
                synchronized (interruptLock) {
                    serverTransport = null;
                    interruptLock.notifyAll();
                }
                return;
            }

            // Counts failed accepts over the listener's whole life. A later success does not reset
            // it.
            int failureCount = 0;
            try
            {
                // eventHandler_ is the Thrift TServer event handler, which may not be set.
                if (eventHandler_ != null)
                {
                    eventHandler_.preServe();
                }

                while (!stopped)
                {
                    // Holds the accepted client transport, not a worker task. The finally below
                    // closes it only when an error path set close.
                    TTransport worker = null;
                    boolean close = false;
                    try
                    {
                    	// Blocks until a client connects or the transport is interrupted.
                    	worker = serverTransport.accept();
                        // A fresh processor is created for each connection. A null from
                        // findServiceById throws here and is handled by the generic catch as a
                        // failure with code 500.
                        TProcessor processor = findServiceById(serviceId).createProcessor();

                        // Runs before the worker is created. A ConnectionException from it goes to
                        // the generic catch, which answers 507 on CymeRen transports and closes
                        // the client.
                        sendConnectionInfo(worker, serviceId);
                        
                        if (worker != null && processor != null) {
                       	    WorkerProcess workerProcess = new WorkerProcess(serviceId, worker, processor);
                            // A replacement uses the retrying enqueue because the worker it
                            // replaced may still hold its pool thread while unwinding. A first
                            // connection is enqueued once and rejected at once when the pool is
                            // full.
                            boolean isReplaced = tryReplaceConnection(workerProcess);
                            if (isReplaced) {
                                enqueueConnection(workerProcess);
                            } else {
                                threadPool.enqueue(workerProcess);
                            }
                            // Track the worker so it can be interrupted when the listener finishes.
                            connections.add(workerProcess);
                    	}
                    }
                    catch(RejectedExecutionException rxx)
                    {
                        // A full pool answers 503 on CymeRen transports, closes the client in the
                        // finally and logs the live connections. This path does not count toward
                        // MAX_FAILURES.
                        WhisperLog.logError("WPServer", "Failed to execute connection, too many connections active. sid="+ serviceId + " Error Message :" + rxx.getMessage());
                        if(worker instanceof CymeRenTransport)
                        {
                            ((CymeRenTransport) worker).setResponseCode(503);
                        }
                        close = true;
                        logConnections("doRun(): RejectedExecutionException");
                    }
                    catch (Exception e)
                    {
                        // Maps the error to a response code: 507 for ConnectionException from
                        // sendConnectionInfo, 500 for anything else.
                        if(worker instanceof CymeRenTransport)
                        {
                            if(e instanceof ConnectionException)
                            {
                                ((CymeRenTransport) worker).setResponseCode(507);
                            }
                            else
                            {
                                ((CymeRenTransport) worker).setResponseCode(500);
                            }
                        }
                        close = true;

                        // Errors after stop, such as an accept interrupted by onFinished, are not
                        // counted, and the loop then ends at its stopped check.
                        if (!stopped)
                        {
                            ++failureCount;
                            WhisperLog.logWarning("WPServer", "Transport error occurred during acceptance of message. #Failure :" + failureCount, e);
                        }
                        
                        // With MAX_FAILURES at 10, the eleventh counted failure breaks out of the
                        // loop; the finally still closes that client.
                        if (failureCount > MAX_FAILURES)
                        {
                            WhisperLog.logWarning("WPServer", "Failure :" + failureCount + " exceeded max retries at :" + MAX_FAILURES + ". Stopping server.");
                            break;
                        }
                    }
                    finally
                    {
                        if (worker != null && close)
                        {
                            worker.close();
                        }
                    }
                }
            }
            finally
            {
                // Runs on every exit from the accept loop, including the failure break and an
                // exception from preServe. It clears the transport and ends the bounded wait in
                // onFinished.
                serverTransport.close();
                synchronized (interruptLock) {
                    serverTransport = null;
                    interruptLock.notifyAll();
                }
            }
            WhisperLog.logDebug("WPServer", "Exiting transport listener: " + serviceId);
            // Reached only after a normal loop exit. An exception that escapes the try skips both
            // the log and the restart hook.
            onTransportExited(this);
        }

        /**
         * Serves one accepted connection on a pool thread, with per-thread transport registration
         * and policy bookkeeping around the request loop.
         */
        public class WorkerProcess extends TaskExecutor.ExecutorTask
        {
            /**
             * Orders the header flush in runRunnable against the close in onFinished, so a
             * replaced or stopped worker is not closed in the middle of a flush.
             */
            public final Object closeLock = new Object();
            public final TTransport transport;
            public final TProcessor processor;

            /**
             * runRunnable passes the service id as the name.
             */
            public WorkerProcess(String name, TTransport client, TProcessor processor)
            {
            	super(name, null);
                this.transport = client;
                this.processor = processor;
            }

            public final void removeConnectionInfo() {
                if (transport instanceof CymeRenTransport) {
                    CymeRenTransport wlt = (CymeRenTransport) transport;
                    // Builds an equal ConnectionInfo from the same transport getters, so it
                    // removes the entry addConnectionInfo added when those getters return the same
                    // values.
                    WhisperServer.this.connections.remove(new ConnectionInfo(wlt.getDeviceUuid(), wlt.getServiceId(), wlt.getConnectionId(), wlt.getChannel()));
                    WhisperLog.logDebug("WPServer", describe(false) + " count=" + WhisperServer.this.connections.size());
                }
            }

            /**
             * true gives "Starting" for the add log, and false gives "Closing" for the remove log.
             */
            public final String describe(boolean prefix) {
                if (transport instanceof CymeRenTransport) {
                    CymeRenTransport wlt = (CymeRenTransport) transport;
                    String prefixStr = prefix? "Starting" : "Closing";
                    return String.format("WorkerProcess: %s UUID: %s Service Id: %s, Connection Id: %s Channel: %s ",
                            prefixStr, wlt.getDeviceUuid(), wlt.getServiceId(), wlt.getConnectionId(), wlt.getChannel());
                } else {
                    return "WorkerProcess:";
                }
            }

            /**
             * Used by the policy code to read the remote device UUID and connection details of
             * this worker's connection.
             */
            public TTransport getTransport2() {
                return transport;
            }

            public final void addConnectionInfo() {
                if (transport instanceof CymeRenTransport) {
                    CymeRenTransport wlt = (CymeRenTransport) transport;
                    WhisperServer.this.connections.add(new ConnectionInfo(wlt.getDeviceUuid(), wlt.getServiceId(), wlt.getConnectionId(), wlt.getChannel()));
                    WhisperLog.logDebug("WPServer", describe(true) + " count=" + WhisperServer.this.connections.size());
                }
            }

            @Override
            public void onFinished() {
                synchronized(closeLock) {
	               try {
	                   transport.close();
	               } catch (Exception e) {
	            	   WhisperLog.logWarning("WPServer", "Failed to interrupt connection.", e);
	               }
                }
            }

            @Override
            public void runRunnable()
            {
                // The entry is recorded when the worker starts on a pool thread, not at accept, so
                // connections still waiting in the pool queue do not appear in logConnections.
                addConnectionInfo();


                synchronized(closeLock)
                {
                    // No point in flushing if the transport has been closed by another actor.
                    if(transport instanceof CymeRenTransport && transport.isOpen())
                    {
                            try
                            {
                                ((CymeRenTransport) transport).flushResponse();
                            }
                            catch (TTransportException e)
                            {
                              WhisperLog.logError("WPServer", "Fail to flush the headers back", e);
                            }
                    }
                }

                // Both registrations are undone in the finally block, because pool threads are
                // reused for other tasks.
                currentTransport.set(transport);
                threadTransports.put(Thread.currentThread(), transport);

                TServerEventHandler eventHandler = null;
                ServerContext context = null;
                TTransport inputTransport = null;
                TTransport outputTransport = null;
                TProtocol inputProtocol = null;
                TProtocol outputProtocol = null;

                try
                {
                    // The TServer factories wrap the accepted transport. The protocols built here
                    // are used for the event-handler context, and for processing when the
                    // transport is not a CymeRen one.
                    inputTransport = inputTransportFactory_.getTransport(transport);
                    outputTransport = outputTransportFactory_.getTransport(transport);
					
                    inputProtocol = inputProtocolFactory_.getProtocol(inputTransport);
                    outputProtocol = outputProtocolFactory_.getProtocol(outputTransport);
		        
                    // The same protocol is passed as both input and output to process below.
                    TProtocol iprot = inputProtocol;

                    // CymeRen transports supply their own protocol, used for both reading and writing.
		            if(transport instanceof CymeRenTransport)
		            {
		            	// iprot is also passed as the output protocol to process, so for
		            	// non-CymeRen transports the outputProtocolFactory_ result is only
		            	// used for the event-handler context.
		            	iprot = ((CymeRenTransport)transport).getProtocol();
		            }

		            // The context lives as long as this connection and is deleted in the finally
		            // block.
		            eventHandler = getEventHandler();
                    if (eventHandler != null)
                    {
                        context = eventHandler.createContext(inputProtocol, outputProtocol);
                    }

                    // Serves requests one after another on this connection. The loop exits only
                    // through stopped or an exception, for example when the client disconnects or
                    // onFinished closes the transport.
                    while (true)
                    {
                        if (eventHandler != null)
                        {
                            eventHandler.processContext(context, inputTransport, outputTransport);
                        }

                        // Checked between requests, so a request already being processed completes
                        // before the worker stops.
                        if(stopped) {
                            break;
                        }
                        processor.process(iprot, iprot);
                        
                    }
                }
                catch (TTransportException ttx)
                {
                    // End of file and corrupted data are treated as ordinary disconnects and are
                    // not logged.
                    if (ttx.getType() != TTransportException.CORRUPTED_DATA && ttx.getType() != TTransportException.END_OF_FILE)
                    {
                        WhisperLog.logWarning("WPServer", "Client " + transport + " has died, closing silently.", ttx);
                    }
                }
                catch (TException tx)
                {
                    WhisperLog.logError("WPServer", "Thrift error occurred during processing of message.", tx);
                }
                catch (Exception x)
                {
                    WhisperLog.logError("WPServer", "Error occurred during processing of message.", x);
                }
                finally
                {
                    // The policy slot is freed first, so a replacement for the same device can
                    // register. Then the listener's tracking, the server-wide entry and the thread
                    // maps are cleared.
                    unregisterConnection(this);
                    connections.remove(this);
                    removeConnectionInfo();
                	  threadTransports.remove(Thread.currentThread());
		            	  currentTransport.remove();
                    if (eventHandler != null)
                    {
                        eventHandler.deleteContext(context, inputProtocol, outputProtocol);
                	
                    }
                    if (inputTransport != null)
                    {
                        inputTransport.close();
                    }
                    // The output transport is closed only when it is a different object from the
                    // input one, so a shared wrapper is not closed twice.
                    if ((outputTransport != inputTransport) && (outputTransport != null))
                    {
                        outputTransport.close();
                    }
                }
                // After cleanup, a replacement enqueue waiting on waitLock gets a chance to retry.
                wakeWaiters();
            }
        }
    }

    /**
     * Key is the service Id.
     * Value is another map that keys on channelId and holds the external server transports
     * for the combination of channelId and service.
     */
    public Map<String, Map<String, ChannelSlots>> externalTransports;

    /**
     * Thrown by sendConnectionInfo, and turned into response code 507 by the listener.
     */
    public static class ConnectionException extends Exception
    {
        public ConnectionException(String message, Throwable cause)
        {
            super(message, cause);
        }
    }
    
    /** Set of encodedHandler ID strings from which the onePerRemoteDevice restriction should be enforced. */
	public Set<String> policyServices = new HashSet<String>();
	/**
	 * Registered through connect in startServer and unregistered in stopInternal. Only the value
	 * is used, and it goes to updatePolicyServices.
	 */
	public ConnectionPolicy.PolicyListener connectionPolicyListener = new ConnectionPolicy.PolicyListener () {
		@Override
		public void onPolicyEvent(ConnectionPolicy.PolicyScope scope, String encodedName, String encodedValue) {
			updatePolicyServices(encodedValue);
		}
    };
    
    /**
     * Creates the server for the handlers in the given arguments.
     * 
     * @param args
     */
    public WhisperServer(ServerArgs args)
    {
        super(args);
        this.services = args.services;
        this.serviceChannels = new HashMap<>();
        this.threadPool = new TaskExecutor("WPServer_" + args.name);
        // countSupportedChannels also fills serviceChannels, which registerServices reads later.
        // Example: two handlers allowing 2 and 1 channels give minThreads 4, so maxThreads 20
        // keeps 20 and maxThreads 3 becomes 4.
        int minThreads = countSupportedChannels() + 1;
        this.threadCount = args.maxThreads > minThreads ? args.maxThreads : minThreads;
        if (this.threadCount <= 0) {
            throw new IllegalArgumentException("Cannot initialize thread pool. Threads calculated :" + this.threadCount + ". Min threads required :" + minThreads + ". Max threads required :" + args.maxThreads);
        }
        this.externalTransports = new HashMap<String, Map<String,ChannelSlots>>();
        PlatformManager.getInstance().registerCallback(this);
        
    }

    /**
     * Returns the names of the internal channels whose factory passes isServiceAllowed for the
     * handler's access policy on that channel.
     */
    public final ArrayList<String> collectSupportedChannels(CallbackListener handler, TransportManager tManager, TransportFactory internalChans[])
    {
        ArrayList<String> localChannels = new ArrayList<String>();

        for(TransportFactory transport : internalChans) {
            if(isServiceAllowed(transport, handler.getAccessPolicy(transport))) {
                WhisperLog.logDebug("WPServer", "Adding " + transport.getName() + " for " + handler.toString());
                localChannels.add(transport.getName());
            }
        }
        return localChannels;
    }
    
    /**
     * Creates the nested maps on demand. A second call for the same service, channel and security
     * slot replaces that slot's entry.
     */
    public final void registerChannelTransport(TServerTransport transport, TransportListener listener, String serviceId, String channelId, boolean isSecure) {
        
    	Map<String, ChannelSlots> channelMap = externalTransports.get(serviceId);
        if (channelMap == null) {
            channelMap = new HashMap<String, ChannelSlots>();
            externalTransports.put(serviceId, channelMap);
        }
    	
       	ChannelSlots slots = channelMap.get(channelId);
        if (slots == null)
        {
        	WhisperLog.logDebug("WPServer", "Map for channel :" + channelId + " not already present");
        	slots = new ChannelSlots();
        	channelMap.put(channelId, slots);	
        }
        
        if (isSecure)
        {
        	slots.setSecure(new ListenerEntry(transport, listener));
        }
        else
        {
        	slots.setUnsecure(new ListenerEntry(transport, listener));
        }

    }
    
    /**
     * Removes every in-memory handler this server published, then empties the list so a second
     * stop has nothing to remove.
     */
    public final void unregisterChannelIds()
    {
        if(channelIds!=null)
        {
        	for(String channelId : channelIds)
        	{
        		MemoryTransport.remove(channelId);	
        	}
        	channelIds.clear();
        }
    }

        
    /**
     * Closes the registry connection opened by getRegistry.
     */
    public void releaseRegistration(ServiceConnector<RegistryService.Iface, RegistryService.Client> controller)
    {
        controller.closeConnection();
    }

    /**
     * @param handler
     * @param channelId  - from the serviceChannels map
     * @return the listener for the new server transport, or null for an in-memory transport or on failure
     */
    public final TransportListener createServerTransport(CallbackListener handler, String channelId, Publisher publisher)
    {
        // Has three outcomes. A real server transport gives a new listener that is not yet
        // started. A NullServerTransport publishes the handler in MemoryTransport under its
        // service id and returns null. A TTransportException is logged and null is returned.
        try
        {
        	TransportManager tmgr = TransportManager.getInstance();
        	TServerTransport transport = tmgr.getServerTransport(publisher, tmgr.getInternalChannelById(channelId), handler.getTransportOptions());
			if(!(transport instanceof NullServerTransport))
            {
	            WhisperLog.logDebug("WPServer", "server transport, sid=" + publisher.serviceId);
	            
	        	return new TransportListener(transport, publisher.serviceId, channelId);

            }
            else
            {
            	WhisperLog.logDebug("WPServer","cache transport, sid=" + publisher.serviceId);
            	// Remembered so unregisterChannelIds can remove the in-memory entry on stop.
            	addChannelId(publisher.serviceId);
            	MemoryTransport.put(publisher.serviceId, handler.getHandler());
            }
        }
        catch(TTransportException e)
        {
            WhisperLog.logError("WPServer", "Failed to load a transport: " + channelId + " for service: " + (handler.getDescription() == null ? handler.toString() : handler.getDescription().serviceId));
        }
        return null;
    }
    
    /**
     * Listeners are only collected here. startServer or serve enqueues them afterwards.
     */
    public final void registerChannels(CallbackListener handler, List<String> channels, Publisher publisher)
    {
        for(String channel : channels)
        {
            TransportListener listener = createServerTransport(handler, channel, publisher);
            
            if (listener != null)
            {
            	transportListeners.add(listener);            	
            }
        }
    }

    /**
     * A CallbackProcessor is deregistered as a callback and a FileServerHandler as a service.
     * Any other CallbackListener subtype fails the cast here.
     */
    public final void deregisterAll() throws TException
    {
        WhisperLog.logDebug("WPServer", "Deregistering " + this);
        
        // One registry connection is used for all deregistrations. If a deregistration throws, the
        // exception leaves before releaseRegistration is reached.
        ServiceConnector<RegistryService.Iface, RegistryService.Client> registrar = getRegistry();
        RegistryService.Iface cymeren = getRegistryInterface(registrar);

        for (CallbackListener service : services)
        {
        	if (service instanceof FileServerHandler)
        	{
        		deregisterService((FileServerHandler)service, cymeren);
        	}
        	else
        	{
        		deregisterCallback((CallbackProcessor) service, cymeren);
        	}
        }

        releaseRegistration(registrar);
    }

    /** Stops the server with default timeouts and does not wait for completion to return. */
    public synchronized void dispose() {
        WhisperLog.logDebug("WPServer", "dispose WPServer");
        // Stop in background without deregistering.
        stopInternal(SHORT_TIMEOUT_MS/2,SHORT_TIMEOUT_MS,false,false /*Do not deregister*/);
    }
    
    public void deregisterCallback(CallbackProcessor service, RegistryService.Iface registrar) throws TException {
        // Only callbacks that completed registration have a listener with a publisher; the others
        // are skipped.
        DataSource2 ds = service.getListener();
        if ((ds != null) && (ds.getPublisher() != null)) {
            WhisperLog.logDebug("WPServer", "Deregistering callback=" + ds.getPublisher().toShortString() + " " + WhisperServer.this + " " + registrar);
            registrar.deregisterCallback(ds);
        }
    }
    
    public void registerCallback(CallbackProcessor service, RegistryService.Iface registrar, String primaryChannel) throws TException {

        Publisher p = service.getDescription();
        String cbSuffix = service.getServiceName();
        // Example: instance name "app" with service name "cb" gives "app_cb"; an empty service
        // name gives just "app".
        String callbackId =  PlatformManager.getInstance().getInstanceName() + (StringUtils.isEmpty(cbSuffix) ? "" : "_" + cbSuffix);

        // Stores the data source returned by the registry on the handler. findServiceById and
        // deregisterCallback later read its publisher.
        service.setListener(registrar.registerCallback(
            callbackId, // callbackId
            primaryChannel,
            p.accessLevel, (short) p.flags, p.security
            ));
    }
    
    public void deregisterService(FileServerHandler service, RegistryService.Iface registrar) throws TException
    {
        Publisher p = service.getDescription();
        // Handlers without a description were never registered as services and are skipped.
        if (p != null)
        {
            WhisperLog.logDebug("WPServer", "Deregistering service=" + p.toShortString() + " " + WhisperServer.this + " " + registrar);
            registrar.deregisterService(p);
        }
    }
    
    public void registerServiceProcessor(FileServerHandler service, RegistryService.Iface registrar, List<String> transports) throws TException
    {
        service.registerServices(registrar, transports);
    }

    /*
    Loops through the list of encoded handlers and returns the first one whose class is exactly the given class.
     */
    public CallbackListener findServiceByClass(Class<?> clazz)
    {
        // Compares exact classes, so a subclass of clazz does not match. Returns null when nothing
        // matches.
        CallbackListener retVal = null;
        for (CallbackListener service: services)
        {
            if(service.getClass() == clazz)
            {
                retVal = service;
                break;
            }
        }
        return retVal;
    }

    /**
     * Callback processors match on the service id the registry assigned, which is absent before
     * registration. Other handlers match on their description's service id. Returns the first
     * match, or null.
     */
    public CallbackListener findServiceById(String id)
    {
        CallbackListener retVal = null;
        for (CallbackListener service : services)
        {
            String serviceId = null;
            if (service instanceof CallbackProcessor)
            {
                DataSource2 ds = ((CallbackProcessor) service).getListener();
                if (ds != null)
                {
                    serviceId = ds.publisher.serviceId;
                }
            }
            else
            {
                serviceId = service.getDescription().serviceId;
            }

            if (serviceId != null && serviceId.equals(id))
            {
                retVal = service;
                break;
            }
        }
        return retVal;

    }

    /**
     * Returns null when no entry exists for the service or for the channel.
     */
    public final TServerTransport findExistingTransport(String serviceId, String channelId, boolean isSecure)
    {
        Map<String, ChannelSlots> channelMap = externalTransports.get(serviceId);
        if (channelMap == null)
        {
            return null;
        }
        
        ChannelSlots slots = channelMap.get(channelId);
        if (slots == null)
        {
            return null;
        }
        
        if (isSecure)
        {
         return slots.getSecure().getTransport();
        }
        else
        {
        	return slots.getUnsecure().getTransport();
        }
    }

    public ServiceConnector<RegistryService.Iface, RegistryService.Client> getRegistry() throws TException
    {
        // The caller must pass the result to releaseRegistration when done.
        return CymeRenUtil.openRegistrar();
    }
    
    public RegistryService.Iface getRegistryInterface(ServiceConnector<RegistryService.Iface, RegistryService.Client> controller)
    {
        return controller.getClient();
    }

    public final void initializeServices()
    {
        // A new list on each start, because stopInternal sets it to null.
        transportListeners = new ArrayList<TransportListener>();
        // The pool is sized with threadCount before any listener is enqueued.
        threadPool.initialize(this.threadCount, null, true);
        if (services != null)
        {
            for (CallbackListener service : services)
            {
                // Handlers are initialized before any of them is registered or listened for.
                service.initialize();
            }
        }        
    }
    
    /**
     * The restart is synchronized on the server so that it cannot interleave with stopInternal,
     * which also holds this monitor. isRestartOnExit is false here, so no restart happens unless a
     * subclass overrides it.
     */
    public final void onTransportExited(TransportListener transport)
    {
        WhisperLog.logDebug("WPServer", "ServerTransport Exited :" + transport.serviceId + ". Server stopped? :" + this.stopped + ". Restart On Exit? :" + isRestartOnExit());
        // A quick unlocked check. It is repeated under the lock because stopInternal may set
        // stopped in between.
        if (stopped || !isRestartOnExit())
        {
            return;
        }
        synchronized (this)
        {
            boolean restart = !stopped && isRestartOnExit();
            if (restart && transportListeners != null)
            {
                // Removes the exited listener and creates a new one for every handler whose
                // publisher id matches, on the same channel.
                transportListeners.remove(transport);
                for (CallbackListener service: services)
                {
                    Publisher publisher = service.getDescription();
                    if (publisher != null && !StringUtils.isEmpty(publisher.serviceId) && publisher.serviceId.equals(transport.serviceId))
                    {
                        TransportListener newListener = createServerTransport(service, transport.channelId, publisher);
                        transportListeners.add(newListener);
                        WhisperLog.logDebug("WPServer", "Attempting a restart of the service since restartOnFailure is set :" + transport.serviceId);
                        threadPool.enqueue(newListener);
                    }
                }
            }
        }
    }
    
    /**
     * Subclass hook. Returning false turns off restarts in onTransportExited.
     */
    public boolean isRestartOnExit() {
        return false;
    }

    /**
     * Collects the supported channels of every handler into serviceChannels.
     * 
     * @return number of supported channels
     */
    public final int countSupportedChannels()
    {
        int count = 0;
        // The channel array is fetched once and reused for every handler.
        TransportFactory[] transportsToSupport = TransportManager.getInstance().getInternalChannelArray();
        TransportManager transportMgr = TransportManager.getInstance();
        
        for (CallbackListener handler: services)
        {
            // Null handlers are skipped and get no serviceChannels entry.
            if(handler == null)
            {
                WhisperLog.logWarning("WPServer", "service/callback is null");
                continue;
            }

            try
            {
                List<String> supportedList = collectSupportedChannels(handler, transportMgr, transportsToSupport);
                WhisperLog.logDebug("WPServer", "Looking at processor :" + handler + ": supported channels :" + supportedList);
                // A handler whose channel collection throws is logged, left out of serviceChannels
                // and adds nothing to the count.
                int channels = supportedList != null ? supportedList.size() : 0;
                count += channels;
                serviceChannels.put(handler, supportedList);
            }
            catch (Exception e)
            {
                WhisperLog.logError("WPServer", "Failed to Register Processor", e);
            }
        }
        WhisperLog.logDebug("WPServer", "Total supported channels :" + count);
        return count;
    }

    public final void logConnections(String header) {
        // Holding the list's lock while iterating stops workers from adding or removing entries in
        // the middle of the log.
        synchronized (connections) {
            StringBuilder log = new StringBuilder("ConnectionInfos: " + header);

            for(ConnectionInfo connectionInfo : connections) {
                log.append("\n");
                log.append(connectionInfo.toString());
            }
            WhisperLog.logInfo("WPServer", log.toString());
        }
    }
    
    public final void registerServices() throws TException
    {

        ServiceConnector<RegistryService.Iface, RegistryService.Client> registrar = getRegistry();
        RegistryService.Iface cymeren = getRegistryInterface(registrar);
            
        // When a WPServer encounters an error during registration, it will immediately fail and propagate the
        // exception up.
        // The entire registration process must be atomic at the WPServer level.
        List<CallbackListener> registeredServices = new ArrayList<CallbackListener>();

        for (CallbackListener handler: services)
        {
            if(handler == null)
                {
                WhisperLog.logWarning("WPServer", "service/callback is null");
                continue;
            }

            try
            {
                // The channel list was computed by countSupportedChannels in the constructor.
                List<String> supportedChannelList = serviceChannels.get(handler);
                
                if (handler instanceof FileServerHandler)
                {
                    WhisperLog.logDebug("WPServer", "Registering service=" + handler.getDescription().toShortString()  + " " + WhisperServer.this + " " + cymeren);
                    registerChannels(handler, supportedChannelList, handler.getDescription());
                    registerServiceProcessor((FileServerHandler)handler, cymeren, supportedChannelList);
                }
                else
                {
                    // A callback is registered with its first allowed channel as the primary one.
                    // An empty list throws here and starts the rollback below.
                    registerCallback((CallbackProcessor)handler, cymeren, supportedChannelList.get(0));
                    WhisperLog.logDebug("WPServer", "Registered callback=" + ((CallbackProcessor) handler).getListener().getPublisher()  + " " + WhisperServer.this + " " + cymeren);
                    // The callback's listeners use the publisher the registry just returned, so
                    // they listen under the callback's registered service id.
                    registerChannels(handler, supportedChannelList, (((CallbackProcessor) handler).getListener()).publisher);
                }

                // only if both of the server transport (w/ or w/o secure) and service registration are successful
                // this service should be added to the list
                registeredServices.add(handler);
            }
            catch (Exception e)
            {
                WhisperLog.logError("WPServer", "Failed to register " + ((handler instanceof FileServerHandler) ? "service" : "callback"), e);
                // Undo for previously registered services.
                for (CallbackListener oldHandler : registeredServices)
                {
                    if (oldHandler instanceof FileServerHandler)
                    {
                        deregisterService((FileServerHandler)oldHandler, cymeren);
                    }
                    else
                    {
                        deregisterCallback((CallbackProcessor)oldHandler, cymeren);
                    }
                }
                throw new TException("Failed to register processor", e);
            }
        }
        // The registry connection is released here only after every handler has registered.
        releaseRegistration(registrar);
    }
    
    public final boolean isServiceAllowed(TransportFactory transport, CallbackListener.AccessPolicy servicePolicy)
    {
        // DENY allows no channel and ALLOW allows every channel. Any other policy allows only the
        // default channel type, or every channel when that default id has no internal channel.
        // Example: if the default "x" exists, only the factory named "x" passes.
        if(servicePolicy == CallbackListener.AccessPolicy.DENY)
        {
            return false;
        }
        else if(servicePolicy == CallbackListener.AccessPolicy.ALLOW)
        {
            return true;
        }
        else
        {
            // If specific channels aren't specified, the default channel type should be added
            String defaultChannelId = PlatformManager.getInstance().getDefaultChannelType();
            if (TransportManager.getInstance().getInternalChannelById(defaultChannelId) == null) {
                return true;
            }
            return transport.getName().equals(defaultChannelId);
        }
    }

    /** Stops the server and waits for the thread pool, using half the timeout as the short timeout. */
    public synchronized void stopGracefully(long timeout_ms) {
        // Example: 4000 gives a 2000 ms short phase and a 4000 ms total, and the caller waits for
        // the pool.
        stopWithTimeouts(timeout_ms/2, timeout_ms, true);
    }

    /**
     * Stops the server. Waits for the thread pool to shut down if takeOwnership is set,
     * otherwise shuts it down in the background.
     *
     * @param shortTimeoutMs
     * @param totalTimeoutMs
     */
    public synchronized void stopWithTimeouts(long shortTimeoutMs, long totalTimeoutMs, boolean takeOwnership) {
        stopInternal(shortTimeoutMs, totalTimeoutMs, takeOwnership, true);
    }
    
    // Runs the task on the server's thread pool.
    @Override
    public void execute(Runnable runnable) {
        try {
            // A rejection is logged and rethrown to the caller.
            threadPool.executeNamed("execute", runnable);
        } catch(RejectedExecutionException rxx) {
            WhisperLog.logError("WPServer", "Thread pool full.", rxx);
            throw rxx;
        }
    }
    
    /**
     * Stops the server and shuts down the thread pool. A negative total timeout uses the default;
     * a short timeout that is negative or above the total uses half the total.
     *
     * @param shortTimeoutMs
     * @param totalTimeoutMs
     */
    public final synchronized void stopInternal(long shortTimeoutMs, long totalTimeoutMs, boolean takeOwnership, boolean deregister) {
        // Does nothing when the server is not serving or is already stopped, so repeated stop
        // calls do no harm.
        if (!isServing())
        {
            return;
        }
        
        if (stopped)
        {   
            return;
        }

        // Cleanup connection policy listener on server stop.
		ConnectionPolicy pcfg = PlatformManager.getInstance().getConfig();
    	// The name must match the one passed to connect in startServer for the listener to be
    	// removed.
    	pcfg.unregisterListener(ConnectionPolicy.PolicyScope.AppLocal, 
    			"whisperplay.conn_policy_one_per_remote_device", 
    			connectionPolicyListener);

        if (deregister) {
            try
            {
                WhisperLog.logDebug("WPServer", "stopping WPServer " + WhisperServer.this);
                // Deregistration happens before stopped is set, while the listeners are still
                // running.
                deregisterAll();
            }
            catch (TException tx)
            {
                WhisperLog.logWarning("WPServer", "Failed to deregister services. " + WhisperServer.this, tx);
            }
        }
        
        unregisterChannelIds();
        // From here on, the listener and worker loops exit at their next stopped check.
        stopped = true;
        
        if(transportListeners != null)
        {
            for (TransportListener listener : transportListeners)
            {
                try {
                    // Each onFinished may block up to 6666 ms waiting for its listener, and all of
                    // this runs under the server monitor.
                    listener.onFinished();
                }  catch (Exception e) {
                    WhisperLog.logWarning("WPServer", "Problem interrupting server transport. " + WhisperServer.this, e);
                }
            }
            // Set to null so updatePolicyServices and onTransportExited skip the old listeners.
            transportListeners = null;
        } 
        
        // clear external transports map
        externalTransports.clear();

        // Examples: stop() gives 10000 ms short and 20000 ms total; (-1, -1) gives a 20000 ms
        // total and a 10000 ms short phase; (5000, 4000) gives 2000 ms short because the short
        // value exceeds the total.
        long totalTm = totalTimeoutMs < 0 ? LONG_TIMEOUT_MS : totalTimeoutMs;
        long specifiedTm = shortTimeoutMs;
        if (shortTimeoutMs < 0 || shortTimeoutMs > totalTm)
        {
            specifiedTm = totalTm/2;
        }
        final long shortTm = specifiedTm;
        final long totalTm2 = totalTm;
        // true blocks the caller until the pool has shut down; false runs the shutdown on a
        // separate named thread.
        if(takeOwnership) {
            shutdownServices(shortTm, totalTm2);
        } else {
            ThreadUtils.execute("WPServer_Stop", new Runnable() {
                @Override
                public void run() {
                    shutdownServices(shortTm, totalTm2);
                } } );
        }
    }


    public final void shutdownServices(long shortTm, long totalTm) {
        // Shuts the pool down first, then clears serving and notifies the server monitor, then
        // calls onStop on every handler. One handler throwing does not stop the others.
        threadPool.shutdown(shortTm, totalTm);
        synchronized ( WhisperServer.this ) {
            setServing(false);
            WhisperServer.this.notifyAll();
        }
        WhisperLog.logDebug("WPServer", "WPServer stopped, notifying listeners. " + WhisperServer.this);
        for (CallbackListener service : services)
        {
            try
            {
                service.onStop();
            }
            catch (Exception e)
            {
                WhisperLog.logWarning("WPServer", "Processor exception when handling server stop notification. " + WhisperServer.this, e);
            }
        }
    }

    /** Starts the server and runs all transport listeners on the thread pool. */
    public synchronized void startServer() throws TException
    {
        if (isServing())
        {
            return;
        }

        stopped = false;
        // Serving is set before registration, so a failure's stop() call passes the isServing
        // check in stopInternal and still cleans up.
        setServing(true);
        initializeServices();
        try
        {
            registerServices();
        }
        catch (RuntimeException rx)
        {
            // Stops in the background with deregistration, then rethrows the original error.
            stop();
            throw rx;
        }
        catch (TException tx)
        {
            stop();
            throw tx;
        }

        // Registers the policy listener and applies the value it returns right away, before any
        // listener starts.
        updatePolicyServices(PlatformManager.getInstance().getConfig().connect(
                ConnectionPolicy.PolicyScope.AppLocal,
                "whisperplay.conn_policy_one_per_remote_device",
                "{\"serviceIds\": [\"amzn.aiv.messaging\"]}",
                connectionPolicyListener));

        for (int i = 0; i < transportListeners.size(); ++i)
        {
            try
            {
                // The first rejection aborts the start with a RuntimeException.
                threadPool.enqueue(transportListeners.get(i));
            }
            catch(RejectedExecutionException rxx)
            {
                String serviceId = transportListeners.get(i).serviceId;
                // Callback ids are replaced by the instance name in the counter name.
                serviceId = CymeRenUtil.isCallbackId(serviceId) ? PlatformManager.currentInstance().getInstanceName() : serviceId;
                WhisperLog.logPerfEvent(null, "SERVER_START_FAILURE_" + serviceId, WhisperLog.LogHandler.PerfEventType.COUNTER, 1.0);
                WhisperLog.logError("WPServer", "Failed to execute server listener. Thread pool full. Error Message :" + 
                rxx.getMessage());
                logConnections("start(): RejectedExecutionException");
                throw new RuntimeException("Failed to start listener as the thread pool is full.");
            }
        }

        for (CallbackListener service : services)
        {
            // onStart is called only after every listener has been queued.
            service.onStart();
        }
    }

    @Override
    public void serve()
    {
    	if (isServing())
        {
            return;
        }

        // Unlike startServer, initializeServices runs here before stopped and serving are set.
        initializeServices();

        stopped = false;
        setServing(true);
        try
        {
            registerServices();
        }
        catch (TException tx)
        {
            // Registration failure is rethrown unchecked, because serve cannot declare TException.
            throw new RuntimeException("Failed to register services.",tx);
        }

        TransportListener mainListener = null;
        synchronized(this)
        {
            // All listeners except the last go to the pool. Example: with 3 listeners, indexes 0
            // and 1 are enqueued and index 2 runs here.
            for (int i=0; i < (transportListeners.size() - 1); ++i)
            {
                try
                {
                    threadPool.enqueue(transportListeners.get(i));
                }
                catch(RejectedExecutionException rxx)
                {
                    TransportListener fTransportListener = transportListeners.get(i);
                    String serviceId = fTransportListener.serviceId;
                    serviceId = CymeRenUtil.isCallbackId(serviceId) ? PlatformManager.currentInstance().getInstanceName() : serviceId;
                    WhisperLog.logPerfEvent(null, "SERVER_START_FAILURE_" + serviceId, WhisperLog.LogHandler.PerfEventType.COUNTER, 1.0);
                    WhisperLog.logError("WPServer", "Failed to execute server listener. Thread pool full. Error Message :" + 
                    rxx.getMessage());
                    logConnections("serve(): RejectedExecutionException");
                    throw new RuntimeException("Failed to start listener as the thread pool is full.");
                }
            }
            if (transportListeners.size() > 0) 
            {
                mainListener = transportListeners.get(transportListeners.size() - 1);
            }
        }

        if (mainListener != null)
        {
            WhisperLog.logDebug("WPServer", "Running servertransport on main thread.");
            // Runs the last listener on the calling thread instead of on the pool.
            mainListener.run();
        }
    }

    @Override
    public synchronized void stop()
    {
        // Uses a 10000 ms short phase and a 20000 ms total, shuts down in the background and
        // deregisters.
        this.stopWithTimeouts(10000,LONG_TIMEOUT_MS, false) ;
    }

    @Override
    public synchronized void stopExternalTransports()
    {
        // Stop and forget all external server transports.
        for (String service : externalTransports.keySet())
        {
            WhisperLog.logDebug("WPServer", "Getting external transports for service :" + service);
        	Map<String, ChannelSlots> channelMap = externalTransports.get(service);
        	for (String channelId : channelMap.keySet()) {
                WhisperLog.logDebug("WPServer", "Getting external transports for channel :" + channelId);
                ChannelSlots slots = channelMap.get(channelId);
                if (slots.getSecure() != null) {
                    WhisperLog.logDebug("WPServer", "Stopping secure channel server :" + slots.getSecure().getListener().serviceId);
                    slots.getSecure().getListener().onFinished();
                }
                if (slots.getUnsecure() != null) {
                    WhisperLog.logDebug("WPServer", "Stopping unsecure channel server :" + slots.getUnsecure().getListener().serviceId);
                    slots.getUnsecure().getListener().onFinished();
                }
            }        	
        }
        externalTransports.clear();
    }

    public final void addChannelId(String id)
    {
        if(channelIds == null)
        {
            channelIds = new ArrayList<String>();
        }
        channelIds.add(id);
    }

    /**
     * For app connections over CymeRen transports, attaches a description of a direct server
     * endpoint for this service and channel. The security type comes from the locally registered
     * publisher; with no publisher, the unsecure slot is used.
     */
    public final void sendConnectionInfo(TTransport transport, String serviceId)
            throws ConnectionException {
        if (!(transport instanceof CymeRenTransport)) {
            return;
        }
    
        CymeRenTransport wtransport = (CymeRenTransport)transport;
        if (!wtransport.isAppConnection()) {
            return;
        }
    
        String channelId = wtransport.getChannel();

    	Publisher pub = CymeRenUtil.findSingleService(new RegistryQuery(serviceId, CymeRenUtil.getLocalDevice(false)));
        boolean isSecure = pub == null ? false : CymeRenUtil.isTypeXi(pub.security);
    
        String connectionInfo = null;
        try {
            // Expects the channel's external transport to be a CymeRenServerTransport. Any failure
            // here, including creating the transport, becomes a ConnectionException.
            TServerTransport server = getOrCreateTransport(serviceId, channelId, isSecure);
                connectionInfo = TransportManager.getInstance()
                    .getChannel(channelId)
                    .describeServer(((CymeRenServerTransport)server).inner, isSecure);
                }
        catch (Exception e) {
            throw new ConnectionException("Failed to get direct connection information", e);
            }

        WhisperLog.logInfo("WPServer", "Direct connection info: " + connectionInfo);
        wtransport.setAppConnInfo(connectionInfo);
    }
    
    /**
     * Creates at most one external listener per service, channel and security slot, and starts it
     * on the pool. It is called from listener threads and holds the server lock, so concurrent
     * first requests share one transport.
     */
    public final synchronized TServerTransport getOrCreateTransport(String serviceId, String channelId, boolean isSecure) throws TTransportException
    {
        // Reuses the listener already created for this service, channel and security slot.
        TServerTransport serverTransport = findExistingTransport(serviceId, channelId, isSecure);
        if (serverTransport != null) {
            return serverTransport;
        }

        WhisperLog.logDebug("WPServer", "Creating external server transport for direct application connection");
        serverTransport = TransportManager.getInstance().getExternalServerTransport(channelId, isSecure);
        
        TransportListener newListener = new TransportListener(serverTransport, serviceId, channelId);
        // The transport is recorded before the listener starts, so later lookups find it.
        registerChannelTransport(serverTransport, newListener, serviceId, channelId, isSecure);
        transportListeners.add(newListener);
        // Starts the listener just added. A rejection reaches sendConnectionInfo and becomes a
        // ConnectionException.
        threadPool.enqueue(transportListeners.get(transportListeners.size() - 1));
        return serverTransport;
    }
    
	/**
	 * Parses the policy value into the set of service Ids to which the
	 * one-per-remote-device restriction applies and refreshes the listeners
	 * if the set changed.
	 * 
	 * @param value
	 */
	public final void updatePolicyServices(final String value) {
		// The parsed set is compared by value with the current one.
		Set<String> neu = PlatformManager.getInstance().getConfig().getServices(value);
		WhisperLog.logInfo("WPServer",
				"CONNECTION_POLICY_ONE_PER_REMOTE_DEVICE"
						+ " curr services=" + policyServices + " new services="
						+ neu);

		// An unchanged set skips the refresh, so listener maps survive repeated identical events.
		if (!neu.equals(policyServices)) {
			policyServices = neu;

			// Held on the server monitor so the iteration cannot overlap stopInternal setting the
			// list to null.
			synchronized (this) {
				if (transportListeners != null) {
					for (TransportListener transport : transportListeners) {
						transport.refreshPolicy();
					}
				}
			}
		}
	}

    public static class ServerArgs extends TServer.AbstractServerArgs<ServerArgs>
    {
        public String name = "Unnamed";
        /**
         * Default thread count. The constructor raises it when the supported channel count plus
         * one is larger.
         */
        public int maxThreads = 20;
        public List<CallbackListener> services;

        public ServerArgs(List<CallbackListener> services)
        {
            // Passes no server transport to TServer, because each listener brings its own.
            super(null);
            this.services = services;
        }

        public ServerArgs setName(String name)
        {
            // A null name keeps "Unnamed", which ends up in the pool name as "WPServer_Unnamed".
            if (name != null)
            {
                this.name = name;
            }
            return this;
        }

        public ServerArgs setMaxThreads(int maxThreads)
        {
            this.maxThreads = maxThreads;
            return this;
        }
    }

}
