/*
 * Holds the app context, media class and dialog theme in one place, and registers a request
 * constructor for the SMB range-stream handler under "/smb".
 */
package lib.smb

import android.content.Context

import lib.imedia.IMedia

import app.httpserver.HttpRequest
import app.httpserver.HttpServer

import app.smb.RangeStreamHandler

import res.R

object SmbBootstrap {

    /**
     * Unset until initialize runs, so reading it earlier throws.
     */
    lateinit var mediaClass: Class<out IMedia>
    var context: Context? = null
    var dialogTheme = R.style.defaultDialogTheme

    fun initialize(context: Context, mediaClass: Class<out IMedia>) {
        this.context = context
        this.mediaClass = mediaClass
        // Serve "/smb" requests through the SMB handler
        HttpServer.routes["/smb"] = RangeStreamHandler::class.java.getDeclaredConstructor(HttpRequest::class.java)
    }

}
