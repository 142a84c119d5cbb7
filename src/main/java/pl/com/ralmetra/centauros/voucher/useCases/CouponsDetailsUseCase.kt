/*
 * Fetches one coupon's details, loads a filtered page of its products and activates it, all
 * through two coupon DAOs as suspend calls. Every call catches any exception and returns null or
 * false instead. The methods share no state and need no call order.
 */
package pl.com.ralmetra.centauros.voucher.useCases

import com.ixlera.sdk.client.Client
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDaoV5
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.coupon.model.FilterCouponContainer
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.search.model.GridProducts
import pl.com.ralmetra.centauros.searchV6.model.toGridProducts
import timber.log.Timber

class CouponsDetailsUseCase @Inject constructor(
    private val couponsDao: CouponsDao,
    private val couponsDaoV5: CouponsDaoV5
) {
    suspend operator fun invoke(couponId: Int): CouponDetails? {
        return try {
            // A missing body yields null; otherwise the body's value is cast to a nullable
            // CouponDetails.
            couponsDao.getCouponDetailsAsync(couponId).body()?.value as CouponDetails?
        } catch (e: Exception) {
            // Failures are logged as warnings and returned as null, the same as a missing coupon.
            Timber.w(e)
            null
        }
    }

    suspend fun getProducts(
        couponId: Int,
        page: Int,
        pageSize: Int,
        filterCouponContainer: FilterCouponContainer?,
        filterContainer: FilterContainer?
    ): GridProducts? {
        return try {

            // Strips every "<" from the coupon filter's search in place, so "a<b" becomes "ab" in
            // the caller's object as well.
            if (filterCouponContainer?.search?.contains("<") == true) {
                filterCouponContainer.search = filterCouponContainer.search?.replace("<", "")
            }

            // Missing or empty search text is sent as null, so "" never reaches the request.
            val search =
                if (filterContainer?.search.isNullOrEmpty()) null else filterContainer?.search

            // Filter lists are reduced to their ids or keys, dynamic filter groups are flattened
            // into one preference key list, and the coupon id is sent as the channel id string.
            val response = couponsDaoV5.productsAsyncV4(
                page_size = pageSize,
                page = page,
                search = search,
                category_id = filterContainer?.category?.id,
                price_to = filterContainer?.priceTo,
                price_from = filterContainer?.priceFrom,
                rating = filterContainer?.rating,
                sort_order = filterContainer?.sortOrder,
                brands = filterContainer?.brands?.map { it.id },
                promotions = filterContainer?.promotion?.map { it.key },
                recommendations = filterContainer?.recommended?.map { it.key },
                seasonals = filterContainer?.seasonal?.map { it.key },
                preferences = filterContainer?.dynamicFilter?.flatMap { it.value }?.map { it.key },
                uuid = Client.getUuid(),
                channelId = couponId.toString()
            )
            // A response without data gives null rather than an empty grid.
            response.data?.toGridProducts()

        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    suspend fun activateCoupon(couponId: Int): Boolean {
        return try {
            // Returns true only for an HTTP 2xx response; exceptions become false without being
            // logged.
            couponsDao.activateCouponAsync(couponId).isSuccessful
        } catch (e: Exception) {
            false
        }
    }
}
