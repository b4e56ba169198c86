package app.server;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import app.connect.ServiceConnector;
import app.connect.ServiceConnector.ConnectionHandler;
import app.connect.StringUtils;
import app.connect.TaskExecutor;
import app.connect.ThreadUtils;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import net.renvanix.ServiceConnectionException;
import app.export.DataSource2;
import app.export.Publisher;
import app.export.RegistryQuery;
import app.export.RegistryService;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.transport.TTransportException;

/**
 * A base class for services that notify registered callback listeners.
 *
 * Listeners are kept per callback interface. Invoking a callback schedules a connection to every
 * listener of that interface on a thread pool and passes the connected client to the supplied
 * ConnectionHandler.
 */
public abstract class CallbackService extends ServiceBase implements FileServerHandler {
    public static final int CORE_POOL_SIZE = 5;
    public static final int MAX_POOL_SIZE = 5;
    public static final String LOG_TAG = "DefaultService";

    // Callbacks that may be invoked in this service..
    @Deprecated
    public Class<?>[] callbackInterfaces;

    // A map of all clients that have registered each callback.
    public CallbackRegistry callbackRegistry;

    // A safe executor reference for scheduling tasks asynchronously.
    public volatile Executor executor;

    // DEPRECATED: callback executor.
    @Deprecated
    public volatile ExecutorDelegate callbackExecutor;
    
    public Publisher description;
    
    /**
     * When the label is empty no lookup runs and description stays null, so getDescription returns
     * null until registerServices or a subclass sets it.
     */
    public CallbackService(String LABEL) {
     	// Skip the lookup for an empty name
    	if(!StringUtils.isEmpty(LABEL)) {
    		try {
    			// The lookup fails if the core is not ready yet.
    			description = CymeRenUtil.findSingleService(new RegistryQuery(LABEL, CymeRenUtil.getLocalDevice(false)));
    		}
    		catch(Exception e) {
    			WhisperLog.logWarning(LOG_TAG, "Attempted quickDescriptionLookup before core ready." , e);
    		}
    		// Covers both a thrown lookup and a lookup that returned null; either way a bare
    		// Publisher carrying only the name is used so the service still has a description.
    		if(description == null) {
    			WhisperLog.logError(LOG_TAG, "Failed to create Description during DefaultService creation for service " + LABEL);
    			description = new Publisher();
    			description.setName(LABEL);
    		}
    	}
    	// Runs after description is set; it calls the overridable getCallbackTypes, so a subclass
    	// override runs before the subclass's own fields are initialized.
    	initRegistry();
    }
    
    /**
     * Create a service with a provided description.
     */
    public CallbackService(Publisher description) {
        this.description = description;
        initRegistry();
    }

    /**
     * Shut down the executor of the given service.
     */
    public static void releaseExecutor(CallbackService service) {
        service.shutdownExecutor();
    }

    @Override
    public final Publisher getDescription() {
        return description;
    }

    /**
     * Add a listener for the callback defined at the supplied index.
     *
     * DEPRECATED: please, use addListener(Class, Listener) instead.
     */
    @Deprecated
    public void addListenerAt(int index, @NotNull DataSource2 listener) {
        Class<?> callbackClass = getCallbackType(index);
        if (callbackClass == null) {
            WhisperLog.logDebug(LOG_TAG, "Skip addListener, no callback with the matching index=" + index);
            return;
        }
        callbackRegistry.add(callbackClass, listener);
    }

    /**
     * Add a listener for the callback defined by the provided interface.
     */
    public void addListener(@NotNull Class<?> callbackClass, @NotNull DataSource2 listener) {
        callbackRegistry.add(callbackClass, listener);
    }
    
    /**
     * Returns null for a negative index, an index past the end, or when no callback interfaces
     * were ever set.
     */
    public final Class<?> getCallbackType(int index) {
        if (index >= 0 && callbackInterfaces != null && index < callbackInterfaces.length) {
            return callbackInterfaces[index];
        }
        return null;
    }

    /**
     * Return an array of callback interfaces that this service can notify.
     *
     * The indices used by invokeCallbackAt(), addListenerAt() and removeListenerAt() refer to the
     * order of this array, so the order must not change.
     */
    public Class<?>[] getCallbackTypes() {
        // Null here leaves callbackInterfaces unset, so every index-based method finds no callback
        // and returns early.
        return null;
    }

    /**
     * Return a desired core pool size for the executor service.
     */
    public int getCorePoolSize() {
        return CORE_POOL_SIZE;
    }

