/*
 * Shows a dialog where the user enters a playlist URL or file path with an optional title, or
 * picks an .m3u file found by scanning external storage, and then registers and imports it. The
 * confirm button normalizes the input, stores it through IptvList.add and runs IptvUtil.importUrl.
 * On success it closes the dialog; on failure it shows an error dialog. The permission button
 * requests storage access and, once it is granted, streams matching paths into the files list that
 * backs the adapter. Tapping a row copies its path into the input, and onDimiss runs whenever the
 * dialog is dismissed.
 */
package lib.iptv

import app.alert.AlertUtil
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.google.android.play.core.splitcompat.SplitCompat
import dialogs.AlertDialogWrapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.regex.Pattern
import kotlinx.coroutines.FlowPreview
import lib.iptv.databinding.FragmentIptvAddBinding
import lib.ui.BindingDialogFragment
import ui.Show
import app.util.CoUtil
import app.util.FileUtil
import app.util.PermissionUtil
import app.util.dismissSafe
import app.util.getSdkInt
import app.util.gone
import app.util.isFragmentAlive
import app.util.show
import app.util.stringOf
import app.util.toast
import dialogs.R as DialogsR
import lib.ui.R as UiR
import util.R as UtilR

@FlowPreview
@SuppressLint("ValidFragment")
class IptvAddFragment(
  val iptvList: IptvList? = null, val onDimiss: (() -> Unit)? = null,
) : BindingDialogFragment<FragmentIptvAddBinding>(FragmentIptvAddBinding::inflate) {

  /**
   * Holds the running storage scan so onScanComplete can dispose it.
   */
  var disposble: Disposable? = null
  var adapter: ArrayAdapter<String>? = null
  /**
   * Shared by the adapter and the scan: each new scan clears it and addFile appends to it.
   */
  val files: MutableList<String> = mutableListOf()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    SplitCompat.install(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, IptvInit.themeId)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // When an existing entry is passed in, its uri and title prefill the fields.
    iptvList?.let {
      b?.input?.setText(it.uri)
      b?.title?.setText(it.title)
    }

    b?.permissionButton?.setOnClickListener(::onPermissionClick)


    adapter = object : ArrayAdapter<String>(
      requireContext(), DialogsR.layout.item_file, files
    ) {
      // Reads files directly, so the count follows the live list after each notifyDataSetChanged.
      override fun getCount() = files.size
      override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        // Reuses a recycled row when one is given and inflates a new one otherwise.
        val view: View = view ?: layoutInflater.inflate(DialogsR.layout.item_file, parent, false)
        files.getOrNull(position)?.let { file ->
          val textView = view.findViewById<TextView>(DialogsR.id.text_path)
          textView.text = file
          textView.setOnClickListener { showPath(file) }
        }
        return view
      }
    }

    b?.listView?.adapter = adapter
    b?.browseButton?.setOnClickListener(::onBrowseClick)
    b?.confirmButton?.setOnClickListener(::onConfirmClick)
  }

  private fun onConfirmClick(view: View) {

    var uri = b?.input?.text.toString().trim()
    val title = b?.title?.text.toString()

    if (uri.isBlank()) {

      b?.input?.setHintTextColor(resources.getColor(UtilR.color.hint_error))
      "Enter URL/File".toast()
      return
    }

    val alert = AlertUtil.createAlert(requireActivity(), uri)
    // Posts to the main thread because the import result may arrive elsewhere, and allows state
    // loss because it can run after the state is saved.
    fun onDone() {
      CoUtil.runOnMainThread {
        dismissSafe(alert)
        if (isFragmentAlive()) dismissAllowingStateLoss()
      }
    }

    // anything that is neither a web address nor a local path is treated as a host
    if (!uri.startsWith("http") && !uri.startsWith("/")) uri = "http://$uri"

    IptvList.add(uri, title)

    CoUtil.onResult(IptvUtil.importUrl(uri)) {
      // A null result returns early and leaves the progress alert showing.
      it ?: return@onResult
      if (it.isSuccess) {
        onDone()
        it.getOrNull()?.toast()
      } else {
        // On failure the fragment stays open with the error text, and only the alert is dismissed.
        showError("$uri \n\n${it.exceptionOrNull()}")
        dismissSafe(alert)
      }
    }
  }

  private fun onBrowseClick(view: View) {
    IptvUtil.openSearch(requireActivity())
  }

  private fun onPermissionClick(view: View) {

    // Android 13 and later need READ_MEDIA_AUDIO; older versions need read and write external
    // storage.
    val permissions: Array<String> =
      if (getSdkInt() >= Build.VERSION_CODES.TIRAMISU)
        arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
      else arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
      )

    PermissionUtil.requestMediaPermissions(
      this, permissions, stringOf(UtilR.string.storage_permission), true
    ) { granted ->
      if (!granted) return@requestMediaPermissions
      b?.listView?.show()
      b?.spinner?.show()

      // Clearing first stops a repeated scan from listing the same paths twice.
      files.clear()
      adapter?.notifyDataSetChanged()

      // scan the external storage for .m3u playlists
      val rootPath = Environment.getExternalStorageDirectory().absolutePath
      // The pattern matches paths ending in .m3u in any case, so "LIST.M3U" matches and
      // "list.m3u8" does not.
      disposble = FileUtil.createFileObservable(
        File(rootPath),
        Pattern.compile("\\.m3u$", Pattern.CASE_INSENSITIVE)
      ).observeOn(AndroidSchedulers.mainThread())
        .doOnComplete { onScanComplete() }.subscribe(::addFile)
    }
  }

  private fun onScanComplete() {

    disposble?.dispose()
    // Stops early when the fragment has gone so that views are not touched.
    if (!isFragmentAlive()) return

    b?.spinner?.gone()
    if (files.isEmpty()) {
      "no (.m3u) playlist file found on your device".toast()
      b?.listView?.gone()
    }
  }

  private fun addFile(scanFile: File) {
    scanFile.absolutePath?.let { file ->
      files.add(file)
      adapter?.notifyDataSetChanged()
    }
  }

  private fun showPath(file: String) {
    b?.input?.setText(file)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {

    // Sets the window background before super inflates the binding.
    dialog?.window?.setBackgroundDrawableResource(UtilR.drawable.dialog_background)
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onDismiss(dialog: DialogInterface) {
    // The caller's callback runs before the base dismissal.
    onDimiss?.invoke()
    super.onDismiss(dialog)
  }

  fun showError(text: String) {
    CoUtil.runOnMainThread {
      // Shows an alert with only an OK button, and only while the fragment is alive.
      if (isFragmentAlive()) AlertDialogWrapper(requireActivity()).Show {
        setPositiveButton(UiR.string.ok)
        setAlertMessage(null, text)
      }
    }
  }
}
