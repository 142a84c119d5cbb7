/*
 * Declares a bank-list view model whose only state is a private one-shot event holder and a
 * read-only view of it.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pl.com.ralmetra.centauros.utils.Event as OneShotEvent
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel

class TakeAndGoBankListViewModel : BaseViewModel() {

    private val mutableResult = MutableLiveData<OneShotEvent<Any>>()
    /**
     * Refers to the same instance as mutableResult, typed read-only.
     */
    private val result: LiveData<OneShotEvent<Any>> = mutableResult
}
