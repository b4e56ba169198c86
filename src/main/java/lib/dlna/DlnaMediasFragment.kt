/*
 * Browses the directory tree of a DLNA server through a cling RemoteDevice and lists the current
 * container's children in a RecyclerView. Each call to load fetches one container by id, refills
 * medias and attaches a new MediaAdapter. Opening a container pushes onto navStack and
 * navScollPosition, and navigateBack pops both to reload the previous container with its scroll
 * offset. Both the back key and the parent row use navigateBack. Playable items go to
 * DlnaAppInterop.onPlayEvent, which must be assigned before any item is tapped.
 */
package lib.dlna

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import thumbnail.ImageLoader
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.binding.RecyclerRefreshBinding
import lib.theme.ThemePref
import lib.ui.BindingFragment
import android.view.MenuInflater
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.support.model.DIDLObject
import org.fourthline.cling.support.model.item.AudioItem
import org.fourthline.cling.support.model.item.ImageItem
import org.fourthline.cling.support.model.item.VideoItem
import app.upnp.browse
import app.upnp.isMediaItem
import app.upnp.toMedia
import app.util.AppUtils
import app.util.CoUtil
import app.util.replaceFragment

class DlnaMediasFragment :
        BindingFragment<RecyclerRefreshBinding>(RecyclerRefreshBinding::inflate) {
        /**
         * The server being browsed. It is kept across loads so that later calls can pass null and
         * reuse it; while it is null, load fetches nothing.
         */
        var device: RemoteDevice? = null
        val medias = mutableListOf<DIDLObject>()
        /**
         * Id of the container currently listed. "0" is what the first load() browses unless it is
         * changed before the view is created.
         */
        var dirId = "0"
        /**
         * Pushed together when a container is opened and popped together in navigateBack, so entry
         * i of the scroll list pairs with entry i of this list.
         */
        var navStack = mutableListOf<String>()
        var navScollPosition = mutableListOf<Int>()
        val compositeDisposable = CompositeDisposable()

        /**
         * Sets dirId before the fetch so that a pull-to-refresh reloads the same container. The
         * result callback runs on Dispatchers.Main because it changes views. A null device
         * argument keeps the device already stored.
         */
        fun load(device: RemoteDevice? = null, dirId: String = this.dirId, scrollPosition: Int = 0) {
                b?.container?.isRefreshing = true
                this.dirId = dirId
                if (device != null) {
                        this.device = device
                }
                this.device?.browse(dirId)?.let { deferred ->
                        CoUtil.fireAndForget(deferred, Dispatchers.Main) {
                                // Refills the same list in place, then attaches a new adapter over
                                // it instead of notifying the old one.
                                medias.clear()
                                medias.addAll(it)
                                b?.recyclerView?.adapter = MediaAdapter(medias)

                                b?.container?.isRefreshing = false
                                // Scrolls only after the new adapter is set. The default of 0
                                // opens a container at its top, and navigateBack passes a saved
                                // position instead.
                                b?.recyclerView?.layoutManager?.scrollToPosition(scrollPosition)
                        }
                }
        }


        override fun onDestroyView() {
                super.onDestroyView()
                compositeDisposable.clear()
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                load()
                // A refresh calls load() with no arguments, so it reloads the stored device's
                // current dirId.
                b?.container?.setOnRefreshListener {
                        load()
                }
                bindKeyListener(view)
        }

        /**
         * Makes the root view focusable so it receives key events. The listener consumes only a
         * BACK key-down for which navigateBack returns true, so key-ups and other keys pass on.
         */
        fun bindKeyListener(view: View) {
                view.isFocusableInTouchMode = true
                view.requestFocus()
                view.setOnKeyListener { _, keyCode, event ->
                        event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && navigateBack()
                }
        }

        /**
         * Pops the last id and its scroll position and reloads them on the stored device. With an
         * empty stack it shows DlnaServersFragment instead. For example, opening folder A from
         * root pushes A's parentID, and back reloads that id.
         */
        fun navigateBack(): Boolean {
                return if (navStack.isNotEmpty()) {
                        load(null, navStack.removeAt(navStack.size - 1),
                                navScollPosition.removeAt(navScollPosition.size - 1))
                        true
                } else {
                        replaceFragment(DlnaServersFragment())
                        true
                }
        }


        /**
         * Row 0 is an extra parent row shown as "...", so the data rows are offset by one:
         * position p shows medias[p - 1].
         */
        inner class MediaAdapter(var medias: List<DIDLObject>) :
                RecyclerView.Adapter<MediaAdapter.MediaViewHolder>() {
                override fun getItemCount(): Int {
                        // 1: for parent item
                        return medias.size + 1
                }

                @SuppressLint("ClickableViewAccessibility")
                override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
                        // Re-tinted on every bind because a recycled holder may come from an image
                        // row whose filter was cleared below.
                        holder.playButton.setColorFilter(ThemePref.getCachedThemeColor())
                        if (position == 0) { // parent item
                                holder.titleView.text = "..."
                                holder.itemView.setOnClickListener {
                                        if (!navigateBack()) {
                                                replaceFragment(DlnaServersFragment())
                                        }
                                }
                                holder.playButton.setImageResource(R.drawable.ic_parent)
                                // Hides the thumbnail and actions button for the parent row. The
                                // data-row branch sets both visibilities again, so a recycled
                                // holder is restored.
                                holder.thumbnail.visibility = View.GONE
                                holder.button_actions?.visibility = View.GONE
                                return
                        }
                        val media = medias[position - 1]
                        // The icon is chosen by item class. For example, a VideoItem gets
                        // ic_video, while containers and any other object fall through to
                        // ic_folder.
                        holder.playButton.setImageDrawable(requireContext().getDrawable(when (media) {
                                is VideoItem -> {
                                        R.drawable.ic_video
                                }

                                is AudioItem -> {
                                        R.drawable.ic_audio
                                }

                                is ImageItem -> {
                                        R.drawable.ic_image
                                }

                                else -> {
                                        R.drawable.ic_folder
                                }
                        }))
                        // For image items, the type icon is replaced with the image at the first
                        // resource's value, untinted.
                        if (media is ImageItem) {
                                holder.playButton.clearColorFilter()
                                ImageLoader.loadImage(holder.playButton, media.firstResource.value)
                        }

                        holder.titleView.text = media.title
                        holder.itemView.setOnClickListener {
                                // Playable items are handed to onPlayEvent on a GlobalScope
                                // coroutine, off the main thread; this throws if onPlayEvent was
                                // never assigned. Anything else is treated as a container and
                                // opened.
                                if (media.isMediaItem()) {
                                        GlobalScope.launch {
                                                DlnaAppInterop.onPlayEvent.invoke(media.toMedia())
                                        }
                                } else {
                                        // Pushes the parentID only when it is non-null, plus a
                                        // scroll position, then loads the clicked container's id
                                        // with scroll 0.
                                        media.parentID?.let { navStack.add(it) }
                                        val lm = b?.recyclerView?.layoutManager as LinearLayoutManager
                                        // Worked example: if row 20 is the last visible row, 9 is
                                        // saved and later passed to scrollToPosition on back.
                                        navScollPosition.add(lm.findLastVisibleItemPosition() - 11)
                                        load(null,
                                                media.id)
                                }
                        }


                        // The actions button and thumbnail show only for playable items. Every
                        // bind rewrites both, since the holder may have shown another kind of row.
                        holder.button_actions?.visibility =
                                if (media.isMediaItem()) View.VISIBLE else View.GONE
                        holder.thumbnail?.visibility =
                                if (media.isMediaItem()) View.VISIBLE else View.GONE

                        // Tapping the thumbnail plays the item the same way a tap on a playable
                        // row does.
                        holder.thumbnail?.setOnClickListener {
                                GlobalScope.launch {
                                        DlnaAppInterop.onPlayEvent.invoke(media.toMedia())
                                }
                        }

                        holder.button_actions?.setOnClickListener {
                                showItemMenu(it, media)
                        }
                }

                @SuppressLint("RestrictedApi")
                fun showItemMenu(view: View, media: DIDLObject) {
                        val menuBuilder = MenuBuilder(view.context)
                        val optionsMenu = MenuPopupHelper(view.context, menuBuilder, view)
                        optionsMenu.setForceShowIcon(true)

                        // Inflate the menu from xml
                        MenuInflater(view.context).inflate(R.menu.menu_dlna_item, menuBuilder)

                        // Set the menu item click listener
                        menuBuilder.setCallback(object : MenuBuilder.Callback {
                                override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                                        if (item.itemId == R.id.action_open) {
                                                val m = media.toMedia()
                                                AppUtils.openMedia(context, m.getPlayUri(), m.type())
                                        }
                                        return true
                                }

                                override fun onMenuModeChange(menu: MenuBuilder) {}
                        })

                        // Display the menu
                        optionsMenu.show()
                }

                /**
                 * Inflates item_dlna_media without attaching it; a single layout serves both the
                 * parent row and the data rows.
                 */
                override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int
                ): MediaViewHolder {
                        val view: View = LayoutInflater.from(context)
                                .inflate(R.layout.item_dlna_media, parent, false)
                        return MediaViewHolder(view)
                }

                /**
                 * Looks up the four row views once per holder and tints the actions button,
                 * thumbnail and play button with the cached theme color.
                 */
                inner class MediaViewHolder// Get reference to views of item layout
                (view: View) : RecyclerView.ViewHolder(view) {
                        val titleView = view.findViewById<TextView>(R.id.text_title)
                        val button_actions = view.findViewById<ImageView>(R.id.button_actions)
                        val thumbnail = view.findViewById<ImageView>(R.id.thumbnail)
                        val playButton = view.findViewById<ImageView>(R.id.play_button)

                        init {
                                button_actions.setColorFilter(ThemePref.getCachedThemeColor())
                                thumbnail.setColorFilter(ThemePref.getCachedThemeColor())
                                playButton.setColorFilter(ThemePref.getCachedThemeColor())
                        }
                }
        }
}
