/*
 * Keeps the navigation state shared by the player screen and the main screen in one process-wide
 * object. PlayerActivity must call attachPlayer before the menu, page or last-page button methods
 * run, because those methods read lateinit views and the player activity that attachPlayer sets. A
 * menu choice either opens a dialog or activity over the player, or calls a page method. A page
 * method swaps MainActivity's fragment through resetMainFragment, records currentPage and redraws
 * button_last, whose click reopens that page. The init block links CallbackHolder events to the
 * browser page and the search field.
 */
package app.agent

import android.app.Activity
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
import android.view.View
import android.widget.ImageButton

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.evvovia.Resources2

import app.player.ui2.BrightnessOverlay
import app.player.ui2.ControlsOverlay
import app.player.ui2.OverlayIndicator
import app.player.ui2.PlayerMenu
import app.player.ui2.VolumeOverlay

import app.player3.CallbackHolder

import app.util.CoUtil
import app.util.UriUtil
import app.util.showDialog

import lib.dlna.DlnaServersFragment
import lib.iptv.IptvPlaylistsFragment
import lib.iptv.R
import lib.smb.SmbServerListFragment

import org.greenrobot.eventbus.EventBus

import videoplayer.activities.MainActivity
import videoplayer.activities.PlayerActivity
import videoplayer.activities.SettingsActivity
import videoplayer.core.OnPlayPaused
import videoplayer.dialogs.AboutFragment
import videoplayer.dialogs.BookmarksFragment
import videoplayer.dialogs.RecentFragment
import videoplayer.fragments.BrowserFragment
import videoplayer.fragments.FileExplorerFragment
import videoplayer.fragments.LocalFilesFragment

object Navigator {

    var activity: Activity? = null
    var pendingCallback: (() -> Unit)? = null

    /**
     * These lateinit views and _playerActivity are set only in attachPlayer; reading any of them
     * before it runs throws UninitializedPropertyAccessException.
     */
    lateinit var startView: ControlsOverlay
    lateinit var menuView: PlayerMenu
    lateinit var leftView: BrightnessOverlay
    lateinit var rightView: VolumeOverlay
    lateinit var centerView: OverlayIndicator
    lateinit var button_last: ImageButton
    lateinit var _playerActivity: PlayerActivity
    var mainActivity: MainActivity? = null
    /**
     * Holds the Resources2.Ids value of the last page opened. It stays 0 until a page is shown,
     * and in that case onNavButtonClick does nothing and updateButton clears the icon.
     */
    var currentPage = 0

    /**
     * Runs once, on first access to Navigator, and replaces whatever callbacks
     * CallbackHolder.instance held before.
     */
    init {
        // The event's label is used as the URL, so the browser page opens and loads it.
        CallbackHolder.instance.pipModeCallback = { event ->
            loadBrowser(event.label)
        }

        // The search text is only overwritten while the browser page is current and the field is
        // not focused, so it never replaces what the user is typing. If mainActivity or
        // text_search is null, the safe call yields null rather than false, and the text is left
        // alone.
        CallbackHolder.instance.messageCallback = { url ->
            if (mainActivity?.text_search?.isFocused == false &&
                currentPage == Resources2.Ids.browser) {
                mainActivity?.text_search?.setText(
                    UriUtil.instance.stripScheme(url)
                )
            }
        }
    }

    fun registerMainActivity(activity: MainActivity) {
        mainActivity = activity
    }

    // ── PLAYER SETUP ─────────────────────────────────────────────

