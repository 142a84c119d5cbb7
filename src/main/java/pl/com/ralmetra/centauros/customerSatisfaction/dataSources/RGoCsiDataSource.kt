/*
 * Supplies RGo survey questions and posts RGo feedback as a CsiDataSource, passing each call
 * through to CustomerSatisfactionDao.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.dataSources

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerSatisfactionDao
import pl.com.ralmetra.centauros.customerSatisfaction.model.CustomerSatisfactionFeedback
import pl.com.ralmetra.centauros.customerSatisfaction.model.CustomerSatisfactionResponse

import retrofit2.Response

class RGoCsiDataSource @Inject constructor(
    val customerSatisfactionDao: CustomerSatisfactionDao
) : CsiDataSource {

    override suspend fun getQuestions(token: String?): Response<BaseServerResponseV5<CustomerSatisfactionResponse>> {
        // The token is required: null fails with NullPointerException and no request is sent,
        // while any other value is given to getRGo.
        token?.let {
            return customerSatisfactionDao.getRGo(it)
        } ?: throw NullPointerException("null token")
    }

    /**
     * Posting feedback takes no token; the feedback object goes to postRGoFeedback unchanged.
     */
    override suspend fun postQuestions(npsFeedback: CustomerSatisfactionFeedback): Response<Any> {
        return customerSatisfactionDao.postRGoFeedback(npsFeedback)
    }

}
