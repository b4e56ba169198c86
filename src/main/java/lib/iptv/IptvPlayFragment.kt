/*
 * Shows a tree of IPTV entries kept in one JSONArray, where each element is either a channel (it
 * has "url") or a folder (it has "folder" plus a nested "items" array). navPaths holds the folder
 * names from the root down, and currentJson walks them to find the level on screen; the inner
 * Adapter maps each row position to an index in that level. Every edit changes the JSON in place
 * and sets IptvInit.nsfwEnabled, which onDestroyView checks before saving through IptvSave.
 * Loading reads IptvSave, refreshes the list and then calls syncServer, and each EventBus2 update
 * triggers another load. Moving an item takes two steps: beginMove records its id, and the user
 * then opens the target folder and confirms with moveIptv, or cancels.
 */
package lib.iptv

import videoplayer.castify.R
import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import coil.dispose

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.google.android.material.snackbar.Snackbar

import ui.dialog2.configureDialog
import ui.dialog2.showFragmentDialog

import events.EventBus2

import images.image

import io.reactivex.rxjava3.disposables.CompositeDisposable

import lib.imedia.IMedia
import lib.iptv.databinding.FragmentIptvStartBinding
import lib.player.casting.ConnectableMgr
import lib.theme.ThemePref
import lib.ui.ImageAlpha

import org.json.JSONArray
import org.json.JSONObject

import search.SearchParams
import experiments.ExperimentFlags

import touch.ItemTouchHelperAdapter
import touch.OnStartDragListener
import touch.SimpleItemTouchHelperCallback

import app.util.AnalyticsLogger
import app.util.AppUtils
import app.util.CoUtil
import app.util.FileUtil
import app.util.PopupMenuBuilder
import utils.R as UtilsR
import app.util.ShareUtil
import app.util.asJsonObject
import app.util.filterArray
import app.util.findFirstElement
import utils.gone
import app.util.hide
import app.util.indexOfElement
import app.util.insertAt
import app.util.isFragmentAlive
import app.util.mapArray
import app.util.optValueOrNull
import app.util.removeFirstElement
import app.util.replaceFragmentWithBackStack
import app.util.show
import app.util.string
import app.util.toUrl

class IptvPlayFragment : IptvBaseFragment<FragmentIptvStartBinding>(FragmentIptvStartBinding::inflate) {
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Rebuilt on every setupRecycler call, with drag turned on and swipe turned off.
     */
    var _simpleItemTouchHelperCallback: SimpleItemTouchHelperCallback? = null
    /**
     * Whichever of the grid or list recycler setupRecycler made visible.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Id of the item waiting to be moved, or null when no move is in progress; the move bar is
     * shown exactly while this is set.
     */
    var movingId: Int? = null
    /**
     * Root of the whole tree. It stays null until the first load finishes, and every folder level
     * is reached through it.
     */
    var iptvJson: JSONArray? = null
    /**
     * Folder names from the root to the open folder; an empty list means the root is shown.
     */
    var navPaths: MutableList<String> = mutableListOf()
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take the
     * subscription that registerEvents adds when the view is created again.
     */
    var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * One adapter instance serves both the grid and the list recycler.
     */
    private var adapter: Adapter = Adapter(this)

    /**
     * Only records the id and shows the move bar; nothing in the tree changes until moveIptv runs.
     */
    fun beginMove(jsonObject: JSONObject) {
        val id = jsonObject.getInt("id")
        movingId = id
        notifyDataSetChanged()
    }

    /**
     * Flips the stored layout mode and rebuilds the recycler. Rows are inflated again from the
     * grid or list layout, because onCreateViewHolder reads the same preference.
     */
    fun changeView() {
        IptvPrefs.isViewAsGrid = !IptvPrefs.isViewAsGrid
        setupRecycler()
        load()
        updateMenu()
    }

