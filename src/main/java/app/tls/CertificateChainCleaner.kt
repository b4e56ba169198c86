package app.tls

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import kj.p_2

/**
 * Cleans certificate chains against a set of trusted CA certificates.
 */
abstract class CertificateChainCleaner {
  /**
   * Returns a cleaned copy of [chain].
   *
   * @throws javax.net.ssl.SSLPeerUnverifiedException if the certificate chain could not be cleaned.
   */
  @Throws(SSLPeerUnverifiedException::class)
  abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>

  companion object {
    /**
     * Returns a CertificateChainCleaner that uses a [BasicTrustRootIndex] of [caCerts] to establish
     * whether a CA certificate can be trusted.
     */
    fun y(vararg caCerts: X509Certificate): CertificateChainCleaner {
      // Chains are judged only against the given CA certificates, not any system trust store.
      val trustRootIndex: TrustRootIndex = BasicTrustRootIndex(*caCerts)
      return BasicCertificateChainCleaner(trustRootIndex)
    }

    /**
     * Returns the CertificateChainCleaner that the platform builds for [trustManager].
     */
    fun z(trustManager: X509TrustManager): CertificateChainCleaner {
      // Builds the cleaner from trustManager through p_2.z instead of from explicit CA
      // certificates.
      return p_2.z.t().w(trustManager)
    }
  }
}
