/*
 * Fetches charity data through three DAOs and turns every caught exception into null. Each method
 * reads the payload from the response body, so a missing body also yields null. The congrats path
 * chains two calls and feeds the store id from the thanks response into the shop lookup.
 */
package pl.com.ralmetra.centauros.csr.useCase

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.model.CharityInfo
import pl.com.ralmetra.centauros.basic.webApi.dao.CharitiesDao
import pl.com.ralmetra.centauros.basic.webApi.dao.CharityDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDaoV5
import pl.com.ralmetra.centauros.csr.model.CsrSummary
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

import timber.log.Timber

class CharityUseCase @Inject constructor(
    private val charityDao: CharityDao,
    private val shopDaoV5: ShopDaoV5,
    private val charitiesDao: CharitiesDao
) : CharityUseCaseInterface {

    override suspend fun getCsrSummary(): CsrSummary? {
        return try {
            charityDao.getCharitySummary().body()?.data
        } catch (e: Exception) {
            // The exception is logged as a warning and not rethrown, so callers only ever see
            // null.
            Timber.w(e)
            null
        }
    }

    /**
     * Be aware this may return null.
     */
    override suspend fun getCsrCongratsShopInfo(): ShopInformationV5? {
        return try {
            // the shop is looked up even when no store id came back
            val storeId = charityDao.getCharityThanks().body()?.data?.storeId
            shopDaoV5.loadShopByNumberAsync(storeId).body()?.data
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }


    override suspend fun getCharityInfo(): CharityInfo? {
        return try {
            // The inner return leaves the function at once; the result is the body's value field,
            // or null when there is no body.
            return charitiesDao.getCharityInfoAsync().body()?.value
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
