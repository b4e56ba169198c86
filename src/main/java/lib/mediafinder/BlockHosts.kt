/*
 * Keeps in-memory sets of host hash codes that a remote service sorts into allowed, blocked,
 * found, quality and no-play, and answers lookups against them without waiting on the network.
 * `init` must run first: it builds the HTTP client, sets the base URL and reloads three of the
 * sets from `MediaFinderPrefs`. `checkAllowed` records unknown hosts as pending and calls
 * `getStatus`, whose response code later adds the host to one set. `maintain` writes a few entries
 * back to prefs and empties oversized sets. The remaining calls post statistics or reports and do
 * not wait for the result.
 */
package lib.mediafinder

import android.content.Context
import app.util.CoUtil
import app.util.FmgMp4ServerHandler
import app.util.HttpUtil
import app.util.UriUtil
import app.util.isDebug
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Dispatcher
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.random.Random

object BlockHosts {
    /**
     * Every URL is built as `baseUrl` + this prefix + a path such as "/quality", joined with no
     * added separator.
     */
    const val endpointPrefix = "blk"

    /**
     * Built in `init` and left uninitialized until then; every network call here uses it.
     */
    private lateinit var client: OkHttpClient

    var reportEnabled = true
    /**
     * When false, `checkAllowed` returns false for every URL and starts no lookup.
     */
    var checkEnabled = true
    /**
     * Both `incSuccess` and `incNoMedia` post nothing while this is false.
     */
    var statsEnabled = false

    private lateinit var baseUrl: String
    /**
     * Hash of the last host-plus-flag string sent by `incSuccess` or `incNoMedia`, shared by both,
     * so the same pair is not sent twice in a row.
     */
    var lastHash: Int = 0

    /**
     * All sets hold `String.hashCode()` of the host, not the host itself, so two hosts with equal
     * hash codes share one classification. Hosts stay in this set once queried, so each is looked
     * up once, until `maintain` clears the set at over 100 entries.
     */
    val pendingHashes = HashSet<Int>()

    val allowedHashes = HashSet<Int>()

    val blockedHashes = HashSet<Int>()

    private val foundHashes = HashSet<Int>()

    private val qualityHashes = HashSet<Int>()

    private val noPlayHashes = HashSet<Int>()

    /**
     * A URL with no parseable host counts as not blocked.
     */
    fun isBlocked(url: String?): Boolean {
        val host = UriUtil.getHost(url) ?: return false
        return blockedHashes.contains(host.hashCode())
    }

