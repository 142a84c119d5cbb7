/*
 * Declares two suspending ways to get the device position as DeviceLatLang.
 */
package pl.com.ralmetra.centauros.location.domain

interface LocalLocationService {
    suspend fun waitForLocationAvailableAsync(): DeviceLatLang
    suspend fun deviceLastLocationAsync(): DeviceLatLang
}
