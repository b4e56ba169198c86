/*
 * Lists the device's audio albums in a RecyclerView and reloads them after a permission grant or a
 * change of sort order. load checks media permission, streams albums from Mediastore on an IO
 * coroutine, and then, on the main thread, refills the albums list that the adapter holds. Sort
 * choices from the options menu are stored in Prefs before each reload. A tap reports the album
 * and the first visible row to onItemClick. The first load runs when the page becomes visible
 * while the list is still empty.
 */
package videoplayer.fragments

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evvovia.Resources2
import app.databinding.RecyclerBinding
import app.util.CoUtil
import app.util.Logger2
import app.util.PermissionUtil
import app.util.context as appContext
import app.util.sdkInt
import io.reactivex.rxjava3.functions.BiConsumer
import kotlinx.coroutines.flow.onCompletion
import lib.mediafinder.Mediastore
import lib.ui.BindingFragment
import lib.ui.ResourceIds
import thumbnail.ImageLoader
import videoplayer.core.Prefs

class LocalAudioBucketsFragment(
    var onItemClick: BiConsumer<Mediastore.AlbumItem, Int>? = null,
    val scrollPosition: Int = 0
) : BindingFragment<RecyclerBinding>(RecyclerBinding::inflate)  {
    /**
     * On API 33 and above only READ_MEDIA_AUDIO is requested; older versions ask for both external
     * storage read and write.
     */
    val perms = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    /**
     * Registered as a field initializer so that registration happens before the fragment is
     * created. Any non-empty result map triggers load(false), which goes back through
     * PermissionUtil rather than reading the map.
     */
    val permissionLauncher = this.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (it.isNotEmpty()) load(false)
    }
    fun load(selectMediaVisibility: Boolean) {
        // On API 34 and above, a true flag sends the request straight to the system permission
        // dialog, and any launch failure message is shown as a toast. All other calls go through
        // PermissionUtil with a rationale string.
        if (selectMediaVisibility && sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            runCatching { permissionLauncher.launch(perms) }.exceptionOrNull()?.message?.also { Logger2.toast(it) }
        } else PermissionUtil.requestMediaPermissions(this, perms, Logger2.getString(Resources2.Strings.permission_rationale), false) { granted ->
            if (granted && isAdded) CoUtil.launchIO {
                // Albums are collected into a local list and swapped into the shared list on the
                // main thread, so a reload does not duplicate entries.
                val loaded = ArrayList<Mediastore.AlbumItem>()
                Mediastore.getAlbums(
                    // the stored file sort column is mapped to the matching album column
                    when (val sortBy = Prefs.fileSortBy) {
                        MediaStore.Files.FileColumns.DATE_ADDED -> MediaStore.Files.FileColumns._ID
                        MediaStore.MediaColumns.TITLE -> MediaStore.Audio.AudioColumns.ALBUM
                        MediaStore.Files.FileColumns.SIZE -> MediaStore.Audio.AlbumColumns.NUMBER_OF_SONGS
                        else -> sortBy
                    },
                    ascending = Prefs.fileSortAsc
                ).onCompletion {
                    // onCompletion also runs when the flow ends with an error or is cancelled, so
                    // whatever was collected by then still replaces the list.
                    CoUtil.runOnMainThread {
                        albums.clear()
                        albums.addAll(loaded)
                        adapter?.notifyDataSetChanged()
                        // Restores the row passed in at construction, such as the first-visible
                        // index that an earlier click reported.
                        b?.recyclerView?.layoutManager?.scrollToPosition(scrollPosition)
                    }
                }.collect { loaded.add(it) }
            }
        }
    }

    var adapter: AlbumAdapter? = null

    /**
     * setupRecyclerView passes in the fragment's own albums list, not a copy, so the clear and
     * addAll calls elsewhere are what the adapter shows after notifyDataSetChanged.
     */
    inner class AlbumAdapter(val albums: List<Mediastore.AlbumItem>, val layoutId: Int) : RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, i: Int): AlbumViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return AlbumViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return albums.size
        }

        override fun onBindViewHolder(holder: AlbumViewHolder, i: Int) {
            val album = albums[i]
            ImageLoader.load(holder.thumbnail, album.path, app.R.drawable.placeholder)
            holder.titleView.text = album.name
            holder.itemView.setOnClickListener {
                // The position passed on is the first visible row, not the tapped row, so a new
                // fragment can scroll back to it.
                onItemClick?.accept(album, (b?.recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
            }
            holder.countView.text = album.count.toString()
        }

        inner class AlbumViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val thumbnail: ImageView = v.findViewById(Resources2.Ids.image_thumbnail)
            val titleView = v.findViewById<TextView>(Resources2.Ids.text_title)
            val countView = v.findViewById<TextView>(Resources2.Ids.text_count)
        }
    }

    var albums: ArrayList<Mediastore.AlbumItem> = arrayListOf()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.findItem(Resources2.Ids.action_hidden).isVisible = false
        // Select media is offered only on API 34 and above, and only while PermissionUtil reports
        // no full media access.
        menu.findItem(Resources2.Ids.action_select_media).isVisible = sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && !PermissionUtil.hasFullMediaAccess(appContext)

        super.onCreateOptionsMenu(menu, inflater)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // These strings are the MediaStore column values that load maps to album columns:
            // "title", "date_added" and "_size".
            Resources2.Ids.action_sort_title_asc -> sort("title", true)
            Resources2.Ids.action_sort_title_desc -> sort("title", false)
            Resources2.Ids.action_sort_date_desc -> sort("date_added", false)
            Resources2.Ids.action_sort_date_asc -> sort("date_added", true)
            Resources2.Ids.action_sort_size_asc -> sort("_size", true)
            Resources2.Ids.action_sort_size_desc -> sort("_size", false)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
    override fun onViewCreated(view: View, s: Bundle?) {
        super.onViewCreated(view, s)
        setHasOptionsMenu(true)
        setupRecyclerView()
    }
    override fun setUserVisibleHint(value: Boolean) {
        super.setUserVisibleHint(value)
        // The empty check stops the list from reloading each time the page is shown again. The
        // true flag uses the system dialog on API 34 and above.
        if (value && albums.isEmpty()) load(true)
    }
    fun setupRecyclerView() {
        adapter = AlbumAdapter(albums, Resources2.Layouts.item_bucket)
        b?.recyclerView?.adapter = adapter
    }
    fun sort(sortBy: String, asc: Boolean) {
        Prefs.fileSortBy = sortBy
        Prefs.fileSortAsc = asc
        // Emptying the list first blanks the view right away; load then fills it in again.
        albums.clear()
        adapter?.notifyDataSetChanged()
        load(false)
    }
}
