/*
 * Drives paging from scroll events: onScrolled checks the subclass's isLoading and isLastPage
 * guards, then calls loadMore once the visible window reaches the end of the list.
 */
package app.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(var layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        super.onScrolled(recyclerView, dx, dy)

        val totalItemCount = layoutManager.itemCount
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val childCount = layoutManager.childCount

        //early return
        if (isLoading()) return
        if (isLastPage()) return


        // True when the visible window covers the last item, e.g. first visible 15 plus 5 children
        // >= 20 items; lists under 10 items and firstVisible of -1 never load.
        if ((childCount + firstVisible) >= totalItemCount) {
            if (firstVisible >= 0 && totalItemCount >= visibleThreshold) {
                loadMore()
            }
        }

    }

    abstract fun loadMore()
    abstract fun isLoading(): Boolean
    abstract fun isLastPage(): Boolean

    companion object {
        // Minimum number of items in the list before more are loaded.
        val visibleThreshold = 10
    }
}
