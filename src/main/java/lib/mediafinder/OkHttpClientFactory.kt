/*
 * Builds and caches OkHttp clients, each derived from the base client passed to useClient.
 * useClient must run before any lazy client is first read, because every builder starts from
 * okHttpClient.newBuilder(). Each client is built once, on first access, and keeps the settings
 * read at that moment, so later changes to timeoutSeconds or the other vars don't reach it.
 * selectClient chooses among the clients by host, media flag and forced-HTTP flag.
 */
package lib.mediafinder

import app.util.UriUtil
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.Dns.Companion.SYSTEM
import okhttp3.OkHttpClient
import okhttp3.Protocol
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object OkHttpClientFactory {
    val TAG = "OkHttpClientFactory"
    lateinit var okHttpClient: OkHttpClient
    var timeoutSeconds: Long = 20
    var readRetries: Int = 15
    var maxRetries: Int = 3
    var followRedirects: Boolean = true
    var connectionPoolEnabled: Boolean = true

    /**
     * A null KeyStore makes the factory use the platform's default trust store; the result is
     * shared by createSslSocketFactory and trustedClient.
     */
    private val trustManagers: Array<TrustManager> by lazy {
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
            init(null as KeyStore?)
        }.trustManagers
    }

    fun useClient(okHttpClient: OkHttpClient) {
        this.okHttpClient = okHttpClient
    }

    /**
     * Returns null when the TLS context can't be created or initialised; the exception is printed,
     * not rethrown.
     */
    private fun createSslSocketFactory(): SSLSocketFactory? {
        try {
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())
            return sslContext.socketFactory
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // Used for hosts containing '_': uses the platform's default certificate and hostname checks
    val trustedClient: OkHttpClient by lazy {
        TAG

        // first() throws NoSuchElementException if no X509TrustManager is present.
        val x509TrustManager = trustManagers.filterIsInstance<X509TrustManager>().first()
        val sslSocketFactory: SSLSocketFactory? = createSslSocketFactory()

        val builder = buildClient()
        // With a null factory the builder keeps the base client's TLS settings.
        sslSocketFactory?.let { builder.sslSocketFactory(it, x509TrustManager) }
        builder.build()
    }

    val defaultClient: OkHttpClient by lazy {
        TAG
        buildClient()
            .build()
    }

    val plainClient: OkHttpClient by lazy {
        TAG
        buildClient(true)
            .build()
    }


    val videoClient: OkHttpClient by lazy {
        TAG
        
            // Timeouts are three times timeoutSeconds (20 gives 60 s). This client never follows
            // plain redirects, whatever followRedirects says. It always drops idle connections and
            // speaks only HTTP/1.1.
            okHttpClient.newBuilder()
                .dispatcher(Dispatcher().apply {
                    maxRequests = readRetries
                    maxRequestsPerHost = maxRetries
                }).followRedirects(false)
                .connectTimeout(timeoutSeconds.times(3), TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds.times(3), TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds.times(3), TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .followSslRedirects(true)
                .dns(SYSTEM)
                .addInterceptor(ThrottleInterceptor())
                .protocols(listOf(Protocol.HTTP_1_1))
                .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS)).build()

    }

    fun selectClient(
        url: String,
        httpForced: Boolean = false,
        isMedia: Boolean = false,
    ): OkHttpClient {
        // Underscore hosts win over the other flags; for example, "a_b.example" with isMedia=true
        // still gets trustedClient. A null host falls through to the later checks.
        UriUtil.getHost(url)?.let {
            if (it.contains("_")) {
                return trustedClient
            }
        }
        if (isMedia) {
            return videoClient
        }
        if (httpForced) return plainClient
        return defaultClient
    }

    private fun buildClient(
        plainHttp: Boolean = false,
    ): OkHttpClient.Builder {
        return okHttpClient.newBuilder()
            .dispatcher(Dispatcher().apply {
                // readRetries caps concurrent requests overall (15 by default) and maxRetries caps
                // them per host (3 by default).
                maxRequests = readRetries
                maxRequestsPerHost = maxRetries
            })
            .followRedirects(followRedirects)
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followSslRedirects(true)
            .dns(SYSTEM)
            .apply {
                // Zero idle connections and a 1 ns keep-alive mean connections aren't reused once
                // requests finish.
                if (connectionPoolEnabled) connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
                // For plainHttp the base client's protocol list is left unchanged.
                if (!plainHttp) protocols(listOf(Protocol.HTTP_1_1))
            }
    }

}
