/*
 * Collects the media that MediaFinder reports for the page in the browser fragment and lists them
 * in a bottom-sheet dialog, where a tap plays an entry and a menu offers other actions. Found
 * items flow from the finder stream into addMedia, which edits mediaList on the main thread, and
 * MediaFoundAdapter renders rows straight from that list. Showing the sheet and scrolling to rest
 * start the background work (HEAD probes, HLS variant sizes, page og:image thumbnails), and each
 * piece of work refreshes the affected rows when it finishes. The companion flags and host set are
 * shared by every instance, so one-time prompts appear once per process. release must be called to
 * dispose the finder subscription.
 */
package app.media.sheet

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import alert.AlertDialogWrapper
import app.R
import coil.dispose
import app.R as CommonR
import ui.dialog2.Show
import lib.mediafinder.MediaFinder
import images.load
import media.MediaEvents
import app.agent.MediaStateMgr
import okhttp3.Headers.Companion.toHeaders
import app.util.CoUtil
import app.util.HttpUtil
import app.util.PopupMenuBuilder
import utils.R as UtilsR
import app.util.SizeFormatter
import app.util.colorOf
import app.util.UriUtil.getHost
import app.util.getLastPathSegment
import app.util.gone
import app.util.setTextColorRes
import app.util.show
import app.util.showToast
import app.util.toUrl

import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.random.Random

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

import lib.imedia.IMedia
import lib.player.casting.ConnectableMgr
import lib.theme.ThemePref
import lib.theme.ThemeHelper

import videoplayer.core.PlayUtil
import videoplayer.core.Prefs
import videoplayer.db.Media
import videoplayer.fragments.AutoPlayFragment
import videoplayer.fragments.BrowserFragment
import app.player.R as PlayerR
import app.util.isDebug
import app.util.toast
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import lib.mediafinder.M3U8MediaResolver
import lib.player.casting.Connectable2
import okhttp3.Response
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import app.evvovia.Resources2
import download.DownloadManager
import app.player.ResourceIds
import lib.recycler.EndlessScrollListener
/**
 * The browser fragment supplies the activity at construction, plus the web view and current host
 * that the thumbnail lookup reads later.
 */
class BottomSheetMediaFound(val browserFragment: BrowserFragment) {
    /**
     * Set by addMedia when a DASH manifest arrives; while it is true, later mp4 items are dropped.
     * resetState clears it.
     */
    var mpdMediaFound = false
    /**
     * Set by dismissDialog and cleared only by resetState, and resetState clears it only when the
     * sheet is hidden.
     */
    var dismissing = false
    var onPlayCallback: (() -> Unit)? = null
    var onShowCallback: (() -> Unit)? = null
    var onCancelCallback: (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null
    /**
     * resetState clears this flag for each new page.
     */
    var autoPlayShown = false
    private var actionButton: ImageView? = null
    var tag = "BottomSheetMediaFound"
    /**
     * requireActivity throws when the fragment is detached, so the sheet can be built only while
     * the fragment is attached.
     */
    val activity: FragmentActivity = browserFragment.requireActivity()

    /**
     * A copy-on-write list lets the IO loops in refreshVisibleRange iterate while the main thread
     * adds or removes entries. clearMediaList replaces the instance instead of clearing it, and
     * the adapter always reads the current field.
     */
    var mediaList: MutableList<Media> = CopyOnWriteArrayList()
    /**
     * Holds one hash per accepted media: the link hash for YouTube entries and the id hash for the
     * rest. A null link counts as 0.
     */
    var mediaKeys: MutableSet<Int> = LinkedHashSet()

    /**
     * One-shot gate for ensureLoaded; after the first call it returns an already-completed result.
     */
    var thumbnailLoadAllowed = true
    /**
     * One-shot gate for ensureInitialized, so only the first call shows its alert.
     */
    var checkPending = true
    var subscription: Disposable? = null
    private var dialog: BottomSheetDialog? = null
    var autoPlaySwitch: Switch? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: MediaFoundAdapter? = null
    private var progressView: SpinKitView? = null

    init {
        // Buffers up to 100 pending emissions, then casts each item to Media and passes it to
        // addMedia. A stream error is reported to MediaEvents and shown as a toast. The Disposable
        // is kept so that release can end the subscription.
        subscription = MediaFinder.mediaProcessor.onBackpressureBuffer(100).subscribe(
            { m -> addMedia(m as Media) },
            { e ->
                MediaEvents.onError()
                showToast(activity, e.message)
            },
        )

        // Inflated with no parent; setContentView attaches the view to the dialog afterwards.
        val view = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_media_found, null)
        // A dark theme selects the dark sheet style; otherwise the default style applies.
        dialog =
            if (ThemeHelper.isDarkTheme()) {
                BottomSheetDialog(activity, R.style.BottomSheetDialogDark)
            } else {
                BottomSheetDialog(activity)
            }
        dialog?.setContentView(view)
        dialog?.setOnShowListener {
            // Setting the peek height to the content height on each show lets the collapsed sheet
            // show the whole content.
            BottomSheetBehavior.from(view.parent as View).peekHeight = view.height

            // always reopen the list at its top
            val llm = recyclerView?.layoutManager as? LinearLayoutManager
            // findFirstVisibleItemPosition gives -1 for an empty list, so the scroll runs only
            // when the list is already past row 0.
            val first = llm?.findFirstVisibleItemPosition()
            if (first != null && first > 0) {
                recyclerView?.layoutManager?.scrollToPosition(0)
            }
            onShowCallback?.invoke()
        }

        autoPlaySwitch = view.findViewById<Switch>(R.id.switch_auto_play)
        // The switch starts from the stored preference, and each click writes the new state back.
        autoPlaySwitch?.isChecked = Prefs.autoPlayFirst
        autoPlaySwitch?.setOnClickListener {
            Prefs.autoPlayFirst = autoPlaySwitch?.isChecked == true
            if (autoPlaySwitch?.isChecked == true) {
                showToast(activity, "auto-play ON")
                // Turning auto-play on asks AutoPlayFragment right away whether to appear for this
                // sheet, instead of waiting for the next addMedia.
                AutoPlayFragment.showIfNeeded(this@BottomSheetMediaFound)
            } else {
                showToast(activity, "auto-play OFF")
            }
        }

        bindActionButton(view)

        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView = list
        // The listener calls refreshVisibleRange each time scrolling comes to rest.
        list?.addOnScrollListener(ScrollListener(this, list.layoutManager))

        adapter = MediaFoundAdapter()
        recyclerView?.adapter = adapter
        // A row tap goes to playMedia (startPlayback with false); the menu callback goes to
        // openMedia (startPlayback with true).
        adapter?.setOnItemClickCallback { m -> playMedia(m) }
        adapter?.setOnMenuCallback { m -> openMedia(m) }

        dialog?.setOnDismissListener {
            onDismissCallback?.invoke()
        }
        // Looked up on the dialog after setContentView; it stays null if the layout has no
        // spin_kit view.
        progressView = dialog?.findViewById(R.id.spin_kit)
    }

