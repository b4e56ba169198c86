/*
 * Runs requests against a remote device's package service one at a time and hands back each
 * outcome as a future that can also notify a listener. callService queues a ServiceCall on a
 * single-thread executor. That call opens a fresh connection, runs the ServiceCall and closes the
 * connection again. Failures reach the caller as IOException through the future. Equality and
 * hashing rest on the device id.
 */
package install;

import app.connect.ServiceConnector;
import app.export.Device;
import app.packages.InstallException;
import app.packages.PackageService;
import app.remote.InstallService;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;

public class RemoteInstallService implements InstallService {

	public static final String TAG = "h8.y";
	/**
	 * Every callService request goes through this executor, so calls to one device never overlap.
	 */
	public ExecutorService executor;
	public Device device;
	
	@SuppressWarnings("serial")
	public class ServiceException extends Exception {
		
		public ServiceException(String msg, Throwable throwable) {
			super(msg, throwable);
		}
	}
	
	public interface ServiceCall<T> {
		T run(PackageService.Iface service) throws InstallException, TException, ServiceException;
	}
	
	/**
	 * Serves as both the executor's task and the Result handed to callers, so a caller can wait on
	 * it or register a listener.
	 */
	public class ServiceFuture<T> extends FutureTask<T> implements InstallService.Result<T> {

		public InstallService.ResultListener<T> listener;
		
		public ServiceFuture(Callable<T> callable) {
			super(callable);
		}
		
		public ServiceFuture(Runnable runnable, T result) {
			super(runnable, result);
		}

		/**
		 * FutureTask calls this once the task ends, whether it returned, threw or was cancelled.
		 * Sharing the lock with setListener keeps a listener set right at completion from being
		 * lost.
		 */
		@Override
		public synchronized void done() {
			if(listener != null)
				listener.onResult(this);
		}

		@Override
		public synchronized void setListener(InstallService.ResultListener<T> listener) {
			// A listener set after completion runs at once on the caller's thread. Otherwise it
			// runs later from done on the executor thread.
			if(isDone())
				listener.onResult(this);
			else
				this.listener = listener;
		}		
	}
	
	public class ServiceExecutor extends ThreadPoolExecutor {

		public ServiceExecutor() {
			// One core and one max thread with an unbounded queue: tasks are never rejected while
			// running and always run serially. The idle thread ends, so a dropped service can be collected.
			super(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
			allowCoreThreadTimeOut(true);
		}
		
		/**
		 * When the executor becomes unreachable, this shuts it down so its thread can end.
		 */
		@Override
		public void finalize() {
			shutdown();
		}
		
		/**
		 * Both newTaskFor overrides make submit return a ServiceFuture, which is what lets
		 * callService cast its result to Result.
		 */
		@Override
		public <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
			RunnableFuture<T> future = new ServiceFuture<T>(callable);
			return future;
		}
		
		@Override
		public <T> RunnableFuture<T> newTaskFor(final Runnable runnable, final T value) {
			return new ServiceFuture<T>(runnable, value);
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public <T> Future<T> submit(Callable<T> task) {
			return super.submit(task);
		}
	}
	
	public RemoteInstallService(Device device) {
		this.device = device;
		this.executor = new ServiceExecutor();
	}
	
	@Override
	public boolean equals(Object other) {
		// Any InstallService reporting the same id counts as equal, matching hashCode below.
		return other instanceof InstallService ? getId().equals( ((InstallService) other).getId()) : false;
	}
	
	@Override
	public String getName() {
		return device.getName();
	}

	@Override
	public int hashCode() {
		return getId().hashCode();
	}
	
	@Override
	public InstallService.Result<String> getInstalledVersion(final String packageName) {
		return callService(new ServiceCall<String>() {
			@Override
			public String run(PackageService.Iface service) throws InstallException, TException, ServiceException{
				String version;
				try {
					version =  service.getInstalledPackageVersion(packageName);
				}
				catch (TApplicationException ex) {
					// A missing result becomes ServiceException, which callService turns into
					// "PACKAGE_NOT_INSTALLED". Any other application error ends as an IOException.
					if(ex.getType() == TApplicationException.MISSING_RESULT) {
						throw new ServiceException("NotFoundInstalledPackageVersionException", ex);
					}
					else {
						throw new TException("TApplicationException", ex);
					}
				}
				// An empty reply "" maps to "PACKAGE_NOT_INSTALLED", while "1.2" or null pass
				// through unchanged.
				if(version!=null && version.equals("")) {
					return "PACKAGE_NOT_INSTALLED";
				}
				else {
					return version;
				}
			}
		}, "Cannot get installed package version from remote install service");
	}
	
	@Override
	public String getId() {
		return device.getId();
	}

	@Override
	public String toString() {
		return device.getName() + " (" + device.getId() + ")";
	}

	@Override
	public InstallService.Result<Void> installPackage(final String productId) {
		return callService(new ServiceCall<Void>() {
			@Override
			public Void run(PackageService.Iface service) throws InstallException, TException{
				service.installByProductId(productId);
				return null;
			}
		}, "Cannot install product from remote install service");
	}
	
	@SuppressWarnings("unchecked")
	public final <T> InstallService.Result<T> callService(final ServiceCall<T> call, final String errorMessage) {
		// The cast holds because ServiceExecutor's newTaskFor makes submit return a ServiceFuture.
		return (InstallService.Result<T>) executor.submit(new Callable<T>() {
			@Override
			public T call() throws IOException {
				// Each call gets its own connection, and the finally block closes it on success
				// and on every exception.
				ServiceConnector<PackageService.Iface, PackageService.Client> connector = InstallManager.createConnection(device);
				try {
					PackageService.Iface service = connector.connectDefault();
					return call.run(service);
				}
				catch(ServiceException ex) {
					// The marker string is returned as T, matching what getInstalledVersion
					// returns for an empty version.
					return (T) "PACKAGE_NOT_INSTALLED";
				} 
				catch(InstallException ex) {
					// The cause is kept inside the IOException, and Future.get surfaces it wrapped
					// in an ExecutionException.
					throw new IOException(errorMessage, ex);
				}catch(Exception ex) {
					throw new IOException(errorMessage, ex);
				}
				finally {
					connector.closeConnection();
				}
			}
		});
	}
}
