/*
 * Holds the buyer's checkout selections: delivery, payment, contact and invoice forms. It turns
 * them into the request objects OrderDelivery, OrderPayment and OrderShipping. All fields are
 * mutable with empty defaults, so they can be filled step by step before any getter is called. The
 * selected delivery item feeds all three outputs: pricing, point data, payment price lookup and
 * courier address fields. getOrderPayments builds on getOrderPayment and puts gift-card payments
 * first.
 */
package pl.com.ralmetra.centauros.checkout.model

import java.io.Serializable

import pl.com.ralmetra.centauros.checkout.forms.model.FieldToFill
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.checkout.forms.model.OrderShipping
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryDate
import pl.com.ralmetra.centauros.checkoutV6.model.OrderDelivery
import pl.com.ralmetra.centauros.checkoutV6.model.OrderPayment
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import pl.com.ralmetra.centauros.paymentManager.models.PaymentOperator
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType

class OrderOnline(
    var delivery: DeliveryItem? = null,
    var deliveryDetails: DeliveryDetails = DeliveryDetails(),
    var payment: PaymentTile? = null,
    var paymentDetails: PaymentDetails = PaymentDetails(),
    var contactDetails: List<FormField> = emptyList(),
    var invoice: List<FormField> = emptyList(),
    var invoiceTypeId: Int? = null,
    var sendInvoice: Boolean = false,
    var deliveryDate: DeliveryDate? = null,
    var deliveryDefaultDate: Boolean = false
) : Serializable {

    fun getDeliveryName(): String {
        // Returns an empty string when no delivery is selected or it has no name.
        return delivery?.messages?.name ?: ""
    }

    fun getOrderDeliver(): OrderDelivery {
        // With no delivery selected, the OrderDelivery keeps all its defaults.
        val orderDeliver = OrderDelivery()
        delivery?.let { deliveryItem ->
            orderDeliver.typeId = deliveryItem.id
            orderDeliver.price = deliveryItem.packagesPrice
            orderDeliver.priceStr = deliveryItem.packagesPrice.toString()
            orderDeliver.img = deliveryItem.messages.imgPath
            // The type is looked up from the delivery id; types not listed here keep only the
            // common id, price and image fields.
            when (DeliveryType.getById(deliveryItem.id)) {
                DeliveryType.InShop -> {
                    // A missing shop selection is sent as point number 0.
                    orderDeliver.targetPointNumber = deliveryDetails.shopInformation?.shippingDestination ?: 0
                    orderDeliver.deliveryDate = deliveryDate?.date
                    // A price on the chosen date replaces the packages price set above, in both
                    // the numeric and the string form.
                    deliveryDate?.price?.let { price ->
                        orderDeliver.price = price
                        orderDeliver.priceStr = price.toString()
                    }
                }
                DeliveryType.Inpost -> {
                    orderDeliver.targetPointNameId = deliveryDetails.inpostPoint?.name ?: ""
                    // A missing InPost point gives an empty id and point type -1.
                    orderDeliver.inpostPointType = deliveryDetails.inpostPoint?.pointType ?: -1
                }
                DeliveryType.DhlPoints -> {
                    orderDeliver.targetPointNameId =
                        deliveryDetails.dhlPoint?.id?.toString() ?: ""
                }
                DeliveryType.Orlen -> {
                    orderDeliver.targetPointNameId =
                        deliveryDetails.orlenPoint?.id?.toString() ?: ""
                    orderDeliver.targetPointName = deliveryDetails.orlenPoint?.name
                }
                else -> {}
            }
        }
        return orderDeliver
    }

    fun getOrderPayment(isRegisterTokenBlik: Boolean): OrderPayment {
        val orderPayment = OrderPayment()
        // When a BLIK token is being registered, one-click BLIK is reported as plain BLIK; other
        // types pass through, and no tile gives -1.
        if(isRegisterTokenBlik && payment?.typeId == PaymentType.BLIK_ONE_CLICK.id) {
            orderPayment.typeId = PaymentType.BLIK.id
        } else {
            orderPayment.typeId = payment?.typeId ?: -1
        }
        // The branch follows the tile's own type, not orderPayment.typeId, so the BLIK
        // substitution never changes which branch runs.
        when (PaymentType.getByPaymentTypeId(payment?.typeId ?: -1)) {

            PaymentType.BANK_PAYU, PaymentType.BANK_P24 -> {
                // The first bank method marked selected overrides the type id, or sets -1 if its
                // type id is null; with none selected, the tile's type is kept.
                paymentDetails.paymentOnline?.payMethods?.firstOrNull {
                    it.selected
                }?.let {
                    orderPayment.typeId = it.paymentTypeId ?: -1
                    orderPayment.paymentBankId = it.paymentBankId.toString()
                }
                orderPayment.bankId = paymentDetails.paymentOnline?.id ?: -1
                orderPayment.priceStr = payment?.price.toString()
            }
            PaymentType.PERSONAL -> {
                // Cash-type payment takes its price from the delivery's offline charge.
                orderPayment.priceStr = delivery?.offlinePaymentCharge.toString()
            }
            else -> {
                // Other types use the price the tile lists for the selected delivery id; with no
                // matching entry, priceStr becomes null.
                orderPayment.priceStr =
                    payment?.deliveries?.find {
                        it.deliveryTypeId == delivery?.id
                    }?.price?.toString()
            }
        }
        // The operator group is derived from the final type id, after any bank override; any type
        // not flagged payU, including an unknown -1, goes to P24.
        PaymentType.getByPaymentTypeId(orderPayment.typeId).let {
            orderPayment.groupId = if (it?.payU == true) {
                PaymentOperator.PAY_U.id
            } else {
                PaymentOperator.P24.id
            }
        }
        return orderPayment
    }

    fun getOrderPayments(isRegisterTokenBlik: Boolean, giftCardList: List<GiftCardItem>): List<OrderPayment> {
        // One gift card payment (type 12) per card, followed by the main payment
        val orderPayments = giftCardList.map {
            OrderPayment(
                12,
                0,
                null,
                null,
                it.cardId,
                1
            )
        }.toMutableList()
        // With no payment tile, only gift-card entries are returned, so no cards and no tile give
        // an empty list.
        if(this.payment != null) {
            orderPayments.add(getOrderPayment(isRegisterTokenBlik))
        }
        return orderPayments
    }

    fun getOrderShipping(): OrderShipping {
        val orderShipping = OrderShipping()
        val formToFill = contactDetails.map {
            FieldToFill(
                it.groupType,
                it.fieldType,
                it.value
            )
        }.toMutableList()
        // Elvis binds tighter than ==, so a null delivery compares as -1 and never matches
        // Courier.
        if (delivery?.id ?: -1 == DeliveryType.Courier.id) {
            deliveryDetails.deliveryAddress?.fields?.map {
                FieldToFill(
                    it.groupType,
                    it.fieldType,
                    it.value
                )
            }?.let {
                if (it.isNotEmpty()) {
                    formToFill.addAll(it)
                }
            }
        }
        // Invoice fields are added only when sending is on and the type id is 2 or 3.
        if(sendInvoice && (invoiceTypeId == 2 || invoiceTypeId == 3)) {
                formToFill.addAll(
                    invoice.map {
                        FieldToFill(
                            it.groupType,
                            it.fieldType,
                            it.value
                        )
                    }
                )
        }
        // The saved address id is sent whenever an address exists, even when the delivery is not
        // by courier.
        deliveryDetails.deliveryAddress?.let {
            orderShipping.selectedShippingId = it.id
        }
        // The first mobile-only email is copied as a reply email, appended last, so the form order
        // is contact, address, invoice, reply email.
        formToFill.firstOrNull {
            it.groupType == GroupType.ONLYMOBILE && it.fieldType == FieldType.EMAIL
        }?.let { formField ->
            formToFill.add(
                    FieldToFill(
                    GroupType.REPLYING_ONLYMOBILE,
                    FieldType.EMAIL,
                    formField.value
                )
            )
        }

        orderShipping.form = formToFill
        orderShipping.saveShipping = deliveryDetails.saveShipping
        // A null invoice type leaves OrderShipping's own default untouched.
        invoiceTypeId?.let {
            orderShipping.invoiceTypeId = it
        }
        return orderShipping

    }
}
