/*
 * Coordinates Connect SDK device discovery for the player, using two index-aligned lists that pair
 * each device service class with its discovery provider. initialize and register load the service
 * class names saved in PlayerPrefs into DiscoveryManager, and start attaches one shared listener
 * that forwards found devices to ConnectableMgr. When the Android TV receiver is active, start
 * also subscribes to NSD results and turns matching hosts into ConnectEvents, using the
 * serviceFilter prefix that initialize sets. rescan clears devices, unregisters unlisted services,
 * registers again and restarts, reporting each phase through stateProcessor.
 */
package lib.player.casting

import android.annotation.SuppressLint
import android.content.Context
import com.connectsdk.service.DeviceService
import com.connectsdk.service.CastService
import com.connectsdk.service.MultiScreenService
import com.connectsdk.service.DLNAService
import com.connectsdk.service.NetcastTVService
import com.connectsdk.service.RokuService
import com.connectsdk.service.DIALService
import com.connectsdk.service.AirPlayService
import com.connectsdk.service.command.ServiceCommandError
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.discovery.DiscoveryProvider
import com.connectsdk.discovery.DiscoveryManager
import events.EventBus2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.processors.PublishProcessor
import java.nio.charset.Charset
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.player.core.PlayerPrefs
import app.util.logx
import app.model.ConnectEvent
import app.player.PlayerUtil
import com.connectsdk.discovery.provider.ZeroconfDiscoveryProvider
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider
import com.connectsdk.discovery.provider.CastDiscoveryProvider
import app.cast.webos.AndroidTvReceiver
import app.util.CoUtil
import app.util.CoUtil.then
import app.util.DiscoveryNsd
import app.util.NetworkUtil
import app.util.logError

@SuppressLint("StaticFieldLeak")
object DiscoveryMgr {
    /**
     * Phases published on stateProcessor: START after each successful start, RESCANNING when
     * rescan begins, and RESCANNED only when its re-registration succeeds.
     */
    enum class STATE {
        START,
        RESCANNING,
        RESCANNED
    }

    val tag = "DiscoveryMgr"
    var appContext: Context? = null
    /**
     * Set from register's result, so once true initialize returns an already-completed true
     * without doing the work again; a false result leaves retry possible.
     */
    var initialized = false
    var started = false
    /**
     * NSD subscription; start creates one only while this is null, and stop disposes and clears it
     * so a later start subscribes again.
     */
    var subscription: Disposable? = null
    var serviceFilter: String? = null
    var logCallback: ((String) -> Unit)? = null
    var deviceServices: MutableList<Class<out DeviceService>> = ArrayList()
    var deviceDiscoveryProviders: MutableList<Class<out DiscoveryProvider>> = ArrayList()
    /**
     * A PublishProcessor keeps no history, so subscribers only see states emitted after they
     * subscribe.
     */
    var stateProcessor: PublishProcessor<STATE> = PublishProcessor.create()

    /**
     * Each service is added in step with its discovery provider, keeping the two lists
     * index-aligned for providerFor. Several services share SSDPDiscoveryProvider, so a provider
     * class can appear more than once.
     */
    init {
        deviceServices.add(CastService::class.java)
        deviceDiscoveryProviders.add(CastDiscoveryProvider::class.java)

        deviceServices.add(RokuService::class.java)
        deviceDiscoveryProviders.add(SSDPDiscoveryProvider::class.java)

        deviceServices.add(DLNAService::class.java)
        deviceDiscoveryProviders.add(SSDPDiscoveryProvider::class.java)

        deviceServices.add(AirPlayService::class.java)
        deviceDiscoveryProviders.add(ZeroconfDiscoveryProvider::class.java)

        // For Firetv
        deviceServices.add(FireTVService::class.java)
        deviceDiscoveryProviders.add(FireTVDiscoveryProvider::class.java)

        deviceServices.add(DIALService::class.java)
        deviceDiscoveryProviders.add(SSDPDiscoveryProvider::class.java)

        deviceServices.add(NetcastTVService::class.java)
        deviceDiscoveryProviders.add(SSDPDiscoveryProvider::class.java)
    }

    /**
     * Listener removal and the NSD teardown happen on the IO coroutine; any exception is swallowed
     * by runCatching and the rest of the block is skipped. started is not cleared here.
     */
    fun stop() {
        logx { "stop" }

        CoUtil.launchIO {
            runCatching {
                DiscoveryManager.instance().removeListener(deviceListener)
                DiscoveryManager.instance().stopDiscovery()
                if (PlayerUtil.isAndroidTvReceiverActive()) {
                    subscription?.dispose()
                    subscription = null
                    DiscoveryNsd.stopDiscovery()
                }
            }
        }
    }

    /**
     * Defaults to every table entry. The first exception ends the loop, so services after it stay
     * registered; a class not in the table is passed with a null provider.
     */
    fun unregisterServices(services: List<Class<out DeviceService>> = deviceServices) {
        logx { "unregister" }

        try {
            for (serviceClass in services) {
                DiscoveryManager.instance().unregisterService(serviceClass, providerFor(serviceClass.name))
            }
        } catch (e: Exception) {
            e.message?.let { it.logError() }
        }
    }

