/*
 * Shows an overlay editor for four buffer settings kept on BufferLoadControl. It inflates a layout
 * into a FrameLayout that the caller supplies, fills the fields from the current values and writes
 * them back on save. Saving then stops playback through PlayStateMgr and ends the activity's task,
 * while closing only clears the container.
 */
package app.player.ui2

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.R
import lib.player.core.PlayStateMgr
import app.player2.BufferLoadControl

class BufferConfigView(
    val activity: AppCompatActivity,
    val containerViewId: Int
) {
    /**
     * Set only by showBufferEditor, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: FrameLayout
    var callback: ((Int) -> Unit)? = null

    fun showBufferEditor() {
        with(activity) {
            val container = findViewById<FrameLayout>(containerViewId)
            // With attachToRoot true, inflate returns the container itself, so later lookups
            // search the whole container.
            val layout = layoutInflater.inflate(R.layout.view_player_buffer, container, true)
            layout.findViewById<View>(R.id.button_close_buffer).setOnClickListener {
                // Removes every child of the container, not only this editor.
                activity.findViewById<FrameLayout>(containerViewId)?.removeAllViews()
            }
            layout.findViewById<EditText>(R.id.text_minBufferUs)?.setText(BufferLoadControl.minBufferMs.toString())
            layout.findViewById<EditText>(R.id.text_maxBufferUs)?.setText(BufferLoadControl.maxBufferMs.toString())
            layout.findViewById<EditText>(R.id.text_bufferForPlaybackUs)?.setText(BufferLoadControl.bufferForPlaybackMs.toString())
            layout.findViewById<EditText>(R.id.text_bufferForPlaybackAfterRebufferUs)?.setText(BufferLoadControl.bufferForPlaybackAfterRebufferMs.toString())
            layout.findViewById<Button>(R.id.button_save_buffer).setOnClickListener {
                // An empty or non-numeric field keeps its current value.
                BufferLoadControl.minBufferMs = layout.findViewById<EditText>(R.id.text_minBufferUs).text.toString().toIntOrNull() ?: BufferLoadControl.minBufferMs
                BufferLoadControl.maxBufferMs = layout.findViewById<EditText>(R.id.text_maxBufferUs).text.toString().toIntOrNull() ?: BufferLoadControl.maxBufferMs
                BufferLoadControl.bufferForPlaybackMs = layout.findViewById<EditText>(R.id.text_bufferForPlaybackUs).text.toString().toIntOrNull() ?: BufferLoadControl.bufferForPlaybackMs
                BufferLoadControl.bufferForPlaybackAfterRebufferMs = layout.findViewById<EditText>(R.id.text_bufferForPlaybackAfterRebufferUs).text.toString().toIntOrNull() ?: BufferLoadControl.bufferForPlaybackAfterRebufferMs
                // All four values are stored before playback stops and the task is removed.
                PlayStateMgr.stopPlayback()
                finishAndRemoveTask()
            }
            // Holds the container rather than the inflated child, so each further call adds
            // another copy.
            view = container
        }
    }
}
