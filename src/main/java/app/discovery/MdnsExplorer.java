package app.discovery;

import android.content.Context;

import app.whisper.PlatformManager;

import app.connect.NetworkStateSnapshot;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;

import app.export.Publisher;
import app.export.RegistryService;

import discovery.ChangeSet;
import discovery.DeviceManagerApi;
import discovery.Explorer;

// 该类实现了一个mDNS的服务发现器。

public class MdnsExplorer implements Explorer {
    public static final String LOG_TAG = "JmdnsExplorer";
    public static final String SERVICE_TYPE = "mdns";

    public final Context context;
    public volatile DeviceManagerApi listener;
    public volatile RegistryService.Iface resolveListener;
    public JmdnsManager jmdns;
    public volatile boolean enabled = true;

    /**
     * 构造函数
     *
     * @param context 应用上下文
     */
    public MdnsExplorer(Context context) {
        this.context = context;
        // This is the only assignment to enabled in this class. When it is false, startIfEnabled
        // and stop only log and never touch the client.
        enabled = PlatformManager.getInstance().isSecure();
    }

    @Override
    public void stopDiscoverable() {
        listener.stopExplorer(this);
    }

    @Override
    public void startDiscoverable() {

    }

    /**
     * 初始化探测器
     *
     * @param dmApi             设备管理器API
     * @param resolveListener   注册服务客户端
     * @param deviceInfo        设备信息
     */
    @Override
    public void initialize(DeviceManagerApi dmApi, RegistryService.Iface resolveListener, ChangeSet deviceInfo) {
        // Both fields must be set before startIfEnabled, because it hands them to the client's
        // start call.
        this.listener = dmApi;
        this.resolveListener = resolveListener;
        startIfEnabled();
    }

    @Override
    public String getTransport() {
        return "inet";
    }

    /**
     * 检查是否启用
     *
     * @return
     */
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void stopSearch() {
        getClient().stopSearch();
    }

    /**
     * 设置探测器的运行状态
     *
     * @param running 运行状态
     */
    @Override
    public synchronized void stop(boolean running) {
        // The argument is ignored. The client is stopped whenever the explorer is enabled, so
        // stop(true) also stops it.
        if (isEnabled()) {
            getClient().stop();
        } else {
            WhisperLog.logDebug(LOG_TAG, "JmdnsExplorer is not enabled - stop ignored.");
        }
    }

    @Override
    public void search(boolean passive) {
        getClient().search();
    }

    /**
     * 客户端
     *
     * @return
     */
    public final synchronized JmdnsManager getClient() {
        // Synchronized so concurrent callers share a single manager instead of each creating one.
        if (jmdns == null) {
            jmdns = new JmdnsManager(context, this);
        }
        return jmdns;
    }

    @Override
    public void removeEndpoint(Publisher mutation) {
        getClient().removeDiscoveryRecord(mutation);

    }

    @Override
    public synchronized void clearDiscoveredCache() {
        getClient().clearDiscoveredCache();
    }

    @Override
    public void clearCache() {
        getClient().clearCacheForDiscoveryManager2();
    }

    /**
     * 如果探测器已启用，则启动扫描
     */
    public final synchronized void startIfEnabled() {
        // Runs under the same monitor as getClient and stop, so a start cannot interleave
        // with a stop.
        if (isEnabled()) {
            getClient().start(listener, resolveListener);
        } else {
            WhisperLog.logDebug(LOG_TAG, "JmdnsExplorer is not enabled. Skipping start");
        }
    }

    @Override
    public void reAnnounce(ChangeSet info, boolean passive) {
        // The search is reset with the local device first, and the descriptor is added after that
        // reset.
        getClient().resetSearch(CymeRenUtil.getLocalDevice(true));
        getClient().addDiscoveryRecord(CymeRenUtil.createDeviceManagerDescriptor());

    }

    @Override
    public String getTransportId() {
        return SERVICE_TYPE;
    }

    @Override
    public void onSearch(ChangeSet deviceInfo) {
        getClient().addDiscoveryRecord(CymeRenUtil.createDeviceManagerDescriptor());
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void addEndpoint(Publisher mutation) {
        getClient().addDiscoveryRecord(mutation);
    }

    /**
     * 设置传输协议
     *
     * @param transportId 传输协议
     */
    @Override
    public void restart(String transportId) {
        // 停止查询
        stop(false);
        // 重新启动 查询
        startIfEnabled();
    }

    /**
     * 网络事件，如果是无线或以太网连接，开始查找，否则停止
     *
     * @param info
     */
    @Override
    public void onEvent(NetworkStateSnapshot info) {
        // info must not be null, because toString is called before anything else.
        WhisperLog.logDebug(LOG_TAG, "onNetworkEvent " + info.toString());
        // Only Wi-Fi or Ethernet starts discovery. Any other network state goes through
        // stop, which stops the client when enabled.
        if (info.isWifiEth()) {
            startIfEnabled();
        } else {
            stop(false);
        }
    }
}
