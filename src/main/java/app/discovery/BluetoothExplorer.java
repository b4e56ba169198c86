/*
 * Bridges Android Bluetooth discovery into the device manager. The adapter from the "bt" external
 * channel reports found devices here, and DiscoveryWorker queues them; its background thread
 * fetches each device's services and reports the device and its services to the DeviceManagerApi
 * given to initialize. Processing starts five seconds after the latest new device, or at once when
 * discovery finishes, and failed fetches are retried through DeviceAttempt records. addEndpoint
 * and removeEndpoint each push one service's appearance or loss to every known remote device with
 * a "bt" route, on a new thread. initialize must run before any callback that uses listener, since
 * listener is set only there.
 */
package app.discovery;

import android.bluetooth.BluetoothDevice;

import org.apache.thrift.TException;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.PlatformCoreManager;

import app.address.AddressUtil;

import app.connect.Errors;
import app.connect.NetworkStateSnapshot;
import app.connect.ServiceConnector;
import app.connect.CymeRenException;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;

import app.export.Device;
import app.export.DeviceExplorer;
import app.export.DeviceServices;
import app.export.Publisher;
import app.export.RegistryService;

import app.fetch.ServiceFetcher;

import bluetooth.BluetoothMonitor;
import bluetooth.BluetoothTransportFactory;

import discovery.ChangeSet;
import discovery.DeviceManagerApi;
import discovery.Explorer;
import discovery.RegistrarServiceImpl;

/**
 * 用于监听蓝牙设备的发现、连接和断开事件
 */
public class BluetoothExplorer implements Explorer, BluetoothMonitor.Listener {
    public static final String LOG_TAG = "AndroidBluetoothExplorer";
    /**
     * Serves both as the Bluetooth manager and as the monitor that serializes the calls this class
     * makes on it.
     */
    public BluetoothMonitor btAdapter;
    /**
     * Null until initialize runs, so stopSearch, onDiscoveryFinished, connectDevice and
     * queryRegistrar depend on initialize having been called first.
     */
    public DeviceManagerApi listener;
    public DiscoveryWorker discoveryWorker = new DiscoveryWorker();
    public boolean started;
    public BluetoothExplorer() {
        BluetoothTransportFactory factory =
                (BluetoothTransportFactory) PlatformCoreManager.getInstance()
                .getExternalChannel("bt");
        // Construction fails when no "bt" channel is registered, rather than leaving btAdapter
        // unset.
        if (factory == null) throw new RuntimeException("BT channel not setup.");
        btAdapter = factory.getManager();
        started = false;
    }

    @Override
    public void stopDiscoverable() {
    }

    @Override
    public void onDiscoveryStarted() {

    }

    @Override
    public void startDiscoverable() {
        synchronized (btAdapter) {
            if (!btAdapter.isDiscoverable()) {
                // The outcome of the request is not checked here; isReady reports discoverability
                // later.
                btAdapter.requestDiscoverable();
            }
        }
    }

    @Override
    public synchronized void initialize(DeviceManagerApi dmApi, RegistryService.Iface resolveListener, ChangeSet deviceInfo) throws CymeRenException {
        // Registers with the adapter only once. Repeated calls are ignored until stop clears
        // started.
        if (!started) {
            synchronized (btAdapter) {
                btAdapter.addListener(this);
            }
            listener = dmApi;
            started = true;
        }
    }

    @Override
    public String getTransport() {
        return "bt";
    }

    @Override
    public boolean isEnabled() {
        synchronized (btAdapter) {
            return btAdapter.isEnabled();
        }
    }

    /**
     * 停止蓝牙发现和发现工作线程，并通知监听器
     */
    @Override
    public void stopSearch() {
        synchronized (btAdapter) {
            // 检查蓝牙是否仍在扫描，如果是，则取消
            if (btAdapter.isDiscovering()) {
                // A failed cancel is only logged; the worker is still stopped and the listener
                // still notified below.
                if (!btAdapter.getAdapter().cancelDiscovery()) {
                    WhisperLog.logError(LOG_TAG,
                            "Failed to stop Bluetooth discovery.");
                }
            }
            // 停止发现工作线程
            if (discoveryWorker.isRunning()) {
                // This is called while btAdapter is held, so the lock order is btAdapter, then the
                // worker's monitor.
                discoveryWorker.stop();
            }
            listener.startExplorer(this);
        }
    }

    @Override
    public synchronized void stop(boolean running) {
        if (started) {
            synchronized (btAdapter) {
                // Only the adapter callback is unregistered; the worker thread and any pending
                // delay task keep running until stopSearch stops them.
                btAdapter.removeListener(this);
            }
            started = false;
        }
    }

