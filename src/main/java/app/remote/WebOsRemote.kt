/*
 * Drives a TV over two WebSocket connections. connect opens the primary socket, registers on open,
 * stores the key from the registered reply and sends a follow-up request; a reply naming a second
 * socket's path opens that second socket and settles connect's Deferred. Button presses go to the
 * second socket through sendPointerCmd. sendCmd sends URI requests on the primary socket. Volume,
 * mute, play and pause use the second socket when it is open and fall back to sendCmd. Every wire
 * string is stored encoded and decoded through StringEncoder at each use.
 */
package app.remote

import app.R
import app.httpserver.HttpServerUtil
import app.httpserver.NetUtils
import app.util.CoUtil
import app.util.StringEncoder
import app.util.getString
import app.util.isDebug
import app.util.showMessage
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject
import java.net.NoRouteToHostException
import java.net.URI
import java.util.UUID
import kotlin.random.Random
import kotlin.random.nextUInt

/**
 * Holds the two sockets and the status callback as mutable state, so connect, release and the send
 * methods all share one live connection per instance.
 */
class WebOsRemote(
    private val config: DeviceConfig
) : CastController {

    companion object {
        /**
         * Removes every occurrence of a decoded string from the text before showing it, so error
         * messages are shown without that part.
         */
        private fun toast(text: String) {
            showMessage(text.replace(StringEncoder.decodeHex("378dc78656d69c8fd2971841dfafee29"), ""))
        }

        /**
         * The result comes from a Deferred that the CoUtil.runOnIO block completes with
         * NetUtils.isHostReachable for the given ip and an integer parsed from a decoded string.
         * No socket of this class is used.
         */
        fun checkHost(ip: String): Deferred<Boolean> {
            val resultDeferred = CompletableDeferred<Boolean>()
            CoUtil.runOnIO {
                val isReachable = NetUtils.isHostReachable(
                    ip,
                    StringEncoder.decodeHex("378dc78656d69c8fd2971841dfafee29").toInt()
                )
                resultDeferred.complete(isReachable)
            }
            return resultDeferred
        }
    }

    /**
     * Each getter decodes its URI again on every call. The results are passed as the uri field of
     * sendCmd requests.
     */
    object Endpoints {
        fun getStopUri() = StringEncoder.decode("==AZul2dlJ3Lzx2byRnbvNmLhlGZl12LvoDchN3c")
        fun getVolumeDownUri() = StringEncoder.decode("=42dvRUZtVHbvZ3LvlGZ1F2LvoDchN3c")
        fun getPlayUri() = StringEncoder.decode("=kXYsB3Lzx2byRnbvNmLhlGZl12LvoDchN3c")
        fun getPauseUri() = StringEncoder.decode("lNXdhB3Lzx2byRnbvNmLhlGZl12LvoDchN3c")
        fun getMediaUri() = StringEncoder.decode("mZ2TuJXd09SblR3c5N3LvoDchN3c")
        fun getOpenUrlUri() = StringEncoder.decode("uVGcv9iclh2YuVXYs5SblR3c5N3LvoDchN3c")
        fun getMuteUri() = StringEncoder.decode("=UGd11EdlN3LvlGZ1F2LvoDchN3c")
        fun getCommandPrefixUri() = StringEncoder.decode("kJXY3J3bGR3chZ2Lzx2byRnbvNmLhlGZl12LvoDchN3c")
        fun getAlternativeUri() = StringEncoder.decode("=kXZLJXZ05WRk5WZz9SZtlmLlNWa2JXZz5ycvJWZ35SbvN2LvoDchN3c")
        fun getLaunchUri() = StringEncoder.decode("==AcVxWZu5WYoN2L2R3LvoDchN3c")
        fun getVolumeUpUri() = StringEncoder.decode("wVVZtVHbvZ3LvlGZ1F2LvoDchN3c")
        fun getEndpointUri() = StringEncoder.decode("ud3bExWZu5WYoN2L2R3LvoDchN3c")
    }

    /**
     * Each constant carries a decoded name in str. sendPointerCmd puts that name into its message
     * template, so a constant's str must match a name the TV accepts.
     */
    enum class Button2(val str: String){
        H(
            StringEncoder.decodeName("GNLD")),
        L(
            StringEncoder.decodeName("KDES")
        ),
        R(
            StringEncoder.decodeName("QHFGS")
        ),
        U(
            StringEncoder.decodeName("TO")
        ),
        D(
            StringEncoder.decodeName("CNVM")
        ),
        B(
            StringEncoder.decodeName("A@BJ")
        ),
        I(
            StringEncoder.decodeName("HMEN")
        ),
        M(
            StringEncoder.decodeName("LDMT")
        ),
        E(
            StringEncoder.decodeName("DMSDQ")
        ),
        EX(
            StringEncoder.decodeName("DWHS")
        ),
        MU(
            StringEncoder.decodeName("LTSD")
        ),
        VU(
            StringEncoder.decodeName("UNKTLDTO")
        ),
        VD(
            StringEncoder.decodeName("UNKTLDCNVM")
        ),
        CU(
            StringEncoder.decodeName("BG@MMDKTO")
        ),
        CD(
            StringEncoder.decodeName("BG@MMDKCNVM")
        ),
        PL(
            StringEncoder.decodeName("OK@X")
        ),
        PA(
            StringEncoder.decodeName("O@TRD")
        ),
        S(
            StringEncoder.decodeName("RSNO")
        ),
        RW(
            StringEncoder.decodeName("QDVHMC")
        ),
        F(
            StringEncoder.decodeName("E@RSENQV@QC")
        );
    }

    /**
     * Set by setStatusListener. connect calls it with true or false once the second socket opens,
     * fails, or the registration is refused with 403.
     */
    var statusCallback: ((Boolean) -> Unit)? = null

    /**
     * The second socket, which carries button messages. It is assigned only by
     * connectPointerSocket and cleared by release.
     */
    var socket: WebSocketClient? = null

    /**
     * Replaces the {0} placeholder in the decoded template with the configured IP.
     */
    fun getSocketUrl(): String {
        return StringEncoder.decode("vEDMwMjO9Bzev8iOzN3d")
            .replace("{0}", config.ip)
    }

    /**
     * The Deferred completes true when the handshake opens and exceptionally on onError. An
     * exception thrown while building or connecting is only shown and recorded.
     */
    fun connectPointerSocket(socketPath: String): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        CoUtil.runOnIO {
            try {
                val uri = URI.create(socketPath)
                socket = object : WebSocketClient(uri) {
                    override fun onOpen(handshakedata: ServerHandshake?) {
                        deferred.complete(true)
                    }

                    override fun onMessage(message: String?) {
                    }


                    override fun onError(ex: Exception?) {
                        deferred.completeExceptionally(ex ?: Exception())
                        ex?.message?.let { toast(it) }
                    }

                    override fun onClose(code: Int, reason: String?, remote: Boolean) {
                    }
                }
                // Sets a socket factory from SslUtil.createSelfSignedSocketFactory before
                // connecting, because the factory must be in place before connectBlocking opens
                // the connection.
                socket?.setSocketFactory(SslUtil.createSelfSignedSocketFactory())
                socket?.connectBlocking()
            } catch (t: Throwable) {
                t.message?.let { toast(it) }
                Firebase.crashlytics.recordException(t)
            }
        }
        return deferred
    }

    /**
     * The primary socket. It is created by connect and used for registration, for the hello
     * request and for sendCmd requests.
     */
    var pointerSocket: WebSocketClient? = null

    /**
     * The same key is used twice: to spot the message that carries the second socket's path
     * (matched in double quotes) and to read that path from the payload.
     */
    fun getSocketPathKey(): String {
        return StringEncoder.decode("==Aa0FGU0V2aj92c")
    }

    /**
     * Sends the decoded register template with {0} replaced by the stored token. When the token is
     * null or empty, a fresh random UUID is used instead, so the first pairing gets a new key.
     */
    fun sendPairing() {
        var cmd = "91XfdJCUQF0XFR1TNVkUf10TSZ0XFRVQEBVViwiILNUQClVQMB1XBlERF10XUVFUOl0XM9kUU50TDJCLi8USEVVQfx0TSRlTPNkIsICRSF0TClVRL9FROF0XFNVVP10XM9kUU50TDJCLi8kROl0XZJFVOV1TD9FRBVkUiwiIFRVQUN1XSV0VPB1XEFURSJCLiQFWFR1XUVFUOl0XM9kUU50TDJCLi8kROl0XZJFVOV1TD9FRBVkUiwiITBFUB91ROlkTOVlUfRUQFJlIsISRUFEVT91SS90VUVkTfRUQFJlIsICVTlETfV0QJZVRE9FVVBlTJ9FRBVkUiwiITVFVBR1UfBFUB9FRBVkUiwiISV0VPB1XM9kUU50TDJCLiYFVfRVVQ5USfx0TSRlTPNkIsIySDFkQZFETQ9VQJRURN9FVVBlTJ9FTPJFVO90QiwiIH5USEJ1TDVkUfFUSEVUTfRVVQ5USfx0TSRlTPNkIsIyTJRUVB9FTPJFVO90QiwiIFN1TMNkIsICTF5kTBh0QfRlTFJlUVN0XEFURSJCIsIySDlEVTl1TK9FVVBlTJ9FTPJFVO90QiwiIZFETQNVSE9FTPJFVO90QiwiIQBVQf9EVfBFUBJCLiAFUBJURX9FSD5UVBxkIsICSD5UVBxkIbpjIz52bpN3cp1mclBnIsEjOi42bpNnclZFdzVmZp5WYtJye6ICdzVmZp5WYtJCLi0HM7JiOikXZr1CduVWasNmI7pjIkF2bslXYwJCLiAzXyVGdzl2ZlJnI6ICZpJCLiIXZ0NXanVmciojIlBXe0Jye"
        cmd = StringEncoder.decode(cmd)
        val regKey = config.token?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID()
        cmd = cmd.replace("{0}", regKey.toString())
        pointerSocket?.send(cmd)
    }

    override fun channelUp() {
        sendPointerCmd(Button2.CU)
    }

    override fun navigateRight() {
        sendPointerCmd(Button2.R)
    }

    override fun enter() {
        sendPointerCmd(Button2.E)
    }

    override fun exit() {
        sendPointerCmd(Button2.EX)
    }

    /**
     * volumeDown, mute, pause and play follow the same pattern: they send a button when the second
     * socket is open and otherwise fall back to an endpoint request on the primary socket.
     */
    override fun volumeUp() {
        if (socket?.isOpen == true) sendPointerCmd(Button2.VU)
        else sendCmd(Endpoints.getVolumeUpUri())
    }

    override fun navigateUp() {
        sendPointerCmd(Button2.U)
    }

    override fun channelDown() {
        sendPointerCmd(Button2.CD)
    }

    override fun navigateDown() {
        sendPointerCmd(Button2.D)
    }

    override fun volumeDown() {
        if (socket?.isOpen == true) sendPointerCmd(Button2.VD)
        else sendCmd(Endpoints.getVolumeDownUri())
    }

    override fun browse() {
        // Waits for the base URL Deferred and then sends the open-URL request with that URL as the
        // target field.
        CoUtil.then(HttpServerUtil.getBaseUrlDeferred()) { url: String ->
            val payload = JSONObject().apply {
                put("target", url)
            }
            sendCmd(Endpoints.getOpenUrlUri(), payload)
        }
    }

    override fun handle(any: Any) {
        // no-op
    }

    fun fastForward() {
        sendPointerCmd(Button2.F)
    }

    fun sendMediaCommand() {
        sendCmd(Endpoints.getMediaUri())
    }

    override fun mute() {
        if (socket?.isOpen == true) sendPointerCmd(Button2.MU)
        else sendCmd(Endpoints.getMuteUri())
    }

    /**
     * Returns true only when both sockets are open. A registered primary socket without the second
     * socket counts as disconnected.
     */
    override fun isConnected(): Boolean =
        this.pointerSocket?.isOpen == true && this.socket?.isOpen == true

    override fun goHome() {
        sendPointerCmd(Button2.H)
    }

    override fun pause() {
        if (socket?.isOpen == true) sendPointerCmd(Button2.PA)
        else sendCmd(Endpoints.getPauseUri())
    }

    /**
     * Sends nothing when the primary socket is closed. It shows a message and starts connect
     * instead, so the caller has to repeat the command after connecting.
     */
    fun sendCmd(
        cmd: String,
        payloadBuild: JSONObject? = null
    ) {
        if (pointerSocket?.isOpen != true) {
            showMessage(getString(R.string.not_connected))
            connect()
            return
        }
        CoUtil.runOnIO {
            try {
                val message = JSONObject().apply {
                    put("type", "request")
                    // The id is a random Int. It can be negative and is not checked for repeats.
                    put("id", Random.nextInt())
                    put("uri", cmd)
                    if (payloadBuild != null) {
                        put("payload", payloadBuild)
                    }
                }
                pointerSocket?.send(message.toString())
            } catch (t: Throwable) {
                t.message?.let { showMessage(it) }
            }
        }
    }

    override fun play() {
        if (socket?.isOpen == true) sendPointerCmd(Button2.PL)
        else sendCmd(Endpoints.getPlayUri())
    }

    override fun showMenu() {
        sendPointerCmd(Button2.M)
    }

    fun rewind() {
        sendPointerCmd(Button2.RW)
    }

    // Pairing runs inside connect (the register message on the pointer socket); there is no separate request.
    override fun startPairing(): Deferred<Boolean> = CompletableDeferred(true)

    /**
     * Closes and clears the primary socket first, then the second one. If the first close throws,
     * the rest of the block is skipped.
     */
    override fun release() {
        CoUtil.launchIO {
            try {
                pointerSocket?.close()
                pointerSocket = null
                socket?.close()
                socket = null
            } catch (_: Throwable) {
                // errors while closing are ignored
            }
        }
    }

    override fun getDevice(): DeviceConfig = config

    override fun goBack() {
        sendPointerCmd(Button2.B)
    }

    // No key of this TV's set stands for these
    override fun power() {
    }

    override fun select() {
    }

    override fun stop() {
    }

    /**
     * Returns an already completed true when both sockets are open. Otherwise it starts a new
     * attempt with its own Deferred.
     */
    override fun connect(): Deferred<Boolean> {
        if (pointerSocket?.isOpen == true && socket?.isOpen == true) {
            return CompletableDeferred(true)
        }
        val deferred = CompletableDeferred<Boolean>()
        CoUtil.launchIO {
            try {
                DeviceRegistry.saveDevice(config)
                val uri = URI.create(getSocketUrl())

                pointerSocket = object : WebSocketClient(uri) {
                    override fun onOpen(handshakedata: ServerHandshake?) {
                        sendPairing()
                    }

                    override fun onMessage(message: String?) {
                        if (message == null) return
                        // This is a plain text match on the compact form with no spaces, so a
                        // reply spaced differently does not count as registered.
                        if (message.contains("\"type\":\"registered\"")) {
                            val json = JSONObject(message)
                            val payload = json.optJSONObject("payload")
                            val appId = payload?.optString("client-key")
                            if (!appId.isNullOrEmpty()) {
                                DeviceRegistry.updateToken(config, appId)
                            }
                            sendPointerHello()
                        } else if (this@WebOsRemote.socket?.isOpen != true && message.contains("\"${getSocketPathKey()}\"")) {
                            val payload = JSONObject(message).optJSONObject("payload") ?: return
                            val key = payload.optString(getSocketPathKey())
                            CoUtil.onComplete(connectPointerSocket(key)) { result: Boolean?, error: Throwable? ->
                                if (error != null) {
                                    deferred.completeExceptionally(error)
                                } else {
                                    // The callback fires even after the 5-second timeout has
                                    // settled the Deferred. In that case complete returns false
                                    // and leaves the earlier false result in place.
                                    statusCallback?.invoke(result == true)
                                    deferred.complete(result == true)
                                }
                            }
                        } else if (message.contains("\"error\":\"403")) {
                            statusCallback?.invoke(false)
                            deferred.complete(false)
                        }
                    }

                    override fun onError(ex: Exception?) {
                        DeviceRegistry.errorHandler?.invoke(config, ex ?: Exception())
                        // NoRouteToHostException counts as a plain failure (false). Every other
                        // error fails the Deferred with that exception, or with a new Exception
                        // when ex is null.
                        if (ex is NoRouteToHostException) {
                            deferred.complete(false)
                        } else {
                            deferred.completeExceptionally(ex ?: Exception())
                        }
                        ex?.message?.let { toast(it) }
                    }

                    override fun onClose(code: Int, reason: String?, remote: Boolean) {
                    }
                }
                pointerSocket?.setSocketFactory(SslUtil.createSelfSignedSocketFactory())
                // Whichever completes first wins. After 5000 ms the Deferred becomes false unless
                // a reply has already settled it, and later complete calls change nothing.
                CoUtil.delay(5000L) {
                    deferred.complete(false)
                }
                // connectBlocking waits for the handshake. The registration and path replies then
                // arrive through onMessage.
                pointerSocket?.connectBlocking()
            } catch (t: Throwable) {
                if (isDebug) {
                    t.message?.let { toast(it) }
                }
                Firebase.crashlytics.recordException(t)
                deferred.completeExceptionally(t)
            }
        }
        return deferred
    }

    override fun navigateLeft() {
        sendPointerCmd(Button2.L)
    }

    override fun setStatusListener(callback: (Boolean) -> Unit) {
        statusCallback = callback
    }

    override fun showInfo() {
        sendPointerCmd(Button2.I)
    }

    fun sendPointerHello() {
        CoUtil.runOnIO {
            try {
                // The {0} slot in the decoded request gets a random unsigned integer as its id.
                // The request goes out on the primary socket after registration.
                val cmd = "==QfiQXZrN2bTRXdw5WSyVGdul2bQRXZn9Cd1BnbptmcvdHdl5mLlNWa2JXZz5ycvJWZ35SbvN2LvoDchN3ciojIpJXdiwiI9BzeiojIklmIsICdzVWdxVmciojIlBXe0Jye"
                pointerSocket?.send(StringEncoder.decode(cmd)
                    .replace("{0}", "${Random.nextUInt()}"))
            } catch (t: Throwable) {
                t.message?.let { toast(it) }
            }
        }
    }

    fun sendPointerCmd(cmd: Button2) {
        // Requires the second socket to be open. Otherwise it shows a message and calls connect,
        // and the button is dropped.
        if (socket?.isOpen != true) {
            showMessage(getString(R.string.not_connected))
            connect()
            return
        }
        CoUtil.runOnIO {
            try {
                // The decoded template's {0} slot takes the button's str value.
                val message = StringEncoder.decode("==gCK0HM7pTZtFmbK42b0RXdipTZwlHd")
                    .replace("{0}", cmd.str)
                socket?.send(message)
            } catch (t: Throwable) {
                t.message?.let { toast(it) }
            }
        }
    }
}
