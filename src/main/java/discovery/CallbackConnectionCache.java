/*
 * Caches one connection entry per locally hosted callback, keyed by its service id, and runs
 * invocations as tasks on that entry's executor. registerCallback and addConnection insert entries
 * under the write lock and record them in a CallbackRegistry, which getCallbacksFor queries by
 * service class. invokeCallback and invokeDiscoveryCallback look an entry up under the read lock
 * and queue a ClientCallbackTask or DiscoveryCallbackTask. Each task connects through the entry's
 * ServiceConnector, calls the handler, and on failure logs and may remove the callback.
 * closeConnection removes an entry from map and registry, then marks it disconnected, closes its
 * connector and shuts its executor down.
 */
package discovery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.connect.ServiceConnector;
import app.connect.ServiceConnector.ConnectionHandler;
import app.connect.ServiceConnector.RetryHandler;
import app.connect.StringUtils;
import app.connect.ThreadUtils;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.DataSource2;
import app.export.ServiceDiscovery;
import org.apache.thrift.TException;
import app.server.CallbackRegistry;
import net.renvanix.ServiceConnectionException;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.transport.TTransportException;

/**
 * Cache to hold device callback connections, keyed by the callback's service id.
 *
 * Generic interfaces are provided to invoke the cached callbacks. Each callback is invoked
 * asynchronously on its own executor. Callbacks must be registered with this cache before
 * they can be invoked.
 */
public class CallbackConnectionCache {

  /**
   * Connect timeout in milliseconds that both task types pass to connectWithIndex.
   */
  public static final int CLIENT_TIMEOUT_MS = 2000;
  public static final String LOG_TAG = "CallbackConnectionCache";

  /**
   * SUCCESS only means the task was queued, not that the callback ran. NO_CALLBACK_DATA means no
   * entry is cached for the service id. REJECTED_EXCEPTION means the executor refused the task, as
   * happens after closeConnection has shut it down.
   */
  public static enum InvokeResult {
    SUCCESS,
    REJECTED_EXCEPTION,
    NO_CALLBACK_DATA
  }

  /**
   * Per-callback state: the connector used to reach the callback, the executor its tasks run on,
   * and a connected flag read and written under the entry's own monitor. The client field is not
   * final because DiscoveryCallbackTask swaps in a new connector after a failed invocation.
   */
  public class CallbackEntry<N, T extends TServiceClient> {
    public ServiceConnector<N, T> client;
    public final ExecutorService executor;
    /**
     * The callback connection state. Indicates whether or not this callback entry is currently
     * connected (and therefore, invocations on this callback should be attempted).
     */
    @javax.annotation.concurrent.GuardedBy("this")
    public boolean connected;

    /**
     * Entries start connected; only markDisconnected, called from closeConnection, clears the
     * flag.
     */
    public CallbackEntry(DataSource2 callback, TServiceClientFactory<T> clientFactory) {
      client = new ServiceConnector<>(callback, clientFactory);
      executor = ThreadUtils.newSingleThreadExecutor("CallbackConnectionCache_Data");
      connected = true;
    }

    /**
     * Synchronized on the entry, the same monitor getClient holds while fetching, so a disconnect
     * waits for a fetch in progress and every later fetch sees false.
     */
    public synchronized void markDisconnected() {
      connected = false;
    }

    public synchronized boolean isConnected() {
      return connected;
    }

  }

  /**
   * getClient connects with up to MAX_RETRIES attempts, then invokeWithRetries calls the handler,
   * reconnecting after each exception. handleFailure reports the last exception to the handler.
   */
  public class DiscoveryCallbackTask implements Runnable {
    /**
     * Caps the connect attempts in fetchClient and, separately, the invocation attempts in
     * invokeWithRetries.
     */
    public static final int MAX_RETRIES = 3;
    public final CallbackEntry<ServiceDiscovery.Callback, ServiceDiscovery.Client>
        connection;
    public final RetryHandler<ServiceDiscovery.Callback> handler;
    public final DataSource2 callback;

