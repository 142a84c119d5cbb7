/*
 * Drives the delivery step of checkout. It loads the available delivery methods with their display
 * texts, the user's saved delivery addresses, the address form and the invoice messages, and it
 * checks the chosen pickup target before the order goes on. The suspending loaders call use cases
 * and DAOs, keep results in the public mutable fields, and report failure through
 * CheckoutActionListener.loadError instead of throwing. loadFormField has to fill formField before
 * setContactDetails or mapSelectedDeliveryAddress read it, and mapSelectedDeliveryAddress sets the
 * editDeliveryAddress whose id saveEditAddressDelivery later sends. The check methods start their
 * own coroutines on the main dispatcher and answer later through a CheckDataListener.
 */
package pl.com.ralmetra.centauros.checkout.modules

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.DhlPointsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync
import pl.com.ralmetra.centauros.basic.webApi.dao.OrlenPointsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.basket.model.DeliveriesBody
import pl.com.ralmetra.centauros.basket.model.DeliveriesItem
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.useCase.InpostUseCase
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.SavedForm
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutActionListener
import pl.com.ralmetra.centauros.checkout.model.DeliveryItem
import pl.com.ralmetra.centauros.checkout.model.LastDelivery
import pl.com.ralmetra.centauros.checkout.useCase.DeliveryUseCase
import pl.com.ralmetra.centauros.checkoutV6.model.InvoiceMessage
import pl.com.ralmetra.centauros.checkoutV6.model.OrderPayment
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShippingUseCase
import pl.com.ralmetra.centauros.delivery.domain.LoadShopsUseCase
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType

import timber.log.Timber
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.checkoutV6.model.LastOrder
import pl.com.ralmetra.centauros.settings.model.AddressBodyToSend
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.checkout.interfaces.CheckDataListener
import pl.com.ralmetra.centauros.checkout.model.OrderOnline
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.checkout.model.DeliveryDetails
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryMessages
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryMessagesType
import pl.com.ralmetra.centauros.delivery.model.Messages

/**
 * All collaborators come in through the constructor. The only state is the five public var fields
 * below, which the loaders overwrite and callers can read or replace directly.
 */
