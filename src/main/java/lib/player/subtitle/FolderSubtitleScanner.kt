/*
 * Looks in the folder containing the given path for subtitle files. Each match is handed to the
 * fragment on the main thread, and then the deferred is completed.
 */
package lib.player.subtitle

import app.util.CoUtil
import kotlinx.coroutines.CompletableDeferred
import java.io.File

class FolderSubtitleScanner(
    private val path: String,
    private val done: CompletableDeferred<Unit>,
    private val fragment: SubtitleMainFragment
) {
    fun scan() {
        File(path).parentFile?.let {
            it.listFiles()?.forEach {
                val name = it.name
                // This is a case-sensitive suffix test with no dot, so a file named "xsrt" also
                // matches.
                if(name.endsWith("srt"))
                    CoUtil.runOnMainThread(AddFileSubtitleAction(fragment, it))
            }
        }
        // This completes once every action has been posted, not once they have run.
        done.complete(Unit)
    }
}
