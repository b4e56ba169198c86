/*
 * Shows a WebView in a dialog and loads url into it when url is set. JavaScript, DOM storage,
 * databases, content access and network loads are all enabled. When fullsize is true, onStart
 * stretches the dialog window to match its parent and gives it a transparent background.
 */
package lib.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import app.ui.binding.WebViewBinding

class WebViewFragment(var url: String? = null, var fullsize: Boolean = false) : BindingDialogFragment<WebViewBinding>(WebViewBinding::inflate) {
    override fun onStart() {
        super.onStart()
        if (fullsize) {
            dialog?.apply {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the binding or its WebView is null when the view is created.
        val settings = b?.webView?.settings!!

        settings.javaScriptEnabled = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.allowContentAccess = true
        settings.blockNetworkImage = false
        settings.blockNetworkLoads = false
        settings.domStorageEnabled = true
        settings.databaseEnabled = true

        if (url != null) {
            // When url is null, nothing is loaded into the WebView.
            b?.webView?.loadUrl(url!!)
        }
    }
}
