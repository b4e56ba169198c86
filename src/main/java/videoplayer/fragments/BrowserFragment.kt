/*
 * Runs an in-app WebView browser that watches page traffic for playable media and shows what it
 * finds through a menu item, a floating button and a bottom sheet. Navigation starts in loadUrl,
 * which reads the companion's pendingUrl. MyWebViewClient then passes each request through gif
 * skipping, BlockHosts filtering, iframe detection and finally requestForMedia. Found media comes
 * back through onMediaFound and the debounced MediaFinder stream, and both update the UI on the
 * main thread. The client callbacks write shared state such as webViewUrl, currentHost, reloading,
 * onYouTube and forceAllowRedirects, which the redirect and media checks read. initWebView must
 * run before loadUrl and setupWebKeyListener, and onDestroyView destroys the WebView and clears
 * the global finders.
 */
package videoplayer.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.util.ArrayMap
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.agent.CallbackHandler
import app.agent.UserAgentSource
import app.databinding.WebViewRefreshBinding
import app.media.sheet.BottomSheetMediaFound
import app.player3.CallbackHolder
import app.prompt.DownloadPrompt
import app.evvovia.Resources2
import app.util.AnalyticsLogger
import app.util.AppUtils
import app.util.KeyboardUtil
import app.util.ResourceIds
import app.util.UriUtil
import app.util.getAppContext
import app.util.getSdkInt
import app.util.isDebug
import app.util.isFragmentAlive
import app.util.setFabVisible
import app.util.showDialog
import app.util.showFab
import app.util.tintSubMenuIcons
import app.util.toUrl
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import lib.imedia.IMedia
import lib.mediafinder.AesKeyUtil
import lib.mediafinder.BlockHosts
import lib.mediafinder.IframeFinder
import lib.mediafinder.InjectedScripts
import lib.mediafinder.InnerTubeMediaResolver
import lib.mediafinder.MediaFinder
import lib.mediafinder.MediaSniffer
import lib.mediafinder.YouTubeMediaResolver
import lib.theme.ThemePref
import lib.theme.ThemeResources
import lib.ui.BindingFragment
import subtitle.SubtitleFinder
import thumbnail.MetadataRetriever
import ui.dialog2.configureDialog
import videoplayer.core.App
import videoplayer.core.AppUtil
import videoplayer.core.ExternalLauncherScanner
import videoplayer.core.Prefs
import videoplayer.core.RemoteConfig
import videoplayer.db.Bookmark
import videoplayer.db.BrowserHistory
import videoplayer.db.Media
import videoplayer.dialogs.BookmarksFragment
import videoplayer.dialogs.UserAgentsFragment

/**
 * Implements OnRefreshListener so that the swipe gesture reaches onRefresh, but only while
 * setupPullRefresh has registered this fragment as the listener.
 */
class BrowserFragment: BindingFragment<WebViewRefreshBinding>(WebViewRefreshBinding::inflate), SwipeRefreshLayout.OnRefreshListener {

  companion object {
    val TAG: String = "BrowserFragment"
    /**
     * Used once by loadUrl and then set back to null. A value that contains no dot is treated as a
     * search query rather than an address.
     */
    var pendingUrl: String? = null

    fun logRequest() {
      Log.d(TAG, "requestForMedia")
    }

    /**
     * A companion init block runs once, when the class is first initialized, so the launcher scan
     * does not repeat for each fragment instance.
     */
    init {
      ExternalLauncherScanner.scan()
    }
  }

