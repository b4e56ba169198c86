/*
 * Fills a container in the host activity with a portrait or landscape set of navigation buttons
 * and wires each button to a Navigator call. show and hide both run their work through
 * CoUtil.runOnMainThread, so the views are touched on the main thread. show remembers the
 * orientation it drew and skips rebuilding when the container already holds children for that
 * orientation. hide only empties the container and leaves landscape as it was, so a later show
 * with the same orientation inflates again because the container is then empty.
 */
package app.player.ui2

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.R
import app.agent.Navigator
import app.util.CoUtil

class ControlsOverlay(
    val activity: AppCompatActivity,
    val containerId: Int
) {

    /**
     * Orientation of the last layout show inflated, compared on the next call to decide whether to
     * rebuild.
     */
    var landscape = false
    /**
     * Set only at the end of a show run, so reading it before any show has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: FrameLayout

    fun show(landscape: Boolean) {
        CoUtil.runOnMainThread {
            val container = activity.findViewById<FrameLayout>(containerId)
            // Already showing the layout for this orientation
            if (container.childCount > 0 && landscape == this.landscape) return@runOnMainThread
            container.removeAllViews()
            "show() landscape: $landscape"
            val layout = if (landscape) R.layout.controls_landscape else R.layout.controls_portrait
            // With attachToRoot true, inflate returns the container itself, so the lookups below
            // search the whole container.
            val view = activity.layoutInflater.inflate(layout, container, true)
            view.applyTheme()
            view.findViewById<View>(R.id.button_local_files).setOnClickListener {
                onLocalFilesClick(it)
            }
            view.findViewById<View>(R.id.button_file_explorer).setOnClickListener {
                onFileExplorerClick(it)
            }
            view.findViewById<View>(R.id.button_browser).setOnClickListener {
                onBrowserClick(it)
            }
            view.findViewById<View>(R.id.button_smb).setOnClickListener {
                onSmbClick(it)
            }
            view.findViewById<View>(R.id.button_dlna).setOnClickListener {
                onDlnaClick(it)
            }
            view.findViewById<View>(R.id.button_iptv).setOnClickListener {
                onIptvClick(it)
            }
            view.findViewById<View>(R.id.button_recent).setOnClickListener {
                onRecentClick(it)
            }
            view.findViewById<View>(R.id.button_bookmarks).setOnClickListener {
                onBookmarksClick(it)
            }
            // Only this lookup uses ?., so a layout without a settings button is still wired; the
            // other buttons must exist or the listener call fails.
            view.findViewById<View>(R.id.button_settings)?.setOnClickListener {
                onSettingsClick(it)
            }
            // Recorded only after a full inflate, so the early-return check compares against what
            // is actually on screen.
            this.landscape = landscape
            this.view = container
        }
    }

    fun hide() {
        CoUtil.runOnMainThread {
            val container = activity.findViewById<FrameLayout>(containerId)
            // ?. tolerates the container not being found, in which case hide does nothing.
            container?.removeAllViews()
        }
    }

    private fun onDlnaClick(it: View) {
        Navigator.showDlnaServers()
    }

    private fun onIptvClick(it: View) {
        Navigator.showIptvPlaylists()
    }

    private fun onRecentClick(it: View) {
        Navigator.openRecent(activity)
    }

    private fun onBookmarksClick(it: View) {
        Navigator.openBookmarks(activity)
    }

    private fun onSettingsClick(it: View) {
        Navigator.openSettings()
    }

    private fun onSmbClick(it: View) {
        Navigator.showSmbServers()
    }

    private fun onBrowserClick(it: View) {
        Navigator.loadBrowser()
    }

    private fun onFileExplorerClick(it: View) {
        Navigator.showFileExplorer()
    }

    private fun onLocalFilesClick(it: View) {
        Navigator.showLocalFiles()
    }
}
