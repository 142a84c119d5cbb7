/*
 * Manages the user's saved addresses and looks up a city for a zip code, with every call run as a
 * coroutine in viewModelScope. Address calls (load, delete, edit, add, set default) go through
 * userUseCase and report on viewState. Each one emits Loading first and then exactly one outcome,
 * and any exception is caught and turned into an outcome state. Zip code lookups go through
 * deliveryDaoAsync and report only on zipCode. Both streams share the ViewState sealed class, so
 * observers pick out the subtypes that apply to them.
 */
package pl.com.ralmetra.centauros.settings.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.profile.useCases.UserUseCase
import pl.com.ralmetra.centauros.settings.model.Address
import pl.com.ralmetra.centauros.settings.model.AddressBodyToSend
import timber.log.Timber

class MyAddressViewModel @Inject constructor(
        val loginHelper: LoginHelper,
        val userDao: UserDaoV5,
        val deliveryDaoAsync: DeliveryDao,
        val userUseCase: UserUseCase
) : RalmetraViewModel() {

    /**
     * Set with value from viewModelScope, which runs on the main dispatcher, so observers get
     * Loading before the outcome rather than only the last value.
     */
    private val mutableViewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> get() = mutableViewState

    /**
     * Typed as ViewState but only ever receives ZipCode, Warning or Error.
     */
    private val mutableZipCode = MutableLiveData<ViewState>()
    val zipCode: LiveData<ViewState> get() = mutableZipCode

    val progress: MutableLiveData<Boolean> = MutableLiveData(false)

    fun getAddresses() {
        viewModelScope.launch {
            try {
                mutableViewState.value = ViewState.Loading
                val addresses = userUseCase.getAddresses()
                // A null or empty result becomes EmptyList. sortedBy on a Boolean puts false
                // before true and keeps the original order among equal keys, so [A, B(default), C]
                // becomes [B, A, C].
                mutableViewState.value = if (!addresses.isNullOrEmpty()) {
                    // Default address first
                    ViewState.AddressList(addresses
                            .sortedBy { !it.isDefault })
                } else {
                    ViewState.EmptyList
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed load shows the same state as having no addresses, so observers cannot
                // tell the two apart.
                mutableViewState.value = ViewState.EmptyList
            }
        }
    }

    fun deleteAddress(addressId: Int) {
        viewModelScope.launch {
            try {
                mutableViewState.value = ViewState.Loading
                val result = userUseCase.deleteAddress(addressId)
                // A false result and a thrown exception both end in the same Error message.
                mutableViewState.value = if (result) {
                    ViewState.DeletedAddress("Pomyślnie usunięto adres.")
                } else {
                    ViewState.Error("Nie udało się usunąć adresu.")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mutableViewState.value = ViewState.Error("Nie udało się usunąć adresu.")
            }
        }
    }

    fun editAddress(address: Address) {
        viewModelScope.launch {
            try {
                mutableViewState.value = ViewState.Loading
                // The id travels separately from the body, because the mapped body is the same
                // type addAddress sends for a new address.
                val result = userUseCase.editAddresses(address.id, address.mapToAddressBodyToSend())
                mutableViewState.value = if (result) {
                    ViewState.ResultSuccess("Pomyślnie zaktualizowano adres.")
                } else {
                    ViewState.Error("Nie udało się zaktualizować adresu.")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mutableViewState.value = ViewState.Error("Nie udało się zaktualizować adresu.")
            }
        }
    }

    /**
     * Takes a ready-made body with no id, since the new address has none yet.
     */
    fun addAddress(address: AddressBodyToSend) {
        viewModelScope.launch {
            try {
                mutableViewState.value = ViewState.Loading
                val result = userUseCase.addAddress(address)
                mutableViewState.value = if (result) {
                    ViewState.ResultSuccess("Pomyślnie dodano adres.")
                } else {
                    ViewState.Error("Nie udało się dodać adresu.")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mutableViewState.value = ViewState.Error("Nie udało się dodać adresu.")
            }
        }
    }

    fun setDefaultAddressById(addressId: Int){
        viewModelScope.launch {
            try {
                mutableViewState.value = ViewState.Loading
                val result = userUseCase.setDefaultAddress(addressId)

                mutableViewState.value = if(result){
                    // DefaultAddress carries no list, so the order is not updated here; calling
                    // getAddresses again puts the new default first.
                    ViewState.DefaultAddress
                }else{
                    ViewState.Error("Spróbuj ponownie później")
                }
            }catch (e:Exception){
                e.printStackTrace()
                mutableViewState.value = ViewState.Error("Spróbuj ponownie później")
            }
        }
    }

    fun getCityFromZipCode(zipCode: String) {
        // The result of this call only arrives on zipCode, so viewState is left as it was.
        viewModelScope.launch {
            try {
                // isSuccess is tested before isWarning, so a response that passes both counts as a
                // success.
                val response = deliveryDaoAsync.getCityFromZipCodeAsync(zipCode)
                when {
                    response.isSuccess() -> {
                        // postValue delivers the value to the main thread later. A null value
                        // becomes ZipCode(""), so observers never see a null zip result.
                        mutableZipCode.postValue(ViewState.ZipCode(response.value ?: ""))
                    }
                    response.isWarning() -> {
                        // Warning and Error carry no message on this path, so only their type
                        // tells the outcome.
                        mutableZipCode.postValue(ViewState.Warning())
                    }
                    else -> {
                        mutableZipCode.postValue(ViewState.Error())
                    }
                }
            } catch (ex: Exception) {
                // Lookup failures are logged with Timber at warning level and reported the same
                // way as an unsuccessful response.
                Timber.w(ex)
                mutableZipCode.postValue(ViewState.Error())
            }
        }
    }

    /**
     * Being sealed, a when over ViewState can list every subtype without an else branch.
     */
    sealed class ViewState {

        //ADDRESS
        data class DeletedAddress(val message: String) : ViewState()
        data class ResultSuccess(val message: String) : ViewState()
        data class AddressList(val addressList: List<Address>) : ViewState()
        object DefaultAddress : ViewState()
        object Loading : ViewState()
        object EmptyList : ViewState()

        data class ZipCode(val zipCode: String) : ViewState()

        /**
         * message is optional: address calls always pass fixed text, while zip lookups leave it
         * null.
         */
        data class Error(val message: String? = null) : ViewState()
        data class Warning(val message: String? = null) : ViewState()

    }
}