  /**
   * Disposed in unregisterEvents. RxJava disposes any subscription that is added to an already
   * disposed composite at once.
   */
  var onceDisposables: CompositeDisposable = CompositeDisposable()
  var webView: WebView? = null
  var menu: Menu? = null
  var headers: Map<String, String>? = null
  var recentLink: String? = ""
  var currentCookie: String? = null
  var webViewUrl: String? = null
  var webViewTitle: String? = null
  var currentHost: String? = null
  /**
   * Set to true by reload and back to false by onNewSiteLoad and shouldOverrideUrlLoading. While
   * true, gifs are not skipped and the page script is injected with no delay.
   */
  var reloading = false
  var jsUrl: String? = null
  /**
   * When true, onPageFinished schedules PageFinishedNotifier 500 ms after a non-YouTube page
   * loads. onNewSiteLoad resets it to false.
   */
  var usePerfObserver = false
  /**
   * Only the first SSL error in this fragment's life shows a dialog. Later errors fall through to
   * WebViewClient's default handling.
   */
  var alertSSL = true
  var clearFocusOnPlay = true
  var loadImages = true
  var onYouTube = false
  /**
   * Counts requests refused by BlockHosts since the last onPageStarted.
   */
  var blocked = 0
  /**
   * A budget of navigations that shouldLoadUrl lets through before it compares hosts. Each check
   * with a loaded page decrements it, and RedirectResetAction restores it to 5 500 ms after each
   * page start.
   */
  var forceAllowRedirects = 5
  /**
   * Evaluated once per fragment instance. It controls both the dark mode menu entry and whether
   * dark settings are applied.
   */
  var canDarkMode = WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)
  var iframeFinder = IframeFinder()


  /**
   * Set by shouldLoadUrl. While true, host blocking, iframe detection and history recording are
   * skipped.
   */
  var onSearchEngine: Boolean = false
  var showFloatingFound = Prefs.showFloatingFound
  /**
   * False while the fragment is paused. It gates media lookups from shouldInterceptRequest and
   * shouldRequestForMedia.
   */
  var requestForMedia = true
  // Menu Items
  var action_block_popups: MenuItem? = null
  var action_forward: MenuItem? = null
  var action_back: MenuItem? = null
  var action_found_list: MenuItem? = null
  var bottomSheetMediaFound: BottomSheetMediaFound? = null
  val binding get() = b


  /**
   * Reached through CallbackHolder.errorCallback, which registerEvents sets. It hops to the main
   * thread because WebView settings and reload must run there. A null agent reloads with the
   * current agent, and nothing happens once the WebView is gone.
   */
  fun browserReloadEvent(userAgent: String? = null) {
    app.util.CoUtil.runOnMainThread {
      webView?.let {
        userAgent?.let { agent ->
          webView?.settings?.userAgentString = agent
        }
        reload()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    CallbackHandler.init()
    setHasOptionsMenu(true)
    // These headers are the fallback request headers that JsInterface.f uses when iframeFinder
    // supplies none.
    headers = RemoteConfig.loadConfig()
  }

  @SuppressLint("RestrictedApi")
  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    // Overflow icons show only for the appcompat MenuBuilder type, which is restricted API, hence
    // the lint suppression.
    if (menu is MenuBuilder) {
      menu.setOptionalIconsVisible(true)
    }
    inflater.inflate(Resources2.Menus.browserMenu, menu)
    menu.tintSubMenuIcons(ThemePref.getCachedThemeColor())

    action_block_popups = menu.findItem(Resources2.Ids.blockPopups)
    action_back = menu.findItem(Resources2.Ids.back)
    action_forward = menu.findItem(Resources2.Ids.forward)
    action_found_list = menu.findItem(Resources2.Ids.foundList)
    action_found_list?.setOnMenuItemClickListener {
      bottomSheetMediaFound?.show()
      true
    }
    // The fab listeners are attached here, so they are rebuilt every time the options menu is
    // created.
    setupFabListeners()
    val menuItemFound = action_found_list?.icon
    // mutate gives this item its own drawable state, so the color filter does not tint other users
    // of the same icon.
    menuItemFound?.mutate()
    menuItemFound?.setColorFilter(resources.getColor(app.R.color.text_default), PorterDuff.Mode.SRC_IN)
    menu.findItem(Resources2.Ids.blockPopups).isChecked = BlockHosts.checkEnabled
    menu.findItem(Resources2.Ids.floatingFound).isChecked = Prefs.showFloatingFound
    menu.findItem(Resources2.Ids.darkMode).setVisible(canDarkMode)
    // The checked state is restored only when the entry is visible, that is, when FORCE_DARK is
    // supported.
    if (menu.findItem(Resources2.Ids.darkMode).isVisible) {
      menu.findItem(Resources2.Ids.darkMode).isChecked = Prefs.browserDarkMode;
    }
    menu.findItem(Resources2.Ids.pullRefresh).isChecked = Prefs.pullToRefresh
    this.menu = menu
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = super.onCreateView(inflater, container, savedInstanceState)
    // The media stream subscription is made before the WebView exists, so early finds still reach
    // showFoundMenuItem.
    registerEvents()
    // Showing the sheet clears WebView focus, and the focus listener from initWebView then pauses
    // the WebView. Dismissing the sheet requests focus again and resumes it. Cancelling the sheet
    // also clears the found media.
    bottomSheetMediaFound = BottomSheetMediaFound(this).apply {
      onCancelCallback = {
        this@BrowserFragment.resetMediaFound()
      }
      onShowCallback = {
        this@BrowserFragment.webView?.clearFocus()
      }
      onDismissCallback = {
        this@BrowserFragment.webView?.requestFocus()
      }
    }
    // Order matters: initWebView assigns webView, and both loadUrl and setupWebKeyListener act
    // through it.
    initWebView()
    loadUrl()
    setupWebKeyListener()
    return view
  }

  override fun onDestroyView() {
    // Wrapped in runCatching so that a teardown failure cannot stop super.onDestroyView from
    // running.
    runCatching {
      webView?.clearHistory()
      webView?.clearCache(true)
      webView?.removeAllViews()
      webView?.destroy()
      webView = null
    }
    // The global finders and shared callbacks are cleared off the main thread after the view goes.
    app.util.CoUtil.launchIO {
      unregisterEvents()
      BlockHosts.maintain()
      MediaSniffer.reset()
      MetadataRetriever.releaseRetriever()
      SubtitleFinder.clear()
    }
    super.onDestroyView()
  }

  /**
   * Copies the request headers onto the media only when it has none of its own. Calls that arrive
   * after the WebView is destroyed are dropped.
   */
  fun onMediaFound(media: IMedia?, requestHeaders: ArrayMap<String, String>? = null) {
    app.util.CoUtil.runOnMainThread {
      webView?.let {
        media?.let {
          if (it.headers() == null && requestHeaders != null) {
            it.headers(requestHeaders)
          }
          // Update the UI with the found media
          this.showBottomSheetMediaFound(media)
          this.showFoundMenuItem()
        }
      }
    }
  }

  /**
   * The host lookup only guards the reset. onYouTube is recomputed by isOnYouTube, which reads
   * webViewUrl and pendingUrl, not the url argument.
   */
  fun WebView.onNewSiteLoad(activity: FragmentActivity, url: String? = this.url) {
    reloading = false
    url?.toUrl()?.host?.let { host ->
      usePerfObserver = false
      onYouTube = isOnYouTube()
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      Resources2.Ids.home -> {
        webView?.loadUrl(Prefs.webHomePage)
      }
      Resources2.Ids.bookmark -> {
        val bookmark = Bookmark()
        // Falls back to the live WebView url. With neither url available it returns true without
        // opening the dialog.
        bookmark.url = webViewUrl ?: webView?.url ?: return true
        bookmark.title = webViewTitle
        BookmarksFragment(bookmark).showDialog(requireActivity())
      }
      Resources2.Ids.pullRefresh -> {
        item.isChecked = !item.isChecked
        Prefs.pullToRefresh = item.isChecked
        setupPullRefresh()
      }
      Resources2.Ids.darkMode -> {
        item.isChecked = !item.isChecked
        Prefs.browserDarkMode = item.isChecked;
        WebSettingsCompat.setForceDark(webView?.settings!!, if(Prefs.browserDarkMode) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF)
        reload();
        AnalyticsLogger.logEvent("BROWSER_DARK_" + if(Prefs.browserDarkMode) "ON" else "OFF");
      }
      Resources2.Ids.desktop -> {
        // toggleDesktop returns the new desktop state, so the checkbox follows the agent actually
        // set.
        item.isChecked = toggleDesktop()
        return true
      }
      Resources2.Ids.blockPopups -> {
        // Receives the old checked state and inverts it. For example, a checked item (blocking on)
        // sets checkEnabled to false, and the item then reads unchecked.
        toggleBlockHosts(item.isChecked)
        item.isChecked = BlockHosts.checkEnabled
        return true
      }
      Resources2.Ids.openUrl -> {
        AppUtils.openUrl(requireActivity(), webViewUrl)
      }
      Resources2.Ids.floatingFound -> {
        Prefs.showFloatingFound = !Prefs.showFloatingFound
        item.isChecked = Prefs.showFloatingFound
        showFloatingFound = item.isChecked
        // The fab appears only when the preference is on and the found list has items. A null list
        // counts as empty.
        val scrollable = showFloatingFound && bottomSheetMediaFound?.mediaList?.isEmpty() == false
        binding?.fab?.setFabVisible(scrollable)
        return true
      }
      Resources2.Ids.userAgents -> {
        UserAgentsFragment().showDialog(requireActivity())
      }
      Resources2.Ids.back -> {
        webView?.goBack()
      }
      Resources2.Ids.forward -> {
        webView?.goForward()
      }
      Resources2.Ids.downloads -> {
        val intent = AppUtil.createAppShareIntent()
        activity?.startActivity(intent)
      }
    }
    // Branches that do not return early fall through to super, which returns false for items it
    // does not handle.
    return super.onOptionsItemSelected(item)
  }

  override fun onPause() {
    webView?.onPause()
    // Media lookups stop while the fragment is in the background, and onResume turns them back on.
    requestForMedia = false;
    super.onPause()
  }

  override fun onRefresh() {
    // The spinner is cleared after one second whether or not the page has finished loading.
    app.util.CoUtil.launchOnMain {
      delay(1000L)
      binding?.refreshLayout?.isRefreshing = false
    }
    reload()
  }

  override fun onResume() {
    super.onResume()
    webView?.onResume()
    requestForMedia = true;
  }

  override fun onStop() {
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupPullRefresh()
    // The download prompt appears only on the first two launches (launchCount up to 2).
    if (App.launchCount <= 2) {
      DownloadPrompt.showPrompt(requireActivity());
    }
  }


  /**
   * A plain substring test on either the current url or the pending url.
   */
  fun isOnYouTube(): Boolean {
    return webViewUrl?.contains("youtube.com") == true || pendingUrl?.contains("youtube.com") == true
  }

  fun loadUrl() {
    var url: String? = pendingUrl
    if (url?.contains(".") == true) {
      if (!url.startsWith("http")) {
        val s = if (!url.startsWith("1")) "s" else ""
        url = "http" + s + "://" + url
      }
    } else {
      url = Prefs.searchEngine + (url ?: "")
    }
    webView?.let {
      // Runs while pendingUrl is still set, so a typed YouTube address already counts for
      // onYouTube.
      it.onNewSiteLoad(requireActivity(), url)
    }
    webView?.loadUrl(url)
    val uri = Uri.parse(url)
    currentHost = uri.host
    // Reads the cookie right after navigation starts, which keeps currentCookie in step with the
    // new address.
    setCookie(url)
    // Cleared so that a later loadUrl call opens the search engine instead of repeating this
    // address.
    pendingUrl = null
    KeyboardUtil.hideKeyboardFromFocusOnUiThread(activity)
  }

  fun registerEvents() {
    // The buffer holds up to 100 pending finds. debounce collapses a burst into one
    // showFoundMenuItem call after 500 ms of quiet. It emits on RxJava's computation scheduler,
    // which is why showFoundMenuItem hops to the main thread. Errors are swallowed.
    onceDisposables.add(
      MediaFinder.mediaProcessor.onBackpressureBuffer(100)
        .debounce(500L, TimeUnit.MILLISECONDS)
        .subscribe(
          { showFoundMenuItem() }, { }
        )
    )

    // A global callback that holds this fragment. unregisterEvents clears it.
    CallbackHolder.errorCallback = { userAgent ->
      browserReloadEvent(userAgent)
    }
  }

  fun reload() {
    // Clears the found list before the reload, so media from the old page state does not remain.
    resetMediaFound()
    binding?.refreshLayout?.isRefreshing = true
    requestForMedia = true
    webView?.reload()
    webView?.let {
      it.onNewSiteLoad(requireActivity(), webView?.url)
    }
    // Set after onNewSiteLoad because onNewSiteLoad resets the flag. The next onPageStarted then
    // injects the script at once, and gifs load.
    reloading = true;
    app.util.CoUtil.launchOnMain {
      delay(1000)
      binding?.refreshLayout?.isRefreshing = false
    }
  }

  fun requestForMedia(url: String, requestHeaders: Map<String, String>?, title: String? = null) {
    // The check and the lookup run off the main thread. The fully qualified name targets the
    // package-level requestForMedia function instead of recursing into this member.
    app.util.CoUtil.launchIO {
      if (shouldRequestForMedia(url)) {
        videoplayer.fragments.requestForMedia(url, this@BrowserFragment, requestHeaders?.toMutableMap(), title)
      }
    }
  }

  fun resetMediaFound() {
    // Resets the shared finders on the IO thread. HideFoundList is then posted back to the main
    // thread because menu items must be changed there.
    app.util.CoUtil.runOnIO {
      if (isDebug()) {
        Log.d(TAG, "resetMediaFound()")
      }
      AesKeyUtil.reset()
      SubtitleFinder.clear()
      MediaFinder.reset()
      InnerTubeMediaResolver.seenHashes.clear()
      YouTubeMediaResolver.seenHashes.clear()
      iframeFinder.reset()
      clearFocusOnPlay = true
      app.util.CoUtil.runOnMainThread(HideFoundList(this))
    }
  }

  fun setCookie(url: String) {
    // currentCookie changes only when the cookie manager returns a cookie. A null result keeps the
    // previous value.
    AppUtil.cookieManager?.getCookie(url)?.let { cookie ->
      if (isDebug()) {
        Log.d(TAG, "$url currentCookie updated")
      }
      currentCookie = cookie
    }
  }

  fun setupPullRefresh() {
    if (Prefs.pullToRefresh) {
      binding?.refreshLayout?.isEnabled = true
      binding?.refreshLayout?.setColorSchemeResources(app.R.color.theme_color_1, app.R.color.theme_color_2, app.R.color.theme_color_3, app.R.color.theme_color_4)
      binding?.refreshLayout?.setOnRefreshListener(this)
    } else {
      // Removing the listener as well as disabling the layout keeps a stray gesture from calling
      // onRefresh.
      binding?.refreshLayout?.setOnRefreshListener(null)
      binding?.refreshLayout?.isEnabled = false
    }
  }

  /**
   * Any exception, such as a malformed URL, is caught and gives false. The returns inside
   * runCatching leave shouldLoadUrl itself, because runCatching is inline. Once the redirect
   * budget is spent and blocking is on, navigation is allowed only on YouTube, on the search
   * engine, or between similar hosts. Otherwise it is refused.
   */
  fun shouldLoadUrl(urlToLoad: String?): Boolean {
    if (isDebug()) {
      Log.d(TAG, "shouldLoadUrl $urlToLoad forceAllowRedirects: $forceAllowRedirects")
    }
    runCatching {
      if (urlToLoad == null || urlToLoad.startsWith("data:")) {
        return false
      } else if (webView?.url != null && --forceAllowRedirects < 0 && BlockHosts.checkEnabled) {
        currentHost = URL(webView?.url).host
        if (onYouTube) return true
        onSearchEngine = Prefs.searchEngine.contains("" + currentHost)
        if (onSearchEngine) return true
        // Check if New and Current hosts are similar
        val host2: String = URL(urlToLoad).host
        val lastWord = if (host2.indexOf(".") == host2.lastIndexOf(".")) // only one period in the url
          host2.substring(0, host2.indexOf("."))
          // There are two periods
        else host2.substring(host2.indexOf(".") + 1)
        if (currentHost?.contains(lastWord) == true) {
          return true
        }
      } else {
        return true
      }
    }
    return false
  }

  /**
   * On YouTube the key is the hash of the page url, not the request url, so each YouTube page is
   * looked up at most once, whatever the requestForMedia flag says. A missing bottom sheet key set
   * gives false on both paths.
   */
  fun shouldRequestForMedia(url: String?): Boolean {
    url ?: return false
    if (BlockHosts.isUnknownHost(url)) {
      if (isDebug()) {
        Log.d(TAG, "BlockHosts.isNoPlay: $url")
      }
      return false
    }

    if (isOnYouTube()) {
      return bottomSheetMediaFound?.mediaKeys?.let { mediaKeys ->
        !mediaKeys.contains(webViewUrl?.hashCode() ?: 0)
      } ?: false
    }
    return requestForMedia && webView != null && true == bottomSheetMediaFound?.mediaKeys?.let { mediaKeys ->
      !mediaKeys.contains(url.hashCode())
    }
  }

  fun showBottomSheetMediaFound(media: IMedia?) {
    if (!isFragmentAlive() || webView == null || media == null) {
      return
    }
    // The link is replaced with the current page url, and the title is filled from the page only
    // when the media has none.
    val found = media as Media
    app.util.CoUtil.launchOnMain {
      try {
        if (null == found.title) {
          found.title = webView?.title
        }
        found.link = webView?.url

        if (null != recentLink) {
          recentLink == found.link
        }
        // YouTube media is keyed by its link's hash, the same value shouldRequestForMedia compares
        // against webViewUrl. Other media is keyed by its id's hash.
        bottomSheetMediaFound?.mediaKeys?.let { mediaKeys ->
          val hashed = if (found.isYouTube()) found.link()?.hashCode() ?: 0
          else found.id().hashCode()
          mediaKeys.add(hashed)
        }
        delay(1500)
      } catch (ignored: Throwable) {
      }
    }
  }

  /**
   * Makes the found menu item and the fab visible. The spinner is skipped when the sheet is
   * showing (or its state is unknown) or when the item already has an action view. On launches
   * after the first, the action view is set and then cleared right away.
   */
  fun showFoundMenuItem() {
    app.util.CoUtil.launchOnMain {
      if (!isFragmentAlive()) {
        return@launchOnMain
      }
      runCatching {
        val menuItem = action_found_list ?: return@runCatching
        if (!menuItem.isVisible) {
          menuItem.isVisible = true
        }

        if (showFloatingFound && binding?.fab?.isVisible == false) {
          binding?.fab?.showFab()
        }
        // Show a rotating spinner in the menu item
        if (bottomSheetMediaFound?.isShowing() != false || menuItem.actionView != null) {
          return@runCatching
        }
        val context = context ?: return@runCatching
        val imageView = ImageView(context).apply {
          setImageResource(Resources2.Drawables.foundIcon)
          setPadding(33, 0, 33, 0)
        }
        menuItem.actionView = imageView
        if (App.launchCount < 2) {
          imageView.startAnimation(AnimationUtils.loadAnimation(context, ResourceIds.Anims.rotate))
          // On early launches the rotating image stays for 500 ms before the plain icon comes
          // back.
          delay(500L)
        }
        if (showFloatingFound) {
          binding?.fab?.startAnimation(AnimationUtils.loadAnimation(context, ResourceIds.Anims.rotate))
        }
        menuItem.actionView = null
      }
    }
  }

  /**
   * The Enable action turns host blocking off, refreshes the menu and reloads, so the page runs
   * its alerts freely.
   */
  fun showJsBlockedSnackbar() {
    this.webView?.let {
      if (isFragmentAlive()) {
        runCatching {
          Snackbar.make(webView!!, "blocked javascript popup", 3000).setAction("Enable") {
            BlockHosts.checkEnabled = false
            updateMenu()
            webView?.reload()
          }.show()
        }
      }
    }
  }

  /**
   * OPEN LINK loads the blocked url in the main WebView, bypassing the popup check.
   */
  fun showPopupBlockedSnackbar(urlString: String?) {
    this.webView?.let {
      if (isFragmentAlive()) {
        try {
          Snackbar.make(webView!!, "Popup Blocked: " + UriUtil.getHost(urlString), 3000).setAction("OPEN LINK") {
            urlString?.let {
              webView?.loadUrl(urlString)
            }
          }.setActionTextColor(getAppContext().resources.getColor(app.R.color.accent)).show()
        } catch (ignored: Throwable) {
        }
      }
    }
  }

  /**
   * The parameter is the item's old checked state. DOM storage follows the resulting blocking
   * flag, matching initWebView.
   */
  fun toggleBlockHosts(isEnabled: Boolean) {
    BlockHosts.checkEnabled = !isEnabled
    webView?.settings?.domStorageEnabled = !isEnabled
    webView?.reload()
    MaterialDialog(requireActivity()).show {
      message(Resources2.Strings.reloadRequired)
    }
  }

  /**
   * Desktop mode counts as on only when the agent equals the Chrome agent exactly. Switching back
   * uses the agent saved in initWebView. If none was saved, the agent stays unchanged, but false
   * is still returned.
   */
  fun toggleDesktop(): Boolean {
    val enabled = webView?.settings?.userAgentString == UserAgentSource.chrome()
    if (enabled) {
      Prefs.defaultUserAgent?.let {
        webView?.settings?.userAgentString = it
      }
    } else {
      webView?.settings?.userAgentString = UserAgentSource.chrome()
    }
    webView?.reload()
    return !enabled
  }

  /**
   * Clears the global callbacks so that they no longer reach this fragment after its view is gone.
   */
  fun unregisterEvents() {
    CallbackHandler.focusCallback = null
    CallbackHolder.errorCallback = null
    if (bottomSheetMediaFound != null) bottomSheetMediaFound!!.release()
    onceDisposables.dispose()
    AesKeyUtil.reset()
  }

  fun updateMenu() {
    app.util.CoUtil.runOnMainThread {
      // Back and forward appear only when the WebView has history in that direction.
      if (null != action_back) action_back!!.isVisible = webView?.canGoBack() ?: false
      if (null != action_forward) action_forward!!.isVisible = webView?.canGoForward() ?: false
      if (null != action_block_popups) action_block_popups!!.isChecked = BlockHosts.checkEnabled
    }
  }

  fun shouldThrottle(url: String?): Boolean {
    return false
  }

  /**
   * Scheduled 500 ms after each page start to restore the redirect budget that shouldLoadUrl draws
   * down.
   */
  private inner class RedirectResetAction(val weak: BrowserFragment) : () -> Unit {
    override fun invoke() {
      weak.forceAllowRedirects = 5
    }
  }

  private inner class HideFoundList(val weak: BrowserFragment) : () -> Unit {
    override fun invoke() {
      weak.action_found_list?.let {
        it.isVisible = false
      }
    }
  }

  /**
   * Collects every flagged SSL problem as a bullet line. Dismissing the dialog cancels the
   * handler, so the page load is aborted.
   */
  private inner class SslErrorDialog(val e: SslError?, val handler: SslErrorHandler?, val weak: BrowserFragment) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
      dialog.apply {
        var details = ""
        if (e?.hasError(SslError.SSL_NOTYETVALID) == true) {
          details += " • Certificate not yet valid"
        }
        if (e?.hasError(SslError.SSL_EXPIRED) == true) {
          details += "\n • Certificate has expired"
        }
        if (e?.hasError(SslError.SSL_IDMISMATCH) == true) {
          details += "\n • Certificate Hostname mismatch"
        }
        if (e?.hasError(SslError.SSL_UNTRUSTED) == true) {
          details += "\n • Certificate authority is not trusted"
        }
        if (e?.hasError(SslError.SSL_DATE_INVALID) == true) {
          details += "\n • Certificate date is invalid"
        }
        if (e?.hasError(SslError.SSL_INVALID) == true) {
          details += "\n • The certificate is invalid"
        }
        message(text = weak.getString(Resources2.Strings.SSL_CONNECTION_PROBLEM) + ":" + e?.url + "\n\n" + details)
        cancelable(true)
        onDismiss { handler?.cancel() }
      }
    }
  }

  /**
   * Attached to the throwaway WebView created in onCreateWindow. It captures the popup's first
   * navigation and loads it in the main view only while blocking is off. Returning true means the
   * popup view itself loads nothing.
   */
  private inner class PopupBlockingWebViewClient(val weak: BrowserFragment) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
      // Load the popup's url in the main browser only when popups are not blocked
      if (!BlockHosts.checkEnabled) {
        url?.let { weak.webView?.loadUrl(it) }
      }
      return true
    }
  }

  inner class MyWebViewClient : WebViewClient() {
    override fun onPageFinished(wv: WebView, url: String) {
      if (isDebug()) {
        Log.d(TAG, "onPageFinished: $url")
      }
      // sendAllowed is cleared at both page start and page finish. While it is true,
      // shouldInterceptRequest passes requests straight through.
      MediaFinder.sendAllowed = false
      binding?.refreshLayout?.isRefreshing = false
      super.onPageFinished(wv, url)
      updateMenu()
      // The script is run after every finished page, and its return value is ignored.
      wv.evaluateJavascript(InjectedScripts.videoScript, null)
      if (usePerfObserver && !isOnYouTube()) {
        app.util.CoUtil.delay(500L, PageFinishedNotifier(this@BrowserFragment, wv))
      }
      // History is not recorded for search engine pages.
      if (!onSearchEngine && Prefs.browserHistory) {
        BrowserHistory.add(url, webView?.title)
      }

      if (!isFragmentAlive()) {
        return
      }

      // Shown only in debug builds, and only half the count is reported. For example, 6 blocked
      // requests show "3 Popups Blocked".
      if (isDebug() && blocked > 0) {
        val multiplier = 2
        Snackbar.make(wv, (blocked / multiplier).toString() + " Popups Blocked", 1000).show()
        blocked = 0
      }
    }

    override fun onPageStarted(wv: WebView, url: String, favicon: Bitmap?) {
      if (isDebug()) {
        Log.d(TAG, "onPageStarted: $url")
      }
      MediaFinder.sendAllowed = false
      blocked = 0
      jsUrl = null
      super.onPageStarted(wv, url, favicon)

      if (!isOnYouTube()) {
        // A normal navigation waits 3000 ms before injecting the page script, while a reload
        // injects it at once. YouTube pages are skipped.
        app.util.CoUtil.delay(if (reloading) 0L else 3000L, PageScriptInjector(this@BrowserFragment, wv))
      }
      app.util.CoUtil.delay(500L, RedirectResetAction(this@BrowserFragment))
    }

    override fun onLoadResource(view: WebView, url: String?) {
      if (shouldThrottle(url)) return
      if (isDebug()) {
        Log.d(TAG, "onLoadResource: $url")
      }
      requestForMedia
      super.onLoadResource(view, url)
    }

    /**
     * Always returns true, so the WebView never navigates on its own. Allowed urls are loaded
     * explicitly. A refused url shows the popup snackbar when a page is already loaded. An
     * exception drops the navigation silently.
     */
    override fun shouldOverrideUrlLoading(wv: WebView, url: String): Boolean {
      if (isDebug()) {
        Log.d(TAG, "shouldOverrideUrlLoading: $url")
      }
      reloading = false;
      try {
        if (shouldLoadUrl(url)) {
          if (!isOnYouTube()) {
          }
          wv.loadUrl(url)
          return true
        } else if (wv.url != null) {
          showPopupBlockedSnackbar(url)
        }
      } catch (ignored: Exception) {
      }
      return true
    }


    /**
     * Only the first error shows the dialog, and alertSSL is cleared even if the dialog cannot be
     * shown. Later errors go to super, which cancels the load by default.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
      if (isDebug()) {
        Log.d(TAG, "onReceivedSslError $e")
      }
      if (alertSSL) {
        runCatching {
          if (isFragmentAlive()) {
            MaterialDialog(requireActivity()).configureDialog(SslErrorDialog(e, handler, this@BrowserFragment))
          }
        }
        alertSSL = false
      } else {
        super.onReceivedSslError(view, handler, e)
      }
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
      if (isDebug()) {
        Log.d(TAG, "doUpdateVisitedHistory: webViewUrl: $webViewUrl new: $url ")
      }
      // Found media is reset on a url change only after the redirect budget is spent. Redirects in
      // the first moments after a page start therefore keep the items already found.
      if (webViewUrl != url) {
        if (webViewUrl != null && forceAllowRedirects <= 0) {
          resetMediaFound()
        }
        webViewTitle = view?.title
        // The cookie is refreshed only when the new url leaves currentHost.
        if (url != null && (currentHost == null || !url.contains("" + currentHost))) {
          setCookie(url)
        }
        if (url != null) {
          CallbackHolder.messageCallback?.invoke(url)
        }
      }
      // Updated on every call, so the next comparison sees the latest url.
      webViewUrl = url
      super.doUpdateVisitedHistory(view, url, isReload)
    }

    /**
     * WebView calls this on a background thread. Checks run in order: gif skip, sendAllowed
     * passthrough, host blocking, iframe handling, then the media lookup. An empty
     * WebResourceResponse stands in for a refused request.
     */
    override fun shouldInterceptRequest(wv: WebView, request: WebResourceRequest): WebResourceResponse? {
      val url = request.url?.toString()
      if (isDebug()) {
        Log.d(TAG, "shouldInterceptRequest: ${url}")
      }
      // Gifs are skipped even on the search engine, but not during a reload.
      if (!reloading && url?.endsWith(".gif") == true) {
        // Skip loading gifs
        return WebResourceResponse(null, null, null)
      }
      if (MediaFinder.sendAllowed) {
        if (isDebug()) {
          Log.d(TAG, "shouldInterceptRequest STOP: " + url)
        }
        return super.shouldInterceptRequest(wv, request)
      }
      // When checkAllowed returns true, the request is answered empty and counted in blocked.
      if (!onSearchEngine && BlockHosts.checkAllowed(url)) {
        if (isDebug()) {
          Log.d(TAG, "BlockHosts.isBlocked: " + url)
        }
        blocked++
        return WebResourceResponse(null, null, null)
      }
      var downloadable = false
      if (IframeFinder.enabled && !onSearchEngine && !isOnYouTube()) {
        iframeFinder.checkPageUrl(url, wv)

        val finder = iframeFinder.withPageRequest(webViewUrl, request)

        if (finder.isIframe()) {
          if (iframeFinder.isEmbedUrl(url)) {
            finder.fetchPageBody()
            finder.extractFormParams()
          } else {
            if (iframeFinder.isBaseUrl(url)) {
              if (iframeFinder.formParams != null) {
                return iframeFinder.interceptRequest(url!!, request)
              }
              // Without injected iframe form params, resolve the response synchronously
              return runBlocking {
                interceptIframe(this@BrowserFragment, wv, url, request)
              }
            }
            if (!iframeFinder.pageMatched) {
              // Loaded asynchronously until the page matches. Results are delivered to
              // MediaLinkPublisher on the main thread.
              finder.load().observeOn(AndroidSchedulers.mainThread()).subscribe(MediaLinkPublisher(this@BrowserFragment))
            }
          }
          // Marks iframe requests so that they are not also sent to requestForMedia below.
          downloadable = true
        }
      }
      if (requestForMedia && !downloadable) {
        requestForMedia("" + url, request.requestHeaders)
      }
      return super.shouldInterceptRequest(wv, request);
    }
  }

  fun initWebView() {
    // webView is assigned even if the binding is null, and every later step uses safe calls on it.
    binding?.webView.apply {
      webView = this
    }
    AppUtil.cookieManager?.let {
      it.setAcceptCookie(true)
      // Third-party cookies are accepted so that embedded players can keep their sessions.
      it.setAcceptThirdPartyCookies(webView, true)
    }
    webView?.webViewClient = MyWebViewClient()
    webView?.webChromeClient = object : WebChromeClient() {
      override fun getDefaultVideoPoster(): Bitmap? {
        return if (null == super.getDefaultVideoPoster()) {
          // Falls back to an app drawable when the WebView supplies no poster.
          BitmapFactory.decodeResource(context?.resources, ResourceIds.Drawables.videoPoster)
        } else super.getDefaultVideoPoster()
      }

      // Hands the page a hidden WebView that uses PopupBlockingWebViewClient, so the popup's url
      // is intercepted there instead of opening a window. The focused link's href is read only for
      // logging.
      override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        try {
          val href = view?.handler?.obtainMessage()
          view?.requestFocusNodeHref(href)
          val url = href?.data?.getString("url")
          if (isDebug()) {
            Log.d(TAG, "onCreateWindow url:$url")
          }

          // After the fragment is gone it returns true without sending the message, so no window
          // is created.
          if (!isFragmentAlive()) {
            return true
          }
          val newWebView = WebView(requireActivity())
          newWebView.webViewClient = PopupBlockingWebViewClient(this@BrowserFragment)
          (resultMsg?.obj as? WebView.WebViewTransport)?.apply {
            webView = newWebView
            resultMsg.sendToTarget()
          }
          return true
        } catch (e: Exception) {
          return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }
      }

      override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        val str = "onJsAlert: " + Thread.currentThread().name + "  " + url
        if (isDebug()) {
          Log.w(TAG, str)
        }
        // While blocking is on, alerts are cancelled and a snackbar offers to turn blocking off.
        if (BlockHosts.checkEnabled) {
          showJsBlockedSnackbar()
          result.cancel()
          return true
        }
        return super.onJsAlert(view, url, message, result)
      }

      override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        val str = "onJsConfirm: " + Thread.currentThread().name + " " + url
        if (isDebug()) {
          Log.w(TAG, str)
        }
        // A cancelled confirm returns false to the page's script.
        if (BlockHosts.checkEnabled) {
          showJsBlockedSnackbar()
          result.cancel()
          return true
        }
        return super.onJsConfirm(view, url, message, result)
      }
    }
    webView?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
      if (isDebug()) {
        Log.d(TAG, "OnFocusChangeListener $hasFocus")
      }
      // Focus drives pause and resume, which is how the bottom sheet callbacks pause playback in
      // the page.
      if (hasFocus) {
        webView?.onResume()
      } else {
        webView?.onPause()
      }
    }
    // The interface name must match the object that the injected scripts call.
    webView?.addJavascriptInterface(JsInterface(), "JSI")
    val settings = webView?.settings!!
    settings.javaScriptEnabled = true
    settings.pluginState = WebSettings.PluginState.ON
    // Load saved user Agent
    if (Prefs.defaultUserAgent == null) {
      Prefs.defaultUserAgent = webView?.settings?.userAgentString
    }
    Prefs.userAgent?.let {
      webView?.settings?.userAgentString = it
    }
    settings.displayZoomControls = false
    settings.allowContentAccess = true
    settings.blockNetworkImage = false
    settings.blockNetworkLoads = false
    settings.mediaPlaybackRequiresUserGesture = true
    // DOM storage is enabled only while host blocking is on, matching toggleBlockHosts.
    settings.domStorageEnabled = BlockHosts.checkEnabled
    settings.databaseEnabled = true
    settings.setSupportMultipleWindows(false)
    settings.allowFileAccess = true
    settings.allowFileAccessFromFileURLs = false
    settings.allowUniversalAccessFromFileURLs = false
    settings.builtInZoomControls = true
    settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
    if (canDarkMode && Prefs.browserDarkMode) {
      // API 33 and later use algorithmic darkening, and older versions use FORCE_DARK.
      if (getSdkInt() >= 33) {
        WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
      } else {
        WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON);
      }
    }
    // A global callback that returns focus to this WebView. unregisterEvents clears it.
    CallbackHandler.focusCallback = {
      webView?.requestFocus()
    }
  }

  fun setupFabListeners() {
    // A tap opens the found sheet, and a long press asks whether to hide the button.
    binding?.fab?.setOnClickListener { v: View? -> bottomSheetMediaFound?.show() }
    binding?.fab?.setOnLongClickListener {
      MaterialDialog(requireActivity()).configureDialog(FoundSheetBuilder(this))
      true
    }
  }

  /**
   * Confirming stores the preference as well as hiding the fab, so the button stays hidden in
   * later sessions.
   */
  class FoundSheetBuilder (val browserFragment: BrowserFragment) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
      dialog.apply {
        message(text = "Hide the floating button?")
        positiveButton(text = "Hide") {
          Prefs.showFloatingFound = false
          browserFragment.showFloatingFound = false
          browserFragment.binding?.fab?.setFabVisible(false)
        }
      }
    }
  }

  fun setupWebKeyListener() {
    webView?.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
      if (event.action == KeyEvent.ACTION_DOWN) {
        when (keyCode) {
          KeyEvent.KEYCODE_BACK -> {
            if (webView?.canGoBack() == true) {
              webView?.goBack()
              return@OnKeyListener true
            }
          }
        }
      }
      false
    })
  }

  inner class JsInterface(var context: Context? = null) {
    // Called from injected page scripts as JSI.f
    @JavascriptInterface
    fun f(url: String, desc: String) {
      if (isDebug()) {
        Log.d(TAG, "JSI.f $desc $url ")
      }
      // Prefers headers recovered by iframeFinder and falls back to the remote config headers from
      // onCreate.
      val requestHeaders = iframeFinder.fixRequestHeaders()
      requestForMedia(url, requestHeaders ?: this@BrowserFragment.headers, desc)
    }
  }

}
