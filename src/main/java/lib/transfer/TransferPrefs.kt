/*
 * Keeps user transfer settings in Kotpref preferences: Wi-Fi only off, three downloads, public
 * Downloads folder by default.
 */
package lib.transfer

import android.os.Environment
import com.chibatching.kotpref.KotprefModel

object TransferPrefs : KotprefModel(){
    var onlyOnWiFi: Boolean by booleanPref(false)
    var maxDownloads: Int by intPref(3)
    var downloadFolder:String by stringPref(Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS).absolutePath);
}
