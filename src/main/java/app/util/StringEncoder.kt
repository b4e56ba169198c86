package app.util

import app.util.Enc.decodeBase64
import app.util.Enc.decodeReversedBase64
import app.util.Enc.decrypt
import app.util.Enc.encodeBase64
import app.util.Enc.obfuscate

/**
 * The string helpers callers reach as StringEncoder.x. Members that [Enc] has go to [Enc].
 * encBase64 is [Enc]'s Base64 encoding under another name.
 * Stand-in: encDecrypt, encObfuscate, decode, decodeHex and decodeName exist nowhere
 * in the tree; they hand their input back unchanged and decode nothing.
 */
object StringEncoder {

    fun decrypt(value: String): String = value.decrypt()

    fun decryptWithKey(value: String): String = Enc.decryptWithKey(value)

    fun obfuscate(value: String): String = value.obfuscate()

    fun shiftForward(value: CharSequence): String = Enc.shiftForward(value)

    fun decodeReversedBase64(value: String): String = value.decodeReversedBase64()

    fun decodeBase64(value: String): String = value.decodeBase64()

    fun encodeBase64(value: String): String = value.encodeBase64()

    fun encBase64(value: String): String = value.encodeBase64()

    @JvmName("encBase64Of")
    fun String.encBase64(): String = this.encodeBase64()

    // Stand-ins (input unchanged).

    fun encDecrypt(value: String): String = value

    fun encObfuscate(value: String): String = value


    fun decode(value: String): String = value

    fun decodeHex(value: String): String = value

    fun decodeName(value: String): String = value
}
