/*
 * Shared base for the IPTV screens built on view binding. It inflates a common options menu, sends
 * a few of its items to navigation or to a preference toggle, and makes the back key pop the back
 * stack. onViewCreated turns the options menu on and attaches the key listeners, both to the
 * fragment view and to the shared search input taken from IptvInit. IptvItemsTabsFragment calls
 * these menu methods first, or falls back to them, so the shared items keep working there.
 */
package lib.iptv

import videoplayer.castify.R
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.view.menu.MenuBuilder
import androidx.viewbinding.ViewBinding
import app.util.popBackStack
import app.util.replaceFragment
import app.util.tintSubMenuIcons
import lib.theme.ThemePref
import lib.ui.BindingFragment

@SuppressLint("ValidFragment")
open class IptvBaseFragment<T : ViewBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> T) :
    BindingFragment<T>(inflate) {
    /**
     * Read once, at construction, from IptvInit.searchInput, so a later change to that field is
     * not seen here; it may be null, which is why every use goes through a null-checked call.
     */
    var searchBar: EditText? = IptvInit.searchInput
    var menu: Menu? = null
    private fun attachKeyListeners(v: View) {
        // The view must be focusable in touch mode and actually hold focus, otherwise it gets no
        // key events and the back listener never fires.
        v.isFocusableInTouchMode = true
        v.requestFocus()
        // The back key pops the back stack, both from the fragment view and from the search bar
        v.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                popBackStack()
            } else {
                // Returning false leaves every other key to normal handling.
                false
            }
        }
        searchBar?.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                popBackStack()
            } else {
                false
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflation has to come first, since the findItem calls below look up items from this menu
        // resource.
        inflater.inflate(R.menu.z, menu)
        this.menu = menu
        menu.tintSubMenuIcons(ThemePref.getCachedThemeColor())
        // Shown only when IptvInit.skipPredicate is set and returns true, so a null predicate
        // hides the item; its check state mirrors IptvPrefs.isNsfw.
        menu.findItem(R.id.q).isVisible = IptvInit.skipPredicate?.invoke() == true
        menu.findItem(R.id.q).isChecked = IptvPrefs.isNsfw
        // Lets icons appear in the overflow menu, which needs the restricted MenuBuilder API and
        // explains the lint suppression on this method.
        if (menu is MenuBuilder) menu.setOptionalIconsVisible(true)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val i = item.itemId
        if (i == R.id.o) {
            replaceFragment(IptvPlayFragment())
            return true
        }
        if (i == R.id.i) {
            setupSearch()
            return true
        }
        if (i == R.id.q) {
            // The check state is flipped first and then stored, so the preference always equals
            // what the menu shows.
            item.setChecked(!item.isChecked)
            IptvPrefs.isNsfw = item.isChecked
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        attachKeyListeners(view)
    }

    /**
     * Resets the shared search input (empty text, hint, no focus listener), swaps in
     * IptvSearchFragment, then focuses the input so that typing goes straight to it.
     */
    fun setupSearch() {
        searchBar?.setText("")
        searchBar?.setHint(R.string.a)
        searchBar?.setFocusableInTouchMode(true)
        searchBar?.onFocusChangeListener = null
        replaceFragment(IptvSearchFragment())
        searchBar?.requestFocus()
    }
}
