/*
 * Exposes the DAO's voucher regulation fetch, delete and post calls as suspend functions, reducing
 * delete and post to a success flag.
 */
package pl.com.ralmetra.centauros.voucher.useCases

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingContentsDao
import pl.com.ralmetra.centauros.voucher.model.VoucherRegulationResponse

class VoucherRegulationUseCase @Inject constructor(
    private val marketingContentsDao: MarketingContentsDao
) {
    /**
     * Yields null when the response has no body; otherwise it yields the body's data field.
     */
    suspend fun invokeGet() = (marketingContentsDao.getVoucherRegulation().body() as BaseServerResponseV5<VoucherRegulationResponse>?)?.data

    suspend fun invokeDelete() = marketingContentsDao.deleteVoucherRegulation().isSuccessful

    suspend fun invokePost() = marketingContentsDao.postVoucherRegulation().isSuccessful
}
