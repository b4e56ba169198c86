package hls

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** An M3U playlist on a loopback host is read into channels with their groups and logos. */
class M3uPlaylistTest {
    private val playlist = """
        #EXTM3U
        #EXTINF:-1 tvg-id="n1" tvg-logo="http://127.0.0.1/n1.png" group-title="News" tvg-language="English",News One
        http://127.0.0.1:9/live/news1.m3u8
        #EXTINF:-1 group-title="Movies",Film, the sequel
        #EXTVLCOPT:http-user-agent=Test
        http://127.0.0.1:9/movies/film.mp4
        #EXTINF:-1 tvg-logo="" group-title="Lists",More lists
        http://127.0.0.1:9/more.m3u?token=1
        http://127.0.0.1:9/bare.ts
    """.trimIndent()

    @Test
    fun loopbackPlaylistGivesChannelsGroupsAndNestedLists() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/list.m3u") { ex ->
            val body = playlist.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/list.m3u"
            val entries = HlsParser(url, null).parseM3U()

            assertEquals(listOf("News One", "Film, the sequel", "More lists", "http://127.0.0.1:9/bare.ts"), entries.map { it.title() })
            assertEquals("http://127.0.0.1:9/live/news1.m3u8", entries[0].url())
            assertEquals("http://127.0.0.1/n1.png", entries[0].thumbnail())
            assertTrue(entries[0].values().contains("group-title=\"News\""))
            assertEquals(url, entries[1].parent())
            // an empty logo is no logo; a playlist of playlists is a master entry
            assertNull(entries[2].thumbnail())
            assertTrue(entries[2] is HlsMasterEntry)
            assertTrue(entries.count { it is HlsMasterEntry } == 1)
        } finally {
            server.stop(0)
        }
    }
}
