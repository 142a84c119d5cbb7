/*
 * Context helpers: one opens this app's page in the system settings, the other reports whether a
 * location permission is granted.
 */
package co.lorralor.pointsavatar.common.extensions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * Opens the system settings page of this app, where the user can grant the permissions.
 */
fun Context.openAppSystemSettings() {
    // NEW_TASK lets this start from a context that is not an activity, such as the application
    // context.
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/**
 * True when either fine or coarse location is granted, so approximate location alone is enough.
 */
fun Context.hasLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
