/*
 * Models every kind of checkout list row with one class. checkoutElementType picks the kind of
 * row, and the mutable fields carry that kind's data; fields a row does not use stay null or at
 * their defaults. CheckoutDiffItemCallback reads a different subset of these fields for each type.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import pl.com.ralmetra.centauros.basket.model.BasketItemDetails
import pl.com.ralmetra.centauros.delivery.model.AvailableDeliveryWithMessage
import pl.com.ralmetra.centauros.delivery.model.DeliveryTileV2
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import pl.com.ralmetra.centauros.shipping.model.SavedForm

/**
 * Nothing here ties a field to a type, so callers must fill the fields their row type reads.
 */
class CheckoutListElement(val checkoutElementType: CheckoutElementType) {

    enum class CheckoutElementType {
        DELIVERY,
        DELIVERY_SHOP,
        DELIVERY_DPD,
        DELIVERY_FEDEX,
        DELIVERY_COURIER,
        DELIVERY_INPOST,
        PRODUCTS_TITLE,
        PAYMENT_SELECT,
        SHIPPING_CONTACT,
        SHIPPING_DELIVERY,
        SHIPPING_VAT_CHECKBOX_PERSONAL,
        SHIPPING_VAT_CHECKBOX_COMPANY,
        LABEL,
        SHIPPING_DELIVERY_SAVE_SPINNER,
        COST_DETAILS,
        AGREEMENT,
        PRODUCT,
        BLIK_INPUT,
        TEXT_BY_DATE
    }

    var shop: ShopInformationV5? = null
    var deliveryTile: DeliveryTileV2? = null
    var basketItemDetails: BasketItemDetails? = null
    var label: String? = null
    /**
     * Always created, so cost comparisons need no null checks.
     */
    val costDataModel = CostDataModel()
    var orderAgreement: OrderAgreement? = null
    var selectedPayment: OrderPayment? = null
    var availableDelivery: AvailableDeliveryWithMessage? = null
    var textByDate: TextByDate? = null
    /**
     * For DELIVERY_SHOP rows, this is compared entry by entry on text.
     */
    var textByShop: List<TextByShop>? = null
    var selectedBank: Bank? = null
    var paymentTiles: PaymentTile.List? = null
    var postalCode: String = ""
    /**
     * The only field compared for PRODUCTS_TITLE rows.
     */
    var productExpanded: Boolean = false
    var isError: Boolean = false
    var saveFormDeliveryList: List<SavedForm>? = null
    var cardHelperHolder: CardHelperHolder? = null
    /**
     * The only field compared for BLIK_INPUT rows; isError and errorMessage are not compared.
     */
    var error: Int = 0
    var errorMessage: String? = null
}
