package player.payload

import auth.srp.Srp6Session
import com.nimbusds.srp6.BigIntegerUtils
import com.nimbusds.srp6.SRP6CryptoParams
import org.json.JSONObject
import java.io.Closeable
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AirPlay PIN pairing with a receiver on port 7000: `pair-pin-start` makes the receiver show a
 * PIN; `pair-setup-pin` runs SRP-6a with the PIN as password ([Srp6Session]) and then sends the
 * client's key encrypted with AES-GCM under keys derived from the SRP session key; later sessions
 * are opened with `pair-verify`, which answers the receiver's one-time nonce with an HMAC under
 * that key, so the key itself is not sent again. Message bodies are JSON objects with
 * Base64 values (the receiver's own format is a binary plist).
 */
class AirPlayConnection(private val address: InetSocketAddress, private val token: String) {

    /** The identity the receiver files the pairing under, derived from the token. */
    val clientId: String = sha256Hex(token).substring(0, 16)

    private fun post(path: String, body: JSONObject?): JSONObject {
        val c = URL("http://${address.hostString}:${address.port}$path").openConnection() as HttpURLConnection
        c.connectTimeout = 5000
        c.readTimeout = 5000
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write((body?.toString() ?: "").toByteArray()) }
        val code = c.responseCode
        if (code != 200) {
            c.disconnect()
            throw AirPlayException(code)
        }
        val text = c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        c.disconnect()
        return if (text.isBlank()) JSONObject() else JSONObject(text)
    }

    /** Asks the receiver to show a PIN. */
    fun connect() {
        post("/pair-pin-start", null)
    }

    /** Pairs with the PIN shown on the receiver; throws if the receiver refuses it. */
    fun submitPin(pin: String) {
        val start = post("/pair-setup-pin", JSONObject().put("method", "pin").put("user", clientId))
        val salt = BigIntegerUtils.bigIntegerFromBytes(b64(start.getString("salt")))
        val b = BigIntegerUtils.bigIntegerFromBytes(b64(start.getString("pk")))

        val session = Srp6Session()
        session.step1(clientId, pin)
        val credentials = session.step2(cryptoParams(), salt, b)
        val proof = post(
            "/pair-setup-pin", JSONObject()
                .put("pk", b64(BigIntegerUtils.bigIntegerToBytes(credentials.A)))
                .put("proof", b64(BigIntegerUtils.bigIntegerToBytes(credentials.M1)))
        )
        session.step3(BigIntegerUtils.bigIntegerFromBytes(b64(proof.getString("proof"))))

        val sealed = seal(sessionCipher(session.sessionKeyHash), MessageDigest.getInstance("SHA-256").digest(token.toByteArray()))
        post("/pair-setup-pin", JSONObject().put("epk", b64(sealed.data)).put("authTag", b64(sealed.tag)))
    }

    /** Opens a session under the paired token; throws if the receiver does not know it. */
    fun openSession(): Closeable {
        val nonce = b64(post("/pair-verify", JSONObject().put("user", clientId)).getString("nonce"))
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(token.toByteArray()), "HmacSHA256"))
        post("/pair-verify", JSONObject().put("user", clientId).put("proof", b64(mac.doFinal(nonce))))
        return Closeable { }
    }

    class AirPlayException(val code: Int) : Exception("AirPlay: HTTP $code")

    companion object {
        /** SRP group of AirPlay pairing: the 2048-bit group of RFC 5054 with SHA-1. */
        fun cryptoParams(): SRP6CryptoParams = SRP6CryptoParams.getInstance(2048, "SHA-1")

        fun generateToken(): String {
            val bytes = ByteArray(32)
            SecureRandom().nextBytes(bytes)
            return bytes.joinToString("") { "%02x".format(it) }
        }

        fun sha256Hex(s: String): String =
            MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

        /** AES key and IV of the setup's last step, from the SRP session key K. */
        fun sessionCipher(k: ByteArray): CipherParams {
            val sha = MessageDigest.getInstance("SHA-512")
            val key = sha.digest("Pair-Setup-AES-Key".toByteArray() + k).copyOf(16)
            val iv = sha.digest("Pair-Setup-AES-IV".toByteArray() + k).copyOf(16)
            iv[15] = (iv[15] + 1).toByte()
            return CipherParams(key, iv)
        }

        /** AES-GCM: the cipher text and the 16-byte tag apart. */
        fun seal(params: CipherParams, plain: ByteArray): CipherSegments {
            val c = Cipher.getInstance("AES/GCM/NoPadding")
            c.init(Cipher.ENCRYPT_MODE, SecretKeySpec(params.key, "AES"), GCMParameterSpec(128, params.iv))
            val out = c.doFinal(plain)
            return CipherSegments(out.copyOf(out.size - 16), out.copyOfRange(out.size - 16, out.size))
        }

        private fun b64(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)
        private fun b64(s: String): ByteArray = Base64.getDecoder().decode(s)
    }
}
