/*
 * Builds display records that join a product with its availability level at one shop. Both
 * factories find the shop by number within the availability data and fall back to UNSPECIFIED when
 * any step of that lookup is null or finds nothing. prepareList handles a whole list, while
 * prepareProductData handles one product and can attach shelves.
 */
package pl.com.ralmetra.centauros.shopNavigation.model

import java.io.Serializable

import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes
import pl.com.ralmetra.centauros.productAvailability.model.ProductsAvailability
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.Products

data class ShopNavigationProductData(
        val product: Product,
        val productAvailabilityTypes: ProductAvailabilityTypes,
        val productShelves: Products? = null
) : Serializable {
    companion object {
        /**
         * The result keeps the size and order of products. For each product, only the first
         * availability record whose productId matches is used, and the shelves stay null.
         */
        fun prepareList(
                products: List<Product>,
                productsAvailability: List<ProductsAvailability>,
                shopNumber: Int) =
                products.map { product ->
                    val shopAvailabilityTypes: ProductAvailabilityTypes? =
                            productsAvailability
                                    .firstOrNull { it.productId == product.id }
                                    ?.shops
                                    ?.firstOrNull { it.shopNumber == shopNumber }
                                    ?.availabilityLevel
                                    ?.availabilityLevel

                    // For example, a product with no availability record, or whose record has no
                    // shop with this shopNumber, gets UNSPECIFIED.
                    ShopNavigationProductData(product, shopAvailabilityTypes
                            ?: ProductAvailabilityTypes.UNSPECIFIED)
                }


        /**
         * Takes an already matched availability record, so no productId check is made here, and a
         * null record yields UNSPECIFIED.
         */
        fun prepareProductData(
                product: Product,
                productAvailability: ProductsAvailability?,
                shopNumber: Int,
                productShelves: Products? = null
        ): ShopNavigationProductData {
            val shopAvailabilityTypes: ProductAvailabilityTypes? =
                    productAvailability
                            ?.shops
                            ?.firstOrNull { it.shopNumber == shopNumber }
                            ?.availabilityLevel
                            ?.availabilityLevel

            // Unlike prepareList, this passes productShelves through, which is null by default.
            return ShopNavigationProductData(product, shopAvailabilityTypes
                    ?: ProductAvailabilityTypes.UNSPECIFIED, productShelves)
        }
    }
}
