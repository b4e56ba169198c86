/*
 * Shows a dialog gallery of video thumbnails, each labelled with a time in seconds, and tapping
 * one seeks the player to that time. Items come from one of two sources: a local thumbnailSeeker
 * whose seconds go into fileItems as they are produced, or, when only hash is given, a JsonArray
 * from SeekerApi whose objects carry "s" seconds and an optional "f" field. While the first
 * returned object has "f", srvProcessing is set, load re-runs itself every three seconds, and the
 * adapter adds a trailing spinner row. The list or grid choice and the big or small choice live in
 * PlayerPrefs, and every switch replaces the adapter. onViewCreated wires the buttons in
 * setupViews before load runs.
 */
package lib.player.fragments

import app.alert.AlertUtil
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.player2.PlayerInit
import app.player2.SeekerApi
import coil.load
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.JsonArray
import lib.app_rating.AppRating
import lib.player.casting.ConnectableMgr
import lib.player.core.Player2
import lib.player.core.PlayerPrefs
import lib.player.databinding.FragmentSeekGalleryBinding
import lib.theme.R as ThemeR
import lib.ui.BindingDialogFragment
import app.player.PlayerUtils
import player.R
import thumbnail.ThumbnailSeeker
import app.util.AnalyticsLogger
import app.util.CoUtil
import app.util.getAppContext
import app.util.gone
import app.util.hide
import app.util.isFragmentAlive
import app.util.setDialogSize
import app.util.show
import util.R as UtilR

/**
 * When thumbnailSeeker is non-null it wins over hash, both in load and in binding; a non-null
 * skipIntro is passed to the API and reveals the skip-intro checkbox.
 */
