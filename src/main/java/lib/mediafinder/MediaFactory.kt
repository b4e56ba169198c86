package lib.mediafinder

import app.util.FileUtil
import java.io.File
import lib.imedia.IMedia

fun String.createMediaFromUrl(cls: Class<out IMedia>): IMedia {
    val file = File(this)
    val extension = FileUtil.run { getFileExtension() }
    val media = cls.newInstance()
    media.id(this)
    // The contains check also matches m3u8 anywhere in the string, such as in a query like
    // ?src=a.m3u8, where the extension alone would not.
    val contentTypeHeader = if ("m3u8" == extension || "m3u" == extension || this.contains("m3u8")) {
        "application/x-mpegURL"
    } else {
        FileUtil.getMimeType(media.id()) ?: "*/*"
    }
    media.type(contentTypeHeader)
    media.title(file.name)
    return media
}

inline fun <reified T: IMedia> String.createMediaFromPath(): T {
    val file = File(this)
    val extension = FileUtil.run { getFileExtension() }
    // The reified T lets this inline function create T by reflection, so T needs a public
    // no-argument constructor.
    val media = T::class.java.newInstance()
    media.id(this)
    val contentTypeHeader = if ("m3u8" == extension || "m3u" == extension || this.contains("m3u8")) {
        "application/x-mpegURL"
    } else {
        FileUtil.getMimeType(media.id()) ?: "*/*"
    }
    media.type(contentTypeHeader)
    media.title(file.name)
    return media
}

inline fun <reified T: IMedia> File.createMediaFromFile(): T {
    val extension = this.extension
    val media = T::class.java.newInstance()
    // The id is the absolute path, so the MIME guess below runs on the full path.
    media.id(absolutePath)
    val contentTypeHeader = if ("m3u8" == extension || "m3u" == extension || this.endsWith("m3u8")) {
        "application/x-mpegURL"
    } else {
        FileUtil.getMimeType(media.id()) ?: "*/*"
    }
    media.type(contentTypeHeader)
    media.title(name)
    return media
}
