/*
 * Answers search requests with JSON: a path containing "search" passes the q parameter to
 * searchProvider, waits for its deferred result and writes it as a 200 response. Other paths, a
 * null provider or a null result get no response, and the connection is closed in every case.
 */
package app.httpserver

import app.util.isDebug
import app.util.runBlockingTimed
import kotlinx.coroutines.Deferred
import org.json.JSONArray
import java.io.OutputStreamWriter

class MobileAppHandler(request: HttpRequest) : ServerHandler(request) {

    override fun run() {
        try {
            val item = serverRequest.path
            val item1 = item + " " + serverRequest.headers["user-agent"]
            if (isDebug()) App.log( item1 )
            val writer = OutputStreamWriter(serverRequest.outputStream, Charsets.UTF_8)
            val cmd = item
            if ( cmd.contains("search")) {
                val jsonArray0: JSONArray? = runBlockingTimed {
                    searchProvider?.invoke( serverRequest.queryParams["q"])?.await()
                }
                if (jsonArray0 != null) {
                    val body = jsonArray0.toString()
                    writer.write("HTTP/1.1 200 OK \r\n")
                    writer.write("Content-Type: application/json\r\n")
                    // The length counts UTF-8 bytes, matching the writer's charset: the body ["é"]
                    // has 5 characters but 6 bytes.
                    writer.write("Content-Length: ${body.toByteArray(Charsets.UTF_8).size}\r\n")
                    writer.write("\r\n")
                    writer.write(body)
                    writer.flush()
                }
            }
        } catch (e: Exception) {
            App.log(e.message)
            e.printStackTrace()
        }
        finally {
            serverRequest.close()
        }

    }

    companion object {

    val tag = "MobApp"

    /**
     * Null until assigned elsewhere; while null, search requests get no response.
     */
    var searchProvider: ((String?) -> Deferred<JSONArray?>?)? = null

}

}
