/*
 * Runs a TV remote session over two TLS sockets: one carries a pairing exchange of PairingProto
 * messages, the other carries RemoteProto commands such as key presses. connect opens both sockets
 * and starts a reader thread on each. startPairing, the pairing reader's automatic replies and
 * connectWithPin then take the device through request, options, configuration and secret. A secret
 * acknowledgement reopens the command socket and reports success through connectionCallback. Key
 * methods write KeyInject messages on the command socket, whose reader thread answers configure,
 * set-active and ping messages. Every outgoing message is written as one length byte followed by
 * the serialized bytes.
 */
package app.remote

import app.command.RemoteProto
import app.httpserver.NetUtils
import app.pairing.PairingProto
import app.util.CoUtil
import app.util.CryptoUtil
import app.util.Logger2
import app.util.StringEncoder
import app.util.Util2
import app.util.addToDebugLog
import app.util.getDeviceName
import app.util.isDebug
import com.google.protobuf.ByteString
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.interfaces.RSAPublicKey
import javax.net.ssl.SSLSocket

/**
 * The controller for a single device, described by config. Its two sockets are mutable fields that
 * connect, startCmdSocket and release replace or close from background code, so any method may see
 * either one as null.
 */
class PairingClient(private val config: DeviceConfig) : CastController {
    /**
     * Set by connect and read by the pairing calls and derivePinHash. When it is null,
     * startPairing and connectWithPin write nothing and still report true.
     */
    var pairingSocket: SSLSocket? = null
    /**
     * Carries key presses and the device's configure, set-active and ping traffic. isConnected
     * looks only at this socket.
     */
    var commandSocket: SSLSocket? = null
    /**
     * Receives true after a pairing secret is acknowledged. Receives false on a bad secret or when
     * the command reader stops. It is invoked from the reader threads, not from the caller's
     * thread.
     */
    var connectionCallback: ((Boolean) -> Unit)? = null

    override fun setStatusListener(callback: (Boolean) -> Unit) {
        this.connectionCallback = callback
    }

    /**
     * The returned deferred is completed from inside the CoUtil.launchIO block. It holds true once
     * the first command message is read, false if the command reader fails before that, or the
     * exception if opening either socket throws.
     */
    override fun connect(): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()

        CoUtil.launchIO {
            try {
                // The device is saved before any socket is opened, so a device that fails to
                // connect is still stored, and errorHandler is told about it.
                DeviceRegistry.saveDevice(config)
                val factory = SslUtil.createSelfSignedSocketFactory()
                pairingSocket =
                    app.util.SslUtil.createSocket(factory, config.ip, StringEncoder.decodeBase64("NjQ2Nw==").toInt()) as SSLSocket
                // The pairing reader starts before the command socket opens, so a pairing message
                // that arrives early is already being read.
                pairingSocket?.let { listenPairingSocket(it) }

                commandSocket =
                    app.util.SslUtil.createSocket(factory, config.ip, StringEncoder.decodeBase64("NjQ2Ng==").toInt()) as SSLSocket
                commandSocket?.let {
                    // The command reader's deferred becomes this method's result. Because
                    // listenCmdSocket only ever completes it with a Boolean, res is non-null
                    // whenever it completes normally.
                    CoUtil.onComplete(listenCmdSocket(it)) { res, err ->
                        if (res != null) deferred.complete(res)
                        else if (err != null) deferred.completeExceptionally(err)
                    }
                }
            } catch (e: Throwable) {
                // The caller is failed first, then the optional registry handler gets the same
                // device and error.
                deferred.completeExceptionally(e)
                DeviceRegistry.errorHandler?.invoke(config, e)
            }
        }

