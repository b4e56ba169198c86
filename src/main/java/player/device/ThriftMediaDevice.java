/*
 * Adapts a remote media player, reached through a Thrift RPC client, to the MediaDevice interface.
 * Each operation wraps one client call in a ServiceCall and hands it to callService, which submits
 * it to a one-thread executor. That task opens a fresh session to the device, runs the call, turns
 * service errors into Java exceptions and closes the connection. The executor builds its tasks as
 * ListenableTask, so every operation returns a future that can also notify a completion listener.
 * Status pushed by the device is converted by toMediaStatus and passed to the registered progress
 * listeners, whose remote callback is added and removed by the listener methods.
 */
package player.device;

import app.connect.ServiceConnector;
import app.connect.CymeRenUtil;
import app.export.DataSource2;
import app.export.Device;

import media.player.rpc.ContentStatus;
import media.player.rpc.ErrorCode;
import media.player.rpc.PlayerService3;
import media.player.rpc.PlayerState;
import media.player.rpc.PositionMode;
import media.player.rpc.SimplePlayerException;
import media.player.rpc.SimplePlayerMediaInfo;
import media.player.rpc.SimplePlayerStatus;

import player.api.MediaDevice;
import player.model.MediaInfo;
import player.model.Player2;
import player.model.PlayerStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.TException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Identity comes from the wrapped device: equals and hashCode both use getId, and toString shows
 * the name with the id.
 */
public class ThriftMediaDevice implements MediaDevice {

    public Device device;
    /**
     * A copy-on-write list lets notifyStatusListeners iterate over a snapshot while
     * addStatusListener (on the executor thread) and removeStatusListener (on the caller's thread)
     * change the list.
     */
    public List<Player2.ProgressListener> statusListeners = new CopyOnWriteArrayList<Player2.ProgressListener>();

    /**
     * Holds one worker thread, so calls to the device run one at a time in the order they were
     * submitted.
     */
    public ExecutorService executor;

    /**
     * Lower bound, in milliseconds, that setUpdateInterval applies before sending an interval to
     * the device.
     */
    public static final long MIN_UPDATE_INTERVAL = 1000;

    /**
     * JSON keys for the client details that setUrl sends as extras with the media source.
     */
    public static final String UUID_KEY = "Uuid";
    public static final String OS_VERSION_KEY = "OSVersion";
    public static final String PACKAGE_NAME_KEY = "PackageName";
    public static final String DEVICE_MODEL_KEY = "DeviceModel";
    public static final String MANUFACTURER_KEY = "Manufacturer";
    public static final String PLAYER_DEVICE_IMPL_KEY = "PlayerDeviceImpl";

    public ThriftMediaDevice(Device device) {
        this.device = device;
        executor = new SingleThreadExecutor();
    }

    @Override
    public MediaDevice.ListenableResult<Void> setUpdateInterval(final long ms) {
            return callService(new ServiceCall<Void>() {
                @Override
                public Void invoke(PlayerService3.Iface client) throws SimplePlayerException, TException {
                    if (ms < MIN_UPDATE_INTERVAL) {
                        client.setPositionUpdateInterval(MIN_UPDATE_INTERVAL);
                    } else {
                        client.setPositionUpdateInterval(ms);
                    }
                    return null;
                }
            }, "Error setting update interval");
    }

    @Override
    public ListenableResult<Void> sendCommand(final String command) {
        return callService(new ServiceCall<Void>() {
            @Override
            public Void invoke(PlayerService3.Iface client) throws SimplePlayerException, TException {
                client.sendCommand(command);
                return null;
            }
        }, "Error sending command");
    }

    @Override
    public MediaDevice.ListenableResult<MediaInfo> getMediaInfo() {
        return callService(new ServiceCall<MediaInfo>() {
            @Override
            public MediaInfo invoke(PlayerService3.Iface client) throws SimplePlayerException, TException {
                SimplePlayerMediaInfo mediaInfo = client.getMediaInfo();
                // Copies the source, metadata and extra fields of the RPC struct into the local
                // MediaInfo model.
                return new MediaInfo(mediaInfo.getSource(), mediaInfo.getMetadata(), mediaInfo.getExtra());
            }
        }, "Cannot get Media info from media device");
    }