    fun attachPlayer(activity: PlayerActivity) {
        _playerActivity = activity
        // New overlays are built on every attach, so they always bind to the newest
        // PlayerActivity.
        startView = ControlsOverlay(activity, Resources2.Ids.player_root)
        menuView = PlayerMenu(activity, Resources2.Ids.player_menu)
        centerView = OverlayIndicator(activity, Resources2.Ids.player_root)
        // A tap on either side overlay shows or hides the controls, just as a tap in the middle
        // would.
        rightView = VolumeOverlay(activity, Resources2.Ids.right_overlay).apply {
            onTapCallback = { activity.controlToggle?.toggle() }
        }
        leftView = BrightnessOverlay(activity, Resources2.Ids.left_overlay).apply {
            onTapCallback = { activity.controlToggle?.toggle() }
        }

        // When the controls hide, the menu hides with them, so it never stays open on its own.
        activity.controlToggle?.onHideCallback = {
            menuView.hide()
        }

        activity.b?.stopButton?.setOnClickListener {
            onMenuButtonClick(it)
        }

        button_last = activity.findViewById(Resources2.Ids.button_last)

        OnPlayPaused.register(activity, Resources2.Ids.player_root)
    }

    // Opens the player menu and routes the chosen entry to its page or dialog.
    fun onMenuButtonClick(v: View) {
        _playerActivity.controlToggle?.toggle()

        // The callback is set again after each inflate, replacing the old one. An id that matches
        // no branch is ignored.
        menuView.inflateMenu()
        menuView.callback = { id ->
            when (id) {
                // Items 1 and 2 open dialogs over the player. Items 3 to 8 move to a page in
                // MainActivity.
                app.R.id.player_menu_item_1 -> {
                    openRecent(_playerActivity)
                }

                app.R.id.player_menu_item_2 -> {
                    openBookmarks(_playerActivity)
                }

                app.R.id.player_menu_item_3 -> {
                    showLocalFiles()
                }

                app.R.id.player_menu_item_4 -> {
                    showFileExplorer()
                }

                app.R.id.player_menu_item_5 -> {
                    loadBrowser()
                }

                app.R.id.player_menu_item_6 -> {
                    showDlnaServers()
                }

                app.R.id.player_menu_item_7 -> {
                    showSmbServers()
                }

                app.R.id.player_menu_item_8 -> {
                    showIptvPlaylists()
                }

                app.R.id.player_menu_item_9 -> {
                    openSettings()
                }

                app.R.id.player_menu_item_10 -> {
                    openAbout()
                }
            }
        }
    }

    // Reopens the page that was shown last.
    fun onNavButtonClick(v: View) {
        // A currentPage value with no branch, such as the initial 0, does nothing.
        when (currentPage) {
            Resources2.Ids.smb_servers -> {
                showSmbServers()
            }

            Resources2.Ids.iptv_playlists -> {
                showIptvPlaylists()
            }

            Resources2.Ids.dlna_servers -> {
                showDlnaServers()
            }

            Resources2.Ids.browser -> {
                loadBrowser()
            }

            Resources2.Ids.file_explorer -> {
                showFileExplorer()
            }

            Resources2.Ids.local_files -> {
                showLocalFiles()
            }
        }
    }

    /**
     * Starts PlayerActivity from the main screen only if one is registered. REORDER_TO_FRONT
     * brings a running instance forward instead of stacking a new one.
     */
    fun launchMainIntent() {
        mainActivity?.let {
            val intent = Intent(it, PlayerActivity::class.java)
            intent.flags = FLAG_ACTIVITY_REORDER_TO_FRONT
            it.startActivity(intent)
        }

        EventBus.getDefault().post(Wrapper(NumberConstants.ONE))

        mainActivity?.supportFragmentManager
    }

