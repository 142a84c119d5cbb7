/*
 * Loads one page of products for a shopping mission's product grid, turning the filters in a
 * FilterContainer into request parameters. Once the response arrives, its items go to
 * LoadProductsUseCase to update their availability. Only then is the data converted to
 * GridProducts. Cancellation is rethrown so coroutine cancellation still propagates.
 */
package pl.com.ralmetra.centauros.shoppingMissions.useCase

import com.ixlera.sdk.client.Client
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.search.model.GridProducts
import pl.com.ralmetra.centauros.searchV6.model.toGridProducts
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase
import timber.log.Timber

class LoadShoppingMissionProductsUseCase @Inject constructor(
    private val productDaoV5: ProductDaoV5,
    private val productUseCase: LoadProductsUseCase,
) {

    suspend fun loadProducts(filterContainer: FilterContainer, page: Int): GridProducts? {
        Timber.d("loadProducts: filterContainer: $filterContainer")
        // Any exception other than cancellation, including one from the availability update or the
        // conversion, is logged and turns into null.
        return try {
            // The page size is fixed at 30. Unset list filters become empty lists, while category,
            // prices, rating and coupon stay null. The keys of every dynamic filter group are
            // flattened into one list.
            productDaoV5.productsAsyncV4(
                pageSize = 30,
                page = page,
                searchQuery = filterContainer.search.orEmpty(),
                categoryId = filterContainer.category?.id,
                priceTo = filterContainer.priceTo,
                priceFrom = filterContainer.priceFrom,
                rating = filterContainer.rating,
                sortOrder = filterContainer.sortOrder.orEmpty(),
                brands = filterContainer.brands?.map { it.id }.orEmpty(),
                promotionTags = filterContainer.promotion?.map { it.key }.orEmpty(),
                recommendedTags = filterContainer.recommended?.map { it.key }.orEmpty(),
                seasonalIds = filterContainer.seasonal?.map { it.key }.orEmpty(),
                dynamicTags = filterContainer.dynamicFilter?.values?.flatten()?.map { it.key }.orEmpty(),
                clientUUID = Client.getUuid(),
                couponId = filterContainer.couponId?.toString(),
            ).apply {
                // With no data, the update receives an empty list, and the null data then makes
                // the result null.
                productUseCase.updateProductsAvailability(data?.items ?: emptyList())
            }.data?.toGridProducts()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

}
