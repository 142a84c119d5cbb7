/*
 * Keeps the checkout shipping form state: it loads field definitions grouped by GroupType and the
 * user's saved address forms through ShippingUseCase, and mirrors both into LiveData. Choosing a
 * saved form copies its values into the SEND fields and into selectedShipping.form, and
 * saveInDetails rebuilds selectedShipping.form from the current values of the groups that apply.
 * Loads run in GlobalScope coroutines on the main dispatcher, and each completed load tells
 * shippingModuleListener SUCCESS. The saved list starts loading at construction, and
 * setDefaultValue sees only the saved forms that have arrived by the time it runs.
 */
package pl.com.ralmetra.centauros.checkoutV6.modules

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.checkoutV6.enums.ModuleResponseType
import pl.com.ralmetra.centauros.checkoutV6.enums.ModuleResponseType.SUCCESS
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShippingUseCase
import pl.com.ralmetra.centauros.shipping.enums.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType.INVOICE_COMPANY
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType.INVOICE_PERSON
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType.ONLYMOBILE
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType.REPLYING_ONLYMOBILE
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType.SEND
import pl.com.ralmetra.centauros.shipping.model.FieldToFill
import pl.com.ralmetra.centauros.shipping.model.FormField
import pl.com.ralmetra.centauros.shipping.model.OrderShipping
import pl.com.ralmetra.centauros.shipping.model.SavedForm
import timber.log.Timber

class ShippingModule(private val shippingUseCase: ShippingUseCase) {

    val formFieldsMapLiveData: MutableLiveData<Map<GroupType, List<FormField>>?> = MutableLiveData()
    /**
     * The setter pushes every assignment into formFieldsMapLiveData synchronously through value,
     * so it must be assigned on the main thread, as loadShipping does.
     */
    var formFieldsMap: Map<GroupType, List<FormField>>? = null
        set(value) {
            field = value
            Timber.i(value.toString())
            formFieldsMapLiveData.value = field
        }

    val saveFormLiveData: MutableLiveData<MutableList<SavedForm>?> = MutableLiveData()
    /**
     * Starts as an empty list rather than null, so selectSavedForm can add to it before
     * loadShippingList finishes; in-place edits bypass the setter and do not re-emit
     * saveFormLiveData.
     */
    var saveFormList: MutableList<SavedForm>? = mutableListOf()
        set(value) {
            field = value
            Timber.i(value.toString())
            saveFormLiveData.value = field
        }

    /**
     * One OrderShipping instance is mutated in place and reposted, so observers receive the same
     * object each time.
     */
    val selectedShipping = OrderShipping()
    val selectedShippingLiveData = MutableLiveData(selectedShipping)

    var shippingModuleListener: ShippingModuleListener? = null

    init {
        loadShippingList()
    }

    fun loadShipping(typeId: Int, cartItemPrice: Double? = null) {
        GlobalScope.launch(Dispatchers.Main){
            val response = shippingUseCase
                .shippingForm(typeId, cartItemPrice)
            // A null or empty response keeps the previous map and skips the listener.
            if (response != null && response.isNotEmpty()) {
                formFieldsMap = response.groupBy { it.groupType }
                setDefaultValue()
                shippingModuleListener?.shippingFieldResponse(SUCCESS)
            }
        }
    }

    /**
     * Applies the default saved form, or the one marked isLast, then fills the ONLYMOBILE and
     * invoice fields from entries in selectedShipping.form with the same group and field type; a
     * field without a match gets a null value.
     */
    fun setDefaultValue() {
        val selectedSavedForm = getSelectedSavedForm()

        // The form list must exist before selectSavedForm writes values into it.
        if (selectedShipping.form == null) selectedShipping.form = mutableListOf()
        selectedSavedForm?.let { selectSavedForm(it) }
        formFieldsMap?.get(ONLYMOBILE)?.forEach {
            it.value = selectedShipping.form
                ?.filter { group -> group.groupType == ONLYMOBILE }
                ?.firstOrNull { field ->
                    field.fieldType == it.fieldType
                }?.value
        }

        formFieldsMap?.get(INVOICE_COMPANY)?.forEach {
            it.value = selectedShipping.form
                ?.filter { group -> group.groupType == INVOICE_COMPANY }
                ?.firstOrNull { field ->
                    field.fieldType == it.fieldType
                }?.value
        }

        formFieldsMap?.get(INVOICE_PERSON)?.forEach {
            it.value = selectedShipping.form
                ?.filter { group -> group.groupType == INVOICE_PERSON }
                ?.firstOrNull { field ->
                    field.fieldType == it.fieldType
                }?.value
        }

        selectedShippingLiveData.postValue(selectedShipping)
    }

