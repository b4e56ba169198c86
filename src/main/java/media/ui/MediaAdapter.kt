/*
 * Shows a list of Media as RecyclerView rows. The caller passes in the list, a row layout and an
 * optional BitmapLoader, and sets the callbacks afterwards. onCreateViewHolder inflates itemLayout
 * into a MediaViewHolder. onBindViewHolder fills one row from medias[position] and sends row
 * clicks and button presses to itemAction, playAction and the two menu builders. The
 * AuthenticationTransport overrides change medias in place for drag moves and pass swipes and
 * moves on to removeCallback and moveListener.
 */
package media.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.View.OnLongClickListener
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.RecyclerView

import app.evvovia.Resources2
import app.player.PlayerUtils
import app.player.ResourceIds
import app.util.PopupMenuBuilder
import app.util.UriUtil

import io.reactivex.rxjava3.functions.BiConsumer
import io.reactivex.rxjava3.functions.Consumer

import java.util.Collections

import jg.AuthenticationTransport
import jg.BitmapLoader

import lib.imedia.IMedia
import lib.theme.ThemePref

import thumbnail.loadImage

import videoplayer.db.Media

class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, AuthenticationTransport
{
    // Leaves dragHelper null, so onBindViewHolder never attaches the touch listener that starts a
    // drag.
    constructor(activity: Activity, medias: List<Media>, itemLayout: Int)
        : this(activity, medias, itemLayout, null)
    {
    }

