package app.prompt

import android.app.Activity
import app.R
import com.afollestad.materialdialogs.MaterialDialog

/** The browser's first-launches hint on how found media are downloaded. */
object DownloadPrompt {

    fun showPrompt(activity: Activity) {
        if (activity.isFinishing) return
        MaterialDialog(activity).show {
            title(R.string.download_prompt_title)
            message(R.string.download_prompt_message)
            positiveButton(android.R.string.ok)
        }
    }
}