    fun loadShippingList(selectLastAddress: Boolean = false) {
        GlobalScope.launch(Dispatchers.Main) {
            val formList = shippingUseCase
                .shippingSaveList().toMutableList()
            // sortBy on !isDefault puts false first and is stable, so [A, B(default), C] becomes
            // [B, A, C].
            if (formList.isNotEmpty() && formList.size > 1) formList.sortBy { !it.isDefault }

            saveFormList = formList
            // isSaveShipping is set after selectSavedForm because that call sets it to false for
            // each SEND field.
            if (selectLastAddress) {
                saveFormList?.firstOrNull { it.isDefault }?.let {
                    selectSavedForm(it)
                    saveInDetails()
                    selectedShipping.isSaveShipping = true
                }
            }
            shippingModuleListener?.shippingFieldResponse(SUCCESS)
        }
    }

    /**
     * A default form wins over one marked isLast; the result is null for an empty list or when
     * neither flag is set.
     */
    private fun getSelectedSavedForm(): SavedForm? {
        return saveFormList?.firstOrNull { it.isDefault } ?: saveFormList?.firstOrNull { it.isLast }
    }

    /**
     * After this, only forms whose id matches savedForm.id are marked default.
     */
    fun selectSavedForm(savedForm: SavedForm) {
        saveFormList?.forEach {
            it.isDefault = false
        }
        saveFormList?.firstOrNull { it.id == savedForm.id }?.isDefault = true

        // A form with id 0 replaces any other unsaved form in the list
        if (savedForm.id == 0) {
            saveFormList?.firstOrNull { it.id == 0 }?.let {
                saveFormList?.remove(it)
            }
            saveFormList?.add(savedForm)
        }

        selectedShipping.selectedShippingId = savedForm.id
        formFieldsMap?.get(SEND)?.forEach {
            // Id -1 blanks every SEND field and leaves isSaveShipping and selectedShipping.form
            // untouched.
            if (savedForm.id == -1) {
                it.value = ""
                return@forEach
            }
            selectedShipping.isSaveShipping = false
            val field = savedForm.fields?.firstOrNull { field ->
                field.fieldType == it.fieldType
            }
            // Fields absent from the saved form keep their current value and error flag; the
            // resulting value is then copied into an existing matching form entry, and no entry is
            // added.
            if (field != null) {
                it.value = field.value
                it.isError = field.isError
            }
            selectedShipping.form.firstOrNull { field ->
                field.groupType == it.groupType && field.fieldType == it.fieldType
            }?.value = it.value
        }

        selectedShippingLiveData.postValue(selectedShipping)
    }

    fun saveInDetails() {
        // Clearing first means the rebuilt list holds only the groups that pass the filter below,
        // in map order.
        selectedShipping.form?.clear()
        val filterFormFieldsMap = formFieldsMap?.filter {
            // An invoice group passes the filter only when invoiceTypeId selects that group.
            it.key == SEND || it.key == ONLYMOBILE ||
            (it.key == INVOICE_COMPANY && selectedShipping.invoiceTypeId == INVOICE_COMPANY.invoiceId) ||
            (it.key == INVOICE_PERSON && selectedShipping.invoiceTypeId == INVOICE_PERSON.invoiceId)
        }
        filterFormFieldsMap?.values?.forEach { formList ->
            formList.forEach {
                // An ONLYMOBILE email yields two entries: a REPLYING_ONLYMOBILE copy, then the
                // original.
                if (it.fieldType == FieldType.EMAIL && it.groupType == ONLYMOBILE) {
                    val field = FieldToFill()
                    field.fieldType = FieldType.EMAIL
                    field.groupType = REPLYING_ONLYMOBILE
                    field.value = it.value
                    selectedShipping.form?.add(field)
                }
                selectedShipping.form?.add(FieldToFill(it.groupType, it.fieldType, it.value))
            }
        }
        selectedShippingLiveData.postValue(selectedShipping)
    }

    /**
     * Receives a response type after each completed load; both loads send SUCCESS only.
     */
    interface ShippingModuleListener {
        fun shippingFieldResponse(moduleResponseType: ModuleResponseType)
    }

}