    public DiscoveryCallbackTask(
        DataSource2 c,
        RetryHandler<ServiceDiscovery.Callback> h,
        CallbackEntry<ServiceDiscovery.Callback, ServiceDiscovery.Client> conn) {
      callback = c;
      handler = h;
      connection = conn;
    }

    @Override
    public void run() {
      ServiceDiscovery.Callback client = getClient();
      if (client != null) {
        invokeWithRetries(client);
      }
    }

    /**
     * Both typed exceptions are logged with their numeric type and message only; any other
     * exception is passed to logError whole so its trace is kept.
     */
    public final void logConnectFailure(Exception exception, DataSource2 callback) {
      if (exception instanceof ServiceConnectionException) {
        ServiceConnectionException ex = (ServiceConnectionException) exception;
        WhisperLog.logError(
            LOG_TAG,
            "Exception (WPTException), when attempting to connect to callback:"
                + CymeRenUtil.describeDeviceCallback(callback)
                + ", reason="
                + ex.getType()
                + ", message="
                + exception.getMessage());
      } else if (exception instanceof TTransportException) {
        TTransportException ex = (TTransportException) exception;
        WhisperLog.logError(
            LOG_TAG,
            "Exception (TTransportException), when attempting to connect to callback:"
                + CymeRenUtil.describeDeviceCallback(callback)
                + ", reason="
                + ex.getType()
                + ", message="
                + exception.getMessage());
      } else {
        WhisperLog.logError(
            LOG_TAG,
            "Failed to connect to callback: "
                + CymeRenUtil.describeDeviceCallback(callback),
            exception);
      }
    }

    /**
     * Example: if shouldRetry returns false twice and then true, retries reaches 2 and the loop
     * stops on the true return; ex stays null and handleFailure does nothing. If every call
     * throws, the third exception leaves retries at 3 and goes to handleFailure.
     */
    public final void invokeWithRetries(@javax.annotation.Nonnull ServiceDiscovery.Callback client) {
      Exception ex = null;
      boolean retry = false;
      int retries = 0;
      // The loop ends after MAX_RETRIES failures or false returns, when a reconnect yields no
      // client, or once the handler returns true; a false return from shouldRetry invokes the
      // callback again immediately.
      while (retries < MAX_RETRIES && client != null && !retry) {
        try {
          // Locking on the client object keeps two tasks from invoking the same client at once.
          synchronized (client) {
            retry = handler.shouldRetry(client);
            // Clears the exception left by an earlier failed attempt so a later success is not
            // reported as a failure.
            ex = null;
            if (!retry) {
              ++retries;
            }
            WhisperLog.logDebug(LOG_TAG, "Service discovery callback invokes successfully");
          }
        } catch (final Exception exception) {
          ex = exception;
          logConnectFailure(ex, callback);
          ++retries;
          // The failed connector is closed and replaced in the entry, and getClient reconnects. If
          // the entry was disconnected in the meantime, getClient returns null and the loop ends.
          connection.client.closeConnection();
          connection.client = new ServiceConnector<ServiceDiscovery.Callback, ServiceDiscovery.Client>(
              callback, new ServiceDiscovery.Client.Factory());
          client = getClient();
        }
      }
      // After a successful call ex is null, which matches neither instanceof check in
      // handleFailure, so nothing is reported.
      handleFailure(ex);
    }

