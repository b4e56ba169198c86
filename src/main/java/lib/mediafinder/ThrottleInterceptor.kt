/*
 * An OkHttp interceptor that pauses briefly before each request. A successful response is passed
 * on with its body read through a BandwidthSource, and a failed one is retried. intercept makes
 * the first attempt after a 100 ms pause. On failure it closes the response and hands the chain to
 * retryResponses, which calls itself with a 3 s pause between attempts. Both paths block the
 * calling thread with runBlocking, so every wait holds up whichever OkHttp thread is running the
 * call.
 */
package lib.mediafinder

import app.util.log
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ThrottleInterceptor : Interceptor {
    val tag = "ThrottleInterceptor"

    /**
     * The retries count tracks the depth of recursion. Starting from 1, it re-requests for retries
     * 1, 2, 3 and 4, and at 4 it returns the failed response as is. Together with intercept's
     * first try, a request is sent at most five times.
     */
    fun retryResponses(
        chain: Interceptor.Chain,
        retries: Int = 1,
    ): Response {
        val response: Response = chain.proceed(chain.request())

        // Check if the response is successful
        if (response.isSuccessful) {
            log("retryResponses isSuccessful: $retries")

            // Wraps the original body so that it is read through a bandwidth-limited source
            val responseBody = object : ResponseBody() {
                override fun contentType(): MediaType? = response.body?.contentType()

                override fun contentLength(): Long = response.body?.contentLength() ?: 0L

                override fun source(): BufferedSource = BandwidthSource(
                    source = response.body?.source()!!,
                    limit = 128L
                ).buffer()
            }
            return response.newBuilder().body(responseBody).build()
        } else {
            // throttle request as response not valid
            if (retries < 4) {
                log("retryResponses: $retries")
                // The failed response is closed before the next proceed so that its connection is
                // released.
                response.close()
                runBlocking {
                    delay(3_000)
                }
                return retryResponses(chain = chain, retries = retries + 1)
            } else {
                log("retryResponses: $retries")
                return response
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        runBlocking {
            delay(100)
        }
        val response: Response = chain.proceed(chain.request())

        // Check if the response is successful
        if (response.isSuccessful) {
            log("isSuccessful")

            // Wraps the original body so that it is read through a bandwidth-limited source
            val responseBody = object : ResponseBody() {
                override fun contentType(): MediaType? = response.body?.contentType()

                override fun contentLength(): Long = response.body?.contentLength() ?: 0L

                override fun source(): BufferedSource = BandwidthSource(
                    source = response.body?.source()!!,
                    limit = 512L
                ).buffer()
            }

            return response.newBuilder()
                .body(responseBody)
                .build()
        } else {
            // throttle request as response not valid
            response.close()
            runBlocking {
                delay(100)
            }

            log("retryResponses")
            return retryResponses(chain = chain)
        }
    }
}
