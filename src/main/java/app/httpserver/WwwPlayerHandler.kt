/*
 * Handles the control endpoints of a browser player page, choosing a route by substring matches on
 * the request path. Requests containing "cmd" are parked with their sockets left open in the
 * shared connections list. Later, sendConnections writes one body to every parked socket and
 * empties the list. The "user-started" and "play-result" routes invoke companion callbacks and
 * reply 200 with connection close, and the root path serves the page named by pagePath
 * asynchronously. All companion state is shared across handler instances.
 */
package app.httpserver

import android.util.Log
import app.util.CoUtil
import app.util.CoUtil.thenOnMainDefault
import app.util.StringUtil
import app.util.isDebug
import app.util.log
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import okhttp3.Headers
import okhttp3.internal.closeQuietly
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.Socket

class WwwPlayerHandler(serverRequest: HttpRequest) : ServerHandler(serverRequest) {

  override fun run() {
    try {
      val path = serverRequest.path
      val agent = serverRequest.headers["user-agent"]
      val header = "$path $agent"
      if (isDebug) Log.d(TAG, header)

      val out = OutputStreamWriter(serverRequest.outputStream)

      // Checks run in order, so a path containing "cmd" is parked even if it also contains
      // "user-started" or "play-result".
      if (path.contains("cmd")) {
        // keep the socket open until sendConnections answers it
        synchronized(connections) { connections.add(serverRequest.socket) }
      } else {
        if (path.contains("user-started")) {
          // The callback runs inside runCatching before the reply; if it throws, no response is
          // written, but the request is still closed below.
          runCatching { onUserStarted?.invoke()
            out.write("HTTP/1.1 200 OK\r\n")
            writeHeaders(out, Headers.headersOf("connection", "close"))
            out.flush()
          }

          serverRequest.close()
        } else if (path.contains("play-result")) {
          // The Boolean is the presence of a played header, not its value, so "played: 0" still
          // passes true.
          runCatching { onPlayResult?.invoke(serverRequest.headers["played"] != null)
            out.write("HTTP/1.1 200 OK\r\n")
            writeHeaders(out, Headers.headersOf("connection", "close"))
            out.flush()
          }

          serverRequest.close()
        } else if ((playing && path == "/") || path == "") {
          val url = pagePath
          if (url != null) {
            val io = StringUtil.openStreamAsync(url)
            // The reply is written later, in the callback, once the stream is open, so the close
            // moves into that callback and the socket stays open until the page is sent.
            io?.thenOnMainDefault { stream ->
              runCatching {
                val data = InputStreamReader(stream, "UTF-8").readText()
                out.write("HTTP/1.1 200 OK\r\n")
                writeHeaders(out, Headers.headersOf(
                  "connection", "close",
                  "content-type", "text/html",
                  "content-length", data.toByteArray(Charsets.UTF_8).size.toString()
                ))

                out.write(data)
                out.flush()
                if (stream != null) stream.closeQuietly()
              }.onFailure { it ->
                if (isDebug) "www: ${it.message}".log()
              }

              serverRequest.close()
              Unit
            }
          } else {
            serverRequest.close()
          }
        } else {
          serverRequest.close()
        }
      }

    } catch (e: Exception) {
      // Handle exceptions
      e.message
      e.printStackTrace()
    }
  }

  companion object {
    val TAG = WwwPlayerHandler::class.java.simpleName
    var pagePath: String? = null
    var onUserStarted: (() -> Unit)? = null
    var onPlayResult: ((Boolean) -> Unit)? = null
    /**
     * Both parking in run and draining in sendConnections synchronize on this list object.
     */
    var connections = mutableListOf<Socket>()
    var playing = false
    var guestOnline = false
    fun sendConnections(body: String) : Deferred<Boolean> {
      // A null parent means the deferred is not a child of any Job.
      val deferred = CompletableDeferred<Boolean>(null)
      CoUtil.launchIO {
        // The lock is held during all socket writes, so a concurrent "cmd" request blocks in run
        // until the broadcast finishes.
        synchronized(connections) {
          connections.forEach { socket ->
            runCatching {
              val out = OutputStreamWriter(socket.getOutputStream())
              out.write("HTTP/1.1 200 OK\r\n")
              out.write("connection: close\r\n")
              out.write("content-length: ${body.toByteArray(Charsets.UTF_8).size}\r\n")
              out.write("\r\n")
              out.write(body)
              out.flush()
              if (isDebug) Log.d(TAG, "sendConnections $body")
              socket.closeQuietly()
            }.onFailure { it ->
              if (isDebug) "www: ${it.message}".log()
            }
          }

          // Completes true if at least one socket was parked, even if its write failed; clearing
          // afterwards means each socket is answered at most once.
          deferred.complete(connections.size > 0)
          connections.clear()
        }
      }

      return deferred
    }
  }
}
