/*
 * Shows a dialog that lists the cast devices found by discovery and connects the one the user
 * taps. load() binds an ArrayAdapter to connectables, a sorted copy of
 * ConnectableMgr.connectableSet, and wires the panel buttons. The Rx subscriptions made in
 * onCreateView call update() whenever devices or the discovery state change. A tap goes through
 * connectAirPlay or connectService, which send it to the Roku callback, the WWW player dialog, an
 * LG prompt or connect(); connect() asks ConnectableMgr to connect, reports through onPicked and
 * dismisses. Discovery starts in onCreateView and stops in onDestroyView, which also puts back the
 * saved Discovery.flags.
 */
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
import app.player.LocalCastDevice
import app.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt
import com.connectsdk.service.AirPlayService
import config.AppOptions
import app.databinding2.ScrollPanelBinding
import dialogs.Show
import dialogs.showDialog
import discovery.Discovery
import app.alert.AlertUtil
import app.airplay.AirPlayPairing
import app.httpserver.HttpServerUtil
import app.util.NetworkUtil
import app.util.CoUtil
import app.util.currentActivity
import app.util.getThemeColor
import app.util.gone
import app.util.isDebug
import app.util.isFragmentAlive
import app.util.openUrl
import app.util.resString
import app.util.runIfAttached
import app.util.setTextColorRes
import app.util.showDialog
import app.util.toast
import app.util.visible
import com.connectsdk.discovery.DiscoveryManager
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
import lib.player.casting.Connectable2
import lib.player.casting.getDeviceIcon
import lib.player.casting.ConnectableMgr
import lib.player.casting.DiscoveryMgr
import lib.player.core.Player2
import lib.player.core.PlayerPrefs
import lib.theme.ThemePref
import lib.ui.BindingDialogFragment
import castreceiver.RokuReceiver
import castreceiver.TvOsReceiver
import app.roku.RokuClient
import app.util.Coroutines
import app.util.CoUtil.onComplete
import app.util.CoUtil.thenAsync
import app.httpserver.WwwPlayerHandler
import lib.app_rating.R as RatingR
import lib.theme.R as ThemeR
import utils.R as UtilsR

/**
 * A device the picker greys with the warning colour and asks about before connecting. No kind of
 * device of the casting layer (Connectable2) carries such a mark, so none is warned about.
 */
private val Connectable2.needsWarning: Boolean get() = false

/**
 * When simple is true, showButtons hides most controls after load() has wired them. When
 * enableWWWPlayer is false, the WWW player row is hidden.
 */
