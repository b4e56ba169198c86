package app.smb

import app.events.PageEvent
import app.httpserver.HttpServer
import app.util.AppUtils
import app.util.CoUtil
import app.util.fromJson2
import app.util.toJsonString
import bb.w_2
import eb.x_2
import fb.v_2
import fb.y_2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import java.net.InetAddress
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import lib.events.post
import vc.z_2

object SmbUtil {

    // Client configuration builder; every reconnect builds a fresh configuration from it.
    private val config: eb.w_2.y_2 = eb.w_2
        .h()
        .y(listOf(v_2.z_2()))
        .l(w_2())

    var client: x_2? = null
    var clientPooled: x_2? = null
    var i = 0

    fun testConnection(smbServer : SmbServer): Deferred<Boolean> {
        return  GlobalScope.async(Dispatchers.IO) {
            val sessionWrapper = if (smbServer.isAnonymous) {
                connect(
                    ip = smbServer.address,
                    domain = smbServer.domain,
                    anonymous = true
                )
            } else {
                connect(
                    ip = smbServer.address,
                    username = smbServer.username,
                    password = smbServer.password,
                    anonymous = false
                )
            }

            val state = sessionWrapper != null
            // The session is used only to prove the login works, so it is closed straight away; a
            // null session means failure.
            sessionWrapper?.close()
            state
        }

    }


    fun prepare() {
        // The local HTTP server must be running before the play event, which presumably serves the
        // media through it.
        HttpServer.start3(HttpServer.defaultPort)
    }

    fun reconnect() {
        clientPooled?.close()
        client?.close()
        clientPooled = x_2(config.z())
        client = x_2(config.z())
    }


    fun play(item: ShareEntry) {
        // Playback needs the bootstrap context; without it the call does nothing.
        if (SmbBootstrap.context != null) {
            GlobalScope.launch {
                prepare()
                SmbAppInterop.onPlayEvent.invoke(item.toMedia())
            }
        }
    }

    fun getShares(server : SmbServer) : Deferred<List<String>> {

        return GlobalScope.async(Dispatchers.IO) {
            try {
                val connection = clientPooled?.y(server.address)
                connection.use {
                    val session = connection?.l(
                        y_2(
                            server.username ?: "",
                            server.password?.toCharArray() ?: "".toCharArray(),
                            server.domain
                        )
                    )

                    val browser = z_2(gd.x_2.SRVSVC.getTransport(session))
                    val shares = browser.I()
                        .filter { share -> share.w() == 0 } // only disk shares
                        .map { share -> share.y() }

                    session?.close()

                    return@async shares
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Reached only after an error; a failure and a server with no disk shares both give an
            // empty list.
            return@async emptyList()
        }
    }


    fun getHostName(ip: String): Deferred<String> {
        return GlobalScope.async(Dispatchers.IO) {
            try {
                InetAddress.getByName(ip).hostName
            } catch (e: Exception) {
                ""
            }
        }
    }

    fun isKnownServer(ip: String): Boolean {
        var count = 0
        for (json in SmbPrefs.instance.smbServers) {
            val savedServer = json.fromJson2<SmbServer>()

            if (ip == savedServer.address) {
                count++
            }
        }

        return count > 0
    }


    private suspend fun discoverServers(emitter: ObservableEmitter<SmbServer>) {

        for (json in SmbPrefs.instance.smbServers) {
            val savedServer = json.fromJson2<SmbServer>()
            connectServer(emitter, savedServer.address)
            if (emitter.isDisposed) {
                return
            }
        }

        // Scanning never ends on its own; it stops only when the subscriber disposes, checked
        // before each probe.
        while (true) {

            post(PageEvent())

            if (emitter.isDisposed) {
                return
            }

            connectServer(emitter, "192.168.0.${i % 256}")

            if (emitter.isDisposed) {
                return
            }

            connectServer(emitter, "192.168.1.${i % 256}")

            i++
        }
    }

    private fun connectServer(emitter: ObservableEmitter<SmbServer>, ip: String) {
        try {
            val connection = client?.y(ip)
            try {
                // Only addresses not already saved are looked up and emitted, so a host found
                // twice in the sweep is stored once; saved servers were probed first above.
                if (!isKnownServer(ip)) {
                    // Look up the host name in a separate coroutine.
                    CoUtil.launchIO {
                        runCatching {
                            val name = getHostName(ip).await()
                            val server = SmbServer(ip, name)
                            SmbPrefs.instance.smbServers.add(server.toJsonString())
                            emitter.onNext(server)
                        }.exceptionOrNull()?.let {
                            AppUtils.toastSafely(SmbBootstrap.context, it.message)
                        }
                    }
                }
            } finally {
                // The connection only proves something is listening on the address; it is closed
                // before the host-name lookup finishes.
                connection?.close()
            }
        } catch (e: Exception) {
            e.message
            // A failed probe closes the shared client, so the probes that follow use a closed
            // client until reconnect runs again.
            client?.close()
        }
    }

    fun discover(): Observable<SmbServer> {
        // Both clients are replaced before the sweep starts, so a probe never runs on a client
        // closed by an earlier failure.
        reconnect()

        return Observable.create { emitter ->
            CoUtil.launchIO {
                try {
                    discoverServers(
                        emitter
                    )
                } catch (e: Throwable) {
                    AppUtils.toastSafely(SmbBootstrap.context, e.message)
                }
            }
        }
    }

    fun connect(
        ip: String,
        username: String? = "",
        password: String? = "",
        domain: String? = null,
        anonymous: Boolean = false
    ): lb.x_2? {
        return try {
            val client = clientPooled?.y(ip)
            val auth: y_2 = if (anonymous)
                y_2.z()
            else
                y_2(
                    username,
                    password?.toCharArray(),
                    domain
                )
            client?.l(auth)
        } catch (e: Exception) {
            // Any connection error rebuilds both clients, which also closes connections other
            // callers hold on them.
            reconnect()
            null
        }
    }

}
