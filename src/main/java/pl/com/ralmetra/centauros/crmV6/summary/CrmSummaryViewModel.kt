/*
 * Loads the banner type shown after registration through BannerDaoV5 and exposes it as a plain
 * string in bannerMutableLiveData. CrmSummaryFragment observes that string and maps it with
 * CrmSummaryBannerType.
 */
package pl.com.ralmetra.centauros.crmV6.summary

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallbackV5
import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDaoV5
import pl.com.ralmetra.centauros.crmV6.model.CrmBannerResponse
import retrofit2.Call
import retrofit2.Response

class CrmSummaryViewModel @Inject constructor(
    val bannerDao:BannerDaoV5,
    val preferencesHelper: PreferencesHelper,
    val loginHelper:LoginHelper):RalmetraViewModel() {

    var bannerMutableLiveData:MutableLiveData<String> = MutableLiveData<String>()

    fun getAfterRegistrationBanner(){
        bannerDao.getCrmSummaryBannerType().enqueue(object :WebApiCallbackV5<BaseServerResponseV5<CrmBannerResponse>>(webApiViewProvider){
            override fun onResponse(
                call: Call<BaseServerResponseV5<CrmBannerResponse>>,
                response: Response<BaseServerResponseV5<CrmBannerResponse>>
            ) {
                // Only a response with both a body and data sets the value. A null body or null
                // data posts nothing, so the fragment shows neither a banner nor a button. A null
                // bannerType becomes "", which the fragment also ignores.
                if(response.body() != null && response.body()?.data != null){
                    bannerMutableLiveData.value = response.body()?.data?.bannerType ?: ""
                }
            }
        })
    }
}
