/*
 * Wraps the generated WebViewRefreshBinding.inflate as a function object, so it can be passed
 * wherever a (LayoutInflater, ViewGroup?, Boolean) inflater is expected.
 */
package videoplayer.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.WebViewRefreshBinding

object BrowserBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> WebViewRefreshBinding {
    override fun invoke(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): WebViewRefreshBinding =
        WebViewRefreshBinding.inflate(inflater, parent, attachToParent)
}
