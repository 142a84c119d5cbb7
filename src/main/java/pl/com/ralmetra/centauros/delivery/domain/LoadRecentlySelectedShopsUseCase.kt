/*
 * Exposes the shops returned by the local database's getAll query as a Flowable list.
 */
package pl.com.ralmetra.centauros.delivery.domain

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import pl.com.ralmetra.centauros.delivery.dao.ShopsDatabase
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import javax.inject.Inject

class LoadRecentlySelectedShopsUseCase @Inject constructor(
        private val shopsDatabase: ShopsDatabase
) {

    fun invoke(): Flowable<List<ShopInformationV5>> {
        // subscribeOn moves the query's work to the IO scheduler, so subscribing from the main
        // thread does not block it.
        return shopsDatabase.shops()
                .getAll()
                .subscribeOn(Schedulers.io())

    }

}
