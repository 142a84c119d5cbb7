/*
 * Puts the result of a saved-forms web API call into a LiveData list. On success the response
 * value is cast without a check to List<SavedForm> and posted, and a null value posts nothing.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel

import androidx.lifecycle.MutableLiveData

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.shipping.model.SavedForm

import retrofit2.Call
import retrofit2.Response

class GetSavedFormsCallback(
    private val list: MutableLiveData<List<SavedForm>>,
    provider: WebApiViewProvider
) : WebApiCallback(provider, false, false) {

    override fun onSuccess(data: BaseServerResponse?, response: Response<*>?, call: Call<*>?) {
        (data?.value as List<SavedForm>?)?.let { list.postValue(it) }
    }

    override fun onFailure(call: Call<*>, t: Throwable) {
        // Posts the current value again, which may be null, so observers still get an update when
        // the call fails; onError and onWarning do the same.
        list.postValue(list.value)
    }

    override fun onError(errorBody: BaseServerResponse?, errorMessages: List<String>?) {
        list.postValue(list.value)
    }

    override fun onWarning(errorBody: BaseServerResponse?, errorMessages: List<String>?) {
        list.postValue(list.value)
    }
}
