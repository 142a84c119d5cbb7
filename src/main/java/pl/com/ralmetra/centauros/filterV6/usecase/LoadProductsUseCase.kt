/*
 * Loads one page of products for a filter container and returns either the raw server response or
 * only the filter set it carries. invoke asks invokeWithFilter for the first page of twenty items,
 * converts the data to grid products and keeps their filters, giving an empty Filters on null or
 * any exception. invokeWithFilter cleans the search text in place on the caller's container, then
 * passes every filter field to productsAsyncV4.
 */
package pl.com.ralmetra.centauros.filterV6.usecase

import com.ixlera.sdk.client.Client
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.searchV6.model.Filters
import pl.com.ralmetra.centauros.searchV6.model.GridProductsV2
import pl.com.ralmetra.centauros.searchV6.model.toGridProducts
import timber.log.Timber

private const val PAGE = 1
private const val PRODUCT_QUANTITY = 20

class LoadProductsUseCase @Inject constructor(
    private val productDaoV5: ProductDaoV5
) {
    suspend operator fun invoke(filterContainer: FilterContainer?): Filters {
        return try {
            invokeWithFilter(
                page = PAGE,
                pageSize = PRODUCT_QUANTITY,
                filterContainer = filterContainer
            )?.data?.toGridProducts()
        } catch (e: Exception) {
            null
        }?.filters ?: Filters()
    }

    suspend fun invokeWithFilter(
        page: Int,
        pageSize: Int,
        filterContainer: FilterContainer?
    ): BaseServerResponseV5<GridProductsV2>? {

        // Every "<" is removed from the container itself, so the caller keeps the cleaned search
        // afterwards.
        if (filterContainer?.search?.contains("<") == true) {
            filterContainer.search = filterContainer.search?.replace("<", "")
        }
        // A search that ends up empty, such as "<<" becoming "", is sent as null.
        val search = filterContainer?.search?.takeIf { it.isNotEmpty() }
        return try {
            // The page size comes before the page number in this call.
            productDaoV5.productsAsyncV4(
                pageSize,
                page,
                search,
                filterContainer?.getCategoryId(),
                filterContainer?.priceTo,
                filterContainer?.priceFrom,
                filterContainer?.rating,
                filterContainer?.sortOrder,
                filterContainer?.brands?.map { it.id },
                filterContainer?.promotion?.map { it.key },
                filterContainer?.recommended?.map { it.key },
                filterContainer?.seasonal?.map { it.key },
                filterContainer?.dynamicFilter?.values?.flatten()?.map { it.key },
                Client.getUuid(),
                couponId = filterContainer?.couponId?.toString()
            )
        } catch (e: Exception) {
            // Failures are logged and become null, so callers get no exception from this method.
            Timber.e(e)
            null
        }
    }
}
