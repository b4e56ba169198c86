/*
 * Searches IPTV channels from a set of stored playlists and lists the results in a RecyclerView.
 * Choosing a playlist from the radio group sets searchingPlaylist, and pressing search on the
 * shared IptvInit.searchInput calls doSearch. doSearch queries DiscoveryServerHandler and falls
 * back to IPTV.searchByTitle when that returns nothing; onSearched then fills iptvList and redraws
 * the adapter. The season/episode child fragment supplies optional filters, and a loading dialog
 * stays up for a minimum time measured from the searching timestamp. Search input listeners are
 * attached in setupSearch, re-attached when focus returns, and detached in onDestroyView.
 */
package lib.iptv

import videoplayer.castify.R
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.RecyclerView
import app.alert.AlertUtil
import coil.dispose
import com.github.ybq.android.spinkit.Style
import server.DiscoveryServerHandler
import events.EventBus2
import io.reactivex.rxjava3.disposables.Disposable
import lib.iptv.databinding.FragmentIptvSearchBinding
import lib.player.casting.ConnectableMgr
import lib.theme.ThemePref
import lib.ui.BindingFragment
import thumbnail.ImageLoader
import app.util.AnalyticsLogger
import app.util.AppUtils
import app.util.CoUtil
import app.util.FileUtil
import app.util.KeyboardUtil
import app.util.PendingAction
import app.util.PopupMenuBuilder
import app.util.ShareUtil
import app.util.dismissSafely
import app.util.gone
import app.util.isFragmentAlive
import app.util.popBackStack
import app.util.replaceFragment
import app.util.resString
import app.util.showDialog
import app.util.tintSubMenuIcons
import app.util.visible

