package app.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Runtime permissions: checks, and requests whose answer comes back to a callback. */
object PermissionUtil {

    fun hasPermission(context: Context?, permission: String): Boolean =
        context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Full access to videos, audio and images: the READ_MEDIA_* permissions from API 33. */
    fun hasFullMediaAccess(context: Context?): Boolean =
        if (Build.VERSION.SDK_INT >= 33)
            hasPermission(context, Manifest.permission.READ_MEDIA_VIDEO) &&
                hasPermission(context, Manifest.permission.READ_MEDIA_AUDIO) &&
                hasPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
        else hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)

    /** Access to the media the user picked (API 34 partial access). */
    fun hasSelectedMediaAccess(context: Context?): Boolean =
        Build.VERSION.SDK_INT >= 34 && hasPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)

    fun hasMediaAccess(context: Context?): Boolean = hasFullMediaAccess(context) || hasSelectedMediaAccess(context)

    fun hasStoragePermission(context: Context?): Boolean = hasMediaAccess(context)

    fun requestPermissions(activity: FragmentActivity, permissions: Array<String>, onResult: (Boolean) -> Unit) {
        val request = PermissionRequest()
        request.permissions = permissions
        request.onResult = onResult
        activity.supportFragmentManager.beginTransaction().add(request, PermissionRequest.TAG).commitAllowingStateLoss()
    }

    fun requestNotificationPermission(activity: FragmentActivity) {
        requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS)) {}
    }

    /** Asks for [permissions]; a refusal shows [deniedMessage] when [showOnDenied] is set. */
    fun requestMediaPermissions(fragment: Fragment, permissions: Array<String>, deniedMessage: String,
                                showOnDenied: Boolean, onResult: (Boolean) -> Unit) {
        val activity = fragment.activity ?: return
        requestPermissions(activity, permissions) { granted ->
            if (!granted && showOnDenied) showDeniedMessage(activity, deniedMessage)
            onResult(granted)
        }
    }

    fun showDeniedMessage(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    /** A fragment without a view that asks once and hands the answer on, then removes itself. */
    class PermissionRequest : Fragment() {
        var permissions: Array<String> = emptyArray()
        var onResult: ((Boolean) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (onResult == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            onResult?.invoke(granted)
            onResult = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "PermissionRequest"
            const val REQUEST_CODE = 7401
        }
    }
}
