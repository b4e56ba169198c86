/*
 * HTTP callback that, when a response (or null) arrives, builds one media item for the download
 * URL, emits it and then completes the emitter.
 */
package lib.mediafinder

import app.config.ExperimentFlags
import io.reactivex.rxjava3.core.ObservableEmitter
import lib.imedia.IMedia
import okhttp3.Response

class DriveDownloadCallback(
    private val url: String, private val emitter: ObservableEmitter<IMedia>
) : (Response?) -> Unit {
    override fun invoke(response: Response?) {
        onResponse(response)
    }
    private fun onResponse(response: Response?) {
        val cls = MediaFinderInit.mediaClass!!
        val m = cls.newInstance()
        m.id(url)
        var type = response?.header("Content-Type") ?: "video/*"
        m.type(type)
        m.grp(ExperimentFlags.currentGroup())
        emitter.onNext(m)
        emitter.onComplete()
    }
}
