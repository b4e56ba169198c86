package events

import app.util.CoUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app's in-process signals: page loads, "done" events, playlist changes and playback
 * errors. Each stream is reached under the several names its callers use.
 */
object EventBus2 {

    val instance: EventBus2
        get() = this

    /** A page started loading. */
    val pageEvents: PublishSubject<PageEvent> = PublishSubject.create()

    fun pageEvents() = pageEvents

    fun pages() = pageEvents

    fun pageSubject() = pageEvents

    fun loading() = pageEvents

    /** Something the user waits on is done (loaded, completed, connected). */
    val events: PublishSubject<Unit> = PublishSubject.create()

    fun completions() = events

    fun loaded() = events

    /** The saved playlists changed. */
    val playlistsChanged: PublishSubject<Unit> = PublishSubject.create()

    fun observeChanges(): Observable<Unit> = playlistsChanged

    fun updates(): Observable<Unit> = playlistsChanged

    /** Playback errors. */
    val errors: PublishProcessor<Throwable> = PublishProcessor.create()

    fun errors() = errors

    fun getErrorSubject() = errors

    var errorCallback: ((String) -> Unit)? = null

    /** The action queued for the next dialog: none, as nothing in the app queues one. */
    fun pendingAction(): (() -> Unit)? = null

    /** Calls [listener] once, on the main thread, at the next done event. */
    fun addListener(listener: () -> Unit) {
        events.take(1).subscribe { CoUtil.runOnMainThread(listener) }
    }

    fun post(listener: () -> Unit) = addListener(listener)

    fun register(listener: () -> Unit) = addListener(listener)
}
