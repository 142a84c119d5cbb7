/*
 * Consent endpoints that read, grant and withdraw consents by type, manage the voucher rules
 * consent and list the registration agreements. All paths start with a slash, so they resolve from
 * the host root rather than under the base URL path. Every method suspends.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.AgreementResponse
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.model.UserAgreementTypeBody
import pl.com.ralmetra.centauros.gtp.model.GtpRegulationBody
import pl.com.ralmetra.centauros.registration.model.Agreement
import pl.com.ralmetra.centauros.voucher.model.VoucherRegulationResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MarketingContentsDao {
    @GET("/marketing-contents/api/consents/{agreementType}")
    suspend fun getAgreementByTagId(
        @Path("agreementType") agreementType: Int
    ) : Response<BaseServerResponseV5<AgreementResponse>>
    /**
     * Both postAgreementByType overloads hit the same URL. Kotlin picks one by the body type, and
     * only this overload parses the reply as an AgreementResponse.
     */
    @POST("/marketing-contents/api/consents")
    suspend fun postAgreementByType(
        @Body agreementType: UserAgreementTypeBody
    ) : Response<BaseServerResponseV5<AgreementResponse>>

    @POST("/marketing-contents/api/consents")
    suspend fun postAgreementByType(
        @Body agreementType: GtpRegulationBody
    ) : Response<Any>

    @DELETE("/marketing-contents/api/consents/{agreementType}")
    suspend fun deleteAgreementByType(
        @Path("agreementType") agreementType: Int
    ) : Response<Any>

    @GET("/marketing-contents/api/consents/vouchers")
    suspend fun getVoucherRegulation(
    ) : Response<BaseServerResponseV5<VoucherRegulationResponse>>

    /**
     * No body is sent; the path alone selects the voucher consent, which the POST grants and the
     * DELETE below withdraws.
     */
    @POST("/marketing-contents/api/consents/vouchers")
    suspend fun postVoucherRegulation(
    ) : Response<Any>

    @DELETE("/marketing-contents/api/consents/vouchers")
    suspend fun deleteVoucherRegulation(
    ) : Response<Any>

    @GET("/marketing-contents/api/newsletter/registrationAgreements")
    suspend fun registrationAgreement(
    ) : Response<BaseServerResponseV5<List<Agreement>>>

}
