/*
 * Abstracts loading the product-list elements for a given card id through a suspending call.
 */
package pl.com.ralmetra.centauros.dashboard.domain.productlist

import pl.com.ralmetra.centauros.dashboard.domain.model.ProductsListsElements

interface ProductListRepository {
    /**
     * Callers may get this exception.
     */
    @Throws(NullPointerException::class)
    suspend fun getElements(cardId: String): ProductsListsElements
}
