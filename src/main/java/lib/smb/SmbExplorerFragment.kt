/*
 * Browses an SMB server in a list: with no entry it shows the server's shares, and with an entry
 * it lists that directory through a DiskShare. load() fetches the listing on an IO coroutine, then
 * on the main thread refills the shared smbItems list, installs a new adapter and scrolls. Opening
 * a folder pushes the current entry and the first visible row onto two paired stacks. The back key
 * or the "..." row pops both stacks and reloads, or switches to SmbServerListFragment once the
 * stacks are empty. The session and share are opened lazily on the first directory load and reused
 * afterwards.
 */
package lib.smb

import videoplayer.castify.R
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.hierynomus.smbj.session.Session
import com.hierynomus.smbj.share.DiskShare
import events.EventBus2
import events.PageEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import lib.smb.databinding.FragmentSmbExplorerBinding
import lib.theme.ThemePref
import lib.ui.BindingFragment
import app.smb.ServerInfo
import app.smb.ShareEntry
import app.smb.SmbUtil
import app.util.AnalyticsLogger
import app.util.AppUtils
import app.util.CoUtil
import app.util.PopupMenuBuilder
import app.util.replaceFragment
import app.util.setVisible
import app.util.show

/**
 * A null server only fails once load() runs, at the server!! dereference, and that failure is
 * caught and shown as a toast.
 */
