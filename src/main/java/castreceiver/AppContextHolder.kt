package castreceiver

import android.content.Context
import app.network.HttpClient

/**
 * Both fields must be set through init before any toast or HTTP use.
 */
object AppContextHolder {
    lateinit var context: Context
    lateinit var httpClient: HttpClient


    fun init(context: Context, okHttpClient: HttpClient) {
        this.context = context
        this.httpClient = okHttpClient
    }
}
