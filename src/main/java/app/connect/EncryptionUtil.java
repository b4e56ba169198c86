package app.connect;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;


import app.transport.BridgeException;

/**
 * Utility class for hashing and base64 encoding functions.
 */
public class EncryptionUtil {

    private static final String TAG = "EncryptionUtil";

    private static final String BASE64_ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"; // ignore padding
    private static final String PRNG_FALLBACK_ALGORITHM= "SHA1PRNG";

    /**
     * The primary algorithm to use for {@link SecureRandom}.
     */
    @Deprecated
    public static final String PRIMARY_RANDOM_ALGORITHM = "NativePRNG";

    public static Random secureRandom = null;
    /**
     * Built once at class load time. Each slot holds the 6-bit value of one alphabet character,
     * e.g. 'A' maps to 0, 'a' to 26 and '/' to 63.
     */
    private static int[] decodeTable = buildDecodeTable();

    static {
        // Runs after the field initializers above, so secureRandom is set before any static method
        // can use it, including the fallback in hashString.
        initRandom();
    }

    /**
     * Creates an HMAC of the given parts, using the counter (as eight big endian bytes) as the key.
     * @param parts The parts to hash. Must not be null or empty.
     * @param counter The value used as the key.
     * @return The base64-encoded HMAC.
     * @throws BridgeException Thrown if no parts are given or the HMAC fails to generate.
     */
    @Deprecated
    public static String hashParts(String[] parts, long counter) throws BridgeException {
        if (parts == null || parts.length == 0) {
            InvalidParameterException e = new InvalidParameterException("Cannot hash null data");
            throw new BridgeException(e);
        }

        // The counter becomes the 8-byte key, most significant byte first. For example, counter 1
        // gives the key 00 00 00 00 00 00 00 01.
        byte[] key = new byte[8];
        key[0] = (byte) (counter >>> 56);
        key[1] = (byte) (counter >>> 48);
        key[2] = (byte) (counter >>> 40);
        key[3] = (byte) (counter >>> 32);
        key[4] = (byte) (counter >>> 24);
        key[5] = (byte) (counter >>> 16);
        key[6] = (byte) (counter >>> 8);
        key[7] = (byte) (counter);

        // A message number of 0 keeps any sequence bytes out of the MAC, so only the parts are
        // hashed with the algorithm left as null, which means HmacSHA256.
        return hmacParts(parts, 0L, key, null);
    }

    /**
     * Hashes a single value, see {@link #hashParts(String[], long)}.
     */
    @Deprecated
    public static String hashStringWithCounter(String value, long counter) throws BridgeException {
        return hashParts(new String[]{value}, counter);
    }

    /**
     * Hashes a single value with a counter of 0. If hashing fails, a random value is encoded instead.
     */
    @Deprecated
    public static String hashString(String value)
    {
        String digestString;
        try {
            // The value is null-checked only as an element of the array, so a null value makes
            // hmacParts skip it and hash no data at all.
            digestString = hashStringWithCounter(value, 0);
        } catch (BridgeException e) {
            // This fallback is random on every call, so the result differs each time and cannot be
            // compared with an earlier hash.
            digestString = EncryptionUtil.base64Encode(String.valueOf(secureRandom.nextLong()).getBytes());
        }
        return digestString;
    }

    public EncryptionUtil()
    {
    }

    /**
     *  Initializes the secure random object, falling back to {@code SHA1PRNG} and then to the
     *  default {@link SecureRandom}. This is called when the class is loaded.
     */
    public static void initRandom() {
        // Tries NativePRNG first, then SHA1PRNG, then the platform default. Whichever one
        // succeeds, secureRandom is never left null.
        try {
            secureRandom = SecureRandom.getInstance(PRIMARY_RANDOM_ALGORITHM);

        } catch (NoSuchAlgorithmException e) {
            WhisperLog.logWarning(TAG,
                    String.format("No random generator algorithm %s available, fall back to %s", EncryptionUtil.PRIMARY_RANDOM_ALGORITHM, EncryptionUtil.PRNG_FALLBACK_ALGORITHM));
            try {
                secureRandom = SecureRandom.getInstance(PRNG_FALLBACK_ALGORITHM);

            } catch (NoSuchAlgorithmException ex) {
                WhisperLog.logError(TAG, String.format("No default random generator algorithm %s, security may be compromised", EncryptionUtil.PRNG_FALLBACK_ALGORITHM));
                secureRandom = new SecureRandom();
            }
        }
    }

