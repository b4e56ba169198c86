package media

import app.httpserver.HttpServerUtil
import lib.imedia.IMedia

/**
 * Turns an HLS media into one the phone's own audio player takes: a new media of the same class
 * whose link is the phone server's /sts- route, which plays the playlist's segments as one
 * MPEG-TS stream.
 */
object HlsMediaConverter {
    fun convert(media: IMedia): IMedia {
        val ts = media.javaClass.getDeclaredConstructor().newInstance()
        ts.id(HttpServerUtil.getStreamTsUrl(media, true))
        ts.type("video/MP2T")
        ts.title(media.title())
        return ts
    }
}
