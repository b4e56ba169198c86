/*
 * Shows local media in three swipeable tabs (videos, audios, photos) after checking media
 * permission, and routes one shared search box to the tab in view. After the view is created it
 * loads at once or first asks for access; load() then sets up the page creators, the pager and a
 * debounced search subscription, in that order. The adapter builds each page by calling that tab's
 * creator lambda and keeps the instance in fragment0/1/2. Code elsewhere in the class swaps a
 * tab's content by replacing its creator and calling notifyDataSetChanged, which works because
 * getItemPosition always reports that positions have changed.
 */
package videoplayer.fragments

import app.agent.CallbackHandler
import android.Manifest
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.evvovia.Resources2
import com.afollestad.materialdialogs.callbacks.onDismiss
import app.databinding.PagerTabsBinding
import ui.dialog2.showDialog
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import lib.theme.ThemePref
import lib.ui.BindingFragment
import thumbnail.ThumbnailRetriever
import app.util.CoUtil
import app.util.PermissionUtil
import app.util.resString
import app.util.runIfAttached
import app.util.sdkInt
import utils.setVisible
import app.util.toast
import videoplayer.core.AppUtil

class LocalFilesFragment : BindingFragment<PagerTabsBinding>(PagerTabsBinding::inflate) {

    /**
     * Read by the search stream's filter; setSearchTitle holds it false while it clears the text
     * and sets the hint, and sets it true again afterwards.
     */
    var enableSearch = false
    /**
     * Index of the selected tab (0 videos, 1 audios, 2 photos), updated in onPageSelected; it
     * decides which page gets search queries and which list focusing the search box loads.
     */
    var pagePosition = 0
    /**
     * The adapter's getItem calls these creators with !!, so setupFragments must assign all three
     * before the pager asks for a page.
     */
    var fragment2Creator: (() -> Fragment)? = null
    var fragment1Creator: (() -> Fragment)? = null
    var fragment0Creator: (() -> Fragment)? = null
    /**
     * Last instance each creator produced; type checks on these decide whether a tab needs
     * swapping and whether a search can be delivered.
     */
    var fragment2 :Fragment? = null
    var fragment1 :Fragment? = null
    var fragment0 :Fragment? = null
    var pagerAdapter: FilesPagerAdapter? = null
    /**
     * Disposed in onDestroyView and before each resubscribe in setupSearch, so at most one search
     * subscription is live.
     */
    var searchDisposable: Disposable? = null
    var albumId: String? = null
    var loadAudiosFragment = false
    /**
     * Written by the audio bucket click handler; the bucket creators read it only when getItem
     * runs, so a rebuilt bucket list gets the latest clicked position, e.g. 7 after tapping the
     * eighth album.
     */
    var scrollPosition = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the host never calls onCreateOptionsMenu or onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(Resources2.Menus.local_files, menu)
        // Both items show only on API 34+ when access is partial; on API 33 or with full access
        // they stay hidden.
        menu.findItem(Resources2.Ids.action_select_media).isVisible =
            sdkInt >= 34 && !PermissionUtil.hasFullMediaAccess(app.util.context)
        menu.findItem(Resources2.Ids.action_clear_data).isVisible =
            sdkInt >= 34 && !PermissionUtil.hasFullMediaAccess(app.util.context)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops searches from reaching pages whose views are gone, and drops cached thumbnail
        // work.
        searchDisposable?.dispose()
        ThumbnailRetriever.clearAll()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == Resources2.Ids.action_select_media) {
            // Re-requesting access is handled only on the videos tab; on other tabs the item falls
            // through to super's result.
            if (b?.viewPager?.currentItem == 0) {
                permissionLauncher.launch(perms)
                return true
            }
        } else if (item.itemId == Resources2.Ids.action_clear_data) {
            with(AppUtil) { requireActivity().showClearDataDialog() }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (sdkInt >= 34) {
            // On API 34+ any existing media access, even partial, skips the prompt; with none, the
            // rationale dialog appears first.
            if (PermissionUtil.hasMediaAccess(app.util.context)) return load()
            promptPermissionsAndLoad()
        } else {
            promptPermissionsAndLoad()
        }
    }

    fun promptPermissionsAndLoad() {
        if (sdkInt >= 34) {
            showDialog(this) {
                icon(app.R.drawable.dialog_icon)
                title(app.R.string.permission_title)
                message(null, resString(Resources2.Strings.permission_rationale))
                // The dismiss callback runs after either button, so this flag tells it whether the
                // user chose to continue; negative or cancel ends the activity.
                var selected = false
                negativeButton(app.R.string.negative_label) {
                }
                positiveButton(app.R.string.positive_label) {
                    selected = true
                    runCatching {
                        // Launch can throw; its message is shown as a toast instead of crashing.
                        permissionLauncher.launch(perms)
                    }.onFailure {
                        it.message?.toast()
                    }
                }
                // Guarded so finish() is not called once the fragment is detached.
                onDismiss { this@LocalFilesFragment.runIfAttached {
                    if (!selected) {
                        finish()
                    }
                } }
            }
        } else {
            with(PermissionUtil) {
                // Below API 34 the helper shows the rationale and reports a single granted/denied
                // result.
                requestMediaPermissions(this@LocalFilesFragment,
                    perms,
                    resString(Resources2.Strings.permission_rationale), false
                ) { result ->
                    if (result && isAdded) {
                        load()
                    } else this@LocalFilesFragment.runIfAttached {
                        finish()
                    }.also {
                        activity?.let { with(AppUtil) { it.showClearDataDialog() } }
                    }
                }
            }
        }
    }

    /**
     * Registered as a property initializer, which keeps registration ahead of the fragment being
     * started as AndroidX requires. Success is judged only by READ_MEDIA_VISUAL_USER_SELECTED; an
     * empty map, as from a cancelled request, also leads to the clear-data dialog.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionMap ->
            if (permissionMap.isEmpty() ||
                permissionMap[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] != true
            ) {
                with(AppUtil) { requireActivity().showClearDataDialog() }
            } else {
                load()
            }
        }

    /**
     * On API 34+ the partial-access permission comes first; API 33 asks for video only; older
     * levels use the legacy storage pair.
     */
    val perms: Array<String> = if (sdkInt >= 34) arrayOf(
        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
        Manifest.permission.READ_MEDIA_VIDEO
    ) else if (sdkInt >= 33) arrayOf(
        Manifest.permission.READ_MEDIA_VIDEO
    ) else arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Only the hint depends on the tab; positions outside 0..2 leave text and hint unchanged.
     */
    fun setSearchTitle() {
        enableSearch = false
        when (pagePosition){
            0 -> {
                CallbackHandler.searchView.setText("")
                CallbackHandler.searchView.setHint(Resources2.Strings.v2_files_fragment_label_videos)
            }
            1 -> {
                CallbackHandler.searchView.setText("")
                CallbackHandler.searchView.setHint(Resources2.Strings.v2_files_fragment_label_audios)
            }
            2 -> {
                CallbackHandler.searchView.setText("")
                CallbackHandler.searchView.setHint(Resources2.Strings.v2_files_fragment_label_photos)
            }
        }
        enableSearch = true
    }

    /**
     * Order matters: the pager's first getItem call needs the creators, and search setup reads
     * pagePosition and the fragment fields.
     */
    fun load() {
        setupFragments()
        setupPager()
        setupSearch()
    }

    fun setupFragments() {
        // With AppUtil.enabled the video and photo tabs open on folder buckets; otherwise on flat
        // lists of every item.
        fragment0Creator = if(AppUtil.enabled) {
            { LocalVideoBucketsFragment() }
        } else ({
            LocalVideosFragment(loadAll = true)
        })
        // The audio tab always starts on albums; tapping one swaps in a track list filtered by
        // that album's id and remembers the tapped position.
        fragment1Creator = {
            LocalAudioBucketsFragment(
                onItemClick = {
                    item, position ->
                    loadAudiosFragment(item.id.toString())
                    scrollPosition = position.toInt()
                },
                scrollPosition = scrollPosition,
            )
        }
        fragment2Creator = if(AppUtil.enabled) {
            { LocalPhotoBucketsFragment() }
        } else ({
            LocalPhotosFragment(loadAll = true)
        })
    }

    fun setupPager() {
        // childFragmentManager keeps the pages nested under this fragment's lifecycle.
        pagerAdapter = FilesPagerAdapter(childFragmentManager)
        // A new listener is added each time setupPager runs, and nothing removes it.
        b?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(index: Int) {
                // Unused trace message
                "onPageSelected$index"
                pagePosition = index
                // Dropping focus first lets a later focus gain fire the search box listener again.
                CallbackHandler.searchView.clearFocus()
                setSearchTitle()

                // When AppUtil is disabled, tabs keep whatever list they already show.
                if(!AppUtil.enabled)
                    return

                // Coming back to a tab that was switched to a list, e.g. after searching videos,
                // restores its bucket view.
                when(index) {
                    0 -> {
                        if(fragment0 !is LocalVideoBucketsFragment) {
                            loadVideoBucketFragment()
                        }
                    }

                    1 -> {
                        if(fragment1 !is LocalAudioBucketsFragment) {
                            loadAudioBucketsFragment()
                        }
                    }

                    2 -> {
                        if(fragment2 !is LocalPhotoBucketsFragment) {
                            loadPhotoBucketFragment()
                        }
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        b?.viewPager?.setAdapter(pagerAdapter)
        b?.tabLayout?.setDividerColors(ThemePref.getCachedThemeColor())
        b?.tabLayout?.setSelectedIndicatorColors(ThemePref.getCachedThemeColor())
        b?.tabLayout?.setDefaultTabTextColor(ThemePref.getCachedThemeColor())
        // Binding the tab strip after the adapter is set lets it read the three page titles.
        b?.tabLayout?.setViewPager(b?.viewPager)
    }

    fun setupSearch() {
        setSearchTitle()
        CallbackHandler.searchEnabled = true
        CallbackHandler.searchView.isEnabled = true
        // Focusing the search box swaps the current tab to a flat, unfiltered list. The audio tab
        // is always replaced, so an album-filtered track list becomes the full list.
        CallbackHandler.searchView.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus)
                return@setOnFocusChangeListener

            when(pagePosition) {
                0 -> if(fragment0 !is LocalVideosFragment) {
                    loadVideosFragment()
                }
                1 -> loadAudiosFragment()
                2 -> if(fragment2 !is LocalPhotosFragment) {
                    loadPhotosFragment()
                }
            }
        }

        searchDisposable?.dispose()
        // Filtering happens before debouncing, so text emitted while enableSearch is false is
        // dropped. Typing "cat" quickly gives one search, 750 ms after the last keystroke.
        searchDisposable = CallbackHandler.searchTextChanges()
            .filter { enableSearch }
            .debounce(750, TimeUnit.MILLISECONDS)
            .subscribe { text ->
                doSearch(text)
            }

        // Apply the helper's default visibility to the activity's icon button
        activity?.findViewById<ImageView>(Resources2.Ids.icon_button)?.setVisible()

    }

    fun doSearch(query: CharSequence) {
        // RxJava's debounce emits on its computation scheduler by default, so delivery hops back
        // to the main thread before touching fragments.
        CoUtil.runOnMainThread {
            // Unused trace message
            "$query"
            // Bucket pages fail the safe casts, so queries typed while they show are ignored.
            when (pagePosition) {
                0 ->
                    (fragment0 as? LocalVideosFragment)
                        ?.search("$query")
                1 ->
                    (fragment1 as? LocalAudiosFragment)
                        ?.search("$query")
                2 ->
                    (fragment2 as? LocalPhotosFragment)
                        ?.search("$query")
            }
        }
    }

    fun loadVideosFragment(bucketId: Long? = null) {
        fragment0Creator = {
            LocalVideosFragment(bucketId = bucketId)
        }
        // With getItemPosition returning none, every page the pager holds is destroyed and
        // rebuilt, so neighbouring tabs also get fresh instances from their current creators.
        b?.viewPager?.adapter?.notifyDataSetChanged()
    }

    fun loadAudiosFragment(albumId: String? = null) {
        fragment1Creator = {
            LocalAudiosFragment(albumId)
        }
        b?.viewPager?.adapter?.notifyDataSetChanged()
    }

    fun loadPhotosFragment(bucketId: Long? = null) {
        fragment2Creator = {
            LocalPhotosFragment(bucketId = bucketId)
        }
        b?.viewPager?.adapter?.notifyDataSetChanged()
    }

    fun loadVideoBucketFragment() {
        fragment0Creator = {
            LocalVideoBucketsFragment()
        }
        b?.viewPager?.adapter?.notifyDataSetChanged()
        // Resets the search text and hint to match the restored bucket view.
        setSearchTitle()
    }

    fun loadAudioBucketsFragment() {
        fragment1Creator = {
            LocalAudioBucketsFragment(
                onItemClick = {
                        item, position ->
                    loadAudiosFragment(item.id.toString())
                    scrollPosition = position.toInt()
                },
                scrollPosition = scrollPosition,
            )
        }
        b?.viewPager?.adapter?.notifyDataSetChanged()
        setSearchTitle()
    }

    fun loadPhotoBucketFragment() {
        fragment2Creator = {
            LocalPhotoBucketsFragment()
        }
        b?.viewPager?.adapter?.notifyDataSetChanged()
        setSearchTitle()
    }

    /**
     * childFragmentManager is passed in, so the !! assertion holds.
     */
    inner class FilesPagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {
        override fun getCount(): Int = 3

        override fun getItem(position: Int): Fragment {
            // Unused trace message
            "getItem $position"
            return when (position) {
                // Records the new instance so the type checks and doSearch see the page the pager
                // now holds.
                0 -> fragment0Creator!!().also { fragment0 = it }
                1 -> fragment1Creator!!().also { fragment1 = it }
                2 -> fragment2Creator!!().also { fragment2 = it }
                else -> Fragment()
            }
        }

        /**
         * Any position past 1 is titled as photos; getCount keeps it at 0..2.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> getString(Resources2.Strings.tab_videos)
                1 -> getString(Resources2.Strings.tab_audios)
                else -> getString(Resources2.Strings.tab_photos)
            }
        }

        // -2 is the pager's "position none", so pages are recreated on every change
        override fun getItemPosition(`object`: Any): Int {
            return -2
        }
    }

}
