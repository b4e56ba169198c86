/*
 * Shows a dialog that tells the user how to open the web player in a TV browser. The picture, help
 * link and caption depend on which. Building the dialog marks WwwPlayerHandler as playing and
 * installs a start callback. Either that callback or the button calls onConnect and closes the
 * dialog. When a usable address is given and the hotspot is off, a TV status check can reveal
 * extra text.
 */
package lib.player.fragments

import android.os.Bundle
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import app.httpserver.WwwPlayerHandler
import lib.player.casting.IpsApi
import app.databinding2.ScrollTextBinding
import lib.ui.BindingDialogFragment
import app.player.ResourceIds
import app.util.CoUtil
import app.util.Logger2
import app.util.isFragmentAlive
import app.util.openUrl

class WWWPlayerFragment(val which:String?=null,val serverBaseUrl: String?=null,
                        val isHotSpotOn: Boolean=false)
    : BindingDialogFragment<ScrollTextBinding>(WebPlayerBindingFactory) {
    /**
     * Set by the caller. Both the handler callback and the button invoke it, so it must work when
     * called from either path.
     */
    var onConnect:(() -> Unit)? = null
    /**
     * Keeps the exact lambda that init installed, so onDestroy can compare it by identity.
     */
    private var registeredCallback: Any? = null

    init {
        WwwPlayerHandler.playing = true
        // Dismissal is posted to the main thread, so the callback works on whatever thread the
        // handler calls it from. The state-loss variant does not throw if the fragment's state is
        // already saved.
        WwwPlayerHandler.onUserStarted = {
            onConnect?.invoke()
            CoUtil.runOnMainThread { dismissAllowingStateLoss() }
        }
        registeredCallback = WwwPlayerHandler.onUserStarted
    }

    override fun onDestroy() {
        // If another instance has since replaced the callback, destroying this one leaves the
        // newer callback in place.
        if (WwwPlayerHandler.onUserStarted === registeredCallback) {
            WwwPlayerHandler.onUserStarted = null
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        b?.fourthTextView?.text = serverBaseUrl
        // Any other value, including null, falls through to the generic browser hint.
        when(which){
            "samsung"-> {
                b?.imageView?.let {
                    Coil.imageLoader(it.context).enqueue(ImageRequest.Builder(it.context).data("https://player.example/img/browser/samsung-www.png")
                        .target(it).build())
                }
                b?.imageView?.setOnClickListener { openUrl(context, "https://www.youtube.com/watch?v=_Vn_-jyGEXo") }
                // The {0} placeholder in the template is replaced with the TV name.
                b?.secondTextView?.text = Logger2.getString(ResourceIds.Strings.castTemplate).replace("{0}", "Samsung TV")
                b?.fifthTextView?.setOnClickListener { openUrl(context, "https://www.youtube.com/watch?v=_Vn_-jyGEXo") }
            }
            "lgtv"->{
                b?.imageView?.let { Coil.imageLoader(it.context).enqueue(ImageRequest.Builder(it.context).data("https://player.example/img/browser/lgtv-www.png").target(it).build()) }
                b?.imageView?.setOnClickListener { openUrl(context, "https://www.lg.com/us/support/help-library/lg-tv-how-to-use-the-web-browser-CT10000018-20153257222107") }
                b?.secondTextView?.text = Logger2.getString(ResourceIds.Strings.castTemplate).replace("{0}", "LGTV")
                b?.fifthTextView?.setOnClickListener { openUrl(context, "https://www.lg.com/us/support/help-library/lg-tv-how-to-use-the-web-browser-CT10000018-20153257222107") }
            }
            "firetv"->{
                b?.imageView?.let { Coil.imageLoader(it.context).enqueue(ImageRequest.Builder(it.context).data("https://player.example/img/browser/firetv-www.png").target(it).build()) }
                b?.imageView?.setOnClickListener { openUrl(context, "https://www.youtube.com/watch?v=Ob-Ar2PRO6w") }
                b?.secondTextView?.text = Logger2.getString(ResourceIds.Strings.castTemplate).replace(
                    "{0}", "Fire TV (Amazon Silk Browser)")
                b?.fifthTextView?.setOnClickListener { openUrl(context, "https://www.youtube.com/watch?v=Ob-Ar2PRO6w") }
            }
            else->{
                // Only the generic image gets a fixed height of 120 raw pixels; the branded
                // branches keep the height set by the layout.
                b?.imageView?.layoutParams?.height = 120
                b?.imageView?.let {Coil.imageLoader(it.context).enqueue(ImageRequest.Builder(it.context)
                    .data("https://player.example/img/chrome.png").target(it).build()) }
                b?.secondTextView?.text = Logger2.getString(ResourceIds.Strings.browserHint)
                b?.fifthTextView?.let { Logger2.setVisible(it) }
            }
        }
       // A null address yields null rather than false, so the check is skipped. It is also skipped
       // for addresses beginning with 0.0.0 and whenever the hotspot is on.
       if(serverBaseUrl?.startsWith("0.0.0") == false && !isHotSpotOn){
           CoUtil.onComplete(IpsApi.checkTvStatus(serverBaseUrl!!)) {
               if (it) CoUtil.runOnMainThread {
                   // The status result arrives later, so the views are changed only if the
                   // fragment is still alive.
                   if(isFragmentAlive()) {
                       b?.thirdTextView?.text = "https://player.example/www"
                       b?.thirdTextView?.let { Logger2.show(it)}
                       b?.firstTextView?.let { Logger2.show(it) }
                   }
               }
           }
        }
        // Click listeners already run on the main thread, so this path dismisses directly instead
        // of posting.
        b?.button?.setOnClickListener {
            onConnect?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
