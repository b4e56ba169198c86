/*
 * Gives each found media item the fragment's current page URL and title, then hands it to
 * MediaFinder.send.
 */
package videoplayer.fragments

import io.reactivex.rxjava3.functions.Consumer
import lib.imedia.IMedia
import lib.mediafinder.MediaFinder

internal class MediaLinkPublisher(private val f: BrowserFragment) : Consumer<IMedia> {

    override fun accept(m: IMedia) {
        m.link(f.webViewUrl)
        m.title(f.webViewTitle)
        MediaFinder.send(m)
    }
}
