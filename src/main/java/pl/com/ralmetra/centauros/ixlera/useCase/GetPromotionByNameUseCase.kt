/*
 * Finds one promotion by exact name in the list that GetPromotionsUseCase supplies, returning null
 * when no name matches.
 */
package pl.com.ralmetra.centauros.ixlera.useCase

import javax.inject.Inject
import pl.com.ralmetra.centauros.ixlera.model.IxleraPromotion

class GetPromotionByNameUseCase @Inject constructor(
    private val getPromotionsUseCase: GetPromotionsUseCase
) {
    suspend fun getPromotion(name: String): IxleraPromotion? {
        val promotions = getPromotionsUseCase.getPromotions()
        // If two promotions share a name, the first one in list order is returned.
        return promotions.firstOrNull() { it.name == name }
    }
}
