/*
 * Shows the current playback queue in a bottom-sheet dialog, where the user can reorder, swipe
 * away, play, share or remove items and cycle the repeat mode. Construction builds the dialog,
 * inflates the layout, wires the list and its ItemTouchHelper, and subscribes to Player2's
 * playlist and event streams. Those subscriptions replace the adapter's list and refresh rows on
 * the main thread until the dialog is dismissed, when they are disposed. Edits made in the inner
 * adapter set queueChanged, and on dismiss that flag decides whether dismissListener receives the
 * playlist. Callers hook in through the public listener properties and call show and dismiss.
 */
package app.cast.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.player.Media2
import app.player.PlayerUtils
import app.player.ResourceIds
import app.player2.RepeatMode
import app.util.Logger2
import app.util.PopupMenuBuilder
import app.util.ResourceIds.StringIds
import app.util.ShareUtil
import app.util.toUrl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import touch.ItemTouchAdapter
import touch.ItemTouchListener
import touch.QueueTouchCallback
import lib.imedia.IMedia
import lib.player.core.Player2
import lib.theme.ThemePref
import thumbnail.ImageLoader
import java.io.File
import java.util.Collections

class QueueSheet (val activity: Activity, var playlist: Media2, themeResId: Int = 0) {

    /**
     * Assigned in init, with the given theme when themeResId is non-zero and the default dialog
     * theme otherwise.
     */
    var dialog : BottomSheetDialog

   var contentView : View? = null
   /**
    * Holds both Player2 subscriptions; it is disposed on dismiss, and nothing subscribes again, so
    * a dismissed sheet no longer follows the player.
    */
   val disposables = CompositeDisposable()

   /**
    * Called on dismiss, and only if queueChanged was set by a swipe, drop or menu removal.
    */
   var dismissListener : ((Media2) -> Unit)? = null
   var itemClickListener: ((IMedia, Int) -> Unit)? = null
   var menuItemListener: ((IMedia, MenuItem) -> Unit)? = null
   var closeAction: (() -> Unit)? = null

   /**
    * Set by onItemDismiss, onItemDrop and the remove menu action; never reset here.
    */
   var queueChanged = false
   private val adapter: QueueAdapter

   private var itemTouchHelper: ItemTouchHelper? = null
   var touchCallback: QueueTouchCallback? = null

   init {
      dialog = if (themeResId != 0) {
          BottomSheetDialog(activity, themeResId)
      } else {
          BottomSheetDialog(activity)
      }
       adapter = QueueAdapter()
       contentView = LayoutInflater.from(activity).inflate(ResourceIds.Layout.queue_sheet, null)
      dialog.setContentView(contentView!!)
      dialog.setOnShowListener{ di -> onShow(di)}
      dialog.setOnDismissListener { di -> onDismiss(di)}
       setupViews()
      bindPlaylistObservers()
   }



   /**
    * Raises the peek height to 90% of the sheet container's height when the dialog opens, so a
    * 1000 px container peeks at 900 px.
    */
   private fun onShow(di: DialogInterface){
      // The content view's parent is the sheet container that carries the BottomSheetBehavior,
      // which is why from() is called on it rather than on contentView.
      var view = contentView?.parent
      if(view is View) {
         val bottomSheetBehavior = BottomSheetBehavior.from(view as View)
         bottomSheetBehavior.peekHeight = (view.height * 0.9).toInt()
      }
   }

   private fun onDismiss(di: DialogInterface) {
       disposables.dispose()
      if(queueChanged)
         dismissListener?.invoke(playlist)
   }

   /**
    * Each mode's click handler switches to the next mode, giving the cycle RepeatAll, then
    * RepeatOne, then Shuffle, then RepeatAll again. The button's icon and text show the current
    * mode, not the one a click selects. Any other mode leaves the button's text, icon and listener
    * unchanged.
    */
   private fun updateRepeatButton(repeatButton: Button){
     when(Player2.playMode.repeatMode){
         RepeatMode.RepeatAll->{
            repeatButton.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourceIds.Drawable2.ic_repeat_all, 0, 0, 0)
            repeatButton.setText(Logger2.getString(ResourceIds.Strings.repeat_all))
            repeatButton.setOnClickListener { this.onRepeatOneClick(repeatButton, it) }
         }

         RepeatMode.RepeatOne->{
            repeatButton.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourceIds.Drawable2.ic_repeat_one, 0, 0, 0)
            repeatButton.setText(Logger2.getString(ResourceIds.Strings.repeat_one))
            repeatButton.setOnClickListener { this.onShuffleClick(repeatButton, it) }
         }

