/*
 * Shows the UPnP remote devices held in UpnpManager.devices as a list and opens a
 * DlnaMediasFragment for the device a user taps. onCreateView binds the UPnP service and registers
 * for EventBus, and onDestroyView unregisters. Every RemoteDeviceEvent calls load, which either
 * installs a fresh adapter or shows the info layout when no devices are known. The adapter reads
 * the shared devices collection live instead of keeping its own items. Swipe-to-refresh and the
 * refresh menu item both rebind the service and let later events update the list.
 */
package lib.dlna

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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import coil.Coil
import coil.request.ImageRequest

import app.upnp.RemoteDeviceEvent
import app.upnp.UpnpManager
import app.util.AnalyticsLogger
import app.util.AppUtils
import app.util.CoUtil
import app.util.replaceFragment

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay

import org.fourthline.cling.model.meta.RemoteDevice
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@FlowPreview
class DlnaServersFragment : Fragment() {

    /**
     * View fields stay null until onViewCreated looks them up, so events that arrive earlier pass
     * through load without touching any view.
     */
    var image: ImageView? = null
    var button_dlna: Button? = null
    var button_dlna_setup: Button? = null
    var layout_info: LinearLayout? = null
    var list_view: ListView? = null
    var swipe_refresh: SwipeRefreshLayout? = null

    /**
     * The superclass item list is never filled; count and rows come straight from
     * UpnpManager.devices, so the list follows that collection's current contents.
     */
    class DlnaDevicesAdapter(val fragment: DlnaServersFragment,
                               context: Context,
                               resource: Int) : ArrayAdapter<RemoteDevice>(context, resource) {

        override fun getCount(): Int = UpnpManager.devices.size

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new row is inflated for every position and convertView is not reused.
            val view = fragment.layoutInflater.inflate(R.layout.item_dlna_server, parent, false)

            // If the devices collection shrank after getCount was read, the index can be past the
            // end; the row is then returned blank instead of throwing.
            val device = UpnpManager.devices.elementAtOrNull(position) ?: return view

            view.findViewById<TextView>(R.id.title).text = device.details.friendlyName
            view.findViewById<TextView>(R.id.subtitle).text = device.displayString

            val image_icon = view.findViewById<ImageView>(R.id.image_icon)
            Coil.imageLoader(image_icon.context)
                    .enqueue(ImageRequest.Builder(image_icon.context)
                            .data("http://media-server.example/img/ic_server.png")
                            .target(image_icon)
                            .build())

            view.setOnClickListener {
                openDeviceMedia(fragment, device, it)
            }

            return view
        }

        companion object {
            //region openDeviceMedia
            fun openDeviceMedia(fragment: DlnaServersFragment, device: RemoteDevice, view: View) {
                // load is called on the new fragment after it has been handed to replaceFragment.
                val df = DlnaMediasFragment()
                fragment.replaceFragment(df)
                df.load(device)
            }
            //endregion
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // No state is saved.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipe_refresh = view.findViewById(R.id.swipe_refresh)
        button_dlna = view.findViewById(R.id.button_dlna)
        button_dlna_setup = view.findViewById(R.id.button_dlna_setup)
        image = view.findViewById(R.id.image)
        layout_info = view.findViewById(R.id.layout_info)
        list_view = view.findViewById(R.id.list_view)

        // Called right after the view lookups so the first render sees the devices already known
        // when the screen opens.
        load()

        button_dlna?.setOnClickListener {
            AppUtils.openUrl(context, "https://www.google.com/search?q=what%20is%20dlna")
        }

        button_dlna_setup?.setOnClickListener {
            AppUtils.openUrl(context, "https://www.google.com/search?q=dlna%20windows%20setup")
        }

        // Only rebinds the service and hides the spinner at once; new devices appear later through
        // RemoteDeviceEvent and load.
        swipe_refresh?.setOnRefreshListener {
            UpnpManager.bindUpnpService(requireContext())
            swipe_refresh?.isRefreshing = false
        }

        image?.let {
            Coil.imageLoader(it.context)
                    .enqueue(ImageRequest.Builder(it.context)
                            .data("http://media-server.example/img/ic_server.png")
                            .target(it)
                            .build())
        }

        AnalyticsLogger.logEvent("DlnaServersFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)

        // The application context is used for binding so the binding is not tied to this
        // fragment's host activity.
        var applContext = requireContext().applicationContext
        UpnpManager.bindUpnpService(applContext)
        // Registered here and unregistered in onDestroyView, so the two calls stay paired per view
        // lifetime.
        EventBus.getDefault().register(this)

        return inflater.inflate(R.layout.fragment_dlna_servers, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.dlna_servers, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.refresh -> {
                // The spinner stays up for a fixed 3000 ms whether or not any device answers.
                swipe_refresh?.isRefreshing = true
                UpnpManager.bindUpnpService(requireContext())
                CoUtil.launchOnMain {
                    delay(3000)
                    swipe_refresh?.isRefreshing = false
                }
            }
            R.id.xbox_setup -> {
                AppUtils.openUrl(context, "https://www.google.com/search?q=dlna%20xbox%20setup")
            }
            R.id.windows_setup -> {
                AppUtils.openUrl(context, "https://www.google.com/search?q=dlna%20windows%20setup")
            }
            R.id.what_is_dlna -> {
                AppUtils.openUrl(context, "https://www.google.com/search?q=what%20is%20dlna")
            }
        }

        // The superclass result is returned even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Each non-empty call builds a new adapter; when the list is empty only the info layout is
     * shown, and the previous adapter, which reads the live collection, then shows no rows.
     */
    fun load() {
        CoUtil.runOnMainThread {
            if (UpnpManager.devices.size > 0) {
                layout_info?.visibility = View.GONE
                list_view?.let {
                    it.adapter = DlnaDevicesAdapter(this,
                            requireContext(),
                            R.layout.fragment_dlna_servers)
                }
            } else {
                layout_info?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * MAIN thread mode delivers device events on the UI thread, where load changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RemoteDeviceEvent) {
        load()
    }

}
