package videoplayer.core

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.util.CoUtil
import app.util.getAppContext

/** Looks up, once, the installed apps that open web links outside the app's browser. */
object ExternalLauncherScanner {

    val packages = mutableListOf<String>()

    fun scan() {
        CoUtil.launchIO {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
            val found = getAppContext().packageManager
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .map { it.activityInfo.packageName }
                .filter { it != getAppContext().packageName }
            synchronized(packages) {
                packages.clear()
                packages.addAll(found)
            }
        }
    }
}
