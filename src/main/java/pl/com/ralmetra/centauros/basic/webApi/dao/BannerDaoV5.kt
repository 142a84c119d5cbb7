/*
 * Declares banner endpoints whose absolute paths bypass any base URL path. The registration banner
 * is returned as a Call, while the club card and information bar banners come from suspend
 * functions. All three wrap their payload in BaseServerResponseV5 inside the Retrofit result.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.crmV6.model.CrmBannerResponse
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardBannerInfoModelListResponse
import pl.com.ralmetra.centauros.dashboard.network.model.CardDetailsBannerResponse

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET

interface BannerDaoV5 {
    @GET("/banners/api/banners/club/registration")
    fun getCrmSummaryBannerType(): Call<BaseServerResponseV5<CrmBannerResponse>>
    @GET("/banners/api/v2/Banners/mobile/ClubCardView/all")
    suspend fun getClubCardBanner(): Response<BaseServerResponseV5<CardDetailsBannerResponse>>

    @GET("/banners/api/informationbars/mobile")
    suspend fun getDashboardBannerInfoAsync(): Response<BaseServerResponseV5<DashboardBannerInfoModelListResponse>>

}
