// Stands in for a Fire TV device's media player service (the receiving side of a cast), which
// only exists on the device. It answers the SDK's player Thrift calls (PlayerService3) on a
// loopback socket with its own plain state: it takes a media source, plays, pauses, stops, and
// reports the position it was last given. Nothing is decoded or shown.
package firetv.standin;

import app.export.DataSource2;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import media.player.rpc.ContentStatus;
import media.player.rpc.ErrorCode;
import media.player.rpc.PlayerService3;
import media.player.rpc.PlayerState;
import media.player.rpc.PositionMode;
import media.player.rpc.SimplePlayerException;
import media.player.rpc.SimplePlayerMediaInfo;
import media.player.rpc.SimplePlayerStatus;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TThreadPoolServer;
import app.transport.ChannelSelector;
import app.transport.CymeRenServerTransport;
import app.transport.CymeRenTransport;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.TException;
import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class FireTvPlayerStandIn implements PlayerService3.Iface {
    /** The player service a Fire TV offers. */
    public static final String SERVICE_ID = "amzn.thin.pl";
    private TServerSocket socket;
    private TServer server;
    private Thread thread;

    private String source;
    private String metadata;
    private PlayerState state = PlayerState.NO_MEDIA;
    private long position;
    private long duration = 600_000L;
    private double volume = 0.5;
    private boolean mute;
    public final List<DataSource2> statusCallbacks = new ArrayList<>();

    /** Starts serving on 127.0.0.1 at a free port; returns the port. */
    public synchronized int start() throws TTransportException {
        return start(false);
    }

    /**
     * Starts serving on 127.0.0.1 at a free port; returns the port. With sdkHeader, each connection
     * first goes through the SDK's connection header (as on a device), which accepts the player
     * service only.
     */
    public synchronized int start(boolean sdkHeader) throws TTransportException {
        socket = new TServerSocket(new InetSocketAddress("127.0.0.1", 0));
        ChannelSelector playerOnly = (serviceId, deviceUuid, deviceName, deviceType) ->
                SERVICE_ID.equals(serviceId) ? CymeRenTransport.STATUS_OK : CymeRenTransport.STATUS_NOT_FOUND;
        TServerTransport served = sdkHeader ? new DeviceHeaderTransport(socket, playerOnly) : socket;
        server = new TThreadPoolServer(new TThreadPoolServer.Args(served)
                .processor(new PlayerService3.Processor<PlayerService3.Iface>(this)).minWorkerThreads(1).maxWorkerThreads(4));
        thread = new Thread(server::serve, "FireTvPlayerStandIn");
        thread.setDaemon(true);
        thread.start();
        return socket.getServerSocket().getLocalPort();
    }

    /**
     * The device's side of the SDK's connection header. A device checks the requested service in
     * its own registrar; the stand-in has no platform of its own (the app's is the only one in the
     * process), so its registrar is the player service it offers.
     */
    public static class DeviceHeaderTransport extends CymeRenServerTransport {
        public DeviceHeaderTransport(TServerTransport inner, ChannelSelector selector) {
            super(inner, selector, "inet", false);
        }

        @Override
        public TTransport acceptImpl() throws TTransportException {
            CymeRenTransport transport = new CymeRenTransport(inner.accept(), selector, channel, dataChannel) {
                @Override
                public void verifyService(String serviceUuid, String deviceUuid) throws TException {
                    if (!SERVICE_ID.equals(serviceUuid)) {
                        throw new TTransportException("Verification failed. Service not found:" + serviceUuid);
                    }
                }
            };
            try {
                transport.doOpen(false);
                // As the device's server does before serving a connection: the status goes back first.
                transport.flushResponse();
            } catch (TTransportException e) {
                transport.close();
                throw e;
            }
            return transport;
        }
    }

    public synchronized void shutdown() {
        if (server != null) {
            server.stop();
            socket.close();
            server = null;
        }
    }

    private void requireMedia() throws SimplePlayerException {
        if (source == null) {
            throw new SimplePlayerException(ErrorCode.ILLEGAL_STATE, "No media source");
        }
    }

    @Override
    public synchronized void setMediaSource(String source, String metadata, boolean playImmediately, boolean muted, String callerDeviceInfo) throws SimplePlayerException {
        if (source == null || source.isEmpty()) {
            throw new SimplePlayerException(ErrorCode.ILLEGAL_ARGUMENT, "Empty media source");
        }
        this.source = source;
        this.metadata = metadata;
        this.mute = muted;
        this.position = 0;
        this.state = playImmediately ? PlayerState.PLAYING : PlayerState.READY_TO_PLAY;
    }

    @Override
    public synchronized void play() throws SimplePlayerException {
        requireMedia();
        state = PlayerState.PLAYING;
    }

    @Override
    public synchronized void pause() throws SimplePlayerException {
        requireMedia();
        state = PlayerState.PAUSED;
    }

    @Override
    public synchronized void stop() throws SimplePlayerException {
        requireMedia();
        state = PlayerState.DONE;
    }

    @Override
    public synchronized void seek(PositionMode mode, long time) throws SimplePlayerException {
        requireMedia();
        long target = mode == PositionMode.RELATIVE ? position + time : time;
        position = Math.max(0, Math.min(duration, target));
    }

    @Override
    public synchronized long getPosition() {
        return position;
    }

    @Override
    public synchronized long getDuration() {
        return source == null ? 0 : duration;
    }

    @Override
    public synchronized SimplePlayerStatus getStatus() {
        SimplePlayerStatus status = new SimplePlayerStatus(state, ContentStatus.GOOD);
        status.setMute(mute);
        status.setVolume(volume);
        return status;
    }

    @Override
    public synchronized SimplePlayerMediaInfo getMediaInfo() throws SimplePlayerException {
        requireMedia();
        return new SimplePlayerMediaInfo(source, metadata, "");
    }

    @Override
    public synchronized void setVolume(double volume) {
        this.volume = volume;
    }

    @Override
    public synchronized double getVolume() {
        return volume;
    }

    @Override
    public synchronized void setMute(boolean mute) {
        this.mute = mute;
    }

    @Override
    public synchronized boolean isMute() {
        return mute;
    }

    @Override
    public void setPositionUpdateInterval(long timeInMilliSeconds) {
    }

    @Override
    public void sendCommand(String command) {
    }

    @Override
    public boolean isMimeTypeSupported(String mimeType) {
        return mimeType != null && (mimeType.startsWith("video/") || mimeType.startsWith("audio/") || mimeType.startsWith("image/"));
    }

    @Override
    public void setPlayerStyle(String style) {
    }

    @Override
    public synchronized void addStatusCallback(DataSource2 cb) {
        statusCallbacks.add(cb);
    }

    @Override
    public synchronized void removeStatusCallback(DataSource2 cb) {
        statusCallbacks.remove(cb);
    }
}
