/*
 * Requests the Rossne configuration once per getEbookUrl call and publishes the guide URL from it.
 * The onResponse override handles both outcomes itself: a 2xx body with data posts the URL, and a
 * non-2xx status posts a retry message in Polish. A transport failure also posts that message.
 * postValue is used, so values can be set from whichever thread runs the callback.
 */
package pl.com.ralmetra.centauros.rossne.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallbackV5
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneServiceDaoV5
import pl.com.ralmetra.centauros.rossne.model.RossneEbookUrl
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class RossneEbookViewModel @Inject constructor(
        val rossneServiceDaoV5: RossneServiceDaoV5
): RalmetraViewModel() {
    private val mutableRossneEbookUrl = MutableLiveData<String>()
    val rossneEbookUrl: LiveData<String> = mutableRossneEbookUrl

    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    fun getEbookUrl() {
        Timber.v("testestest")
        rossneServiceDaoV5.getConfig().enqueue(object : WebApiCallbackV5<BaseServerResponseV5<RossneEbookUrl>>(webApiViewProvider) {
            // This override does not call super, so unsuccessful HTTP responses post a message
            // here.
            override fun onResponse(call: Call<BaseServerResponseV5<RossneEbookUrl>>, response: Response<BaseServerResponseV5<RossneEbookUrl>>) {
                if (response.isSuccessful) {
                    // If a 2xx response has a null body or null data, neither LiveData changes and
                    // the screen gets no signal.
                    response.body()?.data?.let { rossneEbookUrl ->
                        mutableRossneEbookUrl.postValue(rossneEbookUrl.guideUrl)
                    }
                } else {
                    mutableMessage.postValue("Spróbuj ponownie później")
                }
            }

            // Reached on network or conversion errors, not on HTTP error codes. Those are handled
            // in onResponse above.
            override fun onFailure(call: Call<BaseServerResponseV5<RossneEbookUrl>>, t: Throwable) {
                Timber.w(t)
                mutableMessage.postValue("Spróbuj ponownie później")
            }

        })
    }
}
