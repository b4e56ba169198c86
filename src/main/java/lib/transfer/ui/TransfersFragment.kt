/*
 * Shows download transfers in a dialog with a RecyclerView, keeping a local list in step with the
 * TransferManager event streams. When the view is created, the dialog is sized and the adapter
 * attached. Then cleanFiles, load and retryAllStopped run in that order, and only after that are
 * the events subscribed, so updates land on a filled list. Event updates replace matching entries
 * by id on the main thread, while load replaces the whole list. The options menu and the per-row
 * popup menu send bulk and single actions to TransferManager and TransferUtil, then reload or edit
 * the list. When the view is destroyed, the subscriptions are cleared and failed transfers are
 * deleted.
 */
package lib.transfer.ui

import android.annotation.SuppressLint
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
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import downloader.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import lib.downloader.databinding.FragmentTransfersBinding
import lib.transfer.Transfer
import lib.transfer.TransferManager
import lib.transfer.TransferStates
import lib.transfer.TransferUtil
import lib.ui.BindingDialogFragment
import lib.ui.SmoothPercentView
import app.util.AnalyticsLogger
import app.util.CoUtil
import app.util.CoUtil.onComplete
import app.util.PopupMenuBuilder
import app.util.SizeFormatter
import app.util.UriUtil
import lib.theme.ThemePref
import lib.utils.tintImage
import lib.utils.tintText
import app.util.gone
import app.util.isDebug
import app.util.isFragmentAlive
import app.util.setDialogSize as resize
import app.util.showDialog
import app.util.toast
import app.util.updateText
import java.io.File

/**
 * onItemClick is called with the tapped row's transfer; a null value makes row taps do nothing.
 */
