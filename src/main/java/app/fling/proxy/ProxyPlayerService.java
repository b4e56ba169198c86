/*
 * Exposes a local Player2 as a Thrift PlayerService3 endpoint and pushes its progress to remote
 * listeners. Each remote call is forwarded to the player, and IllegalArgumentException,
 * IllegalStateException and any other exception are turned into SimplePlayerException codes; play
 * and setMediaSource also ask the HDMI service to turn the TV on. addStatusCallback registers a
 * remote DataSource2 and, on first use, one shared ProgressListener on the player. Each progress
 * event fans out through invokeCallbacks to invokeCallback, which connects to each callback on the
 * executor and sends onStatusChanged. callbackCounts, guarded by lock, counts connection failures
 * so that a callback is dropped after too many, and MetricsReporter records caller device details
 * as metric counters.
 */
package app.fling.proxy;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import app.export.DataSource2;

import app.connect.CymeRenUtil;
import app.connect.ServiceConnector;


import net.renvanix.ServiceConnectionException;

import app.server.CallbackService;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.client.metrics.AndroidMetricsFactoryImpl;
import com.amazon.client.metrics.MetricEvent;
import com.amazon.client.metrics.MetricsFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import media.player.rpc.PlayerService;
import media.player.rpc.PlayerService3;
import media.player.rpc.ContentStatus;
import media.player.rpc.ErrorCode;
import media.player.rpc.PlayerState;
import media.player.rpc.PositionMode;
import media.player.rpc.SimplePlayerException;
import media.player.rpc.SimplePlayerMediaInfo;
import media.player.rpc.SimplePlayerStatus;

import player.model.MediaInfo;
import player.model.Player2;
import player.model.PlayerStatus;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.transport.TTransportException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thrift-facing player service that forwards each remote call to the local Player2 and converts its
 * exceptions into SimplePlayerException codes.
 */
public class ProxyPlayerService extends CallbackService implements PlayerService3.Iface {

    public static final String TAG = "ProxyPlayerService";

    /**
     * The player that every remote call is forwarded to; final, so it is fixed for the life of the
     * service.
     */
    public final Player2 player;

    /**
     * One client factory, reused for every callback connection made from the shared progress
     * listener.
     */
    public final PlayerService.Client.ClientFactory factory = new PlayerService.Client.ClientFactory();
    /**
     * The single listener registered on the player for all remote callbacks; null until the first
     * addStatusCallback and reset to null once no callbacks remain.
     */
    public Player2.ProgressListener statusCallback;
    /**
     * Guards callbackCounts, and is held while a callback connection runs, so add, remove and
     * callback delivery do not interleave.
     */
    public Object lock = new Object();
    /**
     * Maps each callback added through addStatusCallback to its count of counted connection
     * failures; a success resets it to 0.
     */
    public Map<DataSource2, Integer> callbackCounts = new HashMap<>();
    public Context context;
    /**
     * A callback is dropped when its count goes above this value. Starting from 0, the eleventh
     * counted failure without a success in between makes the count 11, which is over 10.
     */
    public final static int MAX_CALLBACK_FAILURES = 10;

    /**
     * Keeps the context for metrics and for the HDMI system service, and hands the session id to
     * CallbackService.
     */
    public ProxyPlayerService(Context context, String sessionId, Player2 player) {
        super(sessionId);
        this.context = context;
        this.player = player;

    }

    @Override
    public Class<?>[] getCallbackTypes() {
        // Only ProgressListener callbacks are offered to remote clients.
        return new Class<?>[]{Player2.ProgressListener.class};
    }

    /**
     * Synchronized on this object, so two progress events cannot interleave while they walk the
     * callback set; each callback is still delivered asynchronously by invokeCallback.
     */
    @Override
    public synchronized <N, T extends TServiceClient> void invokeCallbacks(@NonNull final Class<?> callbackInterface,
                                                                           @NonNull final TServiceClientFactory<T> tClientFactory,
                                                                           @NonNull final ServiceConnector.ConnectionHandler<N> handler) {
        // The executor is created lazily on first use, so a service with no progress events never
        // builds one.
        if (callbackExecutor == null) { //init executor
            initExecutor();
        }

        final Set<DataSource2> rs = callbackRegistry.getCallbacks(callbackInterface);
        new StringBuilder().append("Invoke callback, number of callbacks=").append(rs.size());
        // Each registered callback gets its own task, so a slow or failing callback does not block
        // the loop over the others.
        for (final DataSource2 r : rs) {
            invokeCallback(callbackInterface, r, tClientFactory, handler);
        }
    }