    @Override
    public boolean equals(Object obj) {
        // Any MediaDevice with the same id counts as equal, even one of another class, which keeps
        // equals consistent with hashCode.
        if (obj instanceof MediaDevice) {
            MediaDevice other = (MediaDevice) obj;
            return getId().equals(other.getId());
        } else {
            return false;
        }
    }

    @Override
    public MediaDevice.ListenableResult<Long> getDuration() {
            return callService(new ServiceCall<Long>() {
                @Override
                public Long invoke(PlayerService3.Iface client) throws SimplePlayerException, TException {
                    return client.getDuration();
                }
            }, "Cannot get Duration from media device");
    }

    @Override
    public String getName() {
        return device.getName();
    }

    @Override
    public MediaDevice.ListenableResult<Long> getPosition() {
            return callService(new ServiceCall<Long>() {
                @Override
                public Long invoke(PlayerService3.Iface client) throws SimplePlayerException, TException {
                    return client.getPosition();
                }
            }, "Cannot get Position from media device");
    }

    @Override
    public MediaDevice.ListenableResult<PlayerStatus> getStatus() {
            return callService(new ServiceCall<PlayerStatus>() {
                @Override
                public PlayerStatus invoke(PlayerService3.Iface client) throws SimplePlayerException, TException {
                    SimplePlayerStatus status = client.getStatus();
                    return toMediaStatus(status);
                }
            }, "Cannot get Status from media device");
    }

    @Override
    public MediaDevice.ListenableResult<Boolean> isMimeTypeSupported(final String mimeType) {
        // The null check runs on the caller's thread, so the NullPointerException is thrown
        // directly rather than reported through the returned future.
        if (mimeType == null) throw new NullPointerException("mimeType is null");
        return callService(new ServiceCall<Boolean>() {
            @Override
            public Boolean invoke(PlayerService3.Iface client) throws SimplePlayerException, TException {
                return client.isMimeTypeSupported(mimeType);
            }
        }, "Cannot determine if MimeType is supported on media device");
    }

    @Override
    public MediaDevice.ListenableResult<Boolean> getMute() {
            return callService(new ServiceCall<Boolean>() {
                @Override
                public Boolean invoke(PlayerService3.Iface client) throws SimplePlayerException, TException {
                    return client.isMute();
                }
            }, "Cannot get Mute from media device");
    }

    @Override
    public MediaDevice.ListenableResult<Void> setMute(final boolean mute) {
            return callService(new ServiceCall<Void>() {
                @Override
                public Void invoke(PlayerService3.Iface client) throws SimplePlayerException, TException {
                    client.setMute(mute);
                    return null;
                }
            }, "Cannot set Mute on media device");
    }

    @Override
    public MediaDevice.ListenableResult<Double> getVolume() {
            return callService(new ServiceCall<Double>() {
                @Override
                public Double invoke(PlayerService3.Iface client) throws SimplePlayerException, TException {
                    return client.getVolume();
                }
            }, "Cannot get Volume from media device");
    }


    @Override
    public MediaDevice.ListenableResult<Void> setVolume(final double volume) {
            return callService(new ServiceCall<Void>() {
                @Override
                public Void invoke(PlayerService3.Iface client) throws SimplePlayerException, TException {
                    client.setVolume(volume);
                    return null;
                }
            }, "Cannot set Volume on media device");
    }

    /**
     * toMediaStatus runs once per listener, so each listener gets its own PlayerStatus. The
     * position is passed through unchanged. An exception from one listener is swallowed, so the
     * remaining listeners are still called.
     */
    public final void notifyStatusListeners(SimplePlayerStatus status, long position) {
        for (Player2.ProgressListener listener : statusListeners) {
            try {
                listener.onProgress(toMediaStatus(status), position);
            } catch (Exception ex) {
                // ignore
            }
        }
    }

