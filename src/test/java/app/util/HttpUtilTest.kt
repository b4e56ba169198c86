package app.util

import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** HttpUtil against a one-shot server on loopback. */
class HttpUtilTest {

    /** Answers one request with [status] and echoes the request line and body. */
    private fun serveOnce(status: Int): Pair<Int, Thread> {
        val server = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())
        val t = thread {
            server.use { s ->
                s.accept().use { c ->
                    val input = c.getInputStream().bufferedReader()
                    val requestLine = input.readLine()
                    var length = 0
                    while (true) {
                        val line = input.readLine() ?: break
                        if (line.isEmpty()) break
                        if (line.startsWith("Content-Length:", true)) length = line.substringAfter(':').trim().toInt()
                    }
                    val body = CharArray(length).also { input.read(it) }.concatToString()
                    val reply = "$requestLine|$body"
                    c.getOutputStream().write(
                        ("HTTP/1.1 $status X\r\nContent-Length: ${reply.length}\r\nConnection: close\r\n\r\n$reply").toByteArray()
                    )
                }
            }
        }
        return server.localPort to t
    }

    @Test
    fun getAndPostReachTheServerAndAFailedCallGivesNull() = runBlocking {
        val (port, t) = serveOnce(200)
        val got = HttpUtil.getAsync("http://127.0.0.1:$port/a?b=1").await()!!
        assertEquals("GET /a?b=1 HTTP/1.1|", got.body!!.string())
        HttpUtil.closeResponse(got)
        t.join()

        val (port2, t2) = serveOnce(302)
        val posted = HttpUtil.sendAsync("http://127.0.0.1:$port2/launch", "x=1".toRequestBody()).await()!!
        assertTrue(posted.isSuccessful())
        assertEquals("POST /launch HTTP/1.1|x=1", posted.body!!.string())
        t2.join()

        val closedPort = ServerSocket(0).use { it.localPort }
        assertNull(HttpUtil.getAsync("http://127.0.0.1:$closedPort/").await())
    }
}
