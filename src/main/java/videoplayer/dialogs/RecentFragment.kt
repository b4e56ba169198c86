package videoplayer.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.R
import app.databinding.GridListBinding
import events.BrowserEvent
import app.util.AppUtils
import app.util.CoUtil
import app.util.UriUtil
import app.util.gone
import app.util.hide
import app.util.show
import app.util.showText
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import io.reactivex.rxjava3.disposables.CompositeDisposable

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

import lib.imedia.IMedia
import lib.ui.BindingDialogFragment

import org.greenrobot.eventbus.EventBus

import thumbnail.loadMedia
import thumbnail.loadUrl

import videoplayer.core.App
import videoplayer.core.PlayUtil
import videoplayer.core.Prefs
import videoplayer.db.Media
import videoplayer.db.Recent

import java.io.File

/**
 * Dialog fragment listing at most limit recent entries; the grid layout is used only when
 * enableMenu is true and the grid preference is set.
 */
class RecentFragment(val limit: Int = 15, val enableMenu: Boolean = false) :
    BindingDialogFragment<GridListBinding>(GridListBinding::inflate) {

    /**
     * Read by onCreateViewHolder, so setupRecycler must set it before the adapter is attached for
     * the chosen layout to apply.
     */
    var viewAsGrid = false
    var recyclerView: RecyclerView? = null
    var menu: Menu? = null
    /**
     * Kept so the asynchronous load callback can reach the empty-state view after onViewCreated
     * has returned.
     */
    var _view: View? = null

    /**
     * The adapter reads this list directly, so every change to it is followed by a notify call to
     * keep the rows in sync.
     */
    var recents: MutableList<Recent> = mutableListOf()

    var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return recents.size
        }

        // Holders are recycled, so infoView is cleared and the thumbnail re-shown on every bind
        // before the fallback lambda may hide it and show the title instead.
        override fun onBindViewHolder(vh: RecyclerView.ViewHolder, i: Int) {
            val holder = vh as RecentViewHolder
            val recent = recents[i]

            val media = recent.toMedia()

            holder.infoView?.gone()
            holder.infoView?.text = ""
            val img = holder.thumbnailView
            img.show()
            if (recent.thumbnail == null) {
                // Resolving an absolute path against the entry id keeps only its scheme and host,
                // so any page on a site maps to that site's root favicon.
                val faviconUrl = com.google.android.exoplayer2.util.UriUtil.resolve(recent._id, "/favicon.ico")
                img.loadUrl(faviconUrl) {
                    img.hide()
                    holder.infoView?.showText(recent.title)
                }
            } else {
                img.loadMedia(media) {
                    img.hide()
                    holder.infoView?.showText(recent.title)
                }
            }

            holder.titleView.text = recent.title
            // Local media gets an empty subtitle; other entries show the parent domain of the
            // media URI.
            holder.subtitleView.text = if (media.isLocal()) "" else UriUtil.getParentDomain(media.uri)

            holder.itemView.setOnClickListener { play(recent, media) }
            // Returning true consumes long presses so they do nothing.
            holder.itemView.setOnLongClickListener { true }

            holder.removeButton.setOnClickListener { onRemove(recent) }
        }

        // viewType is ignored; the layout depends only on viewAsGrid at the moment a holder is
        // created.
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(viewGroup.context)
                    .inflate(if (viewAsGrid) R.layout.item_recent_grid else R.layout.item_recent_list, viewGroup, false)
            return RecentViewHolder(view)
        }
    }

    class RecentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnailView = itemView.findViewById<ImageView>(R.id.thumbnail)
        val titleView = itemView.findViewById<TextView>(R.id.text_title)
        val subtitleView = itemView.findViewById<TextView>(R.id.text_subtitle)
        val removeButton = itemView.findViewById<ImageView>(R.id.button_remove)
        val infoView: TextView? = itemView.findViewById(lib.ui.R.id.text_info)
    }

    /**
     * Reinserts the entry at the index recorded in onRemove.
     */
    private fun undoRemove(index: Int, recent: Recent, view: View) {
        recents.add(index, recent)
        adapter.notifyDataSetChanged()
    }

    var disposables = CompositeDisposable()
    /**
     * Fetches up to limit entries, then switches to the main thread to append them. The returned
     * Deferred completes only after that update, and not at all if the fragment is no longer added
     * by then.
     */
    fun load(): Deferred<Unit> = CompletableDeferred<Unit>().also { w ->
        with(CoUtil) {
            Recent.getAll(limit).fireAndForget { list ->
                CoUtil.runOnMainThread {
                    if (!isAdded) return@runOnMainThread
                    recents.addAll(list)
                    adapter.notifyDataSetChanged()
                    // The empty view is visible only when the fetched list has no entries.
                    _view?.findViewById<View>(R.id.empty_view)?.visibility = if (list.size > 0) View.GONE else View.VISIBLE
                    w.complete(Unit)
                }
            }
        }
    }

    override fun onDestroyView() {
        disposables.dispose()
        super.onDestroyView()
    }

    fun onRemove(recent: Recent) {

        // The index is taken before removal so undo can put the entry back in its old position.
        val idx = recents.indexOf(recent)
        recents.remove(recent)
        adapter.notifyDataSetChanged()
        // The list removal is immediate, but the stored entry is deleted only when the 3000 ms
        // snackbar closes without its undo action being used.
        Snackbar
            .make(requireView(), R.string.item_removed, 3000)
            .setAction(R.string.undo) { v ->
                undoRemove(idx, recent, v)
            }
            .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // the entry is deleted for good unless the undo action was tapped
                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                        Recent.delete(recent._id)
                    }
                }
            })
            .show()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _view = view

        setupRecycler()
        load()
    }


    /**
     * An id starting with "/" is treated as a local file path: if the file is missing, the entry
     * is dropped from storage and the list instead of being played. IPTV media plays directly, and
     * any other entry is posted as a BrowserEvent. The dialog is dismissed in every case.
     */
    fun play(recent: Recent, media: Media) {
        if (recent._id.startsWith("/")) {
            File(recent._id).let {
                if (it.exists()) PlayUtil.playMedia(requireActivity(), media)
                else {
                    recent.delete()
                    recents.remove(recent)
                    adapter.notifyDataSetChanged()
                    AppUtils.toastSafely(App.context, "file not exits")
                }
            }
        } else if (media.source() == IMedia.MediaSource.IPTV) {
            PlayUtil.playMedia(requireActivity(), media)
        } else {
            EventBus.getDefault().post(BrowserEvent(recent._id))
        }
        dialog?.dismiss()
    }


    fun setupRecycler() {
        // Grid view needs both the preference and enableMenu; otherwise the list view is used.
        viewAsGrid = Prefs.viewAsGrid && enableMenu
        recyclerView = if (viewAsGrid) {
            b?.recyclerView?.hide()
            b?.gridView?.also { it.show() }
        } else {
            b?.gridView?.hide()
            b?.recyclerView?.also { it.show() }
        }

        // The adapter is attached only if the chosen view has none yet.
        if (recyclerView?.adapter == null) {
            recyclerView?.adapter = adapter
        }
    }
}
