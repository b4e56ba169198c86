package lib.iptv

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import app.util.CoUtil
import app.util.isDebug
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.imedia.IMedia
import playlist.PlaylistSource
import org.json.JSONArray
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Global state holder and configuration for the IPTV subsystem.
 *
 * [IptvInit] is a singleton object that stores shared IPTV configuration,
 * callbacks and mutable state, and coordinates:
 *
 * - **Initialization** - [initialize] sets up the HTTP client, database tables
 *   and playlist source from a [Context] and a playlist fetching client.
 * - **Channel counts** - tracks aggregate channel counts ([totalSize]),
 *   NSFW channel counts ([nsfwCount]) and the playlist count ([playlistCount]).
 * - **Status checks** - [isNsfwLimitReached] and [needsRefresh].
 *
 * @see IptvList for playlist database queries
 * @see PlaylistSource for playlist fetching
 */
@SuppressLint("StaticFieldLeak")
object IptvInit {

    /** Running total of channel entries across all playlists. */
    var totalSize: Int = 0

    /** Aggregate count of NSFW-flagged channels across all playlists. */
    var nsfwCount: Int = 0

    /** Number of playlists found by [updatePlaylistInfo]. */
    var playlistCount: Int = 0

    /** Last update value loaded from [IptvSave] during [initialize]. */
    var lastUpdateTime = 0L

    var initialized: Boolean = false

    /** Callback receiving two actions. */
    var updateCallback: ((action: () -> Unit, complete: () -> Unit) -> Unit)? = null

    /** Checks a media entry against a list, answering asynchronously. */
    var mediaFilter: ((IMedia, List<IMedia>) -> Deferred<Boolean>)? = null

    var finishCallback: (() -> Unit)? = null

    var jsonCallback: ((JSONArray) -> Unit)? = null

    var nsfwEnabled: Boolean = false

    var autoUpdate = true

    /**
     * Channel count above which [needsRefresh] reports a refresh once
     * [IptvPrefs.eCutoff] is more than six hours old.
     */
    var retryDelay: Int = 1000

    /** Channel count above which [needsRefresh] always reports a refresh. */
    var connectTimeout = 5 * 1000

    var skipPredicate: (() -> Boolean)? = null

    var paused = false

    var onIptvReady: ((IPTV) -> Unit)? = null

    var onIptvUpdated: ((IPTV) -> Unit)? = null

    var sourceUrl: String? = null

    var searchInput: EditText? = null

    /** App theme by default. */
    var themeId = videoplayer.castify.R.style.AppTheme

    lateinit var mediaClass: Class<out IMedia>

    /** Recalculates [totalSize] and [nsfwCount] by iterating all DB entries. */
    internal fun updatePlaylistInfo() {
        // totalSize is zeroed before the recount, so playlists added since the last count are not
        // counted twice.
        totalSize = 0
        nsfwCount = 0
        // Each playlist loads in its own launch, so totalSize grows as each load finishes and its
        // final value is known only when all have completed.
        CoUtil.launch(IptvList.getAll()) { ls ->
            playlistCount = ls.size
            ls.forEach {
                CoUtil.launch(PlaylistSource.load(with(IptvUtil) { it.resolveUri() })) { pl ->
                    if (pl != null) {
                        // The entry and the running counts change only when the load returns a
                        // playlist; a null result leaves both as they were.
                        it.size = pl.size
                        totalSize += pl.size
                        it.nsfwSize = pl.nsfwSize
                        nsfwCount += pl.nsfwSize
                        it.updated = pl.updated
                        it.save()
                    }
                    val txt = "$totalSize, $nsfwCount"
                    if (isDebug()) {
                        StringBuilder().append(txt)
                    }
                }
            }
        }
    }

    /**
     * Initializes the IPTV subsystem.
     *
     * In the background, sets up the HTTP client with five-minute timeouts,
     * the playlist source, the database tables and [IPTV]; then recounts
     * the playlists.
     *
     * @param context the context for database access
     * @param mediaCls the concrete [IMedia] implementation class
     * @param okHttpClient the HTTP client for network requests
     * @param retrofit the client handed to [PlaylistSource]
     * @param all stored as [skipPredicate]; returning false makes [needsRefresh] return false
     * @return a [Deferred] that completes with true when initialized
     */
    fun initialize(context: Context, mediaCls: Class<out IMedia>, okHttpClient: OkHttpClient, retrofit: Retrofit, all: () -> Boolean): Deferred<Boolean> {
        // The deferred is returned at once and completes only after the background setup below
        // finishes; callers must await it before relying on the client or tables.
        CompletableDeferred<Boolean>().also { cd ->
            mediaClass = mediaCls
            CoUtil.launchIO {
                IptvUtil.client = okHttpClient
                    .newBuilder()
                    .readTimeout(5, TimeUnit.MINUTES)
                    .writeTimeout(5, TimeUnit.MINUTES)
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .build()
                skipPredicate = all
                PlaylistSource.setRetrofit(retrofit)

                IptvSave.createTable(context)
                IptvList.createTable(context)
                IPTV.createTable(context)
                IPTV.getTableName()

                // This is read only after the tables exist and IPTV has loaded.
                lastUpdateTime = IptvSave.getVersion()
                // The recount starts only after the client and tables are set up.
                updatePlaylistInfo()
                cd.complete(true)
            }

            return cd
        }
    }

    /**
     * Returns `true` if the number of NSFW channels exceeds 10 or
     * if [IptvPrefs.nsfw] is set.
     */
    fun isNsfwLimitReached(): Boolean {
        // The count must be strictly greater than 10, so 11 NSFW channels trip the limit and 10 do
        // not.
        return nsfwCount > 10 || IptvPrefs.nsfw
    }

    /**
     * Determines whether playlists need to be refreshed.
     *
     * Returns `false` when [skipPredicate] returns `false`. Otherwise returns
     * `true` when [totalSize] exceeds [connectTimeout], or when it exceeds
     * [retryDelay] and [IptvPrefs.eCutoff] is more than six hours old.
     */
    fun needsRefresh(): Boolean {
        // A null skipPredicate yields null here, not false, so the size checks below still run.
        if (skipPredicate?.invoke() == false)
            return false

        // Six hours is 21,600,000 ms. With the defaults, totalSize 3000 returns true at once,
        // while 2000 returns true only if eCutoff is older than six hours.
        return (totalSize > connectTimeout) ||
                (totalSize > retryDelay && IptvPrefs.eCutoff < System.currentTimeMillis() - 6 * 60 * 60 * 1000)
    }
}
