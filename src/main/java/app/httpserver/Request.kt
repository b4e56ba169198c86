/*
 * Holds an incoming request, parsing its query once at construction, and turns it into an
 * HttpRequest bound to the client socket.
 */
package app.httpserver

import okhttp3.Headers
import app.util.isDebug
import java.io.IOException
import java.net.Socket

class Request( val path: String ,
               val method: String      ,
               val headers: Headers       ,
               val body : String = "",
) {
    var params: Map<String, String?>
    /**
     * Only the part after the last "?" is parsed: "/a?x=1?y=2" gives params from "y=2". With no
     * "?", params is empty.
     */
    init { val pathParams = path.split("?")
        params = if(pathParams.size >= 2) {
            val queryString = pathParams.last()
            HttpUtils.parseQuery(queryString)
        } else {
            emptyMap()
        }
    }

    @Throws(IOException::class)
    fun toHttpExchange(socket: Socket): HttpRequest {
        if (isDebug()) {
            App.log("$path q:${params.size}, h:${headers.size}, b: $body")
        }
        // The path keeps its query string.
        return HttpRequest(socket , path, headers, params, StringBuilder(body),   socket.getOutputStream() )
    }
}
