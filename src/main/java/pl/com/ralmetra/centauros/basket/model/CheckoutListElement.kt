/*
 * Models one row of the checkout list: a fixed element type plus mutable, mostly nullable fields
 * grouped by section. CheckoutDiffCallback compares two snapshots of these rows for DiffUtil. Rows
 * count as the same item when their types match. Their contents are compared first by error code
 * and then by a key chosen per type. Because the fields are mutable vars, the old and new lists
 * need distinct instances; a single mutated instance in both lists would always compare equal.
 */
package pl.com.ralmetra.centauros.basket.model

import androidx.recyclerview.widget.DiffUtil
import pl.com.ralmetra.centauros.checkout.model.OrderPayment
import pl.com.ralmetra.centauros.checkout2.model.CostDataModel
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.checkout2.model.ShippingDataModel
import pl.com.ralmetra.centauros.checkout2.model.TextByDate
import pl.com.ralmetra.centauros.checkout2.model.TextByShop
import pl.com.ralmetra.centauros.delivery.model.AvailableDelivery
import pl.com.ralmetra.centauros.delivery.model.DeliveryTile
import pl.com.ralmetra.centauros.delivery.model.RalmetraKurierHour
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import pl.com.ralmetra.centauros.shipping.model.SavedForm

class CheckoutListElement(
        val checkoutElementType: CheckoutElementType
) {

    //Validation
    var isError: Boolean = false
    var errorMessage: String? = null

    //Delivery
    var deliveryTile: DeliveryTile? = null

    //Payment
    var paymentTiles: PaymentTile.List? = null
    /**
     * A single tile kept apart from paymentTiles; only the first entry of that list takes part in
     * diffing.
     */
    var payemntTile: PaymentTile? = null
    var cardHelperHolder: CardHelperHolder? = null
    var selectedPayment: OrderPayment? = null
    var selectedBank: Bank? = null
    /**
     * The diff callback never reads blikInput, so typing into it alone does not mark the row as
     * changed.
     */
    var blikInput: String? = null

    //Shipping
    var shop: ShopInformationV5? = null
    var textByShop: List<TextByShop>? = null
    var textByDate: TextByDate? = null
    var xPressHour: RalmetraKurierHour? = null
    var availableDelivery: AvailableDelivery? = null
    var postalCode: String = ""
    /**
     * Non-null, and each element builds its own ShippingDataModel, so rows never share one holder
     * by default.
     */
    var shippingDataHolder: ShippingDataModel = ShippingDataModel()
    var orderAgreement: OrderAgreement? = null
    var saveFormDeliveryList: List<SavedForm>? = null

    //Other
    var label: String? = null
    /**
     * A val created per element, so the COST_DETAILS comparison reads cost and text with no null
     * checks; replacing it means building a new element.
     */
    val costDataModel = CostDataModel()

    //Product
    var basketItemDetails: BasketItemDetails? = null

    //Title
    var productExpanded: Boolean = false

    /**
     * An integer code checked before any per-type rule, so any difference marks the contents as
     * changed whatever the type.
     */
    var error: Int = 0

    enum class CheckoutElementType {
        DELIVERY, DELIVERY_SHOP, DELIVERY_FEDEX_DPD, DELIVERY_XPRESS, DELIVERY_INPOST, PRODUCTS_TITLE, PAYMENT_SELECT,
        SHIPPING_CONTACT, SHIPPING_DELIVERY, SHIPPING_VAT_CHECKBOX, SHIPPING_VAT_CHECKBOX_PERSONAL, SHIPPING_VAT_CHECKBOX_COMPANY,
        LABEL, SHIPPING_DELIVERY_SAVE_SPINNER, COST_DETAILS, AGREEMENT, PRODUCT, BLIK_INPUT, TEXT_BY_DATE
    }

    class CheckoutDiffCallback(var oldList: List<CheckoutListElement>, var newList: List<CheckoutListElement>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Matches on type alone, so two rows of the same type, such as several PRODUCT rows, pair
         * up as one item and differ only through areContentsTheSame.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].checkoutElementType == newList[newItemPosition].checkoutElementType
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldCheckoutListElement = oldList[oldItemPosition]
            val newCheckoutListElement = newList[newItemPosition]

            // Runs first for every type, so even rows whose branch returns true are rebound when
            // their error codes differ.
            if (oldCheckoutListElement.error != newCheckoutListElement.error) {
                return false
            }

            when (oldCheckoutListElement.checkoutElementType) {
                CheckoutElementType.DELIVERY -> {
                    // Only the tile typeId counts; if both tiles are null, null == null makes the
                    // contents equal.
                    return oldCheckoutListElement.deliveryTile?.typeId == newCheckoutListElement.deliveryTile?.typeId
                }
                CheckoutElementType.DELIVERY_SHOP -> {
                    // The shop destination and the textByShop counts must both match, and null on
                    // both sides counts as equal. Because the sizes match, get(it.index) on the
                    // new list stays in range. For example, texts [A, B] against [A, C] yield one
                    // differing entry, so the row is changed.
                    if (oldCheckoutListElement.shop?.shippingDestination == newCheckoutListElement.shop?.shippingDestination && oldCheckoutListElement.textByShop?.size == newCheckoutListElement.textByShop?.size) {
                        // entries whose text differs between the old and the new list
                        val collect = oldCheckoutListElement.textByShop?.withIndex()?.filter { it.value.text != newCheckoutListElement.textByShop?.get(it.index)?.text }
                        if (collect == null || collect.isEmpty()) {
                            // When no text differs, or both lists are null, the header price
                            // decides.
                            return oldCheckoutListElement.deliveryTile?.headerPrice == newCheckoutListElement.deliveryTile?.headerPrice
                        }
                    }
                    return false
                }
                CheckoutElementType.DELIVERY_FEDEX_DPD -> {
                    return oldCheckoutListElement.deliveryTile?.headerPrice == newCheckoutListElement.deliveryTile?.headerPrice
                }
                // After the error check, these rows never report a content change.
                CheckoutElementType.DELIVERY_XPRESS, CheckoutElementType.DELIVERY_INPOST -> {
                    return true
                }
                CheckoutElementType.PRODUCTS_TITLE -> {
                    return oldCheckoutListElement.productExpanded == newCheckoutListElement.productExpanded
                }
                CheckoutElementType.PAYMENT_SELECT -> {
                    // All four keys must match. A new card token with the same payment type and
                    // bank returns false. Only the first tile's groupId counts, so changes in
                    // later tiles go unseen.
                    return oldCheckoutListElement.selectedPayment?.typeId == newCheckoutListElement.selectedPayment?.typeId &&
                            oldCheckoutListElement.selectedBank?.id == newCheckoutListElement.selectedBank?.id &&
                            oldCheckoutListElement.cardHelperHolder?.cardTokenValue == newCheckoutListElement.cardHelperHolder?.cardTokenValue &&
                            oldCheckoutListElement.paymentTiles?.firstOrNull()?.groupId == newCheckoutListElement.paymentTiles?.firstOrNull()?.groupId
                }
                // Always reported as changed, so DiffUtil rebinds this row on every diff.
                CheckoutElementType.SHIPPING_CONTACT -> {
                    return false
                }
                CheckoutElementType.SHIPPING_DELIVERY -> {
                    return false
                }
                CheckoutElementType.SHIPPING_VAT_CHECKBOX -> {
                    return true
                }
                CheckoutElementType.SHIPPING_VAT_CHECKBOX_PERSONAL -> {
                    return false
                }
                CheckoutElementType.SHIPPING_VAT_CHECKBOX_COMPANY -> {
                    return false
                }
                CheckoutElementType.LABEL -> {
                    return oldCheckoutListElement.label == newCheckoutListElement.label
                }
                CheckoutElementType.SHIPPING_DELIVERY_SAVE_SPINNER -> {
                    // Only the count is compared, so swapping one saved form for another at the
                    // same size counts as unchanged.
                    return oldCheckoutListElement.saveFormDeliveryList?.size == newCheckoutListElement.saveFormDeliveryList?.size
                }
                CheckoutElementType.COST_DETAILS -> {
                    return (oldCheckoutListElement.costDataModel.cost == newCheckoutListElement.costDataModel.cost) && (oldCheckoutListElement.costDataModel.text == newCheckoutListElement.costDataModel.text)
                }
                CheckoutElementType.AGREEMENT -> {
                    return false
                }
                CheckoutElementType.PRODUCT -> {
                    // Rows with equal basket item ids are unchanged, even if other item details
                    // differ.
                    return oldCheckoutListElement.basketItemDetails?.id == newCheckoutListElement.basketItemDetails?.id
                }
                CheckoutElementType.BLIK_INPUT -> {
                    return oldCheckoutListElement.error == newCheckoutListElement.error
                }
                CheckoutElementType.TEXT_BY_DATE -> {
                    // Compared by id only; two null values match.
                    return (oldCheckoutListElement.textByDate?.id == newCheckoutListElement.textByDate?.id)
                }
            }
        }
    }

}
