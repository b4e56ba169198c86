/*
 * Collects subtitles that MediaFinder emits into a shared deque with no repeated uri, and can
 * auto-attach one to the playing media. On load the singleton subscribes its consumer to the
 * subtitle stream. For each subtitle, if auto-set is on, playback is active, the media has no
 * subtitle and the current connectable is supported, it fetches a text snippet and detects its
 * language. It attaches the subtitle when that language is in the preferred list. It stores every
 * emitted subtitle in the deque either way.
 */
package subtitle

import app.util.CoUtil
import app.util.HttpUtil
import app.util.Logger2
import app.util.completeAndReturn
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.ConcurrentLinkedDeque
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.SubTitle
import lib.mediafinder.MediaFinder
import lib.player.casting.ConnectableMgr
import lib.player.core.Player2
import lib.player.core.PlayerPrefs

object SubtitleFinder {

    private val subtitles = ConcurrentLinkedDeque<SubTitle>()

    /**
     * Returns the live deque rather than a copy, so callers see later adds and clears.
     */
    fun getFoundIds() = subtitles



    init {
        MediaFinder.subtitleProcessor.subscribe (AutoAttachObserver)
    }

    fun getSnippet(url: String?): Deferred<String?> {
        val deferred = CompletableDeferred<String?>()
        if(url == null) return completeAndReturn(deferred, null)
        HttpUtil.getWithCallback(url){
            if(it?.isSuccessful == true) {
                // Only the first 500 characters are kept for language detection; any failed or
                // null response completes with null.
                val str = it.body?.string()?.take(500)
                deferred.complete(str)
            }
            else {
                deferred.complete(null)
            }
        }
        return deferred
    }

    fun clear() {
        subtitles.clear()
    }

    fun add(subtitle: SubTitle, first: Boolean = false) {
        // A subtitle whose uri is already stored is dropped, even when first is true.
        if(subtitles.any { it.uri == subtitle.uri }) return
        if(first) subtitles.addFirst(subtitle)
        else subtitles.add(subtitle)
    }

    private object AutoAttachObserver: Consumer<SubTitle> {
        override fun accept(sub: SubTitle) {
            if(PlayerPrefs.subtitleAutoSet2) {
                if(Player2.isPlaying) {
                    if(Player2.currentMedia?.subTitle() == null) {
                        if(ConnectableMgr.current?.isSupported == true) {
                            CoUtil.launchIO {
                                val snippet = getSnippet(sub.uri).await()
                                // A failed fetch ends here without attaching anything.
                                snippet ?: return@launchIO
                                val s = SubtitleExtractor.detectLangByText(snippet).await()
                                // Attaches only when the detected code appears in the preferred
                                // language codes.
                                if(PlayerPrefs.subtitleLangCode2.contains(s)) {
                                    Player2.setSubtitle(sub.uri)
                                    Logger2.log("found subtitle on webpage: $s")
                                }
                            }
                        }
                    }
                }
            }

            // Runs right after the coroutine is launched, not after it finishes, so the subtitle
            // is stored whether or not it gets attached.
            add(sub)
        }


    }


}
