/*
 * Turns a ButtonBrandType, an optional ButtonWidthType and the enabled flag into a background,
 * text colour, width, spacing value and shape. It then passes all of them to
 * CustomBackgroundButton, along with the text, icons, loading flag and click handler. Each
 * property is chosen by its own exhaustive when over the type, so a new brand type needs a branch
 * in every one of them. The preview renders the button inside the app theme for each setup that
 * BrandedButtonPreviewProvider supplies.
 */
package co.lorralor.pointsavatar.common.view.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.PreviewParameter

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Corners
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.view.button.ButtonBrandType.BUTTON_GRADIENT
import co.lorralor.pointsavatar.common.view.button.ButtonBrandType.MAIN
import co.lorralor.pointsavatar.common.view.button.ButtonBrandType.MAINGRAY
import co.lorralor.pointsavatar.common.view.button.ButtonBrandType.SECONDARY
import co.lorralor.pointsavatar.common.view.preview.BrandedButtonPreviewProvider
import co.lorralor.pointsavatar.common.view.preview.BrandedButtonPreviewSetup
import co.lorralor.pointsavatar.ui.theme.AvatarWithPointsSystemTheme
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

/**
 * Only MAIN changes its colours with enabled: when disabled it swaps main400 and white for base100
 * and base450, while the other types keep their colours and just pass enabled along.
 */
@Composable
fun BrandedButton(
    text: String,
    type: ButtonBrandType = MAIN,
    widthType: ButtonWidthType? = null,
    leadingIconResource: Int? = null,
    trailingIconResource: Int? = null,
    enabled: Boolean = true,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    isLoading: Boolean = false,
    onClick: () -> Unit = { }
) {
    // The background goes in as the outer modifier, while the width choice is passed separately as
    // contentModifier.
    val background = when (type) {
        MAIN -> Modifier.background(
            color = if (enabled) MaterialTheme.clientColorsPalette.main400
            else MaterialTheme.clientColorsPalette.base100
        )
        MAINGRAY -> Modifier.background(
            color = MaterialTheme.clientColorsPalette.base100
        )
        SECONDARY -> Modifier.background(
            color = MaterialTheme.clientColorsPalette.brandedYoungYellowButton
        )
        BUTTON_GRADIENT -> Modifier.angledGradientBackground(
            colors = listOf(MaterialTheme.clientColorsPalette.yellowRedDesignButtonGradient2fixed, MaterialTheme.clientColorsPalette.yellowRedDesignButtonGradient1fixed)
        )
    }
    // MAIN and MAINGRAY fill the available width by default, while SECONDARY and BUTTON_GRADIENT
    // get a bare Modifier that adds no width constraint.
    val widthTypeModifier = when (type) {
        ButtonBrandType.MAIN, ButtonBrandType.MAINGRAY -> Modifier.fillMaxWidth()
        ButtonBrandType.SECONDARY, ButtonBrandType.BUTTON_GRADIENT -> Modifier
    }
    // An explicit width type overrides the width implied by the brand type.
    val buttonWidthModifier = when (widthType) {
        // For example, a SECONDARY button with MAX_WIDTH fills the width, but with null it keeps
        // the bare Modifier.
        null -> widthTypeModifier
        ButtonWidthType.CONTENT_SIZE -> Modifier
        ButtonWidthType.MAX_WIDTH -> Modifier.fillMaxWidth()
    }
    val textColor = when (type) {
        MAIN -> { if (enabled) MaterialTheme.clientColorsPalette.white else MaterialTheme.clientColorsPalette.base450 }
        MAINGRAY -> MaterialTheme.clientColorsPalette.brandYoungPlum
        SECONDARY -> MaterialTheme.clientColorsPalette.brandYoungPlumFixed
        BUTTON_GRADIENT -> MaterialTheme.clientColorsPalette.white
    }
    val padding = when (type) {
        MAIN, MAINGRAY, SECONDARY -> Paddings.smallPlus
        BUTTON_GRADIENT -> Paddings.xSmall
    }
    // The three solid types get fully rounded ends from CircleShape, and only the gradient uses
    // small rounded corners.
    val buttonShape = when (type) {
        MAIN, MAINGRAY, SECONDARY -> CircleShape
        BUTTON_GRADIENT -> RoundedCornerShape(Corners.small)
    }
    CustomBackgroundButton(
        text = text,
        modifier = background,
        contentModifier = buttonWidthModifier,
        leadingIconRes = leadingIconResource,
        trailingIconRes = trailingIconResource,
        shape = buttonShape,
        isEnabled = enabled,
        style = style,
        color = textColor,
        elevation = padding,
        isLoading = isLoading,
        onClick = onClick
    )
}

@Composable
fun BrandedButtonPreview(
    @PreviewParameter(BrandedButtonPreviewProvider::class) brandObject: BrandedButtonPreviewSetup
) {
    AvatarWithPointsSystemTheme {
        // The text is read through LocalContext resources, and both icon slots get the same
        // resource so one setup shows leading and trailing icons.
        BrandedButton(
            text = LocalContext.current.resources.getString(R.string.map_bottomsheet_play_in_ar),
            type = brandObject.brandType,
            widthType = brandObject.widthType,
            leadingIconResource = brandObject.iconResource,
            trailingIconResource = brandObject.iconResource,
            enabled = brandObject.isEnabled,
            isLoading = false,
            onClick = { }
        )
    }
}
