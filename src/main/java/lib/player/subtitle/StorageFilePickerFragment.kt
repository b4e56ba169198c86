package lib.player.subtitle

import android.app.Dialog
import android.os.Bundle
import android.os.Environment
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.io.File

/**
 * Browses the device storage from its root. With pickerMode a file whose extension is one of
 * pickerMimeType's (".srt | .vtt") is handed to onPathPicked; without it the folder shown is.
 * pickerFragmentMode false: shown as a dialog.
 */
class StorageFilePickerFragment(
    val pickerMode: Boolean = true,
    val pickerFragmentMode: Boolean = false,
) : DialogFragment() {

    var pickerMimeType: (() -> String)? = null
    var onPathPicked: ((String) -> Unit)? = null
    var currentPath: String = Environment.getExternalStorageDirectory().absolutePath
    private var entries: List<File> = emptyList()
    private var listView: ListView? = null

    fun extensions(): List<String> =
        pickerMimeType?.invoke()?.split("|")?.map { it.trim().removePrefix(".").lowercase() }?.filter { it.isNotEmpty() }
            ?: emptyList()

    /** Folders first, then the files that can be picked; hidden entries are left out. */
    fun listEntries(dir: File): List<File> {
        val exts = extensions()
        return (dir.listFiles() ?: emptyArray())
            .filter { !it.name.startsWith(".") && (it.isDirectory || (pickerMode && (exts.isEmpty() || it.extension.lowercase() in exts))) }
            .sortedWith(compareBy<File>({ it.isFile }, { it.name.lowercase() }))
    }

    private fun load(path: String) {
        val dir = File(path)
        if (!dir.isDirectory) return
        currentPath = dir.absolutePath
        entries = listOfNotNull(dir.parentFile) + listEntries(dir)
        val names = entries.mapIndexed { i, f -> if (i == 0 && dir.parentFile != null) ".." else if (f.isDirectory) "${f.name}/" else f.name }
        listView?.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, names)
        (dialog as? AlertDialog)?.setTitle(currentPath)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val list = ListView(requireContext())
        listView = list
        list.setOnItemClickListener { _, _, position, _ ->
            val file = entries.getOrNull(position) ?: return@setOnItemClickListener
            if (file.isDirectory) load(file.absolutePath)
            else {
                onPathPicked?.invoke(file.absolutePath)
                dismissAllowingStateLoss()
            }
        }
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(currentPath)
            .setView(list)
            .setNegativeButton(android.R.string.cancel, null)
        if (!pickerMode) builder.setPositiveButton(android.R.string.ok) { _, _ -> onPathPicked?.invoke(currentPath) }
        return builder.create().also { load(currentPath) }
    }
}