    /**
     * The returned deferred completes on the OkHttp callback thread: true for 200, false for 202,
     * and null for 201, any other code or a network failure.
     */
    fun queryQuality(host: String): Deferred<Boolean?> {
        val deferred = CompletableDeferred<Boolean?>()
        CoUtil.runOnIO {

            runCatching {

                val request = Request.Builder()
                    .method(
                        "POST",
                        FormBody.Builder()
                            .add("host", host)
                            .build()
                    )
                    .url("$baseUrl$endpointPrefix/quality")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        deferred.complete(null)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        when (response.code) {
                            200 -> {
                                deferred.complete(true)
                            }
                            201 -> {
                                deferred.complete(null)
                            }
                            202 -> {
                                deferred.complete(false)
                            }
                            else -> {
                                deferred.complete(null)
                            }
                        }
                        HttpUtil.closeResponse(response)
                    }
                })
            }
        }
        return deferred
    }

    fun doNothing() {
        Unit
    }

    /**
     * Each of the three persisted sets receives up to 20, 20 or 5 entries taken in hash-set
     * iteration order. The stored set is then trimmed from its first element until it is back at
     * the cap. Afterwards any in-memory set over its limit is emptied completely, not trimmed.
     */
    fun maintain() {
        CoUtil.runOnIO {
            runCatching {
                MediaFinderPrefs.blockedHashes.let { set ->
                    blockedHashes.take(20).forEach { set.add(it.toString()) }
                    while (set.size > 20) {
                        set.remove(set.elementAt(0))
                    }
                }

                MediaFinderPrefs.allowedHashes.let { set ->
                    allowedHashes.take(20).forEach { set.add(it.toString()) }
                    while (set.size > 20) {
                        set.remove(set.elementAt(0))
                    }
                }

                MediaFinderPrefs.foundHashes.let { set ->
                    foundHashes.take(5).forEach { set.add(it.toString()) }
                    while (set.size > 5) {
                        set.remove(set.elementAt(0))
                    }
                }

                // Clearing `pendingHashes` lets `checkAllowed` look up those hosts again on their
                // next call.
                if (pendingHashes.size > 100) {
                    pendingHashes.clear()
                }
                if (qualityHashes.size > 50) {
                    qualityHashes.clear()
                }
                if (allowedHashes.size > 20) {
                    allowedHashes.clear()
                }
                if (foundHashes.size > 5) {
                    foundHashes.clear()
                }
                if (noPlayHashes.size > 3) {
                    noPlayHashes.clear()
                }

                if (blockedHashes.size > 20) {
                    blockedHashes.clear()
                }

            }.onFailure {
                Firebase.crashlytics.recordException(it)
            }
            doNothing()
            isDebug()
        }
    }

    fun isNoPlay(url: String?): Boolean {
        val host = UriUtil.getHost(url) ?: return false
        return noPlayHashes.contains(host.hashCode())
    }

    /**
     * Returns true when the URL has no host; otherwise true only if `getStatus` saw code 202 for
     * it or `init` loaded it from prefs.
     */
    fun isUnknownHost(url: String?): Boolean {
        val host = UriUtil.getHost(url) ?: return true
        return foundHashes.contains(host.hashCode())
    }

    /**
     * Subtitle URLs ending in ".vtt" are never quality hosts; a URL with no host counts as one.
     */
    fun isQualityHost(url: String?): Boolean {
        if (url?.endsWith(".vtt") == true) {
            return false
        }
        val host = UriUtil.getHost(url) ?: return true
        return qualityHashes.contains(host.hashCode())
    }

    /**
     * The first call for a new host always returns false, because the lookup runs in the
     * background. Later calls return true only after the server answered 201, or if the host was
     * loaded from prefs. A URL with no host is allowed.
     */
    fun checkAllowed(url: String?): Boolean {
        if (!checkEnabled) {
            return false
        }
        val host = UriUtil.getHost(url) ?: return true

        val hashCode = host.hashCode()

        if (allowedHashes.contains(hashCode)) {
            return true
        } else if (pendingHashes.contains(hashCode)) {
            return false
        }

        // each unknown host is looked up only once in the background
        pendingHashes.add(hashCode)
        getStatus(host, hashCode)
        return false
    }

    /**
     * Must be called before any method that uses `client` or `baseUrl`, because both are
     * `lateinit`.
     */
    fun init(context: Context, okHttpClient: OkHttpClient, baseUrl: String) {

        client =
            okHttpClient
                .newBuilder()
                .callTimeout(5, TimeUnit.SECONDS)
                .dispatcher(
                    Dispatcher().apply {
                        // The dispatcher limits this client to 3 concurrent requests when
                        // `useLargeBuffers` is true and to 2 otherwise, both overall and per host,
                        // and `callTimeout` ends each call after 5 seconds.
                        val useManyThreads = FmgMp4ServerHandler.useLargeBuffers(context)
                        maxRequests = if (useManyThreads) 3 else 2
                        maxRequestsPerHost = if (useManyThreads) 3 else 2
                    }
                )
                .build()

        this.baseUrl = baseUrl

        // Prefs entries are decimal `Int` strings as `maintain` writes them; they are added to
        // what is already in memory.
        MediaFinderPrefs.blockedHashes.forEach { str ->
            blockedHashes.add(str.toInt())
        }

        MediaFinderPrefs.allowedHashes.forEach { str ->
            allowedHashes.add(str.toInt())
        }

        MediaFinderPrefs.foundHashes.forEach { str ->
            foundHashes.add(str.toInt())
        }
    }

    /**
     * About one call in ten sends anything, since `nextInt(10)` is below 1 only when it returns 0.
     */
    fun incSuccess(url: String, success: Boolean) {
        if (
            statsEnabled &&
            Random.nextInt(10) < 1
        ) {
            CoUtil.launchIO {
                runCatching {
                    val host = UriUtil.getHost(url)
                    // For host "a.com" and success true this hashes "a.comtrue". A null host gives
                    // "nulltrue", and the form field "host" becomes "null".
                    val hash = (host + success).hashCode()

                    // The early return skips the post but still runs inside the launched
                    // coroutine, so `lastHash` is left unchanged.
                    if (hash == lastHash) {
                        return@launchIO
                    }

                    lastHash = hash

                    client.newCall(
                        Request.Builder()
                            .method(
                                "POST",
                                FormBody.Builder()
                                    .add("host", "" + host)
                                    .add(if (success) "ok" else "not_ok", "1")
                                    .build()
                            )
                            .url("$baseUrl$endpointPrefix/inc-success")
                            .build()
                    ).enqueue(addFoundCallback)
                }
            }
        }
    }

    /**
     * Unlike `incSuccess`, this posts every time stats are enabled, except for repeats of the
     * previous host and flag pair.
     */
    fun incNoMedia(url: String, found: Boolean) {
        if (!statsEnabled) {
            return
        }
        CoUtil.launchIO {
            runCatching {
                val host = UriUtil.getHost(url)
                val hash = (host + found).hashCode()

                if (hash == lastHash) {
                    return@launchIO
                }

                lastHash = hash

                client.newCall(
                    Request.Builder()
                        .method(
                            "POST",
                            FormBody.Builder()
                                .add("host", "" + host)
                                .add(if (found) "found" else "not_found", "1")
                                .build()
                        )
                        .url("$baseUrl$endpointPrefix/inc-nomedia")
                        .build()
                ).enqueue(addFoundCallback)
            }
        }
    }

    /**
     * Runs the request on IO and returns at once. The result arrives only through the set updates
     * in the callback, and a failure leaves the host in `pendingHashes` without a status.
     */
    fun getStatus(host: String, hash: Int) {
        CoUtil.runOnIO {
            runCatching {
                val request = Request.Builder()
                    .method(
                        "POST",
                        FormBody.Builder()
                            .add("host", host)
                            .build()
                    )
                    .url("$baseUrl$endpointPrefix/get-status")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                    }

                    // the status code tells which set the host belongs to
                    override fun onResponse(call: Call, response: Response) {
                        // 201 goes to allowed, 202 to found, 203 to quality, 204 to no-play and
                        // 205 to blocked; any other code changes nothing.
                        when (response.code) {
                            201 -> {
                                allowedHashes.add(hash)
                            }
                            202 -> {
                                foundHashes.add(hash)
                            }

                            203 -> {
                                qualityHashes.add(hash)
                            }
                            204 -> {
                                noPlayHashes.add(hash)
                            }
                            205 -> {
                                blockedHashes.add(hash)
                            }
                        }
                        HttpUtil.closeResponse(response)
                        doNothing()
                    }
                })
            }
        }
    }

    /**
     * The deferred completes with true only for a 2xx response, and with false on a network
     * failure.
     */
    fun reportNoPlay(url: String, pwd: String): Deferred<Boolean?> {
        val deferred = CompletableDeferred<Boolean?>()
        runCatching {
            val host = UriUtil.getHost(url)
            client.newCall(
                Request.Builder()
                    .method(
                        "POST",
                        FormBody.Builder()
                            .add("host", "" + host)
                            .add("pwd", pwd)
                            .build()
                    )
                    .url("$baseUrl$endpointPrefix/no-play")
                    .build()
            ).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    deferred.complete(false)
                }

                override fun onResponse(call: Call, response: Response) {
                    deferred.complete(response.isSuccessful)
                    HttpUtil.closeResponse(response)
                }
            })
        }
        return deferred
    }

    /**
     * Marks the host blocked locally before the post is sent, so `isBlocked` is true at once
     * whatever the server replies.
     */
    fun addFound(url: String?) {
        runCatching {
            val host = UriUtil.getHost(url) ?: return

            blockedHashes.add(host.hashCode())

            client.newCall(
                Request.Builder()
                    .method(
                        "POST",
                        FormBody.Builder()
                            .add("host", "" + host)
                            .build()
                    )
                    .url("$baseUrl$endpointPrefix/add-found")
                    .build()
            ).enqueue(addFoundCallback)
        }
    }

    /**
     * Shared by the statistics posts and `addFound`. It ignores results and only closes the
     * response body.
     */
    val addFoundCallback = object : Callback {
        override fun onFailure(call: Call, e: IOException) {
        }

        override fun onResponse(call: Call, response: Response) {
            HttpUtil.closeResponse(response)
        }
    }
}
