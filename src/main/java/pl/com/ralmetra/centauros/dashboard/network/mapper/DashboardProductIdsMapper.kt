/*
 * Reads the item ids of a personalized document as integers and logs the result.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject

import pl.com.ralmetra.centauros.dashboard.network.model.DashboardPersonalizedDocumentResponse

import timber.log.Timber

class DashboardProductIdsMapper @Inject constructor() {

    /**
     * Ids that are not valid Int text, such as "abc" or a number beyond Int range, are dropped, so
     * ["12","abc","7"] gives [12, 7]. A null document or id list gives an empty list.
     */
    operator fun invoke(document: DashboardPersonalizedDocumentResponse?): List<Int> =
        document?.itemIds?.mapNotNull { it.toIntOrNull() }.orEmpty()
            .also { Timber.i("map $it") }

}