        return deferred
    }

    /**
     * Requires a completed connect, because derivePinHash reads certificates from pairingSocket.
     * If that socket is missing, the !! throws and the deferred completes exceptionally instead.
     */
    override fun connectWithPin(pin: String): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        CoUtil.launchIO {
            try {
                // Binds the pin to both TLS public keys, so the device can check that the user
                // read the code shown for this exact connection.
                val hashBytes = derivePinHash(pin)
                val msg = PairingProto.PairingMessage.newBuilder()
                    .setPairingSecret(PairingProto.PairingSecret.newBuilder().setSecret(ByteString.copyFrom(hashBytes)).build())
                    .setStatus(PairingProto.PairingMessage.Status.STATUS_OK)
                    .setProtocolVersion(2)
                    .build()

                val data = msg.toByteArray()
                // Uses the same framing as every other write: a length byte, then the
                // PairingMessage bytes, with protocol version 2 and STATUS_OK.
                pairingSocket?.outputStream?.apply {
                    write(data.size)
                    write(data)
                }
                // A true result only means the bytes were written. Whether the device accepted the
                // secret arrives later, in listenPairingSocket, as a secret ack or
                // STATUS_BAD_SECRET.
                deferred.complete(true)
            } catch (e: Throwable) {
                deferred.completeExceptionally(e)
                if (isDebug) {
                    e.message?.let { Logger2.log(it) }
                }
            }
        }

        return deferred
    }

    /**
     * Opens the pairing handshake. The device's ack is handled by listenPairingSocket, which
     * answers on its own without further calls from the caller.
     */
    override fun startPairing(): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        CoUtil.launchIO {
            try {
                // The client name comes from getDeviceName, so the device shows that name during
                // pairing, while the service name is a fixed literal.
                val msg = PairingProto.PairingMessage.newBuilder()
                    .setPairingRequest(PairingProto.PairingRequest.newBuilder().setServiceName("Service Name").setClientName(getDeviceName()))
                    .setStatus(PairingProto.PairingMessage.Status.STATUS_OK)
                    .setProtocolVersion(2)
                    .build()

                val data = msg.toByteArray()
                // If connect has not yet set pairingSocket, nothing is sent but the deferred still
                // completes with true.
                pairingSocket?.outputStream?.apply {
                    write(data.size)
                    write(data)
                }
                deferred.complete(true)
            } catch (e: Throwable) {
                deferred.completeExceptionally(e)
                e.message?.let { Logger2.log(it) }
            }
        }
        return deferred
    }

    /**
     * Each remote button maps to one KeyCode sent as a single SHORT press. The calls return right
     * away, and send failures are only logged before a reconnect is attempted.
     */
    override fun power() = sendKey(RemoteProto.KeyCode.PW, RemoteProto.KeyDirection.SHORT)
    override fun goHome() = sendKey(RemoteProto.KeyCode.HM, RemoteProto.KeyDirection.SHORT)
    override fun navigateUp() = sendKey(RemoteProto.KeyCode.UP, RemoteProto.KeyDirection.SHORT)
    override fun navigateDown() = sendKey(RemoteProto.KeyCode.DN, RemoteProto.KeyDirection.SHORT)
    override fun goBack() = sendKey(RemoteProto.KeyCode.BA, RemoteProto.KeyDirection.SHORT)
    /**
     * exit sends the same BA key as goBack, so the two are the same press on the device.
     */
    override fun exit() = sendKey(RemoteProto.KeyCode.BA, RemoteProto.KeyDirection.SHORT)
    override fun enter() = sendKey(RemoteProto.KeyCode.CE, RemoteProto.KeyDirection.SHORT)
    fun fastForward() = sendKey(RemoteProto.KeyCode.FF, RemoteProto.KeyDirection.SHORT)
    fun rewind() = sendKey(RemoteProto.KeyCode.RW, RemoteProto.KeyDirection.SHORT)
    override fun play() = sendKey(RemoteProto.KeyCode.PL, RemoteProto.KeyDirection.SHORT)
    override fun pause() = sendKey(RemoteProto.KeyCode.PA, RemoteProto.KeyDirection.SHORT)
    override fun channelUp() = sendKey(RemoteProto.KeyCode.CU, RemoteProto.KeyDirection.SHORT)
    override fun channelDown() = sendKey(RemoteProto.KeyCode.CD, RemoteProto.KeyDirection.SHORT)
    override fun showInfo() = sendKey(RemoteProto.KeyCode.INFO, RemoteProto.KeyDirection.SHORT)
    override fun mute() = sendKey(RemoteProto.KeyCode.MU, RemoteProto.KeyDirection.SHORT)
    override fun volumeUp() = sendKey(RemoteProto.KeyCode.VU, RemoteProto.KeyDirection.SHORT)
    override fun volumeDown() = sendKey(RemoteProto.KeyCode.VD, RemoteProto.KeyDirection.SHORT)
    override fun showMenu() = sendKey(RemoteProto.KeyCode.SET, RemoteProto.KeyDirection.SHORT)
    fun replay() = sendKey(RemoteProto.KeyCode.RT, RemoteProto.KeyDirection.SHORT)
    fun lastChannel() = sendKey(RemoteProto.KeyCode.LT, RemoteProto.KeyDirection.SHORT)
    // No key of this TV's set stands for these
    override fun navigateLeft() {}
    override fun navigateRight() {}
    override fun select() {}
    override fun stop() {}

    override fun getDevice() = config

    override fun browse() {
        Logger2.log("No Web Browser")
    }

    /**
     * Reflects only the command socket. The pairing socket's state does not affect the result.
     */
    override fun isConnected(): Boolean {
        return commandSocket?.isConnected == true
    }

    /**
     * Both closes run in the background. Closing a socket makes its reader thread's blocked read
     * throw, which sends the command reader into its failure path and so fires connectionCallback
     * with false.
     */
    override fun release() {
        if (isDebug) {
            "release()".addToDebugLog()
        }

        // The command socket is closed before the pairing socket. The fields keep their references
        // afterwards and are only replaced by the next connect or startCmdSocket.
        CoUtil.launchIO {
            commandSocket?.let {
                Util2.closeQuietly(it)
            }

            pairingSocket?.let {
                Util2.closeQuietly(it)
            }
        }
    }

    override fun handle(any: Any) {
        // Intentionally left empty
    }

    /**
     * Builds a RemoteMessage holding one KeyInject with the given code and direction, then writes
     * it framed on the command socket.
     */
    fun sendKey(key: RemoteProto.KeyCode, direction: RemoteProto.KeyDirection) {
        CoUtil.launchIO {
            try {
                val cmd = RemoteProto.RemoteMessage.newBuilder()
                    .setKeyInject(RemoteProto.KeyInject.newBuilder().setKeyCode(key).setDirection(direction).build())
                    .build()
                val data = cmd.toByteArray()
                // A null command socket skips the write silently, with no error and no reconnect.
                commandSocket?.outputStream?.apply {
                    write(data.size)
                    write(data)
                }
            } catch (t: Throwable) {
                t.message?.let { Logger2.log(it) }
                // Any write failure triggers a full connect, which saves the device again and
                // opens new pairing and command sockets, replacing both fields.
                connect()
            }
        }
    }

    /**
     * Replaces the command socket after pairing succeeds. The old socket is closed first, so its
     * reader thread ends through its failure path before the new reader starts.
     */
    fun startCmdSocket() {
        CoUtil.runOnIO {
            commandSocket?.let {
                Util2.closeQuietly(it)
            }

            try {
                val factory = SslUtil.createSelfSignedSocketFactory()
                // Unlike connect, this opens the socket straight from the factory. The Deferred
                // returned by listenCmdSocket is ignored, so its result is never reported.
                commandSocket = factory.createSocket(config.ip, StringEncoder.decodeBase64("NjQ2Ng==").toInt()) as SSLSocket
                commandSocket?.let {
                    listenCmdSocket(it)
                }
            } catch (t: Throwable) {
                if (isDebug) {
                    t.message?.let { Logger2.log(it) }
                }
            }
        }
    }

    /**
     * Starts a plain thread that reads delimited RemoteMessages until the stream ends or fails.
     * The returned deferred turns true on the first successful read and false only if the loop
     * fails before any message arrives.
     */
    private fun listenCmdSocket(socket: SSLSocket): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()

        object : Thread() {
            override fun run() {
                try {
                    // The loop never exits normally: end of stream is turned into an EOFException,
                    // so every way out goes through the catch block.
                    while (true) {
                        val data =
                            RemoteProto.RemoteMessage.parseDelimitedFrom(socket.inputStream)
                        // Completing an already completed CompletableDeferred has no effect, so
                        // only the first message counts. This runs before the null check, so a
                        // message read counts as success even if the stream then ends.
                        deferred.complete(true)
                        if (data == null) {
                            throw java.io.EOFException("Command stream closed")
                        }

                        if (isDebug) {
                            data.toString().apply {
                                if (isDebug) {
                                    addToDebugLog()
                                }
                            }
                        }

                        // The device's configure request is answered with code 622 and a fixed
                        // DeviceInfo made of literal values.
                        if (data.hasConfigure()) {
                            val response = RemoteProto.Configure.newBuilder()
                                .setCode(622)
                                .setDeviceInfo(
                                    RemoteProto.DeviceInfo.newBuilder()
                                        .setModel("m").setVendor("v").setVersionCode(1).setBuild("1").setPackageName("p.k").setAppVersion("1.0.0")
                                        .build()
                                )
                            val cmd =
                                RemoteProto.RemoteMessage.newBuilder().setConfigure(response).build()
                            val bytes = cmd.toByteArray()
                            socket.outputStream?.apply {
                                write(bytes.size)
                                write(bytes)
                            }
                        } else if (data.hasSetActive()) {
                            // A set-active request gets a SetActive reply with the same value 622
                            // used in the configure reply.
                            val cmd =
                                RemoteProto.RemoteMessage.newBuilder()
                                    .setSetActive(RemoteProto.SetActive.newBuilder().setActive(622).build())
                                    .build()
                            val bytes = cmd.toByteArray()
                            socket.outputStream.apply {
                                write(bytes.size)
                                write(bytes)
                            }
                        } else if (data.hasPingRequest()) {
                            // A ping is answered with a PingResponse carrying the request's own
                            // value, so the device can match the reply. Messages of any other kind
                            // are logged in debug mode and otherwise ignored.
                            val cmd =
                                RemoteProto.RemoteMessage.newBuilder()
                                    .setPingResponse(RemoteProto.PingResponse.newBuilder().setValue(data.pingRequest.value).build())
                                    .build()
                            val bytes = cmd.toByteArray()
                            socket.outputStream.apply {
                                write(bytes.size)
                                write(bytes)
                            }
                        }
                    }
                } catch (e: Exception) {
                    if (isDebug) {
                        "listenCmdSocket: ${e.message}".apply {
                            if (isDebug) {
                                addToDebugLog()
                            }
                        }
                    }
                    // This has effect only when no message was ever read. Otherwise the deferred
                    // already holds true and stays true.
                    deferred.complete(false)
                    Util2.closeQuietly(socket)
                    if (isDebug) {
                        e.message?.let { Logger2.log(it) }
                    }
                    // Always reports a lost connection, including when release or startCmdSocket
                    // closed the socket on purpose.
                    connectionCallback?.invoke(false)
                }
            }
        }.start()

        return deferred
    }

    /**
     * Runs the pairing handshake on its own thread. Each ack or option from the device gets one
     * framed reply, a secret ack starts command mode, and any read or write error ends the loop
     * and closes the socket without invoking connectionCallback.
     */
    private fun listenPairingSocket(socket: SSLSocket) {
        object : Thread() {
            override fun run() {
                try {
                    while (true) {
                        val data =
                            PairingProto.PairingMessage.parseDelimitedFrom(socket.inputStream)
                        if (data == null) {
                            throw java.io.EOFException("Pairing stream closed")
                        }

                        if (isDebug) {
                            data.toString().apply {
                                if (isDebug) {
                                    addToDebugLog()
                                }
                            }
                        }

                        // After the device acks the request, this offers the input role with a
                        // hexadecimal code of 6 symbols, the format that connectWithPin later
                        // hashes.
                        if (data.hasPairingRequestAck()) {
                            val builder = PairingProto.PairingMessage.newBuilder()

                            // A preferred input role means this client will type the code that the
                            // device displays.
                            val optionBuilder = PairingProto.PairingOption.newBuilder().setPreferredRole(PairingProto.RoleType.ROLE_TYPE_INPUT)
                            optionBuilder.addInputEncoding(
                                PairingProto.PairingEncoding.newBuilder()
                                    .setType(PairingProto.PairingEncoding.EncodingType.ENCODING_TYPE_HEXADECIMAL)
                                    .setSymbolLength(6)
                                    .build()
                            )
                            val test = builder.setPairingOption(optionBuilder)
                                .setStatus(PairingProto.PairingMessage.Status.STATUS_OK)
                                .setProtocolVersion(2)
                                .build()


                            val data = test.toByteArray()
                            socket.outputStream?.apply {
                                write(data.size)
                                write(data)
                            }

                        } else if (data.hasPairingOption()) {

                            // Confirms the configuration with the same input role and 6-symbol
                            // hexadecimal encoding that was offered, so both sides agree on the
                            // code format.
                            val builder = PairingProto.PairingMessage.newBuilder()
                                .setPairingConfiguration(
                                    PairingProto.PairingConfiguration.newBuilder().setClientRole(PairingProto.RoleType.ROLE_TYPE_INPUT)
                                        .setEncoding(
                                            PairingProto.PairingEncoding.newBuilder().setType(PairingProto.PairingEncoding.EncodingType.ENCODING_TYPE_HEXADECIMAL)
                                                .setSymbolLength(6)
                                                .build()
                                        )
                                )
                                .setStatus(PairingProto.PairingMessage.Status.STATUS_OK)
                                .setProtocolVersion(2)
                                .build()


                            val data = builder.toByteArray()
                            socket.outputStream?.apply {
                                write(data.size)
                                write(data)
                            }

                        } else if (data.hasPairingSecretAck()) {
                            // A secret ack means pairing succeeded. The command socket is reopened
                            // before success is reported, and a message with STATUS_BAD_SECRET
                            // instead reports false while leaving this reader running, so the user
                            // can retry connectWithPin.
                            startCmdSocket()
                            connectionCallback?.invoke(true)
                        } else if (data.status == PairingProto.PairingMessage.Status.STATUS_BAD_SECRET) {
                            connectionCallback?.invoke(false)
                        }
                    }
                } catch (e: Exception) {
                    if (isDebug) {
                        "ERROR: ${e.message}".apply {
                            if (isDebug) {
                                addToDebugLog()
                            }
                        }
                    }
                    Util2.closeQuietly(socket)
                }
            }
        }.start()
    }

    /**
     * Builds the pairing secret from the TLS session of pairingSocket, so that socket's handshake
     * must be complete. It throws if the socket is null, and also if either certificate does not
     * carry an RSA key.
     */
    fun derivePinHash(pin: String): ByteArray? {
        // The local certificate is the client's own, and the peer certificate is the device's. The
        // first entry of each chain is used.
        val clientCert = pairingSocket!!.session.localCertificates.first()
        val clientModulus = (clientCert.publicKey as RSAPublicKey).modulus
        val clientExponent = (clientCert.publicKey as RSAPublicKey).publicExponent

        val serverCert = pairingSocket!!.session.peerCertificates.first()
        val serverModulus = (serverCert.publicKey as RSAPublicKey).modulus
        val serverExponent = (serverCert.publicKey as RSAPublicKey).publicExponent

        val code = CryptoUtil.hexToBytes(pin)

        // SHA-256 over both public keys (moduli without their leading byte) and the pin without its first byte
        val hash = try {
            MessageDigest.getInstance(StringEncoder.decodeBase64("U0hBLTI1Ng=="))
                .apply {
                    // BigInteger.toByteArray adds a leading sign byte when the top bit is set. For
                    // example, a 2048-bit modulus gives 257 bytes, and dropping two hex characters
                    // leaves the 256 magnitude bytes.
                    update(CryptoUtil.hexToBytes(CryptoUtil.bytesToHex(clientModulus.toByteArray()).drop(2)))
                    // Exponents are hashed with no trimming. An exponent of 65537, for example,
                    // enters as the three bytes 01 00 01.
                    update(CryptoUtil.hexToBytes(CryptoUtil.bytesToHex(clientExponent.toByteArray())))
                    update(CryptoUtil.hexToBytes(CryptoUtil.bytesToHex(serverModulus.toByteArray()).drop(2)))
                    update(CryptoUtil.hexToBytes(CryptoUtil.bytesToHex(serverExponent.toByteArray())))
                    // For a pin such as A1B2C3, only B2C3 is hashed, as two bytes.
                    update(CryptoUtil.hexToBytes(pin.substring(2)))
                }
                .digest()
        } catch (e: NoSuchAlgorithmException) {
            // A null result passes into connectWithPin's ByteString.copyFrom.
            null
        }

        return hash
    }

    companion object {
        // Probes the device port in the background
        fun isReachable(ip: String): Deferred<Boolean> {
            // The deferred completes with whatever NetUtils.isHostReachable returns. No timeout is
            // added here, so the caller waits for as long as the probe takes.
            val deferred = CompletableDeferred<Boolean>()
            CoUtil.runOnIO {
                deferred.complete(NetUtils.isHostReachable(ip, StringEncoder.decrypt("635a3d764b2699775ca03eb5e8c767e4").toInt()))
            }
            return deferred
        }
    }
}