@SuppressLint("ValidFragment")
class IptvSearchFragment : BindingFragment<FragmentIptvSearchBinding>(
	FragmentIptvSearchBinding::inflate
) {
	/**
	 * Created once by setupRecycler and reused if the view is rebuilt; it reads iptvList directly,
	 * so every change to that list must be followed by a notify call.
	 */
	var adapter: MyAdapter? = null
	var iptvList: MutableList<IPTV> = ArrayList()
	var searchDisposable: Disposable? = null
	var fragmentSeason: IptvSEFragment? = null
	var searchBar: EditText? = IptvInit.searchInput
	/**
	 * Wall-clock start of the current search in milliseconds, or 0 when no search is in progress;
	 * onSearched uses it to work out how long the dialog must stay open.
	 */
	var searching = 0L
	var menu: Menu? = null
	/**
	 * Resolved URI of the selected playlist, passed to the search; null means no playlist is
	 * chosen.
	 */
	var searchingPlaylist: String? = null
	var textWatcher: TextWatcher? = null
	var viewAsGrid = false

	private fun goBack(): Boolean {
		popBackStack()
		return true
	}

	/**
	 * Rebuilds one radio button per stored playlist on the main thread and shows the options area.
	 * The first playlist becomes the search target unless IptvInit.needsRefresh() is true.
	 */
	fun loadList() {
		CoUtil.launch(
			IptvList.getAll()
		) { playlists ->
			CoUtil.runOnMainThread {
				b?.radioGroup?.removeAllViews()
				playlists.forEachIndexed { index, item ->
					b?.radioGroup?.apply {
						val button = RadioButton(requireContext()).apply {
							text = item.uri
							setOnClickListener { selectPlaylist(item, it) }
							setTextColor(
								ThemePref.getCachedThemeColor()
							)
							setPadding(0, 0, 0, 10)
						}
						if (index == 0 && !IptvInit.needsRefresh()) {
							searchingPlaylist = with(IptvUtil) { item.resolveUri() }
						}
						addView(button)
					}
				}
				b?.radioGroup?.visible()
				b?.layoutOptions?.visible()
			}
		}
		// This runs as soon as the launch call returns, while the callback above may still assign
		// the first playlist later.
		searchingPlaylist = null
	}

	private fun selectPlaylist(
		playlist: IptvList,
		view: View
	) {
		searchingPlaylist = with(IptvUtil) { playlist.resolveUri() }
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		loadList()
		setupRecycler()
		setupSearch()
		// Holds a lambda that captures this fragment, so onDestroyView sets it back to null.
		PendingAction.pendingAction = {
			this@IptvSearchFragment.replaceFragment(IptvPlayFragment())
		}
		// When getTableName() returns 0, this opens the add-playlist dialog and also moves to the
		// playlists screen.
		if (IptvList.getTableName() == 0L) {
			IptvAddFragment(null) { EventBus2.playlistsChanged.onNext(Unit) }.showDialog(requireActivity())
			this@IptvSearchFragment.replaceFragment(IptvPlaylistsFragment())
		}
		addSeFragment()
		// The keyboard is shown after a short delay, and only if the fragment is still alive by
		// then, because requireActivity would throw once it is detached.
		CoUtil.delay(300L) {
			if (isFragmentAlive()) {
				KeyboardUtil.showKeyboardOnUiThread(requireActivity())
			}
		}
		AnalyticsLogger.logEvent(
			"IptvSearchFragment"
		)
	}

	override fun onCreateOptionsMenu(
		menu: Menu,
		inflater: MenuInflater
	) {
		inflater.inflate(
			R.menu.menu_iptv_search,
			menu
		)
		menu.tintSubMenuIcons(
			ThemePref.getCachedThemeColor()
		)
		// Stored so that updateMenu, which does nothing while menu is null, can change the items
		// later.
		this.menu = menu
		updateMenu()
		super.onCreateOptionsMenu(menu, inflater)
	}

	inner class MyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
		/**
		 * The layout is picked from viewAsGrid when a holder is created, so changing the flag
		 * affects only holders created after the change.
		 */
		override fun onCreateViewHolder(
			parent: ViewGroup,
			viewType: Int
		): RecyclerView.ViewHolder = ViewHolder(
			layoutInflater.inflate(
				if (viewAsGrid) {
					R.layout.item_iptv_grid
				} else {
					R.layout.item_iptv
				},
				parent,
				false
			)
		)

		override fun onBindViewHolder(
			holder: RecyclerView.ViewHolder,
			position: Int
		) {
			(holder as ViewHolder).apply {
				// getOrNull skips binding if the list shrank between the count query and the bind.
				iptvList.getOrNull(position)?.let { iptv ->
					titleView?.text = iptv.title
					hostView?.text = iptv.host
					infoView?.apply { with(IptvUtil) { this@apply.setFormatIcon(iptv.ext) } }
					itemView.setOnClickListener { handleItemClick(iptv, it) }
					iconView?.setOnClickListener { handleInfoClick(iptv, it) }
					checkIcon?.setOnClickListener { handleDetailClick(iptv, it) }
					// Cancels any image request left on a recycled view before a new one starts,
					// so an old thumbnail cannot land on this row.
					thumbnailView?.dispose()
					if (iptv.thumbnail != null) {
						thumbnailView?.apply { ImageLoader.load(this, iptv.thumbnail, R.drawable.ic_iptv, 64) }
					} else {
						thumbnailView?.setImageResource(R.drawable.ic_iptv)
					}
					// Only an empty string hides the label; any other value, including null, shows
					// it.
					if (iptv.language != "") {
						langView?.text = iptv.language
						langView?.visible()
					} else {
						langView?.gone()
					}
					button_actions?.setOnClickListener { handleActionsClick(iptv, it) }
				}
			}
		}

		private fun handleItemClick(
			item: IPTV?,
			view: View
		) {
			item?.let { iptv ->
				playItem(iptv)
			}
		}

		private fun handleInfoClick(
			item: IPTV,
			view: View
		) {
			with(IptvUtil) { this@IptvSearchFragment.openItems(item) }
		}

		private fun handleDetailClick(
			item: IPTV?,
			view: View
		) {
			item?.let { iptv ->
				IptvUtil.showSaved(requireView(), iptv)
			}
		}

		private fun handleActionsClick(
			item: IPTV?,
			view: View
		) {
			item?.let { iptv ->
				showItemMenu(view, iptv)
			}
		}

		fun playItem(iptv: IPTV) {
			IptvUtil.play(iptv, iptvList, false, false)
			AnalyticsLogger.logEvent("iptv_search_play")
		}

		/**
		 * HLS playback is offered only for URLs containing .m3u8 and only when the current
		 * connectable reports isPlain. Direct play is offered only for other URLs. Update appears
		 * only when IptvInit.onIptvUpdated is set.
		 */
		@SuppressLint("RestrictedApi")
		fun showItemMenu(
			view: View,
			iptv: IPTV
		) {
			val popupMenu =
				PopupMenuBuilder.create(view, R.menu.menu_iptv_item, object : MenuBuilder.Callback {
					override fun onMenuItemSelected(
						menu: MenuBuilder,
						item: MenuItem
					): Boolean {
						when (item.itemId) {
							R.id.menu_play_hls -> IptvUtil.play(
								iptv, iptvList, true, false
							)

							R.id.menu_play_direct -> IptvUtil.play(iptv, iptvList, false, true)
							R.id.menu_update -> IptvInit.onIptvUpdated?.invoke(iptv)
							R.id.menu_share -> ShareUtil.shareText(
								view.context, iptv.url, iptv.title
							)

							R.id.menu_open_with -> AppUtils.openMedia(
								view.context, iptv.url, FileUtil.getMimeType(iptv.url)
							)

							R.id.menu_share_item -> with(IptvUtil) { this@IptvSearchFragment.share(iptv) }
						}
						// Every selection is reported as handled, including ids that match no
						// branch.
						return true
					}

					override fun onMenuModeChange(menu: MenuBuilder) {}
				})

			val isM3u8 = iptv.url?.contains(".m3u8") == true
			popupMenu.findItem(R.id.menu_play_hls)
				.setVisible(isM3u8 && ConnectableMgr.current?.isPlain == true)
			popupMenu.findItem(R.id.menu_play_direct).setVisible(!isM3u8)
			popupMenu.findItem(R.id.menu_hidden).setVisible(false)

			popupMenu.findItem(R.id.menu_update).setVisible(IptvInit.onIptvUpdated != null)
		}

		override fun getItemCount(): Int = iptvList.size

		/**
		 * Each view is looked up as nullable because the grid and list layouts may not contain the
		 * same ids.
		 */
		inner class ViewHolder(view: View) :
			RecyclerView.ViewHolder(view) {
			val textLang: TextView? = view.findViewById(R.id.text_lang)
			val textTitle: TextView? = view.findViewById(R.id.text_title)
			val textInfo: TextView? = view.findViewById(R.id.text_info2)
			val textHost: TextView? = view.findViewById(R.id.text_info)
			val imageThumbnail: ImageView? = view.findViewById(R.id.image_thumbnail)
			val iconFirst: ImageView? = view.findViewById(R.id.button_open)
			val iconSecond: ImageView? = view.findViewById(R.id.button_save)
			val iconThird: ImageView? = view.findViewById(R.id.button_actions)

			val titleView: TextView? get() = textTitle
			val langView: TextView? get() = textLang
			val infoView: TextView? get() = textInfo
			val hostView: TextView? get() = textHost
			val thumbnailView: ImageView? get() = imageThumbnail
			/**
			 * checkIcon maps to button_save and iconView to button_open; the init block hides
			 * button_open.
			 */
			val checkIcon: ImageView? get() = iconSecond
			val iconView: ImageView? get() = iconFirst
			val button_actions: ImageView? get() = iconThird

			init {
				iconFirst?.gone()
				iconSecond?.visible()
				iconThird?.visible()
				textInfo?.visible()
			}
		}
	}

	override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
		R.id.menu_play -> {
			this@IptvSearchFragment.replaceFragment(
				IptvPlayFragment()
			)
			true
		}

		R.id.menu_playlists -> {
			this@IptvSearchFragment.replaceFragment(
				IptvPlaylistsFragment()
			)
			true
		}

		// Flips the checked state and saves it, so updateMenu restores it the next time the menu
		// is built.
		R.id.menu_nsfw -> {
			item.isChecked = !item.isChecked
			IptvPrefs.isNsfw = item.isChecked
			true
		}

		R.id.menu_add_playlist -> {
			with(IptvUtil) { this@IptvSearchFragment.addPlaylist() }
			true
		}

		else -> super.onOptionsItemSelected(item)
	}

	/**
	 * For menu_add_playlist the later SHOW_AS_ACTION_NEVER call wins over the earlier IF_ROOM, so
	 * the item stays in the overflow.
	 */
	fun updateMenu() {
		menu?.apply {
			findItem(
				R.id.menu_play
			)?.setShowAsAction(
				MenuItem.SHOW_AS_ACTION_NEVER
			)
			findItem(
				R.id.menu_add_playlist
			)?.setShowAsAction(
				MenuItem.SHOW_AS_ACTION_IF_ROOM
			)
			findItem(
				R.id.menu_playlists
			)?.isVisible =
				true
			findItem(
				R.id.menu_playlists
			)?.setShowAsAction(
				MenuItem.SHOW_AS_ACTION_IF_ROOM
			)
			findItem(
				R.id.menu_add_playlist
			)?.isVisible =
				true
			findItem(
				R.id.menu_add_playlist
			)?.setShowAsAction(
				MenuItem.SHOW_AS_ACTION_NEVER
			)
			findItem(
				R.id.menu_nsfw
			)?.isChecked =
				IptvPrefs.isNsfw
			findItem(
				R.id.menu_hidden
			)?.isVisible =
				false
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Without this call the fragment's options menu callbacks are never run.
		setHasOptionsMenu(true)
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onDestroyView() {
		// The subscription is disposed from an IO coroutine, so it may still be live briefly after
		// the view is gone.
		CoUtil.launchIO { searchDisposable?.dispose() }
		searchBar?.setOnEditorActionListener(null)
		searchBar?.onFocusChangeListener = null
		IptvInit.searchInput?.removeTextChangedListener(textWatcher)
		textWatcher = null
		PendingAction.pendingAction = null
		super.onDestroyView()
	}

	fun setupRecycler() {
		if (adapter == null) adapter = MyAdapter()
		b?.recyclerView?.adapter = adapter
	}

	fun setupSearch() {
		// The watcher only reacts when the text becomes empty, which resets the list. Typed text
		// searches only through the editor action below.
		textWatcher = IptvInit.searchInput?.let { input ->
			object : TextWatcher {
				override fun beforeTextChanged(
					s: CharSequence?,
					start: Int,
					count: Int,
					after: Int
				) = Unit

				override fun onTextChanged(
					s: CharSequence?,
					start: Int,
					before: Int,
					count: Int
				) = Unit

				override fun afterTextChanged(s: Editable?) {
					if (s?.toString() == "") {
						doSearch("")
					}
				}
			}.also { input.addTextChangedListener(it) }
		}
		// Losing focus removes the watcher and stops any running search. Regaining focus clears
		// results and runs setupSearch again, which adds a fresh watcher.
		searchBar?.setOnFocusChangeListener { _, hasFocus ->
			if (!hasFocus) {
				IptvInit.searchInput?.removeTextChangedListener(textWatcher)
				searchDisposable?.dispose()
			} else {
				clear()
				setupSearch()
			}
		}
		searchBar?.setOnEditorActionListener { _, actionId, event ->
			if (actionId == EditorInfo.IME_ACTION_SEARCH ||
				event?.keyCode == KeyEvent.KEYCODE_ENTER
			) {
				// Triggers on key down, and also on IME actions, where event is null, so one Enter
				// press searches once rather than on both down and up.
				if (event?.action != KeyEvent.ACTION_UP) {
					doSearch("${searchBar?.text}")
				}
				true
			} else {
				false
			}
		}
	}

	private fun setupKeyListeners(fragmentView: View) {
		fragmentView.apply {
			isFocusableInTouchMode = true
			setOnKeyListener { view, keyCode, event ->
				view?.onBackKey(keyCode, event) == true
			}
			if (searchBar?.isFocused == false) {
				searchBar?.requestFocus()
				KeyboardUtil.showKeyboardOnUiThread(requireActivity())
			}
			searchBar?.setOnKeyListener { view, keyCode, event ->
				fragmentView.onClearKey(view, keyCode, event)
			}
		}
	}

	/**
	 * Handles back on the search field. With text present (null counts as present, since null !=
	 * ""), it clears the results and reloads playlists; otherwise it moves focus to the fragment
	 * view. Back-down is always consumed.
	 */
	private fun View.onClearKey(
		searchView: View,
		keyCode: Int,
		event: KeyEvent
	): Boolean = when {
		event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK -> {
			val searchText = searchBar?.text?.toString()
			when {
				searchText != "" -> {
					clear()
					loadList()
				}

				else -> {
					requestFocus()
				}
			}
			true
		}

		else -> {
			false
		}
	}

	/**
	 * Back key-down on the fragment view pops the back stack; every other key is passed on.
	 */
	private fun View.onBackKey(
		keyCode: Int,
		event: KeyEvent
	): Boolean = when {
		event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK -> {
			goBack()
		}

		else -> {
			false
		}
	}

	fun doSearch(query: CharSequence) {
		// Searches are ignored while the list is scrolling or flinging, and also when the binding
		// is null, since null differs from SCROLL_STATE_IDLE.
		if (b?.recyclerView?.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
			return
		}
		with(KeyboardUtil) { hideFragmentKeyboard() }
		when (query) {
			"" -> {
				clear()
				loadList()
			}

			else -> {
				searching = System.currentTimeMillis()
				clear()
				val loadingDialog = AlertUtil.createAlert(
					requireActivity(), "${resString(R.string.searching)}\n" + (searchingPlaylist ?: ""),
					Style.WANDERING_CUBES
				)
				// Fallback used when the first search returns no results
				val searchDB = {
					CoUtil.launch(IPTV.searchByTitle("$query")) {
						CoUtil.runOnMainThread {
							onSearched(loadingDialog, it)
						}
					}
				}
				CoUtil.launch(
					DiscoveryServerHandler.search(
						searchingPlaylist,
						"$query",
						fragmentSeason?.numSeason?.getValue()
						    ?.takeIf { it != 0 },
						fragmentSeason?.numEpisode?.getValue()
						    ?.takeIf { it != 0 },
						null,
						(IptvInit.nsfwCount > 10 || IptvPrefs.isNsfw) && IptvPrefs.isNsfw
					)
				) { results ->
					if (results.isNotEmpty()) {
						onSearched(loadingDialog, results)
					} else {
						searchDB()
					}
				}
				b?.radioGroup?.apply { gone() }
				b?.layoutOptions?.apply { gone() }
			}
		}
	}

	/**
	 * Appends to iptvList rather than replacing it, which relies on doSearch having cleared the
	 * list first.
	 */
	private fun onSearched(
		loadingDialog: AlertDialog,
		it: List<IPTV>
	) = CoUtil.runOnMainThread {
		iptvList.addAll(it)
		adapter?.notifyDataSetChanged()
		// Keep the loading dialog visible for at least 1750 ms
		when {
			// Example: a search starting at 10000 ms that finishes at 10500 ms satisfies 10000 >
			// 8750, so the dialog closes after 10000 + 1750 − 10500 = 1250 ms. If it finishes at
			// 12000 ms, it closes at once.
			searching > System.currentTimeMillis() - 1750 -> {
				CoUtil.delay(searching + 1750 - System.currentTimeMillis()) {
					loadingDialog.dismissSafely()
				}
			}

			else -> {
				loadingDialog.dismissSafely()
			}
		}
		searching = 0L
	}

	/**
	 * Replaces the season container with a new IptvSEFragment on each call, and doSearch reads its
	 * numSeason and numEpisode values.
	 */
	fun addSeFragment() {
		fragmentSeason = IptvSEFragment()
		childFragmentManager.beginTransaction().apply {
			replace(
				R.id.season_container, fragmentSeason!!
			)
			commit()
		}
	}

	/**
	 * Posted to the main thread, so the clear may run after code that follows a call to clear().
	 */
	fun clear() = CoUtil.runOnMainThread {
		iptvList.clear()
		adapter?.notifyDataSetChanged()
	}
}