    // Every constructor sets medias to a non-null list, so the null checks further down only
    // matter if the property is cleared later.
    constructor(activity: Activity, medias: List<Media>, itemLayout: Int, dragHelper: BitmapLoader?)
    {
        this.activity = activity
        this.medias = medias
        this.itemLayout = itemLayout
        this.dragHelper = dragHelper
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int)
    {
        // A medias of null gives a size of -1, so any position (always 0 or more) is at least -1
        // and the method returns early.
        if (viewHolder !is MediaViewHolder) return
        if (position >= (medias?.size ?: -1)) return
        val media: Media = medias?.getOrNull(position) ?: return
        if (media.uri == null) return

        val res: Resources = viewHolder.itemView.resources
        val defaultThumb = if (media.isVideo()) app.R.drawable.ic_video else app.R.drawable.ic_media_noimage

        viewHolder.thumbnail?.loadImage(media, defaultThumb)

        // The background is set again on every bind because recycled rows keep whatever drawable
        // they had before.
        viewHolder.itemView.background = viewHolder.itemView.context.resources.getDrawable(Resources2.Drawables.itemBackground)
        // Returning true consumes the long press, so it does nothing further.
        viewHolder.itemView.setOnLongClickListener(OnLongClickListener { v: View? -> true })
        viewHolder.itemView.setOnClickListener(View.OnClickListener {
            // A row tap calls itemAction only for local or IPTV media. The info button below calls
            // it for every media.
            if (media.isLocal() || media.source() == IMedia.MediaSource.IPTV) {
                if (itemAction != null) {
                    itemAction!!.invoke(media)
                }
            }
        })

        viewHolder.titleView?.text = media.title

        viewHolder.titleView?.setTextColor(ThemePref.cachedThemeColor)

        if (media.isLocal()) {
            // For example, "/storage/emulated/0/Movies/a.mp4" is shown as "/Movies/a.mp4".
            viewHolder.subtitleView?.text = media.id().replace("/storage/emulated/0", "")
        } else if (!media.isYouTube()) {
            // Remote media that isn't YouTube shows the URI host, a space, then the description,
            // or nothing in its place when the description is null.
            viewHolder.subtitleView?.text = UriUtil.getHost(media.id()) + " " + (if (media.description != null) media.description else "")
        } else {
            viewHolder.subtitleView?.text = ""
        }

        viewHolder.infoButton?.setOnClickListener {
            if (itemAction != null) {
                itemAction!!.invoke(media)
            }
        }

        viewHolder.playButton?.setOnClickListener {
            playAction?.invoke(media)
        }

        viewHolder.detailsButton?.setOnClickListener { v: View -> showPopupMenu(v, media)
        }
        viewHolder.menuButton?.setOnClickListener { v: View -> showOverflowMenu(v, media) }

        if (dragHelper != null) {
            // Returning false lets the touch go on to the thumbnail's other handlers, so taps
            // still work after a drag has started.
            viewHolder.thumbnail?.setOnTouchListener(OnTouchListener { v: View, event: MotionEvent ->
                // 0 is ACTION_DOWN
                if (MotionEventCompat.getActionMasked(event) == 0) {
                    dragHelper?.startDrag(viewHolder)
                }
                false
            })
        }

        if (media.position() > 0) {
            // The percentage is worked out in Double. Position 30000 with duration 120000 gives
            // 0.25 * 100 = 25.
            viewHolder.progressBar?.progress = (media.position() * 1.0 / media.duration() * 100).toInt()
        } else {
            viewHolder.progressBar?.progress = 0
        }

        if (media.duration() > 0) {
            viewHolder.durationView?.text = PlayerUtils.formatDuration(media.duration())
            viewHolder.durationView?.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the space of the duration text, so the row layout doesn't shift.
            viewHolder.durationView?.visibility = View.INVISIBLE
        }

        viewHolder.qualityIcon?.visibility = View.INVISIBLE

        if (!media.isLocal()) {
            viewHolder.qualityIcon?.setImageDrawable(res.getDrawable(if (media.isOnline()) app.R.drawable.ic_status_ok else app.R.drawable.ic_status_warning))
            viewHolder.qualityIcon?.visibility = View.VISIBLE

            // The drawable chosen above by isOnline is replaced here. Quality 5, 4 and 2 show ok,
            // 3 and 1 show a warning, 0 shows unknown, and any other value hides the icon.
            when (media.quality) {
                5 -> viewHolder.qualityIcon?.setImageResource(app.R.drawable.ic_status_ok)
                4 -> viewHolder.qualityIcon?.setImageResource(app.R.drawable.ic_status_ok)
                3 -> viewHolder.qualityIcon?.setImageResource(app.R.drawable.ic_status_warning)
                1 -> viewHolder.qualityIcon?.setImageResource(app.R.drawable.ic_status_warning)
                2 -> viewHolder.qualityIcon?.setImageResource(app.R.drawable.ic_status_ok)
                0 -> viewHolder.qualityIcon?.setImageResource(app.R.drawable.ic_status_unknown)
                else -> viewHolder.qualityIcon?.visibility = View.INVISIBLE
            }
        }
        else
        {
            // Local media always shows the ok icon.
            viewHolder.qualityIcon?.setImageDrawable(res.getDrawable(app.R.drawable.ic_status_ok))
            viewHolder.qualityIcon?.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val view = LayoutInflater.from(viewGroup.context).inflate(itemLayout, viewGroup, false)
        return MediaViewHolder(view)
    }

    // The list object passed in must accept set at runtime, because Collections.swap writes
    // through it. Only the two entries are swapped, so moveItem(1, 3) exchanges items 1 and 3 and
    // leaves item 2 where it was.
    override fun moveItem(fromPosition: Int, toPosition: Int): Boolean
    {
        Collections.swap(medias, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    // The swiped Media is handed to removeCallback typed as Any. medias itself is not modified
    // here.
    override fun onItemSwiped(position: Int)
    {
        notifyItemRemoved(position)
        if (removeCallback != null && medias!!.size > 0 && medias!!.size > position)
        {
            removeCallback!!.accept(medias!![position])
        }
    }

    // Forwards the drag positions unchanged. It does nothing when moveListener is unset.
    override fun notifyMoved(fromPosition: Int, toPosition: Int)
    {
        if (moveListener != null)
        {
            moveListener!!.accept(fromPosition, toPosition)
        }
    }

    // The callback returns true, so every selected item counts as handled.
    @SuppressLint("RestrictedApi")
    fun showPopupMenu(v: View, media: Media?)
    {
        val cb: MenuBuilder.Callback = object : MenuBuilder.Callback
        {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean
            {
                return true
            }

            override fun onMenuModeChange(menu: MenuBuilder)
            {
            }
        }
        PopupMenuBuilder.create(v, app.R.menu.popup_menu, cb)
    }

    // Only builds the menu callback; no menu is shown.
    @SuppressLint("RestrictedApi")
    fun showOverflowMenu(v: View, media: Media?)
    {
        val cb: MenuBuilder.Callback = object : MenuBuilder.Callback
        {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean
            {
                when (item.itemId)
                {
                    else ->
                    {
                    }
                }
                return true
            }

            override fun onMenuModeChange(menu: MenuBuilder)
            {
            }
        }


    }

    override fun getItemCount(): Int
    {
        // A null list counts as empty.
        return if (medias == null) 0 else medias!!.size
    }

    @JvmField
    var activity: Activity

    // Receives the fromPosition and toPosition of each notifyMoved call.
    @JvmField
    var moveListener: BiConsumer<Int, Int>? = null

    var medias: List<Media>? = null

    @JvmField
    var itemLayout: Int
    
    // A non-null value makes each bound row's thumbnail start a drag on ACTION_DOWN.
    var dragHelper: BitmapLoader? = null

    // Called with the Media at the swiped position, only when that position is inside medias.
    @JvmField
    var removeCallback: Consumer<Any>? = null

    // Called with the row's Media when the play button is pressed.
    var playAction: ((Media) -> Unit)? = null

    // Called with the row's Media from the row tap (local or IPTV only) and from the info button.
    var itemAction: ((Media) -> Unit)? = null

    // Each view is looked up once per inflated row. Any of them is null when itemLayout lacks that
    // id, which is why binding uses safe calls throughout.
    class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        var thumbnail: ImageView? = itemView.findViewById(Resources2.Ids.thumbnail)
        var qualityIcon: ImageView? = itemView.findViewById(Resources2.Ids.qualityIcon)
        var titleView: TextView? = itemView.findViewById(Resources2.Ids.title)
        var subtitleView: TextView? = itemView.findViewById(Resources2.Ids.subtitle)
        var durationView: TextView? = itemView.findViewById(Resources2.Ids.duration)
        var infoButton: ImageButton? = itemView.findViewById(Resources2.Ids.infoButton)
        var playButton: ImageButton? = itemView.findViewById(Resources2.Ids.playButton)
        var detailsButton: ImageButton? = itemView.findViewById(Resources2.Ids.detailsButton)
        var menuButton: ImageButton? = itemView.findViewById(Resources2.Ids.menuButton)
        var progressBar: ProgressBar? = itemView.findViewById(Resources2.Ids.progressBar)

        /**
         * The play button and progress tints use the theme colour read when the holder is created.
         * The title colour, by contrast, is applied again on every bind.
         */
        init
        {
            // playBtn
            playButton?.setupView()

            // tint the progress layer with the theme color
            val drawable = progressBar?.progressDrawable
            // Only a LayerDrawable is tinted. The layer at index 1 gets the colour, so the layers
            // before it keep their own colours.
            if ((drawable is LayerDrawable)) {
                drawable.getDrawable(1).setColorFilter(ThemePref.cachedThemeColor, PorterDuff.Mode.SRC_IN)
            }
        }
    }
}

/** The row's play button takes the theme colour. */
private fun ImageButton.setupView() = setColorFilter(ThemePref.cachedThemeColor, PorterDuff.Mode.SRC_IN)
