/*
 * Turns a discovery request's query parameters into a ConnectEvent, emits it on the shared
 * onRequestConnect processor, and answers with a bare 200 before closing the writer.
 */
package app.httpserver

import okhttp3.internal.closeQuietly
import app.model.ConnectEvent
import io.reactivex.rxjava3.processors.PublishProcessor
import java.io.OutputStreamWriter

class DiscoveryServerHandler(request: HttpRequest) : ServerHandler(request) {
    @Override
    override fun run() {
        try {
            val params: Map<String, String?> = serverRequest.queryParams
            val s = DiscoveryServerHandler.onRequestConnect
            val event = ConnectEvent()
            event.setType(params["t"])
            event.setId(params["i"] ?: "")
            // A missing "p" gives port 0; a non-numeric one throws, so nothing is emitted or
            // written.
            event.setPort(params["p"]?.toInt() ?: 0)
            event.setDevice(params["d"])
            s.onNext(event)
            val os = OutputStreamWriter(serverRequest.outputStream)
            os.write("HTTP/1.1 200 OK\r\nConnection:close\r\n\r\n")
            os.closeQuietly()
        } catch (ignored: Exception) {
        }
    }

    companion object {
        val TAG = "DiscoveryServerHandler"
        /**
         * Created on first access and shared by every handler instance.
         */
        val onRequestConnect: PublishProcessor<ConnectEvent> by lazy { PublishProcessor.create() }
    }
}
