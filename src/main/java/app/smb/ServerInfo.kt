/*
 * Holds one SMB server's address, display name and optional credentials; equality and hashing use
 * only the address.
 */
package app.smb

class ServerInfo(ip: String = "", name: String = "") {
    override fun equals(other: Any?): Boolean {
        return if (other is ServerInfo) {
            this.address == other.address
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return address.hashCode()
    }

    var address: String
    var name: String
    var username: String? = null
    var password: String? = null
    var domain: String? = null
    var disabled = false

    init {
        address = ip
        this.name = name
    }

    /**
     * True when not disabled and either credential is null or blank.
     */
    fun isAnonymous(): Boolean {
        return !disabled && (username.isNullOrBlank() || password.isNullOrBlank())
    }
}
