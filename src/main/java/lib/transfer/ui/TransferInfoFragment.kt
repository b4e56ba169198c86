/*
 * Shows a dialog with the details and live progress of one transfer, picked by id, and offers
 * actions on it. onViewCreated calls load, which looks the transfer up on the main thread, fills
 * the title, source, target, buttons and error views, and then hands off to updateTransfer.
 * registerEvents subscribes to the TransferManager state, progress and cancel streams, so each
 * event for the same id replaces the stored transfer and redraws its icon and progress. onPlay
 * must be set before the view is created, because load reads it once to decide whether the play
 * row is shown.
 */
package lib.transfer.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import lib.downloader.R
import lib.downloader.databinding.FragmentTransferInfoBinding
import lib.transfer.Transfer
import lib.transfer.TransferManager
import lib.transfer.TransferStates
import lib.transfer.TransferUtil
import lib.theme.ThemePref
import lib.ui.BindingDialogFragment
import app.util.CoUtil
import app.util.PopupMenuBuilder
import app.util.SizeFormatter
import app.util.gone
import app.util.isFragmentAlive
import app.util.show
import app.util.showDialog
import lib.utils.tintImage
import lib.utils.tintText
import app.util.toastSafely

/**
 * A null id makes load dismiss the dialog at once.
 */
