/*
 * Proxies media between a local HTTP client and an upstream source, serving as the shared base for
 * request handlers. loadMedia pulls the IMedia from the request's path data, and sourceUrl
 * resolves the upstream URL. getResponse then fetches that URL with OkHttp, using headers merged
 * from the client request and the media's overrides, and records each outcome in BlockHosts.
 * Response bodies go through writeResponseBody, then sendEncodedBody, then sendBody, which add
 * chunked and gzip layers as the headers require. The write helpers emit status lines and headers
 * directly onto the request's output stream.
 */
package app.httpserver

import android.util.Log
import app.util.Logger2
import app.util.getIgnoreCase
import app.util.isDebug
import app.util.isSuccessful
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.util.zip.GZIPOutputStream
import lib.imedia.IMedia
import lib.mediafinder.BlockHosts
import lib.mediafinder.OkHttpClientFactory
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response

abstract class ServerHandler constructor(val serverRequest: HttpRequest) : Runnable {

    companion object {
        val TAG = ServerHandler::class.java.simpleName

        /**
         * Shared by every handler instance; when false, getResponse never switches to HTTP/2 or
         * retries after an unsuccessful response.
         */
        var enabled = true
    }

    /**
     * Stays null until loadMedia finds an IMedia in the path data; getResponse, sourceUrl and the
     * header builders all read it.
     */
    var media: IMedia? = null

    /**
     * Per-handler flag that getResponse clears on its first retry, so one handler recurses at most
     * once.
     */
    var retryEnabled = true
    /**
     * Upper bound on each read in sendBody; loadMedia lowers it to 9216 for non-local media.
     */
    var bufferSize: Long = 32768L

    /**
     * names() yields each header name once and headers[field] returns that name's last value, so a
     * repeated header is written as a single line. The trailing blank line ends the header block.
     */
    fun writeHeaders(writer: OutputStreamWriter, headers: Headers) {
        for (field in headers.names()) {
            val headerString = "$field: ${headers[field]}"
            writer.write(headerString + "\r\n")
            if (isDebug) {
            }
        }
        writer.write("\r\n")
        writer.flush()
    }

    /**
     * The Content-Length line is followed by writeBody, which supplies the blank line that
     * separates headers from the JSON text.
     */
    fun writeJsonResponse(json: () -> String): Unit {
        val msg: String = json()
        serverRequest.outputStream.write("HTTP/1.1 200 OK\r\n".toByteArray())
        serverRequest.outputStream.write("Content-Type:application/json\r\n".toByteArray())
        serverRequest.outputStream.write(("Content-Length:${msg.length}\r\n").toByteArray())
        writeBody(msg)
        serverRequest.outputStream.flush()
    }

    /**
     * Writes only a status line; when a body is given, writeBody adds the header-terminating blank
     * line before it.
     */
    fun writeStatusBody(code: Int = 200, message: String = "OK", body: (() -> String)? = null): Unit {
        serverRequest.outputStream.write(("HTTP/1.1 $code $message\r\n").toByteArray())
        body?.invoke()?.let { writeBody(it) }
        serverRequest.outputStream.flush()
    }

    /**
     * Callers must have written the status line and any headers first, because the leading CRLF
     * here closes the header section.
     */
    fun writeBody(body: String): Unit {
        serverRequest.outputStream.write("\r\n".toByteArray())
        serverRequest.outputStream.write((body + "\r\n").toByteArray())
    }

    /**
     * Closing the OutputStreamWriter also closes the request's output stream, so nothing more can
     * be sent afterwards; any IOException is swallowed by runCatching.
     */
    fun write429Response() {
        runCatching {
            val writer = java.io.OutputStreamWriter(serverRequest.outputStream)
            writer.write("HTTP/1.1 429 Too Many Requests\r\n")
            writer.write("Content-Type: text/html\r\n")
            writer.write("Retry-After: 10000\r\n")
            writer.write("Connection:close\r\n")
            writer.write("\r\n")
            writer.flush()
            writer.close()
            if (isDebug) {
            }
        }
    }