    /**
     * Walks navPaths one level at a time. For ["A","B"] it finds folder "A" in the root, takes its
     * "items", then finds "B" there and returns its "items". A name that is not found makes the
     * result null, which gives an empty list. With duplicate names, only the first match can be
     * reached.
     */
    val currentJson: JSONArray?
        get() {
            if (navPaths.isEmpty()) return iptvJson

            var json: JSONArray? = iptvJson
            for (p in navPaths) {
                val obj = json?.findFirstElement<Any> { it.asJsonObject()?.optValueOrNull("folder") as String? == p } as JSONObject?
                json = obj?.getJSONArray("items")
            }

            return json
        }

    /**
     * JSONArray.put(index, value) replaces the element at that index, so these two puts exchange
     * the elements; moving from 2 to 3 swaps elements 2 and 3.
     */
    fun swapItems(fromPosition: Int, toPosition: Int) {
        // Adapter positions are the JSON array's indices, at the root and inside a folder.
        currentJson?.let {
            val oldData = it[fromPosition]
            val newData = it[toPosition]
            it.put(toPosition, oldData)
            it.put(fromPosition, newData)
        }
        IptvInit.nsfwEnabled = true
    }

    /**
     * The new folder goes to the top of the current level with a fresh id and an empty "items"
     * array; the input does not accept an empty name. If currentJson is null nothing is added, but
     * the list refresh and the flag still run.
     */
    fun showCreateFolderDialog() {
        MaterialDialog(requireActivity()).configureDialog {
            icon(R.drawable.ic_folder)
            message(R.string.enter_name)

            input(allowEmpty = false) { d, text ->
                currentJson?.apply {
                    val data = JSONObject().apply {
                        put("id", ExperimentFlags.newId())
                        put("folder", text.toString())
                        put("items", JSONArray())
                    }
                    insertAt(0, data)
                }
                notifyDataSetChanged()
                IptvInit.nsfwEnabled = true
            }
        }
    }

    /**
     * Popup for a folder row: move, rename, or remove the folder together with everything inside
     * it.
     */
    @SuppressLint("RestrictedApi")
    fun showItemMenu(view: View, jsonObject: JSONObject) {
        PopupMenuBuilder.create(
            view, R.menu.menu_folder,
            object : MenuBuilder.Callback {
                override fun onMenuItemSelected(menuBuilder: MenuBuilder, menuItem: MenuItem): Boolean {
                    val id = menuItem.itemId
                    if (id == R.id.action_move) {
                        beginMove(jsonObject)
                    } else if (id == R.id.action_rename) {
                        rename(jsonObject)
                    } else if (id == R.id.action_remove) {
                        currentJson?.apply {
                            // The two defaults differ (0 and -1), so an element without an id
                            // never matches an item without an id.
                            removeFirstElement { it.asJsonObject()?.optInt("id", 0) == jsonObject.optInt("id", -1) }
                        }
                        // Refreshes only the rows; the path bar, move bar and empty view are left
                        // as they were.
                        adapter.notifyDataSetChanged()
                        IptvInit.nsfwEnabled = true
                    }

                    return true
                }

                override fun onMenuModeChange(menu: MenuBuilder) {}
            }
        )
    }

