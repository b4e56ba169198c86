/*
 * Runs a small HTTP server: the companion start binds a ServerSocket, builds an instance and
 * launches its accept loop on a dedicated maximum-priority thread. Each accepted socket is parsed
 * inside a CoUtil.launchIO block, and the first entry of routes whose prefix starts the request
 * path picks a handler constructor, with defaultHandler as the fallback. The handler is built by
 * reflection and runs on its own thread. activeRequests and lastActivity live in the companion and
 * feed isBusy. Exceptions from the accept loop go to retry, which sleeps and re-enters run.
 */
package app.httpserver

import okhttp3.internal.closeQuietly
import app.hls.TsStreamHandler
import okhttp3.Headers
import app.util.CoUtil
import app.util.isDebug
import app.util.log
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Constructor
import java.net.BindException
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.util.LinkedHashMap
import java.util.Locale
import java.util.StringTokenizer
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.SSLException

class HttpServer : Runnable {
    lateinit var serverSocket: ServerSocket
    lateinit var serverThread: Thread
    var port: Int = 0
    lateinit var handler: Class<out ServerHandler>
    /**
     * Starts true and is cleared only by start; the accept loops read it once per iteration,
     * before blocking in accept.
     */
    private var stopped = true
    /**
     * Counts down once per retry call; when it passes below zero it is set back to 5 and the
     * server is stopped.
     */
    private var retriesLeft: Int = 5
    /**
     * serverSocket must already be assigned, because run calls accept on it. activeRequests is a
     * companion counter, so resetting it here zeroes it for every instance.
     */
    fun start() {
        stopped = false
        activeRequests.set(0)
        serverThread = Thread(this)
        serverThread.priority = Thread.MAX_PRIORITY
        serverThread.start()
    }

    /**
     * The decrement comes before the check, so starting from 5 it allows re-entries at 4, 3, 2, 1
     * and 0, five in all; the sixth call stops the server. Each retry calls run from inside run's
     * catch, so every attempt adds a stack frame and reuses the same serverSocket.
     */
    private fun retry() {
        retriesLeft--
        if (retriesLeft >= 0) {
            if (isDebug)
                TAG + "retrying..."
            try {
                Thread.sleep(1000)
                run()
            } catch (e: Exception) {
                TAG + "retry: " + e.message
            }
        } else {
            retriesLeft = 5
            stop()
        }
    }

    /**
     * Returns null when the first read fails or hits end of stream, leaving the caller to close
     * the socket. On an SSLException the streams are not closed here.
     */
    private fun readRequest(socket: Socket): HttpRequest? {
        val inp = socket.getInputStream()
        val ins = BufferedInputStream(inp)
        val out = socket.getOutputStream()
        var totalRead = 0
        val buf = ByteArray(bufferSize)
        // The mark lets reset rewind to the first byte read, so that skip can move past exactly
        // headerEnd bytes.
        ins.mark(bufferSize)
        var read: Int
        try {
            read = ins.read(buf, 0, buf.size)
        } catch (e: SSLException) {
            TAG + "parseRequest() " + e.message
            return null
        } catch (e: IOException) {
            TAG + "parseRequest() " + e.message
            ins.closeQuietly()
            out.closeQuietly()
            return null
        }
        if (read == -1) {
            ins.closeQuietly()
            out.closeQuietly()
            return null
        }
        var headerEnd = 0
        // Reads until a blank line ends the headers or the buffer is full. When totalRead reaches
        // bufferSize the requested length is 0, read returns 0, and the loop ends, so headers
        // larger than 8192 bytes are cut off rather than failing.
        while (read > 0) {
            totalRead += read
            headerEnd = findHeaderEnd(buf, totalRead)
            if (headerEnd > 0) {
                break
            }
            read = ins.read(buf, totalRead, bufferSize - totalRead)
        }
        if (headerEnd < totalRead) {
            ins.reset()
            ins.skip(headerEnd.toLong())
        }
        // Only the bytes already read are parsed, so the body holds just the part that arrived in
        // the same reads as the headers.
        val bin = ByteArrayInputStream(buf, 0, totalRead)
        val reader = InputStreamReader(bin)
        val bur = BufferedReader(reader)
        var uri: String?
        val headersBuilder = Headers.Builder()
        val params: MutableMap<String, String> = LinkedHashMap()
        val body = StringBuilder()
        uri = decodeHeader(
            bur,
            headersBuilder,
            params,
            body
        )
        if (uri == null) {
            return null
        }
        val headers = headersBuilder.build()
        val handlerOut = socket.getOutputStream()
        return HttpRequest(socket, uri, headers, params, body, handlerOut)
    }