    fun start() {
        logx { "start" }

        CoUtil.launchIO {
            runCatching {
                started = true
                // Removing before adding keeps repeated start calls from registering the same
                // listener twice.
                DiscoveryManager.instance().removeListener(deviceListener)
                DiscoveryManager.instance().addListener(deviceListener)

                // Stopping first makes start act as a restart when discovery is already running.
                DiscoveryManager.instance().stopDiscovery()
                DiscoveryManager.instance().startDiscovery()

                if (PlayerUtil.isAndroidTvReceiverActive()) {
                    if (subscription == null) {
                        subscription = DiscoveryNsd.serviceFoundProcessor.subscribe {
                            // Prefix match on the NSD service name against serviceFilter from
                            // initialize.
                            if (it.serviceName.startsWith(serviceFilter!!)) {
                                val connectEvent = ConnectEvent()
                                // Prefers the address resolved through NetworkUtil and falls back
                                // to the host's own address.
                                connectEvent.ip = with(NetworkUtil) { it.resolveHostAddress() } ?: it.host.hostAddress
                                connectEvent.port = it.port
                                // The "device" TXT attribute is raw bytes decoded as UTF-8;
                                // description stays null when the attribute is absent.
                                connectEvent.description = it.attributes["device"]?.toString(Charset.forName("UTF-8"))
                                if (connectEvent.ip?.contains(":") == true) {
                                    EventBus2.errorCallback?.invoke("Android TV: Please use IPv4, IPv6 Not Supported ${connectEvent.ip}")
                                } else {
                                    ConnectableMgr.addDevice(connectEvent)
                                }
                            }
                        }
                    }
                    DiscoveryNsd.discover()
                }

                // Reached only if nothing above threw, so a failed start emits no START.
                stateProcessor.onNext(STATE.START)
            }
        }
    }

    /**
     * Linear search by fully qualified class name: "com.connectsdk.service.DLNAService" is index
     * 2, giving SSDPDiscoveryProvider; an unknown name gives null.
     */
    fun providerFor(className: String): Class<out DiscoveryProvider>? {
        val idx = deviceServices.indexOfFirst { it.name == className }
        return if (idx == -1) null else deviceDiscoveryProviders[idx]
    }

    fun rescan() {
        CoUtil.launchIO {
            stateProcessor.onNext(STATE.RESCANNING)

            // Devices are cleared before services are unregistered, so the list refills only from
            // the restarted discovery.
            ConnectableMgr.clearConnectables()

            // Unregister every service whose class isn't listed
            val toUnregister = deviceServices.filterNot { PlayerUtil.isClassListed(it.name) }
            unregisterServices(toUnregister)

            // register completes false only when its outer block throws; single services that fail
            // to load still yield true, so the restart still happens.
            register().then { done ->
                if (done) {
                    start() // reinit discovery
                    stateProcessor.onNext(STATE.RESCANNED)
                }
            }
        }
    }

    /**
     * Additions and updates both go through ConnectableMgr.add; removals and errors are ignored,
     * so devices leave the list only when rescan clears it.
     */
    var deviceListener: DiscoveryManagerListener = object : DiscoveryManagerListener {
        override fun onDeviceUpdated(manager: DiscoveryManager, device: ConnectableDevice) {
            logx { "onDeviceUpdated ${device.ipAddress}" }
            ConnectableMgr.add(device)
        }

        override fun onDeviceAdded(manager: DiscoveryManager, device: ConnectableDevice) {
            logx { "onDeviceAdded ${device.ipAddress}" }
            ConnectableMgr.add(device)
        }

        override fun onDeviceRemoved(manager: DiscoveryManager, device: ConnectableDevice) {}
        override fun onError(manager: DiscoveryManager, error: ServiceCommandError) {}
    }

    /**
     * Each saved entry is a service class name loaded by reflection and paired with its provider
     * through providerFor. Entries naming AndroidTvReceiver are skipped because that receiver is
     * found through NSD in start. A failing entry is logged, recorded to Crashlytics and skipped
     * without stopping the others.
     */
    fun register(): Deferred<Boolean> {
        logx { "register" }

        val out = CompletableDeferred<Boolean>()
        CoUtil.launchIO {
            val scanForDevices = PlayerPrefs.scanForDevices2.toList()
            try {
                val savedDevices = scanForDevices.filterNot { it.contains(AndroidTvReceiver::class.java.simpleName) }
                savedDevices.forEach {
                    runCatching {
                        // Unchecked cast; a loaded class that is not a DeviceService fails inside
                        // runCatching and is handled like any other bad entry.
                        val serviceClass = Class.forName(it) as Class<out DeviceService>
                        val providerClass = providerFor(it)
                        DiscoveryManager.instance().registerService(serviceClass, providerClass)
                    }.onFailure {
                        val msg = "register() " + it.message
                        msg.logError()
                        Firebase.crashlytics.recordException(Exception("register", it))
                    }

                }

                out.complete(true)
            } catch (e: Exception) {
                out.complete(false)
                "discovery error: ${e.message}".logError()
                e.printStackTrace()
            }
        }

        return out
    }

    /**
     * Returns at once with true when already initialized; otherwise the context, the optional
     * MultiScreenService registration and serviceFilter are set on the IO coroutine before
     * register runs.
     */
    fun initialize(context: Context?, androidTvServiceName: String, useZeroConf: Boolean): Deferred<Boolean> {
        if (initialized) return CompletableDeferred(true)

        val out = CompletableDeferred<Boolean>()
        CoUtil.launchIO {
            appContext = context
            DiscoveryManager.setContext(context)

            if (useZeroConf) {
                // MultiScreenService is outside the service table, so providerFor and
                // unregisterServices never see it.
                DiscoveryManager.instance().registerService(MultiScreenService::class.java, SSDPDiscoveryProvider::class.java)
            }

            serviceFilter = androidTvServiceName
            register().then {
                initialized = it
                out.complete(it)
            }
        }

        return out
    }
}
