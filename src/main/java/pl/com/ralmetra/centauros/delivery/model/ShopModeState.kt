/*
 * Two-value mode flag that distinguishes a list view from a map view.
 */
package pl.com.ralmetra.centauros.delivery.model

/**
 * Stan mapy
 */
enum class ShopModeState {
    MODE_LIST,
    MODE_MAP
}
