/*
 * Keeps the shared registry of discovered playback targets, tracks which one is current, and runs
 * connect, disconnect and auto-connect against it. A discovered ConnectableDevice goes through
 * add, AddDeviceTask and addServiceAsync once per service. isEligible and isDuplicate filter each
 * service, the entry is reinserted into connectableSet, createConnectable may build a
 * receiver-backed variant, and connectableChanges announces the pair. connect passes the throttle,
 * then either takes the local device at once or runs ConnectTask through ConnectSdkPlayer2, which
 * sets current, emits connectedEvents and may remember the id in PlayerPrefs.autoConnectable. The
 * init block watches network state: a drop clears the registry and a reconnect reconnects current.
 */
package lib.player.casting

import app.player.LocalCastDevice
import android.net.NetworkInfo
import android.util.ArrayMap
import androidx.appcompat.app.AlertDialog
import app.util.CoUtil
import app.util.CollectionUtil
import app.util.NullableBox
import app.util.completeAndReturn
import app.util.dismissSafely
import app.util.getActivity
import app.util.isDebug
import app.util.resString
import app.util.runBlockingTimeout
import app.util.toast
import app.util.tryComplete
import app.cast.webos.AndroidTvReceiver
import app.cast.webos.WwwReceiver
import com.connectsdk.service.DeviceService
import com.connectsdk.service.CastService
import com.connectsdk.service.MultiScreenService
import com.connectsdk.service.DLNAService
import com.connectsdk.service.NetcastTVService
import com.connectsdk.service.RokuService
import com.connectsdk.service.DIALService
import com.connectsdk.service.AirPlayService
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import lib.player.core.PlayStateMgr
import lib.player.core.PlayerPrefs
import lib.player.core.Player2
import app.httpserver.WwwPlayerHandler
import app.model.ConnectEvent
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import castreceiver.CastReceiver
import castreceiver.RokuReceiver
import castreceiver.TvOsReceiver
import app.alert.AlertUtil

object ConnectableMgr {
    /**
     * Collections.synchronizedSet guards only single calls; compound reads such as hasService,
     * hasIp and removeDuplicates hold the set's own monitor while iterating.
     */
    val connectableSet: MutableSet<Connectable2> = Collections.synchronizedSet(mutableSetOf<Connectable2>())
    /**
     * Keyed by the hashCode of address, friendly name and a service suffix; a receiver stored here
     * is reused whenever the same device is rediscovered.
     */
    private val castReceivers = Collections.synchronizedMap(ArrayMap<Int, CastReceiver>())
    @JvmStatic
    var current: Connectable2? = null
    /**
     * Each pair is the entry that was added plus, when one was built, its receiver-backed variant
     * (or null); auto-connect matches on either element.
     */
    val connectableChanges = PublishProcessor.create<Pair<Connectable2, Connectable2?>>()
    /**
     * Emitted by ConnectTask before connecting, carrying the previous current, which may be null.
     */
    val selectedEvents = PublishProcessor.create<NullableBox<Connectable2>>()
    @JvmStatic
    val connectedEvents = PublishProcessor.create<Connectable2>()
    /**
     * Carries the previous current, boxed, so a null is delivered when nothing was connected.
     */
    val disconnectedEvents = PublishProcessor.create<NullableBox<Connectable2>>()
    val count: Int
        get() = connectableSet.size
    /**
     * Stops overlapping getAutoConnectable runs; the completion handler on its deferred clears it
     * whatever the outcome.
     */
    var connecting = false
    const val TAG: String = "ConnectableMgr"
    @JvmStatic
    var paused = false

    /**
     * When true, createConnectable gives AirPlay, legacy and alt-type entries a web receiver copy.
     */
    var fallbackMode = false
    // Connecting to another device first stops playback and disconnects the previous one.
    var disconnectOnConnect = true
    var ready = false
    /**
     * Milliseconds of the last connect attempt; 0 means no throttle, and it is reset to 0 when an
     * attempt finishes or a local connect runs.
     */
    var lastConnectTime: Long = 0

