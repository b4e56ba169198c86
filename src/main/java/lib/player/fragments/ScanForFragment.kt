/*
 * Shows a dialog that lists casting protocols as switches, so the user can choose which ones
 * device discovery scans for. Each row's checked state comes from PlayerUtil.isClassListed. A
 * toggle goes through onChecked, which edits PlayerPrefs.scanForDevices2, may open a setup
 * fragment for Android TV, Apple TV or Roku, and sets changed. On dismiss, a WebOS selection also
 * adds DLNA, and if anything changed, DiscoveryMgr.rescan runs before onChanged.
 */
package lib.player.fragments

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import app.cast.webos.AndroidTvReceiver
import com.connectsdk.discovery.DiscoveryManager
import app.player.PlayerUtil
import app.player.R
import app.util.setTextColorRes
import app.util.showFragment
import app.util.toast
import com.connectsdk.service.AirPlayService
import com.connectsdk.service.CastService
import com.connectsdk.service.DIALService
import com.connectsdk.service.DLNAService
import com.connectsdk.service.NetcastTVService
import com.connectsdk.service.RokuService
import com.connectsdk.service.WebOSTVService
import lib.player.casting.DiscoveryMgr
import lib.player.casting.FireTVService
import lib.player.core.PlayerPrefs
import app.databinding2.ListDialogBinding
import lib.ui.BindingDialogFragment

