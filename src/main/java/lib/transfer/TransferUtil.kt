/*
 * Gathers helpers for transfers stored as files: the storage folder is read from default shared
 * preferences, with a fallback under external storage named after the app. Maintenance reconciles
 * saved transfers with the files on disk, and dialogs confirm deletes or removals. A transfer's
 * URI can be opened in another app, and its file can be renamed while its stored record stays in
 * step. Most of these read TransferManager.context, so it must be set before they are called.
 */
package lib.transfer

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.preference.PreferenceManager
import android.text.InputType
import common.CommonStrings
import dialog.AlertDialogWrapper
import com.afollestad.materialdialogs.input.input
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import ui.configureDialog
import app.util.AppUtils
import app.util.FileUtil
import utils.R
import java.io.File

object TransferUtil {

    /**
     * The folder is the external storage root plus the app name, for example "/sdcard" and "X"
     * give "/sdcard/X"; the !! throws if TransferManager.context is still null.
     */
    fun GetAppLocationFolder(): String {
        val root = Environment.getExternalStorageDirectory().toString()
        val style = TransferManager.context!!.resources.getString(R.string.app_name)
        return "$root/$style"
    }

    private fun setStorageLocation(location: String?) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(TransferManager.context)
        val editor = prefs.edit()
        editor.putString("PREF_STORAGE_FOLDER_KEY", location)
        editor.apply()
    }

    fun getStorageLocation(): String {
        val prefs = PreferenceManager.getDefaultSharedPreferences(TransferManager.context)
        // The app folder is used when the key is absent; the external storage root is used only if
        // getString still yields null.
        return prefs.getString("PREF_STORAGE_FOLDER_KEY", GetAppLocationFolder())
            ?: Environment.getExternalStorageDirectory().toString()
    }

    // Drops transfers whose files are gone and deletes stored files that no transfer refers to.
    private fun doMaintenance() {
        try {
            val transfers: List<Transfer> = Transfer.getAll()
            for (item in transfers) {
                // Each transfer's targetId is treated as an absolute file path.
                if (!File(item.targetId).exists()) {
                    item.delete()
                }
            }
            // listFiles returns null when the folder is missing or not a directory, and the safe
            // call then skips the file pass.
            val files = File(getStorageLocation()).listFiles()
            files?.forEach { file ->
                if (!transfers.any {
                        it.targetId == file.absolutePath
                    }) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            // Any failure stops the rest of the pass and is only printed.
            e.printStackTrace()
        }
    }

    fun confirmDelete(activity: Activity, onPositive: (Unit) -> Unit) {
        configureDialog(AlertDialogWrapper(activity)) {
            icon(R.drawable.ic_delete)
            title(CommonStrings.Labels.deleteMessage)
            negativeButton(R.string.cancel) { dismiss() }
            positiveButton(CommonStrings.Labels.deleteAction) { onPositive(Unit) }
        }
    }

    fun confirmRemove(activity: Activity, onPositive: (Unit) -> Unit) {
        configureDialog(AlertDialogWrapper(activity)) {
            icon(R.drawable.ic_remove)
            title(CommonStrings.Labels.removeMessage)
            negativeButton(R.string.cancel) { dismiss() }
            positiveButton(CommonStrings.Labels.removeAction) { onPositive(Unit) }
        }
    }

    fun openWith(context: Context?, item: Transfer) {
        // Future.get blocks the calling thread until the URI resolves; a null URI opens nothing.
        val uri = item.transferTarget?.uri?.get()
        uri?.let {
            AppUtils.openMedia(context, uri, FileUtil.getMimeType(uri))
        }
    }

    /**
     * The Deferred completes with true only after a successful rename; the other branches show a
     * toast and leave it uncompleted.
     */
    fun renameFile(activity: Activity, transfer: Transfer): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        val file = File(transfer.targetId)
        configureDialog(AlertDialogWrapper(activity)) {
            dialog.input(prefill = file.name, inputType = InputType.TYPE_CLASS_TEXT, allowEmpty = false) { d, text ->
                file.takeIf { it.exists() }?.let {
                    // The new name stays in the same directory, so "/dl/a.mp4" with text "b.mp4"
                    // becomes "/dl/b.mp4".
                    val newFile = File("${file.parent}/$text")
                    when {
                        newFile.exists() -> AppUtils.toastSafely(
                            activity,
                            "File already exists"
                        )
                        // Because && short-circuits, renameTo runs only when canCreateFile accepts
                        // the new path.
                        FileUtil.canCreateFile(newFile.absolutePath) && it.renameTo(newFile) -> {
                            val oldPath = file.absolutePath
                            transfer.name = newFile.name
                            transfer.targetId = newFile.absolutePath
                            transfer.transferTarget?.apply {
                                // The id is set before serialize so the stored JSON carries the
                                // new path.
                                id = newFile.absolutePath
                                transfer.transferTargetJson = serialize()
                            }
                            // Saving comes after name, targetId and JSON are all updated, so the
                            // record is written in one consistent state.
                            transfer.save()
                            // Removes the old file if it is still in place, which keeps a
                            // single file for the renamed transfer.
                            File(oldPath).takeIf { it.exists() }?.delete()
                            dismiss()
                            deferred.complete(true)
                        }
                        else -> AppUtils.toastSafely(
                            activity,
                            "Invalid file name"
                        )
                    }
                }
            }
        }
        return deferred
    }
}
