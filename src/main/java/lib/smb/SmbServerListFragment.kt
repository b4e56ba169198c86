/*
 * Lists the SMB servers saved in SmbPrefs.smbServers as JSON strings, and lets the user add, edit,
 * remove or open them. load() parses the stored strings into the servers set and installs a fresh
 * adapter, which reads that set by position. load runs when the view is created, on each emission
 * from SmbUtil.discover(), and from the callbacks of the add, edit and remove dialogs. The
 * discovery subscription is made in onCreateView and disposed in onDestroyView, so the views that
 * load touches must already be bound.
 */
package lib.smb

import videoplayer.castify.R
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import app.smb.ServerInfo
import app.smb.SmbUtil
import app.util.AnalyticsLogger
import app.util.CoUtil
import app.util.PopupMenuBuilder
import app.util.fromJson
import app.util.openUrl
import app.util.replaceFragment
import app.util.setVisible
import app.util.show
import app.util.tintIcon
import app.util.toastSafely
import com.afollestad.materialdialogs.MaterialDialog
import events.EventBus2
import events.PageEvent
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.FlowPreview
import ui.dialog2.configureDialog

@FlowPreview
class SmbServerListFragment : DynamicDeliveryFragment() {
    lateinit var button_add: Button
    lateinit var button_lan_setup: Button
    lateinit var disposable: Disposable
    lateinit var layout_info: LinearLayout
    lateinit var list_view: ListView
    /**
     * mutableSetOf keeps insertion order, so the adapter's elementAt(i) follows the stored order.
     * Entries that are equal as ServerInfo values collapse into one row.
     */
    val servers: MutableSet<ServerInfo> = mutableSetOf()

    @SuppressLint("RestrictedApi")
    fun createContextMenu(view: View, server: ServerInfo) {
        val listener = object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem) = item.run {
                when (itemId) {
                    R.id.action_edit -> SmbServerFragment(server) { load() }.show(activity?.supportFragmentManager!!, "")
                    R.id.action_remove -> removeServer(server)
                    else -> {}
                }
                // Returning true marks every item, including unknown ids, as handled.
                true
            }

            override fun onMenuModeChange(menu: MenuBuilder) {
            }
        }
        PopupMenuBuilder.create(view, R.menu.menu_smb_server_item, listener)
    }

    /**
     * Fires a PageEvent, then rebuilds the list on the main thread. Clearing before refilling
     * keeps the set in step with storage, so entries deleted from prefs also vanish from the
     * screen. A malformed JSON entry, or a detached fragment where requireContext throws, ends in
     * a toast instead of a crash.
     */
    fun load() {
        EventBus2.pageSubject().onNext(PageEvent())
        CoUtil.runOnMainThread {
            runCatching {
                servers.clear()
                servers.addAll(SmbPrefs.smbServers.map { it.fromJson(ServerInfo::class.java) as ServerInfo })
                // The adapter stores no items of its own. Its count and rows come from servers.
                list_view.adapter = ServerListAdapter(requireContext(), R.layout.item_smb_server)
                if (servers.isNotEmpty())
                    layout_info.setVisible()
                else
                    layout_info.show()
            }.exceptionOrNull()?.let {
                SmbBootstrap.context.toastSafely(it.message)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_smb_server_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        // Each discovery result triggers a full reload from prefs.
        disposable = SmbUtil.discover().subscribe {
            load()
        }
        return inflater.inflate(R.layout.fragment_smb_server_list, container, false)
    }

    override fun onDestroyView() {
        // Stops discovery callbacks from calling load after the views are gone. This relies on
        // onCreateView having assigned disposable.
        disposable.dispose()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> SmbServerFragment { load() }.show(activity?.supportFragmentManager!!, "")
            R.id.action_lan_setup -> context.openUrl("https://www.google.com/search?q=windows%20setup%20share%20drive")
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        button_lan_setup = view.findViewById(R.id.button_lan_setup)
        button_add = view.findViewById(R.id.button_add)
        list_view = view.findViewById(R.id.list_view)
        layout_info = view.findViewById(R.id.layout_info)
        // Runs only after the four lateinit views are bound, because load reads list_view and
        // layout_info.
        load()
        button_lan_setup.setOnClickListener {
            context.openUrl("https://www.google.com/search?q=windows%20setup%20share%20drive")
        }
        button_add.setOnClickListener {
            SmbServerFragment { load() }.show(activity?.supportFragmentManager!!, "")
        }
        AnalyticsLogger.logEvent("SmbServerListFragment")
    }

    fun removeServer(server: ServerInfo) {
        MaterialDialog(requireActivity()).configureDialog {
            message(text = "Remove ${server.name}?")
            negativeButton(text = "cancel") { dismiss() }
            // Matching is by address, so stored entries that share that address are all removed,
            // even if their names differ. load then re-reads prefs, so the in-memory remove is
            // overwritten anyway.
            positiveButton(text = "yes") {
                // stored servers are JSON strings; drop the ones with this server's address
                SmbPrefs.smbServers.removeAll {
                    (it.fromJson(ServerInfo::class.java) as ServerInfo).address == server.address
                }
                servers.remove(server)
                load()
            }
        }
    }

    private inner class ServerListAdapter(context: Context, textViewResourceId: Int) : ArrayAdapter<Any>(context, textViewResourceId) {
        override fun getCount() = servers.size
        /**
         * Inflates a new row on each call and ignores the recycled view.
         */
        override fun getView(i: Int, view: View?, viewGroup: ViewGroup) = layoutInflater.inflate(R.layout.item_smb_server, viewGroup, false).apply {
            val server = servers.elementAt(i)
            findViewById<TextView>(R.id.text_title).text = server.name
            findViewById<TextView>(R.id.text_host).text = server.address
            setOnClickListener {
                // Anonymous servers first go through the SmbServerFragment dialog, and the server
                // its callback returns opens the explorer. All other servers open the explorer
                // directly.
                if (server.isAnonymous()) {
                    SmbServerFragment(server) {
                        replaceFragment(SmbExplorerFragment(it))
                    }.show(activity?.supportFragmentManager!!, "")
                } else {
                    replaceFragment(SmbExplorerFragment(server))
                }
            }
            // If the layout has no action button, the row is still shown, just without a menu.
            findViewById<ImageButton?>(R.id.button_actions)?.also {
                it.tintIcon(android.R.color.black)
                it.setOnClickListener {
                    createContextMenu(it, server)
                }
            } ?: Unit
        }
    }
}
