/*
 * A MediaSource that can hold an optional header map, but its load always completes without
 * emitting any media.
 */
package lib.mediafinder

import android.util.ArrayMap
import io.reactivex.rxjava3.core.Observable
import lib.imedia.IMedia

class MediaSourceHeaders: MediaSource {
    var headers: ArrayMap<String, String>? = null

    override fun load(): Observable<IMedia> {
        return Observable.empty()
    }
}