    /**
     * Splits the request line on whitespace: the first token (the method) is dropped and the
     * second becomes the returned target. A missing line or a missing target yields null.
     */
    private fun decodeHeader(
        buf: BufferedReader,
        headers: Headers.Builder,
        parms: MutableMap<String, String>,
        body: StringBuilder
    ): String? {
        var inLine = buf.readLine()
        TAG + "decodeHeader.inLine: " + inLine
        if (inLine == null) {
            return null
        }
        val st = StringTokenizer(inLine)
        if (!st.hasMoreTokens()) {
            return null
        }
        st.nextToken()
        if (!st.hasMoreTokens()) {
            return null
        }
        // the raw request target, query string included, is what gets returned
        val uri = st.nextToken()
        val qmi = uri.indexOf('?')
        // For "/hls-a?x=1&y" the query "x=1&y" fills parms with x=1 and y="". The decoded path
        // computed in either branch is not kept.
        if (qmi >= 0) {
            decodeParams(uri.substring(qmi + 1), parms)
            HttpUtils.urlDecode(uri.substring(0, qmi))
        } else {
            HttpUtils.urlDecode(uri)
        }
        if (!st.hasMoreTokens()) {
            if (isDebug)
                "no protocol version specified, strange. Assuming HTTP/1.1."
        }
        inLine = buf.readLine()
        while (inLine != null) {
            // A line that trims to empty is the blank line ending the headers; a line without a
            // colon is skipped.
            if (inLine.trim { it <= ' ' }.isEmpty()) {
                break
            }

            val p = inLine.indexOf(':')
            // Names are lowercased with Locale.US, so lookups such as headers["range"] must use
            // lowercase keys. Headers.Builder.add keeps repeated names.
            if (p >= 0) headers.add(
                inLine.substring(0, p).trim { it <= ' ' }.lowercase(Locale.US),
                inLine.substring(p + 1).trim { it <= ' ' })

            inLine = buf.readLine()
        }

        // Every remaining line goes into the body with a plain newline appended, whatever line
        // ending the client sent.
        inLine = buf.readLine()
        while (inLine != null) {
            body.appendLine(inLine)
            inLine = buf.readLine()
        }

        return uri
    }

    /**
     * Used when useOldRun is set. It differs from run in parsing with readRequest and passing the
     * HttpRequest to the handler constructor directly.
     */
    private fun oldRun() {
        if (isDebug)
            log("old_run")
        try {
            while (true) {
                if (stopped)
                    break
                if (isDebug)
                    "ACCEPTING: SOCKET"
                val s: Socket
                s = serverSocket.accept()
                if (isDebug)
                    "serverSocket.accept(): " + s.inetAddress
                CoUtil.launchIO(
                    {
                        try {
                            val request =
                                readRequest(s)
                            if (request == null) {
                                TAG + "PARSEREQUEST ERROR " + s.inetAddress
                                s.closeQuietly()
                                return@launchIO
                            }
                            if (isDebug) TAG + "ServerRequest: " + request.path + " range: " + request.headers["range"]
                            // mutableMapOf keeps insertion order, so prefixes are tried in the
                            // order listed in routes and the first startsWith match wins; for
                            // example, "/sts-abc" reaches TsStreamHandler.
                            for (route in routes.entries) {
                                if (request.path.startsWith(route.key)) {
                                    val handler = route.value.newInstance(request) as ServerHandler
                                    val t = Thread(handler)
                                    t.priority = Thread.MAX_PRIORITY
                                    t.start()
                                    // Only routed requests update activeRequests and lastActivity;
                                    // the default-handler path below does not.
                                    activeRequests.incrementAndGet()
                                    lastActivity = System.currentTimeMillis()
                                    if (isDebug) TAG + "handling: " + handler
                                    return@launchIO
                                }
                            }
                            // Any path that matches no prefix, including "/", goes to
                            // defaultHandler.
                            val h = defaultHandler.newInstance(request) as ServerHandler
                            val t = Thread(h)
                            t.priority = Thread.MAX_PRIORITY
                            t.start()
                        } catch (e: Throwable) {
                            TAG + "SRV_ERROR: " + e.message
                        }
                    }
                )
            }
        } catch (e: BindException) {
            TAG + "BindException: port:" + port + ":  threadId:" + Thread.currentThread()
                .id + e.message
            retry()
        } catch (e: SocketException) {
            TAG + "SocketException: port: " + port + ":  threadId:" + Thread.currentThread()
                .id + e.message
            retry()
        } catch (e: Exception) {
            TAG + "Exception: port: " + port + " : threadId: " + Thread.currentThread()
                .id + " " + e.message
            retry()
        }
    }

