/*
 * Validates a submitted child name and signals when the flow may move on. submitName removes every
 * space character and checks what is left. For example, "  " becomes "" and is Invalid, while "
 * Ann " becomes "Ann" and is Valid. The result is published at once, and a go-next event is posted
 * only for Valid.
 */
package pl.com.ralmetra.centauros.rossne.childname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.Disposable

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.utils.Event

class RossneChildNameViewModel : RalmetraViewModel() {

    sealed class InputValidationResult {
        object Valid : InputValidationResult()
        data class Invalid(val messageResId: Int) : InputValidationResult()
    }

    private val validationLiveData = MutableLiveData<InputValidationResult>()
    val observeValidation: LiveData<InputValidationResult> = validationLiveData

    private val goNextEvent = MutableLiveData<Event<Unit>>()
    val observeGoNextEvent: LiveData<Event<Unit>> = goNextEvent

    private var updateUserNameDisposable: Disposable? = null

    fun submitName(name: String) {
        val result = name.replace(" ".toRegex(), "").let {
            invalidateName(it)
        }
        // Set synchronously, whereas the event below is posted to the main thread. Observers
        // therefore get the validation result before the go-next event.
        validationLiveData.value = result
        if (result == InputValidationResult.Valid) {
            goNextEvent.postValue(Event(Unit))
        }
    }

    private fun invalidateName(name: String): InputValidationResult =
        when {
            (name.isEmpty() && name.isBlank()) -> InputValidationResult.Invalid(R.string.error_empty_input)
            else -> InputValidationResult.Valid
        }

    override fun onCleared() {
        updateUserNameDisposable?.dispose()
        super.onCleared()
    }
}