    /**
     * Popup for a channel row. i is the row position when the menu opened and is used to redraw
     * that row after it is marked as a favourite.
     */
    @SuppressLint("RestrictedApi")
    fun showMediaMenu(view: View, `object`: JSONObject, i: Int) {
        val iptv = IptvUtil.toIptv(`object`)
        val media: IMedia = with(IptvUtil) { iptv.toMedia() }
        val menu: Menu = PopupMenuBuilder.create(
            view, R.menu.menu_channel,
            object : MenuBuilder.Callback {
                override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                    val id: Int = item.itemId
                    if (id == R.id.action_play_hls) {
                        // The playlist is every channel at the current level, with folders left
                        // out, and the tapped channel is passed as the starting item.
                        val iptvs = currentJson!!.filterArray { it.asJsonObject()?.has("url") == true }
                            .mapArray { IptvUtil.toIptv(it as JSONObject) }
                        IptvUtil.play(iptv, iptvs, true)
                    } else if (id == R.id.action_play) {
                        val iptvs = currentJson!!.filterArray { it.asJsonObject()?.has("url") == true }
                            .mapArray { IptvUtil.toIptv(it as JSONObject) }
                        IptvUtil.play(iptv, iptvs, shouldConvert = true)
                    } else if (id == R.id.action_search) {
                        val text = iptv.title?.let { IptvUtil.toSearchQuery(it) }
                        val params = SearchParams(query = text)
                        replaceFragmentWithBackStack(IptvItemsFragment(params))
                    } else if (id == R.id.action_url_set) {
                        IptvInit.onIptvReady?.invoke(iptv)
                    } else if (id == R.id.action_share) {
                        ShareUtil.shareText(view.context, iptv.url, iptv.title)
                    } else if (id == R.id.action_open_with) {
                        if (isFragmentAlive()) {
                            AppUtils.openMedia(requireActivity(), iptv.url, FileUtil.getMimeType(iptv.url))
                        }
                    } else if (id == R.id.action_client) {
                        IptvInit.onIptvUpdated?.invoke(iptv)
                    } else if (id == R.id.action_move) {
                        beginMove(`object`)
                    } else if (id == R.id.action_favorite) {
                        `object`.put("fav", 1)
                        adapter.notifyItemChanged(i)
                        IptvInit.nsfwEnabled = true
                    } else if (id == R.id.action_host) {
                        with(IptvUtil) { this@IptvPlayFragment.openItems(iptv) }
                    } else if (id == R.id.action_add_playlist) {
                        IptvUtil.addPlaylist(this@IptvPlayFragment, iptv)
                    }

                    return true
                }

                override fun onMenuModeChange(menu: MenuBuilder) {}
            }
        )

