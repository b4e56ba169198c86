package lib.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Paging scroll listener: asks for the next page when the last loaded row comes within
 * [visibleThreshold] rows of the screen. Pages count from 0; [reset] starts over.
 */
abstract class EndlessScrollListener(var layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    var visibleThreshold = 5
    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onScrolled(dx, dy, recyclerView)
    }

    open fun onScrolled(dx: Int, dy: Int, view: RecyclerView?) {
        val totalItemCount = layoutManager.itemCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0
            previousTotalItemCount = totalItemCount
            loading = totalItemCount == 0
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        if (!loading && lastVisible + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading = true
        }
    }

    open fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {}

    fun reset() {
        currentPage = 0
        previousTotalItemCount = 0
        loading = true
    }
}
