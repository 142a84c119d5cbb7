/*
 * Turns the platform LocationManager's callbacks into a cold Flow of Resource<LatLng>, so each
 * collection runs the whole setup again. A collection looks up the enabled providers and fails at
 * once when there are none. Otherwise it sends Loading, then the newest cached fix if one exists,
 * then every update from every enabled provider. The listener of the latest collection is kept in
 * activeListener, so stopLocationUpdates can detach it from outside. Cancelling the collector
 * detaches it through awaitClose.
 */
package co.lorralor.pointsavatar.dataProvider.internal

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.MapFailurePlace
import co.lorralor.pointsavatar.dataProvider.LocationDataProvider
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Device locations from the system's LocationManager: the last known one first, then each update.
 */
class LocationDataProviderImpl(private val context: Context) : LocationDataProvider {

    /**
     * Nothing in this class writes it; callers store the latest fix here so a later reader can
     * start from it.
     */
    override var lastStoredLocation: LatLng? = null

    /**
     * Fetched from the context on every read; locationUpdates reads it once into a local.
     */
    private val locationManager: LocationManager
        get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private var activeListener: LocationListener? = null

    /**
     * Callers must already hold location permission; without it the platform rejects the update
     * request with a SecurityException.
     */
    @SuppressLint("MissingPermission")
    override fun locationUpdates(): Flow<Resource<LatLng>> = callbackFlow {
        val manager = locationManager
        val providers = manager.getProviders(true)
        if (providers.isEmpty()) {
            // A Failure with status 0, placed at NO_LOCATION_PERMISSIONS. Calling close() before
            // returning matters because callbackFlow throws if its block ends while the channel is
            // still open.
            trySend(Resource.Failure(null, 0, MapFailurePlace.NO_LOCATION_PERMISSIONS.raw))
            close()
            return@callbackFlow
        }
        trySend(Resource.Loading())
        // Among the providers with a cached fix, the one with the largest time wins. With no
        // cached fix at all, no Success arrives until the first update.
        providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let {
            trySend(Resource.Success(LatLng(it.latitude, it.longitude)))
        }
        val listener = LocationListener { location: Location ->
            trySend(Resource.Success(LatLng(location.latitude, location.longitude)))
        }
        activeListener = listener
        // Every enabled provider reports to the same listener on the main looper, spaced at least
        // 5 s and 10 m apart, so fixes from several providers interleave in one stream.
        providers.forEach { manager.requestLocationUpdates(it, MIN_TIME_MS, MIN_DISTANCE_M, listener, Looper.getMainLooper()) }
        awaitClose { manager.removeUpdates(listener) }
    }

    override fun stopLocationUpdates() {
        // Only the listener of the most recent collection is tracked.
        activeListener?.let { locationManager.removeUpdates(it) }
        activeListener = null
    }

    private companion object {
        const val MIN_TIME_MS = 5_000L
        const val MIN_DISTANCE_M = 10f
    }
}