    /**
     * Any state not listed here maps to Error, and any condition not listed, null included, maps
     * to Good. Mute and volume are copied only when the message has them set; otherwise the
     * PlayerStatus keeps its own defaults.
     */
    public final PlayerStatus toMediaStatus(SimplePlayerStatus status) {
        PlayerState playerState = status.getState();
        PlayerStatus.State state;
        PlayerStatus.Condition condition;
        if (playerState == PlayerState.NO_MEDIA) {
            state = PlayerStatus.State.NoSource;
        } else if (playerState == PlayerState.PREPARING_MEDIA) {
            state = PlayerStatus.State.PreparingMedia;
        } else if (playerState == PlayerState.READY_TO_PLAY) {
            state = PlayerStatus.State.ReadyToPlay;
        } else if (playerState == PlayerState.PLAYING) {
            state = PlayerStatus.State.Playing;
        } else if (playerState == PlayerState.PAUSED) {
            state = PlayerStatus.State.Paused;
        } else if (playerState == PlayerState.SEEKING) {
            state = PlayerStatus.State.Seeking;
        } else if (playerState == PlayerState.DONE) {
            state = PlayerStatus.State.Finished;
        } else {
            state = PlayerStatus.State.Error;
        }

        ContentStatus contentState = status.getCondition();
        if (contentState == ContentStatus.ERROR_CHANNEL) {
            condition = PlayerStatus.Condition.ErrorChannel;
        } else if (contentState == ContentStatus.ERROR_CONTENT) {
            condition = PlayerStatus.Condition.ErrorContent;
        } else if (contentState == ContentStatus.WARN_CONTENT) {
            condition = PlayerStatus.Condition.WarningContent;
        } else if (contentState == ContentStatus.WARN_BANDWIDTH) {
            condition = PlayerStatus.Condition.WarningBandwidth;
        } else if (contentState == ContentStatus.ERROR_UNKNOWN) {
            condition = PlayerStatus.Condition.ErrorUnknown;
        } else {
            condition = PlayerStatus.Condition.Good;
        }

        PlayerStatus playerStatus = new PlayerStatus(state, condition);
        if (status.isSetMute()) {
            playerStatus.setMute(status.isMute());
        }
        if (status.isSetVolume()) {
            playerStatus.setVolume(status.getVolume());
        }
        return playerStatus;
    }

    /**
     * invoke may throw anything, because callService catches every exception and turns it into one
     * of three exception types.
     */
    public interface ServiceCall<T> {
        T invoke(PlayerService3.Iface client) throws SimplePlayerException, Exception;
    }

    /**
     * The cast is valid only because SingleThreadExecutor.newTaskFor returns a ListenableTask,
     * which implements ListenableResult. Failures reach the caller through the future, where get
     * wraps them in an ExecutionException.
     */
    public final <T> ListenableResult<T> callService(final ServiceCall<T> call, final String err) {
        return (MediaDevice.ListenableResult<T>) executor.submit(new Callable<T>() {
            @Override
            public T call() throws IOException, IllegalArgumentException, IllegalStateException {
                // Each call builds a new session for the device, so no connection is reused
                // between operations.
                ServiceConnector<PlayerService3.Iface, PlayerService3.Client> connection = WpControllerAdapter.createDeviceSession(device);
                // log message is built but not emitted
                new StringBuilder().append("callService.run() - connection=").append(connection);
                try {
                    PlayerService3.Iface client = connection.connectDefault();
                    new StringBuilder().append("callService.run() - client=").append(client);
                    return call.invoke(client);
                } catch (SimplePlayerException e) {
                    // ILLEGAL_ARGUMENT and ILLEGAL_STATE become the matching unchecked exceptions
                    // with the service's message. Every other error code becomes an IOException
                    // that carries the caller's err text and the original cause.
                    if (e.getError() == ErrorCode.ILLEGAL_ARGUMENT ) {
                        throw new IllegalArgumentException(e.getMessage());
                    } else if (e.getError() == ErrorCode.ILLEGAL_STATE) {
                        throw new IllegalStateException(e.getMessage());
                    } else {
                        throw new IOException(err, e);
                    }
                } catch (Exception e) {
                    // Any other failure, including TException and errors from connectDefault, is
                    // also reported as an IOException with the caller's message.
                    throw new IOException(err, e);
                } finally {
                    // Runs on success and on every failure path, so the session is closed even
                    // when the connect step itself throws.
                    connection.closeConnection();
                }
            }
        });
    }

