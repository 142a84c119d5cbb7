/*
 * Names the place kinds that a shop's placeType string can match.
 */
package co.lorralor.pointsavatar.service.map

enum class MapPointPlaceType {
    Festival, Shop
}
