package utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/** This app's own package info, asked for in the form the running Android version takes. */
val Context.packageInfoSafely: PackageInfo
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    else
        @Suppress("DEPRECATION") packageManager.getPackageInfo(packageName, 0)