    @Override
    public MediaDevice.ListenableResult<Void> addStatusListener(final Player2.ProgressListener statusListener) {
        // The callback adapter is created on the caller's thread before anything is submitted.
        // When it is null, nothing is registered remotely and the listener is not added.
        final DataSource2 callback = WpControllerAdapter.createDeviceAdapter(device);
        // log message is built but not emitted
        new StringBuilder().append("addStatusListener - cb:").append(callback);
        if (callback != null) {
            return callService(new ServiceCall<Void>() {
                @Override
                public Void invoke(PlayerService3.Iface client) throws SimplePlayerException, TException {
                    new StringBuilder().append("addStatusListener - connected, calling client").append(client);
                    // The remote callback is registered first. Only if that succeeds is the device
                    // recorded in the adapter's map and the listener added, so a failed
                    // registration leaves the listener list unchanged.
                    client.addStatusCallback(callback);
                    WpControllerAdapter.getDevices().put(ThriftMediaDevice.this.device.getId(), ThriftMediaDevice.this);
                    statusListeners.add(statusListener);
                    return null;
                }
            }, "Cannot add StatusListener");
        } else {
            // A no-op task that is run at once, so the returned result is already done and any
            // completion listener set on it fires immediately.
            ListenableTask<Void> result = new ListenableTask<Void>(new Runnable(){public void run(){}}, (Void)null);
            result.run();
            return result;
        }
    }

    @Override
    public MediaDevice.ListenableResult<Void> removeStatusListener(Player2.ProgressListener statusListener) {
        // The listener is removed locally before, and regardless of, any remote call.
        statusListeners.remove(statusListener);
        final DataSource2 callback = WpControllerAdapter.prepareController();

        // The remote callback is removed only when the last local listener is gone. The device is
        // dropped from the adapter on the caller's thread before the remote removal is submitted.
        if (statusListeners.isEmpty()) {
            if (callback != null) {
                WpControllerAdapter.removeDevice(device);
                return callService(new ServiceCall<Void>() {
                    @Override
                    public Void invoke(PlayerService3.Iface client) throws SimplePlayerException, TException {
                        // log message is built but not emitted
                        new StringBuilder().append("removeStatusListener - connected, calling client").append(client);
                        client.removeStatusCallback(callback);
                        return null;
                    }
                }, "Cannot remove StatusListener");
            } else {
                ListenableTask<Void> result = new ListenableTask<Void>(new Runnable(){public void run(){}}, (Void)null);
                result.run();
                return result;
            }
        } else {
            ListenableTask<Void> result = new ListenableTask<Void>(new Runnable(){public void run(){}}, (Void)null);
            result.run();
            return result;
        }
    }

    @Override
    public ListenableResult<Void> setUrl(final String media, final String mimeType, final boolean autoPlay, final boolean repeat) {
        // As with the other eager checks, a null media location throws on the caller's thread and
        // not through the future.
        if (media == null) throw new NullPointerException("mediaLoc is null");
            return callService(new ServiceCall<Void>() {
                @Override
                public Void invoke(PlayerService3.Iface client) throws SimplePlayerException, TException {
                    // Client platform details go to the device as a JSON string. A JSONException
                    // is ignored, so setMediaSource is still sent with whichever keys were added
                    // before the failure.
                    JSONObject extras = new JSONObject();
                    try {
                        extras.put(MANUFACTURER_KEY, android.os.Build.MANUFACTURER);
                        extras.put(DEVICE_MODEL_KEY, android.os.Build.MODEL);
                        extras.put(OS_VERSION_KEY,
                                "Android-" + android.os.Build.VERSION.RELEASE);
                        extras.put(PACKAGE_NAME_KEY,
                                "Android-" + WpControllerAdapter.getPackageName());
                        extras.put("FlingSDKVersion", "Android-" + SdkInfo.VERSION);
                        extras.put(UUID_KEY, CymeRenUtil.getLocalDeviceUuid());
                    } catch (JSONException e) {}
                    client.setMediaSource(media, mimeType, autoPlay, repeat, extras.toString());
                    return null;
                }
            }, "Cannot set Url on media device");
    }