    /**
     * Return a desired max pool size for the executor service.
     */
    public int getMaxPoolSize() {
        return MAX_POOL_SIZE;
    }

    /**
     * Return the index of the given callback interface, or -1 if there are no callback interfaces.
     */
    @Deprecated
    public int indexOfCallback(Class<?> callbackClass) {
        // Throws NullPointerException if no callback interfaces were set, and
        // IllegalArgumentException rather than -1 when the class is not in the array.
        if (callbackInterfaces.length == 0) {
            return -1;
        }

        for (int i = 0; i < callbackInterfaces.length; i ++) {
            if (callbackInterfaces[i].equals(callbackClass)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Interface " + callbackClass.getName() + " not supported");
    }

    /**
     * Remove a listener for the callback defined at the supplied index.
     *
     * DEPRECATED: please, use removeListener(Class, Listener) instead.
     */
    @Deprecated
    public void removeListenerAt(int index, @NotNull DataSource2 listener) {
        Class<?> callbackClass = getCallbackType(index);
        if (callbackClass == null) {
            WhisperLog.logDebug(LOG_TAG, "No callback with the matching index=" + index);
            return;
        }
        callbackRegistry.remove(callbackClass, listener);
    }

    /**
     * Remove a listener for the callback defined by the provided interface.
     */
    public void removeListener(@NotNull Class<?> callbackClass, @NotNull DataSource2 listener) {
        callbackRegistry.remove(callbackClass, listener);
    }

    /**
     * Remove a listener for all callbacks.
     */
    public void removeAllCallbacks(String appName) {
        WhisperLog.logInfo(LOG_TAG, "Removing all callbacks for app=" + appName);
        callbackRegistry.removeAllFor(appName);
    }

    /**
     * Init a map of registered listeners for each known callback.
     */
    public final void initRegistry() {
        // A null result still builds a registry; only a non-null array replaces
        // callbackInterfaces, so an earlier array survives a later null.
        Class<?>[] callbackInterfaces = getCallbackTypes();
        this.callbackRegistry = new CallbackRegistry(callbackInterfaces);
        if (callbackInterfaces != null) {
            this.callbackInterfaces = callbackInterfaces;
        }
    }

    /**
     * Lazily init a thread pool for scheduling callbacks to external services.
     */
    public void initExecutor() {
        // The pool is sized from getCorePoolSize only; getMaxPoolSize is not consulted here.
        executor = ThreadUtils.newFixedPool("DefaultService", getCorePoolSize());
        callbackExecutor = new ExecutorDelegate() {
            @Override
            public void execute(Runnable runnable) throws TTransportException {
                // Reads the executor field at call time, so after setExecutor this delegate
                // forwards to the replacement, not the pool it was created with.
                executor.execute(runnable);
            }

            @Override
            public void shutdown() {
                // Shuts down whatever executor the service holds now, which may not be the pool
                // created alongside this delegate.
                releaseExecutor(CallbackService.this);
            }
        };
    }

    /**
     * Interface for custom callback service executors.
     */
    @Deprecated
    public interface ExecutorDelegate {

        /**
         * Schedule a runnable task for async execution.
         */
        void execute(Runnable runnable) throws TTransportException;

        /**
         * Trigger a shutdown of the thread-pool executor.
         */
        void shutdown();
    }

    /**
     * A convenience wrapper for ExecutorDelegate classes.
     */
    @Deprecated
    public static class DelegatingExecutor implements Executor {

        public ExecutorDelegate delegate;
        public DelegatingExecutor(ExecutorDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        public void execute(Runnable runnable) {
            try {
                delegate.execute(runnable);
            } catch (TTransportException e) {
                // Executor.execute cannot throw checked exceptions, so the transport failure is
                // rethrown unchecked to the caller of execute.
                throw new RuntimeException("Cannot run service", e);
            }
        }

        public void shutdown() {
            delegate.shutdown();
        }
    }

    /**
     * Set a custom callback executor.
     */
    @Deprecated
    public void setCallbackExecutor(@NonNull ExecutorDelegate executor) {
        // setExecutor shuts down the previous executor first; callbackExecutor is assigned
        // afterwards so both fields end up describing the same delegate.
        setExecutor(new DelegatingExecutor(executor));
        callbackExecutor = executor;
    }

    /**
     * Set a custom executor for handling async requests.
     */
    public void setExecutor(@NonNull Executor executor) {
        // The old executor is shut down before being replaced, so tasks already queued on it may
        // still finish or be dropped according to that executor's own shutdown.
        shutdownExecutor();
        this.executor = executor;
    }

    /**
     * Kill a thread-pool executor used for scheduling async callback requests.
     */
    public final void shutdownExecutor() {
        // Executors of any other type are left running; only these three kinds are known to be
        // stoppable.
        if (executor != null) {
            if (executor instanceof ExecutorService) {
                ((ExecutorService)executor).shutdown();
            } else if (executor instanceof DelegatingExecutor) {
                ((DelegatingExecutor)executor).shutdown();
            } else if (executor instanceof TaskExecutor) {
                ((TaskExecutor)executor).shutdown(2000L, 5000L);
            }
        }
    }

    /**
     * Call a service's callback method for the callback interface at the given index.
     *
     * DEPRECATED: pass the callback Class directly, instead of the interface index.
     */
    @Deprecated
    public synchronized <N, T extends TServiceClient> void invokeCallbackAt(int index, TServiceClientFactory<T> factory,
                                                               ConnectionHandler<N> handler) {
        Class<?> callbackClass = getCallbackType(index);
        if (callbackClass == null) {
            WhisperLog.logDebug(LOG_TAG, "Skip invokeCallback, no callback with the matching index=" + index);
            return;
        }
        invokeCallbacks(callbackClass, factory, handler);
    }

    /**
     * Call a service's callback method. Pass a factory to a class that can build a client for
     * connecting to that callback (specified as T) and a ConnectionHandler that receives the
     * connected client of every registered listener.
     */
    public synchronized <N, T extends TServiceClient> void invokeCallbacks(@NonNull Class<?> callbackClass, @NonNull TServiceClientFactory<T> factory,
                                                               @NonNull ConnectionHandler<N> handler) {
        // Lazy creation is done under the method's lock so two concurrent invocations do not each
        // build a pool.
        if (executor == null) {
            initExecutor();
        }

        Set<DataSource2> callbacks = callbackRegistry.getListeners(callbackClass);
        WhisperLog.logDebug(LOG_TAG, "Invoke callback, number of callbacks=" + callbacks.size());

        for (DataSource2 callback: callbacks) {
            notifyCallback(callbackClass, callback, factory, handler);
        }
    }

    /**
     * Call a single service callback in a thread-pool. The callback is skipped if the listener
     * is no longer registered; a listener is dropped when the connection fails with type 1006.
     */
    public final <N, T extends TServiceClient> void notifyCallback(@NonNull final Class<?> callbackClass,
                                                              @NonNull final DataSource2 callback,
                                                              @NonNull final TServiceClientFactory<T> factory,
                                                              @NonNull final ConnectionHandler<N> handler) {
        // This method is not synchronized, so a direct call racing another can create a second
        // pool and lose the first.
        if (executor == null) {
            initExecutor();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked on the worker thread at run time, so a listener removed after scheduling
                // is not contacted.
                if (!callbackRegistry.contains(callbackClass, callback)) {
                    return;
                }
                ServiceConnector<N, T> connector = new ServiceConnector<>(callback, factory);
                try {
                    N result = connector.connectDefault();
                    handler.onSuccess(result);
                } catch (ServiceConnectionException ex) {
                    WhisperLog.logError(LOG_TAG, "Exception, when attempting to connect to callback:"
                            + CymeRenUtil.describeDeviceCallback(callback) +
                            ", reason=" + ex.getType() + ", message=" + ex.getMessage());
                    // Only this connection failure type unregisters the listener; every other
                    // failure keeps it for the next invocation.
                    if (ex.getType() == 1006) {
                        callbackRegistry.remove(callbackClass, callback);
                    }
                } catch (TTransportException e) {
                    WhisperLog.logError(LOG_TAG, "Exception, when attempting to connect to callback:"
                            + CymeRenUtil.describeDeviceCallback(callback) +
                            ", reason=" + e.getType() + ", message=" + e.getMessage());
                } catch (Exception e) {
                    WhisperLog.logError(LOG_TAG, "Failed to notify listener", e);
                } finally {
                    // Runs on every path, including when the handler throws, so the connection is
                    // always released.
                    connector.closeConnection();
                }
            }
        });
    }
    
   @VisibleForTesting 
   public void setCallbackRegistry(CallbackRegistry callbackRegistry) {
       this.callbackRegistry = callbackRegistry;
   }
    
	@Override
	public void registerServices(RegistryService.Iface registrar,
			List<String> ffs) throws TException {
		
		// The registrar's returned description replaces the local one, so later getDescription
		// calls see the registered form.
		description = registrar.registerService(description, ffs);
	}

}
