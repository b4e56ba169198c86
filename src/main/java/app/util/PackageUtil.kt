/*
 * Groups package-manager helpers: app icon lookup, opening the app's settings screen, launching
 * and detecting packages, installer and ARC checks, a WebView probe and the first install time.
 * Most calls catch failures and return null or false, or show the error message, instead of
 * throwing. The ARC result and install time are lazy, read once through MainScope.context and then
 * cached.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object PackageUtil {
    fun Context.getAppIcon(): Drawable? {
        return try {
            packageManager.getApplicationIcon(packageName)
        } catch (e: Exception) {
            null
        }
    }


    private val installTimeLazy = lazy {
        MainScope.context.packageManager.getPackageInfo(
            MainScope.context.packageName,
            0
        ).firstInstallTime
    }

    fun openAppSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        } catch (t: Throwable) {
            t.message?.showMessage()
        }

    }


    /**
     * Launch installed application
     */
    fun launchApp(context: Context, packageName: String?) {
        val pm = context.packageManager
        // Returns silently when the package has no launch intent; a null packageName throws
        // NullPointerException here.
        val intent = pm.getLaunchIntentForPackage(packageName!!) ?: return
        context.startActivity(intent)
    }

    /**
     * Check if a package is installed
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            // Only success matters: getPackageInfo throws for a package it cannot find, which maps
            // to false.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns whether the app was installed from an app store
     */
    fun isInstalledFromStore(context: Context) = kotlin.runCatching {
        val validInstallers: List<String> = arrayListOf("com.android.vending", "com.google.android.feedback")
        val installer = context.packageManager.getInstallerPackageName(context.packageName)
        installer != null && validInstallers.contains(installer)
    }.getOrNull()

    private val arcDeviceLazy = lazy {
        runCatching {
            MainScope.context
                .packageManager
                .hasSystemFeature("org.chromium.arc.device_management") && Build.DEVICE?.matches(
                Regex(".+_cheets|cheets_.+")
            ) == true
        }.getOrElse { false }
    }

    fun isArcDevice() = arcDeviceLazy.value


    // WebView is considered available when CookieManager can be obtained without error
    val hasWebViewAsync get() = GlobalScope.async(Dispatchers.IO) {
        runCatching { android.webkit.CookieManager.getInstance() }.isSuccess
    }

    fun getInstallTime() = installTimeLazy.value
}

/** The property form of AppUtils.getPackageInfoSafely: never null. */
val Context.packageInfoSafely: android.content.pm.PackageInfo
    get() = AppUtils.getPackageInfoSafely(this)
