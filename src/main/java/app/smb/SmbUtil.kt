/*
 * Finds SMB hosts, checks credentials against them, lists their disk shares and hands a chosen
 * entry to playback. Two shared clients hold the state: client probes addresses during discovery,
 * while clientPooled carries the authenticated sessions for connect, testConnection and getShares.
 * Both stay null until reconnect builds them, so those calls give null or empty results until
 * discover or reconnect has run. Saved servers live in SmbPrefs.smbServers as JSON strings, which
 * discovery first probes and then extends with each new host it reaches.
 */
package app.smb

import events.EventBus2
import events.PageEvent
import app.httpserver.HttpServer
import app.util.AppUtils
import app.util.CoUtil
import app.util.fromJson
import app.util.toJsonString
import com.hierynomus.security.bc.BCSecurityProvider
import com.hierynomus.smbj.SMBClient
import com.hierynomus.smbj.SmbConfig
import com.hierynomus.smbj.auth.AuthenticationContext
import com.hierynomus.smbj.auth.NtlmAuthenticator
import com.hierynomus.smbj.session.Session
import com.rapid7.client.dcerpc.transport.SMBTransportFactories
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import java.net.InetAddress
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import lib.smb.SmbAppInterop
import lib.smb.SmbBootstrap
import lib.smb.SmbPrefs
import com.rapid7.client.dcerpc.mssrvs.ServerService

object SmbUtil {

    // Client configuration builder; every reconnect builds a fresh configuration from it.
    private val config: SmbConfig.Builder = SmbConfig
        .builder()
        .withAuthenticators(listOf(NtlmAuthenticator.Factory()))
        .withSecurityProvider(BCSecurityProvider())

    /**
     * Used only for discovery probes in connectServer; reconnect closes and replaces it.
     */
    var client: SMBClient? = null
    var clientPooled: SMBClient? = null
    /**
     * Scan counter kept across discover calls and not reset by reconnect, so a new scan resumes
     * where the last one stopped, wrapped by modulo 256.
     */
    var i = 0

    /**
     * Uses an anonymous session when isAnonymous reports it and a credentialed one otherwise, then
     * closes the session at once; the result is true only if connect returned a session.
     */
    fun testConnection(smbServer : ServerInfo): Deferred<Boolean> {
        return  GlobalScope.async(Dispatchers.IO) {
            val sessionWrapper = if (smbServer.isAnonymous()) {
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
                    domain = smbServer.domain,
                    anonymous = false
                )
            }

            val state = sessionWrapper != null
            sessionWrapper?.close()
            state
        }

    }


    fun prepare() {
        HttpServer.start(HttpServer.defaultPort)
    }

    /**
     * The old clients are closed before being replaced, which ends any sessions opened on them;
     * each new client gets its own configuration built from the shared builder.
     */
    fun reconnect() {
        clientPooled?.close()
        client?.close()
        clientPooled = SMBClient(config.build())
        client = SMBClient(config.build())
    }


    /**
     * Does nothing while SmbBootstrap.context is null; otherwise the HTTP server is started before
     * the entry is passed on as media, in that order within one coroutine.
     */
    fun play(item: ShareEntry) {
        if (SmbBootstrap.context != null) {
            GlobalScope.launch {
                prepare()
                SmbAppInterop.onPlayEvent.invoke(item.toMedia())
            }
        }
    }

    /**
     * Null credentials become empty ones, the server-service RPC lists shares, and only type-0
     * entries are kept, by name. Any exception is printed and yields an empty list.
     */
    fun getShares(server : ServerInfo) : Deferred<List<String>> {

        return GlobalScope.async(Dispatchers.IO) {
            try {
                val connection = clientPooled?.connect(server.address)
                connection.use {
                    val session = connection?.authenticate(
                        AuthenticationContext(
                            server.username ?: "",
                            server.password?.toCharArray() ?: "".toCharArray(),
                            server.domain
                        )
                    )

                    val browser = ServerService(SMBTransportFactories.SRVSVC.getTransport(session))
                    val shares = browser.getShares1()
                        .filter { share -> share.type == 0 } // only disk shares
                        .map { share -> share.netName }

                    // The session is closed here, and the connection by use, before the list is
                    // returned.
                    session?.close()

                    return@async shares
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return@async emptyList()
        }
    }


    /**
     * Reverse lookup through InetAddress; any failure gives an empty string, which connectServer
     * then stores as the server's name.
     */
    fun getHostName(ip: String): Deferred<String> {
        return GlobalScope.async(Dispatchers.IO) {
            try {
                InetAddress.getByName(ip).hostName
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * Decodes every saved entry and compares its address with ip; true when at least one matches.
     */
    fun isKnownServer(ip: String): Boolean {
        var count = 0
        for (json in SmbPrefs.smbServers) {
            val savedServer = (json.fromJson(ServerInfo::class.java) as ServerInfo)

            if (ip == savedServer.address) {
                count++
            }
        }

        return count > 0
    }


    /**
     * First probes each saved address, then loops without end over 192.168.0.x and 192.168.1.x
     * with x = i % 256; for example i = 300 probes .44 in both ranges. It returns only when the
     * emitter is disposed, and exceptions escape to the catch in discover.
     */
    private suspend fun discoverServers(emitter: ObservableEmitter<ServerInfo>) {

        for (json in SmbPrefs.smbServers) {
            val savedServer = (json.fromJson(ServerInfo::class.java) as ServerInfo)
            connectServer(emitter, savedServer.address)
            if (emitter.isDisposed) {
                return
            }
        }

        while (true) {

            EventBus2.pageEvents.onNext(PageEvent())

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

    /**
     * A host counts as found when a connection to it opens; it is closed right away.
     */
    private fun connectServer(emitter: ObservableEmitter<ServerInfo>, ip: String) {
        try {
            val connection = client?.connect(ip)
            try {
                // Saved hosts are not emitted again here, since the saved-server pass has already
                // probed them; naming runs in its own IO coroutine so the lookup doesn't hold up
                // the scan.
                if (!isKnownServer(ip)) {
                    // Look up the host name in a separate coroutine.
                    CoUtil.launchIO {
                        runCatching {
                            val name = getHostName(ip).await()
                            val server = ServerInfo(ip, name)
                            // The server is saved before it is emitted; a failure in lookup, save
                            // or emit is shown as a toast.
                            SmbPrefs.smbServers.add(server.toJsonString())
                            emitter.onNext(server)
                        }.exceptionOrNull()?.let {
                            AppUtils.toastSafely(SmbBootstrap.context, it.message)
                        }
                    }
                }
            } finally {
                connection?.close()
            }
        } catch (e: Exception) {
            e.message
            client?.close()
        }
    }

    /**
     * reconnect runs when discover is called, not on subscription, replacing both clients. Each
     * subscription starts its own scan coroutine; a throwable is toasted, and the emitter is
     * neither completed nor errored.
     */
    fun discover(): Observable<ServerInfo> {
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
    ): Session? {
        return try {
            // With clientPooled null this gives null, so the method returns null; the connection
            // is not closed here, since the returned session depends on it.
            val client = clientPooled?.connect(ip)
            val auth: AuthenticationContext = if (anonymous)
                AuthenticationContext.anonymous()
            else
                AuthenticationContext(
                    username,
                    password?.toCharArray(),
                    domain
                )
            client?.authenticate(auth)
        } catch (e: Exception) {
            // Any connection error gives a null session; the shared clients stay open, so
            // connections other callers hold on them are kept.
            null
        }
    }

}
