/*
 * Drives a network-controlled TV over HTTPS by turning each remote action into a POST to a URL
 * built from an encoded prefix, a per-command suffix from Command and the device IP, sent with a
 * fixed auth header and the device token. Every request runs through runOnIO and reports through a
 * CompletableDeferred that completes with false on failure. Pairing runs startPairing, then
 * connectWithPin, whose response supplies the token handed to DeviceRegistry and sets the paired
 * flag. connect instead saves the device and treats a successful up-key request as connected. The
 * companion's base client must be set through setClient before the first request.
 */
package app.remote

import app.httpserver.NetUtils
import app.util.CoUtil.next
import app.util.CoUtil.runOnIO
import app.util.CoUtil.runOnIOAsync
import app.util.HttpUtil
import app.util.SslUtil
import app.remote.SslUtil as SslSocketFactoryProvider
import app.util.StringEncoder
import app.util.log
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class CastRemote(val config: DeviceConfig) : CastController {

    /**
     * Set by connectWithPin and connect, and read by isConnected; startPairing leaves it
     * unchanged.
     */
    private var paired: Boolean = false

    /**
     * Written by both setCallback and setStatusListener; only connectWithPin invokes it, passing
     * the pairing outcome.
     */
    private var callback: ((Boolean) -> Unit)? = null

    companion object {
        // Derived from the client set through setClient; every host name is accepted.
        val clientLazy: Lazy<OkHttpClient> = lazy {
            // getClient()!! throws if setClient has not run before first access, and because lazy
            // caches the built client, a later setClient call does not change it; if the
            // initializer throws, lazy retries it on the next access.
            getClient()!!.newBuilder().
            sslSocketFactory(SslSocketFactoryProvider.createSelfSignedSocketFactory(), SslUtil.getTrustManager()).
            hostnameVerifier { s, sslSession -> true }.build()
        }
        private var client: OkHttpClient? = null

        fun setClient(httpClient: OkHttpClient?) {
            this.client = httpClient
        }

        fun getClient(): OkHttpClient? {
            return client
        }
        fun getClientInstance(): OkHttpClient {
            return clientLazy.value
        }

        fun getSecretKey(): String {
            // Used by hasRmt as a URL template whose {0} is replaced with the host IP.
            return StringEncoder.decrypt("61dd11951d2333f3b669f25e63b7729f17d8fa99025d3c6030e6d25160893a4e8457124c9bce7bce83c6b7c5ab26a371")
        }

        /**
         * Returns the deferred before any check runs; it completes true at once when the host
         * check passes, otherwise with whether the callback's response was successful, a null
         * response counting as false.
         */
        fun hasRmt(ip: String): Deferred<Boolean> {
            val innerDeferred = CompletableDeferred<Boolean>()
            runOnIO {
                // Falls back to an HTTP request when the host check fails.
                if (!NetUtils.isHostReachable(ip, StringEncoder.obfuscate("7/7/").toInt())) {
                    HttpUtil.postWithCallback(
                        getSecretKey().replace("{0}", ip)
                    ) { response ->
                        innerDeferred.complete(response?.isSuccessful == true)
                        response?.let { HttpUtil.closeResponse(it) }
                    }
                }
                else {
                    innerDeferred.complete(true)
                }
            }
            return innerDeferred
        }
    }

    /**
     * Prefix for most commands; sendKey appends Command.getCmd and only then fills {0} with the
     * device IP.
     */
    fun getUrlPrefix(): String = StringEncoder.decrypt(
        "bbe7ab1f77acc3da33c592b37a12fc1bdfb2ecdfeb115f476655a42022d9984466fdb4614cd7a9f1e364d6628f4a0f82"
    )

    fun getPairingKey(): String = StringEncoder.obfuscate("a`bj")

    fun getKeyParamName(): String = StringEncoder.obfuscate( "chqdbshnm")

    fun getTimeoutKey(): String = StringEncoder.obfuscate("ctq`shnmHmRdbnmcr")

    fun getValueParam(): String = StringEncoder.obfuscate( "enqv`qc")

    /**
     * Used instead of getUrlPrefix for Command.PL and Command.SC.
     */
    fun getAppUrlPrefix(): String = StringEncoder.decrypt(
        "bbe7ab1f77acc3da33c592b37a12fc1b917b21d00330255f9ef0e65b73fac07f153f8f179a5a5736fbb13af1a526af13"
    )

    fun getCallback(): ((Boolean) -> Unit)? {
        return callback
    }

    fun getConnectUrl(): String = StringEncoder.decrypt(
        "bbe7ab1f77acc3da33c592b37a12fc1b04d7a1c4ac2fe05f9a9db08a53505224c1b8bf6490e64c05a311fb58a24609db"
    )

    fun getPinBody(): String = StringEncoder.decrypt(
        "31ce13abc59eefc352ec6f0b1cdd0d33"
    )

    fun getPinUrl(): String = StringEncoder.decrypt(
        "bbe7ab1f77acc3da33c592b37a12fc1bb6f0dd6b215fa6259dcff6dc5f83297d03aab417a6d2abdfc711bdb153baedcf"
    )

    /**
     * Paired with getAuthHeaderValue on every request this class builds with Request.Builder.
     */
    fun getAuthHeaderName(): String = StringEncoder.decodeReversedBase64(
        "5V2atkGch1Ce"
    )

    fun getAuthHeaderValue(): String = StringEncoder.decrypt(
        "ecac222da4ec4ede6b61212f9cfa111b"
    )

    /**
     * Carries the device token, but only in sendKey; the pairing requests omit it.
     */
    fun getDeviceHeaderName(): String = StringEncoder.decodeReversedBase64(
        "=4WZr9GdtQnbllGbj1Ce"
    )

    fun getPaired(): Boolean {
        return paired
    }

    /**
     * Without obj the body is empty. The deferred completes true only for an HTTP status from 200
     * to 299, and any thrown error is logged and yields false, so the deferred never completes
     * exceptionally.
     */
    fun sendKey(action: Command, obj: JSONObject? = null): Deferred<Boolean> {

        val deferred = CompletableDeferred<Boolean>()

        runOnIO { try {
            val transaction = if (obj != null) {
                obj.toString().toRequestBody()
            } else {
                "".toRequestBody()
            }
            var urlPrefix = if (action == Command.PL || action == Command.SC) {
                getAppUrlPrefix()
            } else {
                getUrlPrefix()
            }
            var request = Request.Builder().
            header(getAuthHeaderName(), getAuthHeaderValue()).
            header(getDeviceHeaderName(), "${getDevice().token}").
            post(transaction).
            url((urlPrefix + action.getCmd()).replace("{0}", getDevice().ip)).build()
            val response: Response = getClientInstance().newCall(request).execute()
            deferred.complete(response.isSuccessful == true)
            HttpUtil.closeResponse(response)
        } catch (e: Throwable) {
            e.message?.let { log(it) }
            deferred.complete(false)
        }}

        return deferred
    }

    fun setCallback(value: ((Boolean) -> Unit)?) {
        this.callback = value
    }

    fun setPaired(value: Boolean) {
        this.paired = value
    }

    /**
     * Controller actions start sendKey and drop its Deferred through let, so they return at once
     * and ignore whether the TV accepted the key.
     */
    override fun navigateUp() = sendKey(Command.U).let { }

    override fun connectWithPin(pin: String): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        runOnIO {
            try {
                var client = getClientInstance()
                val builder = Request.Builder()
                val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
                var url = getPinUrl().replace("{0}", getDevice().ip)
                // The decrypted body is a JSON template whose {0} is replaced by the PIN before
                // parsing; text that does not parse makes the constructor throw, ending in false.
                val body = JSONObject(
                    getPinBody().replace("{0}", pin)
                ).toString()
                var request = builder.post(
                    body.toRequestBody(mediaType)
                ).url(url).header(getAuthHeaderName(), getAuthHeaderValue()).build()
                val response: Response = client.newCall(request).execute()

                val responseData = response.body?.string()

                val bodyResponse = JSONObject(responseData)
                // getString throws when the field is absent, so the catch completes false without
                // invoking the callback or changing paired.
                val description: String = bodyResponse.getString("description")

                if (description != null && description!!.length != 0) {
                    // The callback runs before setPaired, so a listener that reads isConnected
                    // inside it still sees the previous state.
                    DeviceRegistry.updateToken(getDevice(), description!!)
                    getCallback()?.invoke(true)
                    setPaired(true)
                    deferred.complete(true)
                } else {
                    setPaired(false)
                    getCallback()?.invoke(false)
                    deferred.complete(false)
                }
                HttpUtil.closeResponse(response)
            } catch (e: Throwable) {
                e.message?.let { log(e.message!!) }
                deferred.complete(false)
            }
        }
        return deferred
    }

    override fun navigateRight() = sendKey(Command.R).let { }

    override fun enter() { sendKey(Command.E).let { } }

    override fun exit() { sendKey(Command.B).let { } }

    /**
     * Each constant holds the encoded path suffix that sendKey appends to the prefix; one constant
     * can serve several actions, so navigateUp and channelUp both send U, and pause and play both
     * send PL.
     */
    enum class Command(private val cmd: String) {
        P(StringEncoder.obfuscate("onvdq")),
        H(StringEncoder.obfuscate("gnld")),
        E(StringEncoder.obfuscate("rdkdbs")),
        B(StringEncoder.obfuscate("a`bj")),
        R(StringEncoder.obfuscate("co`c^qhfgs")),
        U(StringEncoder.obfuscate("co`c^to")),
        D(StringEncoder.obfuscate("co`c^cnvm")),
        L(StringEncoder.obfuscate("co`c^kdes")),
        VU(StringEncoder.obfuscate("unktld^to")),
        VD(StringEncoder.obfuscate("unktld^cnvm")),
        MU(StringEncoder.obfuscate("ltsd")),
        M(StringEncoder.obfuscate("ldmt")),
        S(StringEncoder.obfuscate("rdsshmfr")),
        PL(StringEncoder.obfuscate("ok`x")),
        SC(StringEncoder.obfuscate("rb`m"));

        fun getCmd(): String {
            return cmd
        }
    }

    override fun volumeUp() = sendKey(Command.VU).let { }

    override fun channelUp() = sendKey(Command.U).let { }

    override fun navigateDown() = sendKey(Command.D).let { }

    override fun channelDown() = sendKey(Command.D).let { }

    override fun volumeDown() = sendKey(Command.VD).let { }

    /**
     * Posts a fixed friendlyName JSON to the connect URL; success means only that the request was
     * accepted, and paired stays unchanged until connectWithPin or connect.
     */
    override fun startPairing(): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        runOnIO {
            try {
                var client = getClientInstance()
                val builder = Request.Builder()
                var url = getConnectUrl().replace("{0}", getDevice().ip)
                var request = builder
                    .url(url)
                    .post(
                        JSONObject("{\"friendlyName\": \"RemoteViewer\"}").toString()
                            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    )
                    .header(getAuthHeaderName(), getAuthHeaderValue()).build()
                val response: Response = client.newCall(request).execute()
                var result = response.isSuccessful == true
                deferred.complete(result)
                HttpUtil.closeResponse(response)
            } catch (e: Throwable) {
                deferred.complete(false)
                e.message?.let { log(e.message!!) }
            }
        }
        return deferred
    }

    /**
     * Left empty, like handle, select, showInfo and stop; calling them sends nothing to the
     * device.
     */
    override fun release() { }

    override fun handle(any: Any) { }

    override fun browse() { log("No Web Browser") }

    /**
     * Sends SC through the app prefix with a body whose timeout key is 30 and whose key parameter
     * is getValueParam; sendScreenReset differs only by using getPairingKey.
     */
    fun sendScreenSetup() { sendKey(Command.SC, JSONObject().apply {
        put(getTimeoutKey(), 30)
        put(getKeyParamName(), getValueParam())
    }).let { } }

    /**
     * Reflects the last pairing or connect outcome, not a live check of the device.
     */
    override fun isConnected(): Boolean { return getPaired() }

    override fun power() { sendKey(Command.P).let { } }

    override fun mute() { sendKey(Command.MU).let { } }

    override fun goHome() { sendKey(Command.H).let { } }

    override fun pause() { sendKey(Command.PL).let { } }

    override fun play() { sendKey(Command.PL).let { } }

    override fun navigateLeft() { sendKey(Command.L).let { } }

    override fun showMenu() { sendKey(Command.M).let { } }

    fun sendScreenReset() { sendKey(Command.SC, JSONObject().apply {
        put(getTimeoutKey(), 30)
        put(getKeyParamName(), getPairingKey())
    }).let { } }

    override fun setStatusListener(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    override fun getDevice(): DeviceConfig { return config }

    override fun goBack() { sendKey(Command.B).let { } }

    // No key of this TV's set stands for these
    override fun select() { }

    override fun showInfo() { }

    override fun stop() { }

    /**
     * Unlike the other request methods, this one can complete exceptionally, so awaiting it
     * rethrows a failure from saveDevice.
     */
    override fun connect(): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        runOnIOAsync {
            try {
                DeviceRegistry.saveDevice(getDevice())
                // sendKey reports failure as false rather than throwing, so a failed key sets
                // paired false and completes normally with false.
                sendKey(Command.U).next {
                    setPaired(it)
                    deferred.complete(it)
                }
            } catch (t: Throwable) {
                deferred.completeExceptionally(t)
                // errorHandler is optional; when it is null, the failure reaches the caller only
                // through the deferred.
                DeviceRegistry.errorHandler?.invoke(getDevice(), t)
            }
        }
        return deferred
    }

    fun pressMenuKey() { sendKey(Command.M).let { } }
}
