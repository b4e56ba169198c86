package app.util

import android.security.KeyPairGeneratorSpec
import java.math.BigInteger
import java.net.Socket
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Date
import javax.net.ssl.KeyManager
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import javax.security.auth.x500.X500Principal

/**
 * The SslUtil class provides utility methods for working with SSL and TLS.
 */
object SslUtil {
    /**
     * The trust manager that trusts all certificates.
     */
    @JvmField
    val trustAll: X509TrustManager = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        }

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }
    /**
     * Sets the serial number for the KeyPairGeneratorSpec builder.
     *
     * @param builder The KeyPairGeneratorSpec builder.
     * @param serialNumber The serial number.
     * @return The KeyPairGeneratorSpec builder with the serial number set.
     */
    fun withSerialNumber(builder: KeyPairGeneratorSpec.Builder, serialNumber: BigInteger) = builder.setSerialNumber(serialNumber)

    /**
     * Sets the start date for the KeyPairGeneratorSpec builder to the current date and time.
     *
     * @param builder The KeyPairGeneratorSpec builder.
     * @return The KeyPairGeneratorSpec builder with the start date set.
     */
    fun withStartDateNow(builder: KeyPairGeneratorSpec.Builder) = builder.setStartDate(Date())

    /**
     * Sets the subject for the KeyPairGeneratorSpec builder.
     *
     * @param builder The KeyPairGeneratorSpec builder.
     * @param subject The subject.
     * @return The KeyPairGeneratorSpec builder with the subject set.
     */
    fun withSubject(builder: KeyPairGeneratorSpec.Builder, subject: String) = builder.setSubject(X500Principal(subject))

    /**
     * Loads the specified keystore.
     *
     * @param store The keystore to load.
     */
    fun loadKeyStore(store: KeyStore) = store.load(null)

    /**
     * Sets the key type for the KeyPairGeneratorSpec builder.
     *
     * @param builder The KeyPairGeneratorSpec builder.
     * @param keyType The key type.
     * @return The KeyPairGeneratorSpec builder with the key type set.
     */
    fun withKeyType(builder: KeyPairGeneratorSpec.Builder, keyType: String) = builder.setKeyType(keyType)

    /**
     * Sets the key size for the KeyPairGeneratorSpec builder.
     *
     * @param builder The KeyPairGeneratorSpec builder.
     * @param keySize The key size.
     * @return The KeyPairGeneratorSpec builder with the key size set.
     */
    fun withKeySize(builder: KeyPairGeneratorSpec.Builder, keySize: Int) = builder.setKeySize(keySize)

    /**
     * Initializes the SSLContext.
     *
     * @param context The SSLContext to initialize.
     * @param keyManagers The key managers.
     */
    fun initSslContext(context: SSLContext, keyManagers: Array<KeyManager>) = context.init(keyManagers, getTrustManagers(), null)

    /**
     * Initializes the KeyPairGenerator.
     *
     * @param generator The KeyPairGenerator to initialize.
     * @param keyPairGeneratorSpec The KeyPairGeneratorSpec.
     */
    fun initKeyPairGenerator(generator: KeyPairGenerator, keyPairGeneratorSpec: KeyPairGeneratorSpec) = generator.initialize(keyPairGeneratorSpec)

    /**
     * Returns the platform's default X509 trust manager.
     *
     * @return The trust manager.
     */
    fun getTrustManager(): X509TrustManager {
        return getTrustManagers().filterIsInstance<X509TrustManager>().first()
    }

    /**
     * Returns an array of the platform's default trust managers.
     *
     * @return An array of trust managers.
     */
    fun getTrustManagers(): Array<TrustManager> {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers
    }

    /**
     * Creates a new KeyPairGeneratorSpec builder.
     *
     * @return A new KeyPairGeneratorSpec builder.
     */
    fun newSpecBuilder() = KeyPairGeneratorSpec.Builder(getContext())

    /**
     * Returns the entry for the specified alias in the keystore.
     *
     * @param keystore The keystore.
     * @param alias The alias.
     * @return The entry for the alias, or null if no entry exists for the alias.
     */
    fun getKeyStoreEntry(keystore: KeyStore, alias: String): KeyStore.Entry? = keystore.getEntry(alias, null)

    /**
     * Returns the certificate for the specified alias in the keystore.
     *
     * @param keystore The keystore.
     * @param alias The alias.
     * @return The certificate for the alias, or null if no certificate exists for the alias.
     */
    fun getCertificate(keystore: KeyStore, alias: String): Certificate? = keystore.getCertificate(alias)

    /**
     * Generates a new KeyPair.
     *
     * @param generator The KeyPairGenerator.
     * @return The new KeyPair.
     */
    fun generateKeyPair(generator: KeyPairGenerator): KeyPair = generator.generateKeyPair()

    /**
     * Sets the end date for the KeyPairGeneratorSpec builder to 10 years from the current date and time.
     *
     * @param builder The KeyPairGeneratorSpec builder.
     * @return The KeyPairGeneratorSpec builder with the end date set.
     */
    fun withEndDateTenYears(builder: KeyPairGeneratorSpec.Builder): KeyPairGeneratorSpec.Builder {
        val tenYears = 60000L * 60 * 24 * 3650 // 10年分のミリ秒
        val endTime = Date(System.currentTimeMillis() + tenYears)
        builder.setEndDate(endTime)
        return builder
    }

    /**
     * Creates a new socket.
     *
     * @param socketFactory The SSL socket factory.
     * @param address The host.
     * @param port The port.
     * @return The new socket.
     */
    fun createSocket(socketFactory: SSLSocketFactory, address: String, port: Int): Socket =
        socketFactory.createSocket(address, port)

    /**
     * Sets the alias for the KeyPairGeneratorSpec builder.
     *
     * @param builder The KeyPairGeneratorSpec builder.
     * @param alias The alias.
     * @return The KeyPairGeneratorSpec builder with the alias set.
     */
    fun withAlias(builder: KeyPairGeneratorSpec.Builder, alias: String) = builder.setAlias(alias)

    /**
     * Returns an SSLContext.
     *
     * @param algorithm The algorithm.
     * @return The SSLContext.
     */
    fun getSslContext(algorithm: String): SSLContext = SSLContext.getInstance(algorithm)

    /**
     * Returns a KeyStore.
     *
     * @param type The type.
     * @return The KeyStore.
     */
    fun getKeyStore(type: String): KeyStore = KeyStore.getInstance(type)

    /**
     * Returns a KeyPairGenerator.
     *
     * @param alias The algorithm.
     * @param androidKeyStore The provider.
     * @return The KeyPairGenerator.
     */
    fun getKeyPairGenerator(alias: String, androidKeyStore: String) : KeyPairGenerator = KeyPairGenerator.getInstance(alias, androidKeyStore)
}
