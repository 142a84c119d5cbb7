/*
 * Loads the data for the CSR congratulations screen through CharityUseCase and exposes it as two
 * read-only LiveData values. Each load runs in its own coroutine on viewModelScope, so the two
 * results arrive independently and are cancelled with the view model. A failure is logged and
 * turned into a null value, which observers treat as "show the fallback".
 */
package pl.com.ralmetra.centauros.csr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.csr.model.CsrSummary
import pl.com.ralmetra.centauros.csr.useCase.CharityUseCase
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import timber.log.Timber
import javax.inject.Inject

class CsrViewModel @Inject constructor(private val charityUseCase: CharityUseCase) : RalmetraViewModel() {

    private val _shopInformationMutableLiveData = MutableLiveData<ShopInformationV5?>()
    val shopInformationLiveData: LiveData<ShopInformationV5?> = _shopInformationMutableLiveData

    private val _csrSummaryMutableLiveData = MutableLiveData<CsrSummary?>()
    val csrSummaryLiveData: LiveData<CsrSummary?> = _csrSummaryMutableLiveData

    /**
     * Each call launches a new coroutine; if it is called twice, whichever request finishes last
     * sets the value.
     */
    fun loadCsrSummary() {
        viewModelScope.launch {
            try {
                _csrSummaryMutableLiveData.value = charityUseCase.getCsrSummary()
            } catch (ex: Exception) {
                Timber.w(ex)
                // Publishing null, not keeping the old value, lets the screen switch to its
                // fallback header after an error.
                _csrSummaryMutableLiveData.value = null
            }
        }
    }

    fun loadCsrShopInfo() {
        viewModelScope.launch {
            try {
                // The value is set directly because viewModelScope runs on the main dispatcher.
                _shopInformationMutableLiveData.value = charityUseCase.getCsrCongratsShopInfo()
            } catch (ex: Exception) {
                Timber.w(ex)
                _shopInformationMutableLiveData.value = null
            }
        }
    }
}
