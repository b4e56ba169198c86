/*
 * Shows a playback statistics panel with three rolling line charts and three text readouts drawn
 * from an ExoMediaPlayer. inflateAndBind must run first: it binds the views, hides the container,
 * styles the charts and starts two refresh loops. updateStats and updateDataRate each post a
 * delayed message to handler, whose handleMessage calls them again, so they repeat about every
 * 1000 ms and 1300 ms. Both add points through appendEntry, and close clears the container and
 * every pending message.
 */
package app.player.ui2

import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.android.exoplayer2.ui.PlayerView
import kotlin.math.pow
import app.util.log
import app.player2.ExoMediaPlayer
import app.agent.FormatUtils
import app.util.gone

class PlayerStats(
    val activity: AppCompatActivity,
    val containerViewId: Int,
    val playerView: PlayerView,
    val exoMediaPlayer: ExoMediaPlayer
) {


    lateinit var view: FrameLayout
    lateinit var healthChart: LineChart
    lateinit var speedChart: LineChart
    lateinit var networkChart: LineChart
    lateinit var sizeView: TextView
    lateinit var resolutionView: TextView
    lateinit var dropFramesView: TextView
    lateinit var closeButton: ImageView
    /**
     * lastTotalBytes holds the byte total seen by the previous updateDataRate, and
     * bytesPerInterval holds the last positive difference.
     */
    var lastTotalBytes = 0L
    var bytesPerInterval = 0L



    fun inflateAndBind() {
        val container = activity.findViewById<FrameLayout>(containerViewId)
        val layout =
            activity.layoutInflater.inflate(R.layout.view_player_stats, container, true)

        healthChart = layout.findViewById(R.id.player_stats_health_chart)
        speedChart = layout.findViewById(R.id.player_stats_speed_chart)
        networkChart = layout.findViewById(R.id.player_stats_nw_chart)
        sizeView = layout.findViewById(R.id.player_stats_size)
        resolutionView = layout.findViewById(R.id.player_stats_res)
        dropFramesView = layout.findViewById(R.id.player_stats_dropframes)
        closeButton = layout.findViewById(R.id.button_close_stats)
        view = container
        // The container starts hidden, and while it is not visible handleMessage drops the
        // messages posted by the two update calls below.
        view.gone()
        styleChart(speedChart)
        styleChart(healthChart)
        styleChart(networkChart)
        updateStats()
        updateDataRate()
        closeButton.setOnClickListener { close() }
    }

    // Message 1 refreshes the stats, message 2 refreshes the data rate
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // A dropped message is not posted again, so that refresh chain ends until its update
            // method is called directly.
            if (view.visibility != View.VISIBLE) return
            "handleMessage + $msg".log()
            when (msg.what) {
                1 -> {
                    updateStats()
                }

                2 -> {
                    updateDataRate()
                }
            }
        }
    }

    fun styleChart(chart: LineChart) {
        // No description text
        chart.description.isEnabled = false
        chart.legend.textColor = Color.WHITE
        // Disable touch interaction
        chart.setTouchEnabled(false)
        // disable dragging and scaling
        chart.isDragEnabled = false
        chart.setScaleEnabled(false)
        chart.setDrawGridBackground(false)
        chart.setPinchZoom(false)
        chart.setBackgroundColor(Color.TRANSPARENT)
        chart.xAxis.isEnabled = false
        // X axis styling: hide labels and grid lines
        chart.xAxis.apply {
            setDrawLabels(false)
            setDrawGridLines(false)
            setAvoidFirstLastClipping(true)
            position = XAxis.XAxisPosition.BOTTOM
            isEnabled = true
        }

        // Left axis is hidden
        chart.axisLeft.isEnabled = false

        // Right axis styling: hide labels and grid lines
        chart.axisRight.apply {
            setDrawLabels(false)
            setDrawGridLines(false)
            isEnabled = true
        }

        // An empty LineData is set because appendEntry returns early when chart data is null, and
        // it adds the data set on first use.
        chart.data = LineData()
    }
    fun close() {
        activity.findViewById<FrameLayout>(containerViewId)?.removeAllViews()
        // A null token removes every pending message, which ends both refresh loops.
        handler.removeCallbacksAndMessages(null)
    }

    fun updateStats() {
        val bufferHealth = exoMediaPlayer.bandwidthTracker?.playbackPosition ?: 0L
        val bitrate = exoMediaPlayer.bandwidthTracker?.player?.bitrateEstimate ?: 0L
        // Position is divided by 10^6, so 2,500,000 gives 2.5, and bitrate by 10^3, so 4,000,000
        // gives 4000.0. A missing tracker or player gives 0. The formatted strings are parsed back
        // to Float for plotting.
        val bufferHealtInSeconds: String = FormatUtils.getFormattedDouble(bufferHealth.div(10.0.pow(6)), 1)
        val downloadSpeedMbps: String = FormatUtils.getFormattedDouble(bitrate.div(10.0.pow(3)), 1)
        appendEntry(
            healthChart,
            bufferHealtInSeconds.toFloat(),
            ColorTemplate.getHoloBlue(),
            label = "Buffer Health: $bufferHealtInSeconds s"
        )
        appendEntry(
            speedChart,
            downloadSpeedMbps.toFloat(),
            Color.LTGRAY,
            label = "Connection: ${FormatUtils.formatBits(bitrate, true, true)}ps"
        )
        sizeView.text = "${playerView.width} x ${playerView.height}"
        resolutionView.text = "${exoMediaPlayer.player?.videoFormat}"
        dropFramesView.text = "Dropped Frames: ${exoMediaPlayer.bandwidthTracker?.droppedFrames}"
        // Posting message 1 again here keeps the 1000 ms loop running.
        handler.sendEmptyMessageDelayed(1, 1000)
    }


    fun updateDataRate() {
        val stats = exoMediaPlayer.bandwidthTracker
        val currentTotalBytes = stats?.player?.bytesTransferred ?: 0L
        // Only a rising total adds a point: totals of 1,500,000 then 2,100,000 plot 600.0 for
        // 600,000 bytes. An equal or lower total adds nothing and leaves lastTotalBytes unchanged.
        if (currentTotalBytes > lastTotalBytes) {
            bytesPerInterval = currentTotalBytes - lastTotalBytes
            lastTotalBytes = currentTotalBytes
            val dataRateMbps = bytesPerInterval.div(10.0.pow(3))
            appendEntry(
                networkChart,
                dataRateMbps.toFloat(),
                Color.CYAN,
                "Data Rate: ${FormatUtils.formatBytes(bytesPerInterval, true)}"
            )
        }
        // Message 2 is posted again whether or not a point was added.
        handler.sendEmptyMessageDelayed(2, 1300)
    }

    // Handles chart update when an entry is added
    fun appendEntry(chart: LineChart, value: Float, color: Int, label: String) {
        // Each chart uses only data set 0. It is created with the given color on the first call,
        // and later calls ignore color and only replace the label.
        val data = chart.data
        var set = data?.getDataSetByIndex(0)
        if (data == null) return
        if (set == null) {
            set = createDataSet(color)
            data.addDataSet(set)
        }
        set?.label = label
        // x is the set's entry count before the add, so points take x = 0, 1, 2 and so on.
        data.addEntry(
            Entry(set?.entryCount?.toFloat() ?: 0f, value),
            0
        )
        data.notifyDataChanged()
        chart.notifyDataSetChanged()
        // At most 180 points stay in view, about 180 s for the two 1000 ms charts and at least 234
        // s for the network chart, and the view scrolls to the newest point.
        chart.setVisibleXRangeMaximum(180f)
        chart.moveViewToX(data.entryCount.toFloat())
    }


    /**
     * The line has zero width, and no circles or values are drawn, so only the filled area shows,
     * using the color at alpha 65 of 255.
     */
    fun createDataSet(color: Int): LineDataSet {
        return LineDataSet(null, "Dynamic Data").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            this.color = color
            setDrawFilled(true)
            setDrawCircles(false)
            lineWidth = 0f
            fillAlpha = 65
            fillColor = color
            setDrawValues(false)
        }
    }

    companion object{
        const val TAG = "PlayerViewStats"
    }
}
