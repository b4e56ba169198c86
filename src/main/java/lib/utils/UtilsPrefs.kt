/*
 * Keeps a persisted path to the app's external files directory and builds folder paths beneath it;
 * resolveFolderPath re-checks the stored path on every call, and resolveFolderFile wraps that
 * result in a File.
 */
package lib.utils

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.File
import com.chibatching.kotpref.KotprefModel
import app.util.getContext

object UtilsPrefs : KotprefModel() {
	var _externalFilesDir: String? by nullableStringPref()

	fun resolveFolderPath(folder: String?): String? {
		// Re-resolve the external files directory when it is unset or not writable
		kotlin.runCatching {
			if (_externalFilesDir == null || !File(_externalFilesDir!!).canWrite()) {
				_externalFilesDir = getContext().getExternalFilesDir("")?.absolutePath
			}
		}.getOrElse { err ->
			Firebase.crashlytics.recordException(err)
		}

		// A null or empty folder yields the base directory itself, while "Movies" yields
		// "<base>/Movies".
		return if (folder.isNullOrEmpty()) {
			_externalFilesDir
		} else {
			"$_externalFilesDir/$folder"
		}
	}


	fun resolveFolderFile(folder: String?): File? {
		return File(resolveFolderPath(folder))
	}
}
