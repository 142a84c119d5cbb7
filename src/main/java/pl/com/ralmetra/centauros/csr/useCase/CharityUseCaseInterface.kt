package pl.com.ralmetra.centauros.csr.useCase

import pl.com.ralmetra.centauros.basic.model.CharityInfo
import pl.com.ralmetra.centauros.csr.model.CsrSummary
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

/**
 * Implementations return null on failure rather than throwing, so callers must handle null from
 * every method.
 */
interface CharityUseCaseInterface {

    /**
     * Returns null in case of failure (also caught exception)
     */
    suspend fun getCsrSummary(): CsrSummary?

    /**
     * .It may return null!
     *
     * Returns null in case of failure (also caught exception)
     */
    suspend fun getCsrCongratsShopInfo(): ShopInformationV5?

    /**
     * Gets basic charity info. Also @see [CharityUseCase.getCharityInfo]
     */
    suspend fun getCharityInfo(): CharityInfo?

}