    @Override
    public TProcessor createProcessor() {
        // Wraps this object in a PlayerService3 processor, so incoming Thrift calls are dispatched
        // to the methods below.
        return new PlayerService3.Processor<PlayerService3.Iface>(this);
    }

    @Override
    public void pause() throws SimplePlayerException, TException {
        try {
            player.pause();
        } catch (IllegalStateException e) {
            // Error mapping used by every forwarding method: IllegalStateException becomes
            // ILLEGAL_STATE, and anything else becomes UNKNOWN with the original message.
            throw new SimplePlayerException(ErrorCode.ILLEGAL_STATE, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void play() throws SimplePlayerException, TException {
        try {
            // The TV is turned on only after play returns normally. If turnOnTv throws, the caller
            // gets UNKNOWN even though play was already issued.
            player.play();
            turnOnTv();
        } catch (IllegalStateException e) {
            throw new SimplePlayerException(ErrorCode.ILLEGAL_STATE, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void seek(PositionMode mode, long timeInMilliSeconds) throws SimplePlayerException, TException {
        try {
            // Any mode other than ABSOLUTE, including null, is treated as a relative seek.
            Player2.SeekMode seekMode = (mode == PositionMode.ABSOLUTE) ? Player2.SeekMode.Absolute : Player2.SeekMode.Relative;
            player.seek(seekMode, timeInMilliSeconds);
        } catch (IllegalArgumentException e) {
            throw new SimplePlayerException(ErrorCode.ILLEGAL_ARGUMENT, e.getMessage());
        } catch (IllegalStateException e) {
            throw new SimplePlayerException(ErrorCode.ILLEGAL_STATE, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void stop() throws SimplePlayerException, TException {
        try {
            player.stop();
        } catch (IllegalStateException e) {
            throw new SimplePlayerException(ErrorCode.ILLEGAL_STATE, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void setMediaSource(String source, String metadata, boolean playImmediately, boolean muted, String callerDeviceInfo)
            throws SimplePlayerException, TException {
        try {
            // report the caller's device info
            MetricsReporter reporter = new MetricsReporter(context);
            reporter.reportDeviceInfo(callerDeviceInfo);

            // On success the TV is turned on as well, in the same way as play.
            player.load(source, metadata, playImmediately, muted);
            turnOnTv();
        } catch (IllegalArgumentException e) {
            throw new SimplePlayerException(ErrorCode.ILLEGAL_ARGUMENT, e.getMessage());
        } catch (IllegalStateException e) {
            throw new SimplePlayerException(ErrorCode.ILLEGAL_STATE, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void setVolume(double volume) throws SimplePlayerException, TException {
        try {
            player.setVolume(volume);
        } catch (IllegalArgumentException e) {
            throw new SimplePlayerException(ErrorCode.ILLEGAL_ARGUMENT, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public double getVolume() throws SimplePlayerException, TException {
        try {
            return player.getVolume();
        } catch (Exception e) {
            throw new SimplePlayerException(ErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void setMute(boolean mute) throws SimplePlayerException, TException {
        try {
            player.setMute(mute);
        } catch (Exception e) {
            throw new SimplePlayerException(ErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public boolean isMute() throws SimplePlayerException, TException {
        try {
            return player.isMuted();
        } catch (Exception e) {
            throw new SimplePlayerException(ErrorCode.UNKNOWN, e.getMessage());
        }
    }


    @Override
    public long getPosition() throws SimplePlayerException, TException {
        try {
            return player.getPosition();
        } catch (IllegalStateException e) {
            throw new SimplePlayerException(ErrorCode.ILLEGAL_STATE, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public long getDuration() throws SimplePlayerException, TException {
        try {
            return player.getDuration();
        } catch (IllegalStateException e) {
            throw new SimplePlayerException(ErrorCode.ILLEGAL_STATE, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void sendCommand(String s) throws SimplePlayerException, TException {
        try {
            // The command string is passed to the player's setUserAgent, with the same three-way
            // exception mapping as the other methods.
            player.setUserAgent(s);
        } catch (IllegalArgumentException e) {
            throw new SimplePlayerException(ErrorCode.ILLEGAL_ARGUMENT, e.getMessage());
        } catch (IllegalStateException e) {
            throw new SimplePlayerException(ErrorCode.ILLEGAL_STATE, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public Object getHandler() {
        // The service object itself acts as the handler.
        return this;
    }

    @Override
    public SimplePlayerStatus getStatus() throws SimplePlayerException, TException {
        try {
            // Builds the wire status from the player's state and condition, using mapPlayerState
            // and mapErrorCondition. A null state or condition makes the switch throw, which is
            // reported as UNKNOWN.
            PlayerStatus currentStatus = player.getStatus();
            SimplePlayerStatus status = new SimplePlayerStatus(
                    mapPlayerState(currentStatus.getState()),
                    mapErrorCondition(currentStatus.getCondition()));
            // Mute and volume are copied only when the player marks them as set, so unset fields
            // stay unset in the reply.
            if (currentStatus.isMuteSet()) {
                status.setMute(currentStatus.isMute());
            }
            if (currentStatus.isVolumeSet()) {
                status.setVolume(currentStatus.getVolume());
            }
            return status;
        } catch (Exception e) {
            throw new SimplePlayerException(ErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public SimplePlayerMediaInfo getMediaInfo() throws SimplePlayerException, TException {
        try {
            MediaInfo currentInfo = player.getMediaInfo();
            // Copies source, metadata and extra one to one from the player's MediaInfo.
            SimplePlayerMediaInfo mediaInfo = new SimplePlayerMediaInfo(
                    currentInfo.getSource(),
                    currentInfo.getMetadata(),
                    currentInfo.getExtra());
            return mediaInfo;
        } catch (Exception e) {
            throw new SimplePlayerException(ErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void setPositionUpdateInterval(long timeInMilliSeconds) throws SimplePlayerException, TException {
        try {
            // The interval is forwarded to the player's setPosition, and any failure is reported
            // as UNKNOWN.
            player.setPosition(timeInMilliSeconds);
        } catch (Exception e) {
            throw new SimplePlayerException(ErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void addStatusCallback(DataSource2 cb) {
        // Registering the same callback twice returns here, before metrics are recorded or the
        // listener is touched, so a duplicate changes nothing.
        synchronized (lock) {
            if (callbackCounts.containsKey(cb)) {
                new StringBuilder().append("addStatusCallback - already included. cb=").append(cb.toString());
                return;
            }
            new StringBuilder().append("addStatusCallback - mCallbackCountMap added. cb=").append(cb.toString());
            // A new callback starts with a failure count of 0.
            callbackCounts.put(cb, 0);
        }

        // report the calling device's type unless it announces a fling SDK version
        if (cb.device.getExtendedInfo() != null) {
            MetricsReporter reporter = new MetricsReporter(context);
            if (cb.device.getExtendedInfo().getCapabilities() != null) {
                if ((cb.device.getExtendedInfo().getCapabilities().getEntries().get("FlingSDKVersion")) == null) {
                    reporter.recordMetric("DeviceType:" + cb.device.getDeviceType() + ":" + cb.device.getExtendedInfo().getManufacturer() + ":" + cb.device.getExtendedInfo().model);
                }
            } else {
                reporter.recordMetric("DeviceType:" + cb.device.getDeviceType() + ":" + cb.device.getExtendedInfo().getManufacturer() + ":" + cb.device.getExtendedInfo().model);
            }
        }


        // The player listener is created once and shared: each progress event is relayed to every
        // registered callback through invokeCallbacks, using the shared client factory.
        if (statusCallback == null) {
            statusCallback = new Player2.ProgressListener() {
                @Override
                public void onProgress(final PlayerStatus status, final long position) {
                    invokeCallbacks(Player2.ProgressListener.class, factory, new ServiceConnector.ConnectionHandler<PlayerService.Iface>() {
                        @Override
                        public void onError(int reason) throws TException {
                        }

                        @Override
                        public void onSuccess(PlayerService.Iface resource) throws TException {
                            // Builds the same status shape as getStatus, copying mute and volume
                            // only when they are set, and tags it with the local device's uuid and
                            // the progress position.
                            SimplePlayerStatus playerStatus = new SimplePlayerStatus(mapPlayerState(status.getState()), mapErrorCondition(status.getCondition()));
                            if (status.isMuteSet()) {
                                playerStatus.setMute(status.isMute());
                            }
                            if (status.isVolumeSet()) {
                                playerStatus.setVolume(status.getVolume());
                            }
                            resource.onStatusChanged(CymeRenUtil.getLocalDevice(false).getUuid(), playerStatus, position);
                        }
                    });
                }
            };
            player.addProgressListener(statusCallback);
        }
        // Registering with the callback registry makes this callback one of the targets that
        // invokeCallbacks walks.
        addListener(Player2.ProgressListener.class, cb);
    }

    @Override
    public void removeStatusCallback(final DataSource2 cb) {
        // The callback is removed from the registry first, so the emptiness check below sees the
        // set without it.
        removeListener(Player2.ProgressListener.class, cb);
        synchronized (lock) {
            callbackCounts.remove(cb);
            new StringBuilder().append("removeStatusCallback - removed. cb=").append(cb.toString());
        }

        //if callbacks are empty, unregister listener from player
        final Set<DataSource2> callbacks = callbackRegistry.getCallbacks(Player2.ProgressListener.class);
        // When no ProgressListener callbacks remain, the shared listener is detached from the
        // player and cleared, so the next addStatusCallback creates a fresh one.
        if (callbacks == null || callbacks.isEmpty()) {
            player.removeProgressListener(statusCallback);
            statusCallback = null;
        }
    }

    @Override
    public boolean isMimeTypeSupported(String s) throws SimplePlayerException, TException {
        try {
            // Support for the type string is decided by the player's isSupported, and any failure
            // is reported as UNKNOWN.
            return player.isSupported(s);
        } catch (Exception e) {
            throw new SimplePlayerException(ErrorCode.UNKNOWN, e.getMessage());
        }
    }

    @Override
    public void setPlayerStyle(String s) throws SimplePlayerException, TException {
        try {
            // The style string is passed to the player's setCookie, with the usual argument, state
            // and unknown mapping.
            player.setCookie(s);
        } catch (IllegalArgumentException e) {
            throw new SimplePlayerException(ErrorCode.ILLEGAL_ARGUMENT, e.getMessage());
        } catch (IllegalStateException e) {
            throw new SimplePlayerException(ErrorCode.ILLEGAL_STATE, e.getMessage());
        } catch (Exception e) {
            throw new SimplePlayerException(ErrorCode.UNKNOWN, e.getMessage());
        }
    }

    /**
     * Delivers one callback on the executor: connects, runs the handler and closes the connection.
     * Counted failures eventually remove the callback from both the registry and callbackCounts.
     */
    public final <N, T extends TServiceClient> void invokeCallback(@NonNull final Class<?> callbackInterface,
                                                                   @NonNull final DataSource2 callback,
                                                                   @NonNull final TServiceClientFactory<T> tClientFactory,
                                                                   @NonNull final ServiceConnector.ConnectionHandler<N> handler) {

        if (callbackExecutor == null) { //init executor
            initExecutor();
        }

        try {
            callbackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Holding lock during connect and delivery serializes all callback deliveries
                    // and keeps the count checks and updates below consistent.
                    synchronized (lock) {
                        // Delivery goes ahead if the callback is still registered, or if it has no
                        // failure-count entry at all.
                        if (callbackRegistry.contains(callbackInterface, callback) || !callbackCounts.containsKey(callback)) {
                            final ServiceConnector<N, T> connector = new ServiceConnector<>(callback, tClientFactory);
                            try {
                                @SuppressWarnings("unchecked")
                                final N client = connector.connectDefault();
                                handler.onSuccess(client);
                                // A success resets the failure count, but only for callbacks that
                                // already have an entry, so no entry is created here.
                                if (callbackCounts.containsKey(callback)) {
                                    callbackCounts.put(callback, 0);
                                }
                                // Returning here still runs the finally block, so the connection
                                // is always closed.
                                return;
                            } catch (ServiceConnectionException e) {
                                new StringBuilder().append("Exception, when attempting to connect to callback:")
                                        .append(CymeRenUtil.describeDeviceCallback(callback)).append(", reason=")
                                        .append(e.getType()).append(", message=").append(e.getMessage());

                                // these failure types count towards dropping the callback
                                if ((e.getType() == 1006 ||
                                        e.getType() == 1003 ||
                                        e.getType() == 1) && callbackCounts.containsKey(callback)) {
                                    int total = callbackCounts.get(callback);
                                    callbackCounts.put(callback, ++total);
                                    // For example, when the count goes from 10 to 11 it exceeds
                                    // MAX_CALLBACK_FAILURES, and the callback is removed from both
                                    // the registry and the count map.
                                    if (callbackCounts.get(callback) > MAX_CALLBACK_FAILURES) {
                                        callbackRegistry.remove(callbackInterface, callback);
                                        callbackCounts.remove(callback);
                                    }

                                }

                            } catch (TTransportException e) {
                                new StringBuilder().append("Exception, when attempting to connect to callback:")
                                        .append(CymeRenUtil.describeDeviceCallback(callback)).append(", reason=")
                                        .append(e.getType()).append(", message=").append(e.getMessage());
                            } catch (Exception e) {// all other exceptions

                            } finally {
                                // Closes the connector on every path, whether delivery succeeded,
                                // failed with a counted error or failed some other way.
                                connector.closeConnection();
                            }
                        }
                    }
                }
            });
        } catch (TTransportException e) {
            new StringBuilder().append("executor failed: ").append(e.getMessage());
        }
    }

    /**
     * Translates the player's internal state into the Thrift PlayerState; Finished maps to DONE,
     * and any state not listed falls back to ERROR.
     */
    public final PlayerState mapPlayerState(PlayerStatus.State state) {
        switch (state) {
            case NoSource:
                return PlayerState.NO_MEDIA;
            case PreparingMedia:
                return PlayerState.PREPARING_MEDIA;

            case ReadyToPlay:
                return PlayerState.READY_TO_PLAY;

            case Playing:
                return PlayerState.PLAYING;

            case Paused:
                return PlayerState.PAUSED;

            case Seeking:
                return PlayerState.SEEKING;

            case Finished:
                return PlayerState.DONE;

            case Error:
                return PlayerState.ERROR;

            default:
                return PlayerState.ERROR;
        }
    }

    /**
     * Translates the player's condition into a ContentStatus; any condition not listed, a normal
     * one included, maps to GOOD.
     */
    public final ContentStatus mapErrorCondition(PlayerStatus.Condition condition) {
        switch (condition) {
            case ErrorContent:
                return ContentStatus.ERROR_CONTENT;
            case WarningContent:
                return ContentStatus.WARN_CONTENT;
            case WarningBandwidth:
                return ContentStatus.WARN_BANDWIDTH;
            case ErrorChannel:
                return ContentStatus.ERROR_CHANNEL;
            case ErrorUnknown:
                return ContentStatus.ERROR_UNKNOWN;
            default:
                return ContentStatus.GOOD;
        }
    }

    @SuppressLint("WrongConstant")
    public final void turnOnTv() {
        // Looks up the HDMI service by its string name, which is why the lint check for the
        // system-service constant is suppressed; if the service is absent, nothing happens.
        AmazonHdmiServiceManager service = (AmazonHdmiServiceManager) context.getSystemService("AmazonHdmiService");
        if (service != null) {
            service.turnTvOn();
        }
    }

    /**
     * Records fling metrics about calling devices.
     */
    public class MetricsReporter {
        /**
         * Taken from a shared factory instance per context; when it is null, recordMetric does
         * nothing.
         */
        public final MetricsFactory metricsFactory;
        /**
         * Default used for every device-info field that is missing, as well as when the JSON
         * cannot be parsed.
         */
        public static final String UNKNOWN = "Unknown";
        public static final String UUID_KEY = "Uuid";
        public static final String DEVICE_MODEL_KEY = "DeviceModel";
        public static final String MANUFACTURER_KEY = "Manufacturer";
        public static final String OS_VERSION_KEY = "OSVersion";
        public static final String PACKAGE_NAME_KEY = "PackageName";
        public static final String METRICS_GROUP = "AmazonFlingMetrics";
        public static final String METRICS_NAME = "AmazonFling";
        public static final String METRICS_CLIENT_NAME = "MetricsClient";

        public MetricsReporter(Context context) {
            this.metricsFactory = AndroidMetricsFactoryImpl.getInstance(context);
        }

        /*
         * Report an event or counter
         */
        public final void recordMetric(final String event) {
            // Without a metrics factory, every metric call becomes a no-op.
            if (metricsFactory == null)
                return;

            // Whitespace and commas are replaced with underscores.
            MetricEvent metricEvent = metricsFactory.createConcurrentMetricEvent(METRICS_NAME, METRICS_GROUP);
            // Each event adds a single counter of 1 under the AmazonFling name and group. For
            // example, "DeviceModel: Box X, v2" becomes the counter name "DeviceModel:_Box_X__v2".
            metricEvent.addCounter(event.replaceAll("\\s|,", "_"), 1);
            metricsFactory.record(metricEvent);
        }

        /**
         * Reports the caller's device info as metrics and keeps it in the device info store.
         *
         * @param info device info as JSON.
         */
        public final void reportDeviceInfo(final String info) {

            // All fields start as Unknown, so one bad or partial payload still yields a full set
            // of values.
            String manufacturer = UNKNOWN;
            String deviceModel = UNKNOWN;
            String osVersion = UNKNOWN;
            String appName = UNKNOWN;
            String flingSDKVersion = UNKNOWN;
            String Uuid = UNKNOWN;

            // A null payload records and stores nothing; a payload that is not valid JSON still
            // records and stores every field as Unknown.
            if (info != null) {
                try {
                    // Only the JSONObject constructor can throw here, since optString falls back
                    // to the default. For example, {"Manufacturer":"X"} gives manufacturer X and
                    // Unknown for everything else.
                    JSONObject obj = new JSONObject(info);
                    manufacturer = obj.optString(MANUFACTURER_KEY, UNKNOWN);
                    deviceModel = obj.optString(DEVICE_MODEL_KEY, UNKNOWN);
                    osVersion = obj.optString(OS_VERSION_KEY, UNKNOWN);
                    appName = obj.optString(PACKAGE_NAME_KEY, UNKNOWN);
                    flingSDKVersion = obj.optString("FlingSDKVersion", UNKNOWN);
                    Uuid = obj.optString(UUID_KEY, UNKNOWN);
                } catch (final JSONException e) {
                    //empty
                }

                // report metrics:
                recordMetric("Manufacturer" + ": " + manufacturer);
                // The five descriptive fields are recorded as metrics, and the Uuid is not.
                recordMetric("DeviceModel: " + deviceModel);
                recordMetric("OSVersion: " + osVersion);
                recordMetric("PackageName: " + appName);
                recordMetric("FlingSDKVersion" + ": " + flingSDKVersion);

                // keep the device info in the store
                DeviceInfoStore.put(MANUFACTURER_KEY, manufacturer);
                // Every field, the Uuid included, is passed to DeviceInfoStore under the same keys
                // used to read the JSON.
                DeviceInfoStore.put(DEVICE_MODEL_KEY, deviceModel);
                DeviceInfoStore.put(OS_VERSION_KEY, osVersion);
                DeviceInfoStore.put(PACKAGE_NAME_KEY, appName);
                DeviceInfoStore.put("FlingSDKVersion", flingSDKVersion);
                DeviceInfoStore.put(UUID_KEY, Uuid);
            }
        }

    }

}
