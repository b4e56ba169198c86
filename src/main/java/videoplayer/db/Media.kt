/*
 * Stores one playable media item, both as a Sugar ORM table row and as the IMedia object the
 * player works with. Fields marked @Ignore are not table columns, so they hold runtime state only
 * and start at their defaults when a row is loaded. Request headers are kept across saves through
 * headersJson: save() turns the headers into JSON before writing, and get() calls initialize() to
 * rebuild them after reading. The companion object looks rows up by uri or link, updates single
 * columns with raw SQL, and sometimes prunes the table on a background IO task.
 */
package videoplayer.db

import android.util.ArrayMap
import app.httpserver.HttpServer
import app.httpserver.HttpServerUtil
import app.util.CoUtil
import app.util.UriUtil
import com.orm.query.Select
import com.google.gson.Gson
import config.PlayConfig
import config.TrackConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import tasks.CompletionTask
import lib.imedia.IMedia
import mediatypes.MediaTypes
import com.orm.SugarRecord
import com.orm.dsl.Ignore
import com.orm.dsl.Table
import com.orm.dsl.Unique
import java.util.Date
import java.util.Random

@Table
class Media : SugarRecord(), IMedia {

    override fun shouldConvert(): Boolean = false

    @Ignore
    private var isAes = false

    @Ignore
    var anyObject: Any? = null

    @Ignore
    var aesKeyUrl: String? = null

    @Ignore
    var error: String? = null

    @Ignore
    private var isOnline: Boolean = false

    /**
     * Runtime-only group number, exposed through the grp() getter and setter pair below.
     */
    @Ignore
    var grp: Int = 0
    override fun grp(): Int = grp
    override fun grp(grp: Int) {
        this.grp = grp
    }

    @Ignore
    var playId: Int = 0
    override fun playId(): Int = playId
    override fun playId(value: Int) {
        playId = value
    }

    @Ignore
    private var playTypeOverride: String? = null

    @Ignore
    var hid: String? = null

    // Held per media, so settings made through playConfig/trackConfig are read back later.
    @Ignore
    override val playConfig: PlayConfig = PlayConfig()

    @Ignore
    override val trackConfig: TrackConfig = TrackConfig()

    // Kept per media, so the HLS variants and master the resolver sets are read back (not saved or sent).
    @Ignore @Transient
    override val variants: MutableList<IMedia> = mutableListOf()

    @Ignore @Transient
    override var master: IMedia? = null

    /**
     * Not a column, so headers survive a reload only through headersJson, which save() fills and
     * get() reads back.
     */
    @Ignore
    @SerializedName("_headers")
    @Expose(serialize = false, deserialize = false)
    var headers: ArrayMap<String, String>? = null

    fun isOnline(): Boolean = isOnline

    fun setAes(isAes: Boolean) {
        this.isAes = isAes
    }

    fun setOnline(isOnline: Boolean) {
        this.isOnline = isOnline
    }

    /**
     * Reads the override when one is set, otherwise the stored MIME type; reset() clears the
     * override, which brings back the stored type.
     */
    override var playType: String
        get() = playTypeOverride ?: type
        set(value) {
            playTypeOverride = value
        }

    private var extract: Boolean = false

    /**
     * Unique key of the table, and also the value read and written by id(); reading it before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    @Unique
    @SerializedName("_id")
    lateinit var uri: String

    lateinit var type: String
    var title: String? = null
    var user: String? = null
    var thumbnail: String? = null
    var description: String? = null
    var duration: Long = 0

    /**
     * Not stored, so a reloaded row always starts at position 0.
     */
    @Ignore
    var position: Long = 0

    @Expose(serialize = false, deserialize = false)
    var lastPlayed: Long = 0


    var link: String? = null

    var key: String? = null

    /**
     * Not stored, so a loaded row gets the time at which the object was built, not the time of its
     * first save.
     */
    @Expose(serialize = false, deserialize = false)
    @Ignore
    var created: Long = System.currentTimeMillis()

    @Ignore
    var quality: Int = -1

    @Ignore
    var useHttp2: Boolean = false
    override fun useHttp2(): Boolean = useHttp2
    override fun useHttp2(useHttp2: Boolean) {
        this.useHttp2 = useHttp2
    }

    @Ignore
    var useLocalServer: Boolean = false
    override fun useLocalServer(): Boolean = useLocalServer
    override fun useLocalServer(useLocalServer: Boolean) {
        this.useLocalServer = useLocalServer
    }

    /**
     * Starts as NOT_SET on every new or loaded object until source(src) assigns it.
     */
    @Ignore
    var source: IMedia.MediaSource = IMedia.MediaSource.NOT_SET
    override fun source(): IMedia.MediaSource = source

