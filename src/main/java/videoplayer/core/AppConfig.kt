package videoplayer.core

import app.util.Enc

/**
 * The backend settings App reads: the base URL [s], and [sb], [si], [strans2], [osk] in the
 * encoded forms App decodes. Each comes from the system property `appconfig.<name>` (plain text,
 * encoded here the way App expects it), so that a run points the app at this machine; the base
 * URL defaults to this machine.
 */
class AppConfig {
    var s: String = setting("s") ?: "http://localhost/"
    var sb: String = Enc.encryptWithKey(setting("sb") ?: "")
    var si: String = Enc.encryptWithKey(setting("si") ?: "http://localhost/")
    var strans2: String = with(Enc) { (setting("strans2") ?: "http://localhost/").shiftBackward() }
    var osk: String = with(Enc) { (setting("osk") ?: "").shiftBackward() }
    var rateOnPauseDelayMs: Long = setting("rateOnPauseDelayMs")?.toLongOrNull() ?: 60_000L

    private fun setting(name: String): String? = System.getProperty("appconfig.$name")
}
