/*
 * Carries optional text alignment and two background settings, an Int and a Compose Color, which
 * default to 0 and white.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

import androidx.compose.ui.graphics.Color

data class RichContentViewProperties (
    val textAlign: String? = null,
    val backgroundColor: Int = 0,
    val background: Color = Color.White,
)