        // Menu items depend on state: "set URL" needs the onIptvReady callback, "favorite" is
        // hidden once "fav" exists, and the host item is titled with the host of the media id.
        menu.findItem(R.id.action_url_set).setVisible(IptvInit.onIptvReady != null)
        menu.findItem(R.id.action_search).title = media.title()?.let { with(IptvUtil) { it.quoteTruncated() } }
        menu.findItem(R.id.action_favorite).setVisible(!`object`.has("fav"))
        menu.findItem(R.id.action_move).setVisible(true)
        menu.findItem(R.id.action_host).setVisible(true)
        menu.findItem(R.id.action_host).title = media.id().toUrl()?.host
        menu.findItem(R.id.action_client).setVisible(true)
        // HLS media gets only this item, and only when the current connectable uses the special
        // protocol; non-HLS media gets only the plain play item. So HLS media on any other target
        // shows neither play item.
        menu.findItem(R.id.action_play_hls).setVisible(
            media.isHls() && ConnectableMgr.current?.isSpecialProtocol == true
        )
        menu.findItem(R.id.action_play).apply {
            isVisible = !media.isHls()
            icon?.setColorFilter(ThemePref.getCachedThemeColor(), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Reads the saved tree, then sets iptvJson, refreshes the list, updates the empty view and
     * syncs, in that order.
     */
    fun load() {
        CoUtil.launchCoroutine(IptvSave.getJsonArray()) { json ->
            if (!isAdded) return@launchCoroutine
            CoUtil.runOnMain {
                iptvJson = json
                adapter.notifyDataSetChanged()
                b?.layoutEmpty?.gone(iptvJson?.length() == 0)
                setupAds()
                syncServer()
            }
        }
    }

    /**
     * Opening a folder only appends its name; currentJson then resolves to that folder's items.
     */
    fun loadFolder(folder: String) {
        navPaths += folder
        notifyDataSetChanged()
    }

    /**
     * Reached only through layoutUp, which notifyDataSetChanged shows only while navPaths is not
     * empty, so the list is never empty here.
     */
    fun loadUp() {
        navPaths.removeLast()
        notifyDataSetChanged()
    }

    /**
     * Finds the moved item by id only in the root array, so an item inside a folder is not found
     * and the move silently does nothing. The item leaves the root and goes to the top of the
     * current folder.
     */
    fun moveIptv() {
        val movingId = movingId ?: return

        val json = iptvJson ?: return
        val target = currentJson ?: return
        // The top-level folder that the current path starts in, or null at the root.
        val root = navPaths.firstOrNull()?.let { p -> json.findFirstElement<Any> { it.asJsonObject()?.optValueOrNull("folder") as String? == p } }
        // Stops a folder from being moved into itself. With navPaths ["A","B"] and folder "A"
        // being moved, root and the moving item are the same object, so the method returns.
        if (root != null && root === json.findFirstElement<Any> { it.asJsonObject()?.optValueOrNull("id") == movingId }) return
        // When currentJson is the root itself, removing and reinserting simply puts the item at
        // the top of the root.
        val data = json.removeFirstElement { it.asJsonObject()?.optValueOrNull("id") == movingId } ?: return
        target.insertAt(0, data)

        // Cleared only after a move succeeds; after any early return above, the move bar stays up
        // so the user can pick another folder or cancel.
        this.movingId = null
        notifyDataSetChanged()
        IptvInit.nsfwEnabled = true
    }

    /**
     * Refreshes the move bar, the path bar and the empty view as well as the rows; the adapter's
     * own notifyDataSetChanged redraws rows only.
     */
    fun notifyDataSetChanged() {
        fun getMovingLabel(): String? {
            val json = iptvJson ?: return null
            // Searches only the root, matching on "id". The label is the channel "name", or the
            // folder name when there is no name.
            val item = json.findFirstElement<Any> { it.asJsonObject()?.get("id") == movingId } ?: return null

            return item.asJsonObject()?.optValueOrNull("name") as String?
                ?: item.asJsonObject()?.let { it.optValueOrNull("folder") as String? }
        }

        movingId?.let { _ ->
            b?.layoutMove?.show()
            val label = getMovingLabel()
            b?.textMoving?.text = "${R.string.moving.string()} $label"
        } ?: run {
            b?.layoutMove?.hide()
        }

        when {
            navPaths.isNotEmpty() -> {
                b?.layoutUp?.show()
                // For navPaths ["Sports","News"] this shows "/Sports/News".
                b?.textPath?.text = "/${navPaths.joinToString("/")}"
            }

            else -> {
                b?.layoutUp?.hide()
            }
        }

        adapter.notifyDataSetChanged()
        // Checks the root, so the empty view shows only when the whole tree is empty, not when an
        // open folder is empty.
        b?.layoutEmpty?.gone(iptvJson?.length() == 0)
    }

    private fun onLoadUpClick(view: View?) {
        loadUp()
    }

    private fun onMoveClick(view: View?) {
        moveIptv()
    }

    private fun cancelMove(view: View?) {
        movingId = null
        notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Kept so that updateMenu can change the items later.
        this.menu = menu
        updateMenu()
    }

    /**
     * Disposes the event subscription so reloads no longer reach a destroyed view. The caching
     * runs on an IO thread and happens only when IptvInit.nsfwEnabled is true.
     */
    override fun onDestroyView() {
        // super.onDestroyView runs right away without waiting for this block, and iptvJson is read
        // when the block runs, not when it is launched.
        CoUtil.launchIO {
            ImageAlpha.loadedKeys.clear()
            disposables.clear()
            iptvJson?.let { if (IptvInit.nsfwEnabled) IptvSave.saveJsonArray(it) }
        }
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Only the client and playlists items return true directly; every other item falls through
        // to the superclass result.
        if (id == R.id.action_client) {
            IptvUtil.setClient(this)
            return true
        } else if (id == R.id.action_playlists) {
            replaceFragmentWithBackStack(IptvPlaylistsFragment())
            return true
        } else if (id == R.id.action_new_folder) {
            showCreateFolderDialog()
        } else if (id == R.id.action_view_mode) {
            changeView()
        } else if (id == R.id.action_info) {
            MaterialDialog(requireActivity()).configureDialog {
                icon(lib.ui.R.drawable.ic_info)
                title(R.string.info_title)
                message(R.string.info_message)
            }
        } else if (id == R.id.action_remove) {
            removeAll()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Removes the item from the level that is open now and offers an undo for three seconds.
     */
    fun onRemove(item: JSONObject) {
        val json = currentJson
        // If currentJson is null, idx falls back to 0.
        val idx = json?.indexOfElement(item) ?: 0
        json?.remove(idx)

        adapter.notifyDataSetChanged()

        val fragment = this
        if (fragment.isFragmentAlive()) {
            Snackbar.make(requireView(), UtilsR.string.msg_removed, 3000).setAction(UtilsR.string.undo) {
                val s2 = currentJson?.length() ?: 0
                // Removing the last of 5 items (idx 4) leaves 4; since 4 < 4 is false, undo
                // appends the item, which puts it back at index 4.
                when {
                    idx < s2 -> json?.insertAt(idx, item)
                    else -> json?.put(item)
                }
                adapter.notifyDataSetChanged()
            }.show()
        }

        IptvInit.nsfwEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events and listeners are set up first, and setupRecycler attaches the adapter before
        // load fills it.
        registerEvents()
        registerListeners()
        setupRecycler()
        load()

        IptvInit.finishCallback?.invoke()
        AnalyticsLogger.logEvent("IptvPlayFragment2")
    }

    fun registerEvents() {
        // Every update on the bus reloads the whole tree from IptvSave.
        val d = EventBus2.updates().subscribe {
            load()
        }

        disposables.add(d)
    }

    fun registerListeners() {
        // The up bar, the move bar (which confirms the move) and its cancel button.
        b?.layoutUp?.setOnClickListener(::onLoadUpClick)
        b?.layoutMove?.setOnClickListener(::onMoveClick)
        b?.buttonCancel?.setOnClickListener(::cancelMove)
    }

    /**
     * Replaces only the in-memory tree. The new empty array reaches storage or the server only
     * through whatever IptvInit.nsfwEnabled triggers.
     */
    fun removeAll() {
        // Replaces only iptvJson and leaves navPaths as it is. When a folder is open, currentJson
        // then becomes null and no rows show until the user goes up.
        MaterialDialog(requireActivity()).configureDialog {
            icon(UtilsR.drawable.ic_remove)
            message(R.string.remove_all_message)
            negativeButton(UtilsR.string.cancel)
            positiveButton(UtilsR.string.confirm) {
                iptvJson = JSONArray()
                notifyDataSetChanged()
                IptvInit.nsfwEnabled = true
            }
        }
    }

    /**
     * Changes the folder name in place. A rename does not affect navPaths, because the row is at
     * the current level and navPaths holds only ancestors.
     */
    fun rename(jsonObject: JSONObject) {
        MaterialDialog(requireActivity()).configureDialog {
            val name = jsonObject.getString("folder")
            message(R.string.rename_folder)
            input(
                prefill = name
            ) { d, enteredText ->
                jsonObject.put("folder", enteredText.toString())
                // The row to redraw is found again by the object's index in the current level.
                val index = currentJson?.indexOfElement(jsonObject)
                adapter.notifyItemChanged(index!!)
                IptvInit.nsfwEnabled = true
            }
        }
    }

    fun setupAds() {}

    /**
     * Shows one recycler and hides the other, then attaches a new ItemTouchHelper to the one
     * shown.
     */
    fun setupRecycler() {
        recyclerView = when {
            IptvPrefs.isViewAsGrid -> {
                b?.recyclerList?.hide()
                b?.recyclerGrid?.show()
                b?.recyclerGrid
            }

            else -> {
                b?.recyclerGrid?.hide()
                b?.recyclerList?.show()
                b?.recyclerList
            }
        }

        // The adapter is set only once per recycler, so switching views does not replace it and
        // reset that recycler's rows.
        if (recyclerView?.adapter == null) {
            recyclerView?.adapter = adapter
        }

        // The callback forwards drag moves to Adapter.onItemMove.
        _simpleItemTouchHelperCallback = SimpleItemTouchHelperCallback(adapter).apply {
            swipeEnabled = false
            dragEnabled = true
        }
        itemTouchHelper = ItemTouchHelper(_simpleItemTouchHelperCallback!!)
        itemTouchHelper!!.attachToRecyclerView(recyclerView)
    }

    /**
     * Does nothing before the first load. The first action hands the root tree to jsonCallback,
     * and the second reloads only while the fragment is alive.
     */
    fun syncServer() {
        iptvJson ?: return

        IptvInit.updateCallback?.invoke(
            { IptvInit.jsonCallback?.invoke(iptvJson!!) },
            { if (isFragmentAlive()) load() },
        )
    }

    /**
     * Does nothing until onCreateOptionsMenu has stored the menu.
     */
    fun updateMenu() {
        menu?.findItem(R.id.action_playlists)?.isVisible = true
        menu?.findItem(R.id.action_client)?.isVisible = true
        menu?.findItem(R.id.action_filter)?.isVisible = false
        menu?.findItem(R.id.action_new_folder)?.isVisible = true
        menu?.findItem(R.id.action_info)?.isVisible = true
        menu?.findItem(R.id.action_remove)?.isVisible = true
    }

    /**
     * Row positions are indices in fragment.currentJson, which is walked again on each call.
     * Channels and folders share one view type, and the layout follows the view-mode preference.
     */
    inner class Adapter(
        private val fragment: IptvPlayFragment
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter, OnStartDragListener {
        /**
         * Shown when a channel fails to play; it shows the channel URL, and confirming removes the
         * entry through onRemove.
         */
        fun showRemoveDialog(item: JSONObject) {
            if (!fragment.isFragmentAlive()) return
            fragment.showFragmentDialog {
                icon(UtilsR.drawable.ic_remove)
                title(UtilsR.string.playback_failed)
                message(text = item.optValueOrNull("url") as CharSequence?)
                positiveButton(UtilsR.string.remove) { fragment.onRemove(item) }
            }
        }

        /**
         * Changes the JSON before notifying the recycler, so the next bind reads the swapped
         * order.
         */
        override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
            fragment.swapItems(fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
            return true
        }

        /**
         * Zero while the tree is not loaded or the path does not resolve.
         */
        override fun getItemCount(): Int = fragment.currentJson?.length() ?: 0

        /**
         * Hands the holder to the helper made by the last setupRecycler call.
         */
        override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
            if (viewHolder != null) {
                fragment.itemTouchHelper!!.startDrag(viewHolder)
            }
        }

        override fun onItemSelected(middle: Int) {}

        override fun onItemMoved(newMiddle: Int, removedMiddle: Int) {}

        /**
         * Channel rows show the image, favourite mark, host and file name; folder rows show the
         * folder name and item count.
         */
        override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
            val holder = vh as ViewHolder
            // Holders are recycled, so the views that only channels use are reset before each
            // bind; otherwise a folder row could show a stale favourite mark or remove button.
            holder.resetViews()

            val jsonObject = fragment.currentJson?.getJSONObject(position) ?: return
            jsonObject.apply {
                if (has("url")) {
                    val url = optString("url")

                    if (has("img")) {
                        // Loads "img" with ic_iptv as the fallback; rows without "img" get ic_iptv
                        // directly.
                        holder.iconView?.image(getString("img"), R.drawable.ic_iptv, 64)
                    } else {
                        holder.iconView?.setImageResource(R.drawable.ic_iptv)
                    }

                    if (has("fav")) {
                        holder.favIconView?.show()
                    }

                    holder.titleView?.apply {
                        visibility = View.VISIBLE
                        text = optString("name")
                    }

                    holder.detailView?.apply {
                        visibility = View.VISIBLE
                        // Shows the URL's host, or the raw URL when it cannot be parsed.
                        text = url.toUrl()?.host ?: url
                    }

                    holder.urlView?.apply {
                        visibility = View.VISIBLE
                        text = FileUtil.toFile(url)?.let { it.name }
                    }

                    holder.actionsView?.show()
                } else if (has("folder")) {
                    val folder = getString("folder")

                    holder.iconView?.setImageResource(R.drawable.ic_folder)

                    holder.titleView!!.apply {
                        visibility = View.VISIBLE
                        text = folder
                    }

                    holder.detailView!!.apply {
                        visibility = View.VISIBLE
                        // Counts the folder's direct entries, so a subfolder counts as one.
                        text = "${getJSONArray("items").length()} channels"
                    }
                }
            }
        }

        /**
         * The layout is chosen when a holder is created, so switching modes depends on the other
         * recycler building its own holders.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(
                when {
                    IptvPrefs.isViewAsGrid -> R.layout.item_iptv_grid
                    else -> R.layout.item_iptv_list
                }, viewGroup, false
            )

            return ViewHolder(view)
        }

        private fun onRemoveClick(holder: ViewHolder, fragment: IptvPlayFragment, view: View?) {
            // bindingAdapterPosition is negative when the holder is not currently bound to a
            // position, so the click is ignored.
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition < 0) return

            val json = fragment.currentJson ?: return
            if (adapterPosition < json.length()) {
                if (adapterPosition < 0) return

                val item = fragment.currentJson?.getJSONObject(adapterPosition)!!
                fragment.onRemove(item)
            }
        }

        private fun onMenuClick(holder: ViewHolder, fragment: IptvPlayFragment, view: View?) {
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition < 0) return

            val jsonObject = fragment.currentJson?.getJSONObject(adapterPosition) ?: return
            when {
                // Channels open the channel menu with their position; folders open the folder
                // menu.
                jsonObject.has("url") -> fragment.showMediaMenu(view!!, jsonObject, adapterPosition)
                jsonObject.has("folder") -> fragment.showItemMenu(view!!, jsonObject)
            }
        }

        private fun onItemClick(
            holder: ViewHolder, fragment: IptvPlayFragment, adapter: Adapter, view: View?
        ) {
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition < 0) return

            val jsonObject = fragment.currentJson?.getJSONObject(adapterPosition) ?: return

            when {
                jsonObject.has("url") -> {
                    val iptv = IptvUtil.toIptv(jsonObject)
                    val iptvs = fragment.currentJson!!.filterArray { it.asJsonObject()?.has("url") == true }
                        .mapArray {
                            IptvUtil.toIptv(it as JSONObject)
                        }
                    // Only a failed play result offers to remove the entry.
                    CoUtil.onComplete(IptvUtil.play(iptv, iptvs)) { success ->
                        if (!success) {
                            adapter.showRemoveDialog(jsonObject)
                        }
                    }
                }

                // Opening a folder adds its name to navPaths; folders with the same name all lead
                // to the first one.
                jsonObject.has("folder") -> {
                    val folderName = jsonObject.getString("folder")
                    fragment.loadFolder(folderName)
                }
            }
        }

        /**
         * View fields are nullable because each field is looked up in whichever layout was
         * inflated, and any of them may be missing from it.
         */
        inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var titleView: TextView? = null
            var iconView: ImageView? = null
            var favIconView: ImageView? = null
            var detailView: TextView? = null
            var urlView: TextView? = null
            var actionsView: ImageView? = null
            var button_actions: ImageView? = null

            init {
                itemView.apply {
                    titleView = findViewById(R.id.text_title)
                    iconView = findViewById(R.id.image_icon)
                    favIconView = findViewById(R.id.image_fav)
                    detailView = findViewById(R.id.text_detail)
                    urlView = findViewById(R.id.text_url)
                    // The remove button is shown here, but resetViews hides it again on each bind
                    // and only channel rows show it afterwards.
                    actionsView = findViewById(R.id.button_remove)
                    button_actions = findViewById(R.id.button_actions)

                    // Listeners are set once per holder and read the position at click time, so
                    // they stay correct when the holder is recycled.
                    setOnClickListener { onItemClick(this@ViewHolder, fragment, this@Adapter, it) }

                    button_actions?.apply {
                        visibility = View.VISIBLE
                        setOnClickListener { onMenuClick(this@ViewHolder, this@IptvPlayFragment, it) }
                    }

                    actionsView?.apply {
                        visibility = View.VISIBLE
                        setOnClickListener { onRemoveClick(this@ViewHolder, this@IptvPlayFragment, it) }
                    }
                }
            }

            /**
             * Also disposes any Coil request still pending on the icon, so an image requested for
             * the previous binding cannot land on this row.
             */
            fun resetViews() {
                urlView?.hide()
                actionsView?.hide()
                button_actions?.show()
                favIconView?.hide()
                iconView?.also { it.dispose() }
            }
        }
    }
}
