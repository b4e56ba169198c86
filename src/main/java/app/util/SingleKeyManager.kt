/*
 * A key manager for TLS client authentication that always offers one fixed alias, certificate and
 * private key, whatever key types or issuers the peer asks for.
 */
package app.util

import java.net.Socket
import java.security.KeyStore
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.X509ExtendedKeyManager

class SingleKeyManager(
    val alias: String,
    val x509Cert: Certificate,
    val entry: KeyStore.Entry,
) : X509ExtendedKeyManager() {

    override fun chooseClientAlias(
        keyType: Array<String>?,
        issuers: Array<Principal>?,
        socket: Socket?,
    ): String {
        return alias
    }

    override fun getCertificateChain(alias: String?): Array<X509Certificate> {
        // The chain holds only the one certificate, cast to X509Certificate, whatever alias is
        // passed.
        return arrayOf(x509Cert as X509Certificate)
    }

    override fun getClientAliases(keyType: String?, issuers: Array<Principal>?): Array<String> {
        return arrayOf(alias)
    }

    override fun getPrivateKey(alias: String?): PrivateKey? {
        // Only the stored alias gets a key; entry must be a KeyStore.PrivateKeyEntry or the cast
        // throws ClassCastException.
        return if (this.alias == alias) {
            (entry as KeyStore.PrivateKeyEntry).privateKey
        } else {
            null
        }
    }

    // These methods are not used for client authentication, so we can return null
    override fun chooseServerAlias(keyType: String?, issuers: Array<Principal>?, socket: Socket?): String?
            = null
    override fun getServerAliases(keyType: String?, issuers: Array<Principal>?): Array<String>?
            = null

}
