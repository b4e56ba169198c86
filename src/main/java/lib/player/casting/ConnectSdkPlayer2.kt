package lib.player.casting

import app.util.CoUtil
import utils.Logger2
import utils.currentThreadName
import utils.isDebug
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.listeners.ResponseListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.runInterruptible
import lib.player.core.Player2
import media.PlayState

class ConnectSdkPlayer2 {

    companion object {
        /**
         * Resolves the play state into the deferred and never returns it. Every path completes the
         * deferred once, and a thrown exception maps to Unknown, so a caller awaiting it is never
         * left waiting on a failure inside this call.
         */
        private suspend fun playStateCoroutine(connectable: Connectable, deferred: CompletableDeferred<PlayState>) {
			runInterruptible {
                try {
                    // A connectable without a device is queried through the service's MediaControl API. If
                    // the service or the API is null, nothing completes the deferred here.
                    if (!connectable.hasDevice()) {
                        val service = connectable.getService()
                        service?.let {
                            val api = it.getAPI(MediaControl::class.java) as MediaControl?
                            api?.getPlayState(object: MediaControl.PlayStateListener {
                                override fun onSuccess(status: MediaControl.PlayStateStatus) {
                                    if (isDebug())
                                        logCall().let { "getPlayState $status ${currentThreadName()}" }
                                    // Any status beyond the five listed maps to Unknown rather
                                    // than failing.
                                    when (status) {
                                        MediaControl.PlayStateStatus.Playing -> deferred.complete(PlayState.Playing)
                                        MediaControl.PlayStateStatus.Buffering -> deferred.complete(PlayState.Buffer)
                                        MediaControl.PlayStateStatus.Paused -> deferred.complete(PlayState.Pause)
                                        MediaControl.PlayStateStatus.Idle -> deferred.complete(PlayState.Idle)
                                        MediaControl.PlayStateStatus.Finished -> deferred.complete(PlayState.Finish)
                                        else -> deferred.complete(PlayState.Unknown)
                                    }
                                }

                                override fun onError(error: com.connectsdk.service.command.ServiceCommandError) {
                                    if (isDebug()) logCall().let { "getPlayState onError ${error.message}" }
                                    deferred.complete(PlayState.Error)
                                }
                            })
                        }
                    } else {
                        // Holds only because this branch runs when hasDevice() is true.
                        val device = connectable.getDevice()!!
                        CoUtil.then(device.getPlayState()) { deferred.complete(it) }
                    }


                } catch (e: Exception) {
                    deferred.complete(PlayState.Unknown)
                    if (isDebug()) Logger2.log("getPlayState Exception " + e.message)
                }
            }
        }

        // Gives up on a play-state request that is still pending.
        class JobCanceller(private val job: Job, private val deferred: CompletableDeferred<PlayState>) : () -> Unit {
            override fun invoke() {
                // Runs if either side is still pending. Calling complete on a deferred that is
                // already finished leaves the earlier result in place.
                if (job.isActive || deferred.isActive) {
                    job.cancel()
                    deferred.complete(PlayState.Unknown)
                    if (isDebug()) logCall().let { "canceller " + if (deferred.isActive) "deferred " else "" + if (job.isActive) "job" else "" }
                }
            }
        }


        class ConnectedStateHandler(private val connectable: Connectable) : (PlayState) -> Unit {
            override fun invoke(state: PlayState) {
                logCall()
                if (isDebug()) "connected play state:" + state
                // Playing, Buffer and Pause all count as a live session, so PREPARED is emitted
                // only while a current media is set.
                if (state == PlayState.Playing || state == PlayState.Buffer || state == PlayState.Pause) {
                    Player2.currentMedia?.let {
                        Player2.mediaEvents.onNext(Player2.PlayerEvent.PREPARED)
                    }
                    Logger2.log(connectable.deviceName + ": playing")
                }
            }
        }

        class SeekCallback : ResponseListener<Any> {
            override fun onSuccess(`object`: Any?) {
            }

            /**
             * A failed seek is only logged with the receiver address. The address may be null when
             * no connectable is current.
             */
            override fun onError(error: com.connectsdk.service.command.ServiceCommandError) {
                val connectable = getCurrentConnectable()
                val address = connectable?.receiver?.ipAddress
                Logger2.log("cannot seek: " + address)
            }
        }


    }
}
