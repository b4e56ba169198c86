package app.history

import android.content.Context
import com.orm.SugarContext

/**
 * The watch history (Recent), bookmarks and browser history are Sugar ORM records: the ORM is
 * opened once, when the app starts.
 */
object WatchHistoryManager {
    fun init(context: Context) {
        SugarContext.init(context)
    }
}
