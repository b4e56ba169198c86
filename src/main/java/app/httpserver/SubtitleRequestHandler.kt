package app.httpserver

import app.annotation2.u_2
import lib.mediafinder.OkHttpClientFactory
import app.util.UriUtil2
import app.network.e0_2
import app.network.e_2
import app.network.g0_2
import app.network.h0_2
import java.io.InputStream
import java.io.OutputStreamWriter

class SubtitleRequestHandler(serverRequest: ServerRequest) : ServerHandler(serverRequest) {
    override fun run() {
        super.run()
        try {
            val url = serverRequest.getQueryParams()["s"]!!
            val decoded = UriUtil2.decodeUrl(url) // Decode if URL contains encoded characters

            val request = e0_2.z_2()
                .B(decoded)
                .t()
                .y()
            val response: g0_2 = OkHttpClientFactory.getOkHttpClient().w(request).execute()
            val headers = e_2.z_2()
                .y("Content-Type", "text/vtt")
                .y("Access-Control-Allow-Origin", "*")
                .y("Transfer-Encoding", "chunked")
                .y("Connection", "keep-alive")
                .r()


            val writer = OutputStreamWriter(serverRequest.getOutputStream())
            writer.write(getFirstResponseLine(response))
            writeHeaders(writer, headers)

            // Get the response body as an InputStream
            val body: h0_2? = response.F()
            val inputStream: InputStream = body?.y()!!
            writeResponseBody(
                headers,
                inputStream,
                serverRequest.getOutputStream(),
                -1
            )
        } catch (e: Exception) {
            val message = e.message
            StringBuilder().append(message)
        } finally {
            HttpServer.getActiveRequests().decrementAndGet()
            try {
                u_2.l(serverRequest.getOutputStream())
            } catch (ex: Throwable) {
                // closing failures are ignored
            }
            val thread = Thread.currentThread()
            val builder = StringBuilder()
            builder.append(thread).append(" run().finally ")
        }
    }

    companion object {
        private val TAG3 = SubtitleRequestHandler::class.java.simpleName
        val TAG: String
            get() = SubtitleRequestHandler.TAG3
    }
}
