/*
 * Turns the endless-scroll callback into fragment loads: the page number times PAGE_SIZE gives the
 * item offset, so page 3 loads from 60.
 */
package videoplayer.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.recycler.EndlessScrollListener

internal class ScrollLoadListener(private val fragment: LocalPhotosFragment, layoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        fragment.load(page * fragment.PAGE_SIZE)
    }
}