    /**
     * Like write429Response, this closes the client stream and ignores write errors.
     */
    fun write404Response() {
        runCatching {
            val writer = java.io.OutputStreamWriter(serverRequest.outputStream)
            writer.write("HTTP/1.1 404 Not Found\r\n")
            writer.write("Access-Control-Allow-Origin:*\r\n")
            writer.write("Connection:close\r\n")
            writer.write("")
            writer.flush()
            writer.close()
            if (isDebug) Log.i(TAG, "write404Response()")
        }
    }

    /**
     * Without an argument, this uses the lazily resolved sourceUrl; when media or the URL is null,
     * it returns without making a network call.
     */
    fun getResponse(sourceUrl: String? = null): Response {
        val media = this.media
        val sourceUrl = sourceUrl ?: this.sourceUrl
        if ((media == null)||(sourceUrl==null)) {
            return Response.Builder().build()
        }

        val requestHeaders = buildRequestHeaders(media.headers(), serverRequest.headers)
        return try {
            val request = Request.Builder()
                    .url(sourceUrl)
                    .get()
                    .headers(requestHeaders)
                    .build()

            val msg = "USE HTTP2:${media.useHttp2()}, throttle: ${media.throttle()}"
            if (isDebug) Log.i(TAG, msg)

            // The client is chosen per URL, HTTP/2 preference and throttle setting.
            val client = OkHttpClientFactory.selectClient(sourceUrl, media.useHttp2(), media.throttle())
            val response = client.newCall(request).execute()

            if (isDebug) {
                Log.i(TAG, "RESPONSE: ${response.code} : ${response.message}")
            }

            // A non-null priorResponse means OkHttp followed a redirect; for an HLS playlist, the
            // final URL is handed to media.hlsUrl.
            response.priorResponse?.let {
                if(sourceUrl.endsWith(".m3u8")||response.headers["content-type"]?.contains("mpegurl",true)==true){
                    val newUrl = "${response.request.url}"
                    media.hlsUrl(newUrl)
                    if (isDebug) Log.i(TAG, "PRIOR RESPONSE, newUrl: $newUrl")
                }
            }

            if (response.isSuccessful()) {
                BlockHosts.incSuccess(sourceUrl, true)
            } else {
                // string() consumes the body, so in debug builds an error body can no longer be
                // read by callers.
                if (isDebug) Log.i(TAG, "ERROR: " + response.body?.string())
                BlockHosts.incSuccess(sourceUrl, false)
            }

            if (isDebug) Log.i(TAG, "response PROTOCOL:" + response.protocol.name)
            // Example: a 503 for non-throttled media sets useHttp2(true), clears retryEnabled and
            // calls getResponse again. Whatever that second call returns, even another failure, is
            // returned as is.
            if (enabled && !response.isSuccessful && !media.throttle()) {
                if (isDebug) Logger2.log("useHttp2onError")
                media.useHttp2(true)
                if (retryEnabled) {
                    if (isDebug) Logger2.log("retryHttp2onError")
                    retryEnabled = false // avoiding multiple retries - retry only the first request on error
                    return getResponse(sourceUrl)
                }
            }
            response
        } catch (e: Exception) {
            BlockHosts.incSuccess(sourceUrl, false)
            throw e
        }
    }


    override fun run() {
        if (isDebug) {
            val requestPath = serverRequest.path
            Log.i(TAG, "requestPath: $requestPath")
        }

        if (isDebug) Log.i(TAG, "request RANGE:" + serverRequest.headers.get("range"))
    }

    /**
     * Returns false, leaving media and bufferSize untouched, when path data has no IMedia under
     * "media".
     */
    fun loadMedia(): Boolean {
        val media = serverRequest.pathData?.get("media") as? IMedia ?: return false
        this.media = media
        if (!media.isLocal()) {
            bufferSize = 9216L
        }
        return true
    }

    fun getFirstResponseLine(response: Response, code: Int = response.code): String {
        val firstLine = "HTTP/1.1 $code ${response.message}\r\n"
        if (isDebug) {
        }
        return firstLine
    }

