/*
 * Holds a latitude and longitude together as two plain doubles.
 */
package co.lorralor.pointsavatar.common.model.user

data class LatitudeLongitude(val latitude: Double, val longitude: Double)
