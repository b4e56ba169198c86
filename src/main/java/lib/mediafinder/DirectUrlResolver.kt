/*
 * Turns one direct URL into a stream of at most one media item, built from the configured media
 * class with the URL as id, a MIME type guessed from the URL (video/mp4 if none), the headers and
 * the current experiment group.
 */
package lib.mediafinder

import app.config.ExperimentFlags
import app.util.FileUtil
import app.util.toArrayMap
import io.reactivex.rxjava3.core.Observable
import lib.imedia.IMedia

class DirectUrlResolver (val url: String, val headers: Map<String, String>?) :
    MediaSource {
    override fun load(): Observable<IMedia> {
        try {
            val cls = MediaFinderInit.mediaClass!!
            val media = cls.newInstance()
            media.id(url)
            val type = FileUtil.getMimeType(url) ?: "video/mp4"
            media.type(type)
            media.headers(headers?.toArrayMap())
            media.grp(ExperimentFlags.currentGroup())
            return Observable.fromIterable(SingleMediaList(media))
        } catch (e: Exception) {
            return Observable.fromIterable(ArrayList())
        }
    }
}