class SmbExplorerFragment @SuppressLint("ValidFragment") constructor(val server: ServerInfo? = null) :
    BindingFragment<FragmentSmbExplorerBinding>(FragmentSmbExplorerBinding::inflate) {

    // region Variables
    lateinit var recycler_view: RecyclerView
    lateinit var swipe_refresh: SwipeRefreshLayout

    /**
     * Entry whose contents are on screen; it is null while the share list is shown.
     */
    var currentSmbItem: ShareEntry? = null
    /**
     * Held across loads; initializeShare replaces it only when it is null or disconnected.
     */
    var diskShare: DiskShare? = null
    var session: Session? = null

    /**
     * Paired with navScrollPosition: index k of each holds a parent entry and the row it was
     * scrolled to, and both are pushed and popped together.
     */
    var navStack: MutableList<ShareEntry> = mutableListOf()
    var navScrollPosition: MutableList<Int> = mutableListOf()

    val compositeDisposable = CompositeDisposable()
    val smbItems: MutableList<ShareEntry> = mutableListOf()
    // endregion
    // region Lifecycle & Override Methods


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any subscriptions still tied to this view once it is gone.
        compositeDisposable.clear()
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        recycler_view = view.findViewById(R.id.recycler_view)
        swipe_refresh = view.findViewById(R.id.swipe_refresh)
        load()
        @Suppress("SENSELESS_COMPARISON")
        if (swipe_refresh != null) {
            // Pull-to-refresh only stops the spinner and does not reload the listing.
            swipe_refresh.setOnRefreshListener { swipe_refresh.isRefreshing = false }
        }

        installKeyListener(view)

        // Analytics
        AnalyticsLogger.logEvent("SmbExplorerFragment")
    }

    // endregion
    // region Functions


    fun load(p: ShareEntry? = null, i: Int = 0) {
        // Signals the start of loading with a 10000 ms timeout; the matching loaded event is sent
        // only on the success path.
        EventBus2.loading().onNext(PageEvent(timeout = 10000L))
        currentSmbItem = p

        CoUtil.launchIO {
            try {
                val items: List<ShareEntry>

                // Load files
                if (p?.path != null) {
                    // Opens the session and share if needed; errors there are toasted and leave
                    // diskShare as it was.
                    initializeShare(p.share)

                    val list = diskShare?.list(p.path)

                    items = diskShare?.let {
                        // Keep directories (16), archive (32) and normal (128) entries, skip "." and ".."
                        list?.filter {
                            // Flag test, so an entry carrying one of these flags is kept even when
                            // other flags (such as read-only or hidden) are combined with it.
                            (it.fileAttributes and (16L or 32L or 128L)) != 0L &&
                                    it.fileName !in listOf(".", "..")
                        }
                            ?.map { e ->
                                val isFile =
                                    (e.fileAttributes and 16L) == 0L || e.endOfFile > 0
                                // Directories get a trailing backslash so that a child path is
                                // just parent path plus name, e.g. "Movies\" + "Clips" gives
                                // "Movies\Clips\", while file "a.mp4" gives "Movies\a.mp4". An
                                // entry counts as a file when bit 16 is clear or its size is
                                // nonzero, so attributes 16 with size 0 is a folder.
                                ShareEntry(
                                    server!!,
                                    p.share,
                                    p.path + e.fileName + (if (isFile) "" else """\"""),
                                    e.fileName,
                                    e
                                )
                            }
                    } ?: listOf()
                } else {
                    // Top level: each share becomes an entry with an empty path, so the next
                    // load() takes the directory branch with path "".
                    items = SmbUtil.getShares(server!!).await().map { s ->
                        ShareEntry(server, s, "", s)
                    }
                }

                // Update in UI thread
                CoUtil.runOnMainThread {
                    // The shared list the adapter holds is only replaced here, on the main thread.
                    smbItems.clear()
                    smbItems.addAll(items)
                    // A new adapter is built on every load, and it wraps the same smbItems list.
                    recycler_view.adapter = SmbItemAdapter(smbItems)
                    // i is either a scroll position popped from the stack or 0 for a fresh folder.
                    recycler_view.layoutManager?.scrollToPosition(i)
                }

                // Notify EventBus2 that loading is complete
                EventBus2.loaded().onNext(Unit)
            } catch (e: Exception) {
                // Any failure is shown as "<message>: load", and no loaded event follows.
                AppUtils.toastSafely(context, "${e.message}: ${"load"}")
            }
        }
    }

    private fun navigateBack(): Boolean {
        return if (navStack.isNotEmpty()) {
            // Restores the parent folder and the row it was scrolled to.
            load(navStack.removeAt(navStack.size - 1), navScrollPosition.removeAt(navScrollPosition.size - 1))
            true
        } else {
            // With nothing to pop, it leaves for the server list; both branches report the event
            // as handled.
            replaceFragment(SmbServerListFragment())
            true
        }
    }

    private fun installKeyListener(view: View) {
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Only the down action of the back key is consumed, so the matching up event falls
        // through.
        view.setOnKeyListener { _, keyCode, event ->
            event.action == KeyEvent.ACTION_DOWN && when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    navigateBack()
                }
                else -> false
            }
        }
    }

    private fun initializeShare(s1: String) {
        try {
            // Connect to server & get share
            if (session == null) {
                // Connects only once per fragment; the null assertion on the address throws into
                // the catch below.
                session = SmbUtil.connect(server?.address!!, server?.username, server?.password, server?.domain)
            }

            // Initialize DiskShare if not available
            if (diskShare == null || (diskShare != null && diskShare?.isConnected != true)) {
                val s = session?.connectShare(s1)
                if(s is DiskShare)
                    diskShare = s
            }
        } catch (e: Exception) {
            AppUtils.toastSafely(context, "${e.message}: ${"initializeShare"}")
        }
    }

    // endregion
    // region Nested Types (ViewHolders & Adapters)


   inner class SmbItemAdapter(smbItems: List<ShareEntry>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<ShareEntry> = smbItems

        /**
         * Row 0 is the "..." back row, so 3 entries give 4 rows and row n binds items[n - 1].
         */
        override fun getItemCount() = items.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(context).inflate(R.layout.item_smb, parent, false)
            return ItemViewHolder(v)
        }

        override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
            // region Initializations
            val f = this@SmbExplorerFragment
            val v = vh.itemView
            // Both buttons are reset to hidden on each bind because recycled holders may still
            // show them from an earlier file row.
            val buttonMenu = v.findViewById<ImageButton>(R.id.button_menu).also {
                it.visibility = View.GONE
            }
            val buttonAction = v.findViewById<ImageButton>(R.id.button_actions).also {
                it.visibility = View.GONE
            }
            val icon = vh.itemView.findViewById<ImageView>(R.id.icon)
            // endregion

            // Handle 'back' button
            if (position == 0) {
                v.findViewById<TextView>(R.id.title).text = "..."
                v.setOnClickListener {
                    if (!navigateBack()) {
                        f.replaceFragment(SmbServerListFragment())
                    }
                }

                icon.setImageResource(R.drawable.ic_back)
                buttonMenu.visibility = View.GONE
                return
            }

            // Bind item
            val smbItem = items[position - 1]
            // Audio, image and video are tested before the generic file check, so a media file
            // gets its specific icon, and anything that is not a file entry gets the folder icon.
            icon.setImageDrawable(v.context.getDrawable(

                // Audio
                if (smbItem.isAudio()) {
                    R.drawable.ic_audio

                    // Image
                } else if (smbItem.isImage()) {
                    R.drawable.ic_image

                    // Video
                } else if (smbItem.isVideo()) {
                    R.drawable.ic_video

                    // File Entry
                } else if (smbItem.isFileEntry()) {
                    R.drawable.ic_file

                    // Folder
                } else {
                    R.drawable.ic_folder
                }

            ))

            v.findViewById<TextView>(R.id.title).text = smbItem.title
            v.findViewById<TextView>(R.id.subtitle).text = smbItem.path

            // Button actions
            if (smbItem.isFileEntry()) {
                // The quick-play button appears only for media files, while the overflow button
                // appears for every file.
                buttonMenu.visibility = if (smbItem.isMedia()) View.VISIBLE else View.GONE
                buttonMenu.setOnClickListener {
                    SmbUtil.play(smbItem) }

                buttonAction.show()
                buttonAction.setOnClickListener {
                    showItemMenu(it, smbItem)
                }
            }

            v.setOnClickListener {
                if (smbItem.isFileEntry()) {
                    SmbUtil.play(smbItem)
                } else {
                    // From the share list, currentSmbItem is null, so opening a share pushes
                    // nothing and back from the share root goes to the server list.
                    if (currentSmbItem != null) {
                        navStack.add(currentSmbItem!!)
                        // Saves the first visible row so that navigateBack can scroll back to it;
                        // it falls back to 0 if the layout manager is not linear.
                        navScrollPosition.add((recycler_view.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0)
                    }
                    f.load(smbItem)
                }
            }
        }

        fun showItemMenu(v: View, smbItem: ShareEntry) {
            PopupMenuBuilder.create(v, R.menu.popup_menu, @SuppressLint("RestrictedApi") object : MenuBuilder.Callback {
                override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                    when (item.itemId) {
                        R.id.play -> {
                            SmbUtil.prepare()
                            AppUtils.openMedia(v.context, smbItem.url, if (smbItem.mimeType.isNotEmpty()) {
                                smbItem.mimeType
                            } else {
                                "video/*"
                            })
                        }
                    }
                    // Every selection reports itself as handled, even ids other than play.
                    return true
                }
                override fun onMenuModeChange(menu: MenuBuilder) { }
            })
        }

        inner class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            /**
             * The theme colour is applied once when the holder is created, not on each bind.
             */
            init {
                v.findViewById<ImageButton>(R.id.button_menu).apply {
                    setColorFilter(ThemePref.getCachedThemeColor())
                }

                v.findViewById<ImageButton>(R.id.button_actions).apply {
                    setColorFilter(ThemePref.getCachedThemeColor())
                }

                v.findViewById<ImageView>(R.id.icon).apply {
                    setColorFilter(ThemePref.getCachedThemeColor())
                }
            }
        }
    }

    // endregion
}