    @Override
    public void search(boolean passive) {
        WhisperLog.logPerf(LOG_TAG, "BlueToothE2E_Discovery", "Perf Logging",
                WhisperLog.LogHandler.SpanPhase.START);
        synchronized (btAdapter) {
            // Forgetting triedDevices lets devices seen in an earlier search be queued again;
            // pendingDevices and retryList are kept.
            discoveryWorker.clearQueue();
            // A scan already in progress is reused instead of restarted.
            if (!btAdapter.isDiscovering()) {
                if (!btAdapter.getAdapter().startDiscovery()) {
                    // When the scan fails to start, stopSearch stops the worker and notifies the
                    // listener before the error is logged.
                    stopSearch();
                    WhisperLog.logError(LOG_TAG,
                            "Failed to start Bluetooth discovery.");
                }
            }
        }
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        WhisperLog.logPerf(LOG_TAG, "BlueTooth_Discovery_Device", "Perf Logging",
                WhisperLog.LogHandler.SpanPhase.START);
        // This only queues the device; the worker is started later by enqueue's delay task or by
        // onDiscoveryFinished.
        discoveryWorker.enqueue(device);
    }

    @Override
    public void onDiscoveryFinished() {
        listener.stopExplorer(this);
        // Starts the worker without waiting out the five-second delay; if it is already running,
        // start only wakes it.
        discoveryWorker.start();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (!enabled) {
            // Disabling is treated as the end of discovery, so devices already queued are still
            // processed.
            onDiscoveryFinished();
        }
    }

    /**
     * 核心作用是在发现设备时启动后台线程来处理设备信息，以及在停止发现设备时停止相关线程。
     */
    public class DiscoveryWorker implements Runnable {
        /**
         * 5000 ms debounce: each newly queued device reschedules the start, so a burst of finds is
         * processed 5 s after the last one.
         */
        public static final int QUEUE_DELAY_MS = 1000 * 5;
        /**
         * This limit includes the first connect made in run, so a device gets at most three
         * connectDevice calls.
         */
        public static final int MAX_ATTEMPTS = 3;
        /**
         * Spread across the retry list: each entry in a pass waits BACKOFF_MS divided by the list
         * size.
         */
        public static final long BACKOFF_MS = 1000L;
        /**
         * Volatile because stop and start write it from other threads while run reads it in its
         * loop condition.
         */
        public volatile boolean running = false;
        public List<BluetoothDevice> pendingDevices; // 等待发现的设备列表
        public List<BluetoothDevice> triedDevices; // 已尝试发现的设备列表
        public List<DeviceAttempt> retryList; // 需要重试的设备列表
        public TimerTask delayTask = null; // 延迟启动任务
        public Timer timer; // 定时器
        /**
         * Identifies the live worker thread; a thread that no longer matches it leaves the loop.
         */
        private volatile Thread workerThread; // 当前有效的工作线程

        public DiscoveryWorker() {
            pendingDevices = new ArrayList<BluetoothDevice>();
            triedDevices = new ArrayList<BluetoothDevice>();
            retryList = new ArrayList<DeviceAttempt>();
            timer = new Timer();
        }

