package lib.imedia

import android.util.ArrayMap

/** The media class the tests hand the engine and the server (the app's own, videoplayer.db.Media, is not built yet). */
class PlainMedia : IMedia {
    private var id = ""
    private var type = ""
    private var title: String? = null
    private var headers: ArrayMap<String, String>? = null

    override fun id() = id
    override fun id(id: String) { this.id = id }
    override fun type() = type
    override fun type(type: String) { this.type = type }
    override fun title() = title
    override fun title(value: String?) { title = value }
    override fun headers() = headers
    override fun headers(value: ArrayMap<String, String>?) { headers = value }
    override fun getPlayUri() = id
}
