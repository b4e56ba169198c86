/*
 * register hops onto an IO coroutine, clears the companion's shared disposables, then subscribes
 * to Player2 events, keeping only PREPARED events that arrive while Navigator's activity is a
 * MainActivity and handling them on the main thread. Because disposables lives in the companion,
 * every instance shares it, so each register call drops the subscriptions made by any earlier one.
 */
package app.agent

import app.util.CoUtil
import app.util.printIt
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import lib.player.casting.ConnectableMgr
import lib.player.core.Player2
import videoplayer.activities.MainActivity
import videoplayer.core.AppUtil

/**
 * Subscribes to player events on behalf of a MainActivity and shows the
 * playing screen when prepared media should be displayed locally.
 */
class ActivityEvents(val activity: MainActivity)
{
	fun register()
	{
		CoUtil.launchIO {
			"register $activity".printIt("ActivityEventsAA:")
			disposables.clear()
			val playerEventSub = Player2.eventSubject
				.onBackpressureLatest()
				.filter {
					it == Player2.PlayerEvent.PREPARED
						&& Navigator.activity is MainActivity
				}
				.debounce(750, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe {
					if (ConnectableMgr.hasDisconnectedCurrent()) {
						Player2.currentMedia?.takeIf { !it.isImage() }?.let {
							AppUtil.showPlayingFragment(activity, false)
						}
					}
				}

			disposables.add(playerEventSub)

			val sub2 = Player2.resultSubject.onBackpressureDrop()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe { }
			disposables.add(sub2)
		}
	}

	companion object
	{
		var playbackActive = false

		val disposables = CompositeDisposable()
	}
}
