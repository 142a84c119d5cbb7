/*
 * Holds a latitude and longitude as a plain pair of doubles.
 */
package co.lorralor.pointsavatar.service.games.model

data class LatLngDouble(val latitude: Double, val longitude: Double)
