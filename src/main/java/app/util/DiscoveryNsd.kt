/*
 * Advertises this device as a DNS-SD HTTP service and browses for others through the Android
 * NsdManager. Each found service is resolved, and the resolved info is pushed to
 * serviceFoundProcessor for subscribers. discover, stopDiscovery and MyDiscoveryListener share
 * three values: listener, the discovering flag and retryCount. discover must swap listeners in
 * order: stop the old one, pause, then start a new one. A resolve that fails because another
 * resolve is active is retried while discovery runs, and every service draws on one shared retry
 * budget.
 */
package app.util

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

import io.reactivex.rxjava3.processors.PublishProcessor

import java.net.InetAddress

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

object DiscoveryNsd {
    /**
     * This type is used both as the default browse type in discover and as the advertised type in
     * register.
     */
    const val SERVICE_TYPE = "_http._tcp"
    const val TAG = "DiscoveryNsd"

    /**
     * The manager is created on first access, so getContext() must already return a usable context
     * when any method here first runs.
     */
    private val nsdManagerLazy: Lazy<NsdManager> = lazy { getContext().getSystemService(Context.NSD_SERVICE) as NsdManager }
    val nsdManager get() =nsdManagerLazy.value

    var discovering = false
    var listener: MyDiscoveryListener? = null
    /**
     * Subscribers get only the services resolved after they subscribe, because a PublishProcessor
     * keeps no earlier items.
     */
    val serviceFoundProcessor:PublishProcessor<NsdServiceInfo> = PublishProcessor.create()

    /**
     * The result is true once discoverServices returns without throwing. That is not a
     * confirmation that discovery started, which only onDiscoveryStarted reports.
     */
    fun discover(serviceType: String? = SERVICE_TYPE):Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()

        CoUtil.launchIO {
            try {
                if (listener != null) {
                    stopDiscovery()
                    // A one-second pause after stopping the old listener comes before a new
                    // listener is started.
                    delay(1000)
                }
                listener = MyDiscoveryListener()
                // The shared resolve retry budget is reset for each new discovery run.
                retryCount=10
                nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, listener)
                deferred.complete(true)
            } catch (e: Throwable) {
                if (isDebug()) e.message?.let { logError(it) }
                deferred.complete(false)
            }
        }
        return deferred
    }

    fun stopDiscovery() {
        if (isDebug()) "stopDiscovery()".d( TAG)
        // The finally block clears listener and discovering even if the stop call throws, so a
        // later discover does not try to stop the same listener again.
        try {
            nsdManager.stopServiceDiscovery(listener)
        } catch (e: Exception) {
            if (isDebug()) e.message?.let { logError(it) }
        } finally {
            listener = null
            discovering = false
        }
    }

    /**
     * The result is true when registerService returns without throwing. The registration
     * listener's callbacks only log, so a later failure does not change the result.
     */
    fun register(name:String,port:Int):Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        CoUtil.launchIO {
            val registrationListener = object : NsdManager.RegistrationListener {
                override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, error: Int) {
                    val tag = "onRegistrationFailed"

                    if (isDebug()) ("$tag: $serviceInfo error: $error").d(tag)
                }

                override fun onServiceRegistered(nsdServiceInfo: NsdServiceInfo) {
                    if (isDebug()) ("onServiceRegistered: $nsdServiceInfo").d(TAG)
                }

                override fun onServiceUnregistered(nsdServiceInfo: NsdServiceInfo) {
                    if (isDebug()) ("onServiceUnregistered: $nsdServiceInfo").d(TAG)
                }

                override fun onUnregistrationFailed(nsdServiceInfo: NsdServiceInfo, error: Int) {
                    if (isDebug()) ("onUnregistrationFailed: $nsdServiceInfo $error").d(TAG)
                }
            }

            try {
                NsdServiceInfo()
                    .apply {
                        // A failure to turn the Wi-Fi address into an InetAddress throws here, and
                        // the deferred completes false.
                        host = InetAddress.getByName(NetworkUtil.getWifiHostAddress(getContext())) //Address

                        serviceName = name
                        serviceType = SERVICE_TYPE
                        setAttribute("device", FmgMp4ServerHandler.getDeviceName())
                        setAttribute("id", FmgMp4ServerHandler.getDeviceId(getContext()))
                        this.port = port
                    }.let { serviceInfo ->
                        nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, registrationListener)
                    }
                deferred.complete(true)
            } catch (e: Throwable) {
                if (isDebug()) e.message?.let { logError(it) }
                deferred.complete(false)
            }
        }
        return deferred
    }

    /**
     * One counter is shared by all services being resolved. With a start of 10, the pre-decrement
     * allows 9 retries in total before it reaches 0.
     */
    var retryCount=10

    class MyDiscoveryListener : NsdManager.DiscoveryListener {
        override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
            ("onStartDiscoveryFailed" + " code:" + errorCode).d(TAG)
            discovering = false
        }

        override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
            ("onStopDiscoveryFailed" + " code:" + errorCode).d(TAG)
            discovering = false
        }

        override fun onDiscoveryStarted(regType: String) {
            if (isDebug()) "onDiscoveryStarted".d(TAG)
            // This flag gates retries in onResolveFailed, so resolve retries only continue while
            // it is true.
            discovering = true
        }

        override fun onDiscoveryStopped(serviceType: String) {
            "onDiscoveryStopped: $serviceType".d(TAG)
            discovering = false
        }

        override fun onServiceFound(service: NsdServiceInfo) {
            "onServiceFound $service".d(TAG)

            // Every found service is resolved before anything is published, so subscribers always
            // get host and port data.
            resolveService(service)
        }

        private fun resolveService(info: NsdServiceInfo) {
            val resolveListener = object : NsdManager.ResolveListener {
                override fun onResolveFailed(serviceInfo: NsdServiceInfo, error: Int) {
                    val tag = "onResolveFailed"
                    if (isDebug()) ("$tag: $serviceInfo code: $error").d(TAG)

                    when (error) {
                        NsdManager.FAILURE_ALREADY_ACTIVE -> {
                            if (isDebug())"FAILURE_ALREADY_ACTIVE".d(TAG)
                            // retry resolving later while discovery is still running
                            if(discovering) {
                                // Each retry, for any service, uses up the shared budget. Once it
                                // runs out, no further retry happens until discover resets it.
                                if(--retryCount>0)
                                    // The block passed to CoUtil.delay with 2000 runs
                                    // resolveService again on the same serviceInfo.
                                    CoUtil.delay(2000){
                                        resolveService(serviceInfo)
                                    }
                            }
                        }
                        NsdManager.FAILURE_INTERNAL_ERROR -> {
                            if (isDebug())"FAILURE_INTERNAL_ERROR".d(TAG)
                        }
                        NsdManager.FAILURE_MAX_LIMIT -> {
                            if (isDebug())"FAILURE_MAX_LIMIT".d(TAG)
                        }
                    }
                }

                override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                    val tag = "onServiceResolved"

                    if (isDebug()) ("$tag: $serviceInfo").d(TAG)

                    serviceFoundProcessor.onNext(serviceInfo)
                }
            }
            // runCatching swallows any exception from resolveService, so a service whose resolve
            // call throws is simply not published.
            runCatching {
                nsdManager.resolveService(info, resolveListener)
            }
        }

        override fun onServiceLost(service: NsdServiceInfo) {
            ("onServiceLost: $service").d(TAG)
            // Clearing the flag here also stops any resolve retry that fails after this point from
            // being scheduled.
            discovering = false
        }
    }

}