        @Override
        public void run() {
            BluetoothDevice device;
            // 工作线程运行期间循环处理
            while (running && Thread.currentThread() == workerThread) {
                synchronized (this) {
                    // 记录当前发现队列的大小
                    WhisperLog.logDebug(LOG_TAG,
                            "Starting processing. Discovery Queue size :" + pendingDevices.size());
                    // Pending devices are served first, in arrival order; retries run only when
                    // that queue is empty.
                    if (pendingDevices.size() > 0) {

                        // 从挂起的设备列表中获取一个设备
                        device = pendingDevices.remove(0);
                    } else {
                        // 逐个重试连接失败的设备
                        while (retryList.size() > 0) {
                            // Example: with three entries each waits 1000 / 3 = 333 ms. The size
                            // is read before the removal, so the wait grows as entries drop out.
                            long interval = BACKOFF_MS / retryList.size();
                            try {
                                // The sleep holds the worker's monitor, so enqueue, start, stop
                                // and clearQueue block until the whole retry loop drains. An
                                // interrupt is only logged and the retry goes ahead.
                                Thread.sleep(interval);
                            } catch (InterruptedException e) {
                                WhisperLog.logDebug(LOG_TAG, "Interrupted", e);
                            }

                            // Taking from the head and re-adding failures at the tail cycles the
                            // entries round-robin until each succeeds or uses up its attempts.
                            DeviceAttempt attempt = retryList.remove(0);
                            if (!connectDevice(attempt.getDevice())) {
                                attempt.incrementAttempts();
                                // Trace: the first failure in run gives attempts 1. A failed retry
                                // raises it to 2, which is re-queued. Another failure makes it 3,
                                // which is not below MAX_ATTEMPTS, so the entry is dropped.
                                if (attempt.getAttempts() < MAX_ATTEMPTS) {
                                    retryList.add(attempt);
                                } else {
                                    WhisperLog.logDebug(LOG_TAG,
                                            "Removing the device from tried devices"
                                            + " to give it another chance");
                                    // Once it is out of triedDevices, a later onDeviceFound can
                                    // queue the same device again.
                                    triedDevices.remove(attempt.getDevice());
                                }
                            }
                        }
                        WhisperLog.logPerf(LOG_TAG, "BlueToothE2E_Discovery", "Perf Logging",
                                WhisperLog.LogHandler.SpanPhase.END);
                        try {
                            // Parks until start or stop calls notifyAll; continue then rechecks
                            // running and thread identity before any more work.
                            wait();
                        } catch (InterruptedException e) {
                            WhisperLog.logDebug(LOG_TAG, "Interrupted", e);
                        }
                        continue;
                    }
                }
                // The connection is made outside the monitor, so new devices can be queued in the
                // meantime.
                try {
                    WhisperLog.logInfo(LOG_TAG,
                            "Cancelling discovery before connecting to devices.");
                    btAdapter.getAdapter().cancelDiscovery();
                    listener.startExplorer(BluetoothExplorer.this);
                    // A failed fetch becomes a retry entry with one attempt already counted.
                    if (!connectDevice(device)) {
                        synchronized (this) {
                            retryList.add(new DeviceAttempt(device, 1));
                        }
                    }

                } catch (Exception e) {
                    // An exception from the fetch or the listener calls is logged and the loop
                    // moves on; such a device is not put on the retry list.
                    WhisperLog.logError(LOG_TAG,
                            "Failed to discover services on Bluetooth device: " + device.getName(),
                            e);
                }
            }
        }

        public synchronized void stop() {
            running = false;
            if (delayTask != null) {
                delayTask.cancel();
            }
            // Wakes a worker parked in wait so it sees running as false and exits.
            this.notifyAll();
        }

        public synchronized void start() {
            if (!running) {
                running = true;
                // A new thread is created each time because a Thread cannot be restarted. Storing
                // it in workerThread makes any older thread still in its loop exit.
                Thread t = new Thread(this);
                workerThread = t;
                t.start();
            } else {
                // When the worker is already running, it is only woken to pick up newly queued
                // devices.
                this.notifyAll();
            }
        }

        public synchronized void clearQueue() {
            // Only the tried list and the delay task are reset; entries already in pendingDevices
            // stay queued.
            triedDevices.clear();
            if (delayTask != null) {
                delayTask.cancel();
            }

        }

        public boolean isRunning() {
            return running;
        }

        /**
         * Returns true only when services were fetched; a null result from the fetcher counts as
         * failure, and nothing is reported.
         */
        public final boolean connectDevice(BluetoothDevice device) {
            WhisperLog.logDebug(LOG_TAG,
                    "Getting services from :" + device.getAddress());
            DeviceServices devSvc =
                    ServiceFetcher.fetchServices("bt",
                    AddressUtil.fromAddress(device.getAddress()), BluetoothExplorer.this);
            // Ends the per-device perf span opened in onDeviceFound, whether or not the fetch
            // succeeded.
            WhisperLog.logPerf(LOG_TAG, "BlueTooth_Discovery_Device", "Perf Logging",
                    WhisperLog.LogHandler.SpanPhase.END);
            if (devSvc != null) {
                Device d = devSvc.getDevice();
                // The device is reported before its services, so each serviceFound refers to a
                // device the listener already knows.
                listener.deviceFound(BluetoothExplorer.this, d);
                for (Publisher svc : devSvc.getServices()) {
                    listener.serviceFound(BluetoothExplorer.this, svc, d);
                }
                return true;
            }
            return false;
        }

