/*
 * Bundles one branded button preview case: enabled state, width type, brand type and an optional,
 * nullable drawable resource id for the icon.
 */
package co.lorralor.pointsavatar.common.view.preview

import androidx.annotation.DrawableRes

import co.lorralor.pointsavatar.common.view.button.ButtonBrandType
import co.lorralor.pointsavatar.common.view.button.ButtonWidthType

data class BrandedButtonPreviewSetup(
    val isEnabled: Boolean,
    val widthType: ButtonWidthType,
    val brandType: ButtonBrandType,
    @DrawableRes val iconResource: Int?
)
