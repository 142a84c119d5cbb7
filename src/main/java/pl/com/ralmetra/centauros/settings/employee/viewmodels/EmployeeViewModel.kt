/*
 * Loads the piggy bank once, when the view model is created, and publishes it through a LiveData
 * field that observers watch.
 */
package pl.com.ralmetra.centauros.settings.employee.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.profile.useCases.PiggyBankUseCase
import pl.com.ralmetra.centauros.settings.employee.model.Piggybank

class EmployeeViewModel @Inject constructor(
    private val piggyBankUseCase: PiggyBankUseCase
) : RalmetraViewModel() {

    var pigibank: MutableLiveData<Piggybank> = MutableLiveData()

    init {
        viewModelScope.launch {
            try {
                val piggybank = piggyBankUseCase.getPiggyBank()
                // A null result leaves the LiveData without a value, so observers get nothing;
                // only a thrown exception pushes an explicit null.
                if (piggybank != null) this@EmployeeViewModel.pigibank.value = piggybank
            } catch (ex: Exception) {
                this@EmployeeViewModel.pigibank.value = null
            }
        }
    }
}
