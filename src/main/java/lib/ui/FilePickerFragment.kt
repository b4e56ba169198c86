/*
 * Shows a dialog listing one directory's entries, directories first, and lets the user move up and
 * down the tree. load lists a path, sorts it, swaps in a fresh FileListAdapter and only then
 * records currentPath, so the adapter, navigateUp and the OK button all read the last directory
 * that listed. Tapping a file whose extension is in filteredExtensions reports its absolute path
 * through onFilePicked and closes the dialog. OK reports currentPath through onOkPress.
 */
package lib.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.Comparator
import app.ui.binding.RecyclerButtonsBinding
import utils.R
import app.util.show

@SuppressLint("ValidFragment")
class FilePickerFragment(
  var currentPath: String? = null,
  var onFilePicked: ((String) -> Unit)? = null
) : BindingDialogFragment<RecyclerButtonsBinding>(RecyclerButtonsBinding::inflate) {

  /**
   * Extensions without the dot, matched case-sensitively against File.extension. While this is
   * null no file counts as filtered, so none can be picked.
   */
  var filteredExtensions: Array<String>? = null
  var onOkPress: ((String) -> Unit)? = null
  var onNavigating: ((String) -> Unit)? = null
  lateinit var files: Array<File>

  private fun onOkClick(view: View) {
    onOkPress?.invoke(currentPath!!)
    dismiss()
  }

  private fun onCancelClick(view: View) {
    dismiss()
  }

  fun isFiltered(file: File): Boolean =
    filteredExtensions
      ?.let { extensions ->
        file.extension in extensions
      } ?: false

  fun load(path: String? = currentPath) {
    path ?: return
    // listFiles gives null for a non-directory or unreadable path, so the picker keeps its
    // previous listing and currentPath is left unchanged.
    files = File(path).listFiles() ?: return
    if (files.size > 1) {
      files.sortWith(FileTypeComparator())
    }
    b?.recyclerView?.adapter = FileListAdapter()
    currentPath = path
    onNavigating?.invoke(path)
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    load()

    b?.button?.setOnClickListener(::onCancelClick)
    b?.secondButton?.setOnClickListener(::onOkClick)

    // The OK/Cancel row appears only when an OK handler was set before the view was created.
    if (onOkPress != null) {
      b?.buttonRow?.show()
    }
  }

  // Directories before files
  class FileTypeComparator : Comparator<File> {
    /**
     * false sorts before true, so directories (isFile false) come ahead of files.
     */
    override fun compare(a: File, b: File): Int = compareValues(a.isFile, b.isFile)
  }

  inner class FileListAdapter : RecyclerView.Adapter<FileListAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
      var icon: ImageView = view.findViewById(R.id.image_icon)
      var text_name: TextView = view.findViewById(R.id.text_name)
      /**
       * Taken from the freshly inflated row so that a recycled holder that was highlighted can be
       * reset to its default color.
       */
      var textColors: ColorStateList = view.findViewById<TextView>(R.id.text_name).textColors
    }

    private fun handleItemClick(item: File, view: View) {
      if (item.isFile) {
        if (isFiltered(item)) {
          onFilePicked?.invoke(item.absolutePath)
          dismiss()
        }
      } else {
        load(item.absolutePath)
      }
    }

    private fun navigateUp(view: View) {
      val parent = File(currentPath).parent ?: return
      load(parent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ItemViewHolder = ItemViewHolder(
      layoutInflater.inflate(
        R.layout.item_file,
        parent,
        false
      )
    )

    override fun onBindViewHolder(holder: ItemViewHolder, i: Int) {
      // First row leads to the parent directory
      if (i == 0) {
        holder.icon.setImageResource(R.drawable.ic_folder_up)
        holder.text_name.text = currentPath
        holder.itemView.setOnClickListener(::navigateUp)
        return
      }
      // Row 0 is the parent entry, so rows are offset by one: with three files the count is 4 and
      // row 2 shows files[1].
      val item = files[i - 1]
      holder.icon.setImageResource(if (item.isFile) R.drawable.ic_file else R.drawable.ic_folder)
      with(holder.text_name) {
        text = item.name
        if (isFiltered(item)) {
          setTextColor(resources.getColor(R.color.highlight))
        } else {
          setTextColor(holder.textColors)
        }
      }
      holder.itemView.setOnClickListener { v -> handleItemClick(item, v) }
    }

    override fun getItemCount(): Int = files.size + 1
  }
}
