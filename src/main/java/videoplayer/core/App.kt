package videoplayer.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import app.agent.Navigator
import app.alert.AlertUtil
import app.evvovia.Resources2
import app.casting.CastServices
import app.debugsupport.DebugInfo
import app.debugsupport.SupportMailer
import app.history.WatchHistoryManager
import app.httpserver.ServerInit
import app.httpserver.WwwPlayerHandler
import app.playback.PlaybackConfig
import app.player3.CallbackHolder
import app.player3.CastingEvent
import app.player2.PlayerInit
import app.remote.CastRemote
import app.remote.DeviceRegistry
import app.remote.PairingClient
import app.theme.ThemeUtility
import app.util.AppUtils
import app.util.CoUtil
import app.util.HttpUtil
import app.util.Priority
import app.util.StringEncoder
import app.util.dismissSafe
import app.util.getPerformanceTier
import app.util.isDebug
import app.util.setActivity
import app.util.setContext
import app.util.toast
import app.util.getActivity
import app.util.rstr
import android.widget.ArrayAdapter
import ui.dialog2.AlertDialogWrapper
import castreceiver.AppContextHolder
import lib.dlna.DlnaAppInterop
import lib.iptv.IptvInit
import lib.iptv.IptvSave
import lib.mediafinder.BlockHosts
import lib.mediafinder.MediaFinderInit
import lib.mediafinder.OkHttpClientFactory
import lib.player.casting.DiscoveryMgr
import lib.player.casting.FireTVService
import lib.player.core.PlayerNotification
import lib.player.core.PlayerPrefs
import lib.transfer.TransferManager
import lib.player.core.PlayerService2
import lib.player.core.Player2
import lib.smb.SmbAppInterop
import lib.smb.SmbBootstrap
import lib.theme.ThemePref
import lib.theme.ThemeResources
import subtitle.OpenSubtitleApi
import subtitle.SubtitleApi
import subtitle.TranslateApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import thumbnail.BitmapDownloader
import videoplayer.activities.PlayerActivity
import videoplayer.castify.R
import videoplayer.db.Media
import okhttp3.OkHttpClient
import okhttp3.Headers.Companion.toHeaders
import androidx.multidex.MultiDex
import com.google.gson.GsonBuilder
import java.io.File
import com.connectsdk.service.AirPlayService
import com.connectsdk.service.CastService
import com.connectsdk.service.DIALService
import com.connectsdk.service.DLNAService
import com.connectsdk.service.NetcastTVService
import com.connectsdk.service.RokuService
import kotlinx.coroutines.CompletableDeferred
import org.greenrobot.eventbus.EventBus

/**
 * Application subclass. Performs global initialization on creation: crash reporting,
 * networking, subtitle APIs, theming and player wiring, plus the deferred setup of the
 * media finder, IPTV, SMB, DLNA and casting.
 */
