/*
 * Shows the channels of an IPTV playlist in a RecyclerView and loads them in pages of PAGE_SIZE,
 * adding each page as the list scrolls. onViewCreated attaches the adapter and scroll listener and
 * fetches the first page. EndlessScrollListener then calls load(currentUrl, offset) for each later
 * page. Both load overloads do their work on the IO dispatcher and change iptvList only on the
 * main thread, where ItemsAdapter reads it. A master entry opens a nested playlist that replaces
 * the whole list, and the old list comes back if that load fails. With no playlist the fragment is
 * in search mode, which turns off paging and the header row.
 */
package lib.iptv

import videoplayer.castify.R
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import com.afollestad.materialdialogs.MaterialDialog
import events.EventBus2
import events.PageEvent
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.processors.PublishProcessor
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import lib.iptv.databinding.FragmentIptvListBinding
import lib.recycler.EndlessScrollListener
import thumbnail.load
import app.util.AnalyticsLogger
import app.util.AppUtils
import app.util.CoUtil
import app.util.CoUtil.thenAsync
import app.util.CoUtil.thenOnMain
import app.util.PopupMenuBuilder
import app.util.ShareUtil
import app.util.UriUtil
import app.util.UrlResolver
import app.util.gone
import app.util.popBackStack

@SuppressLint("ValidFragment")
class IptvListFragment(val playlist: IptvList? = null, var group: String = "CATEGORY", var groupValue: String = "") : IptvBaseFragment<FragmentIptvListBinding>(FragmentIptvListBinding::inflate) {

    var showCast: Boolean = false

    var searching = false
    var textWatcher: TextWatcher? = null
    var searchDisposable: Disposable? = null
    var viewAsGrid = false
    var iptvList: MutableList<IPTV> = mutableListOf()

    /**
     * Holds the source the shown list came from, so that relative URLs of master entries can be
     * resolved against it when they are clicked.
     */
    var currentUrl: String? = playlist?.uri
    val PAGE_SIZE = 25

    val onSearchTextChanged: PublishProcessor<CharSequence> = PublishProcessor.create()
    /**
     * Set once from the constructor: with no playlist, paged loading is turned off and the adapter
     * shows no header row.
     */
    var searchMode = playlist == null

