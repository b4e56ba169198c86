package subtitle

import androidx.fragment.app.Fragment
import app.util.CoUtil
import common.BaseSubtitle
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CompletableDeferred
import lib.imedia.IMedia
import lib.imedia.SubTitle
import lib.player.casting.ConnectableMgr
import lib.player.core.Player2
import lib.player.core.PlayerPrefs
import app.util.currentActivity
import ui.dialog2.AlertDialogWrapper
import ui.dialog2.Show
import lib.utils.UtilsPrefs
import model.TimeCode

/** Subtitle helpers of the subtitle screens. */
object SubTitleUtil {
    /** Where downloaded, converted and translated subtitles are stored. */
    @JvmStatic
    fun getDownloadDir(): String = UtilsPrefs.resolveFolderPath("subtitles") ?: "subtitles"

    val dlDir: String
        get() = getDownloadDir()

    /** Moves every cue by offsetMs; a time that would fall before zero starts at zero. */
    @JvmStatic
    fun shiftCues(subtitle: BaseSubtitle, offsetMs: Long) {
        for (cue in subtitle.cues) {
            cue.startTime = TimeCode(maxOf(0L, cue.startTime.time + offsetMs))
            cue.endTime = TimeCode(maxOf(0L, cue.endTime.time + offsetMs))
        }
    }

    /**
     * A WebVTT url is handed back as it is; any other is converted by the subtitle backend's
     * srt2vtt and stored in the download folder, whose path is handed back. A failed conversion
     * hands back the url unchanged.
     */
    @JvmStatic
    fun ensureVtt(url: String): Deferred<String> = CoUtil.asyncIO {
        if (url.substringBefore('?').endsWith(".vtt", true)) return@asyncIO url
        try {
            val body = SubtitleApi.convertToVtt(url) ?: return@asyncIO url
            val dir = File(getDownloadDir()).apply { mkdirs() }
            val name = File(url.substringBefore('?')).nameWithoutExtension.ifEmpty { "subtitle" }
            val file = File(dir, "$name.vtt")
            body.use { b -> file.outputStream().use { b.byteStream().copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            url
        }
    }


    /** A subtitle file on the device as a list entry. */
    @JvmStatic
    fun toSubTitle(file: File): SubTitle = SubTitle(file.absolutePath).apply {
        source = SubTitle.SubTitleSource.Storage
        filename = file.name
        filePath = file.absolutePath
        type = if (file.extension.equals("vtt", true)) "text/vtt" else "application/x-subrip"
    }

    /** The .srt and .vtt files lying beside the media file at mediaPath. */
    @JvmStatic
    fun findInFolder(mediaPath: String): List<SubTitle> =
        File(mediaPath).parentFile?.listFiles()
            ?.filter { it.isFile && (it.extension.equals("srt", true) || it.extension.equals("vtt", true)) }
            ?.map { toSubTitle(it) } ?: emptyList()

    /**
     * The words of a media title to search subtitles with: the extension is dropped, dots and
     * underscores become spaces, and the text stops before a year or an episode mark (S01E02).
     */
    @JvmStatic
    fun extractSearchQuery(title: String?): String {
        val name = (title ?: "").replace(Regex("\\.[A-Za-z0-9]{2,4}$"), "").replace(Regex("[._]+"), " ")
        val end = Regex("""\b((19|20)\d{2}|[Ss]\d{1,2}[Ee]\d{1,2})\b""").find(name)?.range?.first ?: name.length
        return name.substring(0, end).trim()
    }

    /** Where a subtitle downloaded in language lang is stored: "<download dir>/<name>-<lang>.srt". */
    @JvmStatic
    fun buildDownloadPath(filename: String, lang: String?): String {
        val name = File(filename).nameWithoutExtension.ifEmpty { "subtitle" }
        return if (lang.isNullOrEmpty()) "${getDownloadDir()}/$name.srt" else "${getDownloadDir()}/$name-$lang.srt"
    }

    /** Where a generated subtitle named filename is stored. */
    @JvmStatic
    fun findGenerated(filename: String): String = "$dlDir/${File(filename).name}"

    /** Tells the user where a subtitle was saved. */
    @JvmStatic
    fun showSubtitleLocation(fragment: Fragment, path: String) {
        val activity = fragment.activity ?: return
        AlertDialogWrapper(activity).Show {
            title(text = "Saved")
            message(text = path)
            positiveButton(text = "OK")
        }
    }

    /** Stores the picked subtitle as "<download dir>/<name>.srt"; hands back its path, or null on failure. */
    @JvmStatic
    fun saveStreamAsSrt(inputStream: InputStream, name: String): Deferred<String?> = CoUtil.asyncIO {
        try {
            val file = File(File(getDownloadDir()).apply { mkdirs() }, "$name.srt")
            inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    /** A subtitle chosen while nothing was playing; it is set on the player once playback is prepared. */
    private var afterPlaying: String? = null

    /** Called when the player has prepared a media: sets the subtitle chosen before it played. */
    @JvmStatic
    fun setAfterPlaying() {
        val path = afterPlaying ?: return
        afterPlaying = null
        Player2.setSubtitle(path)
    }

    /** True while a video plays on a cast device (not on this device's own player). */
    @JvmStatic
    fun isCastingVideo(): Boolean =
        ConnectableMgr.current != null && Player2.currentMedia?.isVideo() == true

    /** OpenSubtitles results for media's title in the chosen subtitle language. */
    @JvmStatic
    fun searchSubtitles(media: IMedia): Deferred<List<SubTitle>> =
        OpenSubtitleApi.search(query = extractSearchQuery(media.title()), lang = PlayerPrefs.subtitleLangCode)

    /**
     * Asks whether to use subtitle; on yes an OpenSubtitles entry is first downloaded into the
     * download folder, then the subtitle is set on the loaded media, or kept for
     * setAfterPlaying when no media is loaded yet. Completes with true once set or kept, false on no or
     * a failed download.
     */
    @JvmStatic
    fun showDownloadSetDialog(subtitle: SubTitle): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        var chosen = false
        CoUtil.runOnMainThread {
            AlertDialogWrapper(currentActivity()).Show {
                title(text = subtitle.filename ?: "Subtitle")
                message(text = subtitle.langname ?: subtitle.uri)
                positiveButton(text = "Set subtitle") {
                    chosen = true
                    CoUtil.launchIO { deferred.complete(downloadAndSet(subtitle)) }
                }
                negativeButton(text = "Cancel") { deferred.complete(false) }
                onDismiss { if (!chosen) deferred.complete(false) }
            }
        }
        return deferred
    }

    private suspend fun downloadAndSet(subtitle: SubTitle): Boolean {
        val fileId = subtitle.file_id
        val path = if (subtitle.source == SubTitle.SubTitleSource.OpenSubtitlesCom && fileId != null) {
            OpenSubtitleApi.download(fileId, buildDownloadPath(subtitle.filename ?: fileId, subtitle.langcode)).await()
                ?.also { subtitle.uri = it; subtitle.filePath = it }
        } else subtitle.filePath ?: subtitle.uri
        path ?: return false
        if (Player2.isReady) Player2.setSubtitle(path).await()
        else afterPlaying = path
        return true
    }
}
