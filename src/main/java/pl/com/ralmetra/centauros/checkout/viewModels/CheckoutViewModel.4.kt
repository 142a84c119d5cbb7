package pl.com.ralmetra.centauros.checkout.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basket.model.CartSummaryDetails
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.checkout.forms.model.SavedForm
import pl.com.ralmetra.centauros.checkout.model.CheckoutItems
import pl.com.ralmetra.centauros.checkout.model.OrderOnline
import pl.com.ralmetra.centauros.checkout.model.StateCell
import pl.com.ralmetra.centauros.checkout.modules.CheckoutModule
import pl.com.ralmetra.centauros.checkout.modules.DeliveryModule
import pl.com.ralmetra.centauros.checkout.viewHolders.ContactDetailsCheckoutViewHolder
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BannerDashboardElement
import pl.com.ralmetra.centauros.delivery.model.DiscountsResponse

class CheckoutViewModel(
    ) : RalmetraViewModel() {

    private lateinit var checkoutModule: CheckoutModule
    private lateinit var deliveryModule: DeliveryModule
    private val loginHelper: LoginHelper
    private lateinit var cartSummary: CartSummaryDetails
    private val orderToSave : OrderOnline
    private var bannerInfo: BannerDashboardElement? = null
    private var discountsResponse: DiscountsResponse? = null

    private val _itemListCheckout = MutableLiveData<List<CheckoutItems>>()

    private val saveDeliveryAddress: LiveData<List<SavedForm>>

    private var isSendEventChangeContactInfoBegin : Boolean = false

    private var customerBasketAvailability:ResponseCustomerBasketAvailability? = null

    fun saveContactDetails(newForm: List<FormField>){
        newForm.forEach {
            // Spaces are stripped only from mobile fields in the mobile-only group. The passed
            // objects are changed in place, and a null value stays null.
            if(it.groupType==GroupType.ONLYMOBILE && it.fieldType == FieldType.PHONE_MOBILE){
                it.value = it.value?.replace(" ", "")
            }
        }
        orderToSave.contactDetails = newForm
        isSendEventChangeContactInfoBegin = false
        sendEventCheckoutChangeContactInfo()
        updateStateCell()
    }
    fun deleteContactDetails(){
        isSendEventChangeContactInfoBegin = false
        // The fields live on the view holder class, so this reset is shared by every instance;
        // four slots are kept, all empty.
        ContactDetailsCheckoutViewHolder.fields = listOf(null,null,null,null)

        orderToSave.contactDetails = (emptyList())
        updateStateCell()
    }

    // Rebuilds the whole checkout item list (banner, discount info, products and all checkout steps)
    internal  fun updateStateCell() {
        showProgress("updateStateCell")
        val list = mutableListOf<CheckoutItems>()
        bannerInfo?.let{ list.add(CheckoutItems.Banner(it))}
        discountsResponse?.let { res ->
            val discount = res.discounts.find { orderToSave.delivery != null && it.deliveryType==orderToSave.delivery?.id }
            if (discount != null) {
                // A matching discount with null or empty text adds nothing and does not fall back
                // to the default description.
                discount.discountText?.let {text ->
                    if(text.isNotEmpty()){
                        list.add(CheckoutItems.InformationFreeDelivery(text, textFontWeight = discount.hasDiscount ?: false))
                    }
                }
            } else {
                res.default.defaultDiscountProductDescription?.let{ text ->
                    if(text.isNotEmpty()){
                        list.add(CheckoutItems.InformationFreeDelivery(text, textFontWeight = res.default.isSuccessDiscountProductDescription ?: false))
                    }
                }
            }
        }

        list.add(CheckoutItems.Products(cartSummary.cartItems))

        list.add(getDelivery())
        // Courier orders get the address step. Other orders get the calendar only when
        // click-and-collect calendar is active, and otherwise no step is added here.
        if(isCourierDelivery){
            list.add(getAddressDelivery())
        } else if(isCalendarClickAndCollectActive){
            list.add(getCalendarList())

        }
        list.add(getContactDetails())
        list.add(getInvoice())
        list.addAll(getPayment())
        list.add(getAgreements())
        // postValue allows calling from any thread. The final order comes from sortList, not from
        // the order of the adds above.
        _itemListCheckout.postValue(sortList(list))
    }

    private  fun getAddressDelivery(): CheckoutItems {
        return if(orderToSave.delivery == null){
            CheckoutItems.AddressDelivery(saveDeliveryAddress.value,deliveryModule.formField, null, StateCell.Disable, loginHelper.isLoged(), offsetNumberStep)
        } else if(saveDeliveryAddress.value?.isNotEmpty() == true){
            CheckoutItems.AddressDelivery(saveDeliveryAddress.value,deliveryModule.formField, null, StateCell.List, loginHelper.isLoged(), offsetNumberStep)
        }else{
            // Every rebuild that lands here, with a delivery chosen but no saved addresses, clears
            // the chosen address and fires the add-address event again.
            orderToSave.deliveryDetails.deliveryAddress = null
            sendEventCheckoutAddAddressBegin()
            CheckoutItems.AddressDelivery(saveDeliveryAddress.value,deliveryModule.formField, null, StateCell.Form, loginHelper.isLoged(), offsetNumberStep)
        }
    }

    private  fun getCalendarList(): CheckoutItems {
        // The !! below are safe to reach because this first check rules out both nulls.
        return if(customerBasketAvailability==null || orderToSave.delivery==null){
            CheckoutItems.Valid()
        } else if(orderToSave.deliveryDate==null && orderToSave.deliveryDefaultDate == false){
            CheckoutItems.CalendarList(customerBasketAvailability?.deliveryDates ?: listOf(),customerBasketAvailability!!,priceDelivery,orderToSave.delivery!!)
        }else{
            CheckoutItems.CalendarSelected(orderToSave.deliveryDate,customerBasketAvailability!!,priceDelivery,orderToSave.delivery!!)
        }
    }

    private  fun getDelivery(): CheckoutItems = if (orderToSave.delivery == null) {
        CheckoutItems.Deliveries(deliveryModule.deliveries)
    } else if(customerBasketAvailability==null){
        // Until availability is loaded the step is a Valid placeholder, and the product price
        // check runs on each rebuild.
        checkPriceProduct()
        CheckoutItems.Valid()
    } else {
        CheckoutItems.SelectedDelivery(orderToSave.delivery!!,
                customerBasketAvailability!!,
                orderToSave.deliveryDetails,
            isFoodProduct,
            customerBasketAvailability?.deliveryDates.isNullOrEmpty().not())
    }

    private  fun getContactDetails(): CheckoutItems {
        val showCalendar = isCalendarClickAndCollectActive && orderToSave.deliveryDate == null && orderToSave.deliveryDefaultDate == false

        // Contact details open only after a delivery is chosen, and a pending calendar date blocks
        // them. A courier order also needs an address with at least one field.
        if(orderToSave.delivery != null && ((orderToSave.deliveryDetails.deliveryAddress!=null && orderToSave.deliveryDetails.deliveryAddress?.fields?.isNotEmpty() ?: false) || !isCourierDelivery) &&  !showCalendar){
            if(orderToSave.contactDetails.isNotEmpty()){
                return CheckoutItems.ContactDetails(orderToSave.contactDetails
                    ,StateCell.List,offsetNumberStep,loginHelper)
            }else{
                sendEventCheckoutChangeContactInfoBegin()
                return CheckoutItems.ContactDetails(deliveryModule.formField, StateCell.Form,offsetNumberStep,loginHelper)
            }

        }
        return CheckoutItems.ContactDetails(listOf(), StateCell.Disable,offsetNumberStep,loginHelper)
    }

    private  fun getInvoice(): CheckoutItems {
        if (orderToSave.delivery != null && orderToSave.invoice.isNotEmpty()) {
            return CheckoutItems.Invoice(orderToSave.invoice,StateCell.List,orderToSave)
        } else {
            return CheckoutItems.Invoice(deliveryModule.formField, StateCell.Disable)
        }
    }

    private  fun getPayment(): MutableList<CheckoutItems> {
        val listPayment = mutableListOf<CheckoutItems>()
        val contactDetailsValid = orderToSave.contactDetails.isNotEmpty()
        val deliveryValid = (orderToSave.payment != null)
        val addDeliveryValid = (orderToSave.delivery != null)
        // True only when an address exists and its field list is empty; a null address or null
        // fields give false, so the name does not match "address filled in".
        val addAddressValid =
            (orderToSave.deliveryDetails.deliveryAddress?.fields?.isEmpty() == true)
        // A local copy of the property, used by the branch conditions below.
        val isCourierDelivery = isCourierDelivery
        // True once a date is picked or the default date is accepted.
        val form = orderToSave.deliveryDate != null || orderToSave.deliveryDefaultDate
        // The first branch also needs multi-payment to be active and adds both the selected
        // payment and the payment list. The second adds only the selected payment. The third needs
        // no payment chosen yet and shows the list. Otherwise the list is shown disabled.
        if (contactDetailsValid && deliveryValid && addDeliveryValid && (addAddressValid && isCourierDelivery || !isCalendarClickAndCollectActive || form) && paymentModule.isActiveMultiPayment) {
            // Shipping-info events are sent on every rebuild that reaches an enabled branch, not
            // once per checkout.
            sendEventAddShippingInfo()
            listPayment.add(CheckoutItems.SelectedPayment(
                    orderToSave.payment!!,
                    this.offsetNumberStep,
                    paymentModule.paymentCardList.value,
                    orderToSave.paymentDetails,
                    loginHelper,
                paymentModule.isActiveMultiPayment
                )
            )
            listPayment.add(
                CheckoutItems.Payments(
                    orderToSave.payment,
                    paymentModule.getPaymentList(orderToSave.delivery),
                    paymentModule.giftCardList.value,
                    paymentModule.isActiveMultiPayment,
                    StateCell.List,offsetNumberStep, totalPriceWithDeliveryWithPayment
                )
            )
        }
        else if (contactDetailsValid && deliveryValid && addDeliveryValid && (!addAddressValid && isCourierDelivery || !isCourierDelivery) && (form  || !isCalendarClickAndCollectActive)) {
            sendEventAddShippingInfo()
            listPayment.add(CheckoutItems.SelectedPayment(
                orderToSave.payment!!,
                offsetNumberStep,
                paymentModule.paymentCardList.value,
                orderToSave.paymentDetails,
                loginHelper, paymentModule.isActiveMultiPayment
            )
            )
        }
        else if (contactDetailsValid && addDeliveryValid && !addAddressValid && (form  || !isCalendarClickAndCollectActive)) {
            sendEventAddShippingInfo()
            listPayment.add(
                CheckoutItems.Payments(
                    orderToSave.payment,
                    paymentModule.getPaymentList(orderToSave.delivery),
                    paymentModule.giftCardList.value,
                    paymentModule.isActiveMultiPayment,
                    StateCell.List,
                    offsetNumberStep, totalPriceWithDeliveryWithPayment
                )
            )
        } else {
            listPayment.add(
                CheckoutItems.Payments(
                    orderToSave.payment,
                    paymentModule.getPaymentList(orderToSave.delivery),
                    paymentModule.giftCardList.value,
                    paymentModule.isActiveMultiPayment,
                    StateCell.Disable,
                    offsetNumberStep, totalPriceWithDeliveryWithPayment
                )
            )
        }

        return listPayment
    }

    private fun getAgreements(): CheckoutItems {
        return  CheckoutItems.Agreements(checkoutModule.getAgreementsText(),
            checkoutModule.getAgreements(),loginHelper)
    }
    /**
     * Here a non-null field list is enough, even an empty one, whereas getContactDetails needs at
     * least one field.
     */
    fun canClickInvoice() :Boolean = orderToSave.contactDetails.isNotEmpty() && orderToSave.delivery!=null &&
            ((orderToSave.deliveryDetails.deliveryAddress?.fields !=null) || !isCourierDelivery)

}