open class SeekGalleryFragment(
    val thumbnailSeeker: ThumbnailSeeker? = null,
    val hash: String? = null,
    val skipIntro: Any? = null
) : BindingDialogFragment<FragmentSeekGalleryBinding>(FragmentSeekGalleryBinding::inflate) {
    companion object {
        /**
         * True from onCreateView until onDestroyView; it is shared by every instance because it
         * lives in the companion.
         */
        var visible = false

        /** Set the first time a gallery view is created; never cleared. */
        private var shownOnce = false

        fun isShownOnce(): Boolean = shownOnce
    }

    /**
     * Reassigned from each API response: true only when the array is non-empty and its first
     * object has "f".
     */
    var srvProcessing = false
    lateinit var adapter: MyAdapter
    val fileItems = mutableListOf<Int>()
    /**
     * When non-empty, the adapter, scrolling and clicks use this array instead of fileItems.
     */
    var apiItems = JsonArray()
    /**
     * Read only in onCreateViewHolder, so it must be set before a new adapter is attached.
     */
    var item_view = R.layout.item_seek_list

    private fun toggleViewMode(view: View) {
        PlayerPrefs.seekerVerticalView = !PlayerPrefs.seekerVerticalView
        applyViewMode()
    }

    private fun onResizeClick(view: View) {
        changeSize()
    }

    private fun onRateClick(view: View) {
        AppRating.showRatingDialog(requireActivity(), true)
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun saveCheckedState(view: View) {
        PlayerPrefs.seekerSkipIntro = b?.checkSkipIntro?.isChecked == true
    }

    /**
     * Example while processing: apiItems has 2 items and newArray has 4 with s = 30, 90, 150 and
     * 200. For n=2, the first s above 120 is 150, so it is appended; for n=3, the first s above
     * 180 is 200. Returns false only in this mode when nothing was appended, for example when
     * newArray is no longer than apiItems.
     */
    fun addJsonArrayItems(newArray: JsonArray): Boolean {
        var foundNew = false

        if (srvProcessing && skipIntro == null) {
            // for every minute past the known items, append the first item that lies beyond it
            val array = apiItems.size() until newArray.size()
            for (n in array) {
                for (i in 0 until newArray.size()) {
                    val seconds =
                        newArray[i].asJsonObject["s"].asInt
                    if (n * 60 < seconds) {
                        apiItems.add(newArray[i])
                        foundNew = true
                        break
                    }
                }
            }
        } else {
            apiItems = newArray
            foundNew = true
        }

        return foundNew
    }

    fun applyActionButtons() {
        b?.buttonViewMode?.setImageResource(
            if (PlayerPrefs.seekerVerticalView) R.drawable.ic_seeker_grid else R.drawable.ic_seeker_list
        )
    }

    /**
     * A fresh adapter is needed because existing holders keep the layout they were inflated with.
     */
    fun applyViewMode() {
        if (PlayerPrefs.seekerVerticalView) {
            b?.recyclerView?.gone()
            b?.autofitRecyclerView?.show()
            item_view = R.layout.item_seek_grid
            adapter = MyAdapter()
            b?.autofitRecyclerView?.adapter = adapter
        } else {
            b?.recyclerView?.show()
            b?.autofitRecyclerView?.gone()
            item_view = R.layout.item_seek_list
            adapter = MyAdapter()
            b?.recyclerView?.adapter = adapter
        }

        applyActionButtons()
    }

    /**
     * In grid mode the size change is done through the column width; in list mode it happens in
     * ViewHolder init. Because of that, the adapter is rebuilt so that holders are created again.
     * Example: a column width of 200 gives a columnOffset of 50, so big mode uses 250 and
     * switching back returns it to 200.
     */
    fun changeSize() {
        PlayerPrefs.seekerBigView = !PlayerPrefs.seekerBigView

        if (PlayerPrefs.seekerVerticalView) {
            if (PlayerPrefs.seekerBigView) {
                b?.autofitRecyclerView?.columnWidth = (b?.autofitRecyclerView?.columnWidth ?: 0) + columnOffset
            } else {
                b?.autofitRecyclerView?.columnWidth = (b?.autofitRecyclerView?.columnWidth ?: 0) - columnOffset
            }
        }

        adapter = MyAdapter()
        if (PlayerPrefs.seekerVerticalView) {
            b?.autofitRecyclerView?.adapter = adapter
        } else {
            b?.recyclerView?.adapter = adapter
        }
    }

    /**
     * A quarter of the grid's starting column width, computed once per view in load; onDestroyView
     * zeroes it so the next view measures it again.
     */
    var columnOffset = 0
    fun load() {
        // This check matters because load is also called again after a delay, when the fragment
        // may already be gone.
        if (!isFragmentAlive()) return

        applyViewMode()

        if (thumbnailSeeker != null) {
            // Seconds that were already cached are copied first. onProgress then appends only
            // values that differ from the last one, which drops consecutive repeats, and it
            // notifies whichever RecyclerView is visible about the single new row.
            fileItems.addAll(thumbnailSeeker.cachedSeconds)

            thumbnailSeeker.onProgress = { _, seconds ->
                CoUtil.runOnMainThread {
                    if (fileItems.lastOrNull() != seconds) {
                        fileItems.add(seconds)
                        if (PlayerPrefs.seekerVerticalView) {
                            b?.autofitRecyclerView?.adapter?.notifyItemRangeInserted(fileItems.size - 1, 1)
                        } else {
                            b?.recyclerView?.adapter?.notifyItemRangeInserted(fileItems.size - 1, 1)
                        }
                        scrollToBottom()
                    }
                }
            }
        } else if (hash != null) {
            // srvProcessing is updated before the alive check, so the adapter's row count can
            // change even if no refresh follows.
            CoUtil.then(SeekerApi.getImagesInfo(hash, skipIntro)) { newArray ->
                srvProcessing =
                    newArray.size() > 0 && newArray[0].asJsonObject.has("f")

                if (isFragmentAlive()) {
                    CoUtil.runOnMainThread {
                        if (addJsonArrayItems(newArray)) {
                            // A full refresh is used because the merge can replace the whole
                            // array.
                            adapter.notifyDataSetChanged()
                        }
                        // reload after a delay while srvProcessing is set
                        if (srvProcessing) {
                            b?.buttonRate?.hide()
                            scrollToBottom()
                            // Each poll calls load again, which rebuilds the adapter and fetches
                            // again; polling stops once a response lacks "f" on its first object
                            // or the fragment is no longer alive.
                            CoUtil.delay(3 * 1000L) {
                                load()
                            }
                        }
                    }
                }
            }

            if (skipIntro != null) {
                b?.checkSkipIntro?.setOnClickListener {
                    saveCheckedState(it)
                }

                b?.layoutSkipIntro?.show()
            }
        }

        // If big mode was saved and the grid is shown, the grid starts out widened by this offset.
        if (columnOffset == 0) {
            columnOffset = (b?.autofitRecyclerView?.columnWidth ?: 0) / 4
            if (PlayerPrefs.seekerBigView && PlayerPrefs.seekerVerticalView) b?.autofitRecyclerView?.columnWidth =
                (b?.autofitRecyclerView?.columnWidth ?: 0) + columnOffset
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStyle(STYLE_NO_TITLE, ThemeR.style.dialogStyle)

        visible = true
        shownOnce = true

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        visible = false
        columnOffset = 0

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When PlayerInit.ready is already true, the dialog closes without setting up any views.
        if (PlayerInit.ready) {
            dismissAllowingStateLoss()
            return
        }

        setupViews()

        load()

        AnalyticsLogger.logEvent("SKR_FRAG")
    }

    fun scrollToBottom() {
        // With API items the target is apiItems.size(), which is the spinner row's index while
        // processing; otherwise it is the last file item.
        val position = if (apiItems.size() > 0) apiItems.size() else fileItems.size - 1

        if (PlayerPrefs.seekerVerticalView) {
            b?.autofitRecyclerView?.scrollToPosition(position)
        } else {
            b?.recyclerView?.scrollToPosition(position)
        }
    }

    fun setupViews() {
        dialog?.window?.setBackgroundDrawableResource(ThemeR.color.background)
        dialog?.setDialogSize(1f, 0.75f)

        b?.buttonClose?.setOnClickListener {
            onCloseClick(it)
        }

        b?.buttonRate?.setOnClickListener {
            onRateClick(it)
        }

        b?.buttonSize?.setOnClickListener {
            onResizeClick(it)
        }

        b?.buttonViewMode?.setOnClickListener {
            toggleViewMode(it)
        }
    }

    inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            // One extra row for the spinner while the server is processing; apiItems is used
            // whenever it is non-empty.
            return if (apiItems.size() > 0) {
                apiItems.size() + if (srvProcessing) 1 else 0
            } else {
                fileItems.size
            }
        }

        override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
            val holder = vh as ViewHolder

            if (thumbnailSeeker != null) {
                // The thumbnail is loaded from the file named by its seconds inside the seeker's
                // folder.
                val seconds = (fileItems.getOrNull(position) ?: return)
                val fileName = "${thumbnailSeeker.folderPath()}/$seconds"
                holder.image_thumbnail.load(fileName)
                holder.text_chrono?.text = PlayerUtils.formatDuration(seconds * 1000L)

                // Rows within 30 s either side of the playback position are highlighted. Example:
                // at a position of 100000 ms, an item at 120 s gives 120000, which is at most
                // 130000 and at least 70000, so it is highlighted. With no current media the
                // position is 0.
                val positionInMilliseconds = Player2.currentMedia?.position() ?: 0L
                if (seconds * 1000 <= positionInMilliseconds + (30 * 1000L) &&
                    seconds * 1000 >= positionInMilliseconds - (30 * 1000L)
                ) {
                    holder.itemView.setBackgroundResource(UtilR.drawable.bg_current)
                } else {
                    holder.itemView.background = null
                }
            } else {
                // The spinner row sits just past the last API item.
                if (srvProcessing && position == apiItems.size()) {
                    holder.spin_kit_view.show()
                    holder.image_thumbnail.hide()
                    holder.text_chrono.hide()
                } else {
                    val apiItem = (apiItems.elementAtOrNull(position)?.asJsonObject ?: return)
                    // A missing "s" reads as 0, and a missing "f" passes null to buildImageUrl.
                    val seconds = apiItem["s"]?.asInt ?: 0
                    val qualityId = apiItem["f"]?.asInt
                    if (hash != null) holder.image_thumbnail.load(
                        SeekerApi.buildImageUrl(
                            hash,
                            seconds,
                            qualityId
                        )
                    )
                    holder.text_chrono?.text = PlayerUtils.formatDuration(seconds * 1000L)

                    val positionInMilliseconds = Player2.currentMedia?.position() ?: 0L
                    if (seconds * 1000 <= positionInMilliseconds + (30 * 1000L) &&
                        seconds * 1000 >= positionInMilliseconds - (30 * 1000L)
                    ) {
                        holder.itemView.setBackgroundResource(UtilR.drawable.bg_current)
                    } else {
                        holder.itemView.background = null
                    }

                    // Visibility is reset here because recycled holders may have been used for the
                    // spinner row before.
                    holder.image_thumbnail.show()
                    holder.text_chrono.show()
                    holder.spin_kit_view.hide()
                }
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(
                viewGroup.context
            ).inflate(item_view, viewGroup, false)

            return ViewHolder(view)
        }

        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            val image_thumbnail = itemView.findViewById<ImageView>(R.id.image_thumbnail)
            val text_chrono = itemView.findViewById<TextView>(R.id.text_chrono)
            val spin_kit_view = itemView.findViewById<SpinKitView>(R.id.spin_kit_view)

            init {
                itemView.setOnClickListener {
                    onItemClick(it)
                }

                // Only list rows are scaled by 1.25 here; for example, 160×90 becomes 200×112.
                // Grid rows get their size from the column width instead.
                if (PlayerPrefs.seekerBigView && !PlayerPrefs.seekerVerticalView) {
                    itemView.layoutParams?.width = ((itemView.layoutParams?.width ?: 0) * 1.25).toInt()
                    itemView.layoutParams?.height =
                        ((itemView.layoutParams?.height ?: 0) * 1.25).toInt()
                }

                // Bold is chosen when the holder is created, depending on whether API items exist
                // at that moment.
                if (apiItems.size() > 0) {
                    text_chrono.setTypeface(text_chrono.typeface, Typeface.BOLD)
                }
            }

            private fun onItemClick(view: View) {
                // Clicks on the spinner row are ignored.
                if (srvProcessing && bindingAdapterPosition >= apiItems.size()) return

                val second = if (apiItems.size() > 0) {
                    val item = apiItems.elementAtOrNull(bindingAdapterPosition)?.asJsonObject ?: return
                    item["s"]?.asInt ?: return
                } else {
                    fileItems.getOrNull(bindingAdapterPosition) ?: return
                }

                val pos = (second * 1000L)
                Player2.seekTo(pos)

                // When the current connectable's isAltType is true, the dialog closes after the
                // seek; otherwise a quick message shows the target time for 1500 ms.
                if (ConnectableMgr.current?.isAltType == true) {
                    dismissAllowingStateLoss()
                } else {
                    with(AlertUtil) { requireActivity().showQuick(PlayerUtils.formatDuration(pos).toString(), 1500L) }
                }
            }
        }
    }
}
