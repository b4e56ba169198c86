package lib.player.fragments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.LocalConnectable
import app.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt
import com.connectsdk.service.AirPlayService
import config.AppOptions
import databinding.FragmentPlayPickerBinding
import dialogs.Show
import dialogs.showDialog
import discovery.Discovery
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.player.casting.Connectable
import lib.player.casting.ConnectableIcon
import lib.player.casting.ConnectableMgr
import lib.player.casting.DeviceScanner
import lib.player.casting.WebOsUtil
import lib.player.core.Player
import lib.player.core.PlayerPrefs
import lib.theme.ThemePref
import lib.ui.BindingDialogFragment
import popups.ProgressSpinner.showSpinner
import popups.confirm
import castreceiver.RokuReceiver
import castreceiver.TvOsReceiver
import app.roku.RokuClient
import sdk.SdkManager
import app.util.AppUtils
import app.util.Coroutines
import utils.Coroutines.onComplete
import utils.Coroutines.onCompleteSuspending
import utils.FragmentUtils
import utils.NetworkUtils
import utils.UrlUtils
import utils.ViewUtils
import wwwplayer.WebServer
import app.httpserver.WwwPlayerHandler
import lib.app_rating.R as RatingR
import lib.theme.R as ThemeR
import utils.R as UtilsR

