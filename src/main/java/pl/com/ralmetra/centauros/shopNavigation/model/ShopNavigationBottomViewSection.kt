/*
 * Names three sections, declared in the order product, position, buttons.
 */
package pl.com.ralmetra.centauros.shopNavigation.model

enum class ShopNavigationBottomViewSection {
    PRODUCT,
    POSITION,
    BUTTONS
}
