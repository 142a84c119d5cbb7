/*
 * Device and app facts for reporting: the build properties are read once, when the object is first
 * used, and a null value becomes an empty string. The app's version name is looked up again on
 * each call.
 */
package io.cux.analytics_sdk.utils

import android.content.Context
import android.os.Build

/**
 * Facts about the device and the app that device_info reports.
 */
internal object DeviceUtils {
    val osVersion: String = Build.VERSION.RELEASE ?: ""
    val osAPIVersion: String = Build.VERSION.SDK_INT.toString()
    val manufacturer: String = Build.MANUFACTURER ?: ""
    val model: String = Build.MODEL ?: ""
    val deviceName: String = Build.DEVICE ?: ""
    val displayDeviceName: String = Build.DISPLAY ?: ""
    val ID: String = Build.ID ?: ""
    val user: String = Build.USER ?: ""
    val host: String = Build.HOST ?: ""

    fun geOsName(): String = "Android"

    /**
     * A failed package lookup or a missing version name both give an empty string, so callers
     * never get null.
     */
    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}
