/*
 * Lists saved bookmarks in a dialog and, when it is built with a bookmark, also shows a row that
 * saves that bookmark. onViewCreated picks the list or grid RecyclerView from Prefs.viewAsGrid and
 * attaches the shared adapter. It then loads all bookmarks asynchronously into the field the
 * adapter reads. Tapping an item passes its URL to CallbackHolder.pipModeCallback and closes the
 * dialog. Delete removes the item from the list at once but removes it from storage only when the
 * undo snackbar closes without undo.
 */
package videoplayer.dialogs

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentBookmarksBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import lib.ui.BindingDialogFragment
import org.greenrobot.eventbus.EventBus
import app.player3.CallbackHolder
import app.player3.PlayerSettings
import app.evvovia.Resources2.Ids
import app.evvovia.Resources2.Layouts
import app.evvovia.Resources2.Strings
import tasks.CompletionTask
import thumbnail.load
import app.util.AppUtils
import app.util.UriUtil
import app.util.gone as hideText
import app.util.hide as resetView
import app.util.showText as setTextSafely
import app.util.showView
import videoplayer.core.Prefs
import videoplayer.db.Bookmark

/**
 * The bookmark argument is null when the dialog only browses. When it is set, setupAdd shows a row
 * that saves it.
 */
class BookmarksFragment(
    val bookmark: Bookmark? = null
) : BindingDialogFragment<FragmentBookmarksBinding>(BookmarksBindingInflater) {
    var menu: Menu? = null
    var autoCompleteView: EditText? = null
    var textWatcher: TextWatcher? = null
    /**
     * The adapter reads this field on every call, so replacing the whole list in onBookmarksLoaded
     * is seen after notifyDataSetChanged.
     */
    var bookmarks: MutableList<Bookmark> = mutableListOf()
    var disposables = CompositeDisposable()
    var _view: View? = null

    var recyclerView: RecyclerView? = null
    /**
     * Set to true each time a deletion is made permanent in storage.
     */
    var syncBookmarks = false
    var viewAsGrid = false

    var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return  bookmarks.size
        }

        // Returning true marks a long click as handled, so it does not also count as a tap.
        fun consume(): Boolean {
            return true

        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
            // The layout is chosen when a holder is created, so viewAsGrid must be set before the
            // adapter is attached in setupRecycler.
            val layoutId = if (viewAsGrid) Layouts.bookmarkGridItem else Layouts.bookmarkListItem
            val itemView = LayoutInflater
                .from(viewGroup.context)
                .inflate(layoutId, viewGroup, false)
            return BookmarkViewHolder(itemView)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            viewHolder as BookmarkViewHolder
            val bookmark = bookmarks[position]
            // Recycled holders may still hide the favicon or show an old subtitle from an earlier
            // error, so both are reset first.
            viewHolder.faviconView.showView()
            viewHolder.subtitleView?.hideText()
            viewHolder.subtitleView?.text = ""

            bookmark.url?.run {
                viewHolder.faviconView.load(com.google.android.exoplayer2.util.UriUtil.resolve(this, "/favicon.ico"),
                    onError = {
                        viewHolder.faviconView.resetView()
                        viewHolder.subtitleView?.setTextSafely(bookmark.title)
                    })
            }
            viewHolder.titleView.text = bookmark.title
            viewHolder.urlView.text = UriUtil.parentDomain(bookmark.url)
            viewHolder.itemView.setOnClickListener {
                // When no callback is registered, the tap only dismisses the dialog.
                CallbackHolder.pipModeCallback?.invoke(PlayerSettings(bookmark.url))
                dialog?.dismiss()
            }
            viewHolder.itemView.setOnLongClickListener {
                consume()
            }
            viewHolder.deleteButton.setOnClickListener {
                removeBookmark(bookmark)
            }
        }

        private fun removeBookmark(bookmark: Bookmark) {
            // The index is taken before removal so that undo can put the bookmark back in the same
            // place.
            val position = bookmarks.indexOf(bookmark)
            bookmarks.remove(bookmark)
            notifyDataSetChanged()

            // The snackbar is shown for 3000 milliseconds.
            val snackbar: Snackbar = Snackbar.make(requireView(), Strings.removed, 3000)
            snackbar.setAction(Strings.undo) {
                bookmarks.add(position, bookmark)
                notifyDataSetChanged()
            }
            snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(snackbar: Snackbar?, event: Int) {
                    super.onDismissed(snackbar, event)
                    // Delete for good unless the user tapped undo
                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                        Bookmark.remove(bookmark.url!!)
                        syncBookmarks = true
                    }
                }
            })
            snackbar.show()
        }
    }

    private class BookmarkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(Ids.titleText)
        val urlView: TextView = itemView.findViewById(Ids.urlText)
        val deleteButton: ImageView = itemView.findViewById(Ids.deleteButton)
        /**
         * Typed nullable so the safe calls in onBindViewHolder handle an item layout that has no
         * view with this id.
         */
        val subtitleView: TextView? = itemView.findViewById(lib.ui.R.id.text_alpha)
        val faviconView: ImageView = itemView.findViewById(Ids.favicon)
    }

    /**
     * Saves the bookmark passed to the constructor, closes the dialog, and confirms with a toast.
     */
    fun BookmarksFragment.onEditClick(view: View) {
        Bookmark.add(bookmark?.url, bookmark?.title)
        dismissAllowingStateLoss()
        AppUtils.toastSafely(context, getString(Strings.bookmarkAdded))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _view = view
        // The adapter is attached before load starts, so results arriving later only need
        // notifyDataSetChanged.
        setupRecycler()
        load()
        setupAdd()
    }

    fun setupAdd() {
        b?.contentLayout?.run {
            visibility = if (bookmark == null) View.GONE else View.VISIBLE
            if (bookmark != null) {
                b?.subtitleText?.text = bookmark.url
                b?.titleText?.text = bookmark.title
                setOnClickListener {
                    onEditClick(it)
                }
            }
        }
    }

    fun setupRecycler() {
        viewAsGrid = Prefs.viewAsGrid
        // Hides the unused list and shows the other one; recyclerView then points at the visible
        // one.
        recyclerView = if (viewAsGrid) {
            b?.recyclerView?.resetView()
            b?.gridList?.apply { showView() }
        } else {
            b?.gridList?.resetView()
            b?.recyclerView?.apply { showView() }
        }

        // An adapter is attached only when the view has none.
        if (recyclerView?.adapter == null) {
            recyclerView?.adapter = this@BookmarksFragment.adapter
        }
    }

    fun load() {
        // The completion handler runs on CompletionTask.executor.
        Bookmark.getAll().onComplete({ task ->
            onBookmarksLoaded(task)
        }, CompletionTask.executor)
    }

    private fun BookmarksFragment.onBookmarksLoaded(task: CompletionTask<List<Bookmark>>) {
        // The result can arrive after the fragment is detached, and then it is dropped.
        if (!isAdded) return
        bookmarks = task.result as MutableList<Bookmark>
        adapter.notifyDataSetChanged()
        val noResultsView: View? = _view?.findViewById(Ids.noResults)
        // The empty-state view is shown only when the loaded list is empty.
        noResultsView?.visibility = if (task.result.isNotEmpty()) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
        // This call is skipped while autoCompleteView is null.
        autoCompleteView?.removeTextChangedListener(textWatcher)
        EventBus.getDefault().unregister(this)
    }
}
