/*
 * Groups string helpers: keyed encryption handed to CryptoUtil with separator as the key, Base64
 * encoding with an optional character reversal, and a one-step character shift.
 */
package app.util

import android.util.Base64
import app.util.CryptoUtil

object Enc {
    fun String.encrypt(): String {
        return encryptWithKey(this)
    }
    fun String.decrypt(): String {
        return decryptWithKey(this)
    }

    //region Encrypted with the separator as key
    var separator: String = "."

    /**
     * Both directions read separator at call time, so changing it between encrypt and decrypt
     * breaks a round trip; a null decrypt result becomes an empty string.
     */
    fun encryptWithKey(str: String): String = CryptoUtil.encrypt(str, separator)
    fun decryptWithKey(str: String): String = CryptoUtil.decrypt(str, separator) ?: ""
    //endregion




    //region Reversed Base 64: no tiene encriptación
    fun String.encodeReversedBase64(): String {
        // The Base64 output is reversed character by character; decodeReversedBase64 reverses it
        // back before decoding, so the pair round-trips.
        return Base64.encodeToString(this.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            .reversed()
            .toString()
    }
    fun String.encodeBase64() = Base64.encodeToString(this.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    fun String.decodeReversedBase64(): String {
        return String(
            Base64.decode(this.reversed().toString(), Base64.NO_WRAP),
            Charsets.UTF_8
        )
    }

    fun String.decodeBase64(): String {
        return String(
            Base64.decode(this, Base64.NO_WRAP),
            Charsets.UTF_8
        )
    }

    fun String.obfuscate(): String {
        return shiftForward(this)
    }
    fun shiftForward(str: CharSequence): String {
        // Adds one to each char code, so "abc" becomes "bcd"; shiftBackward subtracts one to undo
        // it.
        val result = str.map { char -> (char + 1) }.toCharArray()
        return String(result)
    }
    fun String.shiftBackward(): String {
        val result = this.map { char -> (char - 1) }.toCharArray()
        return String(result)
    }

    //endregion
}
