package download

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import videoplayer.db.Media
import videoplayer.download.DownloadUtil

/**
 * The found-media sheet's "Download" action: refused media shows the restriction dialog, the rest
 * goes to the save-location prompt, which queues the transfer.
 */
object DownloadManager {
    @JvmStatic
    fun queue(activity: FragmentActivity, media: Media) {
        if (DownloadUtil.checkRestricted(activity, media)) return
        DownloadUtil.promptDownload(activity as? AppCompatActivity, media)
    }
}