    /**
     * Creates a keyed-hash message authentication code (HMAC) using the provided string data parts.
     * @param parts The message parts to authenticate.
     * @param messageNumber The sequence number of the message. If not 0, it is authenticated
     *                         before the parts.
     * @param key The key to use to create the message authentication code.
     * @param algo  The algorithm to use. If {@code null}, {@code HmacSHA256} is used.
     * @return An HMAC using the given parts.
     * @throws BridgeException Thrown if the HMAC fails to generate or the algorithm is not
     * supported.
     */
    public static String hmacParts(String[] parts, long messageNumber, byte[] key, String algo)
            throws BridgeException {


        if (algo == null) {
            algo = "HmacSHA256";
        }

        byte[] mn = null;
        // A message number of 0 is never written into the MAC. Because of that, number 0 and "no
        // number" give the same result.
        if (messageNumber != 0) {
            // Convert the message number to an array of bytes in BIG ENDIAN order
            mn = new byte[8];
            mn[0] = (byte) (messageNumber >>> 56);
            mn[1] = (byte) (messageNumber >>> 48);
            mn[2] = (byte) (messageNumber >>> 40);
            mn[3] = (byte) (messageNumber >>> 32);
            mn[4] = (byte) (messageNumber >>> 24);
            mn[5] = (byte) (messageNumber >>> 16);
            mn[6] = (byte) (messageNumber >>> 8);
            mn[7] = (byte) (messageNumber);
        }

        // Get the local key as bytes so that we can use a SecretKeySpec
        SecretKeySpec secret = new SecretKeySpec(key, algo);

        // Create the Mac object and initialize it
        Mac mac;
        try {
            mac = Mac.getInstance(algo);
        } catch (NoSuchAlgorithmException e) {
            throw new BridgeException(e);
        }

        try {
            mac.init(secret);
        } catch (InvalidKeyException e) {
            throw new BridgeException(e);
        }

        if (messageNumber != 0) {
            mac.update(mn); // can't put null as a part so only update if messageNumber is not 0.
        }

        // Null parts are skipped and parts are joined with no separator. So {"ab","c"} and
        // {"a","bc"} give the same MAC.
        for (String part : parts) {
            if (part == null) {
                continue;
            }

            try {
                mac.update(part.getBytes("UTF-8"));
            } catch (IllegalStateException e) {
                throw new BridgeException(e);
            } catch (UnsupportedEncodingException e) {
                throw new BridgeException(e);
            }
        }

        // HmacSHA256 yields 32 bytes, which encode to 44 characters including one '=' of padding.
        return base64Encode(mac.doFinal());
    }

    /**
     * Creates a keyed-hash message authentication code (HMAC) using the given provided string data
     * parts. This method uses {@code HmacSHA256} as the algorithm.
     * @param parts The message parts to authenticate.
     * @param messageNumber The sequence number of the message. If not 0, it is authenticated
     *                         before the parts.
     * @param key The key to use to create the message authentication code.
     * @return An HMAC using the given parts.
     * @throws BridgeException Thrown if the HMAC fails to generate.
     */
    public static String hmac(String[] parts, long messageNumber, byte[] key)
            throws BridgeException {
        return hmacParts(parts, messageNumber, key, null);
    }

    /**
     * Creates a keyed-hash message authentication code (HMAC) of the given data.
     * @param data The data to sign.
     * @param key The key to use to create the message authentication code.
     * @param algo The algorithm to use.  If {@code null}, {@code HmacSHA256} is used.
     * @return An HMAC of the given data.
     * @throws BridgeException Thrown if the HMAC fails to generate or the algorithm is not
     * supported.
     */
    public static String hmacBytes(byte[] data, byte[] key, String algo)
            throws BridgeException {

        if (algo == null) {
            algo = "HmacSHA256";
        }

        // Get the local key as bytes so that we can use a SecretKeySpec
        SecretKeySpec secret = new SecretKeySpec(key, algo);

        // Create the Mac object and initialize it
        Mac mac;
        try {
            mac = Mac.getInstance(algo);
        } catch (NoSuchAlgorithmException e) {
            throw new BridgeException(e);
        }

        try {
            mac.init(secret);
        } catch (InvalidKeyException e) {
            throw new BridgeException(e);
        }

        // Unlike hmacParts, the data is MACed as raw bytes, with no sequence number and no UTF-8
        // conversion.
        return base64Encode(mac.doFinal(data));
    }


    private static int[] buildDecodeTable()
    {
        // Indexed by character, up to and including 'z'
        final int[] decodeStructures = new int['z' + 1];

        for (int i = 0; i < BASE64_ALPHABET.length(); i++) {
            decodeStructures[BASE64_ALPHABET.charAt(i)] = i;
        }

        return decodeStructures;
    }

    /**
     * Uses Apache's TBase64Utils to convert a byte array into a RFC 4648-encoded String
     * @param bytes Bytes to convert
     * @return A base64-encoded String.
     */
    public static String base64Encode(byte[] bytes)
    {
        // paddingBytes is the number of '=' characters to append: 0 when the length is a multiple
        // of 3, otherwise 3 minus the remainder. For example, 4 bytes give 2.
        int paddingBytes = bytes.length % 3;

        if(paddingBytes != 0)
        {
            paddingBytes = 3 - paddingBytes;
        }

        // The output holds only the unpadded characters. For example, 4 bytes give ceil(4/3)*4 - 2
        // = 6 characters.
        byte[] output = new byte[(int)( Math.ceil( bytes.length / 3. ) * 4 ) - paddingBytes];

        int i; int j = 0;

        // The loop stops while 1 to 3 bytes are still left, so the last group, whether full or
        // partial, is always written by the call after the loop.
        for(i = 0; i < bytes.length-3; i += 3, j += 4)
        {
            base64Encode(bytes, i, 3, output, j); // Write four bytes to the output array
        }

        // For an empty input this encodes zero bytes at offset 0, and the result is "".
        base64Encode(bytes, i, bytes.length - i, output, j);

        try
        {
            // The padding is added as text, so the output array itself never contains '='.
            return (new String(output, "UTF8")
                    + "==".substring(0, paddingBytes));
        }
        catch(UnsupportedEncodingException e)
        {
            WhisperLog.logError(TAG, e.toString());
        }
        return null;
    }