class TransferInfoFragment(val id: Long? = null) :
    BindingDialogFragment<FragmentTransferInfoBinding>(FragmentTransferInfoBinding::inflate) {
    /**
     * Set only by load and updateTransfer; events can arrive before load's posted block runs,
     * hence the isInitialized check in updateTransfer.
     */
    lateinit var transfer: Transfer
    /**
     * Holds the three event subscriptions so they end together in onDestroyView.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Called after the user confirms deletion and TransferManager.delete has run, just before the
     * dialog dismisses itself.
     */
    var onDelete: ((transfer: Transfer) -> Unit)? = null

    /**
     * Being non-null is what makes the link menu item visible; it is invoked after the dialog is
     * dismissed.
     */
    var onLinkClick: ((transfer: Transfer) -> Unit)? = null

    /**
     * When null, load hides the whole play layout and wires neither play button.
     */
    var onPlay: ((transfer: Transfer) -> Unit)? = null

    /**
     * Tints the state icon, texts and percent view with the cached theme colour, once, after the
     * view is built.
     */
    private fun applyColors() {
        val c = ThemePref.cachedThemeColor
        b?.imageState?.let { it.tintImage(c) }
        b?.textState?.let { it.tintText(c) }
        b?.textSizeTotal?.let { it.tintText(c) }
        b?.textPercentage?.let { it.tintText(c) }
        b?.textSize?.let { it.tintText(c) }
        b?.percentView?.setColor(c)
    }

    private fun registerEvents() {
        TransferManager.apply {
            OnStateChanges
                .subscribe {
                    // A state event for this dialog's id that reports QUEUED reruns load,
                    // rebuilding the buttons and error views; every other event goes to
                    // updateTransfer, which drops events for other ids.
                    if (id == it.id && it.state == TransferStates.QUEUED.ordinal)
                        load()
                    else
                        updateTransfer(it)
                }.apply { compositeDisposable.add(this) }
            ProgressEvents
                .subscribe { updateTransfer(it) }
                .apply { compositeDisposable.add(this) }
            CancelEvents
                .subscribe { updateTransfer(it) }
                .apply { compositeDisposable.add(this) }
        }
    }

    /**
     * Redraws from the stored transfer, so updateTransfer must assign it first.
     */
    private fun updateDownloadProgress() {
        CoUtil.runOnMainThread {
            transfer.apply {
                // The lambda tells the percent view whether the transfer is currently STARTED.
                b?.percentView?.set(bytesWritten, bytesTotal) {
                    transfer.state == TransferStates.STARTED.ordinal
                }
                // The state int indexes TransferStates.values(), so it must be a valid ordinal.
                b?.textState?.text = TransferStates.values()[transfer.state].str
                // When bytesPercentage is true, the byte-size texts are hidden and left
                // unformatted.
                b?.textSize?.visibility = if (bytesPercentage) View.INVISIBLE else View.VISIBLE
                b?.textSizeTotal?.visibility = if (bytesPercentage) View.INVISIBLE else View.VISIBLE
                if (!bytesPercentage) {
                    b?.textSizeTotal?.text =
                        SizeFormatter.formatSize(bytesTotal)
                    b?.textSize?.text =
                        SizeFormatter.formatSize(bytesWritten) + "/"
                }
                // A zero total yields empty text instead of dividing by zero. For example, 512 of
                // 2048 bytes gives 25.0, shown as "25%", and toInt truncates, so 999 of 1000 shows
                // "99%".
                b?.textPercentage?.text =
                    if (bytesTotal == 0L)
                        ""
                    else
                        "${((bytesWritten * 100.0) / bytesTotal).toInt()}%"
            }
        }
    }

    private fun updateTransfer(t: Transfer) {
        CoUtil.runOnMainThread {
            if (this::transfer.isInitialized)
                if (t.id == transfer.id) {
                    transfer = t
                    // Only COMPLETED and PAUSED have their own icons; every other state, ERRORED
                    // included, gets the downloading icon, though load hides the icon for ERRORED.
                    if (transfer.state == TransferStates.COMPLETED.ordinal)
                        b?.imageState?.setImageResource(lib.utils.R.drawable.ic_completed)
                    else if (transfer.state == TransferStates.PAUSED.ordinal)
                        b?.imageState?.setImageResource(lib.ui.R.drawable.ic_paused)
                    else
                        b?.imageState?.setImageResource(lib.ui.R.drawable.ic_downloading)
                    updateDownloadProgress()
                }
        }
    }

    @SuppressLint("RestrictedApi")
    fun createActionsContextMenu(view: View, item: Transfer) {
        val c = PopupMenuBuilder.create(
            view,
            R.menu.menu_transfer,
            object : MenuBuilder.Callback {
                override fun onMenuItemSelected(
                    menu: MenuBuilder,
                    mi: MenuItem,
                ): Boolean {
                    when (mi.itemId) {
                        R.id.action_open_with -> {
                            TransferUtil.openWith(context, item)
                        }

                        R.id.action_delete -> {
                            // Checked first because requireActivity throws once the fragment is
                            // detached.
                            if (isFragmentAlive(this@TransferInfoFragment)) {
                                TransferUtil.confirmDelete(requireActivity()) {
                                    TransferManager.delete(item.id)
                                    onDelete?.invoke(item)
                                    this@TransferInfoFragment.dismiss()
                                }
                            }
                        }
                        R.id.action_cancel -> {
                            TransferManager.cancel(item)
                        }
                        R.id.action_resume -> {
                            TransferManager.resume(item)
                        }
                        R.id.action_link -> {
                            // The dialog is dismissed before the link callback runs.
                            dismissAllowingStateLoss()
                            onLinkClick?.invoke(item)
                        }
                    }
                    // Returns true for any item, including ids with no branch here.
                    return true
                }

                override fun onMenuModeChange(menu: MenuBuilder) {
                }
            },
        )
        c.apply {
            // Cancel shows only for STARTED, and resume for PAUSED, ERRORED or QUEUED. Open with
            // is hidden only for ERRORED, and cast and share are always hidden.
            findItem(R.id.action_link).setVisible(onLinkClick != null)
            findItem(R.id.action_cast).setVisible(false)
            findItem(R.id.action_share).setVisible(false)
            findItem(R.id.action_open_with).setVisible(item.state != TransferStates.ERRORED.ordinal)
            findItem(R.id.action_cancel).setVisible(
                item.state == TransferStates.STARTED.ordinal,
            )
            findItem(
                R.id.action_resume,
            ).setVisible(
                item.state == TransferStates.PAUSED.ordinal ||
                    item.state == TransferStates.ERRORED.ordinal ||
                    item.state == TransferStates.QUEUED.ordinal,
            )
        }
    }

    fun load() {
        CoUtil.runOnMainThread {
            // Skips all work if the fragment is no longer alive.
            if (!isFragmentAlive()) {
                return@runOnMainThread
            }

            if (id == null) {
                dismissAllowingStateLoss()
                return@runOnMainThread
            }

            // If the lookup fails, the views stay empty and transfer stays uninitialized, so
            // updateTransfer ignores events until a later load succeeds.
            val transfer = Transfer.get(id)
                ?: return@runOnMainThread
            this.transfer = transfer
            b?.textTitle?.text = this.transfer.name
            b?.textSource?.text =
                "Source: ${this.transfer.transferSource?.uri?.get()}"
            b?.textTarget?.text =
                "Target: ${this.transfer.transferTarget?.uri?.get()}"
            b?.buttonActions?.apply {
                setOnClickListener {
                    // The field is read at click time, so the menu reflects updates received since
                    // load.
                    createActionsContextMenu(b?.buttonActions!!, this@TransferInfoFragment.transfer)
                }
            }
            if (onPlay != null) {
                b?.buttonTransfers?.apply {
                    setOnClickListener {
                        // Opens the transfers list, sends the chosen transfer to onPlay, then
                        // closes this dialog.
                        showDialog(
                            TransfersFragment() {
                                onPlay?.invoke(it)
                            },
                            requireActivity(),
                        )
                        dismissAllowingStateLoss()
                    }
                }
                b?.buttonPlay?.apply {
                    setOnClickListener {
                        onPlay?.invoke(this@TransferInfoFragment.transfer)
                    }
                }
            } else {
                b?.layoutPlay?.let {
                    it.gone()
                }
            }
            // For ERRORED, the state icon is swapped for an error button that toasts errorMsg;
            // other states reverse this, since load can rerun.
            if (this.transfer.state == TransferStates.ERRORED.ordinal) {
                b?.imageState?.let { it.gone() }
                b?.buttonError?.apply {
                    setOnClickListener {
                        showError(this@TransferInfoFragment.transfer)
                    }
                }
                b?.buttonError?.let {
                    it.show()
                }
            } else {
                b?.buttonError?.let { it.gone() }
                b?.imageState?.let { it.show() }
            }

            // Draws the icon and progress through the same path live events use.
            updateTransfer(this.transfer)
        }
    }

    override fun onDestroyView() {
        // Disposal runs on an IO coroutine, and super.onDestroyView does not wait for it.
        CoUtil.launchIO {
            compositeDisposable.dispose()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // load only posts its work to the main thread, so the subscriptions below can start before
        // transfer is set.
        load()
        registerEvents()
        applyColors()
    }

    /**
     * Shows the transfer's errorMsg as a toast.
     */
    fun showError(item: Transfer) {
        context.toastSafely(item.errorMsg)
    }
}
