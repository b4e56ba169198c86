/*
 * Drives subtitle translation. translateFile sends a remote or local subtitle to TranslateApi and
 * stores the returned job id in PlayerPrefs.subtitleTranslation. showTranslateDialog later offers
 * to view or download a finished job described by a JSON object. downloadSubtitle writes the
 * fetched bytes inside the subtitle download directory and clears the stored id on success. Each
 * public method hands back a CompletableDeferred for the caller to await.
 */
package subtitle

import com.afollestad.materialdialogs.MaterialDialog
import androidx.fragment.app.DialogFragment
import app.player.R
import app.util.CoUtil
import app.util.CoUtil.fireAndForget
import app.util.CoUtil.thenAsync
import app.util.FileUtil
import app.util.StringUtil
import app.util.UriUtil
import app.util.dismissDialog
import app.util.getActivity
import app.util.getNonNullElement
import app.util.getString
import app.util.isFragmentAlive
import app.util.log
import app.util.showDialog
import com.google.gson.JsonObject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.player.core.PlayerPrefs
import lib.ui.TextViewerFragment
import lib.ui.ResourceIds as UiResourceIds
import ui.dialog2.configureDialog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

object TranslateUtil {
    fun translateFile(
        uri: String,
        filename: String,
        from: String,
        to: String
    ): Deferred<Boolean> {
        val result = CompletableDeferred<Boolean>()
        // Any URI starting with http is read as a network stream, and anything else is treated as
        // a local path.
        if (uri.startsWith("http")) {
            StringUtil.openStreamAsync(uri).thenAsync { stream ->
                if (stream != null) {
                    TranslateApi.translateSubtitle(stream, filename, from, to).thenAsync { transId ->
                        PlayerPrefs.subtitleTranslation = transId
                        // This branch stores the id even when it is null, and counts an empty id
                        // as success; the local branch below checks isNullOrEmpty instead.
                        result.complete(transId != null)
                    }
                } else {
                    log("error")
                    result.complete(false)
                }
            }
        } else {
            val file = FileUtil.toFile(uri)
            // A missing or unreadable file fails early with a logged, localized message, and no
            // request is sent.
            if (!file.exists() || !file.canRead()) {
                val msg = getString(R.string.translate_file_error)
                log(msg)
                result.complete(false)
            } else {
                val stream: InputStream = FileInputStream(file)
                // The local branch sends the file's own name, while the remote branch sends the
                // caller's filename argument.
                TranslateApi.translateSubtitle(stream, file.name, from, to).thenAsync { transId ->
                    if (transId.isNullOrEmpty()) {
                        result.complete(false)
                    } else {
                        PlayerPrefs.subtitleTranslation = transId
                        result.complete(true)
                    }
                }
            }
        }
        return result
    }

    fun buildDownloadUrl(transId: String?): String {
        // For id abc the URL ends with sub-trans/download?i=abc; the id is appended without
        // encoding.
        return TranslateApi.baseUrl + "sub-trans/download?i=" + transId
    }

    fun downloadSubtitle(json: JsonObject): Deferred<String?> {
        val result = CompletableDeferred<String?>()
        val subDir = SubTitleUtil.getDownloadDir()
        val dirFile = File(subDir)
        // The directory is created first because it is both the write target and the canonical
        // base for the containment check.
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        val filenameElem = json.getNonNullElement("filename")
        // The name is URL-decoded before the path is built, and a missing filename becomes an
        // empty string.
        var filename = filenameElem?.asString?.let { UriUtil.decodeUrlComponent(it) } ?: ""
        val targetLangElem = json.getNonNullElement("target_lang")
        val subtitleLang = targetLangElem?.asString
        filename = SubTitleUtil.buildDownloadPath(filename, subtitleLang)
        val transId = json["_id"].asString
        TranslateApi.fetchTranslation(transId).fireAndForget { responseBody ->
            try {
                val file = FileUtil.toFile(filename)
                // With dir /a/subs the base is /a/subs/, so /a/subs/x.srt passes, while
                // /a/subs/../x.srt resolves to /a/x.srt and fails.
                if (!isWithinDir(file, dirFile)) {
                    log("download path outside subtitle directory")
                    result.complete(null)
                } else {
                    FileOutputStream(file).use { out ->
                        out.write(responseBody!!.bytes())
                        PlayerPrefs.subtitleTranslation = null
                        result.complete(filename)
                    }
                }
            } catch (e: Throwable) {
                e.message?.let { log(it) }
                result.complete(null)
            }
        }
        return result
    }

    private fun isWithinDir(file: File, dir: File): Boolean {
        val basePath = dir.canonicalFile.path.let {
            // The trailing separator stops a sibling such as /a/subs2 from matching a base of
            // /a/subs.
            if (it.endsWith(File.separator)) it else it + File.separator
        }
        return file.canonicalFile.path.startsWith(basePath)
    }

    fun showTranslateDialog(fragment: DialogFragment, json: JsonObject): Deferred<Unit> {
        val result = CompletableDeferred<Unit>()
        CoUtil.runOnMainThread {
            val context = fragment.requireActivity()
            val dialogBuilder = MaterialDialog(context)
            dialogBuilder.configureDialog {
                val subDir = SubTitleUtil.getDownloadDir()
                val filenameElem = json.getNonNullElement("filename")
                val filename = filenameElem?.asString
                val targetLangElem = json.getNonNullElement("target_lang")
                val subtitleLang = targetLangElem?.asString
                // This path is only displayed to the user; the file is actually written at the
                // path from buildDownloadPath.
                val filepath = "$subDir/$filename-$subtitleLang.srt"
                icon(UiResourceIds.ValueIds.valueS)
                title(R.string.translate_download)
                message(null, filepath)
                negativeButton(R.string.translate_view) {
                    val idElem = json.getNonNullElement("_id")
                    val downloadUrl = buildDownloadUrl(idElem?.asString)
                    // Opens a text viewer on the job's download URL without saving anything.
                    TextViewerFragment(downloadUrl).showDialog(getActivity())
                }
                positiveButton(R.string.translate_download) { d ->
                    downloadSubtitle(json).thenAsync { downloadedPath ->
                        if (downloadedPath != null) {
                            PlayerPrefs.subtitleTranslation = null
                            // The stored id is already cleared at this point, but when the
                            // fragment is gone the dialogs stay open and result is never
                            // completed.
                            if (!fragment.isFragmentAlive()) return@thenAsync
                            CoUtil.runOnMainThread {
                                SubTitleUtil.showSubtitleLocation(fragment, downloadedPath)
                                d.dismissDialog()
                                fragment.dismissAllowingStateLoss()
                                result.complete(Unit)
                            }
                        }
                    }
                }
                // The buttons do not close the dialog on their own; only a successful download
                // closes it.
                noAutoDismiss()
            }
        }
        return result
    }
}
