package pl.com.ralmetra.centauros.basic.viewModels

import androidx.lifecycle.ViewModel

import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider

/**
 * [RalmetraViewModel] - wspólny ViewModel
 */
open class RalmetraViewModel : ViewModel() {

    /**
     * [webApiViewProvider] - odwołanie do api do obsługi zapytań sieciowych
     */
    open var webApiViewProvider: WebApiViewProvider? = null

    /**
     * [progressLiveData] - zdarzenie informujące o ukazaniu się i ukrywaniu kółka postępu
     */
    val progressLiveData = SingleLiveEvent<Boolean>()

    /**
     * Drops the provider reference once the ViewModel is cleared, so the cleared ViewModel no
     * longer holds it.
     */
    override fun onCleared() {
        super.onCleared()
        webApiViewProvider = null
    }

}
