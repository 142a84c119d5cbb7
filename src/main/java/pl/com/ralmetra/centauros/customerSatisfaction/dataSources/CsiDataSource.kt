/*
 * Declares suspend calls that fetch survey questions, with an optional token, and post the
 * collected feedback. They return raw Retrofit responses, so callers must check the status and
 * body themselves.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.dataSources

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.customerSatisfaction.model.CustomerSatisfactionFeedback
import pl.com.ralmetra.centauros.customerSatisfaction.model.CustomerSatisfactionResponse
import retrofit2.Response

interface CsiDataSource {
    suspend fun getQuestions(token: String? = null): Response<BaseServerResponseV5<CustomerSatisfactionResponse>>
    suspend fun postQuestions(npsFeedback: CustomerSatisfactionFeedback): Response<Any>
}
