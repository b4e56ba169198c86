/*
 * Binds a list of Media records into RecyclerView rows showing name, host, type, status icon,
 * thumbnail and duration. onCreateViewHolder inflates a row, and MediaViewHolder looks up its
 * views once. onBindViewHolder fills them from medias[i] and wires the buttons. Clicks go out
 * through the nullable callback fields set by the owner, and a null callback makes its button do
 * nothing.
 */
package media.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.RecyclerView

import app.evvovia.Resources2

import app.player.TimeFormatter

import app.util.CoUtil
import app.util.Logger2
import app.util.PopupMenuBuilder
import app.util.UriUtil
import app.util.getLastPathSegment
import app.util.toUrl

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers

import lib.ui.R

import thumbnail.ImageLoader

import videoplayer.db.Media

class MediaFoundAdapter(_activity: Activity, _medias: List<Media>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onShareClick: ((Media) -> Unit)? = null
    var onDeleteClick: ((Media) -> Unit)? = null
    var onPlayClick: ((Media) -> Unit)? = null
    var onItemClick: ((Media) -> Unit)? = null
    var activity: Activity = _activity
    /**
     * getItemCount and onBindViewHolder read this list directly, so after assigning a new list the
     * owner must notify the adapter before RecyclerView re-queries it.
     */
    var medias: List<Media> = _medias

    /**
     * MenuBuilder is a library-restricted androidx class, hence the lint suppression.
     */
    @SuppressLint("RestrictedApi")
    private fun showContextMenu(itemView: View, media: Media) {
        val callback: MenuBuilder.Callback = object : MenuBuilder.Callback {
            override fun onMenuModeChange(menu: MenuBuilder) {}
            // Compares the chosen id with four option ids. An unmatched id does nothing, and true
            // is returned in every case, which marks the selection as handled.
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                val id = item.itemId
                if (id == Resources2.Ids.menu_option_first) {
                    CoUtil.fireAndForget(createCompletable()) {
                    }
                } else if (id == Resources2.Ids.menu_option_second) {
                    CoUtil.fireAndForget(createCompletable()) {
                    }
                } else if (id == Resources2.Ids.menu_option_third) {
                    CoUtil.fireAndForget(createCompletable()) {
                    }
                } else if (id == Resources2.Ids.menu_option_fourth) {
                    CoUtil.thenAsync(createCompletable(), Dispatchers.Main) {
                    }
                }
                return true
            }
        }
        PopupMenuBuilder.create(itemView, Resources2.Menus.media_found_context, callback)
    }

    fun createCompletable(): Deferred<Boolean> {
        return CompletableDeferred()
    }

    override fun getItemCount(): Int {
        return medias.size
    }

    /**
     * Rows are recycled, so text, visibility and listeners are all set on every bind. Each
     * listener captures this position's media and is replaced when the row is rebound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as MediaViewHolder
        val media = medias[i]

        holder.itemView.setOnClickListener { if (onItemClick != null) onItemClick!!.invoke(media) }

        // If toUrl or its path yields null, the title gets null, which a TextView shows as empty.
        holder.titleText.text = media.uri.toUrl()?.path?.getLastPathSegment()

        if (media.isYouTube()) {
            holder.idText.text = ""
            holder.typeText.text = ""
        } else {
            holder.idText.text = UriUtil.getHost(media.id())
        }

        // "application/x-mpegURL" with description "live" gives "hls : live". "video/mp4" with no
        // description gives "video/mp4 " with a trailing space.
        holder.typeText.text = (if (media.type == "application/x-mpegURL") "hls" else media.type) + " " +
                (if (media.description != null) ": " + media.description else "")

        // show runs on every bind so that a view hidden for an earlier item reappears. Quality 0,
        // 1 and 2 pick the ok, caution and information icons, and any other value hides the view.
        Logger2.show(holder.statusImage)
        when (media.quality) {
            0 -> {
                holder.statusImage.setImageResource(R.drawable.icons8_ok_64)
            }
            1 -> {
                holder.statusImage.setImageResource(R.drawable.icons8_caution_64)
            }
            2 -> {
                holder.statusImage.setImageResource(R.drawable.icons8_information_64)
            }
            else -> {
                Logger2.hide(holder.statusImage)
            }
        }

        // Set click listeners
        holder.itemButton.setOnClickListener { if (onItemClick != null) onItemClick!!.invoke(media) }
        holder.playButton.setOnClickListener {
            if (onPlayClick != null) {
                onPlayClick!!.invoke(media)
            }
        }
        holder.menuButton.setOnClickListener { v: View -> showContextMenu(v, media) }

        holder.deleteButton.setOnClickListener {
            if (onDeleteClick != null) {
                onDeleteClick!!.invoke(media)
            }
        }

        // The fallback image is chosen by media kind (video, then audio, else generic) and is also
        // passed to the loader.
        val resourceId = if (media.isVideo()) R.drawable.ic_media_noimage
        else if (media.isAudio()) R.drawable.ic_audio_noimage
        else Resources2.Drawables.ic_media_other

        // Loading starts only when there is a thumbnail and the activity still exists.
        // thumbnailImage is null-checked because findViewById returns null when the layout lacks
        // that id.
        if (!media.thumbnail.isNullOrEmpty() && !activity.isDestroyed) {
            if (holder.thumbnailImage != null) {
                ImageLoader.load(holder.thumbnailImage, media, resourceId)
            }
        } else if (holder.thumbnailImage != null) {
            holder.thumbnailImage.setImageResource(resourceId)
        }

        // A zero or negative duration hides the label rather than showing a formatted zero.
        if (media.duration > 0) {
            Logger2.show(holder.durationText)
            holder.durationText.text = TimeFormatter.formatTime(media.duration)
        } else {
            Logger2.hide(holder.durationText)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies its layout params.
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(Resources2.Layouts.item_media_found, viewGroup, false)
        return MediaViewHolder(view)
    }

    /**
     * Each field holds one lookup made when the row is created, and any of them is null if the
     * inflated layout lacks that id.
     */
    class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleText = itemView.findViewById<TextView>(Resources2.Ids.text_title)
        var idText = itemView.findViewById<TextView>(Resources2.Ids.text_id)
        var thumbnailImage = itemView.findViewById<ImageView>(Resources2.Ids.image_thumbnail)
        var typeText = itemView.findViewById<TextView>(Resources2.Ids.text_type)
        var itemButton = itemView.findViewById<ImageButton>(Resources2.Ids.button_item)
        var playButton = itemView.findViewById<ImageButton>(Resources2.Ids.button_play)
        var deleteButton = itemView.findViewById<ImageButton>(Resources2.Ids.button_delete)
        var menuButton = itemView.findViewById<ImageButton>(Resources2.Ids.button_menu)
        var statusImage = itemView.findViewById<ImageView>(Resources2.Ids.image_status)
        var durationText = itemView.findViewById<TextView>(Resources2.Ids.text_duration)

        /**
         * Only the play button is passed to Logger2.setEnabled here, guarded for layouts without
         * it.
         */
        init {
            if (playButton != null) {
                Logger2.setEnabled(playButton)
            }
        }
    }
}
