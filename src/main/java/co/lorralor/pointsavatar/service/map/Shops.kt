/*
 * Holds a list of Shop values in a single data field.
 */
package co.lorralor.pointsavatar.service.map

data class Shops(val data: List<Shop>)
