/*
 * When the fragment is alive and has a page URL, asks VideoUrlSrv for media at that URL and pushes
 * each result into MediaFinder's media processor.
 */
package videoplayer.fragments

import lib.mediafinder.MediaFinder
import lib.mediafinder.VideoUrlSrv
import app.util.CoUtil
import app.util.isDebug
import app.util.isFragmentAlive
import app.util.toast

internal class VidUrlServerStarter(private val f: BrowserFragment) : () -> Unit {

    override fun invoke() {
        if (!f.isFragmentAlive()) {
            return
        }

        if (isDebug()) {
            "vidUrlSrv init...".toast()
        }

        f.webViewUrl?.let { url ->
            with(CoUtil) {
                VideoUrlSrv.get(url).onResult { result ->
                    if (!f.isFragmentAlive()) {
                        return@onResult
                    }
                    for (m in result) {
                        MediaFinder.mediaProcessor.onNext(m)
                    }
                }
            }
        }
    }
}
