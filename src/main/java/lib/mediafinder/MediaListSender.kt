/*
 * Callback that pushes each media in a list into MediaFinder.mediaProcessor in list order; an
 * empty list pushes nothing.
 */
package lib.mediafinder

import lib.imedia.IMedia

object MediaListSender : (List<IMedia>) -> Unit {
    override fun invoke(list: List<IMedia>) {
        emitAll(list)
    }
    private fun emitAll(list: List<IMedia>) {
        for (media in list) {
            MediaFinder.mediaProcessor.onNext(media)
        }
    }
}
