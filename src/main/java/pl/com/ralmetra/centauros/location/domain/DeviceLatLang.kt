package pl.com.ralmetra.centauros.location.domain

/**
 * A position of the device, in degrees.
 */
data class DeviceLatLang(val latitude: Double, val longitude: Double)
