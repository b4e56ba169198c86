/*
 * Keeps a folder of JPEG thumbnails, each named by the hash code of its key string. The folder
 * path is resolved once on an IO coroutine and cached in cacheDir, so getFilePath, save and
 * maintain all wait on cacheFolder first. save writes a possibly downscaled JPEG whose quality
 * follows the device performance tier, while maintain sometimes deletes the whole folder.
 */
package thumbnail

import android.graphics.Bitmap
import app.util.CoUtil
import app.util.FileUtil
import app.util.Priority
import app.util.getPerformanceTier
import app.util.isDebug
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.utils.UtilsPrefs
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.random.Random

object ThumbnailCache {

    private var cacheDir: String? = null

    /**
     * Completes at once when the path is cached; otherwise it resolves on an IO coroutine, so two
     * early calls may each resolve it.
     */
    fun cacheFolder(): Deferred<String> = CompletableDeferred<String>().apply {

        if (cacheDir != null) {
            complete(cacheDir!!)
            return@apply
        }

        CoUtil.launchIO {
            val dir = UtilsPrefs.resolveFolderPath("thumbnails")
            cacheDir = dir
            complete(dir!!)
        }
    }

    /**
     * Recreates the folder when it is missing, for example after maintain deleted it.
     */
    private suspend fun createFolder() = File(cacheFolder().await())
        .also { if (!it.exists()) it.mkdirs() }

    private fun qualityForPriority() = when (getPerformanceTier()){
        Priority.HIGHEST -> 10
        Priority.HIGH -> 8
        Priority.MEDIUM -> 5
        Priority.LOW -> 4
        else -> 3
    }

    /**
     * Yields null when no file exists for the key's hash; a null key hashes to 0.
     */
    suspend fun getFilePath(key: String?) = cacheFolder().await()
    .let { "$it/${key.hashCode()}" }
        .takeIf { File(it).exists() }

    fun save(key: String, bitmap: Bitmap?): Deferred<String?> = CompletableDeferred<String?>().apply {

        CoUtil.launchIO {

            var out: FileOutputStream? = null

            try {

                if (bitmap == null) {
                    complete(null)
                    return@launchIO
                }

                // Keys with equal hash codes map to the same file, so the later save overwrites
                // the earlier one.
                val file = File(createFolder(), key.hashCode().toString())
                out = FileOutputStream(file)

                // Bitmaps wider than 512 px are halved in each side, e.g. 1024x768 becomes
                // 512x384; others are written unchanged.
                val bmp = bitmap
                    ?.takeIf { it.width > 512 }
                    ?.run { Bitmap.createScaledBitmap(this, width / 2, height / 2, true) }
                    ?: bitmap

                // Quality runs from 3 to 10 on JPEG's 0 to 100 scale, chosen by performance tier.
                bmp?.compress(Bitmap.CompressFormat.JPEG, qualityForPriority(), out)

                out.flush()

                complete(file.absolutePath)

            } catch (e: Exception) {
                // Any failure completes the deferred with null rather than with an exception.
                complete(null)
            } finally {

                try {
                    if (out != null) out.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

        }

    }

    fun maintain(forced: Boolean = false) {

        // unless forced, runs on roughly one call in five
        if (Random.nextInt(5) != 1 && !forced) return

        CoUtil.launchIO {

            try {

                val folder = cacheFolder().await()

                File(folder).apply {

                    fun trimNoise() {
                        // 10485760 bytes = 10 MB
                        if (forced || FileUtil.getDirectorySize(this) > 10485760L) {
                            if (isDebug()) {
                                // debug trace: the message is built but not emitted
                                StringBuilder().append("maintain")
                            }
                            // Removes the folder itself along with every thumbnail; the next save
                            // recreates it through createFolder.
                            deleteRecursively()
                        }
                    }

                    trimNoise()
                }

            } catch (e: Exception) {

            }

        }

    }

}
