/*
 * Lets the app work as a remote control for a networked device over one WebSocket. connect builds
 * the socket URL from the device's IP, the app name and a stored or random token, then waits for
 * an auth or unauthorized message to settle a Deferred. Button methods pick a Command string,
 * which sendCmd fills into a message template and sends on the open socket; if the socket is
 * closed, sendCmd reconnects instead. Tokens the device returns are saved through DeviceRegistry
 * and cleared when it rejects the client, and the status listener hears each outcome.
 */
package app.remote

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import app.httpserver.HttpServerUtil
import app.httpserver.NetUtils
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject
import app.player.ResourceIds
import app.util.CoUtil
import app.util.HttpUtil
import app.util.StringEncoder
import app.util.rstr
import app.util.toast
import java.net.URI
import kotlin.random.Random
import kotlin.random.nextUInt

class RemoteController(private val config: DeviceConfig) : CastController {

    /**
     * Replaced by each connect that finds no open socket and set to null by release; every send
     * goes through it.
     */
    var socket: WebSocketClient? = null
    /**
     * Set by setStatusListener. It is invoked with true when the device accepts this client and
     * false on an unauthorized reply.
     */
    var callback: ((Boolean) -> Unit)? = null

    override fun getDevice(): DeviceConfig = config
    override fun isConnected(): Boolean = socket?.isOpen == true

    override fun setStatusListener(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    /**
     * Settles once: true on the auth reply, false on an unauthorized reply or when 5000 ms pass
     * first, or an exception on socket or setup errors. Later completions are ignored by
     * CompletableDeferred. An already open socket returns true at once with no new handshake.
     */
    override fun connect(): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        if (socket?.isOpen == true) {
            deferred.complete(true)
            return deferred
        }

        CoUtil.launchIO {
            try {
                // Saves the device before any network work, so it stays registered even if the
                // handshake fails.
                DeviceRegistry.saveDevice(config)

                val tpl = StringEncoder.encDecrypt("9Jze94WZr9Gdm0XM71TZtFmb/w2byRnbvNmLlR3btVmcucmb1NXbhN3LzxWZu5WYoN2LyY3LpBXYvIDMwgjO9Bzev8iOzN3d")
                val urlStr = tpl.replace("{0}", config.ip)
                val appName = StringEncoder.encBase64(ResourceIds.Strings.app_name.rstr)
                val urlTpl = urlStr.replace("{1}", appName)
                val tok = config.token
                // Without a stored token, a random unsigned number such as "4000000000" is sent
                // instead; any token the device returns is stored in onMessage.
                val tokenVal = if (!tok.isNullOrEmpty()) tok else "" + Random.nextUInt()
                // Placeholders are filled in order: {0} the device IP, {1} the Base64 app name,
                // {2} the token.
                val finalUrl = urlTpl.replace("{2}", tokenVal)

                val uri = URI.create(finalUrl)
                socket = object : WebSocketClient(uri) {
                    override fun onOpen(handshake: ServerHandshake?) {}

                    // Only two kinds of message matter: one containing the auth marker settles the
                    // handshake as accepted, and one containing "unauthorized" settles it as
                    // rejected. All other messages, including null, are ignored.
                    override fun onMessage(msg: String?) {
                        val authMark = StringEncoder.encDecrypt("==gI0NWZu52bj5Cbl5mbhh2YuMXbiojI05WZ2VmI")
                        if (msg != null && msg.contains(authMark)) {
                            val resp = JSONObject(msg)
                            val newTok = resp.optJSONObject("data")?.optString("token")
                            // A missing or empty token leaves the stored one in place.
                            if (!newTok.isNullOrEmpty()) {
                                DeviceRegistry.updateToken(config, newTok)
                            }
                            callback?.invoke(true)
                            deferred.complete(true)
                        } else if (msg != null && msg.contains("unauthorized")) {
                            callback?.invoke(false)
                            // Clears the stored token so the next connect falls back to a random
                            // one.
                            DeviceRegistry.updateToken(config, null)
                            deferred.complete(false)
                        }
                    }

                    override fun onClose(code: Int, reason: String?, remote: Boolean) {}

                    // If the Deferred already settled, the exceptional completion has no effect,
                    // but the handler and toast still run.
                    override fun onError(ex: Exception?) {
                        DeviceRegistry.errorHandler?.invoke(config, ex ?: Exception())
                        deferred.completeExceptionally(ex ?: Exception())
                        ex?.message?.let { showMessage(it) }
                    }
                }

                // The factory has to be set before connectBlocking opens the connection.
                socket?.setSocketFactory(SslUtil.createSelfSignedSocketFactory())
                // Reports failure if no answer arrived within five seconds
                CoUtil.delay(5000) { deferred.complete(false) }
                // Blocks this IO coroutine until the handshake finishes; the result still arrives
                // later through onMessage or the timer.
                socket?.connectBlocking()
            } catch (ex: Throwable) {
                // Setup failures, such as a malformed URI, reach the caller as an exceptional
                // Deferred.
                Firebase.crashlytics.recordException(ex)
                deferred.completeExceptionally(ex)
            }
        }
        return deferred
    }