    /**
     * Only ServiceConnectionException and TTransportException are reported. Type 1006 or NOT_OPEN
     * also removes the callback, which closes its connector and shuts down its executor. Errors
     * thrown by onError are logged, not rethrown. Any other exception type, or null, is ignored.
     */
    public final void handleFailure(Exception exception) {
      if (exception instanceof ServiceConnectionException) {
        ServiceConnectionException ex = (ServiceConnectionException) exception;
        if (ex.getType() == 1006) {
          removeCallback(callback);
        }
        try {
          handler.onError(ex.getType());
        } catch (TException e) {
          WhisperLog.logError(LOG_TAG, "handler.connectFail() throw exception", e);
        }
      } else if (exception instanceof TTransportException) {
        TTransportException ex = (TTransportException) exception;
        if (ex.getType() == TTransportException.NOT_OPEN) {
          removeCallback(callback);
        }
        try {
          handler.onError(ex.getType());
        } catch (TException e1) {
          WhisperLog.logError(LOG_TAG, "handler.connectFail() throw exception", e1);
        }
      }
    }

    /**
     * Holds the entry's monitor for the whole connect so closeConnection cannot mark it
     * disconnected midway. It returns null without connecting once the entry is disconnected.
     */
    public final ServiceDiscovery.Callback getClient() {
      ServiceDiscovery.Callback client = null;
      synchronized (connection) {
        if (connection.isConnected()) {
          client = fetchClient(connection.client);
        }
      }
      return client;
    }

    /**
     * Makes up to MAX_RETRIES connect attempts, closing the failing connector after each
     * TException and trying a fresh one for the same callback. Only when all attempts fail does
     * handleFailure run with the last exception, and null is returned.
     */
    public final ServiceDiscovery.Callback fetchClient(
        @javax.annotation.Nonnull ServiceConnector<ServiceDiscovery.Callback, ServiceDiscovery.Client> client) {
      ServiceDiscovery.Callback ret = null;
      synchronized (client) {
        Exception ex = null;
        ServiceConnector<ServiceDiscovery.Callback,
            ServiceDiscovery.Client> instance = client;
        for (int retries = 0; retries < MAX_RETRIES && ret == null; retries++) {
          try {
            WhisperLog.logDebug(
                LOG_TAG,
                "Create client for service discovery callback: Retry= " + retries);
            ret = instance.connectWithIndex(CLIENT_TIMEOUT_MS);
          } catch (final TException exception) {
            ex = exception;
            logConnectFailure(ex, callback);
            instance.closeConnection();
            instance =
                new ServiceConnector<ServiceDiscovery.Callback, ServiceDiscovery.Client>(
                    callback, new ServiceDiscovery.Client.Factory());
          }
        }
        if (ret == null) {
          handleFailure(ex);
        }
      }
      return ret;
    }
  }

  /**
   * Runs a generic callback once: one connect attempt, then a single onSuccess call. Any failure
   * is logged and passed to handleFailure, with no retry.
   */
  public class ClientCallbackTask<N, T extends TServiceClient> implements Runnable {
    public final CallbackEntry<N, T> connection;
    public final ConnectionHandler<N> handler;
    public final DataSource2 callback;

    public ClientCallbackTask(
        @javax.annotation.Nonnull DataSource2 c,
        @javax.annotation.Nonnull ConnectionHandler<N> h,
        @javax.annotation.Nonnull CallbackEntry<N, T> conn) {
      callback = c;
      handler = h;
      connection = conn;
    }

    @Override
    public void run() {
      // A null client means the entry is disconnected or the connect failed and was already
      // reported, so the handler is not called.
      N client = getClient();
      if (client != null) {
        invokeHandler(client);
      }
    }

    public final void logConnectFailure(Exception exception, DataSource2 callback) {
      if (exception instanceof ServiceConnectionException) {
        ServiceConnectionException ex = (ServiceConnectionException) exception;
        WhisperLog.logError(
            LOG_TAG,
            "Exception (WPTException), when attempting to connect to callback:"
                + CymeRenUtil.describeDeviceCallback(callback)
                + ", reason="
                + ex.getType()
                + ", message="
                + exception.getMessage());
      } else if (exception instanceof TTransportException) {
        TTransportException ex = (TTransportException) exception;
        WhisperLog.logError(
            LOG_TAG,
            "Exception (TTransportException), when attempting to connect to callback:"
                + CymeRenUtil.describeDeviceCallback(callback)
                + ", reason="
                + ex.getType()
                + ", message="
                + exception.getMessage());
      } else {
        WhisperLog.logError(
            LOG_TAG,
            "Failed to connect to callback: "
                + CymeRenUtil.describeDeviceCallback(callback),
            exception);
      }
    }

