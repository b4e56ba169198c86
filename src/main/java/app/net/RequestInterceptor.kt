/*
 * Opens an exchange for the chain's call, then continues the chain on a copy that carries that
 * exchange, passing the original request unchanged.
 */
package app.net

import app.network.HttpResponse
import app.network.Interceptor
import app.network.http.InterceptorChain
import java.io.IOException

object RequestInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): HttpResponse {
        chain as InterceptorChain
        val exchange = chain.call().initExchange(chain)
        val connectedChain = chain.copy(exchange = exchange)
        return connectedChain.proceed(chain.request())
    }
}
