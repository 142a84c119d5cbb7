/*
 * The four visual styles that BrandedButton maps to colours, width and shape.
 */
package co.lorralor.pointsavatar.common.view.button

enum class ButtonBrandType {
    MAIN, MAINGRAY, SECONDARY, BUTTON_GRADIENT
}
