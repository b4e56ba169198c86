/*
 * Wraps a MediaSniffer task in an Observable: a null or empty url gives an empty stream, otherwise
 * the task's non-null IMedia result is emitted and the stream completes.
 */
package lib.mediafinder

import app.util.toArrayMap
import io.reactivex.rxjava3.core.Observable
import lib.imedia.IMedia

class TaskResolver(val url: String?, val headers: Map<String, String>?)
    : MediaSource {

    override fun load(): Observable<IMedia> {
        if (url.isNullOrEmpty()) {
            return Observable.empty()
        }
        return Observable.create { subscriber ->
            MediaSniffer.sniffMedia(url, headers?.toArrayMap())
                .then { task ->
                    (task.getValue() as IMedia?)?.also { subscriber.onNext(it) }
                    subscriber.onComplete()
                    null
                }
        }
    }

}