    /**
     * Resolution order is the query parameter first, then the "src" path value, then media.id().
     * The value is cached on first read, so media must be loaded before then if the id fallback is
     * needed.
     */
    val sourceUrl: String? by lazy {
        val url = getSourcePath() ?: serverRequest.pathData?.get("src")?.toString() ?: media?.id()
        if (isDebug) Log.i(TAG, "sourceUrl: $url")
        url
    }

    /**
     * A direct value under valuePrefix wins. Otherwise the keyPrefix parameter is parsed as an Int
     * and passed to getKeyString, and a non-numeric key passes null.
     */
    fun getSourcePath(): String? {
        //query param - configured for src
        val srcQuery = RequestKeyManager.let {
            serverRequest.queryParams.get(it.valuePrefix) ?: it.getKeyString(
                serverRequest.queryParams.get(it.keyPrefix)?.let { key -> key.toIntOrNull() }
            )
        }

        if (isDebug) Log.i(TAG, "getSourcePath: $srcQuery")

        return srcQuery
    }

    /**
     * Upstream CORS headers are stripped and replaced by permissive ones. The builder is returned
     * so callers can still adjust it, for example through setContentType.
     */
    fun buildResponseHeaders(sourceHeaders: Headers): Headers.Builder {
        return sourceHeaders.newBuilder().apply {
            removeAll("Access-Control-Allow-Credentials")
            removeAll("Access-Control-Allow-Headers")
            removeAll("Access-Control-Expose-Headers")
            removeAll("Access-Control-Allow-Methods")
            removeAll("Access-Control-Allow-Origin")
            add("Accept-Ranges", "bytes")
            add("Access-Control-Allow-Credentials", "true")
            add("Access-Control-Allow-Headers", "*")
            add("Access-Control-Expose-Headers", "*")
            add("Access-Control-Allow-Methods", "GET, POST, DELETE, PUT, HEAD, OPTIONS")
            add("Access-Control-Allow-Origin", "*")

            sourceHeaders.get("Content-Type")?.let{
                add("Content-Type", it)
            }

            add("Connection", "keep-alive")

            if (media?.playConfig?.isDlna == true) {
                // This single-argument add parses the string as a "name: value" header line.
                add("contentFeatures.dlna.org: DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01500000000000000000000000000000")
            }
        }
    }

    /**
     * Dropping host and the conditional headers keeps the upstream from seeing the local host or
     * answering with 304 to a cached client validator.
     */
    fun buildRequestHeaders(overrideHeaders: Map<String, String>?, requestHeader: Headers): Headers {
        val builder = requestHeader.newBuilder()

        //remove headers
        builder.removeAll("host")
        builder.removeAll("if-none-match")
        builder.removeAll("if-modified-since")

        // The client's user-agent survives only when the override map supplies its own, which then
        // replaces it below.
        overrideHeaders?.getIgnoreCase("user-agent")?:run{
            builder.removeAll("user-agent")
        }

        //add headers
        overrideHeaders?.let {
            for (field in it.keys) {
                // Override keys starting with "range" are skipped, so the client's Range header is
                // the one forwarded.
                if (field.startsWith("range", true)) continue
                val headerValue = it[field]!!
                builder.set(field, headerValue)
            }
        }

        builder.set("Connection", "Keep-Alive")
        builder.set("Cache-Control", "no-cache")
        builder.removeAll("Accept-Encoding")
        builder.removeAll("Content-Length")

        val result = builder.build()
        if (isDebug) with(HttpUtils) { result.formatHeaders() }
        return result
    }