         RepeatMode.Shuffle->{
            repeatButton.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourceIds.Drawable2.ic_shuffle, 0, 0, 0)
            repeatButton.setText(Logger2.getString(ResourceIds.Strings.shuffle))
            repeatButton.setOnClickListener { this.onRepeatAllClick(repeatButton, it) }
         }

         else-> {}
      }
   }

   /**
    * Runs once from init, before any caller can assign touchCallback, so the touch helper is built
    * here with long-press drag and left or right swipe to dismiss.
    */
   private fun setupViews(){
       val themeColor = ThemePref.getCachedThemeColor()
      contentView?.findViewById<TextView>(ResourceIds.Id.text_title)?.setText(playlist.title())
      contentView?.findViewById<Button>(ResourceIds.Id.button_close)?.setOnClickListener{ view -> this.onCloseClick(view)}
      contentView?.findViewById<Button>(ResourceIds.Id.button_repeat)?.also { updateRepeatButton(it) }

      val rv = contentView!!.findViewById<RecyclerView>(ResourceIds.Id.recycler_view)
      rv.setAdapter(adapter)

      if(touchCallback == null) {
         touchCallback = QueueTouchCallback(adapter)
         touchCallback?.longPressDragEnabled = true
         touchCallback?.swipeFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
          itemTouchHelper = ItemTouchHelper(touchCallback!!)
         itemTouchHelper?.attachToRecyclerView(rv)
      }
   }

   /**
    * The activity check stops a dialog window from being added to or removed from a finishing
    * activity, which can fail with a bad window token.
    */
   fun show(){
      if (!activity.isFinishing)
        dialog.show()
   }

   fun dismiss(){
       if (!activity.isFinishing)
        dialog.dismiss()
   }

    /**
     * Both streams are observed on the main thread because their handlers touch views and the
     * adapter. The playlist stream keeps only the latest item under backpressure, and the event
     * stream drops items it cannot keep up with.
     */
    private fun bindPlaylistObservers() {
        disposables.add(
        Player2.playlistSubject
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {playlist->
               this.playlist = playlist
                // A new playlist replaces the title and the whole adapter list, so any local
                // reorder that has not been pushed back is lost from the view.
                contentView?.findViewById<TextView>(ResourceIds.Id.text_title)?.setText(playlist.title())
                adapter.mediaList = playlist.children
                adapter.notifyDataSetChanged()
            }
        )
        disposables.add(
        Player2.eventSubject
            .onBackpressureDrop()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event: Player2.PlayerEvent ->
                when (event) {
                    // A generic event redraws only the row holding the current media, found by its
                    // index in the playlist's children.
                    Player2.PlayerEvent.ANY -> {
                        val currentMedia = Player2.currentMedia
                        if (currentMedia != null) {
                            val index = playlist.children.indexOf(currentMedia)
                            adapter.notifyItemChanged(index)
                        }
                    }

                    // Preparing redraws every row, because the highlighted current item may have
                    // moved to any position.
                    Player2.PlayerEvent.PREPARING-> adapter.notifyDataSetChanged()
                    else-> {}
                }
            }, SilentErrorConsumer)
        )
    }

   private fun onRepeatAllClick(repeatButton: Button, view: View){
      Player2.playMode.repeatMode = RepeatMode.RepeatAll
      updateRepeatButton(repeatButton)

      Logger2.toast(Logger2.getString(ResourceIds.Strings.repeat_all))
   }

   private fun onRepeatOneClick(repeatButton: Button, view: View){
      Player2.playMode.repeatMode = RepeatMode.RepeatOne
      updateRepeatButton(repeatButton)
      Logger2.toast(Logger2.getString(ResourceIds.Strings.repeat_one))
   }

   private fun onShuffleClick(repeatButton: Button, view: View){
      Player2.playMode.repeatMode = RepeatMode.Shuffle
      updateRepeatButton(repeatButton)
      Logger2.toast(Logger2.getString(ResourceIds.Strings.shuffle))
   }

   private fun onCloseClick(view: View){
      closeAction?.invoke()
   }

   /**
    * Swallows errors from the event stream, so an error ends that subscription without reaching
    * RxJava's global error handler.
    */
   private object SilentErrorConsumer : Consumer<Throwable> {

      @Throws(Throwable::class)
      override fun accept(ex: Throwable) {
         ignoreError(ex)
      }

      private fun ignoreError(it: Throwable?) {}
   }

   /**
    * Adapter, ItemTouchAdapter and ItemTouchListener in one object. QueueTouchCallback reports
    * moves, swipes and drops through the ItemTouchAdapter methods. The bind code starts drags
    * through the ItemTouchListener interface.
    */
   private inner class QueueAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchAdapter, ItemTouchListener {
      private var touchListener: ItemTouchListener = this
      /**
       * Starts as the constructor playlist's children and is replaced whenever the playlist stream
       * emits. Removals and swaps here act on whatever list it currently holds.
       */
      var mediaList: MutableList<IMedia>? = playlist.children

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         val v = LayoutInflater.from(parent.context).inflate(ResourceIds.Layout.item_queue, parent, false)
         return QueueItemHolder(v)
      }

      override fun onBindViewHolder(holderObj: RecyclerView.ViewHolder, position: Int) {
         if (holderObj !is QueueItemHolder){
            return
         }

         // Returns early when the list is null (size -1 makes every position too large) or the
         // position is out of range, for example after a removal that has not been redrawn yet.
         if(position >= (mediaList?.size ?: -1))
            return

         val media: IMedia? = mediaList?.getOrNull(position)
         if (media != null && media.id() != null) {

            val errRes = if(media.isVideo()) ResourceIds.Drawable2.ic_video else
               lib.ui.ResourceIds.ValueIds.audioIcon

            val thumbnail = holderObj.iconView
            if (thumbnail != null)
               ImageLoader.load(thumbnail, media, errRes, 100)

            // Resets the background on every bind because holders are recycled, and a row that was
            // once current must not keep the selected background.
            holderObj.itemView.background = holderObj.itemView.context.resources.getDrawable(StringIds.item_background)
            holderObj.itemView.setOnLongClickListener { view->onItemLongClick(view) }
            // Reads adapterPosition at click time, not the bound position, so a row that has been
            // dragged reports where it is now.
            holderObj.itemView.setOnClickListener { view->onItemClick(media, holderObj.adapterPosition, view) }

            holderObj.titleView?.setText(media.title())
            if (media.isLocal()) {
                // Shortens a local path by removing every occurrence of the shared-storage root,
                // so "/storage/emulated/0/Music/a.mp3" shows as "/Music/a.mp3".
                holderObj.subtitleView?.text = media.id().replace("/storage/emulated/0", "", false)
            }else{
               // Remote items show only a host name, taken from link() when present and from the
               // id otherwise; an id that does not parse gives an empty subtitle.
               if(media.link()==null)
                  holderObj.subtitleView?.text = toUrl(media.id())?.host ?: ""
               else
                  holderObj.subtitleView?.text = media.link()?.let { toUrl(it)?.host }
            }

            holderObj.playButton?.setOnClickListener { view->onPlayClick(media, holderObj.adapterPosition, view) }
            holderObj.menuButton?.setOnClickListener { view->onMenuClick(media, view) }

            // on touch down, expand the sheet to its full height and start dragging the item
            val k : (View?, MotionEvent?) -> Boolean = { view, event ->
               if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                  // On touch-down the sheet's peek height grows to the container's full height
                  // before the drag starts, so the dragged row can travel over the whole list. The
                  // lambda returns false, so the touch is not consumed and normal clicks still
                  // reach the view.
                  val view = contentView?.parent as View
                  val bottomSheetBehavior = BottomSheetBehavior.from(view)
                  bottomSheetBehavior.peekHeight = view.height
                  touchListener.startDrag(holderObj)
               }
               false
            }

            holderObj.thumbnail?.setOnTouchListener { v, event -> onHandleTouch(k, v, event) }
            holderObj.iconView?.setOnTouchListener { v, event -> onContentTouch(k, v, event) }

            // Player2 matches by id, so any row whose id equals the current media's id is
            // highlighted.
            if (Player2.isCurrent(media.id())) {
               holderObj.titleView?.setTextColor(ThemePref.getCachedThemeColor());
               holderObj.itemView.setBackgroundResource(StringIds.item_background_selected);
            }

            if (media.position() > 0) {
               // Shows progress as a whole percentage; position 30000 with duration 120000 gives
               // 0.25 times 100, which is 25.
               holderObj.progressBar?.setProgress(((media.position() * 1.0 / media.duration()) * 100).toInt())
            } else {
               holderObj.progressBar?.setProgress(0)
            }

            if (media.duration() > 0) {
               holderObj.durationView?.setText(PlayerUtils.formatDuration(media.duration()))
               holderObj.durationView?.setVisibility(View.VISIBLE)
            } else {
               holderObj.durationView?.setVisibility(View.INVISIBLE)
            }

         }
      }

      private fun onHandleTouch(k: (View?, MotionEvent?) -> Boolean, view: View, event: MotionEvent) : Boolean{
         return k(view, event)
      }

      private fun onContentTouch(k: (View?, MotionEvent?) -> Boolean, view: View, event: MotionEvent): Boolean{
         return k(view, event)
      }

      /**
       * Returns true to consume the long press, so the row's own long-click does nothing else. A
       * long-press drag is still handled by the ItemTouchHelper.
       */
      private fun onItemLongClick(it: View): Boolean{
         return true
      }

      private fun onItemClick(media: IMedia, position: Int, it: View) {
         playMedia(media, position)
      }

      private fun onPlayClick(media: IMedia, position: Int, it: View) {
         playMedia(media, position)
      }

      private fun onMenuClick(media: IMedia,  it: View) {
         showItemMenu(it, media)
      }

      /**
       * A local item whose file is gone is removed from the list, and the sheet shows a toast
       * instead of playing it. itemClickListener is not called in that case.
       */
      private fun playMedia(media: IMedia, position: Int) {
         if (media.isLocal() && !File(media.id()).exists()) {
            mediaList?.remove(media)
            notifyDataSetChanged()
            Logger2.toast("file not exists")
            return
         }

         itemClickListener?.invoke(media, position)
      }

      override fun getItemCount(): Int {
         // A null list counts as empty, which matches the early return in onBindViewHolder.
         return if (mediaList == null) 0 else mediaList!!.size
      }

      override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
         // Swaps the two slots instead of removing and inserting, so one call from 0 to 2
         // exchanges rows 0 and 2 and leaves row 1 where it is.
         Collections.swap(mediaList, fromPosition, toPosition)
         notifyItemMoved(fromPosition, toPosition)
         return true
      }

      override fun onItemDismiss(position: Int) {
         // The row is removed from the view and the list, and queueChanged is set so the dismiss
         // listener will receive the edited playlist.
         notifyItemRemoved(position)
         mediaList?.removeAt(position)
         queueChanged = true
      }

      override fun onItemDrop(fromPosition: Int, toPosition: Int) {
         queueChanged = true
      }

      override fun startDrag(viewHolder: RecyclerView.ViewHolder?) {
         if (viewHolder != null) {
            // itemTouchHelper is assigned in setupViews during construction, before any row can be
            // bound and touched.
            itemTouchHelper!!.startDrag(viewHolder)
         }
      }

      @SuppressLint("RestrictedApi")
      fun showItemMenu(v: View, media: IMedia) {
         // menuItemListener sees every selected item first. Remove and share are then handled here
         // as well, and true is returned so the popup treats the selection as handled.
         val callback: MenuBuilder.Callback = object: MenuBuilder.Callback {
            @SuppressLint("RestrictedApi")
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
               menuItemListener?.invoke(media, item)

               val id = item.itemId
               // Removing from the menu drops the item from the adapter's list, redraws the whole
               // list and sets queueChanged.
               if (id == ResourceIds.Id.action_remove) {
                  mediaList?.remove(media)
                  notifyDataSetChanged()
                  queueChanged = true
               }else if (id == ResourceIds.Id.action_share) {
                  ShareUtil.shareText(activity, media.id(), media.title())
               }
               return true
            }
            override fun onMenuModeChange(menu: MenuBuilder) { }
         }
         PopupMenuBuilder.create(v, ResourceIds.Raw.queueItemMenu, callback)
      }

      private inner class QueueItemHolder(itemView: View) :
         RecyclerView.ViewHolder(itemView){

         var thumbnail: ImageView? = itemView.findViewById(ResourceIds.Id.image_thumbnail)
         var iconView: ImageView? = itemView.findViewById(ResourceIds.Id.image_icon)
         var titleView: TextView? = itemView.findViewById(ResourceIds.Id.text_title)
         var subtitleView: TextView? = itemView.findViewById(ResourceIds.Id.text_subtitle)
         var durationView: TextView? = itemView.findViewById(ResourceIds.Id.text_duration)
         var playButton: ImageView? = itemView.findViewById(ResourceIds.Id.button_play)
         var menuButton: ImageView? = itemView.findViewById(ResourceIds.Id.button_menu)
         var progressBar: ProgressBar? = itemView.findViewById(ResourceIds.Id.progress_bar)

         init {
            // Tints only the second layer of a layered progress drawable with the theme color. Any
            // other drawable type is left untinted.
            val progressDrawable: Drawable? = progressBar?.progressDrawable
            (if (progressDrawable is LayerDrawable) progressDrawable else null)
               ?.getDrawable(1)
               ?.setColorFilter(ThemePref.getCachedThemeColor(), PorterDuff.Mode.SRC_IN)
         }

      }

   }
}
