/*
 * Width override for BrandedButton; passing null keeps the brand type's default width.
 */
package co.lorralor.pointsavatar.common.view.button

enum class ButtonWidthType {
    CONTENT_SIZE, MAX_WIDTH
}