    override fun power() { sendCmd(Command.forPower()) }
    override fun navigateUp() { sendCmd(Command.forNavigateUp()) }
    override fun navigateDown() { sendCmd(Command.forNavigateDown()) }
    override fun navigateLeft() { sendCmd(Command.forNavigateLeft()) }
    override fun navigateRight() { sendCmd(Command.forNavigateRight()) }
    override fun select() { sendCmd(Command.forSelect()) }
    override fun volumeUp() { sendCmd(Command.forVolumeUp()) }
    override fun volumeDown() { sendCmd(Command.forVolumeDown()) }
    override fun channelUp() { sendCmd(Command.forChannelUp()) }
    override fun channelDown() { sendCmd(Command.forChannelDown()) }
    override fun mute() { sendCmd(Command.forMute()) }
    override fun goHome() { sendCmd(Command.forGoHome()) }
    override fun goBack() { sendCmd(Command.forGoBack()) }
    override fun showMenu() { sendCmd(Command.forShowMenu()) }
    override fun showInfo() { sendCmd(Command.forShowInfo()) }
    override fun play() { sendCmd(Command.forPlay()) }
    override fun pause() { sendCmd(Command.forPause()) }
    override fun stop() { sendCmd(Command.forStop()) }
    override fun enter() { sendCmd(Command.forEnter()) }
    override fun exit() { sendCmd(Command.forExit()) }
    override fun browse() { openBrowser() }

    // Pairing runs inside connect (the token comes back on the socket); there is no separate request.
    override fun startPairing(): Deferred<Boolean> = CompletableDeferred(true)

    /**
     * Closes the socket on an IO coroutine so the caller never waits on it; failures while closing
     * are dropped.
     */
    override fun release() {
        CoUtil.launchIO {
            try {
                socket?.close()
                socket = null
            } catch (_: Throwable) {}
        }
    }

    // Nothing to do for this controller
    override fun handle(any: Any) {}

    /**
     * Runs two steps in order: the device is asked over HTTP to open its browser, then the local
     * server's base URL is sent on the socket. Every failure is silently dropped.
     */
    fun openBrowser() {
        CoUtil.launchIO {
            try {
                CoUtil.next(Companion.openBrowser(config.ip)) {
                    CoUtil.next(HttpServerUtil.getBaseUrlDeferred()) { url ->
                        val tpl = StringEncoder.encDecrypt("91Xfi0HM7JiOicWYUFGdl1mIsICSD5UVBx0XFZVSUFkTiojIlBXe09lbvlGdjFmIsIiclN3dvJnYu4WZ6lGducmcvJiOiQWSwBXYisnOiEGdhRmIgwiI0N3boJiOi8GdiACLig2YuVXYs5ycwBXYuQWZiAiOiQnblZXZisnOiMXbhJXYwJCLiQXatVmLsVmbuFGaj5yctJiOiQ2boRXZtJye")
                        try {
                            socket?.send(tpl.replace("{0}", url))
                        } catch (_: Throwable) {}
                    }
                }
            } catch (_: Throwable) {}
        }
    }