    @Override
    public MediaDevice.ListenableResult<Void> play() {
            return callService(new ServiceCall<Void>() {
                @Override
                public Void invoke(PlayerService3.Iface client) throws SimplePlayerException, TException {
                    client.play();
                    return null;
                }
            }, "Cannot play media device");
    }

    @Override
    public MediaDevice.ListenableResult<Void> seek(final Player2.SeekMode mode, final long time) {
            return callService(new ServiceCall<Void>() {
                @Override
                public Void invoke(PlayerService3.Iface client) throws SimplePlayerException, TException {
                    // Only Absolute maps to ABSOLUTE; any other mode, null included, is sent as
                    // RELATIVE.
                    client.seek(mode == Player2.SeekMode.Absolute ?
                            PositionMode.ABSOLUTE : PositionMode.RELATIVE, time);
                    return null;
                }
            }, "Cannot seek on media device");
    }

    @Override
    public MediaDevice.ListenableResult<Void> setStyle(final String style) {
        // Checked eagerly on the caller's thread, like the other null checks.
        if (style == null) throw new NullPointerException("styleJson is null");
        return callService(new ServiceCall<Void>() {
            @Override
            public Void invoke(PlayerService3.Iface client) throws SimplePlayerException, TException {
                client.setPlayerStyle(style);
                return null;
            }
        }, "Cannot set style data on media device");
    }

    @Override
    public MediaDevice.ListenableResult<Void> pause() {
            return callService(new ServiceCall<Void>() {
                @Override
                public Void invoke(PlayerService3.Iface client) throws SimplePlayerException, TException {
                    client.pause();
                    return null;
                }
            }, "Cannot pause media device");
    }

    @Override
    public MediaDevice.ListenableResult<Void> stop() {
            return callService(new ServiceCall<Void>() {
                @Override
                public Void invoke(PlayerService3.Iface client) throws SimplePlayerException, TException {
                    client.stop();
                    return null;
                }
            }, "Cannot stop media device");
    }

    @Override
    public String getId() {
        return device.getId();
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public String toString() {
        return device.getName() + " (" + device.getId() + ")";
    }

    /**
     * FutureTask calls done() once the task completes, fails or is cancelled. Because done and
     * setListener share this object's lock, a listener set before completion is called by done,
     * and one set afterwards is called at once, so neither notification is lost. Only one listener
     * is held, and a later setListener replaces an earlier one.
     */
    public class ListenableTask<T> extends FutureTask<T> implements MediaDevice.ListenableResult<T> {
        public MediaDevice.CompletionListener<T> listener;

        public ListenableTask(Callable<T> callable) {
            super(callable);
        }

        public ListenableTask(Runnable runnable, T t) {
            super(runnable, t);
        }

        @Override
        public synchronized void done() {
            if (listener != null) {
                listener.onComplete(this);
            }
        }

        @Override
        public synchronized void setListener(MediaDevice.CompletionListener<T> listener) {
            // When the task has already finished, the listener runs on the calling thread and is
            // not stored.
            if (isDone()) {
                listener.onComplete(this);
                return;
            }
            this.listener = listener;
        }
    }

    /**
     * One core thread, one maximum thread and an unbounded queue mean tasks are never rejected for
     * lack of room and always run in first-in, first-out order.
     */
    public class SingleThreadExecutor extends ThreadPoolExecutor {
        public SingleThreadExecutor() {
            super(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            // The idle worker ends, so a discarded device can be collected and finalized.
            allowCoreThreadTimeOut(true);
        }

        @Override
        public void finalize() {
            // shutdown lets tasks already queued finish but refuses new ones.
            shutdown();
        }

        @Override
        public <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
            return new ListenableTask<T>(callable);
        }

        @Override
        public <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
            return new ListenableTask<T>(runnable, value);
        }
    }
}
