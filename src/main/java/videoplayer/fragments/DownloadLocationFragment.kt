/*
 * Dialog that picks a save path for an .mp4: a text field holds the path and an embedded file
 * picker browses folders. Browsing swaps the field's folder but keeps its file name. Save fixes
 * the extension, makes sure the folder exists and reports the path to onPicked, while Cancel just
 * dismisses.
 */
package videoplayer.fragments

import android.os.Bundle
import android.view.View
import app.util.addChildFragment
import app.util.toastSafely
import lib.ui.BindingDialogFragment
import lib.ui.FilePickerFragment
import videoplayer.castify.databinding.FragmentDownloadLocationBinding
import java.io.File

class DownloadLocationFragment(val filePath: String, var onPicked: ((String) -> Unit)? = null)
    : BindingDialogFragment<FragmentDownloadLocationBinding>(DownloadBindingInflater) {

    @Suppress("UNUSED_PARAMETER")
    fun onOkClick(view: View) {
        var fileName = b?.inputField?.text.toString()
        // For example "clip" becomes "clip.mp4", whose parentFile is null, so a bare name with no
        // folder is rejected below.
        if (!fileName.endsWith(".mp4")) fileName = "$fileName.mp4"
        val parent = File(fileName).parentFile
        // mkdirs runs only when the folder is missing, and if it fails the dialog stays open.
        if (parent == null || (!parent.exists() && parent.mkdirs().not())) {
            context.toastSafely("Could not create folder or file name")
            return
        }
        onPicked?.invoke(fileName)
        dismissAllowingStateLoss()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    fun setDirectory(directory: String) {
        val text = b?.inputField?.text.toString()
        val nameFile = File(text).name
        val dirPath = File(directory).absolutePath
        // For example, field text "/a/clip.mp4" and directory "/c" give "/c/clip.mp4".
        val path = "$dirPath/$nameFile"

        b?.inputField?.setText(path)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val file = File(filePath)
        // The picker callback passes its folder plus the file name from the field text, with no
        // ".mp4" or folder checks.
        val picker = FilePickerFragment(file.parent) { onPicked?.invoke(it + "/" + File(b?.inputField?.text.toString()).name) }
            .apply { onNavigating = { setDirectory(it) } }
        addChildFragment(b?.container!!, picker)
        // Until a picker navigation calls setDirectory, the field holds only the bare file name.
        b?.inputField?.setText(file.name)
        b?.cancelButton?.setOnClickListener(::onCancelClick)
        b?.saveButton?.setOnClickListener(::onOkClick)
    }
}
