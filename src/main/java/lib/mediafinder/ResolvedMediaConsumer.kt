/*
 * Consumer for the main resolver's results. It marks the search as having found media, records the
 * page host's hash unless its flag is set, then passes the item to preFound and the shared
 * processor.
 */
package lib.mediafinder

import app.util.toUrl
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref
import lib.imedia.IMedia

class ResolvedMediaConsumer(
    private val found: Ref.BooleanRef,
    private val enableDebugMode: Boolean,
    private val url: String?,
    private val preFound: (IMedia) -> Unit
) : Consumer<IMedia> {

    override fun accept(t: IMedia) {
        onFound(t)
    }

    private fun onFound(media: IMedia) {
        found.element = true
        if (!enableDebugMode) {
            val host = url?.toUrl()?.host
            MediaFinder.foundIds.add(host.hashCode())

        }
        preFound(media)
        MediaFinder.mediaProcessor.onNext(media)
    }
}
