/*
 * Shows IPTV items for a playlist, group or host in a ViewPager of tabs, one tab per title
 * character, with filters chosen from the options menu. Filter state lives in ext, season and
 * episode. Changing either kind of filter clears the other and calls notifyDataSetChanged, and
 * because the adapter reports POSITION_NONE, every page is rebuilt with a fresh SearchParams. When
 * a host is given, its discovery result can collapse the pager to one tab. Menu handling builds on
 * IptvBaseFragment: super inflates the shared menu before the extra items are shown, and ids not
 * handled here fall back to it.
 */
package lib.iptv

import videoplayer.castify.R
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.util.CoUtil
import app.util.log
import app.util.replaceFragment
import app.util.setVisible
import app.util.showDialog
import search.SearchParams
import server.DiscoveryServerHandler
import lib.iptv.databinding.FragmentIptvTabsBinding
import lib.theme.ThemeHelper
import lib.theme.ThemePref

class IptvItemsTabsFragment(playlist: String? = null, group: String? = null, host: String? = null) :
    IptvBaseFragment<FragmentIptvTabsBinding>(FragmentIptvTabsBinding::inflate) {
    var pagerAdapter: TabsPagerAdapter? = null
    val playlist: String? = playlist
    val group: String? = group
    val host: String? = host
    var ext: String? = null
    var season: Int? = null
    var episode: Int? = null
    /**
     * Starts at 37 tabs: '*', A to Z, then the digits 0 to 9; slimView lowers it to 1.
     */
    var itemsCount = 37

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val menuItem = menu.findItem(R.id.h)
        menuItem.isVisible = true
        // Title example: season 2 with no episode gives "SE:2 EP:", while both null gives the
        // placeholder "se : ep".
        if (season == null && episode == null) menuItem.title = "se : ep"
        else menuItem.title = "SE:" + (if (season == null) "" else season) + " EP:" +
                (if (episode == null) "" else episode)

        val menuItem2 = menu.findItem(R.id.r)
        menuItem2.isVisible = true
        // Each extension item is checked only while ext equals its string, so at most one of the
        // four appears checked.
        menuItem2.isChecked = "mp4" == ext

        val menuItem3 = menu.findItem(R.id.u)
        menuItem3.isVisible = true
        menuItem3.isChecked = "m3u8" == ext

        val menuItem4 = menu.findItem(R.id.t)
        menuItem4.isVisible = true
        menuItem4.isChecked = "mkv" == ext

        val menuItem5 = menu.findItem(R.id.d)
        menuItem5.isVisible = true
        menuItem5.isChecked = "ts" == ext
    }

    fun onExtClick(item: MenuItem) {
        // Picking an extension clears any season and episode filter, so the two kinds of filter
        // never apply together.
        season = null
        episode = null
        ext = null
        // Tapping a checked item unchecks it and leaves ext null, which removes the filter; any
        // routed id other than the three matched below ends up as "ts".
        item.setChecked(!item.isChecked)
        if (item.isChecked) {
            ext = when (item.itemId) {
                R.id.r -> {
                    "mp4"
                }

                R.id.u -> {
                    "m3u8"
                }

                R.id.t -> {
                    "mkv"
                }

                else -> {
                    "ts"
                }
            }
            log("filtering: $ext")
        } else {
            ext = null
        }
        // Because the adapter returns POSITION_NONE, this rebuilds every page with the new filter.
        pagerAdapter?.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val i = item.itemId
        if (i == R.id.r || i == R.id.d || i == R.id.u || i == R.id.t) {
            onExtClick(item)
            return true
        }
        if (i == R.id.n) {
            replaceFragment(IptvPlaylistsFragment())
            return true
        }
        if (i == R.id.h) {
            val seFragment = IptvSEFragment(season, episode)
            // The dialog reports back through onChanged, which passes the chosen values on to
            // onSeasonChanged.
            seFragment.onChanged = { season1: Int, episode1: Int ->
                onSeasonChanged(
                    season1,
                    episode1
                )
            }
            seFragment.showDialog(
                requireActivity()
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun onSeasonChanged(season: Int, episode: Int) {
        this.ext = null
        // A zero from the dialog means no filter: season 0 with episode 5 stores null and 5.
        this.season = if (season == 0) null else season
        this.episode = if (episode == 0) null else episode
        log("SE:$season EP:$episode")
        pagerAdapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
        if (host != null) {
            // Each count delivered for the host that is below 100 collapses the pager: 40 leaves a
            // single tab, while 150 keeps all 37.
            CoUtil.collect(
                DiscoveryServerHandler.discover(null, host)
            ) { count ->
                if (count < 100) {
                    slimView()
                }
            }
        }
    }

    fun setupPager() {
        pagerAdapter = TabsPagerAdapter(childFragmentManager)
        val pageChangeListener: PageChangeListener = PageChangeListener()
        // The pager neither saves nor restores its own state, so after recreation it starts from
        // the freshly built adapter.
        b?.viewPager?.setSaveEnabled(false)
        b?.viewPager?.addOnPageChangeListener(pageChangeListener)
        b?.viewPager?.adapter = pagerAdapter
        b?.tabs?.setDividerColors(ThemeHelper.getCachedColor())
        b?.tabs?.setSelectedIndicatorColors(ThemePref.getCachedThemeColor())
        b?.tabs?.setDefaultTabTextColor(ThemeHelper.getCachedColor())
        b?.tabs?.setViewPager(b?.viewPager)
    }

    // Collapses the pager to a single tab and hides the tab strip
    fun slimView() {
        // Runs on the main thread because it changes views and the adapter, and it is called from
        // the discovery collector.
        CoUtil.runOnMainThread {
            itemsCount = 1
            b?.tabs?.let { setVisible(it, false) }
            pagerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * FragmentStatePagerAdapter destroys off-screen page fragments and keeps only their saved
     * state, which keeps memory bounded across many tabs.
     */
    inner class TabsPagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {
        override fun getPageTitle(position: Int): CharSequence {
            return getTabTitle(position).toString()
        }

        // Tab 0 shows everything, tabs 1..26 the letters A..Z, the rest the digits from 0
        fun getTabTitle(i: Int): String {
            // Worked values: 1 gives 'A' (code 65), 26 gives 'Z', 27 gives "0" and 36 gives "9".
            return if (i == 0) "*"
            else if (i < 27) (i + 64).toChar().toString()
            else (i - 27).toString()
        }

        override fun getItem(position: Int): Fragment {
            // Tab 0 passes null instead of a tab title. The filters are read only when a page is
            // created, so a page sees new values only after it is rebuilt.
            val ip = SearchParams(
                playlist, group, host,
                if (position == 0) null else getTabTitle(position),
                ext, season, episode
            )
            return IptvItemsFragment(ip).apply {
                // Each page receives the id of the view group that holds this fragment's view,
                // read at the moment the page is created.
                containerId = (this@IptvItemsTabsFragment.view?.getParent() as ViewGroup).getId()
            }
        }

        override fun getItemPosition(`object`: Any): Int {
            // Reporting every page as gone makes notifyDataSetChanged recreate all pages rather
            // than keep ones built with old filters.
            return POSITION_NONE
        }

        override fun getCount(): Int {
            return itemsCount
        }
    }

    /**
     * All three callbacks have empty bodies, so page changes trigger no extra work here.
     */
    class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float, positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
    }
}
