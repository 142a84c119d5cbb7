/*
 * Supplies four fixed BrandedButtonPreviewSetup cases to a Compose preview, which renders one
 * preview for each element in sequence order.
 */
package co.lorralor.pointsavatar.common.view.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.view.button.ButtonBrandType
import co.lorralor.pointsavatar.common.view.button.ButtonWidthType

class BrandedButtonPreviewProvider : PreviewParameterProvider<BrandedButtonPreviewSetup> {

    /**
     * The cases mix enabled and disabled states with both width types and the MAIN, SECONDARY and
     * BUTTON_GRADIENT brand types; two cases use the add icon and two leave iconResource null, so
     * both the icon and no-icon forms are previewed.
     */
    override val values = sequenceOf(
        BrandedButtonPreviewSetup(
            isEnabled = true,
            widthType = ButtonWidthType.CONTENT_SIZE,
            brandType = ButtonBrandType.MAIN,
            iconResource = R.drawable.add_icon
        ),
        BrandedButtonPreviewSetup(
            isEnabled = false,
            widthType = ButtonWidthType.MAX_WIDTH,
            brandType = ButtonBrandType.MAIN,
            iconResource = null
        ),
        BrandedButtonPreviewSetup(
            isEnabled = false,
            widthType = ButtonWidthType.CONTENT_SIZE,
            brandType = ButtonBrandType.SECONDARY,
            iconResource = R.drawable.add_icon
        ),
        BrandedButtonPreviewSetup(
            isEnabled = true,
            widthType = ButtonWidthType.CONTENT_SIZE,
            brandType = ButtonBrandType.BUTTON_GRADIENT,
            iconResource = null
        ),
    )
}
