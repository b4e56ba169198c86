/*
 * Shows the device's photos in a list, filled in pages of 20 read from Mediastore on an IO
 * coroutine and appended on the main thread to one list that the adapter reads directly. Loads
 * start when the view is created, when a scroll listener asks for more, when a sort option is
 * picked, or when a search is run. Sort and search empty the list and reset the scroll listener
 * before loading from offset zero. The semaphore lets only one page query run at a time.
 */
package videoplayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.agent.CallbackHandler
import app.agent.Navigator
import app.util.AnalyticsLogger
import app.util.CoUtil
import app.util.tintSubMenuIcons
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.sync.Semaphore
import lib.mediafinder.Mediastore
import lib.recycler.EndlessScrollListener
import lib.theme.ThemePref
import lib.ui.BindingFragment
import thumbnail.ImageLoader
import videoplayer.castify.R
import app.databinding.RecyclerBinding
import videoplayer.core.AppUtil
import videoplayer.core.PlayUtil
import videoplayer.core.Prefs
import videoplayer.db.Media

class LocalPhotosFragment(var bucketId: Long? = null, loadAll: Boolean = false) : BindingFragment<RecyclerBinding>(BindingInflater) {
    // Kept in the arguments as well: after a rotation or a process restore the fragment manager
    // rebuilds this page with no arguments to the constructor and hands the arguments back.
    init { arguments = bundleOf("bucketId" to bucketId, "loadAll" to loadAll) }
    /**
     * Read back from the arguments, so the constructor value only seeds the bundle and survives
     * recreation.
     */
    val loadAll: Boolean get() = requireArguments().getBoolean("loadAll")
    var adapter: PhotosAdapter? = null
    // One page load at a time; released once the page has been handed over.
    val semaphore = Semaphore(1)
    /**
     * The same list object is handed to PhotosAdapter, so adding to it and then notifying the
     * adapter is all the view needs.
     */
    val photos = ArrayList<Media>()
    var search: String? = null
    /**
     * Page length for each query; the caller's offset picks the page, so the third page starts at
     * offset 40.
     */
    val PAGE_SIZE = 20

    /**
     * Built on first use, which happens in setupRecyclerView once the view exists, so the layout
     * manager can be found.
     */
    val onScrollListener: EndlessScrollListener by lazy {
        ScrollLoadListener(this, view?.findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager)
    }

    fun clear() {
        CoUtil.runOnMainThread {
            photos.clear()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The permit is taken inside the coroutine, so a second call waits there until the first
     * page's success callback releases it.
     */
    fun load(offset: Int = 0) {
        CoUtil.launchIO {
            semaphore.acquire()
            val list = Mediastore.findPhotos(bucketId, search, Prefs.fileSortBy, Prefs.fileSortAsc, offset, PAGE_SIZE)
            CoUtil.onMainThread(list, success = {
                CoUtil.runOnMainThread {
                    photos.addAll(it as List<Media>)
                    b?.recyclerView?.adapter?.notifyDataSetChanged()
                }
                semaphore.release()
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.tintSubMenuIcons(ThemePref.getCachedThemeColor())
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_sort_title_asc -> {
                sort(sortBy = "title", sortAsc = true)
                return true
            }

            R.id.action_sort_title_desc -> {
                sort(sortBy = "title", sortAsc = false)
                return true
            }

            R.id.action_sort_date_desc -> {
                sort(sortBy = "date_added", sortAsc = false)
                return true
            }

            R.id.action_sort_date_asc -> {
                sort(sortBy = "date_added", sortAsc = true)
                return true
            }

            R.id.action_sort_size_asc -> {
                sort(sortBy = "_size", sortAsc = true)
                return true
            }

            R.id.action_sort_size_desc -> {
                sort(sortBy = "_size", sortAsc = false)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Ignored unless the list is idle; the chosen column and direction are stored in Prefs, so
     * later pages and later loads keep them.
     */
    fun sort(sortBy: String, sortAsc: Boolean) {
        val rv = b?.recyclerView
        if (rv != null && rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            Prefs.fileSortBy = sortBy
            Prefs.fileSortAsc = sortAsc
            photos.clear()
            adapter?.notifyDataSetChanged()
            onScrollListener.reset()
            load()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the bucket from the arguments; it stays null when none was given.
        bucketId = requireArguments().get("bucketId") as Long?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setupRecyclerView()
        // With no bucket and loadAll false the list stays empty until a search or a sort starts a
        // load.
        if (bucketId != null || loadAll) {
            load()
        }
        AnalyticsLogger.logEvent("LocalPhotosFragment")
    }

    /**
     * Drops the bucket, so findPhotos gets a null bucketId and only the query, starting again at
     * offset zero.
     */
    fun search(query: String) {
        bucketId = null
        clear()
        onScrollListener.reset()
        search = query
        load()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The callback removes itself when run, so it fires at most once; if the parent is not a
        // LocalFilesFragment the last step does nothing.
        if (isVisibleToUser && AppUtil.enabled) {
            Navigator.pendingCallback = {
                CallbackHandler.searchView.clearFocus()
                Navigator.pendingCallback = null
                (parentFragment as? LocalFilesFragment)?.loadPhotoBucketFragment()
            }
        }
    }

    fun setupRecyclerView() {
        // The listener outlives the view; a recreated view brings a new layout manager.
        (b?.recyclerView?.layoutManager as? LinearLayoutManager)?.let { onScrollListener.layoutManager = it }
        b?.recyclerView?.addOnScrollListener(onScrollListener)
        // A new adapter on each view creation, still reading the shared photos list.
        adapter = PhotosAdapter(photos).apply {
            onItemClickListener = Consumer {
                PlayUtil.playMedia(requireActivity(), it)
            }
        }
        // Empties the list left over from an earlier view so that the load in onViewCreated starts
        // from offset zero.
        photos.clear()
        onScrollListener.reset()
        b?.recyclerView?.adapter = adapter
    }

    /**
     * Keeps no copy of its items; it shows whatever the given list holds when notified.
     */
    class PhotosAdapter(val items: List<Media>) : RecyclerView.Adapter<PhotosAdapter.PhotoViewHolder>() {
        var onItemClickListener: Consumer<Media>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
            return PhotoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false))
        }

        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
            val item = items[position]
            holder.imageThumbnail?.let {
                ImageLoader.load(it, item.id())
            }
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            holder.itemView.setOnClickListener {
                onItemClickListener?.accept(item)
            }
        }

        override fun getItemCount() = items.size

        inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Looked up once when the row is inflated and reused on each bind.
             */
            val imageThumbnail: ImageView = itemView.findViewById(R.id.image_thumbnail)
        }
    }

}