    /**
     * Examples: "text/plain" adds video/m2ts; null with HLS adds the Apple mpegurl type;
     * "text/html" sets video/MP2T. Any other type becomes video/mp4 when media.type() is
     * octet-stream, becomes x-mpegURL for HLS, and is otherwise left as is.
     */
    fun setContentType(
        isHls: Boolean,
        contentType: String?,
        newResponseHeaders: Headers.Builder
    ) {
        if(contentType=="text/plain"){
            newResponseHeaders.add("Content-Type", "video/m2ts")
        }else if(contentType==null){
            if (isHls) {
                newResponseHeaders.add("content-type", "application/vnd.apple.mpegurl")
            } else {
                newResponseHeaders.add("content-type", "application/octet-stream")
            }
        }else{
            if(contentType.startsWith("text")){
                newResponseHeaders.set("content-type","video/MP2T")
            }else
                if(media?.type() == "application/octet-stream"){
                    newResponseHeaders.set("content-type", "video/mp4")
                }else
                    if (isHls) {
                        newResponseHeaders.set("content-type","application/x-mpegURL")
                    }
        }
    }

    /**
     * For chunked transfer the length becomes -1, meaning copy until end of stream, and finish()
     * runs after the body.
     */
    @Throws(IOException::class)
    fun writeResponseBody(
        headers: Headers,
        inputStream: InputStream,
        outputStream: OutputStream,
        length: Long
    ) {
        if (headers["Transfer-Encoding"] == "chunked") {
            if (isDebug) Log.i(TAG, "#sendBody 2 CHUNKED")
            val chunkedBody: ChunkedOutputStream = ChunkedOutputStream(outputStream)
            sendEncodedBody(headers, inputStream, chunkedBody, -1)
            chunkedBody.finish()
        } else {
            sendEncodedBody(headers, inputStream, outputStream, length)
        }
    }

    @Throws(IOException::class)
    fun sendEncodedBody(
        headers: Headers,
        inputStream: InputStream,
        outputStream: OutputStream,
        length: Long
    ) {
        val contentEncoding = headers["Content-Encoding"]
        // Compressed size differs from the source length, so the gzip path copies until end of
        // stream and finish() writes the gzip trailer.
        if (contentEncoding == "gzip") {
            val gzipBody: GZIPOutputStream = GZIPOutputStream(outputStream)
            sendBody(inputStream, gzipBody, -1)
            gzipBody.finish()
        } else sendBody(inputStream, outputStream, length)
    }

    @Throws(IOException::class)
    fun sendBody(
        inputStream: InputStream,
        outputStream: OutputStream,
        length: Long
    ) {
        // Example: with length 1000 and bufferSize 9216, the buffer is 1000 bytes. With length 0,
        // or any negative value other than -1, the loop never runs.
        var bufferSize: Long = this.bufferSize
        if (length > 0) {
            bufferSize = Math.min(length, bufferSize)
        }
        var totalBytes = 0
        if (isDebug) Log.i(TAG, "sendBody bufferSize=" + bufferSize + "/" + this.bufferSize + " pending: " + length)
        val buffer = ByteArray(bufferSize.toInt())
        var read: Int
        var pending: Long = length
        // A length of -1 means read until end of stream rather than counting down pending.
        val noLimit = pending == -1L
        while (pending > 0 || noLimit) {
            read = inputStream.read(
                buffer,
                0,
                if (noLimit) bufferSize.toInt() else Math.min(pending, bufferSize).toInt()
            )
            if (read < 0) {
                if (isDebug) Log.i(TAG, " sendBody read < 0 $read")
                break
            }
            // A failed write, such as a disconnected client, ends the copy quietly instead of
            // throwing.
            try {
                outputStream.write(buffer, 0, read)
                if (isDebug) {
                    // totalBytes is only counted in debug builds, so it stays 0 otherwise.
                    totalBytes += read
                    val msg = ":$read"
                    if (isDebug) Log.i(TAG, msg)
                }
                if (!noLimit) pending -= read.toLong()
            } catch (e: Exception) {
                if (isDebug) Log.i(TAG, "SENDBODY EXCEPTION ${e}")
                break
            }
        }
        // The input is closed here, but the output is only flushed and stays open for the caller.
        inputStream.close()
        outputStream.flush()

        if (isDebug) Log.i(TAG, "sendBody DONE, written:$totalBytes")
    }
}