    @Ignore
    var live: Boolean = false

    override fun id(id: String) {
        uri = id
    }

    override fun id(): String = uri

    @Ignore
    var canceled: Boolean = false

    var subTitle: String? = null

    /**
     * Any value that does not start with "/" is returned as is, including null.
     */
    override fun subTitle(): String? {
        // local subtitle files are served through the embedded http server
        return if (subTitle?.startsWith("/") == true) {
            HttpServer.start(HttpServer.defaultPort)
            HttpServerUtil.getContentUrl(this)
        } else subTitle
    }

    @Ignore
    var forceConvert: Boolean = false

    @Ignore
    var _playUri: String? = null

    /**
     * An explicit play uri set through setPlayUri wins; otherwise HttpServerUtil builds a media
     * URL for this item.
     */
    override fun getPlayUri(): String = _playUri ?: HttpServerUtil.getMediaUrl(this)

    override fun setPlayUri(playUri: String?) {
        _playUri = playUri
    }

    fun initialize() {
        headersToObject()
    }

    /**
     * Adding the title to an empty string makes a null title come back as the text "null", so this
     * never returns null.
     */
    override fun title(): String? = "" + title
    override fun type(): String = type
    override fun link(): String? = link
    override fun error(): String? = error
    override fun description(): String? = description
    override fun thumbnail(): String? = thumbnail
    override fun position(): Long = position
    override fun duration(): Long = duration
    /**
     * A row that was never played has lastPlayed 0, so this returns the epoch, not null.
     */
    override fun date(): Date? = Date(lastPlayed)
    override fun aesKeyUrl(): String? = aesKeyUrl
    override fun anyObject(): Any? = anyObject
    override fun headers(): ArrayMap<String, String>? = headers
    /**
     * Application types count as video, so "application/x-mpegURL" returns true here.
     */
    override fun isVideo() = type?.startsWith("video") == true || type?.startsWith("application") == true
    override fun isAudio() = type?.startsWith("audio") == true
    override fun isImage() = type?.startsWith("image") == true
    override fun isMpd(): Boolean = MediaTypes.mpd.check(uri, type)
    override fun isAes(): Boolean = isAes
    override fun hid(): String? = hid

    /**
     * A uri is treated as local only when it is an absolute path, for example "/sdcard/a.mp4".
     */
    override fun isLocal() = uri?.startsWith("/") == true

    /**
     * Matches the end of the raw uri, so "/sdcard/a.mkv" returns true, while ".../a.mp4?x=1"
     * returns false because the query follows the extension.
     */
    fun canPlayOnLocal() =
        uri.endsWith("mp4") ||
            uri.endsWith("mkv") ||
            uri.endsWith("ts") ||
            uri.endsWith("mov") ||
            uri.endsWith("m4v")

    fun isYouTube() = link?.contains("youtube.com") == true

    fun canCast() = uri.endsWith("mp4") || uri.endsWith("mkv")

    /**
     * Needs an equal type and title, then compares id prefixes: with an other id of 10 characters,
     * the first min(5, 15) = 5 must match; with 40 characters, min(20, 15) = 15 must match.
     */
    fun sameAs(other: Media?): Boolean {
        if (other === null || type === null || title === null) return false
        if (type != other.type || title != other.title) return false
        val otherId = other.id() ?: return false
        return id().startsWith(otherId.substring(0, Math.min((otherId.length + 1) / 2, 15)))
    }

    override fun source(src: IMedia.MediaSource) {
        source = src
    }

    override fun isCanceled(): Boolean = canceled

    override fun isLive(): Boolean = live

    override fun setCancel(cancel: Boolean) {
        canceled = cancel
    }

    override fun shouldConvert(element: Boolean) {
        forceConvert = element
    }

    override fun aesKeyUrl(aesKeyUrl: String?) {
        this.aesKeyUrl = aesKeyUrl
    }

    override fun anyObject(anyObject: Any?) {
        this.anyObject = anyObject
    }

    override fun isAes(isAes: Boolean) {
        setAes(isAes)
    }

    override fun headers(headers: ArrayMap<String, String>?) {
        this.headers = headers
    }

    /**
     * The play uri is cleared only while converting. Both spellings of Range are removed because
     * ArrayMap keys are case-sensitive.
     */
    override fun reset() {
        if (isConverting()) {
            _playUri = null
        }

        forceConvert = false
        playTypeOverride = null
        canceled = false
        headers?.remove("Range")
        headers?.remove("range")
    }

    override fun prepare() {
        if (!isLocal()) {
            isHls()
        }
    }

