package server

import app.util.CoUtil
import kotlinx.coroutines.Deferred
import lib.iptv.IPTV
import playlist.PlaylistSource
import search.SearchParams
import search.SearchService

/** The IPTV API's server: importing playlists, host counts and search across playlists. */
object DiscoveryServerHandler {
    /** The server's url, null before the IPTV module is set up. */
    fun getServerUrl(): String? = PlaylistSource.serverUrl()

    /** Lets the server fetch and import the playlist at [url]; its answer text, or the failure. */
    fun resolveUrl(url: String): Deferred<Result<String>> = CoUtil.asyncIO {
        runCatching {
            val response = PlaylistSource.api!!.resolve(url).execute()
            val text = response.body()?.string() ?: ""
            if (!response.isSuccessful) throw Exception("$url \n\n${response.message()}")
            text
        }
    }

    /** How many channels the server holds for [playlist] and [host]; 0 when unknown. */
    fun discover(playlist: String?, host: String?): Deferred<Int> = CoUtil.asyncIO {
        val params = SearchParams(playlist = playlist, host = host).toMap()
        PlaylistSource.bodyOf(PlaylistSource.api?.count(params)) ?: 0
    }

    fun search(
        playlist: String?, query: String, season: Int?, episode: Int?, ext: String?, nsfw: Boolean,
    ): Deferred<List<IPTV>> = SearchService.search(
        SearchParams(playlist = playlist, ext = ext, season = season, episode = episode, query = query)
            .also { it.nsfw = nsfw }
    )
}