    /**
     * Subscribes once, when the object is first used; distinctUntilChanged drops repeats of the
     * same state, and onBackpressureLatest keeps only the newest state if handling falls behind.
     */
    init {
        CoUtil.launchIO {
            DiscoveryManager.networkStates
                    .subscribeOn(Schedulers.io())
                    .distinctUntilChanged()
                    .onBackpressureLatest()
                    .subscribe(NetworkStateConsumer, NetworkErrorConsumer)
        }
    }

    /**
     * Toasts the error's message; an error with a null message shows nothing.
     */
    internal object NetworkErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            it.message?.let { toast(it) }
        }
    }

    /**
     * Each state is handled in its own IO coroutine because the handler suspends during its
     * reconnect delay.
     */
    internal object NetworkStateConsumer : Consumer<NetworkInfo.State> {
        override fun accept(it: NetworkInfo.State) {
            CoUtil.launchIO {
                NetworkStateHandlerTask.run(it)
            }
        }
    }

    private object NetworkStateHandlerTask {
        suspend fun run(state: NetworkInfo.State) {
            // On a drop, playback stops and the registry is emptied, but current is kept so a
            // later CONNECTED can reconnect it.
            if (state == NetworkInfo.State.DISCONNECTED) {
                PlayStateMgr.stopPlayback()
                current?.disconnect()
                clearConnectables()
                return
            }
            // Intermediate states such as CONNECTING are ignored.
            if (state != NetworkInfo.State.CONNECTED) {
                return
            }
            val c = current

            // Reconnect to the current device once the network is back
            if (c != null && (c.isAltType.not())) {
                // Only targets whose isAltType is false are reconnected. The 3 s wait is not long
                // enough to clear the 5 s connect throttle if another attempt started just before.
                delay(3000)
                toast("r:1")
                connect(c)
            }

            // Playback resumes only if Player2 still reports playing.
            if (Player2.isPlaying) {
                PlayStateMgr.startPlayback()
            }
        }
    }

    @JvmStatic
    fun disconnect(resetPlayer: Boolean = false) {
        val prevConnectable = current
        if (resetPlayer) {
            disconnectCurrent()
        }

        CoUtil.delay(1000) {
            current = prevConnectable
            prevConnectable?.let {
                ConnectableMgr.connect(it)
                toast("rcn:2")
            }
        }
    }

    val currentDevice: ConnectableDevice?
        get() = current?.receiver

    fun isCurrent(connectable: Connectable2) = connectable == current

    @JvmStatic
    fun isConnected(): Boolean = current?.isConnected == true

    @JvmStatic
    fun disconnectCurrent(): Deferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        CoUtil.run {
            Player2.playId = 0

            runCatching {
                current?.disconnect()

                val prevCurrent = current
                current = null

                disconnectedEvents.onNext(NullableBox(prevCurrent))

                // An empty string, unlike null, makes AutoConnectTask skip auto-connect; a null
                // preference stays null.
                if (PlayerPrefs.autoConnectable != null) {
                    PlayerPrefs.autoConnectable = ""
                }
            }

            deferred.complete(Unit)
        }

        return deferred
    }

    /**
     * Each of these flags reads one property of current and is false when there is no current.
     */
    @JvmStatic
    val isCurrentPlayingIdle: Boolean
        get() = current?.let { it.isDIDL } ?: false

    @JvmStatic
    val isCurrentIdle: Boolean
        get() = current?.let { it.isAirPlay } ?: false

    fun isCurrentSeeking(): Boolean {
        return current?.let { it.hasDevice } ?: false
    }

    fun isCurrentPaused(): Boolean {
        val c = current
        return (c != null && c.isAltType)
    }

    fun isCurrentBusy(): Boolean {
        return current?.let { it.isLegacy } ?: false
    }

    fun hasDisconnectedCurrent(): Boolean {
        // True when there is a current target whose isAltType is false; isCurrentStreaming below
        // is the reverse check.
        return current != null && !isCurrentPaused()
    }

    val isCurrentStreaming: Boolean
        get() {
            return current != null && current?.isAltType == true
        }

    fun getAutoConnectable(show: Boolean = true): Deferred<Connectable2?> {
        // A second call while one run is in progress gets null at once instead of starting another
        // run.
        val deferred = CompletableDeferred<Connectable2?>()

        if (connecting) {
            return deferred.completeAndReturn(null)
        }

        connecting = true
        deferred.invokeOnCompletion { connecting = false }

        CoUtil.launchIO {
            AutoConnectTask.run(deferred, show)
        }

        return deferred
    }

    /**
     * Matches on host rather than on any name field; the first match wins.
     */
    fun findByName(name: String?): Connectable2? {
        return connectableSet
                .filter { it.host == name }
                .firstOrNull()
    }

    // Prefers the address of another discovered device with the same friendly name
    fun ConnectableDevice.getPreferredIp(): String {
        return DiscoveryManager.getInstance()
            .allDevices
            .values
            .firstOrNull { y ->
                y.ipAddress != this@getPreferredIp.ipAddress &&
                y.friendlyName == this@getPreferredIp.friendlyName
            }
            ?.ipAddress ?: ipAddress
    }

    /**
     * Requires hasDevice, so only entries that have a receiver attached match.
     */
    fun findReadyByIp(ip: String?): Connectable2? {
        return connectableSet
                .filter { it.hasDevice && it.host == ip }
                .firstOrNull()
    }

    /**
     * Only entries whose service is exactly a DIALService instance or subclass at that host match.
     */
    fun findNearbyByIp(ip: String?): Connectable2? {
        return connectableSet
                .filter { (it.service is DIALService) && it.host == ip }
                .firstOrNull()
    }

    /**
     * Compares exact classes, so a subclass of the given service class does not count.
     */
    fun hasService(service: Class<out DeviceService>): Boolean {
        synchronized(connectableSet) {
            return connectableSet.any {
                val s = it.service
                s != null && s.javaClass == service
            }
        }
    }

    fun hasIp(ip: String): Boolean {
        synchronized(connectableSet) {
            return connectableSet.any {
                it.host == ip
            }
        }
    }

    fun removeMatchingService(set: MutableSet<Connectable2>, device: ConnectableDevice?) {
        for (existing in set) {
            // Only the first AirPlayService entry at the device's address is removed; the loop stops before
            // iterating again over the changed set.
            if (existing.host == device?.ipAddress && existing.service is AirPlayService) {
                set.remove(existing)
                break
            }
        }
    }

    private object AutoConnectTask {

        /**
         * Completes with null when a target is already current or nothing is remembered. The local
         * device is connected directly. If discovery has not started, the task waits on
         * connectableChanges; otherwise it scans the current set. Any path that falls through hits
         * the 10 s timeout.
         */
        fun run(deferred: CompletableDeferred<Connectable2?>, showStatus: Boolean) {

            if ((current != null) || PlayerPrefs.autoConnectable.isNullOrEmpty()) {
                deferred.tryComplete(null)
                return
            } else if (PlayerPrefs.autoConnectable == LocalCastDevice().identityKey) {
                CoUtil.whenDone(connect(LocalCastDevice())) {
                    // Completes with a new LocalCastDevice whether or not the connect succeeded.
                    deferred.complete(LocalCastDevice())
                }
                return
            }

            var dialog: AlertDialog? = null
            var subscription: Disposable? = null

            if (DiscoveryMgr.started.not()) {
                dialog = runBlockingTimeout(10 * 1000L, Dispatchers.Main) {
                    with(AlertUtil) { getActivity().createAlert(resString(app.player.R.string.auto_connecting) + "...") }
                }

                // Wait for the remembered device to show up
                // The subscription is disposed from inside its own callback, so it is held in a
                // var assigned before any event can arrive; a pair matches if either its first or
                // second element carries the remembered id.
                subscription = connectableChanges.subscribe({ pair ->
                    val target = if (pair.first.identityKey == PlayerPrefs.autoConnectable) {
                        pair.first
                    } else if (pair.second?.identityKey == PlayerPrefs.autoConnectable) {
                        pair.second
                    } else {
                        null
                    }
                    if (target != null) {
                        subscription?.dispose()
                        CoUtil.whenDone(connect(target)) { ok ->
                            if (ok) {
                                deferred.complete(target)
                            } else {
                                deferred.complete(null)
                            }
                            dialog?.let { dismissSafely(it) }
                        }
                    }
                }, AutoConnectErrorConsumer)

                // With showStatus false, discovery is not started here, so a match has to come
                // from discovery started elsewhere before the timeout.
                if (showStatus) {
                    DiscoveryMgr.start()
                }
            } else if (current != null) {
                deferred.tryComplete(null)
                return
            } else {
                // The set is copied under its monitor so connect and the dialog are not run while
                // the lock is held; the first entry with the remembered id wins.
                for (connectable in synchronized(connectableSet) { connectableSet.toList() }) {
                    if (connectable.identityKey == PlayerPrefs.autoConnectable) {
                        dialog = runBlockingTimeout(2 * 1000L, Dispatchers.Main) {
                            with(AlertUtil) { getActivity().createAlert(resString(app.player.R.string.auto_connecting) + "...") }
                        }

                        CoUtil.whenDone(connect(connectable)) { ok ->
                            if (ok) {
                                deferred.complete(connectable)
                            } else {
                                deferred.complete(null)
                            }
                            dialog?.let { dismissSafely(it) }
                        }

                        return
                    }
                }
            }

            // Disposes the subscription even after a match, and completes with null only if
            // nothing else has completed the deferred; the connecting flag resets through
            // invokeOnCompletion.
            CoUtil.delay(10000L) {
                subscription?.dispose()
                if (deferred.isActive) {
                    dialog?.let { dismissSafely(it) }
                    if (isDebug()) {
                        toast("getAutoConnectable() timeout")
                    }
                    deferred.complete(null)
                }
            }
        }
    }

    fun connect(connectable: Connectable2): Deferred<Boolean> {
        // A throttled call returns false without touching current or lastConnectTime.
        if (isConnectThrottled()) return CompletableDeferred(false)

        lastConnectTime = System.currentTimeMillis()

        Player2.playId = 0
        // Set before the outcome is known, so it reflects the chosen target even if the connection
        // later fails.
        WwwPlayerHandler.guestOnline = connectable.isOtherDevice

        if (connectable is LocalCastDevice) {
            // The local device connects at once, so its attempt does not throttle the next
            // connect.
            lastConnectTime = 0
            current = connectable
            connectedEvents.onNext(connectable)

            // The remembered id is updated only when the preference already exists; a null
            // preference stays null.
            if (PlayerPrefs.autoConnectable != null) {
                PlayerPrefs.autoConnectable = connectable.identityKey
            }

            return CompletableDeferred(true)
        }

        val deferred = CompletableDeferred<Boolean>()

        CoUtil.run {
            ConnectTask.run(connectable, deferred)
        }

        return deferred
    }

    /**
     * Empties the registry without emitting connectableChanges.
     */
    fun clearConnectables() {
        synchronized(connectableSet) {
            connectableSet.clear()
        }
    }

    // Drops the first AirPlay entry that shares its host with another entry
    fun removeDuplicates() {
        synchronized(connectableSet) {
            // The loop breaks right after a removal, because iterating on after changing the set
            // would throw ConcurrentModificationException.
            for (t in connectableSet) {
                if (t.service is AirPlayService) {
                    val duplicate = connectableSet
                            .filter { it != t }
                            .any { it.host == t.host }

                    if (duplicate) {
                        connectableSet.remove(t)
                        break
                    }
                }
            }
        }
    }

    private object ConnectTask {
        /**
         * recordLastPlayed runs right after the connect starts, so it records attempts, not only
         * successes.
         */
        fun run(connectable: Connectable2, deferred: CompletableDeferred<Boolean>) {
            selectedEvents.onNext(NullableBox(current))

            ConnectSdkPlayer2.connect(connectable).continueWith { t ->
                lastConnectTime = 0L

                if (t.result) {
                    current = connectable
                    connectedEvents.onNext(connectable)

                    // Targets with isOtherDevice set are never remembered for auto-connect.
                    if (PlayerPrefs.autoConnectable != null && connectable.isOtherDevice.not()) {
                        PlayerPrefs.autoConnectable = connectable.identityKey
                    }
                } else {
                    // A failure clears current even when a different target was current before.
                    current = null
                }

                deferred.complete(t.result)
            }

            recordLastPlayed(connectable)
        }
    }

    /**
     * Errors are only shown as toasts in debug builds.
     */
    private object AutoConnectErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            if (isDebug()) {
                it.message?.let { toast(it) }
            }
        }
    }

    /**
     * Throttled while fewer than 5 s have passed since the last attempt. Example: lastConnectTime
     * 10000 and now 14000 gives 9000 < 10000, so the call is throttled and a 4 s notice shows. At
     * now 15001 it is allowed. A value of 0 never throttles.
     */
    fun isConnectThrottled(): Boolean {
        if (lastConnectTime > System.currentTimeMillis() - 5 * 1000L) {
            with(AlertUtil) {
                getActivity().showQuick(
                    resString(app.util.R.string.connect_throttled),
                    4 * 1000L
                )
            }

            return true
        }

        return false
    }

    /**
     * Returns null when rokuOnly rejects the service or when no branch matches, for example a
     * DLNAService outside fallback mode; every branch that builds an entry also reinserts it into
     * the set.
     */
    private fun createConnectable(
            connectable: Connectable2,
            receiver: ConnectableDevice,
            serviceConfig: DeviceService
    ): Connectable2? {

        var connectable2: Connectable2? = null

        // When receiver.rokuOnly is set, only RokuService services produce an entry.
        if (receiver.rokuOnly && serviceConfig !is RokuService) {
            return null
        }

        val ipAddress = receiver.ipAddress

        when {
            serviceConfig is RokuService -> {
                // The id mixes address, friendly name and a suffix, so the same address under RokuService
                // ("RC") and AirPlayService ("AP") keeps separate cached receivers. These receivers are
                // created once per id and reused on rediscovery.
                val id = (ipAddress + receiver.friendlyName + "RC").hashCode()

                connectable2 = Connectable2(receiver, serviceConfig)

                if (!castReceivers.containsKey(id)) {
                    castReceivers[id] = RokuReceiver(ipAddress, serviceConfig)
                }
                connectable2.device = castReceivers[id]
                connectableSet.reinsert(connectable2)
            }
            serviceConfig is CastService -> {
                connectable2 = Connectable2(receiver, serviceConfig).also {
                    // The CastService entry gets an alias but no receiver of its own.
                    it.alias = "(beta player)"
                }
                connectableSet.reinsert(connectable2)
            }
            // This branch is checked before AirPlayService, so in fallback mode AirPlay, legacy and alt-type
            // entries get a web receiver copy instead of a TvOsReceiver.
            fallbackMode && (connectable.isLegacy || connectable.isAltType || connectable.isAirPlay) -> {
                connectable2 = copyConnectable(connectable)
                connectableSet.reinsert(connectable2)
            }
            serviceConfig is AirPlayService -> {
                val id = (ipAddress + receiver.friendlyName + "AP").hashCode()

                connectable2 = Connectable2(receiver, serviceConfig)

                if (!castReceivers.containsKey(id)) {
                    castReceivers[id] =
                            TvOsReceiver(ipAddress, receiver.friendlyName ?: "")
                }
                connectable2.device = castReceivers[id]
                connectableSet.reinsert(connectable2)
            }
        }

        return connectable2
    }

    /**
     * With no argument, returns an empty entry backed by a WwwReceiver; the WwwReceiver is given
     * the new entry itself.
     */
    fun copyConnectable(c: Connectable2? = null): Connectable2 {
        c?.let {
            // A nearby entry without a DIALService service borrows the service of the DIALService entry at the
            // same host, when one exists.
            val service = if (c.isSamsung && c.service !is DIALService) {
                findNearbyByIp(c.host)?.service
            } else {
                c.service
            }

            return Connectable2(c.receiver, service).also { c2 ->
                c2.device = WwwReceiver(c2)
            }
        }

        return Connectable2().also { c2 -> c2.device = WwwReceiver(c2) }
    }

    fun addDevice(device: ConnectEvent): Connectable2 {
        val connectable = Connectable2()

        // device.ip must be non-null, otherwise the !! throws NullPointerException; the label
        // takes the form "name (ip)".
        connectable.device = AndroidTvReceiver(device.ip!!, "${device.name} (${device.ip})", device.port)

        connectableSet.reinsert(connectable)

        // The second element is null because no receiver-backed variant is built here.
        connectableChanges.onNext(connectable to null)

        return connectable
    }

    fun add(device: ConnectableDevice) {
        CoUtil.run {
            AddDeviceTask.run(device)
        }
    }

    fun add(connectable: Connectable2) {
        connectableSet.reinsert(connectable)

        connectableChanges.onNext(connectable to null)
    }

    private inline fun MutableSet<Connectable2>.reinsert(connectable: Connectable2) {
        with(CollectionUtil) { this@reinsert.reinsert(connectable) }
    }

    private object AddDeviceTask {
        /**
         * Walks device.services under the set's monitor and passes each service to
         * addServiceAsync.
         */
        fun run(device: ConnectableDevice) {
            synchronized(connectableSet) {
                device.services.forEach {
                    addServiceAsync(device, it)
                }
            }
        }
    }

    // Removes entries that another service of the same device supersedes; true if this one was dropped
    private fun isDuplicate(connectable: Connectable2): Boolean {
        // A AirPlayService entry is removed when the same device also offers DLNAService, RokuService or CastService, and true is
        // returned so it is not added. For those richer services the reverse happens: the existing
        // AirPlayService entry for that host is dropped and AirPlayService is removed from the device, but the new entry
        // still counts as not a duplicate.
        if (connectable.service is AirPlayService) {
            val services = connectable.receiver?.services
            if (services != null) {
                // Services other than DLNAService, RokuService and CastService are skipped; the
                // first of those three found removes the AirPlay entry and ends the check.
                for (s in services) {
                    if (s !is DLNAService && s !is RokuService && s !is CastService) {
                        continue
                    }
                    connectable.receiver?.services?.remove(connectable.service)
                    connectableSet.remove(connectable)
                    connectableChanges.onNext(connectable to null)
                    return true
                }
            }
        } else if (connectable.service is RokuService || connectable.service is DLNAService || connectable.service is CastService) {
            // Drops the first AirPlay entry at this device's address before stripping AirPlay from
            // the device.
            removeMatchingService(connectableSet, connectable.receiver)
            val services = connectable.receiver?.services
            if (services != null) {
                // With no AirPlayService service on the device there is nothing to strip.
                val airPlay = services.firstOrNull { it is AirPlayService } ?: return false
                connectable.receiver?.services?.remove(airPlay)
            }
        }
        return false
    }

    private fun recordLastPlayed(connectable: Connectable2) {
        // Only the first matching flag is recorded: an entry with both isAirPlay and isAltType
        // updates lastUsedAirPlay alone.
        if (connectable.isBravia) {
            PlayerPrefs.lastUsedSons = System.currentTimeMillis()
        } else if (connectable.isAirPlay) {
            PlayerPrefs.lastUsedAirPlay = System.currentTimeMillis()
        } else if (connectable.isCustom) {
            PlayerPrefs.lastUsedFireTv = System.currentTimeMillis()
        } else if (connectable.isAltType) {
            PlayerPrefs.lastUsedWebOs = System.currentTimeMillis()
        } else if (connectable.service is NetcastTVService) {
            PlayerPrefs.lastUsedNetcast = System.currentTimeMillis()
        }
    }

    private fun isEligible(connectable: Connectable2): Boolean {
        // MultiScreenService is rejected before isDuplicate runs, so its side effects on the set
        // and on the device's services happen only for other services.
        if (connectable.service is MultiScreenService) {
            return false
        }
        if (isDuplicate(connectable)) {
            return false
        }
        // An AirPlay service on a device flagged Roku, legacy or Samsung is never listed.
        if (connectable.service is AirPlayService && (connectable.isRoku || connectable.isLegacy || connectable.isSamsung)) {
            return false
        }
        // Entries whose friendly name is exactly one of these two labels are excluded.
        return connectable.receiver?.friendlyName != "Nearby device" && connectable.receiver?.friendlyName != "Nearby device*"
    }

    private fun addServiceAsync(
            device: ConnectableDevice,
            service: DeviceService
    ) {
        CoUtil.run {
            // Each service of a device becomes its own entry, so one device can appear several
            // times in the set.
            val connectable = Connectable2(device, service)

            if (isEligible(connectable)) {
                // RokuService entries are not added here because createConnectable adds them with their
                // cached receiver attached.
                if (service !is RokuService) {
                    connectableSet.reinsert(connectable)
                }
                val created = createConnectable(connectable, device, service)

                // For RokuService the first element of the pair is not in the set; only the
                // created variant with its cached receiver is.
                connectableChanges.onNext(connectable to created)
            }
        }
    }
}
