package pl.com.ralmetra.centauros.checkout.modules

import pl.com.ralmetra.centauros.checkout.model.DeliveryItem
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryMessages
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryMessagesType
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.delivery.model.Messages

class DeliveryModule {

    /**
     * The companion holds no state, so prepareList is called on the class itself and two calls
     * never share data.
     */
    companion object {
        // Builds the delivery list, filling each supported delivery item's messages from the
        // message list; items of other delivery types are left out.
        fun prepareList(available: MutableList<DeliveryItem>, messages: MutableList<DeliveryMessages>): MutableList<DeliveryItem> {
            // A new list is returned and available keeps its size and order. The items themselves
            // are not copied, so every handled item in available also gets its messages replaced.
            val deliveryList = mutableListOf<DeliveryItem>()
            // Output order follows available. If the same item or two items with the same id
            // appear twice, each is processed and added again. An empty available gives an empty
            // result.
            for (deliveryItem in available) {
                // Branches are tried top to bottom and there is no else. An item whose id matches
                // none of the five DeliveryType ids is skipped entirely: it is not added and its
                // messages stay as they were.
                when (deliveryItem.id) {
                    // This branch reads only CLICKANDCOLLECT_ keys. It never passes popupDiscount,
                    // popupTimeDescription or the four order processing and delivery item fields,
                    // so those take whatever defaults Messages declares.
                    DeliveryType.InShop.id -> {
                        // Every lookup below follows one rule. firstOrNull takes the earliest
                        // message whose id equals the key, so later duplicates of that key are
                        // ignored. A missing key or a null value becomes "" through orEmpty, so no
                        // null string reaches Messages from here. Each lookup scans the whole
                        // list, so about twenty scans run per item, and the cost grows with
                        // messages times items.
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

                        // This assigns a brand new Messages and drops whatever the item held
                        // before, including fields this branch does not pass, which fall back to
                        // their defaults. With an empty messages list every passed field is "" and
                        // the item is still added.
                        deliveryItem.messages = Messages(
                            simpleName = simpleName,
                            simpleHeaderPrice = simpleHeaderPrice,
                            simpleHeaderTime = simpleHeaderTime,
                            simpleImgPath = simpleImgPath,
                            simpleDeliveryProcessingTime = simpleDeliveryProcessingTime,
                            simpleDeliveryDescription = simpleDeliveryDescription,
                            simpleDeliveryTime = simpleDeliveryTime,
                            simpleDeliveryDetailsSummary = simpleDeliveryDetailsSummary,
                            simpleDeliveryDetailsDescription = simpleDeliveryDetailsDescription,
                            simplePopupPrice = simplePopupPrice,
                            simplePopupProcessingTime = simplePopupProcessingTime,
                            simplePopupTime = simplePopupTime,
                            simplePopupSelectedName = simplePopupSelectedName,
                            deliveryTimeReceiveOrder = deliveryTimeReceiveOrder,
                            deliveryTimeReceiveOrderWhen = deliveryTimeReceiveOrderWhen,
                            inProgressCheckoutStep = inProgressCheckoutStep,
                            inProgressCheckoutStepTime = inProgressCheckoutStepTime,
                            orderPickupRecommendation = orderPickupRecommendation,
                            popupPaymentOnline = simplePopupPaymentOnline,
                            popupPaymentOnDelivery = simplePopupPaymentOnDelivery,
                        )

                        // The item is added only after its messages are set. The instance added is
                        // the same one held in available.
                        deliveryList.add(deliveryItem)
                    }
                    // Compared with the pick-up-in-shop branch, this one also fills popupDiscount
                    // and the four order processing and delivery item fields. Like that branch, it
                    // leaves popupTimeDescription at its default.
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
                        // popupDiscount is read in every branch except the pick-up-in-shop one.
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
                        // Here the keys for the two processing time fields carry ORDER_ in their
                        // names. The other branches use keys without it, such as
                        // PROCESSING_TIME_TEXT, so a key rename has to be checked per branch.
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

                        // Both simplePopupProcessingTime and popupDiscount are passed here, but
                        // popupTimeDescription is not.
                        deliveryItem.messages = Messages(
                            simpleName = simpleName,
                            simpleHeaderPrice = simpleHeaderPrice,
                            simpleHeaderTime = simpleHeaderTime,
                            simpleImgPath = simpleImgPath,
                            simpleDeliveryProcessingTime = simpleDeliveryProcessingTime,
                            simpleDeliveryDescription = simpleDeliveryDescription,
                            simpleDeliveryTime = simpleDeliveryTime,
                            simpleDeliveryDetailsSummary = simpleDeliveryDetailsSummary,
                            simpleDeliveryDetailsDescription = simpleDeliveryDetailsDescription,
                            simplePopupPrice = simplePopupPrice,
                            simplePopupProcessingTime = simplePopupProcessingTime,
                            simplePopupTime = simplePopupTime,
                            simplePopupSelectedName = simplePopupSelectedName,
                            popupDiscount = popupDiscount,
                            deliveryTimeReceiveOrder = deliveryTimeReceiveOrder,
                            deliveryTimeReceiveOrderWhen = deliveryTimeReceiveOrderWhen,
                            inProgressCheckoutStep = inProgressCheckoutStep,
                            inProgressCheckoutStepTime = inProgressCheckoutStepTime,
                            orderPickupRecommendation = orderPickupRecommendation,
                            orderProcessingTimeText = orderProcessingTimeText,
                            orderProcessingTime = orderProcessingTime,
                            orderDeliveryItemText = orderDeliveryItemText,
                            orderDeliveryItem = orderDeliveryItem,
                            popupPaymentOnline = simplePopupPaymentOnline,
                            popupPaymentOnDelivery = simplePopupPaymentOnDelivery,
                        )
                        // This is the same as the other branches: the mutated input item itself is
                        // appended.
                        deliveryList.add(deliveryItem)
                    }

                    // This branch reads the COURIER_GROUPED_ keys. It passes popupTimeDescription
                    // and never passes simplePopupProcessingTime, so that field keeps its Messages
                    // default. The next two branches follow this same shape, so changing the set
                    // of fields means editing all three.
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
                        // The key is DELIVERY_TIME_DESCRIPTION even though the parameter is named
                        // popupTimeDescription. Matching by parameter name alone will not find
                        // this key.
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
                        // These two keys have no ORDER_ in their names, unlike the matching keys
                        // of the previous branch, even though the local names are the same.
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

                        // The call leaves out simplePopupProcessingTime, which only compiles
                        // because Messages gives that parameter a default. The argument order
                        // differs from the earlier branches, but that has no effect because every
                        // argument is named.
                        deliveryItem.messages = Messages(
                            simpleName = simpleName,
                            simpleHeaderPrice = simpleHeaderPrice,
                            simpleHeaderTime = simpleHeaderTime,
                            simpleImgPath = simpleImgPath,
                            simpleDeliveryProcessingTime = simpleDeliveryProcessingTime,
                            simpleDeliveryDescription = simpleDeliveryDescription,
                            simpleDeliveryTime = simpleDeliveryTime,
                            popupTimeDescription = popupTimeDescription,
                            simpleDeliveryDetailsSummary = simpleDeliveryDetailsSummary,
                            simpleDeliveryDetailsDescription = simpleDeliveryDetailsDescription,
                            simplePopupPrice = simplePopupPrice,
                            simplePopupTime = simplePopupTime,
                            simplePopupSelectedName = simplePopupSelectedName,
                            popupDiscount = popupDiscount,
                            deliveryTimeReceiveOrder = deliveryTimeReceiveOrder,
                            deliveryTimeReceiveOrderWhen = deliveryTimeReceiveOrderWhen,
                            inProgressCheckoutStep = inProgressCheckoutStep,
                            inProgressCheckoutStepTime = inProgressCheckoutStepTime,
                            orderPickupRecommendation = orderPickupRecommendation,
                            orderProcessingTimeText = orderProcessingTimeText,
                            orderProcessingTime = orderProcessingTime,
                            orderDeliveryItemText = orderDeliveryItemText,
                            orderDeliveryItem = orderDeliveryItem,
                            popupPaymentOnline = simplePopupPaymentOnline,
                            popupPaymentOnDelivery = simplePopupPaymentOnDelivery
                        )
                        deliveryList.add(deliveryItem)
                    }

                    // This has the same field set and key pattern as the grouped courier branch,
                    // with its own key prefix. popupTimeDescription is filled and
                    // simplePopupProcessingTime is left at its default.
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
                        // As in the grouped courier branch, popupTimeDescription comes from a
                        // DELIVERY_TIME_DESCRIPTION key, not a POPUP_ key.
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

                        // The argument list matches the grouped courier branch exactly. Keeping
                        // the two in step keeps items of both types filled alike.
                        deliveryItem.messages = Messages(
                            simpleName = simpleName,
                            simpleHeaderPrice = simpleHeaderPrice,
                            simpleHeaderTime = simpleHeaderTime,
                            simpleImgPath = simpleImgPath,
                            simpleDeliveryProcessingTime = simpleDeliveryProcessingTime,
                            simpleDeliveryDescription = simpleDeliveryDescription,
                            simpleDeliveryTime = simpleDeliveryTime,
                            popupTimeDescription = popupTimeDescription,
                            simpleDeliveryDetailsSummary = simpleDeliveryDetailsSummary,
                            simpleDeliveryDetailsDescription = simpleDeliveryDetailsDescription,
                            simplePopupPrice = simplePopupPrice,
                            simplePopupTime = simplePopupTime,
                            simplePopupSelectedName = simplePopupSelectedName,
                            popupDiscount = popupDiscount,
                            deliveryTimeReceiveOrder = deliveryTimeReceiveOrder,
                            deliveryTimeReceiveOrderWhen = deliveryTimeReceiveOrderWhen,
                            inProgressCheckoutStep = inProgressCheckoutStep,
                            inProgressCheckoutStepTime = inProgressCheckoutStepTime,
                            orderPickupRecommendation = orderPickupRecommendation,
                            orderProcessingTimeText = orderProcessingTimeText,
                            orderProcessingTime = orderProcessingTime,
                            orderDeliveryItemText = orderDeliveryItemText,
                            orderDeliveryItem = orderDeliveryItem,
                            popupPaymentOnline = simplePopupPaymentOnline,
                            popupPaymentOnDelivery = simplePopupPaymentOnDelivery
                        )
                        deliveryList.add(deliveryItem)
                    }

                    // This has the same field set as the two branches above, read from its own key
                    // prefix. A message id with another branch's prefix has no effect here.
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
                        // The popupTimeDescription source key again follows the
                        // DELIVERY_TIME_DESCRIPTION pattern.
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


                        // Fields not named here, such as simplePopupProcessingTime, take the
                        // Messages defaults, and any earlier values on the item are lost.
                        deliveryItem.messages = Messages(
                            simpleName = simpleName,
                            simpleHeaderPrice = simpleHeaderPrice,
                            simpleHeaderTime = simpleHeaderTime,
                            simpleImgPath = simpleImgPath,
                            simpleDeliveryProcessingTime = simpleDeliveryProcessingTime,
                            simpleDeliveryDescription = simpleDeliveryDescription,
                            simpleDeliveryTime = simpleDeliveryTime,
                            popupTimeDescription = popupTimeDescription,
                            simpleDeliveryDetailsSummary = simpleDeliveryDetailsSummary,
                            simpleDeliveryDetailsDescription = simpleDeliveryDetailsDescription,
                            simplePopupPrice = simplePopupPrice,
                            simplePopupTime = simplePopupTime,
                            simplePopupSelectedName = simplePopupSelectedName,
                            popupDiscount = popupDiscount,
                            deliveryTimeReceiveOrder = deliveryTimeReceiveOrder,
                            deliveryTimeReceiveOrderWhen = deliveryTimeReceiveOrderWhen,
                            inProgressCheckoutStep = inProgressCheckoutStep,
                            inProgressCheckoutStepTime = inProgressCheckoutStepTime,
                            orderPickupRecommendation = orderPickupRecommendation,
                            orderProcessingTimeText = orderProcessingTimeText,
                            orderProcessingTime = orderProcessingTime,
                            orderDeliveryItemText = orderDeliveryItemText,
                            orderDeliveryItem = orderDeliveryItem,
                            popupPaymentOnline = simplePopupPaymentOnline,
                            popupPaymentOnDelivery = simplePopupPaymentOnDelivery
                        )
                        // The same input instance is appended. Reading the item through available
                        // afterwards shows these messages too.
                        deliveryList.add(deliveryItem)
                    }

                }
            }
            // The result holds only items with a handled id. For example, available with ids
            // InShop, an unhandled id, and Courier, in that order, returns two items, InShop then
            // Courier. The skipped item is untouched and absent.
            return deliveryList
        }
    }
}
