/*
 * Shows a one-second "already playing" snackbar on the fragment's web view, unless it has none.
 */
package videoplayer.fragments

import com.google.android.material.snackbar.Snackbar

internal class AlreadyPlayingNotifier(private val f: BrowserFragment) : () -> Unit {

    override fun invoke() {
        f.webView?.let {
            Snackbar.make(it, "already playing", 1000).show()
        }
    }
}
