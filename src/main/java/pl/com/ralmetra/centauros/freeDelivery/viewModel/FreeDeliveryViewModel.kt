/*
 * Fetches the free-delivery data once, as soon as the view model is built, and exposes it
 * read-only through data. The inherited progress flag is raised for the whole request and lowered
 * at its end.
 */
package pl.com.ralmetra.centauros.freeDelivery.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingDao
import pl.com.ralmetra.centauros.freeDelivery.model.FreeDeliveryResponse
import timber.log.Timber

class FreeDeliveryViewModel @Inject constructor(
    private val marketingDao: MarketingDao
) : RalmetraViewModel() {

    private val _data = MutableLiveData<FreeDeliveryResponse>()
    val data: LiveData<FreeDeliveryResponse> = _data

    init {
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)
                // A null body, as Retrofit gives for an unsuccessful response, posts nothing, so
                // observers keep whatever value they already had, or none.
                marketingDao.getFreeDelivery().body()?.let {
                    _data.postValue(it)
                }
            } catch (e: Exception) {
                Timber.w(e)
            } finally {
                // Runs after success, an empty body or a caught exception alike, so the progress
                // flag is always lowered.
                progressLiveData.postValue(false)
            }
        }
    }
}