class TransfersFragment(
    var onItemClick: ((transfer: Transfer) -> Unit)? = null
) : BindingDialogFragment<FragmentTransfersBinding>(FragmentTransfersBinding::inflate) {

    init {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected would not be called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    /**
     * Called from the row's link action and also handed to each info dialog opened from a row.
     */
    var onLinkClick: ((transfer: Transfer) -> Unit)? = null

    /**
     * Backing list for the adapter: row positions index straight into it, so every change must be
     * followed by a matching notify call.
     */
    val transfers = mutableListOf<Transfer>()

    /**
     * Holds the three event subscriptions from registerEvents; onDestroyView clears them.
     */
    val disposables = CompositeDisposable()

    /**
     * All three streams feed updateTransfer. onViewCreated calls this only after the first load
     * has completed.
     */
    fun registerEvents() {
        disposables.add(TransferManager.OnStateChanges.subscribe {
            updateTransfer(it)
        })

        disposables.add(TransferManager.ProgressEvents.subscribe {
            updateTransfer(it)
        })

        disposables.add(TransferManager.CancelEvents.subscribe {
            updateTransfer(it)
        })
    }

    /**
     * Transfers not already in the list are ignored, so new ones appear only after the next load.
     * The index is looked up again on the main thread because the list may have changed since the
     * id match.
     */
    private fun updateTransfer(newTransfer: Transfer) {
        val cur = this.transfers.firstOrNull { it.id == newTransfer.id } ?: return
        CoUtil.runOnMainThread {
            try {
                val idx = this.transfers.indexOf(cur)
                if (idx >= 0) {
                    this.transfers[idx] = newTransfer
                    this.b?.recyclerView?.adapter?.notifyItemChanged(idx)
                }

            } catch (e: Throwable) {
            }
        }
    }

    fun cleanFiles(): Deferred<Unit> {
        val ok = CompletableDeferred<Unit>()

        CoUtil.launchIO {
            val expired = Transfer.getAll().filter {
                // The cutoff is 2*60 * 60*1000 = 7,200,000 ms, so only records added more than two
                // hours ago are checked.
                it.added < System.currentTimeMillis() - (2 * 60).times(60 * 1000)
            }

            var cleaned = false
            expired.forEach { t ->
                try {
                    val file = File(t.targetId)
                    // Records whose target file exists and is non-empty are kept; only records
                    // with a missing or zero-length file are removed.
                    if (file.exists() && file.length() > 0) return@forEach

                    // The flag is set before the delete calls, so it is true even if a delete then
                    // throws.
                    cleaned = true
                    t.delete()

                    if (file.exists()) {
                        file.delete()
                    }
                } catch (ignored: Throwable) {

                }
            }

            if (cleaned && isDebug) {
                toast("cleaned")
            }

            // Errors from single items are caught inside the loop, so one bad record does not stop
            // the others or this completion.
            ok.complete(Unit)
        }

        return ok
    }

    /**
     * Returns an already-completed deferred when the fragment is not alive, so callers chained
     * with onComplete go on at once.
     */
    fun load(): Deferred<Unit> {
        if (!isFragmentAlive()) {
            return CompletableDeferred(Unit)
        }


        val ok = CompletableDeferred<Unit>()

        CoUtil.runOnMainThread {
            // With no TransferManager context, the spinner is turned off and the list is left as
            // it is.
            if (TransferManager.context == null) {
                this@TransfersFragment.b?.swipeRefresh?.isRefreshing = false
                return@runOnMainThread
            }

            this@TransfersFragment.b?.swipeRefresh?.isRefreshing = true

            CoUtil.launchIO {
                // After a 500 ms wait, the list is rebuilt on the main thread from
                // Transfer.getAll.
                delay(500)

                CoUtil.runOnMainThread {
                    // The whole list is replaced, so positions can all shift; that is why
                    // notifyDataSetChanged is used instead of item-level notifies.
                    this@TransfersFragment.transfers.clear()
                    this@TransfersFragment.transfers.addAll(Transfer.getAll())
                    this@TransfersFragment.b?.recyclerView?.adapter?.notifyDataSetChanged()
                    // The placeholder is only hidden here; an empty result leaves it in whatever
                    // state it already had.
                    if (this@TransfersFragment.transfers.isNotEmpty()) {
                        b?.placeholder?.gone()
                    }
                    this@TransfersFragment.b?.swipeRefresh?.isRefreshing = false

                    ok.complete(Unit)
                }
            }


        }

        return ok
    }

    /**
     * setOptionalIconsVisible is a restricted MenuBuilder call that makes the item icons show in
     * the overflow menu.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        inflater.inflate(R.menu.menu_transfers, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Clearing and deleting run on a background coroutine. The transfers list is read there after
     * the view teardown has begun.
     */
    override fun onDestroyView() {
        CoUtil.launchIO {
            disposables.clear()
            transfers.forEach {
                if (it.failed) {
                    TransferManager.delete(it.id.toLong())
                }
            }
        }
        super.onDestroyView()
    }

    /**
     * Each branch starts its action and then falls through to the super call, whose result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_cancel_all) {
            TransferManager.cancelAll()
        } else if (item.itemId == R.id.action_start_all) {
            TransferManager.startAll()
        } else if (item.itemId == R.id.action_remove_all) {
            // isFragmentAlive is checked first because requireActivity throws when the fragment is
            // detached.
            if (isFragmentAlive()) {
                TransferUtil.confirmRemove(this.requireActivity()) {
                    // Remove all cancels every transfer, deletes the records through
                    // Transfer.deleteAll and reloads only if the fragment is still alive.
                    CoUtil.launchIO {
                        TransferManager.cancelAll()
                        Transfer.deleteAll().onComplete {
                            if (isFragmentAlive()) {
                                load()
                            }
                        }
                    }
                }
            }
        } else if (item.itemId == R.id.action_delete_all) {
            if (isFragmentAlive()) {
                TransferUtil.confirmDelete(this.requireActivity()) {
                    // Delete all goes through TransferManager.deleteAll instead. The reload is not
                    // guarded here because load checks isFragmentAlive itself.
                    TransferManager.deleteAll().onComplete {
                        load()
                    }
                }
            }
        } else if (item.itemId == R.id.action_settings) {
            if (isFragmentAlive()) {
                showDialog(TransferSettingsFragment(), this.requireActivity())
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes 0.75f for both dimensions to setDialogSize.
        this.dialog?.resize(0.75f, 0.75f)
        this.b?.swipeRefresh?.setOnRefreshListener {
            load()
        }
        // With change animations off, the frequent notifyItemChanged calls from progress events
        // rebind rows in place without a crossfade.
        this.b?.recyclerView?.adapter = MyRecyclerViewAdapter()
        (this.b?.recyclerView?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false

        // The order matters: stale records are cleaned, then the list is loaded, then stopped
        // transfers are retried, and only then do events begin updating the list.
        this.cleanFiles().onComplete {
            this.load().onComplete {
                TransferManager.retryAllStopped()
                registerEvents()
            }
        }

        AnalyticsLogger.logEvent("TransfersFragment")
    }


    inner class MyRecyclerViewAdapter : RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder>() {
        /**
         * Views are looked up once per holder. The click handlers resolve the transfer from
         * bindingAdapterPosition at click time, and getOrNull skips NO_POSITION (-1) and stale
         * indexes.
         */
        inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            val text_percentage = view.findViewById<TextView>(R.id.text_percentage)
            val text_size = view.findViewById<TextView>(R.id.text_size)
            val text_name = view.findViewById<TextView>(R.id.text_name)
            val text_source = view.findViewById<TextView>(R.id.text_source)
            val text_target = view.findViewById<TextView>(R.id.text_target)
            val text_size_total = view.findViewById<TextView>(R.id.text_size_total)
            val text_state = view.findViewById<TextView>(R.id.text_state)
            val smooth_percent = view.findViewById<SmoothPercentView>(R.id.smooth_percent)
            val image_state = view.findViewById<ImageView>(R.id.image_state)
            val button_actions = view.findViewById<ImageView>(R.id.button_actions)
            val button_error = view.findViewById<ImageView>(R.id.button_error)

            init {
                itemView.setOnClickListener {
                    val t = this@TransfersFragment.transfers.getOrNull(this.bindingAdapterPosition) ?: return@setOnClickListener
                    onItemClick?.invoke(t)
                }

                this.button_actions.setOnClickListener {
                    val t = this@TransfersFragment.transfers.getOrNull(this.bindingAdapterPosition) ?: return@setOnClickListener
                    createActionsContextMenu(this.button_actions, t)
                }

                // The theme colour is read once when the holder is built; a later change to
                // cachedThemeColor does not recolour existing holders.
                val t = ThemePref.cachedThemeColor
                this.smooth_percent.setColor(t)
                this.text_percentage.tintText(t)
                this.text_size.tintText(t)
                this.text_size_total.tintText(t)
                this.image_state.tintImage(t)
                this.text_state.tintText(t)
            }
        }

        @SuppressLint("RestrictedApi")
        fun createActionsContextMenu(view: View, t: Transfer) {
            val menu = PopupMenuBuilder.create(view, R.menu.menu_transfer_item, object : MenuBuilder.Callback {
                override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                    if (item.itemId == R.id.action_open_with) {
                        TransferUtil.openWith(this@TransfersFragment.context, t)
                    } else if (item.itemId == R.id.action_rename) {
                        if (isFragmentAlive(this@TransfersFragment)) {
                            // renameFile yields a Deferred<Boolean>. Only a true result refreshes
                            // the row, found again through indexOf(t).
                            val ok = TransferUtil.renameFile(requireActivity(), t)
                            CoUtil.launchOnMain {
                                if (ok.await()) {
                                    this@MyRecyclerViewAdapter.notifyItemChanged(this@TransfersFragment.transfers.indexOf(t))
                                }
                            }
                        }
                    } else if (item.itemId == R.id.action_remove) {
                        if (isFragmentAlive(this@TransfersFragment)) {
                            TransferUtil.confirmRemove(this@TransfersFragment.requireActivity()) {
                                // Cancelling and deleting the record run in the background, while
                                // the row is removed from the list and the adapter notified at
                                // once.
                                CoUtil.launchIO {
                                    TransferManager.cancel(t)
                                    t.delete()
                                }
                                this@TransfersFragment.transfers.remove(t)
                                this@MyRecyclerViewAdapter.notifyDataSetChanged()
                            }
                        }
                    } else if (item.itemId == R.id.action_delete) {
                        if (isFragmentAlive(this@TransfersFragment)) {
                            TransferUtil.confirmDelete(this@TransfersFragment.requireActivity()) {
                                // This path deletes by id through TransferManager, unlike remove,
                                // which cancels and calls t.delete.
                                TransferManager.delete(t.id.toLong())
                                this@TransfersFragment.transfers.remove(t)
                                this@MyRecyclerViewAdapter.notifyDataSetChanged()
                            }
                        }
                    } else if (item.itemId == R.id.action_cancel) {
                        TransferManager.cancel(t)
                    } else if (item.itemId == R.id.action_resume) {
                        TransferManager.resume(t)
                    } else if (item.itemId == R.id.action_info) {
                        if (isFragmentAlive(this@TransfersFragment)) {
                            val dialog = TransferInfoFragment(t.id)
                            dialog.onLinkClick = onLinkClick
                            // If the transfer is deleted from the info dialog, the whole list is
                            // reloaded.
                            dialog.onDelete = {
                                load()
                            }
                            showDialog(dialog, this@TransfersFragment.requireActivity())
                        }
                    } else if (item.itemId == R.id.action_link) {
                        if (isFragmentAlive(this@TransfersFragment)) {
                            this@TransfersFragment.onLinkClick?.invoke(t)
                        }
                    }

                    return true
                }

                override fun onMenuModeChange(menu: MenuBuilder) {
                }
            })

            // For example, a PAUSED transfer shows open-with and resume but hides cancel and
            // rename, while an ERRORED one hides open-with and shows resume.
            menu.findItem(R.id.action_open_with).setVisible(t.state != TransferStates.ERRORED.ordinal)

            menu.findItem(R.id.action_cancel).setVisible(t.state == TransferStates.STARTED.ordinal) // cancel
            menu.findItem(R.id.action_resume).setVisible(
                t.state == TransferStates.PAUSED.ordinal || t.state == TransferStates.ERRORED.ordinal || t.state == TransferStates.QUEUED.ordinal
            ) // resume
            menu.findItem(R.id.action_rename).setVisible(t.state == TransferStates.COMPLETED.ordinal)

        }

        override fun getItemCount(): Int {
            return this@TransfersFragment.transfers.size
        }

        /**
         * Only COMPLETED gets the completed icon; every other state passed in gets the in-progress
         * icon. onBindViewHolder calls this only for non-errored items.
         */
        fun updateStateIcon(item: Transfer, imgView: ImageView) {
            if (item.state == TransferStates.COMPLETED.ordinal) {
                imgView.setImageResource(utils.R.drawable.ic_completed)
            } else {
                imgView.setImageResource(lib.ui.R.drawable.ic_in_progress)
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Guards against a bind for a position past the end of the list after it has shrunk.
            if (this@TransfersFragment.transfers.size <= position) return

            val item = this@TransfersFragment.transfers[position]
            holder.text_name.updateText(item.name)
            // The state is stored as a TransferStates ordinal and mapped back through values() to
            // get its label.
            holder.text_state.updateText(TransferStates.values()[item.state].str)
            holder.text_source.updateText("Source: " + UriUtil.getHost(item.transferSource?.uri?.get()))

            // Strips the primary external storage prefix, so "/storage/emulated/0/Download/a.mp4"
            // is shown as "Target: /Download/a.mp4".
            holder.text_target.updateText("Target: " + item.targetId.replace("/storage/emulated/0", ""))


            // When bytesPercentage is true, both size texts are hidden with INVISIBLE, which keeps
            // their layout space, and their text is left unchanged.
            holder.text_size.visibility = if (item.bytesPercentage) View.INVISIBLE else View.VISIBLE
            holder.text_size_total.visibility = if (item.bytesPercentage) View.INVISIBLE else View.VISIBLE

            if (!item.bytesPercentage) {
                holder.text_size.updateText(SizeFormatter.formatSize(item.bytesWritten) + "/")
                holder.text_size_total.updateText(SizeFormatter.formatSize(item.bytesTotal))
            }

            // For example, 512 of 2048 bytes gives (100.0*512/2048).toInt() = 25, shown as "25%".
            // A total of 0 shows an empty string and avoids dividing by zero.
            holder.text_percentage.updateText(
                if (item.bytesTotal == 0L) "" else "${(100.0 * item.bytesWritten / item.bytesTotal).toInt()}%"
            )

            // The lambda tells the percent view whether the transfer is currently STARTED.
            holder.smooth_percent.set(item.bytesWritten, item.bytesTotal) { item.state == TransferStates.STARTED.ordinal }

            if (item.state == TransferStates.ERRORED.ordinal) {
                holder.button_error.visibility = View.VISIBLE
                holder.image_state.visibility = View.GONE
                // The listener is set again at every bind and captures the item bound here, so a
                // reused holder shows the current item's error message.
                holder.button_error.setOnClickListener {
                    item.errorMsg?.let {
                        toast(it)
                    }
                }
            } else {
                holder.button_error.visibility = View.GONE
                holder.image_state.visibility = View.VISIBLE
                updateStateIcon(item, holder.image_state)
            }

        }

        /**
         * Rows are inflated from item_transfer without being attached; RecyclerView attaches them
         * itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_transfer, parent, false)
            )
        }
    }
}
