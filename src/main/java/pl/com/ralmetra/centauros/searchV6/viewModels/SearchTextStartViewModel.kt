/*
 * Loads search suggestions from the server through SuggestionRequests and publishes them as
 * LiveData for the UI to observe. progressLiveData is set true before the request and false in
 * both the success and the failure callback.
 */
package pl.com.ralmetra.centauros.searchV6.viewModels

import androidx.lifecycle.MutableLiveData
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.SearchDaoV5
import pl.com.ralmetra.centauros.searchV6.model.SearchSuggestion
import retrofit2.Call
import retrofit2.Response
import searchapi.SuggestionRequests
import pl.com.ralmetra.centauros.searchV6.db.SearchSuggestionDatabase
import pl.com.ralmetra.centauros.basic.webApi.BaseWebApiCallbackV5

class SearchTextStartViewModel(
    private val searchDaoV5: SearchDaoV5,
    private val searchSuggestionDatabase: SearchSuggestionDatabase,
) : BaseViewModel() {

    private val suggestionsLiveData: MutableLiveData<List<SearchSuggestion>> = MutableLiveData()
    /**
     * Hands out the same MutableLiveData instance that the callbacks write to, so observers see
     * each update.
     */
    val suggestions: MutableLiveData<List<SearchSuggestion>>
        get() = suggestionsLiveData

    //load suggestions from server
    fun loadSuggestions() {
        progressLiveData.postValue(true)
        SuggestionRequests.fetch(searchDaoV5, 0, 1, null).enqueue(object : BaseWebApiCallbackV5<BaseServerResponseV5<List<SearchSuggestion>>>(webApiViewProvider) {
            override fun onSuccess(body: BaseServerResponseV5<List<SearchSuggestion>>?, response: Response<BaseServerResponseV5<List<SearchSuggestion>>>, call: Call<BaseServerResponseV5<List<SearchSuggestion>>>) {
                super.onSuccess(body, response, call)
                // A response without a body, or without data, publishes null, the same as a
                // failure.
                suggestionsLiveData.value = body?.data
                progressLiveData.postValue(false)
            }

            override fun onFailure(call: Call<BaseServerResponseV5<List<SearchSuggestion>>>, t: Throwable) {
                super.onFailure(call, t)
                // On failure, observers get null rather than keeping the previous list.
                suggestionsLiveData.value = null
                progressLiveData.postValue(false)
            }
        })
    }
}
