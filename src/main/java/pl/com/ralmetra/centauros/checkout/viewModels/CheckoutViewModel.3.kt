package pl.com.ralmetra.centauros.checkout.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.viewModels.SingleLiveEvent
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.SavedForm
import pl.com.ralmetra.centauros.checkout.forms.model.StateInvoiceForm
import pl.com.ralmetra.centauros.checkout.model.CheckoutItems
import pl.com.ralmetra.centauros.checkout.model.OrderOnline
import pl.com.ralmetra.centauros.checkout.modules.DeliveryModule

class CheckoutViewModel(
    private val loginHelper: LoginHelper
) : RalmetraViewModel() {

    private var visibilityProductsList: Boolean = false

    val openView = SingleLiveEvent<Int>()

    lateinit var deliveryModule: DeliveryModule

    private val orderToSave = OrderOnline()

    private val _itemListCheckout = MutableLiveData<List<CheckoutItems>>()

    private val _saveDeliveryAddress = MutableLiveData<List<SavedForm>>()
    val saveDeliveryAddress: LiveData<List<SavedForm>> = _saveDeliveryAddress

    // Copies of the form fields for the view that is currently opened
    val fieldList: List<FormField>
        get() {

            // The open view number picks the source. Views 5 and 8 get blank copies, while the
            // others keep or refill values.
            return when (openView.value) {
                5 -> {
                    deliveryModule.formField.map { it.copy(value = "") }

                }
                6 -> {
                    deliveryModule.editDeliveryAddress.fields.map { it.copy() }
                }
                7 -> {
                    orderToSave.contactDetails.map { field -> field.copy() }
                }
                8 -> {
                    deliveryModule.formField.map { it.copy(value = "") }
                }
                11 -> {
                    val paymentAddress = orderToSave.paymentDetails.paymentAddress
                    // A null payment address and an empty saved form are treated alike: the PayPo
                    // form is copied unchanged.
                    if (paymentAddress?.form.isNullOrEmpty()) {
                        paymentModule.payPoForm.map { field -> field.copy() }
                    } else {
                        paymentModule.payPoForm.map { field ->
                            val fill = orderToSave.paymentDetails.paymentAddress?.form
                                ?.firstOrNull { it.groupType == field.groupType && it.fieldType == field.fieldType }
                            // A field with no saved match by groupType and fieldType gets a null
                            // value, not its template value.
                            field.copy(value = fill?.value)
                        }
                    }
                }
                12 -> {
                    return deliveryModule.formField.map { field ->
                        val invoiceField = orderToSave.invoice
                            .firstOrNull { it.groupType == field.groupType && it.fieldType == field.fieldType }
                        // Unlike view 11, an unmatched invoice field keeps its template value.
                        field.copy(value = invoiceField?.value ?: field.value)

                    }
                }
                else -> {
                    deliveryModule.formField.map { it.copy() }
                }
            }
        }

    val invoiceType
        get() = StateInvoiceForm.getById(orderToSave.invoiceTypeId)

    fun selectAddressDelivery(savedForm: SavedForm) {
        orderToSave.deliveryDetails.deliveryAddress = savedForm

        // The saved objects are changed in place and the same list is posted again. If no id
        // matches, every address ends up unselected.
        val list = saveDeliveryAddress.value ?: listOf()
        list.forEach { form ->
            form.selected = false
        }
        list.firstOrNull { it.id == savedForm.id }?.selected = true

        _saveDeliveryAddress.postValue(list)
    }

    fun editDeliveryAddress(savedForm: SavedForm) {
        deliveryModule.mapSelectedDeliveryAddress(savedForm)
        // fieldList for view 6 reads deliveryModule.editDeliveryAddress, so the address is mapped
        // before the view is opened.
        openView.postValue(6)
    }


    fun loadCity(zipCode: String) {
        viewModelScope.launch {
            val cityList = deliveryModule.loadCityName(zipCode)
            cities.postValue(cityList)
        }
    }

    fun loadCityName(zipCode: String) {
        viewModelScope.launch {
            val cityList = deliveryModule.loadCityName(zipCode)
            // A null result writes an empty city list into the address item.
            setCityName(cityList ?: listOf())
        }
    }

    fun deleteAddressDelivery(id: Int) {
        if (loginHelper.isLoged) {
            showProgress("deleteAddressDelivery")
            viewModelScope.launch {
                deliveryModule.deleteAddress(
                    orderToSave.deliveryDetails.deliveryAddress?.id,
                    id
                )
                    ?.let {
                        // The chosen address is cleared only if one was set and the returned list
                        // no longer holds its id. A null result changes nothing, but progress is
                        // still hidden.
                        if (orderToSave.deliveryDetails.deliveryAddress?.let { address ->
                                it.any { it.id == address.id }
                            } == false
                        ) {
                            orderToSave.deliveryDetails.deliveryAddress = null
                        }
                        _saveDeliveryAddress.postValue(it)
                    }

                hideProgress("deleteAddressDelivery")
            }
        } else {
            // When not logged in, no deletion request is made: the selection and the list are
            // simply cleared.
            orderToSave.deliveryDetails.deliveryAddress = null
            _saveDeliveryAddress.postValue(listOf())
        }
    }

    private fun setCityName(cityList: List<String>) {
        val list = _itemListCheckout.value?.map {
            return@map if (it is CheckoutItems.AddressDelivery) {
                it.copy(cities = cityList)
            } else {
                it
            }
        } ?: listOf()

        _itemListCheckout.postValue(sortList(list))
    }

    fun changeExpandProductList() {
        // Without an item list the flag is not toggled.
        val itemList = _itemListCheckout.value ?: return
        val item = itemList.firstOrNull { it is CheckoutItems.Products }
        // The flag flips even when no Products item exists.
        visibilityProductsList = !visibilityProductsList
        val visibilityProductsList = visibilityProductsList

        if (item is CheckoutItems.Products) {
            item.visibility = visibilityProductsList
            _itemListCheckout.postValue(itemList)
        }
    }

    fun saveInvoice(newForm: List<FormField>, invoiceTypeId: Int) {
        orderToSave.invoiceTypeId = invoiceTypeId
        orderToSave.invoice = newForm
        sendInvoice = true
        addItem(invoice)
    }

    fun deleteInvoice() {
        orderToSave.invoice = listOf()
        orderToSave.invoiceTypeId = null
        sendInvoice = false
        addItem(invoice)
    }





}
