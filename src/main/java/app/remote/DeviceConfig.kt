/*
 * Holds one saved device's type, address, display name, optional token and last-use time.
 */
package app.remote

class DeviceConfig(
        val device: DeviceType,
        val ip: String,
        val name: String,
        var token: String? = null,
        var lastUsed: Long = System.currentTimeMillis()
)