    /**
     * For example, a uri ending in "index.m3u8" returns true, and so does the type
     * "application/vnd.apple.mpegurl", because its lowercase form contains "mpegurl".
     */
    override fun isHls(): Boolean {
        return "m3u8" == UriUtil.getFileExtension(uri) ||
            type?.lowercase()?.contains("mpegurl") == true ||
            "video/MP2T" == type ||
            isConverting()
    }

    /**
     * headersToJson runs before super.save() so the stored JSON matches the current headers.
     * maintain() only starts an async pruning task, and the returned value is the row id from
     * Sugar.
     */
    override fun save(): Long {
        String.format("%s, %s, %s", type, uri, title)
        headersToJson()
        maintain()
        return super.save()
    }

    override fun isLive(element: Boolean) {
        live = element
    }

    override fun subTitle(subTitle: String?) {
        this.subTitle = subTitle
    }

    override fun hid(hid: String) {
        this.hid = hid
    }

    override fun title(title: String?) {
        this.title = title
    }

    override fun type(type: String) {
        this.type = type
    }

    override fun link(link: String?) {
        this.link = link
    }

    override fun description(description: String?) {
        this.description = description
    }

    override fun thumbnail(thumbnail: String?) {
        this.thumbnail = thumbnail
    }

    override fun error(error: String?) {
        this.error = error
    }

    override fun position(position: Long) {
        this.position = position
    }

    override fun duration(duration: Long) {
        this.duration = duration
    }

    /**
     * When headers is null, nothing changes, so an earlier headersJson value stays and is saved
     * again; serialization errors are swallowed.
     */
    fun headersToJson() {
        if (headers != null) {
            try {
                headersJson = Gson().toJson(headers)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Parses the stored JSON into an ArrayMap; if parsing fails, headers keeps its previous value.
     */
    fun headersToObject() {
        if (headersJson != null) {
            try {
                headers = (Gson().fromJson(headersJson, ArrayMap::class.java)) as ArrayMap<String, String>
            } catch (ignored: Exception) {
            }
        }
    }

    @SerializedName("headers_json")
    var headersJson: String? = null

    companion object {

        /**
         * Writes the column directly by uri, so headersToJson and maintain do not run; the
         * duration is passed as a string argument.
         */
        fun updateDuration(uri: String?, duration: Long) {
            String.format("%s: %s", duration, uri)
            executeQuery("UPDATE MEDIA SET DURATION = ? WHERE URI = ?", duration.toString() + "", uri)
        }

        fun updateSubTitle(uri: String?, subTitle: String?) {
            String.format("%s: %s", uri, subTitle)
            executeQuery("UPDATE MEDIA SET SUB_TITLE = ? WHERE URI = ?", subTitle, uri)
        }

        /**
         * On an IO task, replaces each list element in place with the stored row that has the same
         * uri, and leaves elements with no stored row as they are. A null list yields an already
         * finished task with a null result.
         */
        fun assign(list: MutableList<Media>?): CompletionTask<*> {
            if (list == null) return CompletionTask.forResult<Any?>(null)
            return CoUtil.callOnIO {
                for (i in 0 until list.size) {
                    val media = get(list[i].uri)
                    if (media != null) list[i] = media
                }
                null
            }
        }

        /**
         * Returns the first row whose URI matches, or null, and restores its headers from JSON
         * before handing it back.
         */
        operator fun get(uri: String?): Media? {
            var m: Media? = null
            if (uri == null) return null
            m = Select.from(Media::class.java)
                .where("URI = ?", arrayOf(uri)).first() as Media?
            if (m != null) {
                m.initialize()
            }
            return m
        }

        /**
         * A null link returns null; otherwise the result is a list of all rows whose LINK matches,
         * which may be empty.
         */
        fun getByLink(link: String?): List<Media>? {
            return if (link == null) null else Select.from(Media::class.java)
                .where("LINK = ?", arrayOf(link))
                .list() as List<Media>?
        }

        /**
         * Random().nextInt() % 20 is zero for about one call in twenty, since the sign does not
         * matter, and pruning also needs at least 200 rows. It then deletes indices size-1 down to
         * 101, keeping the first 101 rows of the list: with 250 rows, 149 are deleted.
         */
        fun maintain() {
            CoUtil.callOnIO {
                val maxLimit = 200
                if (Random().nextInt() % 20 != 0 || Select.from(Media::class.java).count() < maxLimit) return@callOnIO null
                val medias = Select.from(Media::class.java).list() as List<Media>
                for (i in medias.size - 1 downTo 101) {
                    medias[i].delete()
                }
                null
            }
        }
    }

}
