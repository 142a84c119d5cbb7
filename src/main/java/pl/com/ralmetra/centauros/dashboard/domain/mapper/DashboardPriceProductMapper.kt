/*
 * Builds a SliderProduct from a DashboardProduct, carrying over only price, availability, loyalty
 * and badge data. The target's constructor arguments are positional, so their order must match
 * SliderProduct exactly.
 */
package pl.com.ralmetra.centauros.dashboard.domain.mapper

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.enums.CmpType
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class DashboardPriceProductMapper @Inject constructor() {

    /**
     * A missing oldPrice or loyaltyPrice becomes 0.0; every other field this mapper does not fill
     * is 0, 0.0 or null.
     */
    operator fun invoke(product: DashboardProduct): SliderProduct =
        SliderProduct(
            0,
            0,
            null,
            null,
            null,
            product.oldPrice ?: 0.0,
            product.price,
            null,
            null,
            null,
            null,
            0.0,
            null,
            product.availability,
            null,
            null,
            null,
            getCmp(product.loyaltyPriceType),
            product.loyaltyPrice ?: 0.0,
            null,
            null,
            null,
            product.lastLowestPrice,
            product.lastLowestPriceType,
            product.badges,
            null,
            null
        )

    /**
     * Loyalty price type codes: 1 gives N_CRM, 2 gives ROSSNE, and any other value gives no
     * CmpType.
     */
    private fun getCmp(type: Int): CmpType? {
        return when (type) {
            1 -> CmpType.N_CRM
            2 -> CmpType.ROSSNE
            else -> null
        }
    }
}
