/*
 * Holds the state of a multi-step gift card purchase and uses the gift card and delivery DAOs to
 * load data and place the order. The suspend loaders fill cardImages, formFields and agreements;
 * on failure they call listener.loadError with the loader's name. The caller then records the
 * user's choices in the public vars and in savedContactFields and savedBillingFields. The step
 * checks build on each other: step3Confirm needs step2Confirm, which needs step1Confirm.
 * getDelivery, getGiftCardList and getInvoice turn the saved state into order parts, and saveOrder
 * sends a GiftCards to the server and reports the result to the listener.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.module

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDao
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.interfaces.CheckDataListener
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.giftcard.model.Delivery
import pl.com.ralmetra.centauros.giftcard.model.GiftCard
import pl.com.ralmetra.centauros.giftcard.model.GiftCardFormField
import pl.com.ralmetra.centauros.giftcard.model.GiftCardImageCard
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessageType
import pl.com.ralmetra.centauros.giftcard.model.GiftCards
import pl.com.ralmetra.centauros.giftcard.model.Invoice
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardActionListener
import pl.com.ralmetra.centauros.giftcard.redesign.model.AmountModel
import pl.com.ralmetra.centauros.giftcard.redesign.model.BillingModel
import pl.com.ralmetra.centauros.giftcard.redesign.model.ContactModel

import timber.log.Timber

class GiftCardModule(
    private val listener: GiftCardActionListener,
    private val giftCardDao: GiftCardDao,
    private val deliveryDaoAsync: DeliveryDao,
    private val loginHelper: LoginHelper
) {
    var cardImages: List<GiftCardImageCard> = listOf()
    var formFields: List<GiftCardFormField> = listOf()
    var selectedAmount: Int? = null
    var message: String? = null
    /**
     * Neither flag is changed inside this class. Because amountValidation starts false,
     * step1Confirm cannot pass until the caller sets it to true.
     */
    var messageValidation = true
    var amountValidation = false

    var amountList = listOf(
        AmountModel(50),
        AmountModel(100),
        AmountModel(150),
        AmountModel(200)
    )

    /**
     * mutableListOf returns an ArrayList on the JVM, so the cast in getAgreement works only while
     * this stays an ArrayList.
     */
    var agreements = mutableListOf<OrderAgreement>()
    var agreementsText = ""
    /**
     * checkAgreements checks this list, not agreements, so the caller must assign it before that
     * check runs.
     */
    var currentAgreements = listOf<OrderAgreement>()
    var signature : String? = null
    var savedContactFields = ContactModel()
    var savedBillingFields = BillingModel()

    /**
     * It returns early only when the response is successful and its body has non-null data. A
     * failed response, a null body or data, and any exception all lead to
     * loadError("getCardImages"), and exceptions are logged first.
     */
    suspend fun getCardImages() {
        try {
            val resp = giftCardDao.getGiftCardImages()
            if (resp.isSuccessful) {
                resp.body()?.data?.let {
                    cardImages = it
                    return
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
        listener.loadError("getCardImages")
    }

    /**
     * Follows the same success, fallthrough and loadError pattern as getCardImages, using
     * "getFormFields".
     */
    suspend fun getFormFields() {
        try {
            val resp = giftCardDao.getFormFields()
            if (resp.isSuccessful) {
                resp.body()?.data?.let {
                    formFields = it
                    return
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
        listener.loadError("getFormFields")
    }

    /**
     * Unlike the other loaders, it never calls the listener. A failed result or an exception
     * simply returns null.
     */
    suspend fun getCityName(zipCode: String?): String? {
        return try {
            val resp = deliveryDaoAsync.getCityFromZipCodeAsync(zipCode)
            if (resp.isSuccess) {
                resp.value
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    /**
     * Any non-null data counts as success, even when neither message id is present; the texts then
     * become "". Each successful call adds one more OrderAgreement, and nothing here clears the
     * list.
     */
    suspend fun getAgreement() {
        try {
            val resp = giftCardDao.getGiftCardMessages()
            resp.data?.let { list ->
                agreementsText =
                    list.firstOrNull { it.id == GiftCardMessageType.EKP_SUMMARY_REGULATIONS.type }?.value
                        ?: ""

                var text =
                    list.firstOrNull { it.id == GiftCardMessageType.EKP_FORM_AGREEMENT.type }?.value
                (agreements as ArrayList).add(
                    OrderAgreement(
                        "",
                        text ?: "",
                        1
                    )
                )
                // This return skips loadError, so only null data or an exception reaches it.
                return

            }
        } catch (e: Exception) {
            Timber.w(e)
        }
        listener.loadError("getAgreement")
    }

    /**
     * If data is null, the !! throws, and the catch reports it just like a non-positive orderId.
     * Only orderId > 0 is treated as success.
     */
    suspend fun saveOrder(data: GiftCards) {
        try {
            val resp = giftCardDao.getSummaryAsync(data)
            val orderResp = resp.data!!
            if (orderResp.orderId > 0) {
                listener.successOrder(orderResp)
                return
            }
            listener.loadError("saveOrder", 1)
        } catch (e: Exception) {
            Timber.w(e)
            listener.loadError("saveOrder", 1)
        }
    }

    /**
     * It takes the first field of each type. If a type is missing, null is stored and replaces any
     * earlier saved value.
     */
    fun savedContact(fields: List<GiftCardFormField>) {
        savedContactFields?.email = fields.firstOrNull { it.typeId == FieldType.EMAIL.id }
        savedContactFields?.phone = fields.firstOrNull { it.typeId == FieldType.PHONE_MOBILE.id }
    }

    fun savedBilling(fields: List<GiftCardFormField>) {
        savedBillingFields?.name = fields.firstOrNull { it.typeId == FieldType.FIRST_NAME.id }
        savedBillingFields?.surname = fields.firstOrNull { it.typeId == FieldType.NAME.id }
        savedBillingFields?.street = fields.firstOrNull { it.typeId == FieldType.STREET.id }
        savedBillingFields?.houseNumber =
            fields.firstOrNull { it.typeId == FieldType.HOUSE_NUMBER.id }
        savedBillingFields?.local = fields.firstOrNull { it.typeId == FieldType.LOCAL.id }
        savedBillingFields?.zipCode = fields.firstOrNull {
            it.typeId == FieldType.ZIPCODE.id
        }
        savedBillingFields?.city = fields.firstOrNull { it.typeId == FieldType.CITY.id }
    }

    /**
     * toList makes a new list that holds the same field objects, so setting value here also
     * changes the entries in formFields. Fields of other types are left as they are, and a missing
     * saved value clears the field.
     */
    fun getFormContact(): List<GiftCardFormField> {
        val list = formFields.toList()
        list.forEach {
            when (it.typeId) {
                FieldType.EMAIL.id -> {
                    it.value = savedContactFields?.email?.value
                }
                FieldType.PHONE_MOBILE.id -> {
                    it.value = savedContactFields?.phone?.value
                }
            }
        }
        return list
    }

    /**
     * Works like getFormContact for the seven billing types, writing the saved values back into
     * the shared formFields objects.
     */
    fun getFormBilling(): List<GiftCardFormField> {
        val list = formFields.toList()
        list.forEach {
            when (it.typeId) {
                FieldType.FIRST_NAME.id -> {
                    it.value = savedBillingFields?.name?.value
                }
                FieldType.NAME.id -> {
                    it.value = savedBillingFields.surname?.value
                }
                FieldType.STREET.id -> {
                    it.value = savedBillingFields.street?.value
                }
                FieldType.HOUSE_NUMBER.id -> {
                    it.value = savedBillingFields?.houseNumber?.value
                }
                FieldType.LOCAL.id -> {
                    it.value = savedBillingFields?.local?.value
                }
                FieldType.ZIPCODE.id -> {
                    it.value = savedBillingFields?.zipCode?.value
                }
                FieldType.CITY.id -> {
                    it.value = savedBillingFields?.city?.value
                }
            }
        }
        return list
    }

    /**
     * It is true only when an image is selected, an amount is set and both validation flags are
     * true.
     */
    fun step1Confirm(): Boolean {
        val img = cardImages.firstOrNull { it.selected } != null
        val amount = selectedAmount != null
        return (img && amount && messageValidation && amountValidation)
    }

    /**
     * A value of null or "" fails the check, so a saved field with an empty value counts as
     * missing.
     */
    fun step2Confirm(): Boolean {
        val email = savedContactFields?.email?.value
        val phone = savedContactFields?.phone?.value

        return step1Confirm() && !email.isNullOrEmpty() && !phone.isNullOrEmpty()
    }

    /**
     * local is not required here, although getInvoice still sends it.
     */
    fun step3Confirm(): Boolean {
        val name = savedBillingFields.name?.value
        val surname = savedBillingFields.surname?.value
        val street = savedBillingFields.street?.value
        val houseNum = savedBillingFields.houseNumber?.value
        val zip = savedBillingFields.zipCode?.value
        val city = savedBillingFields.city?.value

        return step2Confirm() && !name.isNullOrEmpty() && !surname.isNullOrEmpty() && !street.isNullOrEmpty()
                && !houseNum.isNullOrEmpty() && !zip.isNullOrEmpty() && !city.isNullOrEmpty()
    }

    /**
     * The first matching branch chooses the message. For example, with no image, an amount set and
     * amountValidation false, the third branch fires and shows the amount-range message, not the
     * card message. With an image and a valid amount but messageValidation false, only the sixth
     * branch matches.
     */
    fun checkStep1(checkDataListener: CheckDataListener) {
        val img = cardImages.firstOrNull { it.selected } != null
        val amount = selectedAmount != null
        val amountConditions = messageValidation && amountValidation

        when {
            img && amount && amountConditions-> checkDataListener.onSuccess()
            img && !amount -> checkDataListener.onError("Proszę wybrać kwotę.")
            amount && !amountValidation -> checkDataListener.onError("Wartość karty musi być między 50zł, a 500zł, będącą wielokrotnością 10")
            !img && amount -> checkDataListener.onError("Proszę wybrać kartę podarunkową.")
            !img && !amount -> checkDataListener.onError("Proszę wybrać kwotę oraz kartę podarunkową.")
            !messageValidation -> checkDataListener.onError("Podana wiadomość dla odbiorcy posiada niedozwolone znaki.")
            else -> checkDataListener.onError()
        }
    }

    /**
     * On failure it calls onError with no arguments, so the listener gets no detail about which
     * field is missing.
     */
    fun checkStep2(checkDataListener: CheckDataListener) {
        if (step2Confirm()) {
            checkDataListener.onSuccess()
        } else {
            checkDataListener.onError()
        }
    }

    fun checkStep3(checkDataListener: CheckDataListener) {
        if (step3Confirm()) {
            checkDataListener.onSuccess()
        } else {
            checkDataListener.onError()
        }
    }

    /**
     * map is used only for its side effect: every unchecked agreement gets showError = true before
     * the result is decided, including on the early-success paths.
     */
    fun checkAgreements(checkData: CheckDataListener) {
        currentAgreements.map {
            it.showError = !it.checked
        }
        // A logged-in user passes once the agreement with id 1 is checked, even if others are not.
        // If it is unchecked, the user falls through to the full check below, which then fails.
        if (loginHelper.isLoged) {
            if (currentAgreements.firstOrNull { it.id == 1 }?.checked == true) {
                checkData.onSuccess()
                return
            }
        }
        // An empty list counts as accepted.
        if (currentAgreements.isEmpty()) {
            checkData.onSuccess()
            return
        }
        for (ag in currentAgreements) {
            if (!ag.checked) {
                checkData.onError()
                return
            }
        }
        checkData.onSuccess()
    }

    /**
     * If contact fields were never saved, both values are null.
     */
    fun getDelivery(): Delivery {
        val email =  savedContactFields?.email
        val phone = savedContactFields?.phone

        return Delivery(
            email = email?.value,
            phone = phone?.value
        )
    }

    fun getGiftCardList(): List<GiftCard> {
        // With nothing selected this gives cardImage "" and, with no amount, value 0. step1Confirm is
        // what rules those states out.
        val card = cardImages.firstOrNull { it.selected }
        // The list always holds exactly one card with quantity 1. For example, selectedAmount 150
        // gives value 150.0.
        return listOf(
            GiftCard(
                quantity = 1,
                value = (selectedAmount ?: 0).toDouble(),
                cardImage = card?.name ?: ""
            )
        )
    }

    /**
     * Any missing billing value becomes "", so the Invoice has no null strings. typeId is always
     * 5.
     */
    fun getInvoice(): Invoice {
        val name =  savedBillingFields.name?.value ?: ""
        val surname =  savedBillingFields.surname?.value ?: ""
        val city = savedBillingFields.city?.value ?: ""
        val street = savedBillingFields.street?.value ?: ""
        val local = savedBillingFields.local?.value ?: ""
        val postCode= savedBillingFields.zipCode?.value ?: ""
        val houseNo= savedBillingFields.houseNumber?.value ?: ""

        return Invoice(
            city = "$city",
            firstName = name,
            lastName = surname,
            local = local,
            number = houseNo,
            postalCode = postCode,
            street = street,
            typeId = 5
        )
    }
}
