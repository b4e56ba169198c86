/*
 * Wraps one SMB listing entry (server, share, path and optional directory record) and classifies
 * it by the MIME type of its file name. Reading url starts the local HTTP server, stores the path
 * and connection parameters through RequestKeyManager, and builds a Wi-Fi address ending in
 * smb-<id>; toMedia wraps that address in an IMedia.
 */
package app.smb

import android.util.ArrayMap
import app.httpserver.HttpServer
import app.httpserver.RequestKeyManager
import app.util.FileUtil
import app.util.NetworkUtil
import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation
import lib.imedia.IMedia
import lib.smb.SmbBootstrap

class ShareEntry(
    val server: ServerInfo,
    val share: String,
    val path: String,
    name: String,
    val file: FileIdBothDirectoryInformation? = null
) {
    var title = name
    var isFile = false
    init {
        if (file != null) {
            // Directory (0x10) attribute not set
            isFile = (file.fileAttributes and 0x10L) == 0L
        }
        // When a directory record is given, its file name replaces the name passed in.
        if (file != null) title = file.fileName
    }
    /**
     * Computed once; directories and lookup failures both yield an empty string.
     */
    val mimeType by lazy {
        try {
            if (isFile)
                FileUtil.getMimeType(file?.fileName) ?: ""
            else ""
        } catch (e: Exception) {
            ""
        }
    }
    fun toMedia(): IMedia {
        val media = SmbBootstrap.mediaClass.newInstance() as IMedia
        media.id(url)
        // An empty MIME type falls back to video/mp4, so unknown files are typed as video.
        media.type(mimeType.ifEmpty { "video/mp4" })
        media.title(title)
        media.position(0)
        media.source(IMedia.MediaSource.SMB)
        return media
    }
    fun isVideo(): Boolean {
        return mimeType.startsWith("video")
    }
    fun isAudio(): Boolean {
        return mimeType.startsWith("audio")
    }
    fun isImage(): Boolean {
        return mimeType.startsWith("image")
    }
    fun isFileEntry(): Boolean = isFile
    fun isMedia(): Boolean {
        return isAudio() || isVideo() || isImage()
    }
    /**
     * Each read calls putQueryMap again, so two reads can give different ids.
     */
    val url: String
        get() {
            if (SmbBootstrap.context == null) {
                return ""
            }
            HttpServer.start(HttpServer.defaultPort)
            val id = RequestKeyManager.putQueryMap(path, toParameters())
            return "http://${NetworkUtil.getWifiHostAddress(SmbBootstrap.context!!)}:${HttpServer.defaultPort}/smb-$id"
        }

    fun toParameters(): ArrayMap<String, Any?> {
        return ArrayMap<String, Any?>().apply {
            put("server", server.address)
            // Missing credentials are sent as empty strings.
            put("user", server.username ?: "")
            put("pass", server.password ?: "")
            put("domain", server.domain)
            put("share", share)
            put("path", path)
        }
    }

}
