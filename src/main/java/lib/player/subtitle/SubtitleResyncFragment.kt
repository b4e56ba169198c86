/*
 * Dialog that shifts the timing of the subtitle at url. Each button press reads the source again,
 * moves every cue by a fixed offset, writes the result as a VTT file and makes that file the
 * player's subtitle. The buttons stay disabled and a spinner is shown while the work runs.
 */
package lib.player.subtitle

import android.os.Bundle
import android.view.View
import lib.player.core.Player2
import app.databinding2.ToolbarControlsBinding
import lib.ui.BindingDialogFragment
import lib.utils.UtilsPrefs
import subtitle.SubTitleUtil
import app.util.CoUtil
import app.util.Logger2
import app.util.StringUtil
import app.webvtt.CharsetReader
import vtt.VttWriter
import java.io.FileOutputStream

class SubtitleResyncFragment(val url: String? = null) : BindingDialogFragment<ToolbarControlsBinding>(SubtitleResyncBindingInflater) {

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Without a source there is nothing to shift, so the dialog closes at once.
        if(url == null) {
            dismissAllowingStateLoss()
            return
        }

        // The four buttons map to +1000, -1000, +3000 and -3000 ms.
        b?.nextButton?.setOnClickListener {
            resync(1000L)
        }
        b?.playButton?.setOnClickListener {
            resync(-1000L)
        }
        b?.prevButton?.setOnClickListener {
            resync(3000L)
        }
        b?.pauseButton?.setOnClickListener {
            resync(-3000L)
        }
    }

    /**
     * Every call starts from the stream at url, not from the last written file. The offset is
     * therefore relative to that source each time.
     */
    fun resync(offsetMs: Long) {
        b?.spinner?.visibility = View.VISIBLE
        enableButtons(enable = false)
        val url = this.url ?: return
        val stream = StringUtil.openStreamAsync(url) ?: return
        CoUtil.whenDone(stream) {
            try {
                val folderPath = UtilsPrefs.resolveFolderPath("")
                // This fixed name is overwritten on every resync, because FileOutputStream
                // truncates the file.
                val dstPath = "$folderPath/sub-resync.vtt"
                val reader = CharsetReader("utf-8")
                val vtt = reader.parse(it, false)
                SubTitleUtil.shiftCues(vtt, offsetMs)
                val writer = VttWriter("utf-8")
                writer.write(vtt, FileOutputStream(dstPath))
                Player2.subtitle = dstPath
            } catch(e: Exception) {
                // A failure shows its message, if any, as a toast.
                e.message?.let { Logger2.toast(it) }
            }
            // This step runs after both success and failure, so the controls are always restored.
            CoUtil.runOnMainThread {
                b?.spinner?.let { Logger2.hide(it) }
                enableButtons(enable = true)
            }
        }
    }

    fun enableButtons(enable: Boolean) {
        b?.nextButton?.isEnabled = enable
        b?.prevButton?.isEnabled = enable
        b?.playButton?.isEnabled = enable
        b?.pauseButton?.isEnabled = enable
    }
}