    /**
     * Every exception from onSuccess, including unchecked ones, is caught here and never reaches
     * the executor thread.
     */
    public final void invokeHandler(@javax.annotation.Nonnull N client) {
      try {
        synchronized (client) {
          handler.onSuccess(client);
        }
      } catch (final Exception exception) {
        logConnectFailure(exception, callback);
        handleFailure(exception);
      }
    }

    public final void handleFailure(Exception exception) {
      if (exception instanceof ServiceConnectionException) {
        ServiceConnectionException ex = (ServiceConnectionException) exception;
        if (ex.getType() == 1006) {
          removeCallback(callback);
        }
        try {
          handler.onError(ex.getType());
        } catch (TException e) {
          WhisperLog.logError(LOG_TAG, "handler.connectFail() throw exception", e);
        }
      } else if (exception instanceof TTransportException) {
        TTransportException ex = (TTransportException) exception;
        if (ex.getType() == TTransportException.NOT_OPEN) {
          removeCallback(callback);
        }
        try {
          handler.onError(ex.getType());
        } catch (TException e1) {
          WhisperLog.logError(LOG_TAG, "handler.connectFail() throw exception", e1);
        }
      }
    }

    public final N getClient() {
      N client = null;
      synchronized (connection) {
        if (connection.isConnected()) {
          client = fetchClient(connection.client);
        }
      }
      return client;
    }

    /**
     * On a TException the failure is reported before the connector is closed, and null is returned
     * so run skips the handler.
     */
    public final N fetchClient(@javax.annotation.Nonnull ServiceConnector<N, T> conn) {
      N ret = null;
      synchronized (conn) {
        try {
          ret = conn.connectWithIndex(CLIENT_TIMEOUT_MS);
        } catch (final TException exception) {
          logConnectFailure(exception, callback);
          handleFailure(exception);
          conn.closeConnection();
        }
      }
      return ret;
    }
  }

  /** All access to the cache state must be synchronized by reading from or writing to this lock. */
  public final ReadWriteLock lock = new ReentrantReadWriteLock();

  /** All access to this map should be from a synchronized block. */
  @javax.annotation.concurrent.GuardedBy("rwLock")
  public final HashMap<String, CallbackEntry> connections = new HashMap<>();

  /**
   * Records which service classes each registered callback implements. addConnection and
   * removeConnection keep it in step with the connections map under the write lock.
   */
  @javax.annotation.concurrent.GuardedBy("rwLock")
  public final CallbackRegistry registry;

  public CallbackConnectionCache(@javax.annotation.Nullable Class<?>[] serviceInterfaces) {
    registry = new CallbackRegistry(serviceInterfaces);
  }

  /**
   * Associate a new service connection with the given callback, unless one is already cached.
   *
   * The callback must be hosted on the local device.
   */
  public <N, T extends TServiceClient> void registerCallback(
      DataSource2 callback,
      TServiceClientFactory<T> clientFactory,
      Class<N> clientClass) {
    // isHostedLocally also ensures a non-empty service id, so getServiceId will not throw for this
    // callback.
    if (!isHostedLocally(callback)) {
      throw new IllegalArgumentException(
          "Invalid DeviceCallback -- callback must be hosted on local device");
    }
    // This check-then-add is not atomic, so addConnection repeats the check under the write lock.
    // If another thread added the entry first, it only logs a warning.
    if (!hasConnection(callback)) {
      addConnection(callback.copy(), clientFactory, clientClass);
    }
  }