        public synchronized void enqueue(BluetoothDevice device) {
            // 检查设备是否为空
            if (device == null) {
                WhisperLog.logWarning(LOG_TAG, "Cannot add null device to queue");
                return;
            }

            WhisperLog.logDebug(LOG_TAG, "Trying to add device with MAC :" + device.getAddress());
            // 如果设备尚未尝试过，则执行加入操作
            if (!triedDevices.contains(device)) {
                // 将设备添加到挂起的设备列表和已尝试发现的设备列表中
                pendingDevices.add(device);
                // The device is marked as tried when it is queued, not after connecting, so
                // repeated found events during one search are ignored.
                triedDevices.add(device);
                // 取消之前的延迟任务
                if (delayTask != null) {
                    // Cancelling the previous task means only the latest scheduled start can fire.
                    delayTask.cancel();
                }
                // 延迟启动工作线程
                delayTask = new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (DiscoveryWorker.this) {
                            DiscoveryWorker.this.start();
                        }
                    }
                };
                // The task runs on the Timer's own thread 5000 ms from now.
                timer.schedule(delayTask, QUEUE_DELAY_MS);
            }
        }
    }

    /**
     * Pairs a device with the number of connect attempts it has used, for the retry list.
     */
    public static class DeviceAttempt {
        public final BluetoothDevice device;
        public int attempts = 0;

        public DeviceAttempt(BluetoothDevice device, int attempts) {
            this.device = device;
            this.attempts = attempts;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof DeviceAttempt)) {
                return false;
            }

            DeviceAttempt other = (DeviceAttempt) obj;

            // Two attempts are equal when their devices' addresses are both present and match, or
            // when both devices are null. An attempt whose device has a null address equals
            // nothing, not even itself.
            return (this.device != null && other.device != null && this.device.getAddress() != null
                            && device.getAddress().equals(other.device.getAddress()))
                    || (this.device == null && other.device == null);
        }

        @Override
        public int hashCode() {
            return (this.device != null) ? device.hashCode() : 0;
        }

        public void incrementAttempts() {
            attempts++;
        }

        public int getAttempts() {
            return attempts;
        }

        public BluetoothDevice getDevice() {
            return device;
        }
    }

    @Override
    public void onConnectionChanged(boolean connected, BluetoothDevice device) {
        // Nothing to do here
    }

    @Override
    public void onDiscoverableEnded() {
        // Delegates to stopDiscoverable, which has an empty body here.
        stopDiscoverable();
    }

    /**
     * 在后台把服务通知给经蓝牙可达的已知设备
     *
     */
    @Override
    public void removeEndpoint(final Publisher svc) {
        // Runs on a new thread because it makes network calls to the registrar and to each remote
        // device.
        runInBackground(new Runnable() {
            @Override
            public void run() {
                Publisher publisherLocal = CymeRenUtil.createDeviceManagerDescriptor();
                ServiceConnector<RegistryService.Iface, RegistryService.Client> registry = null;
                List<Device> devices = null;
                try {
                    registry = CymeRenUtil.openRegistrar();
                    // The registrar connection is used only for this query and is closed in
                    // finally before any device is contacted.
                    devices = registry.getClient().getKnownDevices(new Errors.SimpleException(publisherLocal.serviceId));
                } catch (Exception e1) {
                    WhisperLog.logError(LOG_TAG, "Exception when gettign known devices from registrar :",
                            e1);
                } finally {
                    if (registry != null) {
                        registry.closeConnection();
                    }
                }
                // If the registrar query failed, devices is still null, and no device is notified.
                if (devices == null) {
                    WhisperLog.logInfo(LOG_TAG, "known devices null");
                    return;
                }
                List<Publisher> pubs = new ArrayList<Publisher>();
                // The remote call takes a list of publishers, so the single service is wrapped in
                // one.
                pubs.add(svc);
                Device localDevice = CymeRenUtil.getLocalDevice(true);
                for (Device d : devices) {
                    if (CymeRenUtil.isLocalDevice(d)) {
                        continue;
                    }
                    // Only devices that list a "bt" route are contacted; the others are logged and
                    // skipped.
                    boolean hasBTRoute =  d.routes != null
                            && d.routes.containsKey("bt");
                    if (hasBTRoute) {
                        ServiceConnector<DeviceExplorer.Iface, DeviceExplorer.Client> conn = null;
                        try {
                            conn = new ServiceConnector<DeviceExplorer.Iface, DeviceExplorer.Client>(d,
                                            publisherLocal, new DeviceExplorer.Client.ClientFactory());
                            // Each device gets its own connection over "bt". A failure with one
                            // device is logged and the loop continues, and finally closes the
                            // connection either way.
                            conn.connectWithProtocol("bt").remoteServicesLost(localDevice, pubs,
                                    getTransportId());
                        } catch (Exception ex2) {
                            WhisperLog.logError(LOG_TAG, "Exception when calling device manager service :", ex2);
                        } finally {
                            if (conn != null) {
                                conn.closeConnection();
                            }
                        }
                    } else {
                        WhisperLog.logDebug(LOG_TAG,
                                "No BT route to device :" + d.uuid + ": skipping service addition update.");
                    }
                }
            }
        });
    }

    public final void runInBackground(Runnable runnable) {
        // Each call starts a new untracked thread; nothing waits for it to finish.
        Thread t = new Thread(runnable);
        t.start();
    }

    /**
     * 从注册表取出已知设备，并通知监听器
     *
     */
    public final void queryRegistrar() {
        // 取出注册器
        RegistrarServiceImpl serverLocal = PlatformCoreManager.getExistingInstance().getRegistrar();
        List<Device> devices = null;
        // 取出设备，并跳过本地设备
        try {
            // Reads the in-process registrar directly rather than opening a connection to it.
            devices = serverLocal.getKnownDevices(null);
            for (Device d : devices) {
                if (CymeRenUtil.isLocalDevice(d)) {
                    continue;
                }
                // Every known remote device is reported lost, not only the ones reached over
                // Bluetooth.
                listener.deviceLost(this, d);
            }
        } catch (TException e) {
            WhisperLog.logWarning(LOG_TAG, "Exception when connecting to registrar for searching", e);
        }
    }

    @Override
    public void clearDiscoveredCache() {

    }

    @Override
    public void clearCache() {

    }

    @Override
    public void reAnnounce(ChangeSet deviceInfo, boolean passive) {

    }

    @Override
    public String getTransportId() {
        return "bt";
    }

    @Override
    public void onSearch(ChangeSet deviceInfo) {

    }

    @Override
    public boolean isReady() {
        synchronized (btAdapter) {
            // Readiness depends on discoverability, which startDiscoverable requests.
            return btAdapter.isDiscoverable();
        }
    }
    @Override
    public void addEndpoint(final Publisher svc) {
        // Follows the same steps as removeEndpoint but calls remoteServicesFound. When the
        // registrar query fails, it returns after logging that exception.
        runInBackground(new Runnable() {
            @Override
            public void run() {
                Publisher publisherLocal = CymeRenUtil.createDeviceManagerDescriptor();
                ServiceConnector<RegistryService.Iface, RegistryService.Client> registry = null;
                List<Device> devices = null;
                try {
                    registry = CymeRenUtil.openRegistrar();
                    devices = registry.getClient().getKnownDevices(new Errors.SimpleException(publisherLocal.serviceId));
                } catch (Exception e1) {
                    WhisperLog.logError(LOG_TAG,
                            "Exception when getting known devices from registrar :",
                            e1);
                } finally {
                    if (registry != null) {
                        registry.closeConnection();
                    }
                }
                if (devices == null) {
                    return;
                }

                List<Publisher> pubs = new ArrayList<Publisher>();
                pubs.add(svc);
                Device localDevice = CymeRenUtil.getLocalDevice(true);
                for (Device d : devices) {
                    if (CymeRenUtil.isLocalDevice(d)) {
                        continue;
                    }
                    boolean hasBTRoute =  d.routes != null
                            && d.routes.containsKey("bt");
                    if (hasBTRoute) {
                        ServiceConnector<DeviceExplorer.Iface, DeviceExplorer.Client> conn = null;
                        try {
                            conn = new ServiceConnector<DeviceExplorer.Iface, DeviceExplorer.Client>(d,
                                            publisherLocal, new DeviceExplorer.Client.ClientFactory());
                            conn.connectWithProtocol("bt").remoteServicesFound(
                                    localDevice, pubs, getTransportId());
                        } catch (Exception ex2) {
                            WhisperLog.logError(LOG_TAG,
                                    "Exception when calling device manager service on :"
                                            + CymeRenUtil.describeDeviceLegacy(d),
                                    ex2);
                        } finally {
                            if (conn != null) {
                                conn.closeConnection();
                            }
                        }
                    } else {
                        WhisperLog.logDebug(LOG_TAG,
                                "No BT route to device :" + d.uuid
                                        + ": skipping service deletion update.");
                    }
                }
            }
        });
    }

    @Override
    public void restart(String transportId) {

    }

    @Override
    public void onEvent(NetworkStateSnapshot info) {
        WhisperLog.logInfo(LOG_TAG, "onNetworkEvent " + info.toString());
        // Any network change that is not Bluetooth leads queryRegistrar to report all known remote
        // devices as lost.
        if (!info.isBluetooth()) {
            queryRegistrar();
        }
    }
}
