/*
 * Models the sections of a checkout screen as one sealed hierarchy, so a `when` over CheckoutItems
 * must handle every variant or fall back to an else branch. Each data subclass holds the inputs
 * for one section, such as delivery dates, forms, payments, agreements, a banner or cart products.
 * Every variant also carries a mutable showError flag and an optional msgError text, so code
 * holding any item can mark it as failed without knowing its concrete type.
 */
package pl.com.ralmetra.centauros.checkout.model

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.SavedForm
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryDate
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BannerDashboardElement
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.payment.model.PaymentTile

sealed class CheckoutItems {
	/**
	 * Both error fields are var so they can be set after the item is built. Every subclass
	 * declares them in its constructor, so they also count in that subclass's equals, hashCode and
	 * copy.
	 */
	abstract var showError: Boolean
	abstract var msgError: String?

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		return true
	}

	/**
	 * Hashing only the class keeps this hashCode consistent with the class-only equals above, so
	 * equal objects get equal hashes.
	 */
	override fun hashCode(): Int {
		return javaClass.hashCode()
	}

	/**
	 * Carries nothing but the shared error pair.
	 */
	data class Valid(
		override var showError: Boolean = false,
		override var msgError: String? = null
	) : CheckoutItems()

	/**
	 * Holds a single nullable chosen date, while CalendarList holds every offered date. Both carry
	 * the same availability, price and delivery item.
	 */
	data class CalendarSelected(
		val selectedDate: DeliveryDate?,
		val availability: ResponseCustomerBasketAvailability,
		val price: Double,
		val deliveryItem: DeliveryItem,
		override var showError: Boolean = false,
		override var msgError: String? = null
	) :
		CheckoutItems()

	data class CalendarList(
		val deliveryList: List<DeliveryDate>,
		val availability: ResponseCustomerBasketAvailability,
		val price: Double,
		val deliveryItem: DeliveryItem,
		override var showError: Boolean = false,
		override var msgError: String? = null
	) :
		CheckoutItems()

	data class ContactDetails(
		val list: List<FormField>,
		val stateCell: StateCell,
		val offsetStep: Int,
		val loginHelper: LoginHelper,
		override var showError: Boolean = false,
		override var msgError: String? = null
	) : CheckoutItems()

	data class Invoice(
		val list: List<FormField>,
		val stateCell: StateCell,
		val orderOnline: OrderOnline? = null,
		override var showError: Boolean = false,
		override var msgError: String? = null
	) : CheckoutItems()

	data class AddressDelivery(
		val savedList: List<SavedForm>?,
		val list: List<FormField>,
		val cityList: List<String>? = null,
		val stateCell: StateCell,
		val isLogged: Boolean = false,
		val offsetStep: Int,
		override var showError: Boolean = false,
		override var msgError: String? = null
	) : CheckoutItems()

	data class SelectedDelivery(
		val delivery: DeliveryItem,
		val customerBasketAvailability: ResponseCustomerBasketAvailability,
		val details: DeliveryDetails,
		val isFood: Boolean,
		val calendarIsActive: Boolean,
		override var showError: Boolean = false,
		override var msgError: String? = null
	) : CheckoutItems()

	data class Deliveries(
		val deliveries: List<DeliveryItem>,
		override var showError: Boolean = false,
		override var msgError: String? = null,
	) : CheckoutItems()

	data class InformationFreeDelivery(
		val text: String,
		val isCheck: Boolean,
		override var showError: Boolean = false,
		override var msgError: String? = null
	) : CheckoutItems()

	data class Payments(
		val payment: PaymentTile?,
		val payments: List<PaymentTile>,
		val giftCardList: List<GiftCardItem>?,
		val isSelectedMultiPayment: Boolean,
		val stateCell: StateCell,
		val offsetStep: Int,
		val totalPrice: Double,
		override var showError: Boolean = false,
		override var msgError: String? = null
	) : CheckoutItems()

	/**
	 * paymentDetails is var and can be replaced on an existing item. Because it is a constructor
	 * property, replacing it changes equals and hashCode, so a copy kept in a hashed set or map
	 * may no longer be found.
	 */
	data class SelectedPayment(
		val payment: PaymentTile,
		val offsetStep: Int,
		val cards: List<CardToken>? = null,
		var paymentDetails: PaymentDetails? = null,
		val loginHelper: LoginHelper,
		val isSelectedMultiPayment: Boolean,
		override var showError: Boolean = false,
		override var msgError: String? = null
	) : CheckoutItems()

	data class Agreements(
		val agreement: String,
		val agreements: List<OrderAgreement>,
		val loginHelper: LoginHelper,
		override var showError: Boolean = false,
		override var msgError: String? = null
	) : CheckoutItems()

	data class Banner(
		val bannerDashboardElement: BannerDashboardElement,
		override var showError: Boolean = false,
		override var msgError: String? = null
	) : CheckoutItems()

	/**
	 * isVisibility is var and defaults to false. Like the error pair, it takes part in equality.
	 */
	data class Products(
		val products: List<CartItem>,
		var isVisibility: Boolean = false,
		override var showError: Boolean = false,
		override var msgError: String? = null
	) : CheckoutItems()
}
