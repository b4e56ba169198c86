/*
 * Fetches a JSON description of the caller's IP address from a fixed public endpoint, using an
 * OkHttp client that must be assigned before the first call. The request runs on a bolts
 * background thread.
 */
package app.util

import bolts.Task
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

object IpLocator {
    lateinit var okHttpClient: OkHttpClient

    val apiUrl = "http://ip-api.com/json"

    private fun fetchIpInfo(): JSONObject {
        return try {
            val request = Request.Builder().url(apiUrl).build()
            val response = okHttpClient.newCall(request).execute()
            val jsonStr = JSONObject (response.body?.string())
            response.close()

            jsonStr
        } catch (e: Exception) {
            // Any failure, including an unassigned client, yields an empty object instead of an
            // error.
            JSONObject()
        }
    }

    fun fetchIpInfoAsync(): Task<JSONObject> {
        return Task.callInBackground<JSONObject> {
            return@callInBackground fetchIpInfo()
        }
    }
}