    /**
     * Returns the index just past the first "\r\n\r\n" or "\n\n", or 0 when neither appears. For
     * "GET / HTTP/1.1\r\n\r\n" the '\r' sits at 14, so it returns 18, the full length. A real end
     * can never be 0, so 0 safely means not found.
     */
    private fun findHeaderEnd(buf: ByteArray, rlen: Int): Int {
        var splitbyte = 0
        var rlen = rlen
        while (splitbyte + 1 < rlen) {
            // SCAN THE REQUEST FOR DOUBLE NEWLINE
            if (buf[splitbyte] == '\r'.code.toByte() && buf[splitbyte + 1] == '\n'.code.toByte() && splitbyte + 3 < rlen && buf[splitbyte + 2] == '\r'.code.toByte() && buf[splitbyte + 3] == '\n'.code.toByte()) {
                return splitbyte + 4
            }
            if (buf[splitbyte] == '\n'.code.toByte() && buf[splitbyte + 1] == '\n'.code.toByte()) {
                return splitbyte + 2
            }
            splitbyte++
        }
        return 0
    }

    /**
     * Decodes the sent parameters and stores them in parms
     */
    private fun decodeParams(inParms: String?, parms: MutableMap<String, String>) {
        if (inParms == null) return
        // StringTokenizer skips empty pieces, so "a=1&&b" gives only a and b. Keys are trimmed but
        // values are not, and a repeated key keeps its last value.
        val st = StringTokenizer(inParms, "&")
        while (st.hasMoreTokens()) {
            val e = st.nextToken()
            val sep = e.indexOf('=')
            if (sep >= 0) {
                val key = HttpUtils.urlDecode(e.substring(0, sep))!!.trim { it <= ' ' }
                val value = HttpUtils.urlDecode(e.substring(sep + 1))
                parms[key] = value!!
            } else {
                parms[HttpUtils.urlDecode(e)!!.trim { it <= ' ' }] = ""
            }
        }
    }

    /**
     * Handlers here receive request.toHttpExchange(s) rather than the parsed request itself.
     * Otherwise routing, thread start and counters match oldRun.
     */
    override fun run() {
        if (useOldRun) {
            oldRun()
            return
        }
        try {
            while (true) {
                if (stopped)
                    break
                if (isDebug)
                    "ACCEPTING: SOCKET"
                val s: Socket
                s = serverSocket.accept()
                if (isDebug)
                    "serverSocket.accept(): " + s.inetAddress

                CoUtil.launchIO {
                    try {
                        val request =
                            parseRequest(s)
                        if (request == null) {
                            TAG + "PARSEREQUEST ERROR " + s.inetAddress
                            s.closeQuietly()
                            return@launchIO
                        }
                        if (isDebug) TAG + "ServerRequest: " + request.path + " range: " + request.headers["range"]
                        for (route in routes.entries) {
                            if (request.path.startsWith(route.key)) {
                                val c = route.value
                                // route.value is typed as Constructor<out ServerHandler>, so the
                                // cast matches whatever the constructor builds.
                                val handler = c.newInstance(request.toHttpExchange(s)) as ServerHandler
                                val t = Thread(handler)
                                t.priority = Thread.MAX_PRIORITY
                                t.start()
                                activeRequests.incrementAndGet()
                                lastActivity = System.currentTimeMillis()
                                if (isDebug) TAG + "handling: " + handler
                                return@launchIO
                            }
                        }
                        val h = defaultHandler.newInstance(request.toHttpExchange(s)) as ServerHandler
                        val t = Thread(h)
                        t.priority = Thread.MAX_PRIORITY
                        t.start()
                    } catch (e: Throwable) {
                        TAG + "SRV_ERROR: " + e.message
                    }
                }
            }
        } catch (e: BindException) {
            TAG + "BindException: port:" + port + ":  threadId:" + Thread.currentThread().id + e.message
            retry()
        } catch (e: SocketException) {
            TAG + "SocketException: port: " + port + ":  threadId:" + Thread.currentThread().id + e.message
            retry()
        } catch (e: Exception) {
            TAG + "Exception: port: " + port + " : threadId: " + Thread.currentThread().id + " " + e.message
            retry()
        }
    }

