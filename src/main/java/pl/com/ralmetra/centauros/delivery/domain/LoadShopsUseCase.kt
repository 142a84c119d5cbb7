/*
 * Fetches shop data from the remote shop DAO in two styles: an Rx Single search built from
 * LoadShopsRequestParams, and suspend lookups for one shop by number or a list near a location.
 * The suspend methods read the response body's data field and turn any thrown exception or missing
 * body into null, so a failure looks the same as having no result. Methods backed by DAO calls
 * ending in New return ShopInformation, and the rest return ShopInformationV5.
 */
package pl.com.ralmetra.centauros.delivery.domain

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDaoV5
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import javax.inject.Inject

class LoadShopsUseCase @Inject constructor(
        private val shopDao: ShopDaoV5
) {

    operator fun invoke(loadShopsRequestParams: LoadShopsRequestParams): Single<List<ShopInformationV5>> {
        return shopDao.loadShops(
                loadShopsRequestParams.latitude,
                loadShopsRequestParams.longitude,
                loadShopsRequestParams.shippingDestination,
                loadShopsRequestParams.shopNumber,
                loadShopsRequestParams.query,
                loadShopsRequestParams.scanAndGoEnabled,
                loadShopsRequestParams.count
        )
                .map { it.data as List<ShopInformationV5> }
                .observeOn(Schedulers.io())
    }

    suspend fun getShopInfoV5(shopNumber: Int?): ShopInformationV5? {
        return try {
            // A null body yields null, the same result as a caught exception.
            shopDao.loadShopByNumberAsync(shopNumber).body()?.data
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getShopInfo(shopNumber: Int?): ShopInformation? {
        return try {
            shopDao.loadShopByNumberAsyncNew(shopNumber).body()?.data
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getShops(
        location: LatLng? = null,
        count: Int? = null,
        query: String? = null
    ): List<ShopInformation>? {
        return try {
            // Only latitude, longitude, query and count are sent, and the other three arguments
            // are null; a null location sends both coordinates as null.
            shopDao.loadShopsAsyncNew(location?.latitude, location?.longitude, null, null, query, null, count).body()?.data
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getShopsOld(
        location: LatLng? = null,
        count: Int? = null,
        query: String? = null
    ): List<ShopInformationV5>? {
        return try {
            // Same request as getShops, but through loadShopsAsync, so the items come back as
            // ShopInformationV5.
            shopDao.loadShopsAsync(location?.latitude, location?.longitude, null, null, query, null, count).body()?.data
        } catch (e: Exception) {
            null
        }
    }

}
