/*
 * Tells DiffUtil which checkout rows to keep and which to rebind when the list changes.
 * areItemsTheSame pairs rows by element type alone, and areContentsTheSame then compares only the
 * fields chosen for that type. Types that return a constant true are never rebound for content,
 * and types that return false are rebound on every diff.
 */
package pl.com.ralmetra.centauros.basket.model

import androidx.recyclerview.widget.DiffUtil

val CheckoutDiffItemCallback = object : DiffUtil.ItemCallback<CheckoutListElement>() {
    override fun areContentsTheSame(oldItem: CheckoutListElement, newItem: CheckoutListElement): Boolean {
        // Only oldItem's type is checked, because DiffUtil asks about contents only for pairs that
        // areItemsTheSame matched, so both rows have the same type.
        return when (oldItem.checkoutElementType) {
            CheckoutListElement.CheckoutElementType.LABEL ->
                oldItem.label == newItem.label
            CheckoutListElement.CheckoutElementType.PAYMENT_SELECT ->
                oldItem.paymentTiles?.firstOrNull()?.groupId == newItem.paymentTiles?.firstOrNull()?.groupId &&
                        oldItem.selectedPayment?.typeId == newItem.selectedPayment?.typeId &&
                        oldItem.selectedBank?.id == newItem.selectedBank?.id &&
                        oldItem.cardHelperHolder?.cardTokenValue == newItem.cardHelperHolder?.cardTokenValue
            CheckoutListElement.CheckoutElementType.COST_DETAILS ->
                oldItem.costDataModel.cost == newItem.costDataModel.cost &&
                        oldItem.costDataModel.text == newItem.costDataModel.text
            CheckoutListElement.CheckoutElementType.DELIVERY_XPRESS ->
               true
            CheckoutListElement.CheckoutElementType.DELIVERY ->
                oldItem.deliveryTile?.typeId == newItem.deliveryTile?.typeId &&
                        oldItem.availableDelivery?.id == newItem.availableDelivery?.id
            CheckoutListElement.CheckoutElementType.PRODUCTS_TITLE ->
                oldItem.productExpanded == newItem.productExpanded
            CheckoutListElement.CheckoutElementType.BLIK_INPUT ->
                oldItem.error == newItem.error
            // A constant false makes DiffUtil report a change for this row on every new list.
            CheckoutListElement.CheckoutElementType.SHIPPING_CONTACT -> false
            CheckoutListElement.CheckoutElementType.SHIPPING_DELIVERY -> false
            CheckoutListElement.CheckoutElementType.SHIPPING_DELIVERY_SAVE_SPINNER ->
                oldItem.saveFormDeliveryList?.size == newItem.saveFormDeliveryList?.size
            CheckoutListElement.CheckoutElementType.SHIPPING_VAT_CHECKBOX -> true
            CheckoutListElement.CheckoutElementType.SHIPPING_VAT_CHECKBOX_PERSONAL -> false
            CheckoutListElement.CheckoutElementType.SHIPPING_VAT_CHECKBOX_COMPANY -> false
            // Same shop, same number of texts and no text differing at the same position
            CheckoutListElement.CheckoutElementType.DELIVERY_SHOP ->
                oldItem.shop?.shippingDestination == newItem.shop?.shippingDestination
                        && oldItem.textByShop?.size == newItem.textByShop?.size
                        && oldItem.textByShop?.filterIndexed { index, shop ->
                    newItem.textByShop?.get(index)?.text != shop.text
                }.isNullOrEmpty()
                        && oldItem.deliveryTile?.headerPrice == newItem.deliveryTile?.headerPrice
            CheckoutListElement.CheckoutElementType.PRODUCT ->
                oldItem.basketItemDetails?.id == newItem.basketItemDetails?.id
            CheckoutListElement.CheckoutElementType.DELIVERY_FEDEX_DPD ->
                oldItem.deliveryTile?.headerPrice == newItem.deliveryTile?.headerPrice
            CheckoutListElement.CheckoutElementType.AGREEMENT -> false
            CheckoutListElement.CheckoutElementType.TEXT_BY_DATE -> oldItem.textByDate?.id == newItem.textByDate?.id
            CheckoutListElement.CheckoutElementType.DELIVERY_INPOST -> true
        }
    }

    override fun areItemsTheSame(oldItem: CheckoutListElement, newItem: CheckoutListElement): Boolean {
        // Two rows of one type, such as two PRODUCT rows, are treated as the same item, so the
        // first one can be rebound with the other's data.
        return oldItem.checkoutElementType == newItem.checkoutElementType
    }
}
