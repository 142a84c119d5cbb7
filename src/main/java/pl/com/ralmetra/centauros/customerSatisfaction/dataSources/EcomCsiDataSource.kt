/*
 * Fetches e-commerce survey questions for a token and posts feedback as a CsiDataSource, handing
 * each call to the injected CustomerSatisfactionDao.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.dataSources

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerSatisfactionDao
import pl.com.ralmetra.centauros.customerSatisfaction.model.CustomerSatisfactionFeedback
import pl.com.ralmetra.centauros.customerSatisfaction.model.CustomerSatisfactionResponse

import retrofit2.Response

class EcomCsiDataSource @Inject constructor(val customerSatisfactionDao: CustomerSatisfactionDao) : CsiDataSource {

    override suspend fun getQuestions(token: String?): Response<BaseServerResponseV5<CustomerSatisfactionResponse>> {
        // A null token throws NullPointerException before any request is made; a non-null one goes
        // straight to getEcom, and its Retrofit Response is returned unchanged.
        token?.let {
            return customerSatisfactionDao.getEcom(it)
        } ?: throw NullPointerException("null token")
    }

    override suspend fun postQuestions(npsFeedback: CustomerSatisfactionFeedback): Response<Any> = customerSatisfactionDao.postEcomFeedback(npsFeedback)


}
