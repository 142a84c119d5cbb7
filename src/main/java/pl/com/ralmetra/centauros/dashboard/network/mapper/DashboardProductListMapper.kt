/*
 * Assembles the full product list element of a dashboard card from one product list response. The
 * header media goes through DashboardMediaMapper with no action. The whole response goes to the
 * set-of-products, additional-products and perfect-with mappers. The two apla modules of the card
 * details are folded into one optional AplaModel, tagged with its type.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject

import pl.com.ralmetra.centauros.dashboard.domain.model.AplaModel
import pl.com.ralmetra.centauros.dashboard.domain.model.ProductsListsElements
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardProductListResponse

class DashboardProductListMapper @Inject constructor(
    private val dashboardSetOfProductsMapper: DashboardSetOfProductsMapper,
    private val additionalProductsMapper: DashboardAdditionalProductsMapper,
    private val perfectWithMapper: DashboardPerfectWithMapper,
    private val dashboardMediaMapper: DashboardMediaMapper,
) {

    /**
     * The perfect-with mapper returns null when the response has no such module, so the element
     * can lack that section.
     */
    operator fun invoke(response: DashboardProductListResponse) =
        ProductsListsElements(
            dashboardMediaMapper(response.cardDetails.media, null),
            response.title,
            dashboardSetOfProductsMapper(response),
            additionalProductsMapper(response),
            perfectWithMapper(response),
            isButtonAddToShoplistVisible = response.cardDetails.isButtonAddToShoplistVisible,
            aplaModule = when {
                // The module without promotion is checked first, so when both modules are present
                // it wins and the promotion module is ignored.
                response.cardDetails.applaWithoutPromotionModule != null -> AplaModel(
                    additionalText = response.cardDetails.applaWithoutPromotionModule.additionalText,
                    backgroundColor1 = response.cardDetails.applaWithoutPromotionModule.backgroundColor1,
                    backgroundColor2 = response.cardDetails.applaWithoutPromotionModule.backgroundColor2,
                    subtitleText = response.cardDetails.applaWithoutPromotionModule.subtitleText,
                    textsColor = response.cardDetails.applaWithoutPromotionModule.textsColor,
                    titleText = response.cardDetails.applaWithoutPromotionModule.titleText,
                    aplaType = AplaModel.AplaType.NO_PROMOTION
                )
                // Fields are copied one to one, and only aplaType differs between the two
                // branches; with neither module the element gets no apla.
                response.cardDetails.applaModule != null -> AplaModel(
                    additionalText = response.cardDetails.applaModule.additionalText,
                    backgroundColor1 = response.cardDetails.applaModule.backgroundColor1,
                    backgroundColor2 = response.cardDetails.applaModule.backgroundColor2,
                    subtitleText = response.cardDetails.applaModule.subtitleText,
                    textsColor = response.cardDetails.applaModule.textsColor,
                    titleText = response.cardDetails.applaModule.titleText,
                    aplaType = AplaModel.AplaType.PROMOTION
                )
                else -> null
            }
        )
}