class App: MultiDexApplication()
{
    /** The default uncaught-exception handler present at construction, chained by the crash handler. */
    var defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun attachBaseContext(context: Context?)
    {
        super.attachBaseContext(context)
        MultiDex.install(this)
    }
    /**
     * Performs all global application initialization: context/config wiring, crash reporting,
     * players, theme defaults and activity tracking.
     */
    override fun onCreate()
    {
        super.onCreate()
        // context must be assigned before any helper below runs, since the companion's lateinit
        // context is read by them and by the lazy clients.
        context = applicationContext
        setContext(context)

        DebugInfo.configure(context, appConfig.s, null)

        // Installed early so that failures in the remaining setup are also reported.
        initCrashHandler()

        ThemeUtility.init(context)
        WatchHistoryManager.init(context)
        // The counter is incremented before it is read, so the first launch yields launchCount ==
        // 1, which the theme default below depends on.
        Prefs.openCount += 1
        launchCount = Prefs.openCount
        ServerInit.start(context, 9326, true)
        // The TV browser player's page, served by WwwPlayerHandler from the app's files folder.
        WwwPlayerHandler.pagePath = File(filesDir, "www-player.html").apply { writeBytes(assets.open("www-player.html").use { it.readBytes() }) }.path

        initPlayers()
        // The default theme colour is saved only on the first launch, so a colour the user chose
        // later is not overwritten.
        if (launchCount == 1)
        {
            ThemePref.saveThemeColor(context.resources.getColor(ThemeResources.Colors.defaultThemeColor))
        }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        // Track the currently resumed Activity app-wide.
        registerActivityLifecycleCallbacks(LifecycleCallbacks())
    }
    /**
     * Installs a default uncaught-exception handler that mails a crash report (debug info,
     * stack trace and recent logcat), then chains to [defaultHandler] and rethrows.
     */
    fun initCrashHandler()
    {
        // This replaces the process-wide handler; defaultHandler was captured at construction, so
        // calling this twice still chains to that original handler rather than to itself.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            val txt = DebugInfo.buildDebugInfo(context) + " " + e.message + " <br /> " + e.stackTraceToString().replace("\n", "<br />") + " <br /><br /> " + AppUtils.readLogcat(50).replace("\n", "<br />")

            SupportMailer.emailAdmin("", "Error From " + getString(Resources2.Strings.appName), txt)
            defaultHandler.uncaughtException(t, e)
            if (isDebug()) {
                e.printStackTrace()
            }
            // Rethrowing after the chained handler means the crash is never swallowed here; the
            // report is sent before the previous handler runs, so it is attempted even if that
            // handler ends the process.
            throw e
        }
    }
    fun initPlayers()
    {
        Player2.let{
            it.setAppContext(context)
            it.attachContext(context)
            PlayerService2.serviceClass = PlayerActivity::class.java
            PlayerNotification.smallIcon = Resources2.Mipmaps.notificationIcon
        }
        SubtitleApi.init(retrofit)
        TranslateApi.factory = retrofit.newBuilder().baseUrl(StringEncoder.shiftForward(appConfig.strans2)).build()
        OpenSubtitleApi.setApiKey(StringEncoder.shiftForward(appConfig.osk))
        OpenSubtitleApi.setHttpClient(cache)

        PlaybackConfig.setEnabled(true)
        // The thumbnail seeker is enabled only on devices at or above the LOW performance tier.
        PlayerPrefs.enableThumbSeeker = getPerformanceTier() >= Priority.LOW
        // The now-playing sheet's remote button hands over the connected TV's controller: connect, pair
        // with the code the TV shows where it asks for one, then its keys in a list that stays open.
        PlayerInit.errorHandler = { rc ->
            val activity = getActivity()
            val keys = listOf(rc::power, rc::navigateUp, rc::navigateDown, rc::navigateLeft, rc::navigateRight, rc::select,
                rc::volumeUp, rc::volumeDown, rc::channelUp, rc::channelDown, rc::mute, rc::goHome, rc::goBack,
                rc::showMenu, rc::showInfo, rc::play, rc::pause, rc::stop, rc::enter, rc::exit)
            val remote = AlertDialogWrapper(activity)
                .setAdapter(ArrayAdapter.createFromResource(activity, R.array.remote_keys, android.R.layout.simple_list_item_1)) { keys[it]() }
                .negativeButton(android.R.string.cancel).onDismiss { DeviceRegistry.errorHandler = null }
            DeviceRegistry.errorHandler = { _, e -> e?.message?.let { CoUtil.runOnMainThread { it.toast() } } }
            fun askCode() {
                AlertDialogWrapper(activity).input { _, code ->
                    rc.setStatusListener { paired ->
                        CoUtil.runOnMainThread { if (paired) remote.show() else { R.string.connection_failed.rstr.toast(); askCode() } }
                    }
                    rc.connectWithPin(code.toString())
                }.positiveButton(android.R.string.ok).show()
            }
            CoUtil.thenOnMain(rc.connect()) { connected ->
                if (!connected && (rc is PairingClient || rc is CastRemote)) { rc.startPairing(); askCode() } else remote.show()
            }
        }
    }
    /**
     * Tracks the currently resumed Activity and publishes it to the framework helpers and the
     * app-wide navigation target.  Only [onActivityResumed] is implemented; the other callbacks
     * are no-ops.
     */
    private class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            setActivity(activity)
            Navigator.activity = activity
        }
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * Companion-level global application state, initialization routines, and lazily-built shared
     * singletons (HTTP client and Retrofit client) accessible throughout the app.
     */
    companion object {
        lateinit var context: Context
        var appConfig = AppConfig()
        /** Lazily-created shared HTTP client used app-wide. */
        val cache by lazy { OkHttpClient() }
        /** Lazily-created shared Retrofit client configured against the app base URL. */
        val retrofit: Retrofit by lazy {
            // Lenient Gson accepts slightly malformed JSON from the server instead of failing the
            // whole response.
            Retrofit.Builder()
                    .baseUrl(appConfig.s)
                    .client(cache)
                    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                    .build()
        }
        /** Count of app launches, taken from the persisted open counter. */
        var launchCount = 0
        /** Guards the one-time asynchronous initialization. */
        var initialized = false

        /**
         * Runs the deferred subsystem setup once: thumbnails, casting, media finder, IPTV, SMB,
         * DLNA and the player delay, then requests the beta endpoint with the app version.
         */
        @Synchronized
        fun initialize(activity: AppCompatActivity) {
            if (initialized) return
            // The work runs on an IO coroutine, so this method returns before setup finishes;
            // initialized is set before launching, so a second call made while the first is still
            // running returns at the check instead of launching the setup again.
            initialized = true
            CoUtil.launchIO  {
                    BitmapDownloader.context = context
                    initCasting()
                    initDownloader()
                    HttpUtil.setClient(cache)
                    initIptv(activity)
                    initSmb(activity)
                    initDlna(activity)
                    applyNetworkTimeout()
                    // The app version is sent as a query parameter; the response is not used.
                    HttpUtil.getAsync("${appConfig.s}beta?a=2.16")
                    RemoteConfig.scheduleFetch()
                    initialized = true
                }
            }

        /**
         * Enables SMB support and wires SMB-browsed selections into [PlayUtil].
         */
        fun initSmb(activity: AppCompatActivity){
            // Activates the SMB module on the shared Media class.
            SmbBootstrap.initialize(context, Media::class.java)
            SmbBootstrap.dialogTheme = Resources2.Styles.dialogTheme
            // Route SMB-browsed media into PlayUtil.
            SmbAppInterop.onPlayEvent = { media ->
                PlayUtil.playMedia(activity, media as Media)
            }
        }
        /**
         * Initializes the media finder with the shared HTTP client, the decoded key, and the app
         * [Media] class.
         */
        fun initDownloader(){
            MediaFinderInit.init(
                context,
                cache,
                true,
                true,
                StringEncoder.decryptWithKey(App.appConfig.sb),
                Media::class.java,
            )
            // The media finder and the OkHttp factory share one client, so connection pooling and
            // caching are shared app-wide.
            OkHttpClientFactory.okHttpClient = cache

            BlockHosts.statsEnabled = false
            TransferManager.initialize(context, cache, PlayerActivity::class.java)
        }
        /**
         * Configures the IPTV module and routes IPTV-browsed selections into [PlayUtil] after
         * validating the stream.
         */
        fun initIptv(activity: AppCompatActivity){
            val xset = retrofit.newBuilder().baseUrl(StringEncoder.decryptWithKey(appConfig.si)).addConverterFactory(GsonConverterFactory.create()).build()
            IptvInit.initialize(
                context,
                Media::class.java,
                cache,
                xset,

                ) {
                // The IPTV gate is true only once more than 24 hours (86,400,000 ms) have passed
                // since first install.
                System.currentTimeMillis() - 24 * 60 * 60 * 1000 > AppUtil.firstInstallTime
            }

            IptvInit.themeId = Resources2.Styles.dialogTheme
            // Validate the IPTV stream before opening it.
            IptvInit.mediaFilter = { media, list ->
                val result = CompletableDeferred<Boolean>(null)
                CoUtil.runOnMainThread {
                    // The alert is created only when a current Activity is known; otherwise alert
                    // stays null and nothing is dismissed later.
                    val alert = Navigator.activity?.let { with(AlertUtil) { it.createAlert(media.id()) } }
                    HttpUtil.getWithCallback(media.id(), ( media.headers()?.let { it.toHeaders() })) { s ->
                        CoUtil.runOnMainThread {
                            alert?.let {
                                dismissSafe(it)
                            }
                        }
                        if (s?.isSuccessful == true) {
                            // The Content-Type header replaces the media type, falling back to the
                            // existing type, and to HLS if that lookup yields null.
                            media.type(s?.header("Content-Type", media.type()) ?: "application/x-mpegURL" )
                            PlayUtil.playMedia(activity, media as Media)
                            IptvSave.save(media)
                            result.complete(true)
                            CallbackHolder.startCallback?.invoke()
                        }
                        else{

                            result.complete(false)
                            "Error: ${s?.message ?: media.id()}".toast()
                        }
                    }

                }
                result
            }
        }
        /**
         * Enables DLNA renderer support and routes DLNA-provided media into [PlayUtil].
         */
        fun initDlna(activity: AppCompatActivity){
            DlnaAppInterop.mediaClass = Media::class.java
            DlnaAppInterop.onPlayEvent = { media ->
                PlayUtil.playMedia(activity, media as Media)
            }
        }
        /**
         * Passes the delay configured in [Prefs] to the player, in milliseconds.
         */
        fun applyNetworkTimeout() {
            // Prefs.skipTimeSec is in seconds; 5 seconds becomes 5000 ms.
            Player2.skipDelay = Prefs.skipTimeSec * 1000
        }
        /**
         * Initializes casting: service metadata, the shared HTTP client, the allowed service
         * classes and device discovery, then posts a [CastingEvent].
         */
        fun initCasting(){
            // Set before the service list is registered and discovery starts, so the services have
            // the name and context when they are created.
            CastService.applicationName = context.getString(Resources2.Strings.castServiceName)
            CastService.context = context
            AppContextHolder.init(context,cache)
            CastServices.setServices(arrayOf(
                    CastService::class.java,
                    FireTVService::class.java,
                    RokuService::class.java,
                    DLNAService::class.java,
                    DIALService::class.java,
                    NetcastTVService::class.java,
                    AirPlayService::class.java
            ))
            // Discovery is initialized before register so that registration has a configured
            // manager.
            DiscoveryMgr.let { manager ->
                manager.initialize(context, "", false)
                manager.register()
            }
            // Posted last so that subscribers see casting fully configured.
            EventBus.getDefault().post(CastingEvent())
        }
    }
}
