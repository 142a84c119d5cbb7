/*
 * The five states a basket icon can be in.
 */
package pl.com.ralmetra.centauros.catalogV6.model

enum class BasketIconState {
    LOADING,
    NO_STOCK,
    NO_AVAILABLE_ONLINE,
    HIDE,
    SHOW_ICON
}