open class PlayPickerFragment constructor(
    val simple: Boolean = false,
    val enableWWWPlayer: Boolean = true,
    val enableRemote: Boolean = true
) : BindingDialogFragment<ScrollPanelBinding>(
    ScrollPanelBinding::inflate
) {
    /**
     * These fields are shared by every instance, so the double-connect guard and the one-time
     * alert reach across separate pickers.
     */
    companion object {
        /**
         * Holds the time in milliseconds of the last connectService call that got past its guards.
         * A later call made within 5000 ms of it disconnects first.
         */
        var lastConnectTime: Long = 0L
        /**
         * alertIfWebOs clears this after its first dialog, so that dialog shows at most once while
         * the process lives.
         */
        var alertEnabled: Boolean = true
    }

    /**
     * doAsyncStuffs fills this asynchronously, so it stays null until then. It is passed to
     * WWWPlayerFragment, and createConnectWWWPlayer does nothing while it starts with "0.0.0".
     */
    var serverBaseUrl: String? = null

    /**
     * Holds the pending timer that hides the progress bar. showProgresses cancels it before
     * starting a new one, so only the latest timer acts.
     */
    var showProgressJob: Job? = null

    /**
     * doAsyncStuffs sets this. If the probe throws, it keeps its previous value; it is passed to
     * WWWPlayerFragment.
     */
    var isHotspotOn = false

    /**
     * doAsyncStuffs sets this from NetworkUtil.isVpnOn. If the probe throws, it keeps its previous
     * value.
     */
    var isVpnOn = false

    /**
     * Handed on to ScanForFragment in showScanFor.
     */
    var onChanged: (() -> Unit)? = null

    /**
     * Handed on to ScanForFragment, and also invoked by the rescan button.
     */
    var onHelpClick: (() -> Unit)? = null

    /**
     * Receives the device that connected, or null after the disconnect button.
     */
    var onPicked: ((Connectable2?) -> Unit)? = null

    /**
     * connectService calls this with the host of a Roku whose host contains ':' instead of
     * connecting to it.
     */
    var onRokuAdding: ((String) -> Unit)? = null

    /**
     * load() builds this adapter, and update() calls notifyDataSetChanged on it after refilling
     * connectables.
     */
    var adapter: ArrayAdapter<*>? = null

    /**
     * onViewCreated sets this to fifthButton, and optionButton returns it.
     */
    var button: Button? = null

    /**
     * When false, load() hides the local player row instead of wiring its click.
     */
    var enableLocalPlayer = true

    /**
     * When true, connect() shows a toast and dismisses before the connection finishes, except for
     * other-device targets.
     */
    var quickDismiss = false

    var connectableMgr = ConnectableMgr

    /**
     * This is a copy-on-write list, so getView can read it while updateConnectables clears and
     * refills it. An index past the end gives null through getOrNull.
     */
    var connectables = CopyOnWriteArrayList<Connectable2>()

    /**
     * Holds both Rx subscriptions made in onCreateView; onDestroyView disposes them.
     */
    var disposbles = CompositeDisposable()

    /**
     * createConnectWWWPlayer needs either this or isHotspotOn to be true.
     */
    var isWifiOn = true

    /**
     * scan() overwrites Discovery.flags, so onDestroyView writes this saved value back.
     */
    val discoveryFlag: Int

    init {
        this.discoveryFlag = Discovery.flags
    }

    /**
     * Needs the inflated binding b, which is why onViewCreated calls it. The list is refreshed
     * before the adapter reads it.
     */
    private fun load() {
        updateConnectables()
        updateTextInfos()

        // getCount reads connectables rather than the ArrayAdapter's own list, so nothing is ever
        // added to the adapter itself.
        adapter = object : ArrayAdapter<Connectable2>(requireActivity(), R.layout.item_connectable) {
            override fun getCount(): Int = connectables.size

            // Rows are recycled through view0 and a ViewHolder kept in the view tag, so every
            // colour and background is set again on each bind.
            override fun getView(i: Int, view0: View?, viewGroup: ViewGroup): View {
                var view = view0
                var holder: ViewHolder?
                val connectable: Connectable2? = connectables.getOrNull(i)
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

                // An index that went past the end of a list shrinking at the same moment leaves
                // the row unbound.
                connectable ?: return view
                val item: Connectable2 = connectable
                if (item.needsWarning) {
                    holder?.textTitle?.setTextColorRes(ThemeR.color.warning)
                    holder?.textDesc?.setTextColorRes(ThemeR.color.warning)
                } else {
                    // Sets the colour back to the theme primary because a recycled row may still
                    // carry the warning or selected colour.
                    holder?.textTitle?.let { it.setTextColor(getThemeColor(it.context, android.R.attr.textColorPrimary)) }
                    holder?.textDesc?.let { it.setTextColor(getThemeColor(it.context, android.R.attr.textColorPrimary)) }
                }
                holder?.textTitle?.text = item.deviceName
                holder?.textDesc?.text = item.label
                // The row and its icon both route to onItemClick, so tapping either one connects.
                view.setOnClickListener(View.OnClickListener { onItemClick(item) })

                holder?.image?.let { om ->
                    om.setImageDrawable(
                        getDeviceIcon(
                            item,
                            requireActivity()
                        )
                    )

                    // The long-press dump of service details is only wired in debug builds.
                    if (isDebug())
                        om.setOnLongClickListener(View.OnLongClickListener { this.onItemLongClick(item) })
                    om.setOnClickListener(View.OnClickListener { onItemClick(item) })
                }

                // preformat the selected connectable
                if (connectableMgr.isCurrent(item)) {
                    // These colours override the ones set above for the connected device. The
                    // background is set in both branches so a recycled row does not keep the
                    // highlight.
                    holder?.textTitle?.setTextColorRes(ThemeR.color.selected)
                    holder?.textDesc?.setTextColorRes(ThemeR.color.selected)
                    view.setBackgroundResource(UtilsR.drawable.bg_selected)
                } else {
                    view.setBackgroundResource(UtilsR.drawable.bg_item)
                }
                return view
            }

            // AirPlay services pass through the pairing and ping check in connectAirPlay first;
            // every other service goes straight to connectService.
            private fun onItemClick(connectable: Connectable2) {
                if (connectable.service is AirPlayService) {
                    connectAirPlay(connectable)
                } else {
                    connectService(connectable)
                }
            }

            // Returns true to consume the long press so no click fires after it.
            private fun onItemLongClick(connectable: Connectable2): Boolean {
                onConnectLong(connectable)
                return true
            }

            private inner class ViewHolder {
                var image: ImageView? = null
                var textDesc: TextView? = null
                var textTitle: TextView? = null
            }
        }
        b?.list?.adapter = adapter

        // Calls scan(true), which asks for confirmation first if playback is running.
        b?.extraButton?.setOnClickListener(View.OnClickListener { this.scan(true) })

        b?.firstButton?.setOnClickListener(View.OnClickListener { this.onWifiSettings() })

        b?.thirdButton?.setOnClickListener(View.OnClickListener { this.onAndroidTvClick() })

        b?.fourthButton?.setOnClickListener(View.OnClickListener { this.onVpnDialogClick() })

        b?.secondButton?.setOnClickListener(View.OnClickListener { this.onDisconnectClick() })

        if (enableLocalPlayer)
            b?.layout?.setOnClickListener(View.OnClickListener {
                onSelectLocal()
            })
        else
            b?.layout?.gone()

        if (enableWWWPlayer)
            // Passes no device, so createConnectWWWPlayer connects copyConnectable() directly
            // without showing the WWW dialog.
            b?.secondLayout?.setOnClickListener(View.OnClickListener { createConnectWWWPlayer(null) })
        else
            b?.secondLayout?.gone()

        // Highlights the fixed row that matches the current target: an other-device target marks
        // the WWW row, and a LocalCastDevice marks the local row.
        val current: Connectable2? = ConnectableMgr.current
        if (current?.isOtherDevice == true) {
            b?.secondLayout?.setBackgroundResource(UtilsR.drawable.bg_selected)
        } else if (ConnectableMgr.current is LocalCastDevice) {
            b?.layout?.setBackgroundResource(UtilsR.drawable.bg_selected)
        }

        b?.fifthButton?.setOnClickListener(View.OnClickListener { this.onRescanClick() })
    }

    /**
     * Shows a debug dialog with the receiver and the JSON of the service, its description and its
     * config. Any null part is written out as "null" by the string concatenation.
     */
    fun onConnectLong(connectable: Connectable2) {
        val device = connectable.receiver
        val service = connectable.service?.toJSONObject()
        val serviceDesc = connectable.service?.serviceDescription?.toJSONObject()
        val serviceConfig = connectable.service?.serviceConfig?.toJSONObject()
        val text = "device: " + device + " \n\n service: " + service + "\n\n service desc: " + serviceDesc +
                "\n\n service config: " + serviceConfig
        MaterialDialog(requireActivity()).show {
            message(text = text)
        }
    }

    fun optionButton(): Button? = button

    fun onActionClick() = showScanFor()

    /**
     * Passes this picker's onChanged and onHelpClick on to the new ScanForFragment.
     */
    fun showScanFor() {
        val fragment = ScanForFragment()
        fragment.onChanged = onChanged
        fragment.onHelpClick = onHelpClick
        showDialog(fragment, requireActivity())
    }

    private fun onWifiSettings() {
        try {
            // The catch turns a failure to start the settings screen, such as no activity handling
            // the intent, into a toast.
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        } catch (e: Throwable) {
            toast("Could not open WiFi settings")
        }
    }

    private fun onAndroidTvClick() {
        showDialog(AndroidTvFragment(true), requireActivity())
    }

    /**
     * Passes ConnectableMgr.current to onPicked right after calling connect, without waiting on
     * the connect result.
     */
    private fun onSelectLocal() {
        connectableMgr.connect(LocalCastDevice())
        onPicked?.invoke(ConnectableMgr.current)
        dismiss()
    }

    private fun onDisconnectClick() {
        // Playback is stopped before the current device is dropped, then onPicked gets null.
        Player2.stop()
        connectableMgr.disconnectCurrent()
        if (onPicked != null)
            onPicked?.let { it(null) }
        dismiss()
    }

    private fun onVpnDialogClick() {
        MaterialDialog(currentActivity()).Show {
        }
    }

    /**
     * The rescan button only forwards to onHelpClick; it starts no scan itself.
     */
    private fun onRescanClick() {
        onHelpClick?.invoke()
    }

    /**
     * With force true and playback running, the user confirms first, and OK calls back with force
     * false so the prompt is not shown again. Otherwise the current device is disconnected, and
     * once that completes discovery is reset and rescanned.
     */
    fun scan(force: Boolean = true) {
        if (Player2.isPlaying && force) {
            MaterialDialog(requireActivity()).Show {
                title(R.string.scan_stops_playback)
                negativeButton(RatingR.string.cancel)
                positiveButton(UtilsR.string.ok) { scan(false) }
            }
        } else {
            showProgresses(1000L)
            ConnectableMgr.disconnectCurrent().onComplete {
                // The WiFi reset only runs below API level 29.
                if (Build.VERSION.SDK_INT < 29)
                    NetworkUtil.resetWifi()
                // onDestroyView writes the saved discoveryFlag back over this value.
                Discovery.flags = 8
                DiscoveryMgr.rescan()
                doAsyncStuffs()
                updateTextInfos()
            }
        }
    }

    /**
     * Returns at once when the fragment is no longer alive. The probes run on the IO dispatcher,
     * and a failing probe is swallowed.
     */
    fun doAsyncStuffs() {
        if (!isFragmentAlive())
            return
        Coroutines.launchIO {
            HttpServerUtil.getBaseUrlDeferred().onComplete { serverBaseUrl = it }
            try {
                isVpnOn = NetworkUtil.isVpnOn(requireContext()).await()
                isHotspotOn = NetworkUtil.isWifiApEnabled(requireContext())
            } catch (t: Throwable) {
            }

            // When nothing is connected, this sets WwwPlayerHandler.playing to true.
            if (ConnectableMgr.current == null) {
                WwwPlayerHandler.playing = true
            }

            // Replaces any earlier handler, so only the latest picker refreshes when a WWW player
            // user starts.
            WwwPlayerHandler.onUserStarted = { update() }
        }
    }

    /**
     * Runs only when connected to a plain service. Any exception is swallowed and the dialog shows
     * at most once per process through alertEnabled.
     */
    fun alertIfWebOs() {
        CoUtil.launchOnMain {
            try {
                if (connectableMgr.isConnected() && connectableMgr.current?.isPlainService == true) {
                    // shown once only
                    if (!alertEnabled) return@launchOnMain
                    alertEnabled = false
                    if (!currentActivity().isFinishing) {
                        MaterialDialog(currentActivity()).Show {
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun connectAirPlay(connectable: Connectable2, force: Boolean = false) {
        // Unless force is true or a stored pairing token exists for the host, the user is asked
        // first, and OK calls back with force true. If the ping succeeds but findReadyByIp finds
        // nothing, nothing connects.
        if (!force && !AirPlayPairing.loadTokens().has(connectable.host)) {
            showDialog {
                icon(R.drawable.ic_airplay)
                title(R.string.airplay_pairing)
                checkBoxPrompt(UtilsR.string.dont_ask_again) { }
                negativeButton(RatingR.string.cancel)
                positiveButton(UtilsR.string.ok) { connectAirPlay(connectable, true) }
            }
        } else
            TvOsReceiver.ping(connectable.host).thenAsync { airPlay ->
                if (airPlay) {
                    val found: Connectable2? = connectableMgr.findReadyByIp(connectable.host)
                    found?.let { connectService(it) }
                } else {
                    showDialog(
                        AppleTvFragment(connectable.isApple.not()) { connectService(connectable) },
                        requireActivity()
                    )
                }
            }
    }

    fun connectWWWPlayer(connectable: Connectable2) {

        var androidCastServiceId: String? = null
        // The first matching brand wins, so Samsung is checked before Fire TV, which is checked
        // before LG. Other devices get a null id.
        if (connectable.isSamsung)
            androidCastServiceId = "samsung";
        else if (connectable.isFireTV)
            androidCastServiceId = "firetv";
        else if (connectable.isLG)
            androidCastServiceId = "lgtv";

        val wwwFragment = WWWPlayerFragment(
            androidCastServiceId
            , serverBaseUrl, isHotspotOn
        )

        // The dialog's connect action connects the same connectable that was tapped.
        wwwFragment.onConnect = {
            connect(connectable)
        }
        showDialog(wwwFragment, requireActivity())
    }


    fun createConnectWWWPlayer(connectable: Connectable2?) {
        // A null serverBaseUrl passes this check because the comparison is against true. For
        // example, a null connectable from the WWW row gives a null id and goes straight to
        // connect(copyConnectable()).
        if (isWifiOn || isHotspotOn) {
            if(serverBaseUrl?.startsWith("0.0.0") != true) {

                var androidCastServiceId: String? = null
                if (connectable?.isSamsung == true)
                    androidCastServiceId = "samsung";
                else if (connectable?.isFireTV == true)
                    androidCastServiceId = "firetv";
                else if (connectable?.isLG == true)
                    androidCastServiceId = "lgtv";

                if (androidCastServiceId != null) {
                    val wwwFragment = WWWPlayerFragment(
                        androidCastServiceId
                        , serverBaseUrl, isHotspotOn
                    )
                    // Connects a copy made from the tapped device rather than the device itself.
                    wwwFragment.onConnect = {
                        val c: Connectable2 = ConnectableMgr.copyConnectable(connectable)
                        connect(c)
                    }
                    // runIfAttached guards requireActivity, since this can run after the fragment
                    // has detached.
                    runIfAttached {
                        showDialog(wwwFragment, requireActivity())
                    }
                } else {
                    val c: Connectable2 = ConnectableMgr.copyConnectable()
                    connect(c)
                }
            }
        }
    }

    fun connectService(connectable: Connectable2, alert: Boolean = true) {
        // a second connect within 5s: disconnect first, then try again
        if (System.currentTimeMillis() - 5000 < lastConnectTime) {
            // Backdating the time by 6000 ms puts the retried call outside the 5000 ms window, so
            // it does not loop. For example, a tap at t+2000 after a connect at t disconnects,
            // sets the time to t-4000, and the retry then passes.
            lastConnectTime = System.currentTimeMillis() - 6000
            ConnectableMgr.disconnectCurrent().onComplete {
                connectService(connectable)
            }
            return
        }

        // Accepting the warning calls back with alert false, which skips this check on the second
        // pass.
        if (alert) {
            if (connectable.needsWarning) {
                showDialog {
                    icon(R.drawable.ic_warning)
                    title(R.string.device_warning)
                    positiveButton(R.string.connect_anyway) { connectService(connectable, false) }
                }
                return
            }
        }

        // The time is recorded only after the guards, so a call that shows the warning dialog does
        // not start the 5 s window.
        lastConnectTime = System.currentTimeMillis()

        if (connectable.isRoku
            && connectable.host.contains(":")
        ) {
            val handler = onRokuAdding
            handler?.let { l ->
                l.invoke(connectable.host)
            }
        } else if (connectable.isOtherDevice) {
            connectWWWPlayer(connectable);
        } else if (connectable.isLG && !connectable.isOtherDevice) {
            // is lgtv but not www player
            askLgtvWwwPlayer(connectable, false)
        } else {
            connect(connectable)
        }
    }


    /**
     * The cutoff is 14 × 24 × 60 × 60000 = 1,209,600,000 ms. force selects wwwPlayerAskTime,
     * otherwise lgtvAskTime is used, and a stored time of 0 always falls before the cutoff, so the
     * prompt shows.
     */
    fun askLgtvWwwPlayer(connectable: Connectable2, force: Boolean) {
        // ask again after 14 days
        if ((force && PlayerPrefs.wwwPlayerAskTime < System.currentTimeMillis() - 14 * 24L * 60 * 60000)
            || force.not() && PlayerPrefs.lgtvAskTime < System.currentTimeMillis() - 14 * 24L * 60 * 60000
        ) {
            CoUtil.launchOnMain {
                showDialog {
                    // The positive choice opens the WWW player dialog, and the negative one
                    // connects directly.
                    positiveButton { connectWWWPlayer(connectable) }
                    negativeButton { connect(connectable) }
                }
            }
        } else
            connect(connectable)
    }

    /**
     * Runs on the main thread and returns if the fragment is gone. With quickDismiss, the picker
     * closes before the result is known, so onPicked may run after dismissal.
     */
    fun connect(connectable: Connectable2) {
        CoUtil.launchOnMain {
            if (isFragmentAlive().not()) return@launchOnMain

            var progress: androidx.appcompat.app.AlertDialog? = null
            if (quickDismiss && !connectable.isOtherDevice) {
                toast("Connecting: " + connectable.label)
                dismissAllowingStateLoss()
            } else {
                progress = AlertUtil.showProgress(currentActivity(), "Connecting: " + connectable.label)
            }

            val startTime = System.currentTimeMillis()

            // Waits for the ConnectableMgr result, then closes the progress dialog, reports the
            // device and dismisses if still alive.
            CoUtil.then(connectableMgr.connect(connectable), Dispatchers.Main) {
                progress?.dismiss()
                onPicked?.invoke(connectable)
                if (isFragmentAlive()) dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If DiscoveryManager.getInstance throws, the dialog dismisses itself and returns no view.
        try {
            DiscoveryManager.getInstance()
        } catch (e: Throwable) {
            toast("not ready")
            dismissAllowingStateLoss()
            return null
        }
        setStyle(STYLE_NO_TITLE, ThemeR.style.DialogTheme)

        // Discovery and the network probes start before the view is inflated.
        DiscoveryMgr.start()

        doAsyncStuffs()

        var v: View? = super.onCreateView(inflater, container, savedInstanceState)
        // throttleLast emits at most one update every 2 seconds for a burst of device changes.
        // onBackpressureDrop discards changes the main thread cannot keep up with.
        disposbles.add(connectableMgr.connectableChanges
            .onBackpressureDrop()
            .throttleLast(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { l -> update() }))

        // The filter passes everything, so every discovery state event calls update().
        disposbles.add(DiscoveryMgr.stateProcessor
            .filter { t -> true }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { event -> update() }))

        return v
    }

    override fun onDestroyView() {
        // The flag restore, discovery stop and dispose run on IO, while super.onDestroyView runs
        // at once, so an update may still arrive briefly after the view is torn down.
        Coroutines.launchIO {
            Discovery.flags = discoveryFlag
            DiscoveryMgr.stop()
            disposbles.dispose()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // button must be set before load(). simple mode hides controls only after load() has bound
        // them.
        button = b?.fifthButton
        load()

        if (simple)
            showButtons()
    }

    /**
     * Hides the scan, disconnect, WiFi, local and rescan controls and makes the dialog window
     * background transparent.
     */
    fun showButtons() {
        b?.sixthButton?.gone()
        b?.secondButton?.gone()
        b?.firstButton?.gone()
        b?.extraButton?.gone()
        b?.layout?.gone()
        b?.fifthButton?.gone()

        getDialog()?.getWindow()?.setBackgroundDrawableResource(ThemeR.color.transparent)
    }

    /**
     * Disables the scan button and shows the progress bar for time ms. A repeated call cancels the
     * earlier timer, so calls at 0 and 800 with 1000 hide the bar at 1800.
     */
    fun showProgresses(
        time: Long
    ) {
        val j = showProgressJob
        j?.let { it.cancel() }
        val binding = b
        binding?.extraButton?.isEnabled = false
        binding?.progressBar?.visibility = View.VISIBLE

        showProgressJob = GlobalScope.launch(Dispatchers.Main) {
            delay(time)
            // The job runs in GlobalScope, so it checks that the fragment is still alive before
            // touching the views.
            if (!this@PlayPickerFragment.isFragmentAlive()) return@launch
            b?.list?.bringToFront()
            b?.progressBar?.bringToFront()
            b?.progressBar?.requestLayout()
            b?.sixthButton?.requestLayout()
            b?.progressBar?.visibility = View.GONE
            b?.extraButton?.isEnabled = true
        }
    }

    fun showRokuInstallApp(connectable: Connectable2) {
        // Sends the install request only when the receiver has an IP address, then shows
        // RokuTvFragment either way.
        connectable.receiver?.ipAddress?.let { RokuClient.install(it, RokuReceiver.pairingCode) }
        showDialog(RokuTvFragment(), currentActivity())
    }


    /**
     * The list is refilled before notifyDataSetChanged so the adapter sees the new count.
     */
    fun update() {
        showProgresses(1000L)
        updateConnectables()
        updateTextInfos()
        adapter?.notifyDataSetChanged()
    }

    fun updateConnectables() {
        connectables.clear()
        // Replaces the whole list with a sorted copy of the manager's set, which requires
        // Connectable2 to be comparable.
        connectables.addAll(connectableMgr.connectableSet.sorted())
    }

    /**
     * Shows the checking text until NetworkUtil.getWiFiInfo completes, then replaces it with the
     * info's string. The sixth button shows the count of hidden devices.
     */
    fun updateTextInfos() {
        CoUtil.launchOnMain {
            val mt = b?.titleText
            mt?.let {
                it.setText(R.string.checking_network)
                it.visible()
            }
            CoUtil.then(NetworkUtil.getWiFiInfo(), Dispatchers.Main) { info ->
                b?.titleText?.text = info?.toString()
            }
            b?.sixthButton?.text = resString(R.string.devices) + " " + PlayerPrefs.hiddenDevices.size
        }
    }

    fun warnVPN() {
        // Opens the help page only while the fragment is alive and never on TV.
        val openVpnHelp: () -> Unit = {
            if (isFragmentAlive()) {
                if (!AppOptions.isTv()) {
                    openUrl(requireActivity(), "https://support.nordvpn.com/FAQ/NordVPN-setup-tutorials/1047409182/How-to-install-NordVPN-on-Android.htm#VPN%20connection")
                }
            }
        }
        showDialog {
            title(text = "VPN")
            message(text = resString(R.string.vpn_warning))
            positiveButton(text = resString(R.string.vpn_setup)) {
                openVpnHelp()
            }
            negativeButton(text = resString(R.string.ignore)) {
                openVpnHelp()
            }
        }
    }
}