    /**
     * Pops back to the first entry, including it, which empties the back stack. An empty stack is
     * left as is, and any exception thrown while popping is swallowed.
     */
    fun clearBackStack(fm: FragmentManager) {
        runCatching {
            if (fm.backStackEntryCount > 0) {
                val rootEntry = fm.getBackStackEntryAt(0)
                fm.popBackStack(rootEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    /**
     * Alpha 1 makes the button fully opaque. For an unknown page, resource 0 clears the image.
     * Each call replaces the click listener, so only one stays attached.
     */
    fun updateButton() {
        button_last.alpha = 1f
        button_last.setImageResource(
            when (currentPage) {
                Resources2.Ids.smb_servers -> Resources2.Drawables.ic_smb
                Resources2.Ids.iptv_playlists -> R.Drawables.ic_iptv
                Resources2.Ids.dlna_servers -> Resources2.Drawables.ic_dlna
                Resources2.Ids.browser -> Resources2.Drawables.ic_browser
                Resources2.Ids.file_explorer-> lib.smb.R.Drawables.ic_file_explorer
                Resources2.Ids.local_files -> Resources2.Drawables.ic_local_files
                else -> 0
            }
        )
        button_last.setOnClickListener { onNavButtonClick(it) }
    }

    // Brings MainActivity to the front showing a T, keeping the current fragment if it already is one.
    inline fun <reified T : Fragment> resetMainFragment() {
        // The current fragment is kept only if it is already a T that is still attached. Otherwise
        // a new T is built by reflection, which needs a public no-argument constructor, and
        // previousFragment is cleared. Both branches then bring MainActivity to the front.
        if (MainActivity.currentFragment is T &&
            MainActivity.currentFragment?.isDetached == false
        ) {
            val intent = Intent(_playerActivity, MainActivity::class.java)
            intent.flags = FLAG_ACTIVITY_REORDER_TO_FRONT
            _playerActivity.startActivity(intent)
        } else {
            MainActivity.previousFragment = null
            MainActivity.currentFragment = T::class.java.newInstance()
            val intent = Intent(_playerActivity, MainActivity::class.java)
            intent.flags = FLAG_ACTIVITY_REORDER_TO_FRONT
            _playerActivity.startActivity(intent)
        }

        EventBus.getDefault().post(Wrapper(NumberConstants.TWO))
    }

    /**
     * currentPage must be set before updateButton, which picks the icon from it.
     */
    fun showSmbServers() {
        resetMainFragment<SmbServerListFragment>()
        currentPage = Resources2.Ids.smb_servers
        updateButton()
    }

    fun openSettings() {
        // The controls are shown again so they are visible when the user comes back from settings.
        _playerActivity.startActivity(Intent(_playerActivity, SettingsActivity::class.java))
        _playerActivity.controlToggle?.showControls()
    }

    fun openBookmarks(activity: Activity) {
        BookmarksFragment().showDialog(activity)
    }

    fun openRecent(activity: Activity) {
        RecentFragment().showDialog(activity)
    }

    fun openAbout() {
        AboutFragment().showDialog(_playerActivity)
        _playerActivity.controlToggle?.showControls()
    }

    fun showIptvPlaylists() {
        resetMainFragment<IptvPlaylistsFragment>()
        currentPage = Resources2.Ids.iptv_playlists
        updateButton()
    }

    fun showFileExplorer() {
        updateButton()
        resetMainFragment<FileExplorerFragment>()
        currentPage = Resources2.Ids.file_explorer
        updateButton()
    }

    fun showLocalFiles() {
        resetMainFragment<LocalFilesFragment>()
        currentPage = Resources2.Ids.local_files
        updateButton()
    }

    fun showDlnaServers() {
        resetMainFragment<DlnaServersFragment>()
        currentPage = Resources2.Ids.dlna_servers
        updateButton()
    }

    /**
     * The whole switch runs inside CoUtil.runOnMainThread, since it starts an activity and touches
     * views.
     */
    fun loadBrowser(url: String? = null) {
        CoUtil.runOnMainThread {
            resetMainFragment<BrowserFragment>()
            currentPage = Resources2.Ids.browser
            updateButton()
            // pendingUrl is assigned even when url is null. For example, menu item 5 calls
            // loadBrowser() and clears a leftover URL, while a PiP event labelled "x" stores "x".
            BrowserFragment.pendingUrl = url
            // A reused BrowserFragment gets no new start, so it is told directly to load; a
            // freshly created one is not yet attached and loads pendingUrl when its view is made.
            if (url != null) {
                (MainActivity.currentFragment as? BrowserFragment)?.takeIf { it.isAdded }?.loadUrl()
            }
        }
    }

}