    /**
     * Closing the socket is what releases a thread blocked in accept. The isInitialized checks let
     * stop run before start or from retry.
     */
    fun stop() {
        try {
            if (::serverSocket.isInitialized) serverSocket.close()
            if (::serverThread.isInitialized) serverThread.interrupt()
            stopped = true
        } catch (e: Exception) {
            TAG + "STOP: " + e.message
        }
    }

    /**
     * Each value is a path prefix matched with startsWith, not a whole path.
     */
    enum class Route(val route: String) {
        HLS("/hls-"), MASTER_HLS("/mhls-"), URL("/url-"), KEY("/key-"), FMG_HLS("/lhls-"), STREAM_TS("/sts-"), SURL(
            "/surl-"
        ),
        FILE("/file"), CONTENT("/content"), CALLBACKS("/cbks"), ENCODED("/enc-")
    }

    companion object {
        val TAG: String = HttpServer::class.java.simpleName
        var useOldRun = false

        /**
         * A public mutable map, so entries can be replaced at runtime. Its order is the matching
         * order, and every constructor takes the single argument passed at newInstance.
         */
        var routes: MutableMap<String, Constructor<out ServerHandler>> = mutableMapOf(
            Route.FILE.route to FileServerHandler::class.java.getDeclaredConstructor(
                HttpRequest::class.java
            ),
            Route.HLS.route to HlsServerHandler::class.java.getDeclaredConstructor(
                HttpRequest::class.java
            ),
            Route.URL.route to UrlServerHandler::class.java.getDeclaredConstructor(
                HttpRequest::class.java
            ),
            Route.CONTENT.route to ContentServerHandler::class.java.getDeclaredConstructor(
                HttpRequest::class.java
            ),
            "/chl-" to ChannelServerHandler::class.java.getDeclaredConstructor(HttpRequest::class.java),
            "/dis/" to DiscoveryServerHandler::class.java.getDeclaredConstructor(HttpRequest::class.java),
            Route.FMG_HLS.route to FmgHlsServerHandler::class.java.getDeclaredConstructor(
                HttpRequest::class.java
            ),
            "/fmg-" to FmgMp4ServerHandler::class.java.getDeclaredConstructor(
                HttpRequest::class.java
            ),
            "/img" to ImageServerHandler::class.java.getDeclaredConstructor(HttpRequest::class.java),
            Route.STREAM_TS.route to TsStreamHandler::class.java.getDeclaredConstructor(HttpRequest::class.java),
            "/mob/" to MobileAppHandler::class.java.getDeclaredConstructor(HttpRequest::class.java),
            Route.ENCODED.route to ArchiveServerHandler::class.java.getDeclaredConstructor(HttpRequest::class.java),
            Route.MASTER_HLS.route to HlsMasterServerHandler::class.java.getDeclaredConstructor(
                HttpRequest::class.java
            )
        )
        var defaultHandler =
            WwwPlayerHandler::class.java.getDeclaredConstructor(HttpRequest::class.java)
        var defaultPort: Int = 9000

        /**
         * Caps both the read buffer and the mark limit, which together bound how many header bytes
         * readRequest can see.
         */
        val bufferSize = 8192

        val activeRequests = AtomicInteger()

        var lastActivity: Long = 0

        var bindTime: Long = 0

        /**
         * Busy means at least one counted request, or activity within the last 10,000 ms. With
         * lastActivity at 5,000 and a current time of 14,000, 5,000 > 4,000 holds, so it reports
         * busy.
         */
        fun isBusy(): Boolean {
            return activeRequests.get() > 0 || lastActivity > System.currentTimeMillis() - 1000 * 10
        }

        /**
         * Returns silently when the port is taken or binding throws. The finally sets lastActivity
         * even when binding fails, so isBusy stays true for ten seconds after any attempt that
         * gets past the availability check.
         */
        fun start(port: Int = defaultPort) {
            if (!NetUtils.isPortAvailable(port)) return
            if (isDebug) {
                TAG + "STARTING ON PORT: " + port
            }
            val socket = try {
                val ss = ServerSocket(port)
                // bindTime is set only when the ServerSocket constructor succeeds.
                bindTime = System.currentTimeMillis()
                ss
            } catch (e: Exception) {
                TAG + e.message
                return
            } finally {
                lastActivity = System.currentTimeMillis()
            }
            val server = HttpServer()
            server.serverSocket = socket
            server.port = port
            server.start()
            if (isDebug)
                TAG + "started on port: " + port
        }
    }

}

/**
 * Reports the companion defaultPort, not the port passed to a particular start call.
 */
fun getServerPort(): Int = HttpServer.defaultPort
