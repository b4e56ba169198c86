/*
 * Plays subtitles loaded at runtime by declaring, ahead of time, one WebVTT side-loaded text track
 * per entry of preferredRoleFlags, each pointing to a numbered file in a subtitles cache folder.
 * buildSubtitleConfigs or createSubtitleSources must feed the media setup first, so that these
 * prefixed tracks exist. select then finds the next prefixed track group on the main thread,
 * writes the fetched or local subtitle into the next numbered file, and forces text selection onto
 * that group. selectedIndex counts the files written, while trackIndex records which player track
 * group is in use; disableSubtitles reads trackIndex to switch that text track off.
 */
package app.player2

import android.net.Uri
import okhttp3.Headers
import app.util.CoUtil
import app.util.FileUtil
import app.util.HttpUtil
import app.util.isDebug
import app.util.toast
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem.SubtitleConfiguration
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.MimeTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lib.utils.UtilsPrefs
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class SubtitleSelector(val exoPlayer: ExoPlayer) {

    val tag = "SubtitleSelector"
    /**
     * Index of the last subtitle file written, starting at -1 so the first successful select
     * writes 0.vtt; applyTrackOverride also uses it to pick the preferred role flag.
     */
    var selectedIndex = -1
    /**
     * Position in exoPlayer.currentTracks.groups of the prefixed group in use, or -1 before any;
     * findSubtitleGroup advances it and select restores it when loading fails.
     */
    var trackIndex = -1

    /**
     * Twelve role flags listed twice, 24 entries in all; the size caps how many subtitles select
     * can load, and each index gives one declared track and one file name.
     */
    var preferredRoleFlags =
        listOf(
            C.ROLE_FLAG_SUBTITLE,
            C.ROLE_FLAG_ALTERNATE,
            C.ROLE_FLAG_DESCRIBES_VIDEO,
            C.ROLE_FLAG_COMMENTARY,
            C.ROLE_FLAG_TRICK_PLAY,
            C.ROLE_FLAG_DUB,
            C.ROLE_FLAG_EASY_TO_READ,
            C.ROLE_FLAG_SUPPLEMENTARY,
            C.ROLE_FLAG_SIGN,
            C.ROLE_FLAG_TRANSCRIBES_DIALOG,
            C.ROLE_FLAG_CAPTION,
            C.ROLE_FLAG_MAIN,
            C.ROLE_FLAG_SUBTITLE,
            C.ROLE_FLAG_ALTERNATE,
            C.ROLE_FLAG_DESCRIBES_VIDEO,
            C.ROLE_FLAG_COMMENTARY,
            C.ROLE_FLAG_TRICK_PLAY,
            C.ROLE_FLAG_DUB,
            C.ROLE_FLAG_EASY_TO_READ,
            C.ROLE_FLAG_SUPPLEMENTARY,
            C.ROLE_FLAG_SIGN,
            C.ROLE_FLAG_TRANSCRIBES_DIALOG,
            C.ROLE_FLAG_CAPTION,
            C.ROLE_FLAG_MAIN,
        )

    /**
     * Runs once, on the first access of cacheDir; it creates the folder if missing and throws if
     * the resolved path is null.
     */
    private val cacheDirLazy = lazy {
        val f = UtilsPrefs.resolveFolderPath("subtitles")
        val dir = File(f)
        if (!dir.exists()) dir.mkdirs()
        f!!
    }

    private val cacheDir: String by cacheDirLazy

    /**
     * Copies the whole stream into cacheDir/<index>.vtt, overwriting any earlier file with that
     * index, and closes the input; runCatching swallows any I/O error, so callers still go on to
     * switch tracks.
     */
    private fun writeSubtitle(input: InputStream, index: Int) {
        runCatching {
            input.use {
                // Create a file object for the output file
                val file = File(cacheDir, "$index.vtt")

                // Write the content of the WebVTT file to the output file
                file.outputStream().use { outputStream ->
                    outputStream.write(input.readBytes())
                    val msg = "writeFile: $index $file "
                    if (isDebug()) {
                        StringBuilder().append(msg)
                    }
                }
            }
        }
    }

    /**
     * Posts to the main thread a parameter change that re-enables all track types, prefers the
     * role flag at selectedIndex and forces the first track of this group, so selectedIndex must
     * be 0 or more by then.
     */
    private fun TrackGroup.applyTrackOverride() {
        CoUtil.runOnMainThread {
            exoPlayer.trackSelectionParameters =
                exoPlayer.trackSelector!!
                    .parameters
                    .buildUpon()
                    .setDisabledTrackTypes(emptySet())
                    .setPreferredTextRoleFlags(preferredRoleFlags[selectedIndex])
                    .setOverrideForType(TrackSelectionOverride(this, 0))
                    .build()
        }
    }

    fun select(
        uri: String,
        headers: Headers? = Headers.headersOf(),
    ) {

        // With 24 flags the first call writes 0.vtt; after 24 successful calls selectedIndex is
        // 23, and 23 + 1 >= 24 stops any further load.
        val count = preferredRoleFlags.size
        if (selectedIndex + 1 >= count) {
            "replay required".toast()
            return
        }

        // findSubtitleGroup moves trackIndex as a side effect, so the old value is kept for
        // rollback when the subtitle cannot be read.
        val previousTrackIndex = trackIndex
        val trackGroup =
            if (CoUtil.isOnMain()) {
                findSubtitleGroup()
            } else {
                // findSubtitleGroup throws off the main thread, so a background caller blocks here
                // until it has run on Dispatchers.Main.
                runBlocking(Dispatchers.Main) { findSubtitleGroup() }
            }

        if (null == trackGroup) {
            "subtitle failed".toast()
            return
        }

        // Any uri starting with http, https included, is fetched asynchronously with the given
        // headers; anything else is treated as a local file path.
        if (uri.startsWith("http")) {
            CoUtil.fireAndForget(
                HttpUtil.getAsync(uri, headers = headers),
            ) { response ->
                if (response?.isSuccessful == true) {
                    // The file counter advances only when a body stream exists, and the response
                    // is closed below whether or not the request succeeded.
                    response?.body?.byteStream()?.let {
                        selectedIndex++
                        writeSubtitle(it, selectedIndex)
                    }
                    trackGroup.applyTrackOverride()
                    "subtitle on".toast()
                } else {
                    trackIndex = previousTrackIndex
                }
                response?.let { HttpUtil.closeResponse(it) }
            }
        } else {
            if (File(uri).exists()) {
                // The pre-increment picks the next file number, and writeSubtitle closes this
                // stream.
                writeSubtitle(FileInputStream(uri), ++selectedIndex)
                trackGroup.applyTrackOverride()
                "subtitle on".toast()
            } else {
                trackIndex = previousTrackIndex
            }
        }
    }

    /**
     * trackIndex is left unchanged, so the next select continues with the group after the one
     * disabled here.
     */
    fun disableSubtitles(showLog: Boolean = true) {
        if (trackIndex <= -1) return
        CoUtil.runOnMainThread {
            val tracks = exoPlayer.currentTracks
            // Skips the change when the current track list no longer reaches trackIndex.
            if (tracks.groups.size <= trackIndex) return@runOnMainThread
            val trackGroup = tracks.groups[trackIndex].getMediaTrackGroup()

            exoPlayer.trackSelectionParameters =
                exoPlayer
                    .trackSelector!!
                    .parameters
                    .buildUpon()
                    .setPreferredTextRoleFlags(-1)
                    .setOverrideForType(TrackSelectionOverride(trackGroup, 0))
                    .setDisabledTrackTypes(setOf(C.TRACK_TYPE_TEXT))
                    .build()
            if (showLog) {
                "subtitle off".toast()
            }
        }
    }

    // Returns the first prefixed subtitle group, or the next one after the current track
    private fun findSubtitleGroup(): TrackGroup? {
        if (!CoUtil.isOnMain()) throw Exception("not on MAIN")

        val tracks = exoPlayer.currentTracks

        var subTitleFound = false
        run {
            // Example with prefixed groups at 2, 3 and 4: trackIndex -1 returns group 2,
            // trackIndex 2 skips ahead to group 3, and trackIndex 4 finds nothing after it and
            // yields null; because forEachIndexed is inline, return group exits the whole method.
            tracks.groups.forEachIndexed { index2, group ->
                val group = group.getMediaTrackGroup()
                // Only groups whose first format id starts with idPrefix, as the ids set in
                // buildSubtitleConfigs do, are candidates.
                if (group.getFormat(0).id?.startsWith(idPrefix) == true) {
                    if (trackIndex == -1) {
                        trackIndex = index2
                        return group
                    }
                    if (!subTitleFound) {
                        if (index2 == trackIndex) {
                            subTitleFound = true
                        }
                        return@forEachIndexed
                    }
                    trackIndex = index2
                    return group
                }
            }
        }
        return null
    }

    /**
     * Builds one single-sample source per configuration, in the same index order, with the
     * duration left unset.
     */
    fun createSubtitleSources(dataSourceFactory: DataSource.Factory): List<SingleSampleMediaSource> {
        return buildSubtitleConfigs().map { subtitle ->
            SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(subtitle, C.TIME_UNSET)
        }
    }

    /**
     * Declares a track for every index up front, although each file may not exist until select
     * writes it; the id suffix and the file name share the index.
     */
    fun buildSubtitleConfigs(): List<SubtitleConfiguration> {
        val subtitles = mutableListOf<SubtitleConfiguration>()
        preferredRoleFlags.indices.forEach { index ->

            val p = cacheDir + "/" + index + "." + "vtt"
            val subtitle =
                SubtitleConfiguration.Builder(Uri.fromFile(File(p)))
                    .setId(idPrefix + index)
                    .setRoleFlags(preferredRoleFlags[index])
                    .setMimeType(MimeTypes.TEXT_VTT)
                    .build()
            subtitles.add(subtitle)
        }
        return subtitles
    }

    companion object {
        /**
         * Marks the side-loaded track ids so that findSubtitleGroup can tell them apart from other
         * text tracks.
         */
        val idPrefix = "sss:"
    }
}
