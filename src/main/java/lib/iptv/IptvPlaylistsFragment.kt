/*
 * Shows the saved IPTV playlists in either a list or a grid RecyclerView and lets the user open,
 * add, edit, refresh, share or remove them. onViewCreated attaches the adapter, loads the lists
 * and subscribes to EventBus2 so that any change reloads them. load swaps in a new items list and
 * notifies the single adapter, which both RecyclerViews share. Each add, edit or remove ends with
 * load. Opening a list also starts a re-import when its data is more than six hours old.
 */
package lib.iptv

import videoplayer.castify.R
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
import app.alert.AlertUtil
import app.util.AnalyticsLogger
import app.util.CoUtil
import app.util.PopupMenuBuilder
import app.util.ShareUtil
import app.util.dismissSafely
import app.util.getStringRes
import app.util.gone
import app.util.isDebug
import app.util.isFragmentAlive
import app.util.replaceFragmentWithBackStack
import app.util.setAlphaText
import app.util.setTextColorRes
import app.util.setTint
import app.util.show
import app.util.showDialog
import app.util.toUrl
import app.util.toast
import dialog.AlertDialogWrapper
import ui.dialog2.Show
import com.github.ybq.android.spinkit.Style
import events.EventBus2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import lib.iptv.databinding.FragmentIptvPlaylistsBinding
import lib.theme.ThemePref

class IptvPlaylistsFragment : IptvBaseFragment<FragmentIptvPlaylistsBinding>(FragmentIptvPlaylistsBinding::inflate) {
	companion object {
		/**
		 * Lives in the companion, so it is shared by all instances for the life of the process;
		 * showLoadAlert clears it, so the "Preparing" alert appears at most once per process.
		 */
		var loadAlertEnabled = true
	}

	/**
	 * Set in onViewCreated from the EventBus2 subscription and disposed in onDestroyView.
	 */
	var disposable: Disposable? = null
	var recyclerView: RecyclerView? = null
	var viewAsGrid = false
	var items: MutableList<IptvList> = mutableListOf()

	/**
	 * A single adapter instance; setupRecycler attaches it to whichever RecyclerView is visible,
	 * and onCreateViewHolder picks the item layout from viewAsGrid at creation time.
	 */
	var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
		override fun getItemCount(): Int {
			return items.size
		}

		override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
			val holder = vh as PlaylistViewHolder
			var list = items[position]
			 // With no title, the uri becomes a two-line title beside a thumbnail; with a title,
			 // the alpha badge and a one-line title are shown and the uri goes into the
			 // description.
			 if (list.title.isNullOrEmpty()) {
				 holder.image_thumbnail.show()
				 holder.text_alpha.gone()
				 holder.title.text = list.uri
				 holder.title?.maxLines = 2
			 } else {
				 holder.image_thumbnail.gone()
				 holder.text_alpha.setAlphaText(list.title)
				 holder.title.text = list.title
				 holder.uriText.text = list.uri
				 holder.title?.maxLines = 1
			 }
			 // The channel count is shown in debug builds or when a list has at least 100
			 // channels; a release build with 99 channels hides it.
			 if (isDebug() || list.size >= 100) {
				 holder.text_info.text = "(${list.size}) Channels"
			 } else {
				 holder.text_info.gone()
			 }

