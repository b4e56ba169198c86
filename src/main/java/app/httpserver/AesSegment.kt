/*
 * Decrypts one AES-128 HLS media segment, keeping the fetched key and IV in companion state that
 * every instance shares. decrypt takes the companion lock and tries up to three key URLs through
 * fetchKey. fetchKey downloads a 16-byte key using the media's headers and passes it to applyKey,
 * which builds the IV from the segment. decrypt then starts a CBC cipher, wraps the input in a
 * CipherInputStream and lets readAll drain it into memory. clear empties the shared state, and
 * decrypt calls it when the cipher rejects the key or IV.
 */
package app.httpserver

import android.util.ArrayMap
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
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

class AesSegment(
    val segment: HlsMediaPlaylist.Segment,
    val media: IMedia,
    val baseUrl: String,
) {
    @Synchronized
    fun fetchKey(url: String?): Boolean {
        if (url == null) return false
        // applyKey stores the segment's full key URI in keyUrl, not the URL that was fetched, so
        // only a caller URL equal to that URI avoids the download.
        if (keyUrl == url) {
            // The cached key stays, but this segment's own IV is applied.
            if (ivString != segment.encryptionIV) applyKey(secretKey)
            return true
        }
        // An empty map is stored on the media when it has none, so the request is built from the
        // media's own map.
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
            // A missing body or any length other than 16 bytes returns false and leaves the stored
            // key as it was.
            if (bytes?.size != 16) {
                false
            } else {
                applyKey(bytes)
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @Synchronized
    fun applyKey(secretKey: ByteArray?) {
        // Only an empty array throws, while a null key passes and is stored.
        if (secretKey?.size == 0) throw Exception("secretKey is empty!")
        val encryptionIV = segment.encryptionIV
        val encryptionIvString = encryptionIV?.let {
            val start = it.startsWith("0x")
            if (!start) it else it.substring(2)
        }
        // Fit the big-endian IV value into exactly 16 bytes, padding on the left
        val encryptionIvBytes = BigInteger(encryptionIvString, 16).toByteArray()
        val encryptionIv = ByteArray(16)
        // toByteArray adds a 0x00 sign byte when the top bit is set, so an IV like 0x80…00 yields
        // 17 bytes and start=1 drops that byte; "0x1" yields 1 byte, which is copied to index 15
        // behind zeros.
        val start = if (encryptionIvBytes.size > 16) encryptionIvBytes.size - 16 else 0
        System.arraycopy(
            encryptionIvBytes,
            start,
            encryptionIv,
            encryptionIv.size - encryptionIvBytes.size + start,
            encryptionIvBytes.size - start
        )
        keyUrl = segment.fullSegmentEncryptionKeyUri
        AesSegment.secretKey = secretKey
        ivString = encryptionIV
        iv = encryptionIv
    }

    @Synchronized
    fun readAll(it: CipherInputStream, length: Long): Pair<InputStream, Long> {
        var read = 0
        var offset = 0
        // The returned size is the caller's length, not the count of bytes read, so if the
        // decrypted data is shorter the tail stays zero.
        val buffer = ByteArray(length.toInt())
        // Read byte by byte until the stream ends or the buffer is full
        while (read != -1) {
            try {
                // Once offset reaches the buffer end, read throws IndexOutOfBoundsException and
                // the catch ends the loop.
                read = it.read(buffer, offset, 1)
                offset++
            } catch (e: Exception) {
                break
            }
        }
        it.close()
        return Pair(buffer.inputStream(), buffer.size.toLong())
    }

    fun createCipher(): Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

    companion object {
        var keyUrl: String? = null
        var secretKey: ByteArray? = null
        var ivString: String? = null
        var iv: ByteArray? = null
        var tag = AesSegment::class.java.simpleName

        fun clear() {
            keyUrl = null
            secretKey = null
            ivString = null
            iv = null
        }
    }

    @Synchronized
    fun decrypt(
        inputStream: InputStream,
        length: Long,
    ): Pair<InputStream, Long> {
        // Holding the companion lock from fetch to cipher.init stops another instance from
        // replacing the key or IV in between.
        val cipher = synchronized(AesSegment) {
        // The candidates are tried in order: the media's object string, then the key URI resolved
        // against the media id, then against baseUrl, with the last skipped when it matches the
        // second.
        if (!fetchKey(media.anyObject()?.toString())) {
            val url1 = UriUtil.resolve(media.id(), segment.fullSegmentEncryptionKeyUri)
            if (!fetchKey(url1)) {
                val url2 = UriUtil.resolve(baseUrl, segment.fullSegmentEncryptionKeyUri)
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

        val aesKey = SecretKeySpec(secretKey, CryptoUtil.algorithm)
        val aesIv = IvParameterSpec(iv)
        try {
            cipher.init(Cipher.DECRYPT_MODE, aesKey, aesIv)
        } catch (e: InvalidKeyException) {
            // Clearing the key makes the next decrypt fetch it again instead of reusing the
            // rejected one from the cache.
            clear()
            throw RuntimeException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            clear()
            throw RuntimeException(e)
        }
        cipher
        }
        // The stream is read outside the companion lock, because the cipher already holds its own
        // key and IV.
        return CipherInputStream(inputStream, cipher).run { readAll(this, length) }
    }
}
