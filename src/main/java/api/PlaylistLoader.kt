package api

import app.util.CoUtil
import kotlinx.coroutines.Deferred
import playlist.PlaylistSource

/** A playlist's groups (name, channel count) from the app's IPTV API. */
object PlaylistLoader {
    /** Empty when the API has none or can't be reached, so callers fall back to the playlist itself. */
    fun load(uri: String, nsfw: Boolean): Deferred<List<Pair<String?, Int>>> = CoUtil.asyncIO {
        PlaylistSource.bodyOf(PlaylistSource.api?.groups(uri, nsfw))
            ?.map { it.name to it.count } ?: emptyList()
    }
}