    /**
     * The lazy initializer reads the recycler's layout manager from the fragment view, so it may
     * first be touched only after the view exists, as setupRecycler does from onViewCreated. It
     * needs a LinearLayoutManager. Page n asks for offset n*25, so page 2 asks for offset 50.
     */
    val onScrollListenerList by lazy {
        object : EndlessScrollListener(view?.findViewById<RecyclerView>(R.id.recycler)?.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                load(currentUrl, page*PAGE_SIZE)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        updateMenu()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The page event comes before the playlist check, so it is sent in search mode too. Only a
     * fragment with a playlist fetches the first page, offset 0, and logs the analytics event.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        EventBus2.pageEvents().onNext(PageEvent())

        playlist ?: return
        IPTV.getList(playlist.uri, group, groupValue, 0, PAGE_SIZE).thenOnMain {
            CoUtil.runOnMainThread {
                iptvList.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
        AnalyticsLogger.logEvent("IptvListFragment")
    }

    /**
     * The null-adapter guard attaches the adapter and scroll listener only once, so later calls,
     * such as from changeView, add no second scroll listener.
     */
    fun setupRecycler() {
        if (b?.recycler?.adapter == null) {
            b?.recycler?.adapter = adapter
            b?.recycler?.addOnScrollListener(onScrollListenerList)
        }
    }

    fun updateMenu() {
        menu?.findItem(R.id.action_toggle_view)?.isVisible = false
    }

    fun changeView() {
        viewAsGrid = !viewAsGrid
        setupRecycler()
        updateMenu()
    }

    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = ItemsAdapter()

    /**
     * Pops the back stack and returns the result. The header row's click uses it to go back.
     */
    private fun isReady(): Boolean {
        return popBackStack()
    }

    /**
     * The search subscription is disposed from an IO coroutine, not inline, before the view is
     * torn down.
     */
    override fun onDestroyView() {
        CoUtil.launchIO {
            searchDisposable?.dispose()
        }
        super.onDestroyView()
    }

    /**
     * Loads a whole playlist from url and replaces iptvList, not appending to it, then sets
     * currentUrl to url. On any exception it shows a toast and returns false, which callers use to
     * restore the previous list.
     */
    fun load(url: String): Deferred<Boolean> {
        return GlobalScope.async(Dispatchers.IO) {
            EventBus2.pageEvents().onNext(PageEvent())
            try {
                currentUrl = url
                IptvUtil.parsePlaylist(url).await().let { iptvs ->
                    CoUtil.runOnMainThread {
                        iptvList = iptvs.toMutableList()
                        adapter.notifyDataSetChanged()
                    }
                }
                true
            }catch (exc: Exception) {
                AppUtils.toastSafely(context, "invalid source: ${exc.message}")
                false
            }
        }
    }

    /**
     * Appends one page starting at offset, and only for the fragment's own playlist. In search
     * mode, with a null url, or with a url that differs from playlist.uri, it returns false and
     * fetches nothing. So once a nested playlist has set currentUrl elsewhere, scrolling loads no
     * more pages.
     */
    fun load(url: String?, offset: Int = 0): Deferred<Boolean> {
        return GlobalScope.async(Dispatchers.IO) {
            if (searchMode) return@async false //do not load when on searching mode

            url ?: return@async false

            if (url != playlist?.uri) return@async false
            // firstPage is true only for offset 0, the first page of a fresh listing.
            EventBus2.pageEvents().onNext(PageEvent(firstPage = offset == 0))
            try {
                // The page is fetched on the IO dispatcher and appended to iptvList on the main
                // thread, where the adapter reads the list, followed by notifyDataSetChanged.
                val items = IPTV.getList(url, group, groupValue, offset, PAGE_SIZE).await()
                currentUrl = url
                CoUtil.runOnMainThread {
                    iptvList.addAll(items)
                    adapter.notifyDataSetChanged()
                }
                true
            }catch (exc: Exception) {
                AppUtils.toastSafely(context, "invalid source: ${exc.message}")
                false
            }
        }
    }

    fun clear() {
        CoUtil.runOnMainThread {
            iptvList.clear()
            adapter.notifyDataSetChanged()
        }
    }

    inner class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The same holder class is used for both the header layout and the item layout. Every view
         * lookup is nullable, so a view missing from a layout is skipped.
         */
        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val image_thumbnail: ImageView? = itemView.findViewById(R.id.thumbnail)
            val title: TextView? = itemView.findViewById(R.id.title)
            val subtitle: TextView? = itemView.findViewById(R.id.subtitle)
            val button_host: ImageView? = itemView.findViewById(R.id.button_host)
            val buttonInfo: ImageView? = itemView.findViewById(R.id.button_info)
            val button_actions: ImageView? = itemView.findViewById(R.id.button_actions)

            init {
                button_host?.gone()
            }
        }

        override fun getItemViewType(position: Int): Int {
            // View type 0 is the header and 1 is a regular item. In search mode there is no
            // header, so every position gets type 1.
            return if (position == 0 && !searchMode) 0 else 1
        }

        /**
         * In normal mode one extra row is counted for the header: 25 loaded items give 26 rows.
         */
        override fun getItemCount(): Int {
            return iptvList.size + if (searchMode) 0 else 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ItemViewHolder(
                layoutInflater.inflate(
                    if (viewType == 0) R.layout.item_iptv_header else R.layout.item_iptv,
                    parent,
                    false
                )
            )
        }

        @SuppressLint("RestrictedApi")
        fun showActionsMenu(view: View, iptv: IPTV) {
            PopupMenuBuilder.create(view, R.menu.iptv_item_actions, object: MenuBuilder.Callback {
                override fun onMenuModeChange(menu: MenuBuilder) {}
                override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                    when (item.itemId) {
                        R.id.action_open -> {
                            onMenuDismissed()
                            load(iptv.url!!)
                        }
                        R.id.action_info -> showInfoDialog(iptv)
                        R.id.action_share -> ShareUtil.shareText(view.context, iptv.url, iptv.title)
                    }
                    return true
                }
            })
        }

        fun showInfoDialog(iptv: IPTV) {
            MaterialDialog(requireActivity()).show {
                message(text = "${iptv.title}\n\n${iptv.url}")
            }
        }

        fun onMenuDismissed() {}

        /**
         * In normal mode, row 0 is the header and item rows are shifted down by one, so row 3
         * shows iptvList[2]. getOrNull leaves the row as it is when the list has shrunk since the
         * rows were laid out.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position0: Int) {
            val holder0 = (holder as ItemViewHolder)
            holder0.buttonInfo?.visibility = View.VISIBLE
            holder0.button_actions?.visibility = View.VISIBLE

            if (position0 == 0 && !searchMode) {
                holder0.itemView.setOnClickListener {
                    isReady()
                }
                return
            }
            val position = position0 - if (searchMode) 0 else 1
            val iptv = iptvList.getOrNull(position) ?: return

            if (iptv.isMaster) {
                holder0.title?.text = iptv.title
                holder0.subtitle?.text = UriUtil.getHost(iptv.url) ?: iptv.url
                // The current items are copied before clear(). If the nested load returns false,
                // they are put back on the main thread and the master entry is passed to
                // IptvUtil.play instead.
                holder0.itemView.setOnClickListener {
                    val url = UrlResolver.resolve(currentUrl, iptv.url)
                    onMenuDismissed()
                    val previous = iptvList.toList()
                    clear()
                    load(url).thenAsync(Dispatchers.Main) {
                        if (!it) {
                            iptvList.addAll(previous)
                            adapter.notifyDataSetChanged()
                            IptvUtil.play(iptv, iptvList)
                        }
                    }
                }
                if (iptv.thumbnail != null) {
                    holder0.image_thumbnail?.let { it.load(iptv.thumbnail, R.drawable.ic_playlist) }
                }else {
                    holder0.image_thumbnail?.setImageResource(R.drawable.ic_playlist)
                }
                holder0.button_host?.gone()
            }else {
                holder0.title?.text = iptv.title
                holder0.subtitle?.text = UriUtil.getHost(iptv.url) ?: iptv.url
                holder0.itemView.setOnClickListener { IptvUtil.play(iptv, iptvList) }
            }

            // For every row, master entries included, any pending image request is first disposed
            // and the thumbnail is loaded again with the stream placeholder. This keeps a recycled
            // view from showing a stale image.
            holder0.image_thumbnail?.let { it.dispose() }
            if (iptv.thumbnail != null) {
                holder0.image_thumbnail?.let { it.load(iptv.thumbnail, R.drawable.ic_stream) }
            }else {
                holder0.image_thumbnail?.setImageResource(R.drawable.ic_stream)
            }

            // The listeners capture this row's iptv, so they are set again on each bind, since a
            // recycled holder may now show another entry.
            holder0.button_actions?.setOnClickListener { showActionsMenu(it, iptv) }
            holder0.buttonInfo?.setOnClickListener { IptvUtil.showSaved(requireView(), iptv) }
        }

    }
}