  /**
   * Removes the device callback with the given callback.
   *
   * @param callback  the device callback to remove.
   */
  public void removeCallback(DataSource2 callback) {
    // Callbacks that are not hosted locally are ignored rather than passed to getServiceId, which
    // throws on a missing id.
    if (isHostedLocally(callback)) {
      closeConnection(getServiceId(callback));
    }
  }

  /** Removes all callback connections whose id contains the provided device id. */
  public void removeDeviceCallbacks(String deviceId) {
    WhisperLog.logDebug(LOG_TAG, "removing device callbacks for: " + deviceId);
    // Every string contains the empty string, so without this guard an empty id would close every
    // connection.
    if (StringUtils.isEmpty(deviceId)) {
      return;
    }
    lock.writeLock().lock();
    try {
      // Iterates over a copy of the keys because closeConnection removes entries from the map
      // during the loop. The write lock is reentrant, so the nested lock in removeConnection
      // succeeds.
      for (String serviceId : new ArrayList<>(connections.keySet())) {
        // Plain substring match: for example, device id ab matches every service id containing ab
        // anywhere.
        if (serviceId.contains(deviceId)) {
          closeConnection(serviceId);
        }
      }
    } finally {
      lock.writeLock().unlock();
    }
  }

  /** Close connection and shutdown the executor. */
  public final void closeConnection(String callbackId) {
    // Only the map and registry update happens under the lock. Marking the entry disconnected
    // first makes queued tasks skip connecting. shutdown lets queued tasks run but rejects new
    // ones, which the invoke methods report as REJECTED_EXCEPTION.
    final CallbackEntry entry = removeConnection(callbackId);
    if (entry != null) {
      entry.markDisconnected();
      entry.client.closeConnection();
      entry.executor.shutdown();
    }
  }

  /** Removes the entry matching the given callbackId from this cache. */
  public final <N, T extends TServiceClient>
      CallbackEntry<N, T> removeConnection(String callbackId) {
    lock.writeLock().lock();
    try {
      // Returns null for an unknown id; closeConnection treats that as nothing to close.
      final CallbackEntry<N, T> connection = connections.remove(callbackId);
      WhisperLog.logInfo(
          LOG_TAG,
          ((connection == null)
                  ? "No callback entry found for: "
                  : "Removing callback connection for: ")
              + callbackId);
      registry.unregister(callbackId);
      return connection;
    } finally {
      lock.writeLock().unlock();
    }
  }

  /** Closes all connections, and clears this cache */
  public void removeAll() {
    lock.writeLock().lock();
    try {
      // Copies the keys for the same reason as removeDeviceCallbacks. Holding the write lock
      // across the loop keeps new registrations out until every entry is closed.
      for (String callbackId : new ArrayList<>(connections.keySet())) {
        closeConnection(callbackId);
      }
    } finally {
      lock.writeLock().unlock();
    }
  }

  /** Returns True if the given callback is hosted on a service running locally. */
  public boolean isHostedLocally(DataSource2 callback) {
    // The checks run in order so each getter is only called on a non-null object; a null callback
    // gives false rather than an exception.
    return callback != null
        && callback.getDevice() != null
        && callback.getService() != null
        && !StringUtils.isEmpty(callback.getService().getServiceId())
        && CymeRenUtil.isLocalDevice(callback.getDevice());
  }

  /** Adds a new callback connection for the given callback, if one does not already exist. */
  public final <N, T extends TServiceClient> void addConnection(
      DataSource2 callback,
      TServiceClientFactory<T> clientFactory,
      Class<N> clientClass) {
    lock.writeLock().lock();
    try {
      // Re-checking under the write lock makes a duplicate register a no-op, keeping the first
      // entry, its executor and its registry record.
      if (connections.containsKey(getServiceId(callback))) {
        WhisperLog.logWarning(
            LOG_TAG,
            "Redundant call for addCallbackConnection for callback: "
                + CymeRenUtil.describeDeviceCallback(callback));
        return;
      }
      // The map insert and the registry registration happen under one lock hold, so readers taking
      // the read lock never see one without the other.
      connections.put(getServiceId(callback),
          new CallbackEntry<>(callback, clientFactory));
      registry.register(clientClass, callback);
    } finally {
      lock.writeLock().unlock();
    }
  }

