/*
 * Serves the NPS survey as a CsiDataSource, forwarding question loads and feedback posts to
 * CustomerSatisfactionDao and returning its Retrofit responses as they are.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.dataSources

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerSatisfactionDao
import pl.com.ralmetra.centauros.customerSatisfaction.model.CustomerSatisfactionFeedback
import pl.com.ralmetra.centauros.customerSatisfaction.model.CustomerSatisfactionResponse

import retrofit2.Response

class NpsCsiDataSource @Inject constructor(
    val customerSatisfactionDao: CustomerSatisfactionDao
) : CsiDataSource {

    override suspend fun getQuestions(token: String?): Response<BaseServerResponseV5<CustomerSatisfactionResponse>> {
        // The token parameter is ignored here, so a null token is accepted, unlike the Ecom and
        // RGo sources, which throw on null.
        return customerSatisfactionDao.getNps()
    }

    override suspend fun postQuestions(npsFeedback: CustomerSatisfactionFeedback): Response<Any> {
        return customerSatisfactionDao.postNpsFeedback(npsFeedback)
    }

}
