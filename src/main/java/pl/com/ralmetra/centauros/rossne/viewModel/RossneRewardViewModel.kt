/*
 * Fetches the HTML for one Rossne gift and exposes it, along with a retry message, as LiveData.
 * When the HTTP code is exactly 200, getGiftsHtml joins the html of every notification in the
 * response. Any other code posts an empty string and a message, while a network failure posts only
 * the message.
 */
package pl.com.ralmetra.centauros.rossne.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallbackV5
import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao
import pl.com.ralmetra.centauros.rossne.model.RossneGiftResponse
import retrofit2.Call
import retrofit2.Response

class RossneRewardViewModel @Inject constructor(val loyaltyDao: LoyaltyDao, val loginHelper: LoginHelper) : RalmetraViewModel() {

  private val mutableRossneRewardUrl = MutableLiveData<String>()
  private val mutableMessage = MutableLiveData<String>()

  val rossneRewardUrl: LiveData<String> = mutableRossneRewardUrl
  val message: LiveData<String> = mutableMessage

  fun getGiftsHtml(giftId: Int) {
    loyaltyDao.getRossneRewardHtmls(giftId).enqueue(object : WebApiCallbackV5<BaseServerResponseV5<RossneGiftResponse>>(webApiViewProvider) {
      // Overriding onResponse without calling super means WebApiCallbackV5's own response handling
      // is not run here.
      override fun onResponse(call: Call<BaseServerResponseV5<RossneGiftResponse>>, response: Response<BaseServerResponseV5<RossneGiftResponse>>) {
        if (response.code() == 200) {
          // A 200 with a null body or null data posts nothing, so observers keep their previous
          // value.
          response.body()?.data?.let {
            var html = ""
            // Fragments are joined in list order with no separator; an empty list yields "".
            it.notifications.forEach {
              html += it.html
            }
            mutableRossneRewardUrl.value = html
          }
        }
        else {
          // Set before the message, so rossneRewardUrl observers are notified first.
          mutableRossneRewardUrl.value = ""
          mutableMessage.value = "Spróbuj ponownie później"
        }
      }

      override fun onFailure(call: Call<BaseServerResponseV5<RossneGiftResponse>>, t: Throwable) {
        // Unlike the non-200 branch, rossneRewardUrl is left unchanged here.
        mutableMessage.value = "Spróbuj ponownie później"
      }
    })
  }
}
