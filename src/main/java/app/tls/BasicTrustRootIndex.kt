/*
 * Indexes trusted CA certificates by subject name, then matches a certificate's issuer name to
 * candidates and returns the first whose public key verifies its signature.
 */
package app.tls

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal
import okhttp3.internal.tls.TrustRootIndex

/** A simple index that of trusted root certificates that have been loaded into memory.  */
class BasicTrustRootIndex(vararg caCerts: X509Certificate) : TrustRootIndex {
  private val trustedIssuers: MutableMap<X500Principal, MutableSet<X509Certificate>> = run {
    val issuersMap = linkedMapOf<X500Principal, MutableSet<X509Certificate>>()
    for (caCert in caCerts) {
      val subjectX500Principal = caCert.subjectX500Principal
      // Several CAs may share a subject name, so each name maps to an insertion-ordered set.
      issuersMap.getOrPut(subjectX500Principal) {
        linkedSetOf()
      }.add(caCert)
    }
    issuersMap
  }

  override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
    val issuer = cert.issuerX500Principal
    val subjects = trustedIssuers[issuer] ?: return null
    // A failed verify only rules out this candidate, so the next one is tried, and null results
    // when none verify.
    for (trustRoot in subjects) {
      try {
        val publicKey = trustRoot.publicKey
        cert.verify(publicKey)
        return trustRoot
      } catch (_: Exception) {
      }
    }
    return null
  }

  override fun equals(other: Any?): Boolean {
    return other === this || other is BasicTrustRootIndex && other.trustedIssuers == trustedIssuers
  }

  override fun hashCode(): Int {
    return trustedIssuers.hashCode()
  }
}
