/*
 * Drives the PayPo address form. It loads field definitions from the payment service, pre-fills
 * them from fillFieldFormList and publishes them. checkDataForm validates whichever address fields
 * the screen has set and routes them to a correct or an error stream. A zip-code lookup posts a
 * city name on its own stream.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDao
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync
import pl.com.ralmetra.centauros.checkoutV6.model.FormHelper
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.shipping.model.FieldToFill
import pl.com.ralmetra.centauros.shipping.model.FormField

class PayPoFormViewModel @Inject constructor(
    val deliveryDao: DeliveryDao,
    val paymentDaoAsync: PaymentDaoAsync

): RalmetraViewModel() {

    private val operationStateMutable = MutableLiveData<ProductOperation?>()
    val observeOperationState: LiveData<ProductOperation?> get() = operationStateMutable

    private val cityFromZipCodeMutable = MutableLiveData<String?>()
    val observeCityFromZipCode: LiveData<String?> get() = cityFromZipCodeMutable

    private val formFieldMutable = MutableLiveData<List<FormField?>?>()
    val observeFormField: LiveData<List<FormField?>?> get() = formFieldMutable

    private val errorFormListMutable = MutableLiveData<List<FormField?>?>()
    val observeErrorFormList: LiveData<List<FormField?>?> get() = errorFormListMutable

    private val correctFormListMutable = MutableLiveData<List<FormField?>?>()
    val observeCorrectFormList: LiveData<List<FormField?>?> get() = correctFormListMutable

    /**
     * Holds the pre-fill values, matched to loaded fields by fieldType. It must be set before
     * loadFormFields gets its response, because fillValue reads it only then.
     */
    var fillFieldFormList: List<FieldToFill> = emptyList()

    /**
     * Set by the screen. Only the non-null fields reach validation, in the order street, number,
     * local, zip code, city.
     */
    var addressStreet: FormField? = null
    var addressStreetNumber: FormField? = null
    var addressLocal: FormField? = null
    var addressZipCode: FormField? = null
    var addressCity: FormField? = null


    fun checkDataForm(){
        val items = this.getList()

        // The same list goes to exactly one of the two streams, and nulls are dropped only for
        // validation. For example, with only street and city set, validation sees just those two
        // fields.
        if (FormHelper.validateForms(items.filterNotNull(), GroupType.PAY_PO))
            correctFormListMutable.postValue(items)
        else
            errorFormListMutable.postValue(items)
    }

    private fun getList(): MutableList<FormField?> {
        val fieldList = mutableListOf<FormField?>()

        addressStreet?.let { fieldList.add(it) }
        addressStreetNumber?.let { fieldList.add(it) }
        addressLocal?.let { fieldList.add(it) }
        addressZipCode?.let { fieldList.add(it) }
        addressCity?.let { fieldList.add(it) }

        return fieldList
    }

    fun loadFormFields() {
        viewModelScope.launch {
            // Progress is cleared here only on success. The failure paths clear it through
            // sendOperationState(false, ...).
            progressLiveData.postValue(true)
            try {
                val getFormFieldResponse = paymentDaoAsync.getFormFields()
                if(getFormFieldResponse.isSuccess) {
                    // The non-null assertion throws if a successful response has no value, and the
                    // catch turns that into the same failure state.
                    fillValue(getFormFieldResponse.value!!)
                    progressLiveData.postValue(false)
                } else {
                    sendOperationState(false, OperationState.FAILED, "Spróbuj ponownie później")
                }
            } catch (e: Exception){
                sendOperationState(false, OperationState.FAILED, "Spróbuj ponownie później")
            }
        }
    }

    private fun fillValue(fields: List<FormField?>){
        // With an empty pre-fill list, the fields keep their server values.
        if(fillFieldFormList.isNotEmpty())
            for(field in fields){
                // Each loaded field takes the first pre-fill entry with its fieldType. With no
                // match, its value becomes null.
                val fillField = fillFieldFormList.firstOrNull { it.fieldType == field?.fieldType }
                field?.value = fillField?.value
            }
        formFieldMutable.postValue(fields)

    }

    fun getCityFromZipCode(zipCode: String){
        viewModelScope.launch {
            try {
                val operation = deliveryDao.getCityFromZipCodeAsync(zipCode)
                // A failed lookup or an exception posts nothing, so the city stays as it was.
                if(operation.isSuccess)
                    cityFromZipCodeMutable.postValue(operation.value)

            } catch (e: Exception){}
        }
    }

    /**
     * Passing null for showProgress leaves progress unchanged, while the operation state is still
     * posted.
     */
    private fun sendOperationState(showProgress: Boolean? = null, state: OperationState, message: String = "") {
        showProgress?.let { progressLiveData.postValue(it) }
        operationStateMutable.postValue(ProductOperation(state, message))
    }
}
