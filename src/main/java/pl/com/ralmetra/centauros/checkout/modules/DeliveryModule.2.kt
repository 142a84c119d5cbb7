package pl.com.ralmetra.centauros.checkout.modules

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.checkout.forms.model.SavedForm
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutActionListener
import pl.com.ralmetra.centauros.checkout.useCase.DeliveryUseCase
import pl.com.ralmetra.centauros.checkoutV6.model.InvoiceMessage
import pl.com.ralmetra.centauros.checkoutV6.model.LastOrder
import pl.com.ralmetra.centauros.checkoutV6.model.OrderPayment
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShippingUseCase
import pl.com.ralmetra.centauros.settings.model.AddressBodyToSend
import timber.log.Timber

class DeliveryModule(
    private val loginHelper: LoginHelper,
    private val listener: CheckoutActionListener,
    private val deliveryUseCase: DeliveryUseCase,
    private val shippingUseCase: ShippingUseCase,
    private val userDao: UserDaoV5,
    private val orderDaoAsync: OrderDaoAsync,
) {
    // data
    private var formField: List<FormField> = emptyList()
    /**
     * Stays unset until loadInvoiceMessage gets a non-null result, and reading it before then
     * throws.
     */
    private lateinit var invoiceMessage: List<InvoiceMessage>

    var lastPayment: OrderPayment? = null
        private set




    // --- GET ---

    suspend fun loadFormField(deliveryTypeId: Int, orderValue: Double, onSuccess: () -> Unit) {
        try {
            val loadFormField = shippingUseCase.shippingForm(deliveryTypeId)
            // Guests skip the last-order lookup, so lastPayment keeps whatever value it already
            // had.
            if (!loginHelper.isLoged()) {
                if (loadFormField != null){
                    formField = loadFormField!!
                    onSuccess()
                } else listener.loadError("loadFormField")
                return
            }

            // load last order
            val lastOrder = orderDaoAsync.getLastOrder(true, true, false, deliveryTypeId, orderValue)
            if (loadFormField != null) {
                formField = mapValueLastOrder(lastOrder.value, loadFormField!!)
                onSuccess()
            } else listener.loadError("loadFormField")

            // lastPayment is only overwritten when the last order carries a payment; otherwise the
            // previous value stays.
            if (lastOrder.value?.lastPayment != null) lastPayment = lastOrder.value?.lastPayment!!
        } catch (e: Exception) {
            Timber.w(e)
            listener.loadError("loadFormField")
        }
    }


    suspend fun loadInvoiceMessage(price: Double) {
        try {
            val loadInvoice = shippingUseCase.loadInvoiceMessage(price)

            if (loadInvoice != null) {
                invoiceMessage = loadInvoice!!
            } else listener.loadError("loadInvoiceMessage")

        } catch (e: Exception) {
            // An exception is only logged here, unlike a null result, which is reported to the
            // listener.
            Timber.w(e)
        }
    }


    // Pobiera i filtruje dane kontaktowe
    fun setContactDetails() : List<FormField>? {
        val check = formField
        val fields = listOfNotNull(
            getField(check, GroupType.ONLYMOBILE, FieldType.NAME),
            getField(check, GroupType.ONLYMOBILE, FieldType.FIRST_NAME),
            getField(check, GroupType.ONLYMOBILE, FieldType.EMAIL),
            getField(check, GroupType.ONLYMOBILE, FieldType.PHONE_MOBILE)
        )
        // Returns null unless all four fields exist and each has a non-empty value.
        if (fields.size != 4 || fields.any { it.value.isNullOrEmpty() }) return null
        return fields
    }



    // Formatuje kod pocztowy
    private fun formatZipCode(input: String): String {
        val digits = input.filter { it.isDigit() } // Usuwa wszystko poza cyframi
        // Keeps only digits, so "12345" and "12 345" both become "12-345". Any other digit count,
        // such as "1234", returns the input unchanged.
        return if (digits.length == 5) {
            "${digits.substring(0, 2)}-${digits.substring(2)}"
        } else {
            input // Zwróć oryginalny input, jeśli nie ma 5 cyfr
        }
    }

    // Pobieranie listy miast na podstawie kodu pocztowego
    suspend fun loadCityName(zipCode: String): List<String> {
        return try {
            val zipFormatted = formatZipCode(zipCode) // Formatuje zip przed wywołaniem API
            deliveryUseCase.loadCityList(zipFormatted)
        } catch (e: Exception) {
            Timber.w(e)
            // An error yields an empty list, so callers cannot tell a failure from a code with no
            // cities.
            emptyList()
        }
    }

    suspend fun deleteAddress(selectedId: Int?, id: Int): List<SavedForm>? {
        try {  // Usuń adres przez ID
            val response = userDao.removeAddressByIdAsync(id)
            if (response.isSuccessful) {
                // Returns the refreshed address list after deletion, and null if the removal
                // request was not successful.
                return loadDeliveryAddress(selectedId)
            }
            return null
        } catch (e: Exception) {
            Timber.w(e)
            return null
        }
    }

    suspend fun addAddressDelivery(fields: List<FormField>): List<SavedForm>? {
        try {
            val getAddressToSend = getAddressToSend(fields)
            val addAddress = userDao.addAddressAsync(getAddressToSend)
            if (addAddress.isSuccessful) {
                val save = loadDeliveryAddress(null, true)
                if (save != null) return save!!
            }
            // Reached both when the add request fails and when reloading the list returns null.
            listener.loadError("addAddressDelivery")
            return null
        } catch (e: Exception) {
            listener.loadError("addAddressDelivery")
            Timber.w(e)
        }
        return null
    }
}