  /** Invoke a callback service. */
  public <N, T extends TServiceClient> InvokeResult invokeCallback(
      @javax.annotation.Nonnull final DataSource2 callback,
      @javax.annotation.Nonnull final ConnectionHandler<N> handler) {
    // getEntry throws IllegalArgumentException if the callback has no valid service id. The lock
    // is released once the entry is returned, so the entry may be closed before the task is
    // queued; that case ends as a rejected execution.
    final CallbackEntry<N, T> entry = getEntry(callback);
    if (entry == null) {
      WhisperLog.logInfo(
          LOG_TAG,
          "No callback data found when trying to invoke callback: "
              + CymeRenUtil.describeDeviceCallback(callback));
      return InvokeResult.NO_CALLBACK_DATA;
    }
    try {
      // Returns at once; the connect and the handler call happen later on the entry's executor.
      entry.executor.execute(
          new ClientCallbackTask<N, T>(callback, handler, entry));
      return InvokeResult.SUCCESS;
    } catch (RejectedExecutionException e) {
      WhisperLog.logInfo(
          LOG_TAG, "couldn't invoke callback on executor. reason: " + e.getMessage());
      return InvokeResult.REJECTED_EXCEPTION;
    }
  }

  /** Invoke a service-discovery callback, with specific retry requirements */
  public InvokeResult invokeDiscoveryCallback(
      @javax.annotation.Nonnull final DataSource2 callback,
      @javax.annotation.Nonnull final RetryHandler<ServiceDiscovery.Callback> handler) {
    final CallbackEntry<
        ServiceDiscovery.Callback,
        ServiceDiscovery.Client> entry =
        getEntry(callback);
    if (entry == null) {
      WhisperLog.logInfo(
          LOG_TAG,
          "No callback data found when trying to invoke callback: "
              + CymeRenUtil.describeDeviceCallback(callback));
      return InvokeResult.NO_CALLBACK_DATA;
    }
    try {
      entry.executor.execute(
          new DiscoveryCallbackTask(callback, handler, entry));
      return InvokeResult.SUCCESS;
    } catch (RejectedExecutionException e) {
      WhisperLog.logInfo(
          LOG_TAG, "couldn't invoke callback on executor. reason: " + e.getMessage());
      return InvokeResult.REJECTED_EXCEPTION;
    }
  }

  /** Returns the corresponding entry for the given callback. */
  public final CallbackEntry getEntry(DataSource2 callback) {
    lock.readLock().lock();
    try {
      return connections.get(getServiceId(callback));
    } finally {
      lock.readLock().unlock();
    }
  }

  /** Returns true if the provided callback has a cached connection in this cache. */
  public final boolean hasConnection(DataSource2 callback) {
    // Throws like getServiceId for a callback without a valid service id, instead of returning
    // false.
    return getEntry(callback) != null;
  }

  /** Returns the set of callbacks implementing the specified service */
  public Set<DataSource2> getCallbacksFor(@javax.annotation.Nonnull Class<?> serviceClass) {
    // Only the lookup runs under the read lock; the set is returned as the registry gives it.
    lock.readLock().lock();
    try {
      return registry.getCallbacks(serviceClass);
    } finally {
      lock.readLock().unlock();
    }
  }

  /**
   * The result serves as both map key and registry id. A null callback, a null service or an empty
   * service id is rejected with IllegalArgumentException.
   */
  public static String getServiceId(DataSource2 callback) {
    if (callback == null || callback.getService() == null
        || StringUtils.isEmpty(callback.getService().getServiceId())) {
      throw new IllegalArgumentException(
          "Invalid DeviceCallback -- must contain a callback service "
              + "with a valid service ID");
    }
    return callback.getService().getServiceId();
  }
}
