/*
 * Tells DiffUtil how checkout rows match between two list versions. Two rows count as the same
 * item whenever their checkoutElementType matches, and only then does DiffUtil call
 * areContentsTheSame. That check compares just the fields the row type reads, and a false result
 * makes the row rebind.
 */
@file:JvmName("CheckoutListElementKt")

package pl.com.ralmetra.centauros.checkoutV6.model

import androidx.recyclerview.widget.DiffUtil

val CheckoutDiffItemCallback: DiffUtil.ItemCallback<CheckoutListElement> =
    object : DiffUtil.ItemCallback<CheckoutListElement>() {

        override fun areContentsTheSame(
            oldItem: CheckoutListElement,
            newItem: CheckoutListElement
        ): Boolean {
            // areItemsTheSame already matched the type, so branching on oldItem alone covers both
            // items.
            when (oldItem.checkoutElementType) {
                CheckoutListElement.CheckoutElementType.DELIVERY -> {
                    // A change in tile id or delivery type rebinds the row; other tile fields are
                    // ignored.
                    return (oldItem.deliveryTile?.id == newItem.deliveryTile?.id
                            && oldItem.availableDelivery?.type == newItem.availableDelivery?.type)
                }
                CheckoutListElement.CheckoutElementType.DELIVERY_SHOP -> {
                    // Sizes must match first; two null lists both have a null size and pass this
                    // check.
                    if (oldItem.shop?.shippingDestination == newItem.shop?.shippingDestination && oldItem.textByShop?.size == newItem.textByShop?.size) {
                        // Keeps old entries whose text differs from the new entry at the same
                        // index. For example, old a,b and new a,c leave [b], which gives false. A
                        // null list gives null, which counts as unchanged.
                        return oldItem.textByShop?.filterIndexed { index, hold ->
                            newItem.textByShop?.get(
                                index
                            )?.text != hold.text
                        }
                            .isNullOrEmpty()
                    }
                    return false
                }
                // These three carrier rows differ only when packagesPrice differs.
                CheckoutListElement.CheckoutElementType.DELIVERY_DPD, CheckoutListElement.CheckoutElementType.DELIVERY_FEDEX, CheckoutListElement.CheckoutElementType.DELIVERY_COURIER -> {
                    return oldItem.deliveryTile?.packagesPrice == newItem.deliveryTile?.packagesPrice
                }
                CheckoutListElement.CheckoutElementType.DELIVERY_INPOST -> {
                    return oldItem.availableDelivery?.type == newItem.availableDelivery?.type
                }
                CheckoutListElement.CheckoutElementType.PRODUCTS_TITLE -> {
                    return oldItem.productExpanded == newItem.productExpanded
                }
                CheckoutListElement.CheckoutElementType.LABEL -> {
                    return oldItem.label == newItem.label
                }
                CheckoutListElement.CheckoutElementType.COST_DETAILS -> {
                    return oldItem.costDataModel.cost == newItem.costDataModel.cost && oldItem.costDataModel.text == newItem.costDataModel.text
                }
                CheckoutListElement.CheckoutElementType.SHIPPING_DELIVERY_SAVE_SPINNER -> {
                    // Only the count is compared, so swapping a saved form for another at the same
                    // count reports no change.
                    return oldItem.saveFormDeliveryList?.size == newItem.saveFormDeliveryList?.size
                }
                CheckoutListElement.CheckoutElementType.TEXT_BY_DATE -> {
                    return oldItem.textByDate?.id == newItem.textByDate?.id
                }
                CheckoutListElement.CheckoutElementType.PRODUCT -> {
                    return oldItem.basketItemDetails?.id == newItem.basketItemDetails?.id
                }
                CheckoutListElement.CheckoutElementType.BLIK_INPUT -> {
                    return oldItem.error == newItem.error
                }
                CheckoutListElement.CheckoutElementType.PAYMENT_SELECT -> {
                    // Payment type, bank, card token and the group id of the last payment tile
                    // must all match.
                    return oldItem.selectedPayment?.typeId == newItem.selectedPayment?.typeId
                            && oldItem.selectedBank?.id == newItem.selectedBank?.id
                            && oldItem.cardHelperHolder?.cardTokenValue == newItem.cardHelperHolder?.cardTokenValue
                            && oldItem.paymentTiles?.last()?.groupId == newItem.paymentTiles?.last()?.groupId
                }

                // These form rows always report changed contents, so they rebind on every update.
                CheckoutListElement.CheckoutElementType.SHIPPING_CONTACT, CheckoutListElement.CheckoutElementType.SHIPPING_DELIVERY, CheckoutListElement.CheckoutElementType.SHIPPING_VAT_CHECKBOX_PERSONAL, CheckoutListElement.CheckoutElementType.SHIPPING_VAT_CHECKBOX_COMPANY, CheckoutListElement.CheckoutElementType.AGREEMENT -> return false
            }

            // Gives the function a return after the statement-form when; each current type already
            // returns inside its branch.
            return false
        }

        override fun areItemsTheSame(
            oldItem: CheckoutListElement,
            newItem: CheckoutListElement
        ): Boolean {
            // Identity is the row type alone, so any two rows of one type count as the same item.
            return oldItem.checkoutElementType == newItem.checkoutElementType
        }
    }
