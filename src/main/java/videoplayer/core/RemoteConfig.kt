/*
 * Fetches a JSON config from a remote page now and then, stores it as a string in
 * Prefs.webViewHeaders and turns it into a string map on demand. scheduleFetch writes the stored
 * string from a delayed scraper callback. loadConfig parses it and keeps the map in config, so a
 * later fetch is only used once config is null again.
 */
package videoplayer.core

import android.util.ArrayMap
import kotlin.random.Random
import org.json.JSONObject
import app.util.CoUtil
import app.util.getContext
import app.util.isDebug
import app.util.log
import app.httpserver.HtmlScraper
import app.httpserver.HeadersUtil

object RemoteConfig {
    var config: ArrayMap<String, String>? = null

    fun scheduleFetch() {
        // Fetch when nothing is stored yet, otherwise refresh with a 1 in 200 chance
        val shouldFetch = App.launchCount > 1 &&
                (Prefs.webViewHeaders == null || Random.nextInt(0, 200)==1)

        if (shouldFetch) {
            CoUtil.delay(3000L) {
                CoUtil.runOnMainThread {
                    runCatching {
                        HtmlScraper(getContext(), "${App.appConfig.s}api_site/fgp").apply {
                            callback = { html ->
                                if (html != null) {
                                    // The config is the JSON object embedded in the page
                                    val config = Regex("\\{.+\\}").find(html)?.value
                                    Prefs.webViewHeaders = config
                                    if (isDebug() && config!=null) log(config)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun loadConfig(): ArrayMap<String, String>? {
        config?.let { return it }

        Prefs.webViewHeaders?.let { json ->
            runCatching {
                // If parsing fails, config stays null, and the next call tries again.
                config = with(HeadersUtil) { JSONObject(json).jsonToMap() }
            }
        }

        return config
    }
}
