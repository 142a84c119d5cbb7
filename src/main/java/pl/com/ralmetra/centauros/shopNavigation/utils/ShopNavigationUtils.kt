/*
 * Reports whether a location fix is possible: the app must hold fine or coarse location
 * permission, and the GPS or network provider must be enabled.
 */
package pl.com.ralmetra.centauros.shopNavigation.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat

class ShopNavigationUtils {

    companion object {

        fun isGpsEnabled(context: Context): Boolean {

            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // The negated AND makes permission count as held when at least one of fine or coarse
            // is granted; only both being denied yields false.
            val hasPermission = !(ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED)

            if (hasPermission) {
                var gpsEnabled = false
                var networkEnabled = false

                // An exception from a provider check is swallowed and leaves that provider counted
                // as disabled, so one failing check does not hide the other provider.
                try {
                    gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                } catch (ex: Exception) {}

                try {
                    networkEnabled =
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                } catch (ex: Exception) {}

                return gpsEnabled || networkEnabled
            }

            // Without either permission the providers are never queried.
            return false
        }
    }
}