			// Listeners are set again on every bind so they capture the list now at this position,
			// not one from a recycled binding.
			holder.button_actions.setOnClickListener { createContextMenu(it, list) }
			holder.itemView.setOnClickListener { onClick(list) }
		}

		override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
			val view = LayoutInflater.from(viewGroup.context).inflate(if (viewAsGrid) R.layout.item_iptv_playlist_grid else R.layout.item_iptv_playlist, viewGroup, false)
			return PlaylistViewHolder(view)
		}

		inner class PlaylistViewHolder(view: View) : RecyclerView.ViewHolder(view) {
			val title = view.findViewById<TextView>(R.id.text_title)
			val image_thumbnail = view.findViewById<ImageView>(R.id.image_thumbnail)
			val text_alpha = view.findViewById<TextView>(lib.ui.R.id.text_alpha)
			val text_info = view.findViewById<TextView>(R.id.text_info)
			val uriText = view.findViewById<TextView>(R.id.text_desc)
			val badge = view.findViewById<ImageView>(R.id.image_badge)
			val button_actions = view.findViewById<ImageView>(R.id.button_actions)

			init {
				image_thumbnail.setImageResource(lib.ui.R.drawable.ic_thumbnail)
				badge?.gone()
				uriText?.show()
				text_info?.setTextColorRes(app.util.R.color.text_info)
			}
		}
	}

	/**
	 * Clearing and notifying before switching empties the old view; setupRecycler then shows the
	 * other RecyclerView, and load fills it again.
	 */
	fun changeView() {
		viewAsGrid = !viewAsGrid
		items.clear()
		adapter.notifyDataSetChanged()
		setupRecycler()
		load()
		updateMenu()
	}

	fun load() {
		// The result is handled on Dispatchers.Main. An empty result leaves items empty and does
		// not show the empty layout again, because this callback only hides it.
		CoUtil.then(IptvList.getAll(), Dispatchers.Main) {
			items = it.toMutableList()

			adapter.notifyDataSetChanged()

			if (it.isNotEmpty()) {
				b?.layoutEmpty?.gone()
				showLoadAlert()
			}
		}
	}

	@SuppressLint("RestrictedApi")
	fun createContextMenu(view: View, list: IptvList) {
		PopupMenuBuilder.create(view, R.menu.menu_iptv_playlist, object: MenuBuilder.Callback {
			override fun onMenuItemSelected(menu: MenuBuilder, i: MenuItem): Boolean {
				when (i.itemId) {
					R.id.action_refresh -> {
						// The refresh re-imports the list's uri, then toasts either the success
						// value or the exception message.
						getStringRes(R.string.loading).toast()
						CoUtil.thenOnMain(IptvUtil.importUrl(list.uri)) { result ->
							result?.getOrNull()?.toast()
							result?.exceptionOrNull()?.message?.toast()
						}
					}
					R.id.action_remove -> removeItem(list.uri)
					R.id.action_edit -> showAdd(list)
					R.id.action_share -> ShareUtil.shareText(view.context, list.uri, "IPTV m3u playlist")
				}
				// Returns true for every item, including ids not listed above.
				return true
			}

			override fun onMenuModeChange(menu: MenuBuilder) {
			}

		})
	}

	fun onClick(item: IptvList) {
		replaceFragmentWithBackStack(IptvGroupsFragment(item))

		// Reload items if older than 6.0 hours
		if (item.updated != null && item.updated!!.time < System.currentTimeMillis() - (6 * 60L * 60000)) {
			IptvUtil.importUrl(item.uri)
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		// Kept so that updateMenu can change item visibility later.
		this.menu = menu
		updateMenu()
	}

	override fun onDestroyView() {
		CoUtil.launchIO {
			disposable?.dispose()
		}
		super.onDestroyView()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == R.id.action_add) {
			showAdd()
			return true
		}

		return super.onOptionsItemSelected(item)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupRecycler()
		load()

		b?.buttonSearch?.setOnClickListener { IptvUtil.openSearch(requireActivity()) }
		b?.buttonAdd?.setOnClickListener { showAdd() }

		b?.imageIcon?.setTint(ThemePref.getCachedThemeColor())

		// Any change event from EventBus2 reloads the lists on the main thread.
		disposable = EventBus2.observeChanges().observeOn(AndroidSchedulers.mainThread()).subscribe {
			load()
		}

		AnalyticsLogger.logEvent("IptvPlaylistsFragment")
	}

	fun removeItem(url: String) {
		if (this@IptvPlaylistsFragment.isFragmentAlive()) {
			AlertDialogWrapper(requireActivity()).Show {
				// The deletion runs only after the user confirms "Yes".
				setMessage(null, resources.getString(R.string.remove) + "?")
				setPositiveButton(app.util.R.string.yes) {
					IptvList.deleteByUri(url)
					IPTV.deletePlaylist(url)

					// When getTableName returns 0, eCutoff is set to one hour ago (60 * 60000 =
					// 3,600,000 ms).
					if (IptvList.getTableName() == 0L) {
						IptvPrefs.eCutoff = System.currentTimeMillis() - (60L * 60000)
					}

					IptvInit.updatePlaylistInfo()
					load()
				}
				setNegativeButton(app.util.R.string.cancel) { dismiss() }
			}
		}
	}

	fun setupRecycler() {
		// View type
		recyclerView = if (viewAsGrid) {
			b?.recyclerViewList?.gone()
			b?.recyclerViewGrid?.apply { show() }
		} else {
			b?.recyclerViewGrid?.gone()
			b?.recyclerViewList?.apply { show() }
		}

		// Set adapter
		if (recyclerView?.adapter == null) {
			recyclerView?.adapter = adapter
		}
	}

	fun showAdd(list: IptvList? = null) {
		if (this@IptvPlaylistsFragment.isFragmentAlive()) {
			// A null list opens an empty add form and a non-null one opens the editor. The
			// callback reloads only if this fragment is still alive when the dialog finishes.
			IptvAddFragment(list) {
				if (this@IptvPlaylistsFragment.isFragmentAlive()) {
					load()
				}
			}.showDialog(requireActivity())
		}
	}

	fun showLoadAlert() {
		if (!this@IptvPlaylistsFragment.isFragmentAlive()) return

		if (loadAlertEnabled) {
			loadAlertEnabled = false

			// Each uri is shown by its host when toUrl parses it, otherwise as the raw uri.
			val domains = items.map { it.uri.toUrl()?.host ?: it.uri }

			var txt = "Preparing your lists...\n\n${domains.joinToString(", ")}"
			val alert = AlertUtil.createAlert(requireActivity(), txt, Style.ROTATING_PLANE)

			// The alert is dismissed after 2000 ms, but only if the fragment is still alive by
			// then.
			CoUtil.delay(2000L) {
				if (this@IptvPlaylistsFragment.isFragmentAlive()) {
					alert.dismissSafely()
				}
			}
		}
	}

	fun updateMenu() {
		// The change-view action is always hidden and add is always visible.
		menu?.findItem(R.id.action_change_view)?.isVisible = false
		menu?.findItem(R.id.action_add)?.isVisible = true
	}
}
