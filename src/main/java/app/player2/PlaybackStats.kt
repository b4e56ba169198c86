package app.player2

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.TransferListener

/**
 * Figures of the local player for the stats panel: the buffered duration ahead of the play
 * position ([playbackPosition], µs, reported by the load control the player is built with) and
 * the network's bitrate estimate and the bytes of the transfers it listens to ([player]).
 */
class PlaybackStats(context: Context) : BufferLoadControl.BufferListener {
    val bandwidthTracker = BufferLoadControl(this, Handler(Looper.getMainLooper()))
    val player = ByteCountingMeter(context)
    var playbackPosition = 0L
    var droppedFrames = 0

    override fun onBufferUpdate(duration: Long) {
        playbackPosition = duration
    }

    class ByteCountingMeter(context: Context) : TransferListener {
        // The player's own bandwidth meter (ExoPlayer builds with the shared instance).
        private val meter = DefaultBandwidthMeter.getSingletonInstance(context)
        var bytesTransferred = 0L

        val bitrateEstimate: Long
            get() = meter.bitrateEstimate

        override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) =
            meter.onTransferInitializing(source, dataSpec, isNetwork)

        override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) =
            meter.onTransferStart(source, dataSpec, isNetwork)

        override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) {
            if (isNetwork) this.bytesTransferred += bytesTransferred
            meter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred)
        }

        override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) =
            meter.onTransferEnd(source, dataSpec, isNetwork)
    }
}
