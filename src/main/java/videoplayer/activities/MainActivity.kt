/*
 * Serves as the main host screen. In onCreate it registers itself with EventBus, Navigator,
 * CallbackHandler and ActivityEvents, then wires the reload and close buttons and the search
 * field. Other code picks the visible screen by assigning the companion's currentFragment. On each
 * resume, replaceFragment commits that fragment when it differs from previousFragment, and
 * setupSearchBar adjusts the search bar to the fragment's type. PlayerEvent posts put the event
 * URL, with its scheme stripped, into the search field.
 */
package videoplayer.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.agent.ActivityEvents
import app.agent.CallbackHandler
import app.agent.Navigator
import app.player3.CallbackHolder
import app.player3.PlayerEvent
import app.util.UriUtil
import app.util.hide
import app.util.show
import app.util.tint
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar
import lib.dlna.DlnaServersFragment
import lib.iptv.IptvBaseFragment
import lib.iptv.IptvInit
import lib.smb.SmbServerListFragment
import lib.theme.ThemePref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import videoplayer.castify.R
import videoplayer.castify.databinding.ActivityMainBinding
import videoplayer.fragments.BrowserFragment

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    var text_search: EditText? = null
    var button_close: ImageView? = null
    var button_reload: ImageView? = null
    lateinit var smoothProgress: SmoothProgressBar

    /**
     * Back goes through Navigator. A pending callback is invoked if one is set; otherwise the main
     * intent is launched. super.onBackPressed is never called, so the default finish does not
     * happen here.
     */
    override fun onBackPressed() {
        if (Navigator.pendingCallback != null) {
            Navigator.pendingCallback?.invoke()
        } else
            Navigator.launchMainIntent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; between the two, onEvent receives PlayerEvent
        // on the main thread.
        EventBus.getDefault().register(this)
        Navigator.mainActivity = this
        setSupportActionBar(findViewById(R.id.toolbar))
        window?.setBackgroundDrawableResource(R.drawable.window_background)
        CallbackHandler.attach(this)
        ActivityEvents(this).register()
        // findViewById may return null here, so the listener is attached only when the view
        // exists. A click invokes the shared errorCallback with null, if one is set.
        button_reload = findViewById<ImageView?>(R.id.button_reload).apply {
            this?.setOnClickListener {
                CallbackHolder.errorCallback?.invoke(null)
            }
        }
        button_close = findViewById<ImageView?>(R.id.button_close).apply {
            this?.tint(ThemePref.getCachedThemeColor())
        }.apply {
            this?.setOnClickListener {
                Navigator.launchMainIntent()
            }
        }
        // The same EditText is also stored in IptvInit.searchInput.
        text_search = findViewById<EditText?>(R.id.text_search).apply {
            IptvInit.searchInput = this
        }
        // Overwrites any startCallback set earlier, so that callback now returns to the main
        // intent.
        CallbackHolder.startCallback = {
            Navigator.launchMainIntent()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // previousFragment lives in the companion and outlives this instance. Resetting it makes
        // the next MainActivity commit currentFragment on its first onResume, even if
        // currentFragment is unchanged.
        previousFragment = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PlayerEvent) {
        text_search?.setText(UriUtil.stripScheme(event.url))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    public override fun onResume() {
        super.onResume()
        replaceFragment()
        setupSearchBar()
    }

    public override fun onStart() {
        super.onStart()
    }

    /**
     * Example: previous is a DlnaServersFragment and current is a new BrowserFragment. A replace
     * is committed with the tag "BrowserFragment", and previous becomes that browser fragment. A
     * second call with no change does nothing. The method always returns true.
     */
    fun replaceFragment(): Boolean {
        if (previousFragment != currentFragment) {
            val tag = currentFragment?.javaClass?.simpleName
            // The transaction is built on the activity stored in Navigator.mainActivity, which
            // onCreate sets to this instance.
            Navigator.mainActivity
                ?.supportFragmentManager
                ?.beginTransaction()?.apply {
                    replace(
                        R.id.fragment_container, currentFragment!!, tag)
                    commit()
                }
            previousFragment = currentFragment
        }
        return true
    }

    /**
     * Only these four fragment types change the bar; any other type, or a null currentFragment,
     * leaves the search view and reload button as they were. Only the browser case sets
     * searchEnabled false, keeps the field editable and shows reload. The DLNA and SMB cases
     * disable the field and show a fixed label as the hint. The IPTV case only hides reload.
     */
    fun setupSearchBar() {
        currentFragment?.also {
            when (it) {
                is BrowserFragment -> {
                    CallbackHandler.searchEnabled = false
                    CallbackHandler.searchView.also {
                        it.setText("")
                        it.hint = getString(R.string.url_bar_hint)
                        it.isEnabled = true
                    }
                    button_reload?.also {
                        it.show()
                    }
                }
                is DlnaServersFragment -> {
                    CallbackHandler.searchView.also {
                        it.setText("")
                        it.hint = "DLNA"
                        it.isEnabled = false
                    }
                    button_reload?.also {
                        it.hide()
                    }
                }
                is SmbServerListFragment -> {
                    CallbackHandler.searchView.also {
                        it.setText("")
                        it.hint = "SMB/LAN"
                        it.isEnabled = false
                    }
                    button_reload?.also {
                        it.hide()
                    }
                }
                is IptvBaseFragment<*> -> {
                    button_reload?.also {
                        it.hide()
                    }
                }
            }
        }
    }

    companion object {
        var previousFragment: Fragment? = null
        var currentFragment: Fragment? = null
    }

}
