package utils

import android.content.Context
import android.content.pm.PackageInfo
import app.util.AppUtils

/** The property form of AppUtils.getPackageInfoSafely. */
val Context.packageInfoSafely: PackageInfo
    get() = AppUtils.getPackageInfoSafely(this)
