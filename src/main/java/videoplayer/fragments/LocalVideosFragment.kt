/*
 * Shows a paged list or grid of local videos from Mediastore, for one bucket, for everything or
 * for a search query, in the sort order saved in Prefs. load fetches PAGE_SIZE items at an offset
 * on a background coroutine and appends them to medias inside CoUtil.runOnMainThread, while the
 * semaphore keeps page requests one at a time. Each recycler has its own endless-scroll listener
 * that asks for further pages. sort, changeView and search empty the list, reset both listeners
 * and reload from offset zero. Player events redraw the row of the current media.
 */
package videoplayer.fragments

import media.ui.MediaAdapter
import app.agent.CallbackHandler
import app.agent.Navigator
import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.RecyclerListBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import lib.imedia.IMedia
import lib.player.core.Player2
import lib.ui.BindingFragment
import lib.recycler.EndlessScrollListener
import lib.mediafinder.Mediastore
import app.util.CoUtil
import videoplayer.core.AppUtil
import videoplayer.core.PlayUtil
import videoplayer.core.Prefs
import videoplayer.db.Media
import kotlin.coroutines.CoroutineContext

class LocalVideosFragment(
    var bucketId: Long? = null,
    loadAll: Boolean = false
): BindingFragment<RecyclerListBinding>(RecyclerListBinding::inflate),
    CoroutineScope {
    // Kept in the arguments as well: after a rotation or a process restore the fragment manager
    // rebuilds this page with no arguments to the constructor and hands the arguments back.
    init { arguments = bundleOf("bucketId" to bucketId, "loadAll" to loadAll) }
    /**
     * Read from the arguments rather than the constructor, so a rebuilt instance sees the value
     * the first one was created with.
     */
    val loadAll: Boolean get() = requireArguments().getBoolean("loadAll")

    // Every access builds a new context with its own job
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    var menu: Menu? = null
    var viewAsGrid = false
    var adapter: MediaAdapter? = null
    var recyclerView: RecyclerView? = null
    /**
     * Holds every loaded page in order and is handed to each MediaAdapter built in
     * setupRecyclerView; it is only changed inside CoUtil.runOnMainThread blocks.
     */
    var medias = arrayListOf<Media>()

    var disposables = CompositeDisposable()
    /**
     * Items per request; the scroll listeners turn a page number into an offset, so page 2 loads
     * from offset 40.
     */
    val PAGE_SIZE = 20
    // Lets only one page request run at a time
    val semaphore = Semaphore(1)
    var search = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // search() later sets this field to null but leaves the arguments unchanged.
        bucketId = requireArguments().get("bucketId") as Long?
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        updateMenu()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_sort_title_asc -> sort("title", true)
            R.id.action_sort_title_desc -> sort("title", false)
            R.id.action_sort_date_asc -> sort("date_added", true)
            R.id.action_sort_date_desc -> sort("date_added", false)
            R.id.action_sort_size_asc -> sort("_size", true)
            R.id.action_sort_size_desc -> sort("_size", false)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onDestroyView() {
        coroutineContext.cancel()
        disposables.clear()
        CallbackHandler.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupScrollListeners()

        // Loads the first page only when a bucket or loadAll is set and nothing is loaded yet, so
        // a retained instance that already has items keeps them.
        if ((bucketId != null || loadAll) && medias.isEmpty()) {
            load()
        }

        // Cleared in onDestroyView. Events the subscriber cannot keep up with are dropped, and
        // errors are ignored.
        disposables.add(
            Player2.eventSubject
                .onBackpressureDrop()
                .subscribe({
                    notifyItemChanged(Player2.currentMedia)
                }, {})
        )
    }

    override fun setUserVisibleHint(isFragmentVisible: Boolean) {
        super.setUserVisibleHint(isFragmentVisible)
        if (isFragmentVisible && AppUtil.enabled) {
            // Installs a one-shot callback that clears itself, then asks the parent
            // LocalFilesFragment to load its bucket page.
            Navigator.pendingCallback = {
                CallbackHandler.searchView.clearFocus()
                Navigator.pendingCallback = null
                (parentFragment as? LocalFilesFragment)?.loadVideoBucketFragment()
            }
        }

    }

    fun updateMenu() {
    }

    fun clear() {
        CoUtil.runOnMainThread {
            medias.clear()
            adapter?.notifyDataSetChanged()
        }
    }

    fun load(offset: Int = 0) {
        launch(coroutineContext) {
            // Held until the result callback below runs, so a second load waits for the previous
            // page's callback.
            semaphore.acquire()
            with(CoUtil) {
                Mediastore.findVideos(bucketId, search, sortBy = Prefs.fileSortBy, sortAscending = Prefs.fileSortAsc, offset = offset, limit = PAGE_SIZE).next {
                    CoUtil.runOnMainThread {
                        // Unchecked cast of the result to a list of Media.
                        medias.addAll(it as List<Media>)
                        adapter?.notifyDataSetChanged()
                    }
                    semaphore.release()
                }
            }
        }
    }

    fun setupScrollListeners() {
        // The retained listeners keep their page count, so a rebuilt view only hands them its
        // layout managers.
        onScrollListenerList.layoutManager = b?.recyclerView?.layoutManager as LinearLayoutManager
        onScrollListenerGrid.layoutManager = b?.autofitRecycler?.layoutManager as LinearLayoutManager
        b?.recyclerView?.addOnScrollListener(onScrollListenerList)
        b?.autofitRecycler?.addOnScrollListener(onScrollListenerGrid)
    }

    fun resetScrolls() {
        onScrollListenerGrid.reset()
        onScrollListenerList.reset()
    }

    fun setupRecyclerView(){
        viewAsGrid = Prefs.viewAsGrid
        // Points at whichever of the two recyclers matches the grid preference; the other one is
        // hidden.
        recyclerView = if (viewAsGrid) b?.autofitRecycler else b?.recyclerView
        b?.recyclerView?.visibility = if (viewAsGrid) View.GONE else View.VISIBLE
        b?.autofitRecycler?.visibility = if (viewAsGrid) View.VISIBLE else View.GONE

        adapter = MediaAdapter(requireActivity(), medias, if (viewAsGrid) R.layout.grid_videos else R.layout.list_local_video)
        adapter?.itemAction = {
            PlayUtil.playMedia(requireActivity(), it)
        }
        adapter?.playAction = {
            PlayUtil.startPlayback(requireActivity(), it)
        }

        // The first setup attaches the adapter. A later call, from changeView, swaps it in and
        // removes and recycles the views already shown.
        if (recyclerView?.adapter == null) recyclerView?.adapter = adapter
        else recyclerView?.swapAdapter(adapter, true)
    }

    fun sort(sortBy: String, sortAsc: Boolean) {
        // A sort requested while the list is moving is dropped, though the menu item still reports
        // it as handled.
        if (recyclerView?.scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        Prefs.fileSortBy = sortBy
        Prefs.fileSortAsc = sortAsc
        clear()
        resetScrolls()
        load()
    }

    fun changeView() {
        if (recyclerView?.scrollState != RecyclerView.SCROLL_STATE_IDLE) return

        Prefs.viewAsGrid = !Prefs.viewAsGrid
        clear()
        setupRecyclerView()
        resetScrolls()
        load()
        updateMenu()
    }


    fun search(query: String) {
        // The query is sent with a null bucketId from now on.
        bucketId = null
        clear()
        resetScrolls()
        // Set before load so the first page already uses the new query.
        search = query
        load()
    }

    /**
     * Built on first access in setupScrollListeners from the view present then; the same listener
     * survives later views, which is why setupScrollListeners reassigns its layout manager.
     */
    val onScrollListenerList: EndlessScrollListener by lazy {
        val layoutManager = view?.findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager as LinearLayoutManager
        object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(subPage: Int, totalItemsCount: Int, view: RecyclerView?) {
                // subPage comes from EndlessScrollListener; subPage 3 loads from offset 60.
                load(subPage * PAGE_SIZE)
            }
        }
    }

    val onScrollListenerGrid: EndlessScrollListener by lazy {
        val layoutManager = view?.findViewById<RecyclerView>(R.id.autofit_recycler)?.layoutManager as LinearLayoutManager
        object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(subPage: Int, totalItemsCount: Int, view: RecyclerView?) {
                load(subPage * PAGE_SIZE)
            }
        }
    }

    /**
     * Redraws only the first row whose id matches the given media. A null media or one not in the
     * list changes nothing, and any exception during the scan is ignored.
     */
    fun notifyItemChanged(y: IMedia?) {
        y ?: return
        CoUtil.runOnMainThread {
            try {
                for (i in 0 ..< medias.size) {
                    if (medias[i].id() == y.id()) {
                        adapter?.notifyItemChanged(i)
                        return@runOnMainThread
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

}
