/*
 * Holds the app Context and shared OkHttpClient, which init must set before either property is
 * read.
 */
package castreceiver

import android.content.Context
import okhttp3.OkHttpClient

object AppContextHolder {
    lateinit var context: Context
    lateinit var httpClient: OkHttpClient


    fun init(context: Context, okHttpClient: OkHttpClient) {
        this.context = context
        this.httpClient = okHttpClient
    }
}
