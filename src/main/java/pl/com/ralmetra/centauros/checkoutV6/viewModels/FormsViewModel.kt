/*
 * Backs a checkout form screen by loading invoice messages for a cart price, saving a delivery
 * address, resolving a city from a zip code, collecting invoice form fields and fetching saved
 * forms. Each operation makes a network call and reports its outcome through LiveData that the
 * screen observes, not through a return value. Failures are turned into null values, error
 * messages or FormsViewState cases instead of being thrown. The inherited progressLiveData is
 * switched on and off only around the address update.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ShippingDao
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.checkoutV6.model.AddressDelivery
import pl.com.ralmetra.centauros.checkoutV6.model.InvoiceMessage
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShippingUseCase
import pl.com.ralmetra.centauros.shipping.model.FormField
import pl.com.ralmetra.centauros.shipping.model.SavedForm
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class FormsViewModel @Inject constructor(
    val loginHelper: LoginHelper,
    val shippingDao: ShippingDao,
    val shippingUseCase: ShippingUseCase,
    val deliveryDaoAsync: DeliveryDao
) : RalmetraViewModel() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    var isRalmetraGO: Boolean = false

    var formsList: List<FormField> = ArrayList()
    /**
     * Filled by loadFormFields with the person invoice fields followed by the company invoice
     * fields.
     */
    var formsListRalmetraGo: MutableLiveData<ArrayList<pl.com.ralmetra.centauros.checkout.forms.model.FormField>> =
        MutableLiveData()

    /**
     * Written only here; the screen observes the read-only zipCode view.
     */
    private val mutableZipCode = MutableLiveData<FormsViewState>()
    val zipCode: LiveData<FormsViewState> = mutableZipCode

    /**
     * Holds the messages from a successful response, or null after an HTTP failure or an
     * exception.
     */
    val invoiceMessagesMutable = MutableLiveData<List<InvoiceMessage>>()

    /**
     * Null means the address update succeeded or was skipped; any other value is text to show the
     * user.
     */
    internal val errorMessageMutable: MutableLiveData<String> = MutableLiveData()
    private val observeErrorMessage: LiveData<String> = errorMessageMutable

    fun getObserveErrorMessage(): LiveData<String> {
        return observeErrorMessage
    }


    /**
     * Runs in viewModelScope, so the request is cancelled when the view model is cleared.
     */
    fun getInvoiceMessages(cartItemPrice: Double?) {
        viewModelScope.launch {
            getInvoiceMessagesAsync(cartItemPrice)
        }
    }

    private suspend fun getInvoiceMessagesAsync(cartItemPrice: Double?) {
        // A null or 0.0 price sends no request, and invoiceMessagesMutable keeps its previous
        // value.
        cartItemPrice?.let { price ->
            if (price != 0.0) {
                // execute() blocks the thread, so the call is moved to the IO dispatcher and
                // results are sent with postValue.
                withContext(Dispatchers.IO) {
                    try {
                        val response = shippingDao.getInvoiceMessages(price).execute()
                        if (response.isSuccessful) {
                            // A successful response with no body or no value still posts null.
                            invoiceMessagesMutable.postValue(response.body()?.value)
                        } else {
                            invoiceMessagesMutable.postValue(null)
                        }
                    } catch (e: Exception) {
                        Timber.w(e)
                        invoiceMessagesMutable.postValue(null)
                    }
                }
            }
        }
    }

    fun updateAddress(id: Int, addressDelivery: AddressDelivery) {
        viewModelScope.launch() {
            updateAddressAsync(id, addressDelivery)
        }
    }

    private suspend fun updateAddressAsync(id: Int, addressDelivery: AddressDelivery) {
        withContext(Dispatchers.IO) {
            // An id of 0 sends no request and only clears any earlier error.
            if(id !=0) {
                progressLiveData.postValue(true)

                try {
                    val response = shippingDao.updateShippingList(id, addressDelivery).execute()
                    if (response.isSuccessful) {
                        // Update successful
                        errorMessageMutable.postValue(null)
                    } else {
                        // Uses the first server error if there is one, otherwise the generic retry
                        // message.
                        errorMessageMutable.postValue(response.body()?.errors?.firstOrNull() ?: "Spróbuj ponownie później")

                    }
                } catch (e: Exception) {
                    errorMessageMutable.postValue("Spróbuj ponownie później")

                }finally {
                    // Runs after success, error and exception alike, so the progress indicator is
                    // always turned off.
                    progressLiveData.postValue(false)
                }
            } else{
                errorMessageMutable.postValue(null)
            }
        }
    }


    fun getCityFromZipCode(zipCode: String) {
        viewModelScope.launch {
            try {
                // Each outcome maps to one state: success gives ZipCode with the city, or an empty
                // string if the value is null; a warning gives Warning; anything else or an
                // exception gives Error.
                val response = deliveryDaoAsync.getCityFromZipCodeAsync(zipCode)
                this@FormsViewModel.mutableZipCode.run {
                    when {
                        response.isSuccess() -> {
                            postValue(
                                FormsViewState.ZipCode(city = response.value ?: "")
                            )
                        }
                        response.isWarning() -> postValue(FormsViewState.Warning)
                        else -> postValue(FormsViewState.Error)
                    }
                }
            } catch (e: Exception) {
                Timber.w(e)
                this@FormsViewModel.mutableZipCode.postValue(FormsViewState.Error)
            }
        }
    }


    fun loadFormFields() {
        // Runs on its own IO scope rather than viewModelScope, so results must be sent with
        // postValue.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val tempList = arrayListOf<pl.com.ralmetra.centauros.checkout.forms.model.FormField>()
                val fields = shippingUseCase.shippingForm(1000)
                fields?.let {
                    // If fields is null, an empty list is still posted; person fields always come
                    // before company fields.
                    tempList.addAll(it.filter { it.groupType == GroupType.INVOICE_PERSON })
                }
                fields?.let {
                    tempList.addAll(it.filter { it.groupType == GroupType.INVOICE_COMPANY })
                }
                formsListRalmetraGo.postValue(tempList)
            } catch (e: Exception) {
                // After an exception nothing is posted, so observers keep the previous list.
                Timber.w(e)
            }
        }
    }

    /**
     * Every call creates and returns a new LiveData, so callers must observe the instance this
     * call returns.
     */
    fun getSavedForms(): MutableLiveData<List<SavedForm>> {
        val data: MutableLiveData<List<SavedForm>> = MutableLiveData()
        val call: Call<BaseServerResponse<List<SavedForm>>> = shippingDao.shippingSaveList()

        call.enqueue(object : WebApiCallback<BaseServerResponse<List<SavedForm>>>(webApiViewProvider, false, false) {
            override fun onSuccess(
                body: BaseServerResponse<List<SavedForm>>?,
                response: Response<BaseServerResponse<List<SavedForm>>>,
                call: Call<BaseServerResponse<List<SavedForm>>>
            ) {
                // A response with a null value posts nothing.
                if (body?.value != null) {
                    data.postValue(body.value)
                }
            }

            override fun onFailure(call: Call<BaseServerResponse<List<SavedForm>>>, t: Throwable) {
                // Posts the current value again, which is null for this new instance, so observers
                // are still notified when the request fails.
                data.postValue(data.value)
            }

            override fun onError(t: BaseServerResponse<List<SavedForm>>?, errors: List<String>?) {

                data.postValue(data.value)
            }

            override fun onWarning(t: BaseServerResponse<List<SavedForm>>?, warnings: List<String>?) {

                data.postValue(data.value)
            }
        })
        return data
    }

    /**
     * The three outcomes of a zip code lookup that the screen can receive through zipCode.
     */
    sealed class FormsViewState {
        data class ZipCode(val city: String) : FormsViewState()
        object Warning : FormsViewState()
        object Error : FormsViewState()
    }

}
