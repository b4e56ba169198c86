/*
 * Shows a form inside a host FrameLayout for editing four buffer sizes held on BufferLoadControl.
 * showSettings fills the fields from the current values and wires both buttons. Save writes all
 * four values back, stops playback and finishes the activity, while cancel only clears the
 * container.
 */
package lib.videoview

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import lib.player.core.PlayStateMgr
import app.player2.BufferLoadControl

class BufferSettingsPanel(
    val activity: AppCompatActivity,
    val containerId: Int
) {
    /**
     * Assigned only by showSettings, and since it is lateinit, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: FrameLayout
    var listener: ((Int) -> Unit)? = null

    /**
     * Each field must hold an integer; if any field is empty or non-numeric, nothing is saved
     * and the panel stays open.
     */
    fun onSaveClick(settingsView: View, view: View) {
        val minBuffer = settingsView.findViewById<EditText>(R.id.text_minBufferUs).text.toString().toIntOrNull() ?: return
        val maxBuffer = settingsView.findViewById<EditText>(R.id.text_maxBufferUs).text.toString().toIntOrNull() ?: return
        val bufferForPlayback = settingsView.findViewById<EditText>(R.id.text_bufferForPlaybackUs).text.toString().toIntOrNull() ?: return
        val bufferAfterRebuffer = settingsView.findViewById<EditText>(R.id.text_bufferForPlaybackAfterRebufferUs).text.toString().toIntOrNull() ?: return
        // The assignments start only after all four parses succeed, so one bad entry leaves every
        // value unchanged.
        BufferLoadControl.minBufferMs = minBuffer
        BufferLoadControl.maxBufferMs = maxBuffer
        BufferLoadControl.bufferForPlaybackMs = bufferForPlayback
        BufferLoadControl.bufferForPlaybackAfterRebufferMs = bufferAfterRebuffer

        // The panel is not removed here; it goes away along with the finished activity.
        PlayStateMgr.stopPlayback()
        activity.finish()
    }

    fun onCancelClick(view: View) {
        // Removes every child of the container, including anything else placed in it, not just
        // this panel.
        activity.findViewById<FrameLayout>(containerId)?.removeAllViews()
    }

    fun showSettings() {
        val layout = activity.findViewById<FrameLayout>(containerId)
        // attachToRoot is true, so inflate returns the container itself and the lookups below
        // search the whole container.
        val settingsView = activity.layoutInflater.inflate(R.layout.buffer_settings, layout, true)
        
        settingsView.apply {
            findViewById<View>(R.id.button_cancel).setOnClickListener(::onCancelClick)
            
            findViewById<EditText>(R.id.text_minBufferUs)?.setText(BufferLoadControl.minBufferMs.toString())
            findViewById<EditText>(R.id.text_maxBufferUs)?.setText(BufferLoadControl.maxBufferMs.toString())
            findViewById<EditText>(R.id.text_bufferForPlaybackUs)?.setText(BufferLoadControl.bufferForPlaybackMs.toString())
            findViewById<EditText>(R.id.text_bufferForPlaybackAfterRebufferUs)?.setText(BufferLoadControl.bufferForPlaybackAfterRebufferMs.toString())
            
            findViewById<Button>(R.id.button_save).setOnClickListener { view -> 
                onSaveClick(settingsView, view)
            }
        }
        
        view = layout
    }
}
