/*
 * Stores a shop in the local shops database as recently selected, stamped with the current time.
 */
package pl.com.ralmetra.centauros.delivery.domain

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import pl.com.ralmetra.centauros.delivery.dao.ShopsDatabase
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import javax.inject.Inject

class SaveRecentlySelectedShopUseCase @Inject constructor(
        private val shopsDatabase: ShopsDatabase
) {

    fun invoke(shop: ShopInformationV5): Completable {
        // Set at call time, so the caller's object is changed even if the returned Completable is
        // never subscribed.
        shop.choosedTimestamp = System.currentTimeMillis()
        return shopsDatabase.shops()
                .insert(shop)
                .subscribeOn(Schedulers.io())
    }

}
