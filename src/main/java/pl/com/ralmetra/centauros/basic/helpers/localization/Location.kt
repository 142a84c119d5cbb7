package pl.com.ralmetra.centauros.basic.helpers.localization

/**
 * A position fix as the app passes it on, whichever provider (Google or HMS) gave it.
 */
data class Location(
    val latitude: Double,
    val longitude: Double
) {
    companion object {
        fun fromGoogleLocation(location: android.location.Location): Location =
            Location(location.latitude, location.longitude)

        fun fromHmsLocation(location: android.location.Location): Location =
            Location(location.latitude, location.longitude)
    }
}
