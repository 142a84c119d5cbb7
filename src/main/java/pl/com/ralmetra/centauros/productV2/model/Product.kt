package pl.com.ralmetra.centauros.productV2.model

import pl.com.ralmetra.centauros.productV2.enums.Promotions

/**
 * Returns the first ONLY_ONLINE promotion, or null when there is none.
 */
fun Product.getOnlyOnlinePromotion() = promotions.firstOrNull { it.type == Promotions.ONLY_ONLINE }
