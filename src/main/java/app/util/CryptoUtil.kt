/*
 * Converts between bytes and lowercase hex and encrypts or decrypts UTF-8 text with a symmetric
 * cipher whose names are decoded lazily. Both directions hash the key string with MD5 into a
 * 16-byte key, so decrypt recovers text only with the same key string encrypt used, and ciphertext
 * travels as hex.
 */
package app.util

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object CryptoUtil {
    // Cipher names are kept encoded and decoded on first use
    private val algorithmHolder = lazy {
        StringDecoder.decode("TVUQ")
    }

    private val transformationHolder = lazy {
        StringDecoder.decode("=cmbpRGZhBVNTN0SQ9iQDV0LTVUQ")
    }

    const val charsetName = "utf-8"

    val algorithm: String
        get() = algorithmHolder.value

    val transformation: String
        get() = transformationHolder.value

    fun hexToBytes(s: String): ByteArray {
        // Two hex characters make one byte; an odd trailing character is ignored and non-hex input
        // throws.
        val bs = ByteArray(s.length / 2)
        for (i in bs.indices) {
            val hex = s.substring(i * 2, i * 2 + 2)
            bs[i] = hex.toInt(16).toByte()
        }
        return bs
    }

    fun bytesToHex(bs: ByteArray): String {
        val sb = StringBuffer()
        for (b in bs) {
            // Masking turns byte -1 into 255, written ff, while byte 10 gives a, padded to 0a.
            var s = (b.toInt() and 0xff).toString(16)
            if (s.length == 1) s = "0$s"
            sb.append(s)
        }
        return sb.toString()
    }

    fun encrypt(content: String, key: String): String {
        return try {
            val bs = content.toByteArray(charset(charsetName))
            val messageDigest = MessageDigest.getInstance("MD5")

            val key = SecretKeySpec(messageDigest.digest(key.toByteArray(charset(charsetName))), algorithm)
            val cipher = Cipher.getInstance(transformation)
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val enbs = ByteArray(cipher.getOutputSize(bs.size))
            // Update returns how many bytes it wrote, so doFinal appends the remainder right after
            // them in the same buffer.
            cipher.doFinal(enbs, cipher.update(bs, 0, bs.size, enbs, 0))
            bytesToHex(enbs)
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure the plain input is returned unchanged.
            content
        }
    }

    fun decrypt(encrypted: String, seed: String): String? {
        return try {
            val key = MessageDigest.getInstance("MD5").digest(seed.toByteArray(charset(charsetName)))
            val decodeKey = SecretKeySpec(key, algorithm)
            val cipher = Cipher.getInstance(transformation)
            cipher.init(Cipher.DECRYPT_MODE, decodeKey)
            val de1 = cipher.doFinal(hexToBytes(encrypted))
            String(de1, charset(charsetName))
        } catch (e: Exception) {
            // Any exception, for example from malformed hex, yields null instead of text.
            null
        }
    }
}