class DeliveryModule(
    private val loginHelper: LoginHelper,
    private val listener: CheckoutActionListener,
    private val deliveryUseCase: DeliveryUseCase,
    private val shippingUseCase: ShippingUseCase,
    private val userDao: UserDaoV5,
    private val orderDaoAsync: OrderDaoAsync,
    private val loadShopsUseCase: LoadShopsUseCase,
    private val inpostUseCase: InpostUseCase,
    private val dhlPointsDao: DhlPointsDao,
    private val orlenPointsDao: OrlenPointsDao
) {
    /**
     * Assigned in this class only by loadFormField, and only when the last order carries a
     * payment. A later load whose last order has no payment leaves the earlier value in place.
     */
    var lastPayment: OrderPayment? = null
    /**
     * Replaced only when loadDeliveryList succeeds, so a failed load keeps the previous list.
     * getDelivery searches this list.
     */
    var deliveries: List<DeliveryItem> = listOf()
    /**
     * Holds the form template from loadFormField, prefilled from the last order for logged-in
     * users. setContactDetails reads it, and mapSelectedDeliveryAddress uses it as the template
     * for the address being edited.
     */
    var formField: List<FormField> = listOf()
    /**
     * Replaced only when loadInvoiceMessage gets a non-null result; a failure keeps the previous
     * messages.
     */
    var invoiceMessage: List<InvoiceMessage> = listOf()
    /**
     * mapSelectedDeliveryAddress sets this to the address being edited, and
     * saveEditAddressDelivery sends its id. The mapping therefore has to run first for an edit to
     * reach the chosen address.
     */
    var editDeliveryAddress: SavedForm = SavedForm()

    /**
     * Messages are fetched before the delivery list. A null or empty message list stops here with
     * loadError, so no delivery list is built without its texts. On success, `deliveries` holds
     * the prepareList result kept only where the id matches a DeliveryType.
     */
    suspend fun loadDeliveryList(products: List<DeliveriesItem>, totalCost: Double) {
        try {
            val deliveryMessages = deliveryUseCase.loadDeliveryMessage()
            // isNullOrEmpty treats a null result and an empty list the same way: both end the load
            // before any delivery request is made.
            if (deliveryMessages.isNullOrEmpty()) {
                listener.loadError()
                return
            }
            val externalClientId = 1
            // DeliveriesBody carries the basket products, the externalClientId value and the total
            // cost, in that constructor order.
            val deliveryList = deliveryUseCase.loadDelivery(
                    DeliveriesBody(products, externalClientId, totalCost)
            )
            if (deliveryList != null) {
                // Two passes narrow the list. prepareList keeps only the five types it has message
                // branches for, and the filter then also requires the id to equal some
                // DeliveryType id. For example, an item whose id equals DeliveryType.Inpost.id
                // passes both and keeps its filled messages, while an item with an id no branch
                // handles is dropped by prepareList.
                deliveries = prepareList(deliveryList.toMutableList(), deliveryMessages.toMutableList()).filter { item ->
                    DeliveryType.values().any { it.id == item.id }
                }
            } else {
                // A null delivery list leaves `deliveries` as it was and only reports the error.
                listener.loadError()
            }
        }catch (ex: Exception){
            // Exceptions from either use case call or from prepareList end up here. They are
            // logged and reported the same way as an empty result and are not rethrown to the
            // caller.
            Timber.w(ex)
            listener.loadError()
        }
    }

    /**
     * Returns null in two cases: after a caught exception, which also calls loadError, and
     * whenever the use case itself returns null. Only the listener call tells the two apart.
     */
    suspend fun loadLastDelivery(): LastDelivery? {
        try {
            return deliveryUseCase.loadLastDelivery()
        }catch (ex: Exception){
            Timber.w(ex)
            listener.loadError()
            return null
        }
    }

    /**
     * Picks which saved address is marked selected and reorders the list, in three modes. With
     * addAction true, the first returned address is selected. With a selectedId, that address is
     * selected. Otherwise the address flagged isLast is selected, falling back to isDefault.
     * Example: for [A(id 3, isDefault), B(id 7, isLast)] with selectedId null, B is marked
     * selected, then defaultFirstComparator puts A first, so the result is [A, B(selected)].
     */
    suspend fun loadDeliveryAddress(selectedId: Int?, addAction: Boolean = false): List<SavedForm>? {
        try {
            // toMutableList copies the list so it can be sorted without touching the use case's
            // list. The SavedForm elements are the same instances, so the isSelected flags set
            // below land on those shared objects.
            val list = shippingUseCase.shippingSaveListV2().toMutableList()
            if(list.isNotEmpty()) {
                if(!addAction) {
                    if (selectedId == null) {
                        (list.firstOrNull { it.isLast } ?: list.firstOrNull { it.isDefault })?.isSelected = true
                        if(list.size > 1) {
                            // sortWith on a MutableList is a stable sort, so addresses the
                            // comparator treats as equal keep the order the use case returned. A
                            // one-element list is skipped because there is nothing to reorder.
                            list.sortWith(defaultFirstComparator())
                        }
                    } else {
                        // If no address has this id, for example because it was just deleted,
                        // nothing is marked selected and every pair compares equal. The list then
                        // stays in server order.
                        list.firstOrNull { it.id == selectedId }?.isSelected = true
                        if(list.size > 1) {
                            // Moves the selected address to the front. Pairs with equal ids count
                            // as equal before selection is considered.
                            list.sortWith(selectedFirstSameIdEqualComparator())
                        }
                    }
                } else {
                    // addAddressDelivery calls this with addAction true. After an address is
                    // added, the address the use case returns first becomes the selection, and any
                    // isLast or isDefault flag is ignored.
                    list.first().isSelected = true
                    if(list.size > 1) {
                        list.sortWith(selectedFirstComparator())
                    }
                }
            }
            // An empty list is returned as an empty list, not null. Null is kept to mean that
            // loading failed.
            return list
        }catch (ex: Exception){
            Timber.w(ex)
            // The tag names this method so the listener can tell which load failed. The method
            // then falls through and returns null.
            listener.loadError("loadDeliveryAddress")
        }
        return null
    }

    /**
     * Puts selected addresses before unselected ones and treats all other pairs as equal. With the
     * stable sort, [X, Y(selected), Z] becomes [Y, X, Z].
     */
    private fun selectedFirstComparator() =
        Comparator { o1: SavedForm, o2: SavedForm ->
            when {
                o1.isSelected && !o2.isSelected -> -1
                !o1.isSelected && o2.isSelected -> 1
                else -> 0
            }
        }

    /**
     * Like selectedFirstComparator, except that two entries with the same id compare equal
     * whatever their isSelected flags. The id test comes first, so for a pair sharing an id the
     * selected one is not moved ahead of the other.
     */
    private fun selectedFirstSameIdEqualComparator() =
        Comparator { o1: SavedForm, o2: SavedForm ->
            when {
                o1.id == o2.id -> 0
                o1.isSelected && !o2.isSelected -> -1
                !o1.isSelected && o2.isSelected -> 1
                else -> 0
            }
        }

    /**
     * Puts addresses with isDefault before the others. Ties keep their relative order. For
     * example, [P, Q(default), R(default)] becomes [Q, R, P].
     */
    private fun defaultFirstComparator() =
        Comparator { o1: SavedForm, o2: SavedForm ->
            when {
                o1.isDefault && !o2.isDefault -> -1
                !o1.isDefault && o2.isDefault -> 1
                else -> 0
            }
        }






    // --- GET ---

    suspend fun loadFormField(deliveryTypeId: Int, orderValue: Double, onSuccess: () -> Unit) {
        // Guests get the bare form. Logged-in users get the same form with values filled from
        // their last order for this delivery type and order value. onSuccess runs only after
        // formField has been assigned, so the callback can read it.
        try {
            val loadFormField = shippingUseCase.shippingForm(deliveryTypeId)
            // The guest branch returns before getLastOrder, so guests make no last-order request
            // and lastPayment is left untouched.
            if (!loginHelper.isLoged) {
                if (loadFormField != null){
                    formField = loadFormField!!
                    onSuccess()
                } else listener.loadError("loadFormField")
                return
            }

            // load last order
            val lastOrder = orderDaoAsync.getLastOrder(true, true, false, deliveryTypeId, orderValue)
            if (loadFormField != null) {
                // mapValueLastOrder writes values into the FormField objects of the loaded list in
                // place and returns that same list.
                formField = mapValueLastOrder(lastOrder.value, loadFormField!!)
                onSuccess()
            } else listener.loadError("loadFormField")

            // Runs after onSuccess, so the callback still sees the previous lastPayment. It also
            // runs when the form itself was null and loadError was reported.
            if (lastOrder.value?.lastPayment != null) lastPayment = lastOrder.value?.lastPayment!!
        } catch (e: Exception) {
            Timber.w(e)
            // A failure in either the form request or the last-order request lands here and is
            // reported under the same tag.
            listener.loadError("loadFormField")
        }
    }



    /**
     * The price is forwarded to the use case, which returns the invoice messages. Only a non-null
     * result replaces invoiceMessage; a null result leaves the old value and reports loadError.
     */
    suspend fun loadInvoiceMessage(price: Double) {
        try {
            val loadInvoice = shippingUseCase.loadInvoiceMessage(price)

            if (loadInvoice != null) {
                invoiceMessage = loadInvoice!!
            } else listener.loadError("loadInvoiceMessage")

        } catch (e: Exception) {
            // An exception is logged and, like a null result, reported to the listener.
            Timber.w(e)
            listener.loadError("loadInvoiceMessage")
        }
    }



    // Pobiera i filtruje dane kontaktowe
    fun setContactDetails() : List<FormField>? {
        // Reads the form loaded by loadFormField, so the result depends on that call having run.
        // An empty formField yields null.
        val check = formField
        val fields = listOfNotNull(
            getField(check, GroupType.ONLYMOBILE, FieldType.NAME),
            getField(check, GroupType.ONLYMOBILE, FieldType.FIRST_NAME),
            getField(check, GroupType.ONLYMOBILE, FieldType.EMAIL),
            getField(check, GroupType.ONLYMOBILE, FieldType.PHONE_MOBILE)
        )
        // listOfNotNull drops any of the four ONLYMOBILE fields the form lacks, so a size below 4
        // means a field is missing. Example: all four present but EMAIL has an empty value, so the
        // result is null. The returned fields are the same FormField objects held in formField.
        if (fields.size != 4 || fields.any { it.value.isNullOrEmpty() }) return null
        return fields
    }




    // Formatuje kod pocztowy
    private fun formatZipCode(input: String): String {
        val digits = input.filter { it.isDigit() } // Usuwa wszystko poza cyframi
        // Example: "12345" has five digits and becomes "12-345". "12-345" strips to the same five
        // digits and gives "12-345" again. "1234" and "123456" are returned exactly as typed.
        return if (digits.length == 5) {
            "${digits.substring(0, 2)}-${digits.substring(2)}"
        } else {
            input // Zwróć oryginalny input, jeśli nie ma 5 cyfr
        }
    }


    // Pobieranie listy miast na podstawie kodu pocztowego
    suspend fun loadCityName(zipCode: String): List<String> {
        // The lookup uses the normalized zip. A failure is only logged and returns an empty list,
        // with no loadError, so to the caller it looks like a zip with no cities.
        return try {
            val zipFormatted = formatZipCode(zipCode) // Formatuje zip przed wywołaniem API
            deliveryUseCase.loadCityList(zipFormatted)
        } catch (e: Exception) {
            Timber.w(e)
            emptyList()
        }
    }


    suspend fun deleteAddress(selectedId: Int?, id: Int): List<SavedForm>? {
        try {  // Usuń adres przez ID
            // On a successful delete the list is reloaded with the caller's selectedId. If the
            // deleted id was that selectedId, the reload finds no match and leaves nothing
            // selected. An unsuccessful response or an exception returns null and, unlike adding,
            // does not call loadError.
            val response = userDao.removeAddressByIdAsync(id)
            if (response.isSuccessful) {
                return loadDeliveryAddress(selectedId)
            }
            return null
        } catch (e: Exception) {
            Timber.w(e)
            return null
        }
    }


    /**
     * The address body is built from the SEND fields of the form. After a successful add, the list
     * is reloaded in add mode, so the first returned address becomes selected.
     */
    suspend fun addAddressDelivery(fields: List<FormField>): List<SavedForm>? {
        try {
            val getAddressToSend = getAddressToSend(fields)
            val addAddress = userDao.addAddressAsync(getAddressToSend)
            if (addAddress.isSuccessful) {
                val save = loadDeliveryAddress(null, true)
                // A null reload means loadDeliveryAddress failed and has already reported under
                // its own tag. The code then also reports "addAddressDelivery", so the listener
                // sees two calls.
                if (save != null) return save!!
            }
            // Reached for an unsuccessful add response as well as for a failed reload.
            listener.loadError("addAddressDelivery")
            return null
        } catch (e: Exception) {
            listener.loadError("addAddressDelivery")
            Timber.w(e)
        }
        return null
    }



    /**
     * Sends the edited SEND fields under the id of editDeliveryAddress. On success the list is
     * reloaded with the caller's selectedId. On failure or exception the method returns null and
     * does not call loadError.
     */
    suspend fun saveEditAddressDelivery(
        selectedId: Int?,
        fields: List<FormField>,
    ): List<SavedForm>? {
        try {
            val response = userDao.editAddressByIdAsync(
                editDeliveryAddress.id,
                getAddressToSend(fields),
            )
            return if (response.isSuccessful) {
                loadDeliveryAddress(selectedId)
            } else null
        } catch (e: Exception) {
            Timber.w(e)
        }
        return null
    }


    /**
     * Both add and edit use this body. Each part is read from the SEND group, a field missing from
     * the list is sent as an empty string, and isDefault is always true.
     */
    private fun getAddressToSend(
        fields: List<FormField>,
    ): AddressBodyToSend {
        return AddressBodyToSend(
            street = getValueFromField(
                formFields = fields,
                groupType = GroupType.SEND,
                fieldType = FieldType.STREET,
            ),
            postalCode = getValueFromField(
                formFields = fields,
                groupType = GroupType.SEND,
                fieldType = FieldType.ZIPCODE,
            ),
            number = getValueFromField(
                formFields = fields,
                groupType = GroupType.SEND,
                fieldType = FieldType.HOUSE_NUMBER,
            ),
            city = getValueFromField(
                formFields = fields,
                groupType = GroupType.SEND,
                fieldType = FieldType.CITY,
            ),
            local = getValueFromField(
                formFields = fields,
                groupType = GroupType.SEND,
                fieldType = FieldType.LOCAL
            ),
            isDefault = true
        )
    }


    /**
     * Takes the first field matching both group and type. A missing field or a null value both
     * become an empty string, so the address body never holds null parts.
     */
    private fun getValueFromField(
        formFields: List<FormField>,
        groupType: GroupType,
        fieldType: FieldType
    ): String = formFields.firstOrNull {
        it.groupType == groupType
                && it.fieldType == fieldType
    }?.value ?: ""



    /**
     * Rebuilds the saved address's fields on the current formField template. For each saved field,
     * the template field with the same group and type is copied with the saved value. Saved fields
     * the template lacks are dropped, and the result follows the order of savedForm.fields.
     * Because copies are used, formField itself is not changed.
     */
    fun mapSelectedDeliveryAddress(
        savedForm: SavedForm
    ) {
        editDeliveryAddress = savedForm.copy(
            fields = savedForm.fields.mapNotNull {
                getField(
                    formFields = formField,
                    groupType = it.groupType,
                    fieldType = it.fieldType
                )?.copy(value = it.value)
            }
        )
    }


    /**
     * Each field of the last order's form is mapped from its ids to GroupType and FieldType, and
     * its value is written into the matching template field in place. Fields with no match are
     * ignored. Example: a last-order field with the SEND group id and the CITY type id and value
     * "A" sets the SEND/CITY template field's value to "A".
     */
    private fun mapValueLastOrder(
        lastOrder: LastOrder?,
        formFields: List<FormField>
    ): List<FormField> {
        lastOrder?.lastShipping?.form?.forEach { fieldToFill ->
            getField(
                formFields = formFields,
                groupType = GroupType.getById(
                    fieldToFill.groupType.id
                ),
                fieldType = FieldType.getById(
                    fieldToFill.fieldType.id
                )
            )?.value = fieldToFill.value
        }
        // Returns the same list instance that was passed in, now holding the written values.
        return formFields
    }


    private fun getField(
        formFields: List<FormField>,
        groupType: GroupType?,
        fieldType: FieldType?
    ): FormField? {
        // Requires both group and type to be equal. A null group or type from a failed getById
        // lookup matches only a field whose own value is null. When fields are duplicated, the
        // first one wins.
        return formFields.firstOrNull {
            it.groupType == groupType
                    && it.fieldType == fieldType
        }
    }


    fun checkData(
        orderToSave: OrderOnline, isCalendarClickAndCollectActive: Boolean,checkData: CheckDataListener
    ) {
        // A missing delivery is looked up as id 0. Courier and the InShop date rule are decided at
        // once. The shop and point checks answer later from a coroutine, after this method has
        // returned.
        when (DeliveryType.getById(orderToSave.delivery?.id ?: 0)) {
            DeliveryType.Courier -> {
                // A null address and an address with an empty field list both count as missing.
                if (orderToSave.deliveryDetails.deliveryAddress?.fields.isNullOrEmpty()) {
                    // code tells the caller which check failed: 1 means no courier address,
                    // 2 means no pickup date.
                    return checkData.onError(code = 1)
                }
                checkData.onSuccess()
            }

            DeliveryType.InShop -> {
                // A missing date is an error only when the click-and-collect calendar is active
                // and no default date was chosen. Example: deliveryDate null, deliveryDefaultDate
                // false and calendar active gives code 2. With the calendar off, the same order
                // goes on to the shop check.
                if (orderToSave.deliveryDate == null && !orderToSave.deliveryDefaultDate &&
                    isCalendarClickAndCollectActive
                ) {
                    return checkData.onError(code = 2)
                }
                // The shop check runs only after the date rule passes, so a date error is reported
                // without any shop lookup.
                checkShopIsExist(orderToSave.deliveryDetails.shopInformation,checkData)
            }

            DeliveryType.Inpost -> {
                // Only the point's name is passed on. A missing point gives a null name, which
                // fails at once.
                checkInpostPointIsExist(
                    orderToSave.deliveryDetails.inpostPoint?.name,checkData
                )
            }

            DeliveryType.DhlPoints -> {
                // The box ids are joined with commas, so [3, 5] becomes "3,5". A null list passes
                // null through, and the point search then runs without that parameter.
                checkDhlPointIsExist(
                    orderToSave.deliveryDetails.dhlPoint?.name,
                    orderToSave.delivery?.packageBoxIds?.joinToString(","),checkData
                )
            }

            DeliveryType.Orlen -> {
                checkOrlenPointIsExist(
                    orderToSave.deliveryDetails.orlenPoint?.name,checkData
                )
            }

           else -> checkData.onError()
        }
    }


    // A check that throws reports onError, as a failed check does.
    private fun reportingErrorsTo(checkDataListener: CheckDataListener) =
        CoroutineExceptionHandler { _, e -> Timber.w(e); checkDataListener.onError() }

    /**
     * A null shop fails synchronously. Otherwise the shop is looked up by number in a new
     * main-dispatcher coroutine: a found shop gives onSuccess and a null result gives onError. The
     * try only covers starting the coroutine. Exceptions thrown inside it go to the
     * reportingErrorsTo handler, which also ends in onError.
     */
    fun checkShopIsExist(point: ShopInformation?, checkDataListener: CheckDataListener) {
        if (point == null) return checkDataListener.onError()
        try {
            CoroutineScope(Dispatchers.Main).launch(reportingErrorsTo(checkDataListener)) {
                loadShopsUseCase.getShopInfo(point.shopNumber)?.let {
                    it.shippingDestination
                    checkDataListener.onSuccess()
                } ?: checkDataListener.onError()
            }
        } catch (e: Exception) {
            checkDataListener.onError()
            Timber.w(e)
        }
    }


    /**
     * Searches points by the given name and succeeds only if some returned point has exactly that
     * name. Example: searching "ABC01" that returns only "ABC01A" ends in onError. A null name
     * fails before any request is made.
     */
    fun checkInpostPointIsExist(point: String?, checkDataListener: CheckDataListener) {
        if (point == null) return checkDataListener.onError()
        try {
            CoroutineScope(Dispatchers.Main).launch(reportingErrorsTo(checkDataListener)) {
                inpostUseCase.loadPointsAsync(point)
                    .takeIf { listOfPoints ->
                        listOfPoints.any { it.name == point }
                    }
                    ?.let { checkDataListener.onSuccess() } ?: checkDataListener.onError()
            }
        } catch (e: Exception) {
            checkDataListener.onError()
            Timber.w(e)
        }
    }



    /**
     * Succeeds only if a returned point has exactly this name and reports isPointSupportBoxSize ==
     * true, so a false or null flag fails. A response with no body, data or points list also gives
     * onError. The packageBoxIds string is passed to the search, and a null name fails without a
     * request.
     */
    fun checkDhlPointIsExist(point: String?, packageBoxIds: String?, checkDataListener: CheckDataListener) {
        point?.let { p ->
            try {
                CoroutineScope(Dispatchers.Main).launch(reportingErrorsTo(checkDataListener)) {
                    val dhlResponse = dhlPointsDao.getPoints(p, null, null, null, null, null, 5, packageBoxIds)
                    dhlResponse.body()?.data?.points?.any { it.name == p && it.isPointSupportBoxSize == true }?.let {
                        if (it) checkDataListener.onSuccess() else checkDataListener.onError()
                    } ?: checkDataListener.onError()
                }
            } catch (e: Exception) {
                checkDataListener.onError()
                Timber.w(e)
            }
        } ?: run {
            checkDataListener.onError()
        }
    }


    /**
     * The same exact-name test as the DhlPoints check, without the box-size flag or box ids. A
     * response with no body, data or points list gives onError.
     */
    fun checkOrlenPointIsExist(point: String?, checkDataListener: CheckDataListener) {
        point?.let { p ->
            try {
                CoroutineScope(Dispatchers.Main).launch(reportingErrorsTo(checkDataListener)) {
                    val orlenResponse = orlenPointsDao.getPoints(p, null, null, null, null, null, 5)
                    orlenResponse.body()?.data?.points?.any { it.name == p }?.let {
                        if (it) checkDataListener.onSuccess() else checkDataListener.onError()
                    } ?: checkDataListener.onError()
                }
            } catch (e: Exception) {
                checkDataListener.onError()
                Timber.w(e)
            }
        } ?: run {
            checkDataListener.onError()
        }
    }


    /**
     * Searches only the cached `deliveries`. Returns null before loadDeliveryList has succeeded or
     * when the id was filtered out there.
     */
    fun getDelivery(id: Int): DeliveryItem? {
        return deliveries.firstOrNull { id == it.id }
    }


    /**
     * Rebuilds the target of the last delivery. Only the field for its type is set, and a lookup
     * that finds nothing leaves that field unset, so an empty DeliveryDetails comes back. No
     * exception is caught here, so failures from the lookups reach the caller.
     */
    suspend fun getLastTargetPoint(lastDelivery: LastDelivery, packageBoxIds: String?): DeliveryDetails {
        val deliveryDetails = DeliveryDetails()
        when (DeliveryType.getById(lastDelivery.deliveryTypeId)) {
            DeliveryType.InShop -> {
                // The shop number is passed on even when drugStore is null; only a non-null result
                // is stored.
                loadShopsUseCase.getShopInfo(lastDelivery.drugStore?.shopNumber)?.let {
                    deliveryDetails.shopInformation = it
                }
            }

            DeliveryType.Inpost -> {
                val name = lastDelivery.inpost?.name ?: ""
                // The search result is kept only when a point's name equals the stored name
                // exactly.
                inpostUseCase.loadPointsAsync(name).firstOrNull { point -> point.name == name }?.let { point ->
                    deliveryDetails.inpostPoint = point
                }
            }

            DeliveryType.DhlPoints -> {
                val dhlPointId = lastDelivery.dhlPoint?.id
                // The stored id is sent as text to the point search. A point is kept only when its
                // id equals the stored id and it supports the given box sizes.
                dhlPointsDao.getPoints(dhlPointId.toString(), null, null, null, null, null, 5, packageBoxIds).body()?.data?.points
                    ?.firstOrNull { point -> point.id == dhlPointId && point.isPointSupportBoxSize == true }
                    ?.let { point ->
                        deliveryDetails.dhlPoint = point
                    }
            }

            DeliveryType.Orlen -> {
                val orlenPointId = lastDelivery.orlenPoint?.id
                // Like the DhlPoints branch, but without box ids or the box-size test.
                orlenPointsDao.getPoints(orlenPointId.toString(), null, null, null, null, null, 5).body()?.data?.points
                    ?.firstOrNull { point -> point.id == orlenPointId }?.let { point ->
                        deliveryDetails.orlenPoint = point
                    }
            }

            else -> return deliveryDetails
        }

        // Every handled type returns here, with at most one of the four detail fields filled.
        return deliveryDetails
    }





    /**
     * Holds prepareList, which reads no instance state and can be called without a DeliveryModule.
     */
    companion object {
        // Builds the delivery list, filling each supported delivery item's messages from the
        // message list; items of other delivery types are left out.
        fun prepareList(available: MutableList<DeliveryItem>, messages: MutableList<DeliveryMessages>): MutableList<DeliveryItem> {
            // Items are added in the order of `available`. The added items are the same
            // DeliveryItem objects, with their messages replaced.
            val deliveryList = mutableListOf<DeliveryItem>()
            for (deliveryItem in available) {
                // The when has no else branch, so an item whose id matches none of the five types
                // is left out of the result without a log or error.
                when (deliveryItem.id) {
                    DeliveryType.InShop.id -> {
                        // Each text is the value of the first message whose id equals a
                        // DeliveryMessagesType entry's type. A missing message or a null value
                        // becomes an empty string through orEmpty.
                        val simpleName =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_NAME.type }?.value.orEmpty()
                        val simpleHeaderPrice =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_HEADER_PRICE.type }?.value.orEmpty()
                        val simpleHeaderTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_HEADER_TIME.type }?.value.orEmpty()
                        val simpleImgPath =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_IMG_PATH.type }?.value.orEmpty()
                        val simpleDeliveryProcessingTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_DELIVERY_PROCESSING_TIME.type }?.value.orEmpty()
                        val simpleDeliveryDescription =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_DELIVERY_DESCRIPTION.type }?.value.orEmpty()
                        val simpleDeliveryTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_DELIVERY_TIME.type }?.value.orEmpty()
                        val simpleDeliveryDetailsSummary =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_DELIVERY_DETAILS_SUMMARY.type }?.value.orEmpty()
                        val simpleDeliveryDetailsDescription =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_DELIVERY_DETAILS_DESCRIPTION.type }?.value.orEmpty()
                        val simplePopupPrice =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_POPUP_PRICE.type }?.value.orEmpty()
                        val simplePopupProcessingTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_POPUP_PROCESSING_TIME.type }?.value.orEmpty()
                        val simplePopupTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_POPUP_TIME.type }?.value.orEmpty()
                        val simplePopupSelectedName =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_POPUP_SELECTED_NAME.type }?.value.orEmpty()
                        val deliveryTimeReceiveOrder =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_DELIVERY_TIME_RECEIVE_ORDER.type }?.value.orEmpty()
                        val deliveryTimeReceiveOrderWhen =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_DELIVERY_TIME_RECEIVE_ORDER_WHEN.type }?.value.orEmpty()
                        val inProgressCheckoutStep =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_IN_PROGRESS_CHECKOUT_STEP.type }?.value.orEmpty()
                        val inProgressCheckoutStepTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_IN_PROGRESS_CHECKOUT_STEP_TIME.type }?.value.orEmpty()
                        val orderPickupRecommendation =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_ORDER_PICKUP_RECOMMENDATION.type }?.value.orEmpty()
                        val simplePopupPaymentOnline =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_POPUP_PAYMENT_ONLINE.type }?.value.orEmpty()
                        val simplePopupPaymentOnDelivery =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_POPUP_PAYMENT_ON_DELIVERY.type }?.value.orEmpty()

                        // The InShop Messages set no discount, deliveryTimeDescription or order
                        // processing and delivery-time texts, so those fields keep the defaults
                        // Messages declares.
                        deliveryItem.messages = Messages(
                            name = simpleName,
                            headerPrice = simpleHeaderPrice,
                            headerTime = simpleHeaderTime,
                            imgPath = simpleImgPath,
                            deliveryProcessingTime = simpleDeliveryProcessingTime,
                            deliveryDescription = simpleDeliveryDescription,
                            deliveryTime = simpleDeliveryTime,
                            deliveryDetailsSummary = simpleDeliveryDetailsSummary,
                            deliveryDetailsDescription = simpleDeliveryDetailsDescription,
                            popupPrice = simplePopupPrice,
                            popupProcessingTime = simplePopupProcessingTime,
                            popupTime = simplePopupTime,
                            popupSelectedName = simplePopupSelectedName,
                            timeReceiveOrder = deliveryTimeReceiveOrder,
                            timeReceiveOrderWhen = deliveryTimeReceiveOrderWhen,
                            inProgress = inProgressCheckoutStep,
                            inProgressTime = inProgressCheckoutStepTime,
                            pickupRecommendation = orderPickupRecommendation,
                            popupPaymentOnline = simplePopupPaymentOnline,
                            popupPaymentOnDelivery = simplePopupPaymentOnDelivery,
                        )

                        deliveryList.add(deliveryItem)
                    }
                    // Built the same way as InShop from INPOST keys, and also fills the discount
                    // and the order processing and delivery-time texts.
                    DeliveryType.Inpost.id -> {
                        val simpleName =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_NAME.type }?.value.orEmpty()
                        val simpleHeaderPrice =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_HEADER_PRICE.type }?.value.orEmpty()
                        val simpleHeaderTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_HEADER_TIME.type }?.value.orEmpty()
                        val simpleImgPath =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_IMG_PATH.type }?.value.orEmpty()
                        val simpleDeliveryProcessingTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_DELIVERY_PROCESSING_TIME.type }?.value.orEmpty()
                        val simpleDeliveryDescription =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_DELIVERY_DESCRIPTION.type }?.value.orEmpty()
                        val simpleDeliveryTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_DELIVERY_TIME.type }?.value.orEmpty()
                        val simpleDeliveryDetailsSummary =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_DELIVERY_DETAILS_SUMMARY.type }?.value.orEmpty()
                        val simpleDeliveryDetailsDescription =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_DELIVERY_DETAILS_DESCRIPTION.type }?.value.orEmpty()
                        val simplePopupPrice =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_POPUP_PRICE.type }?.value.orEmpty()
                        val simplePopupProcessingTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.CLICKANDCOLLECT_POPUP_PROCESSING_TIME.type }?.value.orEmpty()
                        val simplePopupTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_POPUP_TIME.type }?.value.orEmpty()
                        val simplePopupSelectedName =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_POPUP_SELECTED_NAME.type }?.value.orEmpty()
                        val popupDiscount =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_POPUP_DISCOUNT.type }?.value.orEmpty()
                        val deliveryTimeReceiveOrder =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_DELIVERY_TIME_RECEIVE_ORDER.type }?.value.orEmpty()
                        val deliveryTimeReceiveOrderWhen =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_DELIVERY_TIME_RECEIVE_ORDER_WHEN.type }?.value.orEmpty()
                        val inProgressCheckoutStep =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_IN_PROGRESS_CHECKOUT_STEP.type }?.value.orEmpty()
                        val inProgressCheckoutStepTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_IN_PROGRESS_CHECKOUT_STEP_TIME.type }?.value.orEmpty()
                        val orderPickupRecommendation =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_ORDER_PICKUP_RECOMMENDATION.type }?.value.orEmpty()
                        val orderProcessingTimeText =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_ORDER_PROCESSING_TIME_TEXT.type }?.value.orEmpty()
                        val orderProcessingTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_ORDER_PROCESSING_TIME.type }?.value.orEmpty()
                        val orderDeliveryItemText =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_ORDER_DELIVERY_ITEM_TEXT.type }?.value.orEmpty()
                        val orderDeliveryItem =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_ORDER_DELIVERY_ITEM.type }?.value.orEmpty()
                        val simplePopupPaymentOnline =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_POPUP_PAYMENT_ONLINE.type }?.value.orEmpty()
                        val simplePopupPaymentOnDelivery =
                            messages.firstOrNull { it.id == DeliveryMessagesType.INPOST_POPUP_PAYMENT_ON_DELIVERY.type }?.value.orEmpty()

                        // Unlike the three point-type branches after it, this one passes
                        // popupProcessingTime and no deliveryTimeDescription.
                        deliveryItem.messages = Messages(
                            name = simpleName,
                            headerPrice = simpleHeaderPrice,
                            headerTime = simpleHeaderTime,
                            imgPath = simpleImgPath,
                            deliveryProcessingTime = simpleDeliveryProcessingTime,
                            deliveryDescription = simpleDeliveryDescription,
                            deliveryTime = simpleDeliveryTime,
                            deliveryDetailsSummary = simpleDeliveryDetailsSummary,
                            deliveryDetailsDescription = simpleDeliveryDetailsDescription,
                            popupPrice = simplePopupPrice,
                            popupProcessingTime = simplePopupProcessingTime,
                            popupTime = simplePopupTime,
                            popupSelectedName = simplePopupSelectedName,
                            popupDiscount = popupDiscount,
                            timeReceiveOrder = deliveryTimeReceiveOrder,
                            timeReceiveOrderWhen = deliveryTimeReceiveOrderWhen,
                            inProgress = inProgressCheckoutStep,
                            inProgressTime = inProgressCheckoutStepTime,
                            pickupRecommendation = orderPickupRecommendation,
                            orderProcessingTimeText = orderProcessingTimeText,
                            orderProcessingTime = orderProcessingTime,
                            orderDeliveryTimeText = orderDeliveryItemText,
                            orderDeliveryTime = orderDeliveryItem,
                            popupPaymentOnline = simplePopupPaymentOnline,
                            popupPaymentOnDelivery = simplePopupPaymentOnDelivery,
                        )
                        deliveryList.add(deliveryItem)
                    }

                    // Uses the COURIER_GROUPED keys. The DELIVERY_TIME_DESCRIPTION message goes
                    // into deliveryTimeDescription even though the local name says popup.
                    DeliveryType.Courier.id -> {
                        val simpleName =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_NAME.type }?.value.orEmpty()
                        val simpleHeaderPrice =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_HEADER_PRICE.type }?.value.orEmpty()
                        val simpleHeaderTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_HEADER_TIME.type }?.value.orEmpty()
                        val simpleImgPath =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_IMG_PATH.type }?.value.orEmpty()
                        val simpleDeliveryProcessingTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_DELIVERY_PROCESSING_TIME.type }?.value.orEmpty()
                        val simpleDeliveryDescription =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_DELIVERY_DESCRIPTION.type }?.value.orEmpty()
                        val simpleDeliveryTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_DELIVERY_TIME.type }?.value.orEmpty()
                        val simpleDeliveryDetailsSummary =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_DELIVERY_DETAILS_SUMMARY.type }?.value.orEmpty()
                        val simpleDeliveryDetailsDescription =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_DELIVERY_DETAILS_DESCRIPTION.type }?.value.orEmpty()
                        val simplePopupPrice =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_POPUP_PRICE.type }?.value.orEmpty()
                        val popupTimeDescription =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_DELIVERY_TIME_DESCRIPTION.type }?.value.orEmpty()
                        val simplePopupTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_POPUP_TIME.type }?.value.orEmpty()
                        val simplePopupSelectedName =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_POPUP_SELECTED_NAME.type }?.value.orEmpty()
                        val popupDiscount =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_POPUP_DISCOUNT.type }?.value.orEmpty()
                        val deliveryTimeReceiveOrder =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_DELIVERY_TIME_RECEIVE_ORDER.type }?.value.orEmpty()
                        val deliveryTimeReceiveOrderWhen =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_DELIVERY_TIME_RECEIVE_ORDER_WHEN.type }?.value.orEmpty()
                        val inProgressCheckoutStep =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_IN_PROGRESS_CHECKOUT_STEP.type }?.value.orEmpty()
                        val inProgressCheckoutStepTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_IN_PROGRESS_CHECKOUT_STEP_TIME.type }?.value.orEmpty()
                        val orderPickupRecommendation =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_ORDER_PICKUP_RECOMMENDATION.type }?.value.orEmpty()
                        val orderProcessingTimeText =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_PROCESSING_TIME_TEXT.type }?.value.orEmpty()
                        val orderProcessingTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_PROCESSING_TIME.type }?.value.orEmpty()
                        val orderDeliveryItemText =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_DELIVERY_ITEM_TEXT.type }?.value.orEmpty()
                        val orderDeliveryItem =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_DELIVERY_ITEM.type }?.value.orEmpty()
                        val simplePopupPaymentOnline =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_POPUP_PAYMENT_ONLINE.type }?.value.orEmpty()
                        val simplePopupPaymentOnDelivery =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_GROUPED_POPUP_PAYMENT_ON_DELIVERY.type }?.value.orEmpty()

                        // This Messages passes no popupProcessingTime, so that field keeps its
                        // default.
                        deliveryItem.messages = Messages(
                            name = simpleName,
                            headerPrice = simpleHeaderPrice,
                            headerTime = simpleHeaderTime,
                            imgPath = simpleImgPath,
                            deliveryProcessingTime = simpleDeliveryProcessingTime,
                            deliveryDescription = simpleDeliveryDescription,
                            deliveryTime = simpleDeliveryTime,
                            deliveryTimeDescription = popupTimeDescription,
                            deliveryDetailsSummary = simpleDeliveryDetailsSummary,
                            deliveryDetailsDescription = simpleDeliveryDetailsDescription,
                            popupPrice = simplePopupPrice,
                            popupTime = simplePopupTime,
                            popupSelectedName = simplePopupSelectedName,
                            popupDiscount = popupDiscount,
                            timeReceiveOrder = deliveryTimeReceiveOrder,
                            timeReceiveOrderWhen = deliveryTimeReceiveOrderWhen,
                            inProgress = inProgressCheckoutStep,
                            inProgressTime = inProgressCheckoutStepTime,
                            pickupRecommendation = orderPickupRecommendation,
                            orderProcessingTimeText = orderProcessingTimeText,
                            orderProcessingTime = orderProcessingTime,
                            orderDeliveryTimeText = orderDeliveryItemText,
                            orderDeliveryTime = orderDeliveryItem,
                            popupPaymentOnline = simplePopupPaymentOnline,
                            popupPaymentOnDelivery = simplePopupPaymentOnDelivery
                        )
                        deliveryList.add(deliveryItem)
                    }

                    // Has the same shape as the Courier branch but reads the COURIER_DHL keys.
                    DeliveryType.DhlPoints.id -> {
                        val simpleName =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_NAME.type }?.value.orEmpty()
                        val simpleHeaderPrice =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_HEADER_PRICE.type }?.value.orEmpty()
                        val simpleHeaderTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_HEADER_TIME.type }?.value.orEmpty()
                        val simpleImgPath =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_IMG_PATH.type }?.value.orEmpty()
                        val simpleDeliveryProcessingTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_DELIVERY_PROCESSING_TIME.type }?.value.orEmpty()
                        val simpleDeliveryDescription =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_DELIVERY_DESCRIPTION.type }?.value.orEmpty()
                        val simpleDeliveryTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_DELIVERY_TIME.type }?.value.orEmpty()
                        val simpleDeliveryDetailsSummary =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_DELIVERY_DETAILS_SUMMARY.type }?.value.orEmpty()
                        val simpleDeliveryDetailsDescription =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_DELIVERY_DETAILS_DESCRIPTION.type }?.value.orEmpty()
                        val simplePopupPrice =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_POPUP_PRICE.type }?.value.orEmpty()
                        val popupTimeDescription =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_DELIVERY_TIME_DESCRIPTION.type }?.value.orEmpty()
                        val simplePopupTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_POPUP_TIME.type }?.value.orEmpty()
                        val simplePopupSelectedName =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_POPUP_SELECTED_NAME.type }?.value.orEmpty()
                        val popupDiscount =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_POPUP_DISCOUNT.type }?.value.orEmpty()
                        val deliveryTimeReceiveOrder =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_DELIVERY_TIME_RECEIVE_ORDER.type }?.value.orEmpty()
                        val deliveryTimeReceiveOrderWhen =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_DELIVERY_TIME_RECEIVE_ORDER_WHEN.type }?.value.orEmpty()
                        val inProgressCheckoutStep =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_IN_PROGRESS_CHECKOUT_STEP.type }?.value.orEmpty()
                        val inProgressCheckoutStepTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_IN_PROGRESS_CHECKOUT_STEP_TIME.type }?.value.orEmpty()
                        val orderPickupRecommendation =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_ORDER_PICKUP_RECOMMENDATION.type }?.value.orEmpty()
                        val orderProcessingTimeText =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_PROCESSING_TIME_TEXT.type }?.value.orEmpty()
                        val orderProcessingTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_PROCESSING_TIME.type }?.value.orEmpty()
                        val orderDeliveryItemText =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_DELIVERY_ITEM_TEXT.type }?.value.orEmpty()
                        val orderDeliveryItem =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_DELIVERY_ITEM.type }?.value.orEmpty()
                        val simplePopupPaymentOnline =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_POPUP_PAYMENT_ONLINE.type }?.value.orEmpty()
                        val simplePopupPaymentOnDelivery =
                            messages.firstOrNull { it.id == DeliveryMessagesType.COURIER_DHL_POPUP_PAYMENT_ON_DELIVERY.type }?.value.orEmpty()

                        deliveryItem.messages = Messages(
                            name = simpleName,
                            headerPrice = simpleHeaderPrice,
                            headerTime = simpleHeaderTime,
                            imgPath = simpleImgPath,
                            deliveryProcessingTime = simpleDeliveryProcessingTime,
                            deliveryDescription = simpleDeliveryDescription,
                            deliveryTime = simpleDeliveryTime,
                            deliveryTimeDescription = popupTimeDescription,
                            deliveryDetailsSummary = simpleDeliveryDetailsSummary,
                            deliveryDetailsDescription = simpleDeliveryDetailsDescription,
                            popupPrice = simplePopupPrice,
                            popupTime = simplePopupTime,
                            popupSelectedName = simplePopupSelectedName,
                            popupDiscount = popupDiscount,
                            timeReceiveOrder = deliveryTimeReceiveOrder,
                            timeReceiveOrderWhen = deliveryTimeReceiveOrderWhen,
                            inProgress = inProgressCheckoutStep,
                            inProgressTime = inProgressCheckoutStepTime,
                            pickupRecommendation = orderPickupRecommendation,
                            orderProcessingTimeText = orderProcessingTimeText,
                            orderProcessingTime = orderProcessingTime,
                            orderDeliveryTimeText = orderDeliveryItemText,
                            orderDeliveryTime = orderDeliveryItem,
                            popupPaymentOnline = simplePopupPaymentOnline,
                            popupPaymentOnDelivery = simplePopupPaymentOnDelivery
                        )
                        deliveryList.add(deliveryItem)
                    }

                    // Has the same shape as the Courier branch but reads the ORLEN keys.
                    DeliveryType.Orlen.id -> {

                        val simpleName =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_NAME.type }?.value.orEmpty()
                        val simpleHeaderPrice =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_HEADER_PRICE.type }?.value.orEmpty()
                        val simpleHeaderTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_HEADER_TIME.type }?.value.orEmpty()
                        val simpleImgPath =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_IMG_PATH.type }?.value.orEmpty()
                        val simpleDeliveryProcessingTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_DELIVERY_PROCESSING_TIME.type }?.value.orEmpty()
                        val simpleDeliveryDescription =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_DELIVERY_DESCRIPTION.type }?.value.orEmpty()
                        val simpleDeliveryTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_DELIVERY_TIME.type }?.value.orEmpty()
                        val simpleDeliveryDetailsSummary =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_DELIVERY_DETAILS_SUMMARY.type }?.value.orEmpty()
                        val simpleDeliveryDetailsDescription =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_DELIVERY_DETAILS_DESCRIPTION.type }?.value.orEmpty()
                        val simplePopupPrice =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_POPUP_PRICE.type }?.value.orEmpty()
                        val popupTimeDescription =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_DELIVERY_TIME_DESCRIPTION.type }?.value.orEmpty()
                        val simplePopupTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_POPUP_TIME.type }?.value.orEmpty()
                        val simplePopupSelectedName =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_POPUP_SELECTED_NAME.type }?.value.orEmpty()
                        val popupDiscount =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_POPUP_DISCOUNT.type }?.value.orEmpty()
                        val deliveryTimeReceiveOrder =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_DELIVERY_TIME_RECEIVE_ORDER.type }?.value.orEmpty()
                        val deliveryTimeReceiveOrderWhen =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_DELIVERY_TIME_RECEIVE_ORDER_WHEN.type }?.value.orEmpty()
                        val inProgressCheckoutStep =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_IN_PROGRESS_CHECKOUT_STEP.type }?.value.orEmpty()
                        val inProgressCheckoutStepTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_IN_PROGRESS_CHECKOUT_STEP_TIME.type }?.value.orEmpty()
                        val orderPickupRecommendation =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_ORDER_PICKUP_RECOMMENDATION.type }?.value.orEmpty()
                        val orderProcessingTimeText =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_PROCESSING_TIME_TEXT.type }?.value.orEmpty()
                        val orderProcessingTime =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_PROCESSING_TIME.type }?.value.orEmpty()
                        val orderDeliveryItemText =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_DELIVERY_ITEM_TEXT.type }?.value.orEmpty()
                        val orderDeliveryItem =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_DELIVERY_ITEM.type }?.value.orEmpty()
                        val simplePopupPaymentOnline =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_POPUP_PAYMENT_ONLINE.type }?.value.orEmpty()
                        val simplePopupPaymentOnDelivery =
                            messages.firstOrNull { it.id == DeliveryMessagesType.ORLEN_POPUP_PAYMENT_ON_DELIVERY.type }?.value.orEmpty()


                        deliveryItem.messages = Messages(
                            name = simpleName,
                            headerPrice = simpleHeaderPrice,
                            headerTime = simpleHeaderTime,
                            imgPath = simpleImgPath,
                            deliveryProcessingTime = simpleDeliveryProcessingTime,
                            deliveryDescription = simpleDeliveryDescription,
                            deliveryTime = simpleDeliveryTime,
                            deliveryTimeDescription = popupTimeDescription,
                            deliveryDetailsSummary = simpleDeliveryDetailsSummary,
                            deliveryDetailsDescription = simpleDeliveryDetailsDescription,
                            popupPrice = simplePopupPrice,
                            popupTime = simplePopupTime,
                            popupSelectedName = simplePopupSelectedName,
                            popupDiscount = popupDiscount,
                            timeReceiveOrder = deliveryTimeReceiveOrder,
                            timeReceiveOrderWhen = deliveryTimeReceiveOrderWhen,
                            inProgress = inProgressCheckoutStep,
                            inProgressTime = inProgressCheckoutStepTime,
                            pickupRecommendation = orderPickupRecommendation,
                            orderProcessingTimeText = orderProcessingTimeText,
                            orderProcessingTime = orderProcessingTime,
                            orderDeliveryTimeText = orderDeliveryItemText,
                            orderDeliveryTime = orderDeliveryItem,
                            popupPaymentOnline = simplePopupPaymentOnline,
                            popupPaymentOnDelivery = simplePopupPaymentOnDelivery
                        )
                        deliveryList.add(deliveryItem)
                    }

                }
            }
            // Example: for available ids [Courier, some unhandled id, Inpost], the result is
            // [Courier, Inpost], both with filled messages.
            return deliveryList
        }
    }
}

