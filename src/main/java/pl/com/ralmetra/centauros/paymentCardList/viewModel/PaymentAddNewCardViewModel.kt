/*
 * Runs the add-card request and reports its outcome to the UI through one LiveData of
 * AddCardStatus values. addCard posts Loading, sends the token with the stored uuid, then maps the
 * reply. Success becomes Success, a warning with status code WARNING_CONTINUE_3DS becomes
 * Warning3DS carrying the reply content, and any other reply or thrown exception becomes Fail.
 * setSuccessAddCard and setFailAddCard let a caller post Success or Fail directly, without a
 * request.
 */
package pl.com.ralmetra.centauros.paymentCardList.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync
import pl.com.ralmetra.centauros.paymentCardList.model.CardBody

class PaymentAddNewCardViewModel @Inject constructor (
    val paymentDaoAsync: PaymentDaoAsync,
    val preferencesHelper: PreferencesHelper
) : RalmetraViewModel() {

    sealed class AddCardStatus {
        object Loading : AddCardStatus()
        object Success : AddCardStatus()
        /**
         * The content may be null, since it is copied straight from the reply.
         */
        data class Warning3DS(var content: String?) : AddCardStatus()
        object Fail : AddCardStatus()
    }

    private val addCardStatus = MutableLiveData<AddCardStatus>()
    val addCardStatusObserver : LiveData<AddCardStatus> = addCardStatus

    fun addCard(token: String) {
        viewModelScope.launch {
            // Because postValue is used, a Loading followed quickly by a result may reach the
            // observer only as the result.
            addCardStatus.postValue(AddCardStatus.Loading)
            try {
                val response = paymentDaoAsync.addCardAsync(CardBody(token, preferencesHelper.uuid)).await()

                if (response.isSuccess()) {
                    addCardStatus.postValue(AddCardStatus.Success)
                } else if (response.isWarning()) {
                    val statusCode = response.value.status?.statusCode
                    // Only this exact code yields Warning3DS; every other warning ends as Fail.
                    if (statusCode == "WARNING_CONTINUE_3DS") {
                        addCardStatus.postValue(AddCardStatus.Warning3DS(response.value.content))
                    } else {
                        addCardStatus.postValue(AddCardStatus.Fail)
                    }
                } else {
                    addCardStatus.postValue(AddCardStatus.Fail)
                }

            } catch (e: Exception) {
                addCardStatus.postValue(AddCardStatus.Fail)
            }
        }
    }

    fun setSuccessAddCard() {
        addCardStatus.postValue(AddCardStatus.Success)
    }

    fun setFailAddCard() {
        addCardStatus.postValue(AddCardStatus.Fail)
    }
}
