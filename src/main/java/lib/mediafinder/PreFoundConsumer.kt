/*
 * Rx consumer that hands each media first to the caller's preFound callback, then publishes it on
 * MediaFinder.mediaProcessor.
 */
package lib.mediafinder

import io.reactivex.rxjava3.functions.Consumer
import lib.imedia.IMedia

class PreFoundConsumer(private val preFound: (IMedia) -> Unit) : Consumer<IMedia> {
    override fun accept(t: IMedia) {
        onPreFound(t)
    }
    private fun onPreFound(media: IMedia) {
        preFound(media)
        MediaFinder.mediaProcessor.onNext(media)
    }
}
