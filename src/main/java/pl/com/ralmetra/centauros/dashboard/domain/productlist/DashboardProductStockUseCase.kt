/*
 * Sets basket visibility for products from stock or availability data fetched through
 * LoadProductsUseCase, using a shop number from DeliveryHelper. Each method makes one batched
 * request with all product ids and then matches results back to products by id. Dashboard products
 * come back as copies with a new basket status. Slider products are changed in place and returned
 * in the same order.
 */
package pl.com.ralmetra.centauros.dashboard.domain.productlist

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.catalogV6.model.BasketIconState
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase

class DashboardProductStockUseCase @Inject constructor(
    val loadProductsUseCase: LoadProductsUseCase,
    val deliveryHelper: DeliveryHelper
) {

    /**
     * A null list returns empty without calling the stock loader.
     */
    suspend fun updateProductStock(dashboardProducts: List<DashboardProduct>?): List<DashboardProduct> {
        if (dashboardProducts == null) return emptyList()
        // Loading failures leave the products without stock data.
        val stockList = try {
            loadProductsUseCase.invokeStockWithoutDeliveryType(
                dashboardProducts.map { it.id },
                deliveryHelper.getVirtualShopNumber()
            )
        } catch (e: Exception) {
            emptyList()
        }

        return dashboardProducts.map { product ->
            stockList.firstOrNull { it.productId == product.id }?.let {
                product.copy(
                    showBasket = if (it.availableQuantity > 0 && product.availability == Availability.AVAILABLE) {
                        DashboardProduct.BasketStatus.SHOW
                    } else {
                        DashboardProduct.BasketStatus.HIDE
                    }
                )
            } ?: product
        }
    }

    suspend fun updateSliderProductStock(sliderProducts: List<SliderProduct>): List<SliderProduct> {
        // An empty list returns early, so no availability request is made.
        if (sliderProducts.isEmpty()) return emptyList()
        // Loading failures leave the products without availability data.
        val availabilityList = try {
            loadProductsUseCase.invokeAvailability(
                sliderProducts.map { it.id },
                deliveryHelper.getAvailabilityShop()
            )
        } catch (e: Exception) {
            emptyList()
        }

        return sliderProducts.map { product ->
            availabilityList.firstOrNull { it.productId == product.id }?.let { response ->
                product.onlineAvailability = response.shops.firstOrNull { it.isCourierShop }?.availabilityLevel?.availabilityLevel
                product.shopAvailability = response.shops.firstOrNull { !it.isCourierShop }?.availabilityLevel?.availabilityLevel
                product.basketIconState = if (product.isAvailableOnline() && product.availability == Availability.AVAILABLE) {
                    BasketIconState.SHOW_ICON
                } else {
                    BasketIconState.HIDE
                }
            }
            product
        }
    }
}
