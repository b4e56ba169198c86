/*
 * Performs the same AES-128 segment decryption, but keeps the key and IV in each instance and
 * takes the key URL and IV hex from its constructor. decrypt tries the media's object string
 * first, then keyUrl resolved against the media id, then against baseUrl. The first fetchKey that
 * receives a 16-byte body calls applyKey, which stores the key with the parsed IV. Nothing is
 * cached and nothing is locked, so every decrypt downloads the key again. readAll fills a buffer
 * of the given length, or grows a list one byte at a time when no length is known.
 */
package app.httpserver

import android.util.ArrayMap
import com.google.android.exoplayer2.util.UriUtil
import app.util.CryptoUtil
import lib.imedia.IMedia
import lib.mediafinder.OkHttpClientFactory
import okhttp3.Headers.Companion.headersOf
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import java.io.InputStream
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesSegmentKey(
    val keyUrl: String,
    val encryptionIvString: String,
    val media: IMedia,
    val baseUrl: String,
) {
    /**
     * Only applyKey sets these, so they stay null until a fetch on this instance succeeds.
     */
    var secretKey: ByteArray? = null
    var iv: ByteArray? = null
    var tag = AesSegmentKey::class.java.simpleName

    fun fetchKey(url: String?): Boolean {
        if (url == null) return false
        if (media.headers() == null) {
            media.headers(ArrayMap())
        }
        return try {
            val headers = media.headers()
            val builder = url.run {
                val requestBuilder = Request.Builder().url(this).get()
                requestBuilder.headers(headers?.toHeaders() ?: headersOf()).build()
            }
            val response = OkHttpClientFactory.selectClient(url).newCall(builder).execute()
            val bytes = response.body?.bytes()
            // A missing body or any length other than 16 bytes leaves secretKey and iv unchanged.
            if (bytes?.size != 16) {
                false
            } else {
                applyKey(bytes)
                true
            }
        } catch (e: Exception) {
            // This catch also covers NumberFormatException from applyKey on IV text that is not
            // hex, so such an IV makes every fetch return false.
            e.printStackTrace()
            false
        }
    }

    fun applyKey(secretKey: ByteArray?) {
        // Only an empty array throws, while a null key is stored as it is.
        if (secretKey?.size == 0) throw Exception("secretKey is empty!")
        val hexString = encryptionIvString.run {
            val start = startsWith("0x")
            if (!start) this else substring(2)
        }
        // Fit the big-endian IV value into exactly 16 bytes, padding on the left
        val encryptionIvBytes = BigInteger(hexString, 16).toByteArray()
        val encryptionIv = ByteArray(16)
        // A leading sign byte makes 17 bytes and is dropped, and a shorter value is copied so it
        // ends at index 15.
        val start = if (encryptionIvBytes.size > 16) encryptionIvBytes.size - 16 else 0
        System.arraycopy(
            encryptionIvBytes,
            start,
            encryptionIv,
            encryptionIv.size - encryptionIvBytes.size + start,
            encryptionIvBytes.size - start
        )
        this.secretKey = secretKey
        iv = encryptionIv
    }

    fun readAll(it: CipherInputStream, length: Long?): Pair<InputStream, Long> {
        val buffer = length?.let { l ->
            var read = 0
            var offset = 0
            // The caller's length fixes both the buffer and the returned size, so unread positions
            // stay zero.
            val bf = ByteArray(l.toInt())
            // Read byte by byte until the stream ends or the buffer is full
            while (read != -1) {
                try {
                    // When offset reaches the end of bf, read throws and the catch stops the loop.
                    read = it.read(bf, offset, 1)
                    offset++
                } catch (e: Exception) {
                    break
                }
            }
            bf
        } ?: run {
            // With no length, bytes are gathered until end of stream or an error, so the returned
            // size is the exact count decrypted.
            val bytes = mutableListOf<Byte>()
            val bt = ByteArray(1)
            while (true) {
                try {
                    val read = it.read(bt)
                    if (read != -1) bytes.add(bt[0]) else break
                } catch (e: Exception) {
                    break
                }
            }
            bytes.toByteArray()
        }
        it.close()
        return Pair(buffer.inputStream(), buffer.size.toLong())
    }

    fun createCipher(): Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

    fun decrypt(
        inputStream: InputStream,
        length: Long?,
    ): Pair<InputStream, Long> {

        // No cached key is checked, so the key is requested on every decrypt call.
        if (!fetchKey(media.anyObject()?.toString())) {
            val url1 = UriUtil.resolve(media.id(), keyUrl)
            if (!fetchKey(url1)) {
                val url2 = UriUtil.resolve(baseUrl, keyUrl)
                if (url1 != url2) {
                    fetchKey(url2)
                }
            }
        }

        val cipher = try {
            createCipher()
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: NoSuchPaddingException) {
            throw RuntimeException(e)
        }

        // If no fetch has succeeded on this instance, secretKey is null and SecretKeySpec throws
        // IllegalArgumentException, which is not wrapped.
        val aesKey = SecretKeySpec(secretKey, CryptoUtil.algorithm)
        val aesIv = IvParameterSpec(iv)
        try {
            cipher.init(Cipher.DECRYPT_MODE, aesKey, aesIv)
        } catch (e: InvalidKeyException) {
            // No state is cleared here, since the next decrypt fetches the key again anyway.
            throw RuntimeException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw RuntimeException(e)
        }

        return CipherInputStream(inputStream, cipher).run { readAll(this, length) }
    }
}
