/*
 * Builds SSLSocketFactory instances for TLS connections in two ways. createSslSocketFactory loads
 * a key store bundled as a raw resource and unlocks it with keyPassword for its key managers,
 * while the trust managers come from the app.util helper. createSelfSignedSocketFactory looks up a
 * certificate and a key entry under the HOST alias in a provider key store. When either one is
 * missing, it generates a key pair whose certificate has a subject, a serial number and a ten-year
 * validity, then wraps the pair in a SingleKeyManager. The algorithm, password, size and provider
 * values come from getters that decode their strings again on every access.
 */
package app.remote

import app.player.R
import app.util.SingleKeyManager
import app.util.SslUtil as SslHelper
import app.util.StringEncoder
import app.util.getContext
import java.io.IOException
import java.math.BigInteger
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

object SslUtil {
    /**
     * Used as the key store alias and as the suffix of the generated certificate subject.
     */
    val HOST: String = "test.player.example"

    val protocol: String
        get() = StringEncoder.decodeReversedBase64("TxEV")

    @Throws(
        IOException::class,
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        CertificateException::class
    )
    fun createSslSocketFactory(): SSLSocketFactory {
        val keyStore = KeyStore.getInstance(keyStoreType)
        val androidKeyStore = getContext().resources.openRawResource(R.raw.test)
        // keyPassword unlocks both the store here and its private keys in kmf.init, so a wrong
        // password fails with IOException here or with UnrecoverableKeyException there.
        keyStore.load(androidKeyStore, keyPassword)

        val kmf = KeyManagerFactory.getInstance(factoryAlgorithm)
        kmf.init(keyStore, keyPassword)

        val tmf = TrustManagerFactory.getInstance(factoryAlgorithm)
        tmf.init(keyStore)

        val sslContext = SSLContext.getInstance(protocol)
        // Key material comes from the resource store and trust managers come from
        // SslHelper.getTrustManagers, while null selects the default SecureRandom.
        sslContext.init(kmf.keyManagers, SslHelper.getTrustManagers(), null)

        return sslContext.socketFactory
    }

    fun createSelfSignedSocketFactory(): SSLSocketFactory {
        val keyStore = SslHelper.getKeyStore(providerName)
        // The store must be loaded before the lookups below, because a KeyStore that is not loaded
        // rejects entry reads with KeyStoreException.
        SslHelper.loadKeyStore(keyStore)

        var cert : Certificate? = SslHelper.getCertificate(keyStore, HOST)
        var entry: KeyStore.Entry? = SslHelper.getKeyStoreEntry(keyStore, HOST)
        // Generation runs when either the certificate or the key entry is missing, even if the
        // other one is present.
        if (cert == null || entry == null) {
            // Generate a key pair under the host alias when none is stored yet
            val spec = SslHelper.newSpecBuilder()
                .let { SslHelper.withAlias(it, HOST) }
                .let { SslHelper.withKeySize(it, keySize) }
                .let { SslHelper.withKeyType(it, keyAlgorithm) }
                .let { SslHelper.withSubject(it, certSubjectPrefix + HOST) }
                .let { SslHelper.withSerialNumber(it, BigInteger.TEN) }
                .let { SslHelper.withStartDateNow(it) }
                .let { SslHelper.withEndDateTenYears(it) }
                .build()

            val gen = SslHelper.getKeyPairGenerator(keyAlgorithm, providerName)
            SslHelper.initKeyPairGenerator(gen, spec)
            // The generated pair is not kept here, and the certificate and entry are read back
            // from keyStore under HOST instead.
            SslHelper.generateKeyPair(gen)

            // Reload
            cert = SslHelper.getCertificate(keyStore, HOST) as X509Certificate
            // These casts throw if a lookup still returns null or a different entry type, so a
            // failed generation shows up here rather than at the non-null assertions below.
            entry = SslHelper.getKeyStoreEntry(keyStore, HOST) as KeyStore.PrivateKeyEntry
        }

        // Both values are non-null at this point: either the first lookup found them or the casts
        // above guaranteed them.
        val km = SingleKeyManager(HOST, cert!!, entry!!)

        val sslContext = SslHelper.getSslContext(protocol)
        SslHelper.initSslContext(sslContext, arrayOf(km))
        return sslContext.socketFactory
    }

    val keyAlgorithm: String
        get() { return StringEncoder.obfuscate("QR@") }

    /**
     * toCharArray builds a new array on every access, so each caller gets its own array.
     */
    val keyPassword: CharArray
        get() { return StringEncoder.decodeReversedBase64("2UDNzITM").toCharArray() }

    /**
     * Parsed with toInt, so a decoded value that is not a decimal number throws
     * NumberFormatException whenever keySize is read.
     */
    val keySize: Int
        get() { return StringEncoder.decodeReversedBase64("==AO0AjM").toInt() }

    val keyStoreType: String
        get() { return StringEncoder.decodeReversedBase64("yEzUDtEU") }

    val factoryAlgorithm: String
        get() { return StringEncoder.decodeReversedBase64("==QOwUDW") }

    val certSubjectPrefix: String
        get() { return StringEncoder.decodeReversedBase64("940Q") }

    val providerName: String
        get() { return StringEncoder.decodeReversedBase64("lJ3b0NVeltEZp9mck5WQ") }

}
