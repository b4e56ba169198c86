/*
 * Resolves a Drive file link into a media item: it extracts the file id, builds the direct
 * download URL, and requests it with the given headers. DriveDownloadCallback then emits the item
 * and completes the stream.
 */
package lib.mediafinder

import app.util.HttpUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import lib.imedia.IMedia
import okhttp3.Headers.Companion.toHeaders

class GoogleDriveResolver(
    val url: String, val headers: Map<String, String>?
) : MediaSource {

    private fun resolveDriveLink(emitter: ObservableEmitter<IMedia>) {
        val REGEX = """https://drive.google.com/file/d/([\w-_]+)/?""".toRegex()
        val find = REGEX.find(url)
        // If the link does not match the pattern, gid is null and the built URL carries the text
        // null as its id.
        val gid = find?.groups?.get(1)?.value

        val url = "https://drive.google.com/uc?export=download&id=$gid&confirm=t"

        val header = this.headers?.toHeaders()
        val callback = DriveDownloadCallback(url, emitter)
        HttpUtil.getWithCallback(url, header, callback)
    }

    override fun load(): Observable<IMedia> {
        return Observable.create { emitter ->
            resolveDriveLink(emitter)
        }
    }
}
