package app.util

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * The TrustAllManager class is an implementation of the X509TrustManager interface that trusts all certificates.
 *
 * @constructor Creates an instance of the TrustAllManager class.
 */
class TrustAllManager() : X509TrustManager {
    /**
     * Checks the client's certificate chain.
     *
     * This method does nothing, as this class trusts all certificates.
     *
     * @param chain The client's certificate chain.
     * @param authType The authentication type.
     */
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
    }

    /**
     * Checks the server's certificate chain.
     *
     * This method does nothing, as this class trusts all certificates.
     *
     * @param chain The server's certificate chain.
     * @param authType The authentication type.
     */
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
    }

    /**
     * Returns the list of accepted issuers.
     *
     * This method returns an empty array, as this class trusts all certificates.
     *
     * @return An empty array.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return arrayOf()
    }
}
