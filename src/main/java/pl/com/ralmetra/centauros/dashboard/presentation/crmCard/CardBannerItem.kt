/*
 * Holds what one carousel card shows: its text, points, a background from a URL or a drawable, an
 * optional click action, and viewType, which picks how the card is laid out.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.crmCard

import androidx.annotation.DrawableRes
import pl.com.ralmetra.centauros.dashboard.network.model.CardBannerType

data class CardBannerItem(
    val index: Int,
    val onClick: (() -> Unit)? = null,
    val buttonText: String? = null,
    val description: String,
    val backgroundUrl: String? = null,
    @DrawableRes val backgroundResId: Int? = null,
    val pointsLabelText: String,
    val points: Int? = null,
    val viewType: CardBannerType,
    val inRossneCiaza: Boolean = false,
)