    /**
     * The list swap is posted to the main thread, but the keys are cleared at once on the calling
     * thread. For a moment the keys can be empty while the old list is still shown.
     */
    fun clearMediaList() {
        CoUtil.runOnMainThread {
            mediaList = CopyOnWriteArrayList()
            adapter?.notifyDataSetChanged()
        }
        mediaKeys.clear()
    }

    fun dismissDialog() {
        // runCatching absorbs any exception from dismiss, for example when the dialog window is
        // already gone. The dismiss callback is still invoked even if the dialog was not showing.
        runCatching {
            dismissing = true
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
            onDismissCallback?.invoke()
        }
    }

    /**
     * The first call shows an alert, and the deferred completes with true from inside the Show
     * builder block. Every later call returns a deferred that has already completed with true.
     */
    fun ensureInitialized(): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        if (checkPending) {
            checkPending = false
            runCatching {
                AlertDialogWrapper(activity).Show {
                    deferred.complete(true)
                }
            }
        } else {
            deferred.complete(true)
        }
        return deferred
    }

    /**
     * A null dialog does not return early, because null == false is false. Only a dialog that
     * exists and is hidden stops the refresh.
     */
    fun refreshVisibleRange() {
        if (dialog?.isShowing == false) return

        val llm = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val first = llm.findFirstVisibleItemPosition()
        // -1 means no row is laid out, for example an empty list.
        if (first == -1) return
        val last = llm.findLastVisibleItemPosition()
        CoUtil.runOnIO {
            // The list may shrink during the IO hop, so positions past its end are skipped through
            // getOrNull.
            for (i in first..last) {
                val media = mediaList.getOrNull(i) ?: continue
                // grp() == 0 marks an HLS entry whose variants have not been fetched yet;
                // fetchSize sets it to 1, so each entry is handled at most once.
                if (media.grp() == 0 && media.isHls()) {
                    fetchSize(media)
                }
            }
        }
    }

    /**
     * Picks mp4 entries that have no source set and a duration of -1, meaning not yet known.
     */
    fun probeUnknownDurations() {
        val probeTargets =
            mediaList.filter {
                it.source == IMedia.MediaSource.NOT_SET &&
                    it.type == "video/mp4" &&
                    it.duration == -1L
            }

        // probe at most three items per pass
        probeTargets.take(3).forEach { item ->
            item.size(null)
            // The stored header map is converted to okhttp Headers so the probe sends the same
            // headers as playback.
            val headers = item.headers?.toHeaders()
            HttpUtil.head(item.uri, headers) { _ ->
                CoUtil.runOnMainThread {
                    adapter?.notifyDataSetChanged()
                }
            }
        }

        // Runs only when the first entry exists and is not HLS. An empty list gives null, and null
        // == false is false, so it is skipped.
        if (mediaList.firstOrNull()?.isHls() == false) {
            CoUtil.delay(500L) {
                refreshVisibleRange()
            }
        }

        // Thumbnail lookup is staggered 250 ms after the show.
        CoUtil.delay(250L) {
            refreshThumbnailsIfNeeded()
        }
    }

    /**
     * Marks the entry as handled by setting grp to 1 before doing anything else, so a rebind or
     * refresh during the wait does not start it again. When doVariants reports work, the row is
     * refreshed after a random delay from 250 to 999 ms, which spreads the refreshes across rows.
     */
    fun fetchSize(media: Media) {
        media.grp(1)
        if (!media.doVariants()) {
            return
        }
        CoUtil.delay(Random.nextLong(250L, 1000L)) {
            // The index is looked up again after the delay because entries may have moved or been
            // removed; -1 skips the refresh.
            val index = mediaList.indexOf(media)
            if (index >= 0) {
                adapter?.notifyItemChanged(index)
            }
        }
    }

    fun refreshThumbnailsIfNeeded() {
        if (dialog?.isShowing == false) return
        // Hosts already found to lack an og:image are skipped. A null host hashes to 0.
        if (hostHashes.contains(browserFragment.currentHost?.hashCode() ?: 0)) return

        // The entries without a thumbnail are captured before the script runs, and exactly these
        // objects get the result.
        val filter = mediaList.filter { it.thumbnail == null }
        if (filter.isEmpty()) {
            return
        }
        // evaluateJavascript returns a JSON-encoded value. A found URL arrives wrapped in double
        // quotes, and the text null stands for no value.
        browserFragment.webView?.evaluateJavascript(
            "(function() { return document.head.querySelector(\"meta[property='og:image']\").content })();",
        ) { result ->
            if (result == "null") {
                // An empty string removes these entries from the null filter on later passes, and
                // the binder treats it like no thumbnail.
                filter.forEach { media ->
                    media.thumbnail = ""
                }
                // the page has no og:image, skip this host from now on
                hostHashes.add(browserFragment.currentHost?.hashCode() ?: 0)
                return@evaluateJavascript
            }
            CoUtil.runOnIO {
                // Strips the JSON quotes: a result of "a.jpg", quotes included, becomes a.jpg.
                val url = result?.trim('"')
                filter.forEach { media ->
                    media.thumbnail = url
                }
                CoUtil.runOnMainThread {
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    /**
     * Plays in the mode set by false, then runs the start hook and the play callback in that
     * order.
     */
    fun playMedia(media: Media) {
        PlayUtil.startPlayback(activity, media, false)
        onMediaStarted(media)
        onPlayCallback?.invoke()
    }

    /**
     * The flag lives in the companion, so this alert appears once per process across all sheets.
     * The media argument is not used for the alert.
     */
    fun showSecondPrompt(media: Media) {
        if (secondPromptPending) {
            secondPromptPending = false
            AlertDialogWrapper(activity).Show {}
        }
    }

    /**
     * A null media adds nothing but still lets AutoPlayFragment check whether to show.
     */
    fun addMedia(media: Media?) {
        if (media != null) {
            // The size is read before adding. For example, when 51 entries are held, the next
            // arrival empties the list on the main thread and is itself dropped, and the auto-play
            // check is skipped for it.
            if (mediaList.size > 50) {
                CoUtil.runOnMainThread {
                    mediaList.removeAll { true }
                    adapter?.notifyDataSetChanged()

                    if (isDebug()) {
                        "mf: oversize: ${mediaList.size}".toast()
                    }
                }
                return
            }

            // -1 marks the size as unknown, and MediaRangeTask treats exactly -1 as "fetch the
            // size".
            media.size(-1L)
            // The first DASH manifest sets the flag before the main-thread removal runs, so mp4
            // items arriving in between are already rejected.
            if (media.isMpd()) {
                mpdMediaFound = true

                var changed = false
                CoUtil.runOnMainThread {
                    // a DASH manifest supersedes the plain mp4 entries
                    mediaList.removeAll {
                        (it.type == "video/mp4").also { removed ->
                            if (removed) changed = true
                        }
                    }
                    if (changed) {
                        adapter?.notifyDataSetChanged()
                    }
                }
            } else if (media.type == "video/mp4" && mpdMediaFound) {
                return
            }

            // While the sheet is open, new entries go to the end so the visible rows do not shift.
            // While it is closed, the newest entry goes first.
            CoUtil.runOnMainThread {
                if (dialog?.isShowing == true) {
                    mediaList.add(media)
                    adapter?.notifyItemInserted(mediaList.size - 1)
                } else {
                    mediaList.add(0, media)
                    adapter?.notifyItemInserted(0)
                }
            }

            // The key is recorded right away, before the posted list insertion has run.
            mediaKeys.add(
                if (media.isYouTube()) {
                    media.link()?.hashCode() ?: 0
                } else {
                    media.id().hashCode()
                },
            )
        }

        AutoPlayFragment.showIfNeeded(this)
    }

    /**
     * Starts playback in the mode set by true, then shows a one-time alert per process when a cast
     * device is selected and not busy.
     */
    fun openMedia(media: Media) {
        PlayUtil.startPlayback(activity, media, true)

        if (!mediaPromptShown) {
            val ccMgr = ConnectableMgr
            if (!ccMgr.isCurrentBusy() && ccMgr.current != null) {
                mediaPromptShown = true
                AlertDialogWrapper(activity).Show {}
            }
        }
        onMediaStarted(media)
    }

    /**
     * The first call shows an alert whose Play button calls this method again. By then the flag is
     * false, so that second call goes straight to startPlayback. Every later call plays directly.
     */
    fun promptFirstFor(media: Media) {
        if (firstPromptPending) {
            firstPromptPending = false
            AlertDialogWrapper(activity).Show {
                icon(R.drawable.ic_play)
                title(R.string.play)
                message(CommonR.string.msg_first_play)
                positiveButton(R.string.play) {
                    promptFirstFor(media)
                }
            }
        } else {
            PlayUtil.startPlayback(
                activity,
                media,
            )
        }
    }

    /**
     * Disposes the finder stream so no more items reach addMedia. It also empties the shared
     * MediaStateMgr.sizes map, which affects every user of that map.
     */
    fun release() {
        subscription?.dispose()
        subscription = null
        MediaStateMgr.sizes.clear()
    }

    /**
     * The list and the dismissing flag are reset only when the dialog exists and is hidden. The
     * DASH and auto-play flags are always reset.
     */
    fun resetState() {
        val sheet = dialog
        if (sheet != null && !sheet.isShowing) {
            clearMediaList()
            dismissing = false
        }
        mpdMediaFound = false
        autoPlayShown = false
    }

    /**
     * Tapping the button opens the connection picker; once it completes, the cast icon is redrawn.
     * with(CoUtil) brings onComplete into scope.
     */
    fun bindActionButton(mediaSheetView: View) {
        val button = mediaSheetView.findViewById<ImageView>(R.id.md_action_button)
        actionButton = button
        button?.setOnClickListener {
            with(CoUtil) {
                PlayUtil.pickConnection(activity, null, true).onComplete {
                    updateIcon()
                }
            }
        }
    }

    /**
     * Everything runs on the main thread. The dialog is not shown for a finishing activity, but
     * the adapter refresh and the probing pass run whether or not it was already showing. Any
     * exception becomes a toast.
     */
    fun show() {
        CoUtil.runOnMainThread {
            try {
                val sheet = dialog
                // A null dialog gives null == false, which is false, so nothing is shown.
                if (sheet?.isShowing == false && !activity.isFinishing) {
                    sheet?.show()
                }
                adapter?.notifyDataSetChanged()
                probeUnknownDurations()
            } catch (e: Exception) {
                showToast(activity, e.message)
            }
        }
    }

    /**
     * Picks the connected or plain cast icon from ConnectableMgr at the moment the posted block
     * runs.
     */
    fun updateIcon() {
        CoUtil.runOnMainThread {
            actionButton?.setImageResource(
                if (ConnectableMgr.isConnected()) {
                    CommonR.drawable.ic_cast_connected
                } else {
                    CommonR.drawable.ic_cast
                },
            )
        }
    }

    fun onMediaStarted(media: Media) {}

    /**
     * These flags are process-wide. Once cleared, the matching prompts stay off for every sheet
     * until the process restarts.
     */
    companion object {
        var mediaPromptShown = false
        var hostHashes: MutableSet<Int> = mutableSetOf()
        var firstPromptPending = true
        var secondPromptPending = true

        // Builds the confirmation dialog; completes with true on the confirm button, false on cancel.
        class ConfirmDialogBuilder(private val done: CompletableDeferred<Boolean>) : ((AlertDialogWrapper) -> Unit) {
            override fun invoke(builder: AlertDialogWrapper) {
                builder.setIcon(R.drawable.dialog_icon)
                builder.setTitle(R.string.confirm)
                builder.setMessage(R.string.confirm_message)
                // The positive slot carries the cancel label: it dismisses the dialog and then
                // completes false. The negative slot carries the confirm label and completes true
                // without calling dismiss here.
                builder.setPositiveButton(R.string.cancel_text, null as CharSequence?, (object : ((AlertDialogWrapper) -> Unit) {
                    override fun invoke(it: AlertDialogWrapper) {
                        builder.dismiss()
                        done.complete(false)
                    }
                }))
                builder.setNegativeButton(R.string.confirm, null as CharSequence?, (object : ((AlertDialogWrapper) -> Unit) {
                    override fun invoke(it: AlertDialogWrapper) {
                        done.complete(true)
                    }
                }))
            }
        }

        /**
         * Sets only the cancel button, so this builder can complete its deferred only with false.
         */
        class ConfirmMenuDialogBuilder(private val done: CompletableDeferred<Boolean>) : ((AlertDialogWrapper) -> Unit) {
            override fun invoke(builder: AlertDialogWrapper) {
                builder.setPositiveButton(Resources2.Strings.cancelText, null as CharSequence?, (object : ((AlertDialogWrapper) -> Unit) {
                    override fun invoke(it: AlertDialogWrapper) {
                        builder.dismiss()
                        done.complete(false)
                    }
                }))
            }
        }
    }

    /**
     * Reads mediaList from the outer sheet on every call, so a list swapped by clearMediaList is
     * seen at once.
     */
    inner class MediaFoundAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var onSelectCallback: ((Media) -> Unit)? = null
        private var onMenuCallback: ((Media) -> Unit)? = null
        private var onItemClickCallback: ((Media) -> Unit)? = null

        @SuppressLint("RestrictedApi")
        private fun showMenu(view: View, media: Media) {
            val menu =
                PopupMenuBuilder.create(view, R.menu.menu_media_found, object : MenuBuilder.Callback {
                    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                        when (item.itemId) {
                            R.id.action_hls -> showSecondPrompt(media)
                            R.id.action_video -> promptFirstFor(media)
                            else -> MediaMenuItemListener(this@BottomSheetMediaFound, media, this@MediaFoundAdapter).onMenuItemSelected(menu, item)
                        }
                        return true
                    }

                    override fun onMenuModeChange(menu: MenuBuilder) {}
                })
            val hlsItem = menu.findItem(R.id.action_hls)
            // offered only when the connected device cannot take HLS itself
            hlsItem.isVisible =
                media.isHls() && ConnectableMgr.current?.supportsHls() != true
            // Both shown icons are tinted with the cached theme color.
            hlsItem.icon?.setColorFilter(ThemePref.getCachedThemeColor(), PorterDuff.Mode.SRC_IN)
            val videoItem = menu.findItem(R.id.action_video)
            // The video item is offered for video entries that are either not HLS or are HLS
            // without TS segments.
            videoItem.isVisible = (!media.isHls() || media.nonTsHls()) && media.isVideo()
            videoItem.icon?.setColorFilter(ThemePref.getCachedThemeColor(), PorterDuff.Mode.SRC_IN)
        }

        inner class MediaFoundViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var nameView = itemView.findViewById<TextView>(R.id.text_title)
            var text_host = itemView.findViewById<TextView>(R.id.text_host)
            var image_thumbnail = itemView.findViewById<ImageView>(R.id.image_thumbnail)
            var typeView = itemView.findViewById<TextView>(R.id.text_type)
            var menuButton = itemView.findViewById<ImageView>(R.id.button_options)
            var image_status = itemView.findViewById<ImageView>(R.id.image_status)
            var text_duration = itemView.findViewById<TextView>(R.id.text_duration)

            init {
                itemView.setOnClickListener {
                    // During layout changes bindingAdapterPosition can be -1, and getOrNull then
                    // turns the tap into a no-op.
                    val media = mediaList.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                    getItemClickCallback()?.invoke(media)
                }

                menuButton.setOnClickListener { v ->
                    val media = mediaList.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                    showMenu(v, media)
                }
            }
        }

        fun setOnSelectCallback(x1: ((Media) -> Unit)?) {
            this.onSelectCallback = x1
        }

        fun setOnItemClickCallback(z1: ((Media) -> Unit)?) {
            this.onItemClickCallback = z1
        }

        fun setOnMenuCallback(y1: ((Media) -> Unit)?) {
            this.onMenuCallback = y1
        }

        /**
         * The first call shows an alert and completes with true from its builder block. Later
         * calls get an already-completed true.
         */
        fun ensureLoaded(): Deferred<Boolean> {
            if (!thumbnailLoadAllowed) {
                return CompletableDeferred(true)
            }

            thumbnailLoadAllowed = false

            val deferred = CompletableDeferred<Boolean>()
            AlertDialogWrapper(activity).Show {
                deferred.complete(true)
            }
            return deferred
        }

        fun getMenuCallback(): ((Media) -> Unit)? = this.onMenuCallback

        fun getItemClickCallback(): ((Media) -> Unit)? = this.onItemClickCallback

        fun getSelectCallback(): ((Media) -> Unit)? = this.onSelectCallback

        override fun getItemCount(): Int = mediaList.size

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ) {
            holder as MediaFoundViewHolder

            // A position past the list end leaves the holder as it was.
            val media = mediaList.getOrNull(position) ?: return
            // Cancels any image load started for this recycled holder's previous entry, so a late
            // result cannot land on the new row.
            holder.image_thumbnail.dispose()

            // The first bind of an unfetched HLS entry starts its variant lookup.
            if (media.grp() == 0 && media.isHls()) {
                this@BottomSheetMediaFound.fetchSize(media)
            }

            // The title is the last path segment of the URI. It is empty when the URI cannot be
            // parsed or has no path.
            holder.nameView.text =
                toUrl(media.uri)
                    ?.path
                    ?.getLastPathSegment()

            holder.text_host.text =
                if (!media.isYouTube()) {
                    getHost(media.id())
                } else {
                    media.link
                }
            // Quality 0, 1 and 2 map to neutral, orange and green. Any other value, such as the -1
            // that MediaRangeTask looks for, uses the tab indicator color.
            holder.text_host.setTextColor(
                holder.itemView.resources.getColor(
                    when (media.quality) {
                        0 -> UtilsR.color.text_neutral
                        1 -> android.R.color.holo_orange_dark
                        2 -> android.R.color.holo_green_dark
                        else -> android.R.color.tab_indicator_text
                    },
                ),
            )

            // Builds the label step by step. For example, an HLS entry described as 720p with
            // subtitle and audio tracks reads m3u8: 720p(s)(a).
            val typeValue =
                if (media.isHls()) {
                    "m3u8"
                } else {
                    media.type
                }.let {
                    if (media.description != null) {
                        "$it: ${media.description}"
                    } else {
                        it
                    }
                }.let {
                    if (media.trackConfig.subtitles().isNotEmpty()) {
                        "$it(s)"
                    } else {
                        it
                    }
                }.let {
                    if (media.trackConfig.audios().isNotEmpty()) {
                        "$it(a)"
                    } else {
                        it
                    }
                }.let {
                    if (media.source == IMedia.MediaSource.VID_URL_SRV) {
                        "$it(v)"
                    } else {
                        it
                    }
                }

            holder.typeView.text = typeValue

            holder.image_status.show()
            // The same quality scale picks the status icon; unknown quality hides it.
            when (media.quality) {
                0 -> holder.image_status.setImageResource(lib.ui.R.drawable.ic_status_unknown)
                1 -> holder.image_status.setImageResource(lib.ui.R.drawable.ic_status_warning)
                2 -> holder.image_status.setImageResource(lib.ui.R.drawable.ic_status_ok)
                else -> holder.image_status.gone()
            }

            // The fallback icon is used both as the load placeholder and as the image when there
            // is no thumbnail.
            val compatResId =
                when {
                    media.isVideo() -> CommonR.drawable.ic_video
                    media.isAudio() -> lib.ui.R.drawable.ic_audio
                    else -> R.drawable.ic_action_information_outline
                }

            // An empty thumbnail (left by a failed og:image lookup) uses the fallback icon, just
            // like null.
            if (!media.thumbnail.isNullOrEmpty()) {
                holder.image_thumbnail?.load(media, compatResId, 100)
            } else {
                holder.image_thumbnail?.setImageResource(compatResId)
            }

            // Duration is in milliseconds. For example, 200 s is good; a 45 s mp4 is poor; a 45 s
            // HLS stream or a 90 s file is medium.
            if (media.duration > 0L) {
                holder.text_duration.show()
                holder.text_duration.text = SizeFormatter.formatDuration(media.duration)
                holder.text_duration.setTextColor(
                    when {
                        media.duration >= 180 * 1000L -> colorOf(lib.theme.R.color.color_good)
                        !media.isHls() && media.duration <= 60 * 1000L -> colorOf(lib.theme.R.color.color_poor)
                        else -> colorOf(R.color.color_medium)
                    },
                )
            } else if ((media.size() ?: 0L) > 0L) {
                holder.text_duration.show()
                holder.text_duration.text = media.size()?.let { SizeFormatter.formatBinarySize(it) }

                // Thresholds are in MiB: 120 MiB is good, 70 MiB is medium, and 20 MiB is poor.
                val colorRes =
                    when {
                        (media.size() ?: 0L) >= 100 * 1024L * 1024L -> colorOf(lib.theme.R.color.color_good)
                        (media.size() ?: 0L) >= 50 * 1024L * 1024L -> colorOf(R.color.color_medium)
                        else -> colorOf(lib.theme.R.color.color_poor)
                    }

                holder.text_duration.setTextColor(colorRes)

                // very small files are rarely the actual video
                if ((media.size() ?: 0L) < 3 * 1024L * 1024L) {
                    // This overrides the quality icon and host color set above. For example, a 2
                    // MiB file shows a warning even with quality 2.
                    holder.image_status.setImageResource(lib.ui.R.drawable.ic_status_warning)
                    holder.text_host.setTextColorRes(lib.theme.R.color.color_warning)
                }
            } else {
                holder.text_duration.gone()
            }
        }

        /**
         * There is only one row type, so the view type argument is ignored.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_media_found, viewGroup, false)
            return MediaFoundViewHolder(itemView)
        }
    }

    /**
     * The layout manager is captured at construction. If it was null then, this listener never
     * triggers a refresh.
     */
    private class ScrollListener(
        val parent: BottomSheetMediaFound,
        private val layoutManager: RecyclerView.LayoutManager?,
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int,
        ) {
            if (layoutManager != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                parent.refreshVisibleRange()
            }
        }
    }


    /**
     * Only redraws the cast icon; updateIcon posts to the main thread itself.
     */
    private suspend fun setupCastCoroutine(connectable: Connectable2) {
        updateIcon()
    }

    /**
     * When the sheet is showing, the row of the given media is refreshed, with its index looked up
     * when the posted block runs.
     */
    private suspend fun mediaInfoCoroutine(media: Media) {
        adapter?.let {
            if (dialog?.isShowing == true) {
                CoUtil.runOnMainThread {
                    it.notifyItemChanged(mediaList.indexOf(media))
                }
            }
        }
    }

    /**
     * Follows the same steps as mediaInfoCoroutine.
     */
    private suspend fun mediaInfoCoroutineAlt(media: Media) {
        adapter?.let {
            if (dialog?.isShowing == true) {
                CoUtil.runOnMainThread {
                    it.notifyItemChanged(mediaList.indexOf(media))
                }
            }
        }
    }

    /**
     * Removes the media whose lookup failed and redraws the list. If the list reads as empty,
     * MediaFinder.sendAllowed is turned off.
     */
    class MediaErrorConsumer(private val bottomSheet: BottomSheetMediaFound, private val media: Media) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            CoUtil.runOnMainThread {
                bottomSheet.mediaList.remove(media)
                bottomSheet.adapter?.notifyDataSetChanged()
            }
            if (isDebug()) {
                "Invalid: ${error.message}".toast()
            }
            if (bottomSheet.mediaList.isEmpty()) {
                MediaFinder.sendAllowed = false
                if (isDebug()) "mfs".toast()
            }
        }
    }

    /**
     * Packages, as a callable, the same quote trimming that refreshThumbnailsIfNeeded does inline.
     */
    class ThumbnailUpdater(private val img: String, private val medias: List<Media>) : () -> Unit {
        override fun invoke() {
            // Every entry receives the same thumbnail value with its surrounding double quotes
            // trimmed.
            val cleanedImg = img.trim('"')
            for (media in medias) {
                media.thumbnail = cleanedImg
            }
        }
    }

    /**
     * Ignores the dialog argument and starts playback of the stored media with the fixed flag set
     * shown.
     */
    class PlayMediaAction(
        private val bottomSheet: BottomSheetMediaFound,
        private val media: Media
    ) : (MaterialDialog) -> Unit {
        override fun invoke(builder: MaterialDialog) {
            PlayUtil.startPlayback(bottomSheet.activity, media, true, false, true, false)
        }
    }

    /**
     * Receives each variant resolved from an HLS playlist and copies the parent's thumbnail,
     * title, link and source onto it. The parent's grp is taken from the variant only while the
     * parent still holds the 1 set by fetchSize.
     */
    class MediaSuccessConsumer(
        private val media: Media,
        private val bottomSheet: BottomSheetMediaFound,
        private val foundRef: Ref.BooleanRef
    ) : Consumer<IMedia> {
        override fun accept(m: IMedia) {
            if (media.grp == 1) {
                media.grp = m.grp()
            }
            media.thumbnail?.let { m.thumbnail(it) }
            m.title(media.title)
            m.link(media.link)
            m.source(media.source)
            // While the sheet is open, variants are appended. While it is closed, they go to
            // position 1 when the list is non-empty, so the first entry stays on top. No row
            // refresh happens here; HlsVariantsTask refreshes the rows on completion.
            if (bottomSheet.dialog?.isShowing == true) {
                bottomSheet.mediaList.add(m as Media)
            } else {
                val insertPosition = if (bottomSheet.mediaList.size > 0) 1 else 0
                bottomSheet.mediaList.add(insertPosition, m as Media)
            }
            foundRef.element = true
        }
    }

    /**
     * Resolves the playlist on the single-thread scheduler and delivers variants and errors on the
     * main thread. The Ref holders let the completion block see whether any variant arrived and
     * reach the subscription, which it disposes at the end.
     */
    class HlsVariantsTask(
        private val media: Media,
        private val bottomSheet: BottomSheetMediaFound
    ) : () -> Unit {
        override fun invoke() {
            media.configHeaders()
            val foundRef = Ref.BooleanRef()
            val disRef = Ref.ObjectRef<Disposable>()
            val onComplete = { found: Ref.BooleanRef, sheet: BottomSheetMediaFound, disposable: Ref.ObjectRef<Disposable> ->
                if (found.element) {
                    val size = sheet.mediaList.size
                    // Refreshes rows 1 to size-1 and leaves row 0 alone. For example, a size of 4
                    // refreshes rows 1, 2 and 3.
                    for (i in 1 until size) {
                        sheet.adapter?.notifyItemChanged(i)
                    }
                    CoUtil.delay(500) {
                        sheet.refreshVisibleRange()
                    }
                }
                disposable.element?.dispose()
            }
            disRef.element = M3U8MediaResolver(media.uri, media.headers).load(media).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread()).doOnComplete { onComplete(foundRef, bottomSheet, disRef) }
                .subscribe(MediaSuccessConsumer(media, bottomSheet, foundRef),
                    MediaErrorConsumer(bottomSheet, media))
        }
    }

    /**
     * Checks the result of a request on one entry and keeps the entry only when its Content-Type
     * header equals video/mp4 exactly.
     */
    class ContentTypeCheck(
        private val bottomSheet: BottomSheetMediaFound,
        private val media: Media
    ) : (Response?) -> Unit {
        override fun invoke(response: Response?) {
            val contentType = response?.headers?.get("Content-Type")
            // A null response or a missing header counts as a mismatch, and so does a header with
            // extra parameters such as video/mp4; charset=x. The entry is removed and a toast
            // shows the first 50 characters of its URI.
            if (contentType != "video/mp4") {
                CoUtil.runOnMainThread {
                    bottomSheet.mediaList.remove(media)
                    bottomSheet.adapter?.notifyDataSetChanged()
                    "Invalid: $contentType: ${media.uri.take(50)}".toast()
                }
            } else {
                // Only reached when the header matched, which cannot happen with a null response.
                response!!
                val contentLength = response.headers.get("content-length")
                // A missing or non-numeric content-length stores a size of 0.
                val size = if (contentLength != null) contentLength.toLongOrNull() else null
                media.size(size ?: 0L)
            }
        }
    }

    /**
     * Sets only the icon, title and message; it adds no buttons.
     */
    object ShowConfigLambda : (MaterialDialog) -> Unit {
        override fun invoke(builder: MaterialDialog) {
            builder.icon(PlayerR.drawable.dialog_icon)
            builder.title(PlayerR.string.dialog_title)
            builder.message(PlayerR.string.dialog_message)
        }
    }

    /**
     * Adds a positive button whose click handler has an empty body.
     */
    object ShowConfigWithRetryLambda : (MaterialDialog) -> Unit {
        object EmptyClickLambda : (MaterialDialog) -> Unit {
            override fun invoke(builder: MaterialDialog) {
            }
        }

        override fun invoke(builder: MaterialDialog) {
            builder.icon(app.util.R.drawable.alert_icon)
            builder.title(R.string.alert_text)
            builder.message(PlayerR.string.alert_message)
            builder.positiveButton(R.string.alert_text, null, EmptyClickLambda)
        }
    }

    /**
     * Maps a chosen menu item to its action by id. Every id, matched or not, reports itself as
     * handled.
     */
    class MediaMenuItemListener(
        private val owner: BottomSheetMediaFound,
        private val media: Media,
        private val adapter: MediaFoundAdapter
    ) : MenuBuilder.Callback {
        override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
            val itemId = item.itemId
            if (itemId == Resources2.Ids.confirmItem) {
                // Waits for ensureInitialized, then MenuResultAction calls the adapter's menu
                // callback, which openMedia is registered as.
                CoUtil.whenComplete(owner.ensureInitialized(), MenuResultAction(adapter, media))
            } else if (itemId == R.id.action_play) {
                PlayUtil.playMedia(owner.activity, media)
            } else if (itemId == R.id.promptFirstItem) {
                owner.promptFirstFor(media)
            } else if (itemId == R.id.promptSecondItem) {
                owner.showSecondPrompt(media)
            } else if (itemId == Resources2.Ids.selectItem) {
                adapter.getSelectCallback()?.invoke(media)
            } else if (itemId == Resources2.Ids.ignoredItem) {
            } else if (itemId == Resources2.Ids.downloadItem) {
                DownloadManager.queue(owner.activity, media)
            }
            return true
        }

        override fun onMenuModeChange(menu: MenuBuilder) {}

        /**
         * Invokes the adapter's menu callback only when the result is true.
         */
        class MenuResultAction(
            private val adapter: MediaFoundAdapter,
            private val media: Media
        ) : ((Boolean) -> Unit) {
            override fun invoke(result: Boolean) {
                if (result) {
                    adapter.getMenuCallback()?.invoke(media)
                }
            }
        }
    }

    // Fetches the missing quality and size of the media in the index range [start, end].
    class MediaRangeTask(
        private val start: Int,
        private val end: Int,
        private val owner: BottomSheetMediaFound
    ) : (() -> Unit) {
        /**
         * Walks the indices from start to end and stops early at the first index past the list
         * end; start > end does nothing. For example, start 2 and end 4 with three entries visits
         * only index 2.
         */
        override fun invoke() {
            if (start <= end) {
                var index = start
                while (true) {
                    val media = owner.mediaList.getOrNull(index) ?: return
                    if (media.quality == -1) {
                        // Quality -1 means unknown. After setQuality completes, the visible range
                        // is refreshed.
                        CoUtil.thenAsync(MediaStateMgr.setQuality(media), NotifyRowAction(owner, media))
                    }
                    val size = media.size()
                    // The size must be exactly -1, the mark set by addMedia; HLS and YouTube
                    // entries are skipped.
                    if (size != null && size == -1L && !media.isHls() && !media.isYouTube()) {
                        CoUtil.thenAsync(MediaStateMgr.fetchSize(media), MediaInfoCoroutine(owner, media))
                    }
                    if (index == end) return
                    index++
                }
            }
        }
    }

    /**
     * Ignores its media and the Unit result, and refreshes the whole visible range instead of a
     * single row.
     */
    class NotifyRowAction(
        private val owner: BottomSheetMediaFound,
        private val media: Media
    ) : ((Unit) -> Unit) {
        override fun invoke(p1: Unit) {
            owner.refreshVisibleRange()
        }
    }

    /**
     * Does the same as NotifyRowAction: the visible range is refreshed, not just this media's row.
     */
    class MediaInfoCoroutine(
        private val owner: BottomSheetMediaFound,
        private val media: Media
    ) : ((Unit) -> Unit) {
        override fun invoke(p1: Unit) {
            owner.refreshVisibleRange()
        }
    }

    /**
     * The constructor casts the layout manager to LinearLayoutManager, so any other manager throws
     * a ClassCastException.
     */
    inner class BottomScrollListener(layoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(layoutManager as LinearLayoutManager) {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Refresh once scrolling has come to rest.
            if (newState == 0) {
                refreshVisibleRange()
            }
        }
        override fun onScrolled(dx: Int, dy: Int, view: RecyclerView?) {}
    }

    /**
     * A removeAll predicate that matches mp4 entries and records in found whether any matched, the
     * same check that addMedia makes inline.
     */
    class Mp4TypeFilter(private val found: Ref.BooleanRef) : ((Media) -> Boolean) {
        override fun invoke(it: Media): Boolean {
            val typeHit = it.type == "video/mp4"
            if (typeHit) {
                found.element = true
            }
            return typeHit
        }
    }

    class Mp4QualityFilter : ((Media) -> Boolean) {
        override fun invoke(it: Media): Boolean {
            // Keeps entries below quality 2 (including unknown -1) and any entry whose id ends
            // with mp4. For example, quality 2 with an id ending m3u8 is rejected.
            return it.quality() < 2 || it.id().endsWith("mp4")
        }
    }
}

/** Receivers that play an HLS stream themselves, so the phone need not convert it. */
private fun Connectable2.supportsHls(): Boolean = isChromecast || isRoku || isChannelDevice
