/*
 * Backs the payment-finish screen: as soon as it is built it loads banner data for the basket
 * placement into `bannerInfo`, and on request it fetches delivery-specific texts and merges them
 * into one string. `deliveryType` must be set before `getTextByDelivery` is called, because that
 * value is read when the request is made.
 */
package pl.com.ralmetra.centauros.paymentFinish.finish

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import pl.com.ralmetra.centauros.banners.BannerUseCase
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper
import pl.com.ralmetra.centauros.banners.enums.BannerInfoPlace
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardBannerInfoModel
import analytics.SnowPlowHelper

class PaymentFinishViewModel(
    val orderDaoAsync: OrderDaoAsync,
    val snowPlowHelper: SnowPlowHelper,
    private val paymentHelper: PaymentHelper,
    val bannerUseCase: BannerUseCase
) :
    BaseViewModel() {

    lateinit var orderToken: String
    /**
     * If left unset, 0 is what gets sent to `getTextsByDelivery`.
     */
    var deliveryType: Int = 0

    private val mutableBannerInfo = MutableLiveData<DashboardBannerInfoModel>()
    val bannerInfo: LiveData<DashboardBannerInfoModel> = mutableBannerInfo

    init {
        loadBannerInformation()
    }

    private fun loadBannerInformation() {
        viewModelScope.launch {
            val bannerInfoModel = bannerUseCase.getBannerInfo(BannerInfoPlace.BASKET)
            mutableBannerInfo.postValue(bannerInfoModel)
        }
    }

    /**
     * Each call returns a new LiveData that starts at null and is filled once the request
     * finishes; failures also leave it null.
     */
    fun getTextByDelivery(): MutableLiveData<String> {
        val data = MutableLiveData<String>(null)
        viewModelScope.launch {
            try {
                val response = orderDaoAsync.getTextsByDelivery(deliveryType)
                if (response.isSuccess()){
                    // With the default ", " separator, ["A","B"] becomes "A , B " and then "A , B"
                    // after trimming.
                    val text = response.value?.joinToString { it + " " }?.trim()
                    // `viewModelScope` runs on the main dispatcher, so setting `value` directly is
                    // allowed here.
                    data.value = text
                }else{
                    data.value = null
                }
            } catch (e: Exception) {
                data.value = null
                e.printStackTrace()
            }
        }
        return data
    }
}