class ScanForFragment : BindingDialogFragment<ListDialogBinding>(
    ListDialogBinding::inflate
) {

    /**
     * Called from onDismiss after the rescan, and only when changed is true.
     */
    var onChanged: (() -> Unit)? = null

    /**
     * Every onChecked call sets this, even when the last remaining switch is forced back on, so
     * dismissing after any tap triggers a rescan.
     */
    var changed = false

    var i = 0
    /**
     * Matches full class names, except AndroidTvReceiver, which is compared by simple name to
     * match its key in allDeviceServices. Any other string, null included, gets the generic cast
     * icon.
     */
    fun getIcon(cls: String?): Drawable {
        return if (cls == CastService::class.java.name) requireContext().resources.getDrawable(
                R.drawable.ic_chromecast
            )
        else if (cls == FireTVService::class.java.name) requireContext().resources.getDrawable(
               R.drawable.ic_firetv
            )
        else if (cls == RokuService::class.java.name) requireContext().resources.getDrawable(
               R.drawable.ic_roku
            )
        else if (cls == AndroidTvReceiver::class.java.simpleName) requireContext().resources.getDrawable(
               R.drawable.ic_android_tv
            )
        else if (cls == WebOSTVService::class.java.name) requireContext().resources.getDrawable(
               R.drawable.ic_web_os
            )
        else if (cls == NetcastTVService::class.java.name) requireContext().resources.getDrawable(
               R.drawable.ic_netcast
            )
        else if (cls == DLNAService::class.java.name) requireContext().resources.getDrawable(
               R.drawable.ic_dlna
            )
        else if (cls == DIALService::class.java.name) requireContext().resources.getDrawable(
               R.drawable.ic_dial
            ) // Dial
        else if (cls == AirPlayService::class.java.name) requireContext().resources.getDrawable(
               R.drawable.ic_apple_tv
            )
        else  requireContext().resources.getDrawable(R.drawable.ic_cast)
    }

    /**
     * Uses the same keys as getIcon. DIAL has a title and an icon but is not in allDeviceServices,
     * so it never appears as a row.
     */
    fun getTitle(service: Any?): String {
        return if (service == CastService::class.java.name) "Chromecast: Google TV, Ultra, Sony..."
        else if (service == FireTVService::class.java.name) "Amazon FireTV: Fire Sticks, 4k..."
        else if (service == RokuService::class.java.name) "Roku: TVs with Roku, TCL..."
        else if (service == AirPlayService::class.java.name) "Apple TV: tvOS TV App"
        else if (service == AndroidTvReceiver::class.java.simpleName) "Android TV: nVidia Shield, Google TV..."
        else if (service == WebOSTVService::class.java.name) "WebOS: LGTV"
        else if (service == DLNAService::class.java.name) "DLNA: LGTV, Samsung, XBOX, Panasonic, Sony..."
        else if (service == NetcastTVService::class.java.name) "Netcast"
        else if (service == DIALService::class.java.name) "Dial"
        else  "UNKNOWN"
    }

    /**
     * Row order of the list, with eight entries. The AndroidTvReceiver key is its simple name, not
     * its full name.
     */
    var allDeviceServices: List<String>
    init {
        allDeviceServices = listOf(
            CastService::class.java.name,
            RokuService::class.java.name,
            AndroidTvReceiver::class.java.simpleName,
            DLNAService::class.java.name,
            AirPlayService::class.java.name,
            FireTVService::class.java.name,
            WebOSTVService::class.java.name,
            NetcastTVService::class.java.name
        )
    }

    /**
     * Runs after the switch already shows its new state. A switch tap toggles itself, and a row
     * tap flips it manually first.
     */
    fun onChecked(checkBox: Switch, cls: String) {
        if (checkBox.isChecked) {
            PlayerPrefs.scanForDevices2.add(cls)
        } else if (PlayerPrefs.scanForDevices2.size > 1) {
            // Removal matches by substring, so every stored entry that contains cls is dropped,
            // not just an exact match.
            PlayerPrefs.scanForDevices2.removeAll { it.contains(cls) }
        } else { // prevent un-checking the last item
            checkBox.isChecked = true
            "at least 1 device must be selected".toast()
        }
        // The test is reversed: cls must be a substring of the class name. That lets the
        // simple-name key "AndroidTvReceiver" match the full name, and it also matches for the
        // other two rows.
        if (checkBox.isChecked && AndroidTvReceiver::class.java.name.contains(cls)) {
            AndroidTvFragment().showFragment()
            changed = true
            return
        } else if (checkBox.isChecked && AirPlayService::class.java.name.contains(cls)) {
            AppleTvFragment(false).showFragment()
            changed = true
            return
        } else if (checkBox.isChecked && RokuService::class.java.name.contains(
                cls
            )
        ) {
            // Unlike the other two branches, Roku does not return early, but it still reaches
            // changed = true below.
            RokuTvFragment().showFragment()
        }
        changed = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // If DiscoveryManager.getInstance() throws or returns null, the dialog closes itself and no
        // view is inflated.
        if (kotlin.runCatching { DiscoveryManager.getInstance() }.getOrNull() == null) {
            // Closes with state loss allowed, so this works even if the state is already saved.
            dismissAllowingStateLoss()
            return null
        }

        return super.onCreateView(inflater, container, savedInstanceState)

    }

    /**
     * Wired to the negative button in onViewCreated.
     */
    var onHelpClick: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // WebOS implies DLNA. DLNA is re-added whenever WebOS is selected, even if the user
        // unchecked it, and this runs whether or not changed is set.
        if (PlayerPrefs.scanForDevices2.contains(WebOSTVService::class.java.name))
            PlayerPrefs.scanForDevices2.add(DLNAService::class.java.name)
        if (changed) {
            DiscoveryMgr.rescan()
            onChanged?.invoke()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val adapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
            requireContext(),
            R.layout.item_scan_for,
            allDeviceServices
        ) {
            override fun getCount(): Int {
                return allDeviceServices.size
            }

            override fun getView(position: Int, _convertView: View?, parent: ViewGroup): View {
                // Rows are recycled, so every listener below is set again on each bind. Otherwise
                // a reused row would act on its previous item.
                val convertView = _convertView ?: layoutInflater.inflate(
                    R.layout.item_scan_for,
                    parent,
                    false
                )

                // A null item returns the row without binding text, icon or listeners.
                val itemStr = getItem(position) ?: return convertView
                val title = convertView.findViewById<TextView>(R.id.text_title)
                title.text = getTitle(itemStr)
                val isSelected = PlayerUtil.isClassListed(itemStr)
                setTextColors(title, isSelected)

                val image = convertView.findViewById<ImageView>(R.id.image_icon)
                image.setImageDrawable(context.resources.getDrawable(R.drawable.ic_chromecast))
                image.setImageDrawable(getIcon(itemStr))

                val checkbox = convertView.findViewById<Switch>(R.id.check)
                checkbox.isChecked = isSelected
                // The colour is set after onChecked because onChecked may force the last selected
                // switch back on.
                checkbox.setOnClickListener {
                    onChecked(checkbox, itemStr!!)
                    setTextColors(title, checkbox.isChecked)
                }

                convertView.setOnClickListener {
                    // Flips the switch before onChecked, so the row tap behaves like a switch tap.
                    checkbox.isChecked = !checkbox.isChecked
                    onChecked(checkbox, itemStr)
                    setTextColors(title, checkbox.isChecked)
                }

                return convertView
            }
        }
        // If the binding is null, nothing is wired and the dialog's buttons do nothing.
        b?.itemList?.setAdapter(adapter)
        b?.negativeButton?.setOnClickListener { onHelpClick?.invoke() }
        // Dismissing here leads to onDismiss, where the WebOS/DLNA rule and the rescan happen.
        b?.positiveButton?.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Shared by the initial bind and both click paths, so the title colour always follows the
     * switch.
     */
    fun setTextColors(title: TextView, isSelected: Boolean) {
        if (isSelected) {
            title.setTextColorRes(R.color.text_selected)
        } else {
            title.setTextColorRes(lib.theme.R.color.text_default)
        }
    }
}