    /**
     * Key codes for sendCmd, one per button method, each built by StringEncoder from a fixed
     * string.
     */
    object Command {
        fun forPower() = StringEncoder.encObfuscate("JDX^EE");             fun forNavigateUp() = StringEncoder.encObfuscate("JDX^LTSD")
        fun forVolumeUp() = StringEncoder.encObfuscate("JDX^BGTO");        fun forNavigateLeft() = StringEncoder.encObfuscate("JDX^LDMT")
        fun forVolumeDown() = StringEncoder.encObfuscate("JDX^QHFGS");     fun forSelect() = StringEncoder.encObfuscate("JDX^ONVDQ")
        fun forChannelUp() = StringEncoder.encObfuscate("JDX^UNKCNVM");    fun forNavigateDown() = StringEncoder.encObfuscate("JDX^GNLD")
        fun forNavigateRight() = StringEncoder.encObfuscate("JDX^QDVHMC"); fun forChannelDown() = StringEncoder.encObfuscate("JDX^HMEN")
        fun forMute() = StringEncoder.encObfuscate("JDX^UNKTO");           fun forGoHome() = StringEncoder.encObfuscate("JDX^TO")
        fun forGoBack() = StringEncoder.encObfuscate("JDX^BGCNVM");        fun forShowMenu() = StringEncoder.encObfuscate("JDX^CNVM")
        fun forPlay() = StringEncoder.encObfuscate("JDX^OK@X");            fun forPause() = StringEncoder.encObfuscate("JDX^O@TRD")
        fun forStop() = StringEncoder.encObfuscate("JDX^QDSTQM");          fun forEnter() = StringEncoder.encObfuscate("JDX^DMSDQ")
        fun forExit() = StringEncoder.encObfuscate("JDX^DWHS");            fun forShowInfo() = StringEncoder.encObfuscate("JDX^KDES")
    }

    companion object {
        /**
         * Removes every occurrence of a decrypted string from the message before showing it as a
         * toast.
         */
        private fun showMessage(msg: String) {
            val clean = msg.replace(StringEncoder.decrypt("109e5e2d8209cc819f8b7d995bacdf9b"), "")
            clean.toast()
        }

        /**
         * Completes on an IO thread with NetUtils' reachability answer, passing a number decrypted
         * by StringEncoder as the second argument.
         */
        fun pingHost(ip: String): Deferred<Boolean> {
            val deferred = CompletableDeferred<Boolean>()
            CoUtil.runOnIO {
                deferred.complete(NetUtils.isHostReachable(ip, StringEncoder.decrypt("109e5e2d8209cc819f8b7d995bacdf9b").toInt()))
            }
            return deferred
        }

        /**
         * Posts to a URL built from the device IP. The Deferred completes once a response, or
         * null, arrives; a non-null response is closed first.
         */
        fun openBrowser(ip: String): Deferred<Unit> {
            val deferred = CompletableDeferred<Unit>()
            CoUtil.runOnIO {
                try {
                    val tpl = StringEncoder.encDecrypt("=IXZzd3byJmLuVmepRnLnJ3bvMnbvlGdhNWasBHch9iM29SawF2LxADM4oTfws3LvoDc0RHa")
                    HttpUtil.postWithCallback(tpl.replace("{0}", ip)) { resp ->
                        resp?.let { HttpUtil.closeResponse(it) }
                        deferred.complete(Unit)
                    }
                } catch (ex: Throwable) {
                    ex.message?.let { showMessage(it) }
                }
            }
            return deferred
        }
    }

    /**
     * With an open socket, the code goes into the template's {0} slot and is sent on an IO
     * coroutine. Otherwise a not-connected toast is shown and a new connect starts, whose result
     * is not awaited; the command is not resent.
     */
    fun sendCmd(cmd: String) {
        if (socket?.isOpen == true) {
            CoUtil.launchIO {
                try {
                    val tpl = StringEncoder.encDecrypt("==Qf9JSeltUZ09WblJFZuV2UiojIlR3btVmUm9UZwlHViwiIlNHbhZmI6IibvlGdw9kIsISfwsnI6ICZtNkZPFGdhRkIsIyajlGbDJiOiQWbDJye6IyctFmchBnIsICbvJHdu92YuUGdv1WZy5yctJiOiQ2boRXZtJye")
                    socket?.send(tpl.replace("{0}", cmd))
                } catch (ex: Throwable) {
                    ex.message?.let { showMessage(it) }
                }
            }
        } else {
            app.player.R.string.not_connected.rstr.toast()
            connect()
        }
    }
}
