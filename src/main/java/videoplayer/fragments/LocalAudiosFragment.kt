/*
 * Shows the device's audio files from the media store as a list or a grid, filtered by an album id
 * or a search query. Every reload path clears the shared `medias` list on the main thread, fetches
 * up to 200 items on an IO coroutine, then appends them on the main thread and refreshes the
 * adapter. Sort, search and layout changes all use this clear-then-load order, because load only
 * appends. Player events refresh the row of the currently playing media, and this subscription is
 * released when the view is destroyed.
 */
package videoplayer.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.agent.CallbackHandler
import app.agent.Navigator
import app.util.CoUtil
import app.util.tintSubMenuIcons
import io.reactivex.rxjava3.disposables.CompositeDisposable
import lib.imedia.IMedia
import lib.mediafinder.Mediastore
import lib.player.core.Player2
import lib.theme.ThemePref
import lib.ui.BindingFragment
import media.ui.MediaAdapter as QueueAdapter
import videoplayer.castify.R
import app.databinding.RecyclerGridBinding
import videoplayer.core.PlayUtil
import videoplayer.core.Prefs
import videoplayer.db.Media

class LocalAudiosFragment(var albumId: String? = null) : BindingFragment<RecyclerGridBinding>(RecyclerGridBinding::inflate) {
    // Kept in the arguments as well: after a rotation or a process restore the fragment manager
    // rebuilds this page with no arguments to the constructor and hands the arguments back.
    init { arguments = bundleOf("albumId" to albumId) }
    var search = ""
    /**
     * The adapter is built around this same list object, so clearing or appending here changes
     * what is shown. Change it only on the main thread and follow each change with a notify call.
     */
    var medias: MutableList<Media> = mutableListOf()
    var adapter: QueueAdapter? = null
    var recyclerView: RecyclerView? = null
    var menu: Menu? = null
    var viewAsGrid = false
    var disposables: CompositeDisposable = CompositeDisposable()
    
    fun changeView() {
        // A null `recyclerView` gives a null scroll state, which is not IDLE, so the toggle is
        // also ignored before the view exists.
        if (recyclerView?.scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        Prefs.viewAsGrid = !Prefs.viewAsGrid
        clear()
        setupRecyclerView()
        load()
        updateMenu()
    }
    
    fun clear() {
        CoUtil.runOnMainThread {
            medias.clear()
            adapter?.notifyDataSetChanged()
        }
    }
    
    fun load() {
        // With no album and a blank query nothing is fetched. For example, if `albumId` is null
        // and `search` is "", the list stays as `clear` left it.
        if (search.isBlank() && albumId == null) {
            CoUtil.runOnMainThread {
                adapter?.notifyDataSetChanged()
            }
            return
        }
        CoUtil.launchIO {
            // Sort column and direction come from Prefs at the moment of the call, so `sort` saves
            // them before it calls this.
            CoUtil.onComplete(
                Mediastore.findAudios(
                    albumId,
                    search,
                    sortBy = Prefs.fileSortBy,
                    sortAscending = Prefs.fileSortAsc,
                    limit = 200
                )
            ) { list ->
                CoUtil.runOnMainThread {
                    medias.addAll(list as List<Media>)
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }
    
    /**
     * Scans for the first item with a matching id and refreshes only that row. The call does
     * nothing if the media is not in the list.
     */
    fun notifyItemChanged(media: IMedia?) {
        if (media == null) return
        activity?.runOnUiThread {
            try {
                for (i in medias.indices) {
                    if (medias[i].id() == media.id()) {
                        adapter?.notifyItemChanged(i)
                        return@runOnUiThread
                    }
                }
            } catch (ignore: Exception) {
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value from the arguments replaces the constructor value, so a page rebuilt without
        // constructor arguments still filters by the same album.
        albumId = requireArguments().getString("albumId")
        setHasOptionsMenu(true)
    }
    
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_local_audios, menu)
        menu.tintSubMenuIcons(ThemePref.getCachedThemeColor())
        
        this.menu = menu
        updateMenu()
        
        super.onCreateOptionsMenu(menu, inflater)
    }
    
    override fun onDestroyView() {
        // Clears the back callback that `setUserVisibleHint` installed and drops the player
        // subscription, so neither reaches this page after its view is gone.
        Navigator.pendingCallback = null
        disposables.clear()
        super.onDestroyView()
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_sort_title_asc -> {
                sort("title", true)
                return true
            }
            R.id.action_sort_title_desc -> {
                sort("title", false)
                return true
            }
            R.id.action_sort_date_desc -> {
                sort(MediaStore.MediaColumns.DATE_ADDED, false)
                return true
            }
            
            R.id.action_sort_date_asc -> {
                sort(MediaStore.MediaColumns.DATE_ADDED, true)
                return true
            }
            R.id.action_sort_size_asc -> {
                sort(MediaStore.Files.FileColumns.SIZE, true)
                return true
            }
            
            R.id.action_sort_size_desc -> {
                sort(MediaStore.Files.FileColumns.SIZE, false)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupRecyclerView()
        load()
        
        // Every player event, whatever its kind, refreshes the row of `Player2.currentMedia`.
        // Errors are swallowed so that they do not end the stream.
        disposables.add(
            Player2.eventSubject
                .onBackpressureDrop()
                .subscribe(
                    { event: Player2.PlayerEvent -> notifyItemChanged(Player2.currentMedia) },
                    { }
                )
        )
    }
    
    fun search(query: String) {
        // Clears before storing the new query, because `load` appends to whatever the list already
        // holds.
        clear()
        this.search = query
        load()
    }
    
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // The callback sets itself to null before doing anything else, so one trigger runs it
            // only once. It then removes focus from the search view and asks the parent
            // `LocalFilesFragment` to show the audio buckets.
            Navigator.pendingCallback = {
                Navigator.pendingCallback = null
                CallbackHandler.searchView.clearFocus()
                (parentFragment as? LocalFilesFragment)?.loadAudioBucketsFragment()
            }
        }
    }
    
    fun setupRecyclerView() {
        viewAsGrid = Prefs.viewAsGrid
        
        // Both views live in the same binding. The grid uses the autofit recycler, the list uses
        // the plain one, and the other view is hidden.
        recyclerView = if (viewAsGrid) b?.autofitRecycler else b?.recyclerView
        b?.recyclerView?.visibility = if (viewAsGrid) View.GONE else View.VISIBLE
        b?.autofitRecycler?.visibility = if (viewAsGrid) View.VISIBLE else View.GONE
        
        // An adapter is created only the first time a recycler view is used. Later calls reuse the
        // adapter already attached, together with the item layout it was created with, and both
        // adapters share `medias`.
        if (recyclerView?.adapter == null) {
            adapter = QueueAdapter(
                requireActivity(),
                medias, if (viewAsGrid) R.layout.item_media_grid else R.layout.item_media_list
            )
            adapter?.itemAction = { media ->
                PlayUtil.playMedia(requireActivity(), media)
            }
            
            adapter?.playAction = { media ->
                PlayUtil.startPlayback(requireActivity(), media)
            }
            recyclerView?.adapter = adapter
        }
        
        adapter = recyclerView?.adapter as QueueAdapter
    }
    
    fun sort(sortBy: String, asc: Boolean) {
        // Uses the same idle-scroll guard as `changeView`. The chosen order is saved to Prefs, so
        // it also applies to later loads.
        if (recyclerView?.scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        Prefs.fileSortBy = sortBy
        Prefs.fileSortAsc = asc
        clear()
        load()
    }
    
    fun updateMenu() {
    }
}