open class PlayPickerFragment constructor(
    val simple: Boolean = false,
    val enableWWWPlayer: Boolean = true,
    val enableRemote: Boolean = true
) : BindingDialogFragment<FragmentPlayPickerBinding>(
    FragmentPlayPickerBinding::inflate
) {
    companion object {
        var lastConnectTime: Long = 0L
        var alertEnabled: Boolean = true
    }

    var serverBaseUrl: String? = null

    var showProgressJob: Job? = null

    var isHotspotOn = false

    var isVpnOn = false

    var onChanged: (() -> Unit)? = null

    var onHelpClick: (() -> Unit)? = null

    var onPicked: ((Connectable?) -> Unit)? = null

    var onRokuAdding: ((String) -> Unit)? = null

    var adapter: ArrayAdapter<*>? = null

    var button: Button? = null

    var enableLocalPlayer = true

    var quickDismiss = false

    var connectableMgr = ConnectableMgr

    var connectables = CopyOnWriteArrayList<Connectable>()

    var disposbles = CompositeDisposable()

    var isWifiOn = true

    val discoveryFlag: Int

    init {
        this.discoveryFlag = Discovery.flags
    }

    private fun load() {
        updateConnectables()
        updateTextInfos()

        adapter = object : ArrayAdapter<Connectable>(requireActivity(), R.layout.item_connectable) {
            // The count is read from the fragment's list, not from the adapter's own storage,
            // which is never filled. getOrNull covers a list that shrinks between getCount and
            // getView.
            override fun getCount(): Int = connectables.size

            override fun getView(i: Int, view0: View?, viewGroup: ViewGroup): View {
                var view = view0
                var holder: ViewHolder?
                val connectable: Connectable? = connectables.getOrNull(i)
                if (view == null) {
                    val li = requireActivity().layoutInflater
                    view = li.inflate(R.layout.item_connectable, null)
                    holder = ViewHolder()
                    holder.textTitle = view.findViewById(R.id.text_title)
                    holder.textDesc = view.findViewById(R.id.text_desc)
                    holder.image = view.findViewById(R.id.image_icon)
                    view.tag = holder
                } else {
                    holder = view.tag as ViewHolder
                }

                // Returns the recycled view unchanged if the item is gone. Such a view can still
                // show the data of its previous item.
                connectable ?: return view
                val item: Connectable = connectable
                val device = item.device
                if (device?.needsWarning == true) {
                    holder?.textTitle?.let { ViewUtils.setTextColorRes(it, ThemeR.color.warning) }
                    holder?.textDesc?.let { ViewUtils.setTextColorRes(it, ThemeR.color.warning) }
                } else {
                    holder?.textTitle?.let { ViewUtils.setTextColorInt(it, ThemePref.getTextColor()) }
                    holder?.textDesc?.let { ViewUtils.setTextColorInt(it, ThemePref.getTextColor()) }
                }
                holder?.textTitle?.text = item.name
                holder?.textDesc?.text = item.description
                view.setOnClickListener(View.OnClickListener { onItemClick(item) })

                holder?.image?.let { om ->
                    om.setImageDrawable(
                        ConnectableIcon.getDrawable(
                            item,
                            requireActivity()
                        )
                    )

                    if (AppUtils.isDebug())
                        om.setOnLongClickListener(View.OnLongClickListener { this.onItemLongClick(item) })
                    om.setOnClickListener(View.OnClickListener { onItemClick(item) })
                }

                // preformat the selected connectable
                if (connectableMgr.isSelected(item)) {
                    holder?.textTitle?.let { ViewUtils.setTextColorRes(it, ThemeR.color.selected) }
                    holder?.textDesc?.let { ViewUtils.setTextColorRes(it, ThemeR.color.selected) }
                    view.setBackgroundResource(UtilsR.drawable.bg_selected)
                } else {
                    view.setBackgroundResource(UtilsR.drawable.bg_item)
                }
                return view
            }

            private fun onItemClick(connectable: Connectable) {
                if (connectable.service is AirPlayService) {
                    connectAirPlay(connectable)
                } else {
                    connectService(connectable)
                }
            }

            private fun onItemLongClick(connectable: Connectable): Boolean {
                onConnectLong(connectable)
                return true
            }

            private inner class ViewHolder {
                var image: ImageView? = null
                var textDesc: TextView? = null
                var textTitle: TextView? = null
            }
        }
        b?.listView?.adapter = adapter

        b?.buttonScan?.setOnClickListener(View.OnClickListener { this.scan(true) })

        b?.buttonWifi?.setOnClickListener(View.OnClickListener { this.onWifiSettings() })

        b?.buttonAndroidTv?.setOnClickListener(View.OnClickListener { this.onAndroidTvClick() })

        b?.buttonVpn?.setOnClickListener(View.OnClickListener { this.onVpnDialogClick() })

        b?.buttonDisconnect?.setOnClickListener(View.OnClickListener { this.onDisconnectClick() })

        if (enableLocalPlayer)
            b?.layoutLocalPlayer?.setOnClickListener(View.OnClickListener {
                onSelectLocal()
            })
        else
            b?.layoutLocalPlayer?.let { ViewUtils.gone(it) }

        if (enableWWWPlayer)
            b?.layoutWwwPlayer?.setOnClickListener(View.OnClickListener { createConnectWWWPlayer(null) })
        else
            b?.layoutWwwPlayer?.let { ViewUtils.gone(it) }

        val current: Connectable? = ConnectableMgr.selected()
        // Only one of the two fixed rows is highlighted: the WWW player takes precedence over
        // local.
        if (current?.isWebPlayer() == true) {
            b?.layoutWwwPlayer?.setBackgroundResource(UtilsR.drawable.bg_selected)
        } else if (ConnectableMgr.selected() is LocalConnectable) {
            b?.layoutLocalPlayer?.setBackgroundResource(UtilsR.drawable.bg_selected)
        }

        b?.buttonHelp?.setOnClickListener(View.OnClickListener { this.onRescanClick() })
    }

    fun onConnectLong(connectable: Connectable) {
        val device = connectable.device
        val service = connectable.service?.toJSONObject()
        val serviceDesc = connectable.service?.serviceDescription?.toJSONObject()
        val serviceConfig = connectable.service?.serviceConfig?.toJSONObject()
        val text = "device: " + device + " \n\n service: " + service + "\n\n service desc: " + serviceDesc +
                "\n\n service config: " + serviceConfig
        MaterialDialog(requireActivity()).show {
            message(text = text)
        }
    }

    fun showScanFor() {
        val fragment = ScanForFragment()
        fragment.onChanged = onChanged
        fragment.onHelpClick = onHelpClick
        FragmentUtils.present(fragment, requireActivity())
    }

    private fun onWifiSettings() {
        try {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        } catch (e: Throwable) {
            ViewUtils.toast("Could not open WiFi settings")
        }
    }

    private fun onAndroidTvClick() {
        FragmentUtils.present(AndroidTvFragment(true), requireActivity())
    }

    private fun onSelectLocal() {
        connectableMgr.connectTo(LocalConnectable())
        onPicked?.invoke(ConnectableMgr.selected())
        dismiss()
    }

    private fun onDisconnectClick() {
        Player.stopPlayback()
        connectableMgr.disconnect()
        // The null check is redundant next to the safe call, and either way listeners receive null
        // for "disconnected".
        if (onPicked != null)
            onPicked?.let { it(null) }
        dismiss()
    }

    private fun onVpnDialogClick() {
        MaterialDialog(AppUtils.activity()).Show {
        }
    }

    private fun onRescanClick() {
        onHelpClick?.invoke()
    }

    fun scan(force: Boolean = true) {
        // A forced scan during playback asks first. Confirming calls scan(false), which skips this
        // prompt.
        if (Player.isPlaying() && force) {
            MaterialDialog(requireActivity()).Show {
                title(R.string.scan_stops_playback)
                negativeButton(RatingR.string.cancel)
                positiveButton(UtilsR.string.ok) { scan(false) }
            }
        } else {
            // The progress bar is shown for 1 s. The disconnect must finish before discovery
            // restarts, so that the scan starts from no selected device.
            showProgresses(1000L)
            ConnectableMgr.disconnect().onComplete {
                // Below API 29 the app may switch Wi-Fi on itself. From API 29 on the platform no
                // longer allows this, so the call is skipped.
                if (Build.VERSION.SDK_INT < 29)
                    NetworkUtils.enableWifi()
                // Overrides the global discovery flags for this scan. The value read at
                // construction is restored in onDestroyView.
                Discovery.flags = 8
                DeviceScanner.startScan()
                doAsyncStuffs()
                updateTextInfos()
            }
        }
    }

    fun doAsyncStuffs() {
        // The isAlive guard keeps requireContext() from being called when the fragment is
        // detached. A throw inside the try is swallowed, so the VPN and hotspot flags keep their
        // previous values.
        if (!FragmentUtils.isAlive(this))
            return
        Coroutines.launchIO {
            WebServer.startServer().onComplete { serverBaseUrl = it }
            try {
                isVpnOn = NetworkUtils.detectVpn(requireContext()).await()
                isHotspotOn = NetworkUtils.detectHotspot(requireContext())
            } catch (t: Throwable) {
            }

            // The WWW player handler is enabled only when no device is selected, so it does not
            // compete with an active connection.
            if (ConnectableMgr.selected() == null) {
                WwwPlayerHandler.enable(true)
            }

            WwwPlayerHandler.onConnected { update() }
        }
    }

    fun alertIfWebOs() {
        Coroutines.onMain {
            try {
                if (connectableMgr.isConnected() && WebOsUtil.isWebOs(connectableMgr.currentDevice())) {
                    // shown once only
                    if (!alertEnabled) return@onMain
                    alertEnabled = false
                    if (!AppUtils.activity().isFinishing) {
                        MaterialDialog(AppUtils.activity()).Show {
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun connectAirPlay(connectable: Connectable, force: Boolean = false) {
        // An unpaired AirPlay device gets a pairing prompt first. Confirming calls this again with
        // force, which skips the prompt.
        if (!force && !connectable.isPaired()) {
            showDialog {
                icon(R.drawable.ic_airplay)
                title(R.string.airplay_pairing)
                checkBoxPrompt(UtilsR.string.dont_ask_again) { }
                negativeButton(RatingR.string.cancel)
                positiveButton(UtilsR.string.ok) { connectAirPlay(connectable, true) }
            }
        } else
            TvOsReceiver.isAirPlay(connectable.ip).onCompleteSuspending { airPlay ->
                if (airPlay) {
                    // On AirPlay the connection goes through the manager's entry for the same IP,
                    // not the tapped item. If no entry matches, nothing connects.
                    val found: Connectable? = connectableMgr.findByIp(connectable.device?.ipAddress)
                    found?.let { connectService(it) }
                } else {
                    FragmentUtils.present(
                        AppleTvFragment(connectable.isAppleTv().not()) { connectService(connectable) },
                        requireActivity()
                    )
                }
            }
    }

    fun connectWWWPlayer(connectable: Connectable) {

        var androidCastServiceId: String? = null
        if (connectable.isSamsung())
            androidCastServiceId = "samsung";
        else if (connectable.isFireTv())
            androidCastServiceId = "firetv";
        else if (connectable.isLgTv())
            androidCastServiceId = "lgtv";

        val wwwFragment = WWWPlayerFragment(
            androidCastServiceId
            , serverBaseUrl, isHotspotOn
        )

        wwwFragment.onConnect = {
            connect(connectable)
        }
        FragmentUtils.present(wwwFragment, requireActivity())
    }


    fun createConnectWWWPlayer(connectable: Connectable?) {
        if (isWifiOn || isHotspotOn) {
            // Skips the WWW player while the server base URL starts with "0.0.0". A null URL also
            // fails this test, so it still goes on.
            if(serverBaseUrl?.startsWith("0.0.0") != true) {

                var androidCastServiceId: String? = null
                if (connectable?.isSamsung() == true)
                    androidCastServiceId = "samsung";
                else if (connectable?.isFireTv() == true)
                    androidCastServiceId = "firetv";
                else if (connectable?.isLgTv() == true)
                    androidCastServiceId = "lgtv";

                // Samsung, Fire TV and LG get a per-device WWW player screen. Everything else,
                // including a null connectable, connects straight to the default WWW player
                // without a dialog.
                if (androidCastServiceId != null) {
                    val wwwFragment = WWWPlayerFragment(
                        androidCastServiceId
                        , serverBaseUrl, isHotspotOn
                    )
                    wwwFragment.onConnect = {
                        val c: Connectable = ConnectableMgr.wwwPlayerFor(connectable)
                        connect(c)
                    }
                    // Presented only while this fragment is alive, because requireActivity() would
                    // throw after it is detached.
                    FragmentUtils.whenAlive(this) {
                        FragmentUtils.present(wwwFragment, requireActivity())
                    }
                } else {
                    val c: Connectable = ConnectableMgr.defaultWwwPlayer()
                    connect(c)
                }
            }
        }
    }

    fun connectService(connectable: Connectable, alert: Boolean = true) {
        // a second connect within 5s: disconnect first, then try again
        if (System.currentTimeMillis() - 5000 < lastConnectTime) {
            lastConnectTime = System.currentTimeMillis() - 6000
            ConnectableMgr.disconnect().onComplete {
                connectService(connectable)
            }
            return
        }

        if (alert) {
            val device = connectable.device
            if (device?.needsWarning == true) {
                showDialog {
                    icon(R.drawable.ic_warning)
                    title(R.string.device_warning)
                    positiveButton(R.string.connect_anyway) { connectService(connectable, false) }
                }
                return
            }
        }

        // Stamped only after the warning dialog has been passed, so showing or cancelling the
        // warning does not count as a connect attempt for the 5 s throttle.
        lastConnectTime = System.currentTimeMillis()

        // A Roku whose ip contains ":" is not connected here. Its serial number goes to the
        // scanner's Roku handler instead, and if no handler is registered nothing happens.
        if (connectable.isRoku()
            && connectable.ip.contains(":")
        ) {
            val handler = DeviceScanner.rokuHandler()
            handler?.let { l ->
                val roku = connectable.roku
                l.invoke(roku?.serialNumber)
            }
        } else if (connectable.isWebPlayer()) {
            connectWWWPlayer(connectable);
        } else if (connectable.isLgTv() && !connectable.isWebPlayer()) {
            // is lgtv but not www player
            askLgtvWwwPlayer(connectable, false)
        } else {
            connect(connectable)
        }
    }


    fun askLgtvWwwPlayer(connectable: Connectable, force: Boolean) {
        // ask again after 14 days
        if ((force && PlayerPrefs.wwwPlayerAskTime < System.currentTimeMillis() - 14 * 24L * 60 * 60000)
            || force.not() && PlayerPrefs.lgtvAskTime < System.currentTimeMillis() - 14 * 24L * 60 * 60000
        ) {
            Coroutines.onMain {
                showDialog {
                    positiveButton { connectWWWPlayer(connectable) }
                    negativeButton { connect(connectable) }
                }
            }
        } else
            connect(connectable)
    }

    fun connect(connectable: Connectable) {
        Coroutines.onMain {
            if (FragmentUtils.isAlive(this).not()) return@onMain

            var progress: MaterialDialog? = null
            // quickDismiss closes the picker at once with a toast, except for web players, whose
            // connect flow needs the UI to stay open. Otherwise a spinner is shown until the
            // connection completes.
            if (quickDismiss && !connectable.isWebPlayer()) {
                ViewUtils.toast("Connecting: " + connectable.name)
                dismissAllowingStateLoss()
            } else {
                progress = AppUtils.activity().showSpinner("Connecting: " + connectable.name)
            }

            val startTime = System.currentTimeMillis()

            Coroutines.awaitOn(connectableMgr.connectTo(connectable), Dispatchers.Main) {
                progress?.dismiss()
                onPicked?.invoke(connectable)
                // The fragment may already be gone because of quickDismiss or rotation, so
                // dismissing is guarded.
                if (FragmentUtils.isAlive(this)) dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without an SDK instance no device can be listed, so the picker closes itself and returns
        // no view.
        try {
            SdkManager.getInstance()
        } catch (e: Throwable) {
            ViewUtils.toast("not ready")
            dismissAllowingStateLoss()
            return null
        }
        setStyle(STYLE_NO_TITLE, ThemeR.style.DialogTheme)

        DeviceScanner.startScan()

        doAsyncStuffs()

        var v: View? = super.onCreateView(inflater, container, savedInstanceState)
        // Changes to the device list are throttled to at most one update every 2 s and dropped
        // under backpressure, so that a burst of discovery events does not redraw and restart the
        // progress timer each time.
        disposbles.add(connectableMgr.changes()
            .onBackpressureDrop()
            .throttleLast(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { l -> update() }))

        disposbles.add(DeviceScanner.events()
            .filter { t -> true }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { event -> update() }))

        return v
    }

    override fun onDestroyView() {
        // Cleanup runs off the main thread, and super.onDestroyView may finish first. The
        // subscriptions are therefore disposed a little later, and update() may still be called in
        // between, where the b?. calls tolerate a missing binding.
        Coroutines.launchIO {
            Discovery.flags = discoveryFlag
            DeviceScanner.stopScan()
            disposbles.dispose()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        button = b?.buttonHelp
        load()

        if (simple)
            showButtons()
    }

    fun showButtons() {
        b?.buttonCount?.let { ViewUtils.gone(it) }
        b?.buttonDisconnect?.let { ViewUtils.gone(it) }
        b?.buttonWifi?.let { ViewUtils.gone(it) }
        b?.buttonScan?.let { ViewUtils.gone(it) }
        b?.layoutLocalPlayer?.let { ViewUtils.gone(it) }
        b?.buttonHelp?.let { ViewUtils.gone(it) }

        getDialog()?.getWindow()?.setBackgroundDrawableResource(ThemeR.color.transparent)
    }

    fun showProgresses(
        time: Long
    ) {
        // Any earlier timer is cancelled, so that the most recent call decides when the progress
        // bar hides. Each update() therefore extends it by 1 s.
        val j = showProgressJob
        j?.let { it.cancel() }
        val binding = b
        binding?.buttonScan?.isEnabled = false
        binding?.progressBar?.visibility = View.VISIBLE

        showProgressJob = GlobalScope.launch(Dispatchers.Main) {
            delay(time)
            // Returns without touching views if the fragment died during the delay. GlobalScope is
            // not tied to the fragment's lifecycle.
            if (!FragmentUtils.isAlive(this@PlayPickerFragment)) return@launch
            b?.listView?.bringToFront()
            b?.progressBar?.bringToFront()
            b?.progressBar?.requestLayout()
            b?.buttonCount?.requestLayout()
            b?.progressBar?.visibility = View.GONE
            b?.buttonScan?.isEnabled = true
        }
    }

    fun showRokuInstallApp(connectable: Connectable) {
        connectable.device?.ipAddress?.let { RokuClient.installChannel(it, RokuReceiver.channelId()) }
        FragmentUtils.present(RokuTvFragment(), AppUtils.activity())
    }


    fun update() {
        showProgresses(1000L)
        updateConnectables()
        updateTextInfos()
        adapter?.notifyDataSetChanged()
    }

    fun updateConnectables() {
        // Cleared and refilled in place. CopyOnWriteArrayList lets getView read it during this
        // without an exception, although it may briefly see an empty list.
        connectables.clear()
        connectables.addAll(connectableMgr.all())
    }

    fun updateTextInfos() {
        Coroutines.onMain {
            val mt = b?.textInfo
            mt?.let {
                it.setText(R.string.checking_network)
                ViewUtils.visible(it)
            }
            // The placeholder text is shown first and replaced when network detection finishes. A
            // null result is shown as the text "null".
            Coroutines.awaitOn(NetworkUtils.detectNetwork(), Dispatchers.Main) { info ->
                b?.textInfo?.text = info?.toString()
            }
            // The count comes from the hidden devices, not from the visible list.
            b?.buttonCount?.text = ViewUtils.resString(R.string.devices) + " " + PlayerPrefs.hiddenDevices.size
        }
    }

    fun warnVPN() {
        val openVpnHelp: () -> Unit = {
            if (FragmentUtils.isAlive(this)) {
                if (!AppOptions.isTv()) {
                    UrlUtils.openUrl(requireActivity(), "https://support.nordvpn.com/FAQ/NordVPN-setup-tutorials/1047409182/How-to-install-NordVPN-on-Android.htm#VPN%20connection")
                }
            }
        }
        confirm({
        }, "VPN", ViewUtils.resString(R.string.vpn_warning), ViewUtils.resString(R.string.vpn_setup), {
            openVpnHelp()
        }, ViewUtils.resString(R.string.ignore), {
            openVpnHelp()
        })
    }
}
