/*
 * Mutable device registration record whose os defaults to "Android" and whose other fields start
 * null.
 */
package pl.com.ralmetra.centauros.push.model

data class UserDevice(
    var os: String = "Android",

    var registrationId: String? = null,

    var phoneModel: String? = null,

    var deviceId: String? = null,

    var appVersion: String? = null,

    var fCMRegistrationId: String? = null
)
