/*
 * Shows a dialog in which the user picks one or more files through the system document picker,
 * converts each one to SRT and logs the result in the dialog's text view. The picker result goes
 * from the launcher to handleResult, which runs on an IO coroutine and calls convertUri for each
 * file, awaiting each Deferred so conversions run one after another. The converted flag is set by
 * any success and decides whether onConverted runs on dismissal.
 */
package lib.player.subtitle

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.util.CoUtil
import app.util.CoUtil.next
import app.util.FileUtil
import app.util.UriUtil
import app.util.gone
import app.util.isFragmentAlive
import app.util.show
import kotlin.math.min
import kotlin.random.Random
import kotlin.random.nextUInt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lib.mediafinder.Mediastore
import lib.player.databinding.FragmentSubtitleConvertBinding
import lib.theme.ThemePref
import lib.ui.BindingDialogFragment
import lib.imedia.SubTitle
import subtitle.SubTitleUtil
import java.io.File

class SubtitleConvertFragment : BindingDialogFragment<FragmentSubtitleConvertBinding>(FragmentSubtitleConvertBinding::inflate) {
    /**
     * Runs from onDismiss only when at least one file converted during this dialog's life.
     */
    var onConverted: (() -> Unit)? = null
    private var converted = false

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onBrowseClick(view: View) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        // Picks any type, since subtitle files carry no single reliable MIME type.
        intent.type = "*/*"
        launcher.launch(intent)
    }

    private fun onPickResult(result: ActivityResult) {
        handleResult(result)
    }

    fun handleResult(result: ActivityResult) {
        CoUtil.launchIO {
            val clipData = result.data?.clipData
            // A null clipData means the picker returned a single uri in data, whose conversion is
            // not awaited; if data is also null, nothing is converted.
            if (clipData == null) {
                result.data?.data?.let { convertUri(it) }
                return@launchIO
            }
            // at most 20 picked files, converted one after another
            val count = min(clipData.itemCount, 20)
            for (index in 0 until count) {
                convertUri(clipData.getItemAt(index).uri).await()
            }
        }
    }

    /**
     * The returned Deferred completes either when the stream cannot be opened or after saving
     * finishes, so an awaiting caller never hangs on an unreadable uri.
     */
    fun convertUri(uri: Uri): Deferred<Unit> = CompletableDeferred<Unit>().also { deferred ->
        CoUtil.runOnMainThread { b?.spinKit?.show() }
        Mediastore.getFinalFilePath(uri).next { filename ->
            val stream = UriUtil.openInputStream(uri)
            if (stream == null) {
                CoUtil.runOnMainThread { b?.spinKit?.gone() }
                deferred.complete(Unit)
            }
            stream?.let { inputStream ->
                val name = filename?.let { path -> FileUtil.toFile(path) }?.nameWithoutExtension
                    ?: "subtitle-${Random.nextUInt()}"
                SubTitleUtil.saveStreamAsSrt(inputStream, name)
                    .next {
                        // The text view and spinner are touched only while the fragment is alive,
                        // but the deferred is completed either way so the caller's loop moves on.
                        if (isFragmentAlive) {
                            CoUtil.runOnMainThread {
                                when {
                                    it != null -> {
                                        // Appends to the running log and strips the shared-storage
                                        // root for display, so
                                        // "/storage/emulated/0/Subs/movie.srt" shows as
                                        // "/Subs/movie.srt".
                                        b?.textView?.text =
                                            "${b?.textView?.text}Converted: ${
                                                it.replace(
                                                    "/storage/emulated/0",
                                                    ""
                                                )
                                            }\n\n"
                                        converted = true
                                    }
                                    else -> b?.textView?.text = "${b?.textView?.text}Errored: $name\n\n"
                                }
                                b?.spinKit?.gone()
                            }
                        }
                        deferred.complete(Unit)
                    }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (converted) onConverted?.invoke()
        super@SubtitleConvertFragment.onDismiss(dialog)
    }

    /**
     * Registered in a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPickResult)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super@SubtitleConvertFragment.onViewCreated(view, savedInstanceState)
        b?.btnConvert?.setTextColor(ThemePref.cachedThemeColor)
        b?.btnConvert?.setOnClickListener { onBrowseClick(it) }
        b?.btnCancel?.setOnClickListener { onCancelClick(it) }
    }

    companion object {
        /** A picked subtitle as a list entry: a file uri is a stored subtitle, any other a web one. */
        @JvmStatic
        fun parseSubtitleSource(uri: Uri): SubTitle =
            if (uri.scheme == "file" && uri.path != null) SubTitleUtil.toSubTitle(File(uri.path!!))
            else SubTitle(uri.toString()).apply {
                // The entry's filename is the uri's last path segment, which is null for a uri
                // without a path.
                source = SubTitle.SubTitleSource.WebPage
                filename = uri.lastPathSegment
            }
    }
}