    /**
     * Base64 String decoding.
     * @param encodedString String encoded per RFC 4648 base64 (this implementation assumes correctly
     *                padded strings)
     * @return Decoded bytes.
     * @throws BridgeException Thrown if the String is null, shorter than four characters or
     * contains a character over 'z'.
     */
    public static byte[] base64Decode(String encodedString) throws BridgeException
    {
        // Any string shorter than one 4-character group is rejected, including "".
        if(encodedString == null || encodedString.length() < 4)
        {
            throw new BridgeException("Encoded String too short");
        }

        int interval = encodedString.length() / 4;
        // Trailing characters beyond a multiple of 4 are ignored, because the division truncates.
        byte[] destination = new byte[interval * 3];
        // Number of bytes decoded from the final padded group, 0 if there is no padding
        int tailBytes = 0;

        // One '=' means the last group decodes to 2 bytes, and "==" means 1. For example, "QUI="
        // gives 2 bytes and "QQ==" gives 1.
        switch(encodedString.charAt(encodedString.length() - 1))
        {
            case '=':
            {
                destination = new byte[destination.length - 1];
                tailBytes = 2;

                if(encodedString.charAt(encodedString.length() - 2) == '=')
                {
                    destination = new byte[destination.length - 1];
                    tailBytes = 1;
                }
                break;
            }
        }

        int i = 0;
        int j = 0;

        try
        {
            // The loop decodes only full groups and leaves the padded group for the tail step
            // below.
            for (; i < destination.length - tailBytes; i += 3, j += 4)
            {
                // Four 6-bit values are combined into 24 bits, which split into three bytes. A
                // character above 'z' indexes past the table and throws the exception caught
                // below.
                final int value =   (decodeTable[encodedString.charAt(j)] << 18)
                        +   (decodeTable[encodedString.charAt(j + 1)] << 12)
                        +   (decodeTable[encodedString.charAt(j + 2)] << 6)
                        +   (decodeTable[encodedString.charAt(j + 3)]);

                destination[i]      = (byte) ((value >> 16) & 0xFF);
                destination[i + 1]  = (byte) ((value >> 8 ) & 0xFF);
                destination[i + 2]  = (byte) ((value      ) & 0xFF);
            }

            if(tailBytes != 0) {
                int value =   (decodeTable[encodedString.charAt(j)] << 18)
                        + (decodeTable[encodedString.charAt(j + 1)] << 12);

                if(tailBytes == 2)
                {
                    value += (decodeTable[encodedString.charAt(j + 2)] << 6);
                }

                destination[i] = (byte)((value >> 16) & 0xFF);

                // This is false when the tail has a single byte ("=="), so only destination[i] is
                // written.
                if(i + 1 < destination.length)
                {
                    destination[i + 1] = (byte)((value >> 8) & 0xFF);
                }
            }
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            WhisperLog.logError(TAG, "Illegal base64 character (something over 'z') found while decoding");
            throw new BridgeException("Illegal encoding character in base64 string to decode");
        }

        return destination;
    }

    // The group encoder of libthrift's TBase64Utils, which is package-private there: len (1-3)
    // bytes from src[srcOff] give len + 1 characters at dst[dstOff], without padding.
    private static void base64Encode(byte[] src, int srcOff, int len, byte[] dst, int dstOff) {
        final String table = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        if (len == 0) {
            return;
        }
        dst[dstOff] = (byte) table.charAt((src[srcOff] >> 2) & 0x3F);
        if (len == 3) {
            dst[dstOff + 1] = (byte) table.charAt(((src[srcOff] << 4) & 0x30) | ((src[srcOff + 1] >> 4) & 0x0F));
            dst[dstOff + 2] = (byte) table.charAt(((src[srcOff + 1] << 2) & 0x3C) | ((src[srcOff + 2] >> 6) & 0x03));
            dst[dstOff + 3] = (byte) table.charAt(src[srcOff + 2] & 0x3F);
        } else if (len == 2) {
            dst[dstOff + 1] = (byte) table.charAt(((src[srcOff] << 4) & 0x30) | ((src[srcOff + 1] >> 4) & 0x0F));
            dst[dstOff + 2] = (byte) table.charAt((src[srcOff + 1] << 2) & 0x3C);
        } else if (len == 1) {
            dst[dstOff + 1] = (byte) table.charAt((src[srcOff] << 4) & 0x30);
        }
    }
}
