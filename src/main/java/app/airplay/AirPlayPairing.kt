/*
 * Keeps one AirPlay token per IP address as a JSON object in PlayerPrefs and uses it to
 * authenticate an AirPlayService, pairing by PIN when the stored token is refused. authenticate
 * works on an IO coroutine and returns a Deferred at once. That Deferred completes with the
 * accepted token, or with null when pairing fails or is dismissed.
 */
package app.airplay

import android.app.Activity
import android.text.InputType
import app.util.AppUtils
import app.util.CoUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.connectsdk.service.AirPlayService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.player.core.PlayerPrefs
import org.json.JSONObject
import player.payload.AirPlayConnection
import java.net.InetSocketAddress
import ui.dialog2.Show

object AirPlayPairing {

    // ----------------------------
    // Token persistence
    // ----------------------------

    fun saveToken(ip: String, token: String) {

        // The whole stored map is reloaded first so entries for other IPs survive; put replaces
        // any earlier token for this IP.
        val tokens = loadTokens()
        tokens.put(ip, token)

        PlayerPrefs.airplayTokensJson = tokens.toString()
    }

    fun getToken(ip: String): String {

        val tokens = loadTokens()

        // An IP without an entry gets a fresh token that is persisted immediately, so later calls
        // for the same IP reuse it.
        if (tokens.has(ip))
            return tokens.getString(ip)

        val newToken = AirPlayConnection.generateToken()

        tokens.put(ip, newToken)

        PlayerPrefs.airplayTokensJson =
            tokens.toString()

        return newToken
    }

    fun loadTokens(): JSONObject {

        var tokens = JSONObject()

        val json = PlayerPrefs.airplayTokensJson

        // When nothing is stored yet, an empty object is written so the preference is non-null
        // from then on.
        if (json == null)
            PlayerPrefs.airplayTokensJson = JSONObject().toString()
        else
            tokens = JSONObject(json)

        return tokens
    }


    // ----------------------------
    // Authentication
    // ----------------------------

    fun authenticate(act: Activity?, airplayService: AirPlayService): Deferred<String?> {

        val result = CompletableDeferred<String?>()

        CoUtil.launchIO {
            val ip = airplayService.serviceDescription.ipAddress
            airplayService.pairingInfo.token = getToken(ip)
            val connection = AirPlayConnection(
                InetSocketAddress(ip, 7000),
                airplayService.pairingInfo.token
            )

            var success = false

            try {

                // A session that opens and closes without throwing is taken as proof the token is
                // accepted; any exception falls through to pairing.
                connection.openSession().close()

                result.complete(airplayService.pairingInfo.token)

                success = true

            } catch (t:Exception) {

            }

            if (!success) {

                // The stored token is left as it is here; the new one replaces it only after the
                // PIN is verified.
                val newToken = AirPlayConnection.generateToken()

                // time to pair

                val pairingConnection = AirPlayConnection(
                    InetSocketAddress(ip, 7000),
                    newToken
                )

                // A failed connect only shows a toast; the PIN dialog is still shown.
                runCatching { pairingConnection.connect() }.onFailure { AppUtils.toastSafely(act, it.message) }


                CoUtil.runOnMainThread {
                    // Failures to show the dialog, including a null act, complete the result
                    // with null.
                    var pinSubmitted = false
                    runCatching { MaterialDialog(act!!).Show {

                        title(text = "Enter Pin shown on Apple TV:")

                        input(
                            prefill = "", inputType = InputType.TYPE_CLASS_NUMBER,
                            callback = { dialog, text ->
                                pinSubmitted = true
                                CoUtil.launchIO {

                                    try {
                                        pairingConnection.submitPin(text.toString())

                                        // Opening a session with the new token confirms the PIN
                                        // worked before the token is saved.
                                        pairingConnection.openSession().close()

                                        airplayService.pairingInfo.token = newToken

                                        saveToken(ip, newToken)

                                        result.complete(newToken)
                                    } catch (t:Exception) {
                                        t.printStackTrace()
                                        result.complete(null)
                                    }
                                }
                            }
                        )
                        positiveButton(lib.app_rating.R.string.ok) { dismiss() }
                        // The input callback sets pinSubmitted before the dialog closes, so a
                        // submitted PIN leaves completion to the IO job; complete on an already
                        // completed Deferred has no effect.
                        onDismiss { if (!pinSubmitted) result.complete(null) } } }.onFailure { result.complete(null) }

                }
            }
        }

        return result
    }

}
