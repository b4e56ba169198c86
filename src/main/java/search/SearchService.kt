package search

import app.util.CoUtil
import kotlinx.coroutines.Deferred
import lib.iptv.IPTV
import playlist.PlaylistSource

/** Channel pages and searches from the app's IPTV API. */
object SearchService {
    /** One page of channels for [params]; empty when there are none or the API can't be reached. */
    fun search(params: SearchParams): Deferred<List<IPTV>> = CoUtil.asyncIO {
        PlaylistSource.bodyOf(PlaylistSource.api?.items(params.toMap())) ?: emptyList()
    }
}
