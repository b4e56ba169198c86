package lib.player.casting

import app.cast.webos.AndroidTvReceiver
import app.cast.webos.WwwReceiver
import app.player.LocalCastDevice
import app.player2.PlayerInit
import app.remote.DeviceRegistry
import app.util.CoUtil
import app.util.completeAndReturn
import castreceiver.CastReceiver
import castreceiver.RokuReceiver
import com.connectsdk.service.AirPlayService
import com.connectsdk.service.CastService
import com.connectsdk.service.DLNAService
import com.connectsdk.service.DeviceService
import com.connectsdk.service.NetcastTVService
import com.connectsdk.service.RokuService
import com.connectsdk.service.WebOSTVService
import com.connectsdk.device.ConnectableDevice
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlin.math.abs

/**
 * Wraps a discovered receiver and/or service and derives its kind, ordering and connection
 * behaviour from whichever fields are set. Most flags are lazy, so they reflect the fields at
 * first read and do not track later assignments.
 */
open class Connectable2(
        var receiver: ConnectableDevice? = null,
        var service: DeviceService? = null
) : Comparable<Connectable2> {
    // Higher sort keys come first
    override fun compareTo(other: Connectable2) = other.sortKey.compareTo(sortKey)

    var cachedResult: Boolean? = null
    var device: CastReceiver? = null
    var alias: String? = null

    val isCustom: Boolean by lazy {
        isRoku || isAltType || isChannelDevice || isAltService || isOtherDevice
    }

    /**
     * Roku, channel and Google TV devices are assumed controllable without a connection check.
     */
    val canRemoteControl: kotlinx.coroutines.Deferred<Boolean> by lazy {
        when{
            (isRoku || isChannelDevice || isGoogleTV) -> CompletableDeferred(true)
            else -> DeviceRegistry.checkConnection(this@Connectable2)
        }
    }

    val isExtended: Boolean by lazy {
        isRoku || isAltService || hasDeviceAndService || isAltType || (isNamedChromecast)
    }

    val isStandard: Boolean by lazy {
        isAltType || isRoku || isChannelDevice
    }

    val isSupported: Boolean by lazy {
        isChromecast || isAltType || isOtherDevice || isChannelDevice || hasDeviceAndService
    }

    val isSessionBased: Boolean by lazy {
        isChromecast || isChannelDevice || isServiceOnly || isOtherDevice
    }

    val isPlain: Boolean by lazy {
        !isChromecast && !isRoku && !isOtherDevice
    }

    val isActive: Boolean by lazy {
        isChromecast || hasDevice || isAltService || isAltType
    }

    val isStored: Boolean by lazy {
        isRoku || isChannelDevice || isNamedChromecast
    }

    val isGeneric: Boolean by lazy {
        !isRoku && !isAltType && !isChannelDevice
    }

    val isLegacy: Boolean by lazy {
        isLG || isFireTV || isOtherDevice
    }

    val isRokuOnly: Boolean by lazy {
        isRoku
    }

    val isSpecialProtocol: Boolean by lazy {
        isRoku || isChromecast || isLG || isChannelDevice || isOtherDevice
    }

    val isRoku: Boolean by lazy {
        service is RokuService ||
            receiver?.modelName?.contains("roku", true) == true ||
            receiver?.manufacturer?.contains("roku", true) == true ||
            service?.serviceName == "Roku" ||
            receiver?.serviceDescription?.description == "Roku" ||
            device is RokuReceiver
    }

    val isSamsung: Boolean by lazy {
        (service is NetcastTVService && receiver?.modelName?.contains("samsung", true) == true) ||
                service?.serviceDescription?.manufacturer?.contains("samsung", true) == true ||
                service?.serviceDescription?.friendlyName?.contains("samsung", true) == true ||
                device?.name?.contains("samsung", true) == true
    }

    val isKodi: Boolean by lazy {
        receiver?.modelName?.contains("kodi", true) == true
    }

    /**
     * Computed once; later changes to alias, device or host do not move an already-sorted item.
     */
    val sortKey: Int by lazy {
        when {
            // Bands keep device kinds apart: the hash term is under 10,000, so Roku (910,000+)
            // always sorts above Chromecast (900,000 to 909,999), then channel devices, then other
            // devices, then the rest (0 to 9,999).
            isRoku -> 910_000 + abs(identityKey.hashCode()) % 10_000
            isChromecast -> {
                val hasAlias = if (alias != null) 1 else 0
                // An alias adds 1, so a named Chromecast ranks just above an unnamed one with the
                // same hash.
                900_000 + hasAlias + abs(identityKey.hashCode()) % 10_000
            }
            isChannelDevice -> 800_000 + abs(identityKey.hashCode()) % 10_000
            isOtherDevice -> 600_000 + abs(identityKey.hashCode()) % 10_000
            else -> abs(identityKey.hashCode()) % 10_000
        }
    }

    val host: String by lazy {
        // The cast assumes every service named "FireTV" is a FireTVService; any other type throws
        // ClassCastException.
        if (isFireTV) (service as FireTVService).ip
        else receiver?.ipAddress ?: device?.host ?: ""
    }

    /**
     * Read fresh on each call, unlike sortKey, so it can differ from the value sortKey was built
     * from.
     */
    val identityKey: String get() = deviceName + label + host

    val deviceName: String get() = if (device != null) device!!.name else receiver?.modelName ?: ""

    /**
     * With no device, label is the service name (the text "null" when there is none) plus " alias"
     * when an alias is set.
     */
    val label: String get() = if (device != null) device!!.label else
        service?.serviceName.toString() + if (alias != null) " $alias" else ""

    /**
     * Service-only and FireTV targets get the longest wait; Roku gets a little more than the
     * default.
     */
    val timeoutMs get() = when {
        isRoku -> 3100L
        hasDevice -> 3000L
        isServiceOnly || isFireTV -> 5500L
        else -> 3000L
    }

    /** A route the device is reached through; nothing sets one here, so it stays null. */
    var route: String? = null

    val id: String get() = identityKey

    val deviceId: String get() = identityKey

    val receiverId: String? get() = receiver?.id

    // The playback rules ConnectSdkPlayer2 asks the current device about, by kind of device.

    /** webOS sets are stopped before new media is sent, and an unknown state then counts as playing. */
    fun stopsBeforePlay() = isPlainService

    /** DLNA renderers are paused instead of stopped. */
    fun usesPauseForStop() = isDIDL

    /** Fire TV sessions are dropped and made again after repeated failures. */
    fun needsReconnect() = isFireTV

    /** DLNA renderers report unknown or paused while they load, so they are polled again. */
    fun retriesOnUnknown() = isDIDL

    /** DLNA renderers take subtitle URLs of at most 256 characters. */
    fun limitsSubtitleLength() = isDIDL

    /** Only the app's own receivers and the Cast service resume. */
    fun canResume() = hasDevice || hasCustomService

    /** The app's own receivers take subtitles; other devices when one of their services does. */
    fun supportsSubtitles() = hasDevice || CastCapabilities.hasSubtitleControl(receiver)

    /** The Cast service takes the receiver settings (status URL). */
    fun hasCastSettings() = hasCustomService

    /** LG sets are asked for their play state on connect, which wakes them. */
    fun monitorsState() = isLG

    /** The phone itself gets no "ready" notice. */
    fun isQuiet() = isAltType

    /** Chromecast (Google TV too) and Android TV run YouTube's Cast receiver, so the phone's YouTube app can send its links there. */
    fun hasYoutubeApp() = isChromecast || isChannelDevice

    fun requestPairing(): kotlinx.coroutines.Deferred<Boolean> {
        // A stored outcome short-circuits, so a Roku check runs at most once per instance once it
        // has completed.
        cachedResult?.let {
            return CompletableDeferred<Boolean>(it)
        }
        val deferred = CompletableDeferred<Boolean>()
        when {
            // These kinds need no pairing step and are reported paired at once.
            isAltType || isChromecast || isAltService || isChannelDevice || isOtherDevice -> {
                cachedResult = true
                return deferred.completeAndReturn(true)
            }
            service is RokuService -> with(CoUtil) {
                // Completes asynchronously; until it returns, cachedResult stays null, so
                // overlapping calls each start their own check.
                with(RokuUtil) { (service as RokuService).isTV() }.then {
                    cachedResult = it
                    deferred.complete(it)
                }
            }
            else -> {
                cachedResult = false
                deferred.complete(false)
            }
        }
        return deferred
    }

    val isApple get() = hasCustomService && receiver?.modelName?.contains("apple", true) == true

    val isDeviceReady get() = isChromecast || device?.isReady() == true

    val canControl get() = PlayerInit.enabledFlag && isDeviceReady

    val hasCustomService get() = (service as? CastService) != null

    val isServiceOnly get() = hasCustomService && !hasDevice

    val isChannelDevice get() = device is AndroidTvReceiver

    val hasDeviceAndService get() = hasCustomService && hasDevice

    val hasDevice get() = device != null

    val isChromecast get() = service?.serviceName == "Chromecast" ||
            receiver?.manufacturer?.let {
                it.contains("chrome", true) || it.contains("eureka", true)
            } ?: false ||
            receiver?.modelName?.contains("chrome", true) ?: false

    val isNamedChromecast get() = isChromecast && alias != null

    /**
     * A set device takes precedence over the receiver, and a null answer counts as disconnected.
     */
    val isConnected get() = if (hasDevice) device?.isConnected() ?: false else receiver?.isConnected ?: false

    val isAltService get() = service is NetcastTVService && !isOtherDevice

    fun disconnect() {
        if (hasDevice) device?.disconnect() else receiver?.disconnect()
    }

    val isFireTV get() = service?.serviceName == "FireTV"

    val isAirPlay get() = service is AirPlayService

    val isDIDL get() = service is DLNAService

    val isGoogleTV get() = isChromecast && receiver?.modelName?.contains("google tv", true) ?: false

    val isLG get() =
        (service is NetcastTVService || service is WebOSTVService) &&
                (service?.serviceDescription?.modelName?.contains("LG TV", true) ?: false ||
                        service?.serviceDescription?.modelName?.contains("LG Smart TV", true) ?: false ||
                        service?.serviceDescription?.modelName?.contains("[LG]", true) ?: false ||
                        receiver?.modelName?.contains("[LG]", true) ?: false)

    val isAltType get() = this is LocalCastDevice

    val isPanasonic  get() = service?.serviceDescription?.modelName?.contains("panasonic", true) ?: false

    val isBravia get() = service?.serviceDescription?.modelName?.contains("bravia", true) ?: false

    val isOtherDevice get() = device is WwwReceiver

    val isPlainService get() = service is WebOSTVService && !isOtherDevice

    /**
     * Compares only address, service name, device name and alias, so two wrappers around different
     * objects with these values are equal. hashCode is built from the same values.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Connectable2) return false
        return receiver?.ipAddress == other.receiver?.ipAddress &&
                service?.serviceName == other.service?.serviceName &&
                device?.name == other.device?.name &&
                alias == other.alias
    }

    override fun hashCode(): Int =
        listOf(receiver?.ipAddress, service?.serviceName, device?.name, alias).hashCode()
}
