/*
 * Maps each delivery-method text used in checkout to a string key, and turns a key back into its
 * constant. The constants fall into five groups by key prefix (ClickAndCollect, Inpost,
 * CourierGrouped, DhlPoints, OrlenPoints). Each group holds largely parallel slots: name, header
 * price and time, image path, popup texts, detail description and summary, receive-order and
 * in-progress-step texts, pickup recommendation and payment options. One shared prices description
 * follows them. getMessageById scans the constants in declaration order and returns the one whose
 * key matches exactly, or null.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

/**
 * type holds the key string and is the only value compared during lookup, so renaming a constant
 * leaves lookups unchanged while editing a key changes which incoming id resolves to it; keys must
 * stay unique, because on a duplicate getMessageById always returns the constant declared first.
 */
enum class DeliveryMessagesType(val type: String) {
    /**
     * The ClickAndCollect group has 20 keys and, unlike the four groups below, has no
     * Popup_Discount, Delivery_Time_Description, OrderProcessingTime or OrderDeliveryTime keys, so
     * code that builds one key per group must not expect these here.
     */
    CLICKANDCOLLECT_NAME("ClickAndCollect_Name"),
    CLICKANDCOLLECT_HEADER_PRICE("ClickAndCollect_Header_Price"),
    CLICKANDCOLLECT_HEADER_TIME("ClickAndCollect_Header_Time"),
    CLICKANDCOLLECT_IMG_PATH("ClickAndCollect_ImgPath"),
    CLICKANDCOLLECT_DELIVERY_PROCESSING_TIME("ClickAndCollect_Delivery_Processing_Time"),
    CLICKANDCOLLECT_DELIVERY_DESCRIPTION("ClickAndCollect_Delivery_Description"),
    CLICKANDCOLLECT_DELIVERY_TIME("ClickAndCollect_Delivery_Time"),
    CLICKANDCOLLECT_DELIVERY_DETAILS_DESCRIPTION("ClickAndCollect_Delivery_Details_Description"),
    CLICKANDCOLLECT_DELIVERY_DETAILS_SUMMARY("ClickAndCollect_Delivery_Details_Summary"),
    CLICKANDCOLLECT_POPUP_PRICE("ClickAndCollect_Popup_Price"),
    CLICKANDCOLLECT_POPUP_PROCESSING_TIME("ClickAndCollect_Popup_Processing_Time"),
    CLICKANDCOLLECT_POPUP_TIME("ClickAndCollect_Popup_Time"),
    CLICKANDCOLLECT_POPUP_SELECTED_NAME("ClickAndCollect_Popup_Selected_Name"),
    CLICKANDCOLLECT_DELIVERY_TIME_RECEIVE_ORDER("ClickAndCollect_Delivery_Time_Receive_Order"),
    CLICKANDCOLLECT_DELIVERY_TIME_RECEIVE_ORDER_WHEN("ClickAndCollect_Delivery_Time_Receive_Order_When"),
    CLICKANDCOLLECT_IN_PROGRESS_CHECKOUT_STEP("ClickAndCollect_In_Progress_Checkout_Step"),
    CLICKANDCOLLECT_IN_PROGRESS_CHECKOUT_STEP_TIME("ClickAndCollect_In_Progress_Checkout_Step_Time"),
    CLICKANDCOLLECT_ORDER_PICKUP_RECOMMENDATION("ClickAndCollect_Order_Pickup_Recommendation"),
    CLICKANDCOLLECT_POPUP_PAYMENT_ONLINE("ClickAndCollect_Popup_Payment_Online"),
    CLICKANDCOLLECT_POPUP_PAYMENT_ON_DELIVERY("ClickAndCollect_Popup_Payment_OnDelivery"),


    /**
     * The Inpost group has 24 keys; it has discount and order processing or delivery time keys,
     * but unlike the CourierGrouped, DhlPoints and OrlenPoints groups it has no
     * Delivery_Time_Description key.
     */
    INPOST_NAME("Inpost_Name"),
    INPOST_HEADER_PRICE("Inpost_Header_Price"),
    INPOST_HEADER_TIME("Inpost_Header_Time"),
    INPOST_IMG_PATH("Inpost_ImgPath"),
    INPOST_DELIVERY_PROCESSING_TIME("Inpost_Delivery_Processing_Time"),
    INPOST_DELIVERY_TIME("Inpost_Delivery_Time"),
    INPOST_DELIVERY_DESCRIPTION("Inpost_Delivery_Description"),
    INPOST_POPUP_PRICE("Inpost_Popup_Price"),
    INPOST_POPUP_TIME("Inpost_Popup_Time"),
    INPOST_POPUP_DISCOUNT("Inpost_Popup_Discount"),
    INPOST_POPUP_SELECTED_NAME("Inpost_Popup_Selected_Name"),
    INPOST_DELIVERY_DETAILS_DESCRIPTION("Inpost_Delivery_Details_Description"),
    INPOST_DELIVERY_DETAILS_SUMMARY("Inpost_Delivery_Details_Summary"),
    INPOST_DELIVERY_TIME_RECEIVE_ORDER("Inpost_Delivery_Time_Receive_Order"),
    INPOST_DELIVERY_TIME_RECEIVE_ORDER_WHEN("Inpost_Delivery_Time_Receive_Order_When"),
    INPOST_IN_PROGRESS_CHECKOUT_STEP("Inpost_In_Progress_Checkout_Step"),
    INPOST_IN_PROGRESS_CHECKOUT_STEP_TIME("Inpost_In_Progress_Checkout_Step_Time"),
    INPOST_ORDER_PICKUP_RECOMMENDATION("Inpost_Order_Pickup_Recommendation"),
    INPOST_ORDER_PROCESSING_TIME_TEXT("Inpost_OrderProcessingTimeText"),
    INPOST_ORDER_PROCESSING_TIME("Inpost_OrderProcessingTime"),
    /**
     * The constant says DELIVERY_ITEM while its key reads OrderDeliveryTimeText; only the key is
     * matched, so the id "Inpost_OrderDeliveryTimeText" resolves here, and the same naming pattern
     * repeats in the three groups below.
     */
    INPOST_ORDER_DELIVERY_ITEM_TEXT("Inpost_OrderDeliveryTimeText"),
    INPOST_ORDER_DELIVERY_ITEM("Inpost_OrderDeliveryTime"),
    INPOST_POPUP_PAYMENT_ONLINE("Inpost_Popup_Payment_Online"),
    INPOST_POPUP_PAYMENT_ON_DELIVERY("Inpost_Popup_Payment_OnDelivery"),


    /**
     * CourierGrouped, DhlPoints and OrlenPoints each carry the same 25 key suffixes in the same
     * order.
     */
    COURIER_GROUPED_NAME("CourierGrouped_Name"),
    COURIER_GROUPED_HEADER_PRICE("CourierGrouped_Header_Price"),
    COURIER_GROUPED_HEADER_TIME("CourierGrouped_Header_Time"),
    COURIER_GROUPED_IMG_PATH("CourierGrouped_ImgPath"),
    COURIER_GROUPED_DELIVERY_PROCESSING_TIME("CourierGrouped_Delivery_Processing_Time"),
    COURIER_GROUPED_DELIVERY_TIME("CourierGrouped_Delivery_Time"),
    COURIER_GROUPED_DELIVERY_DESCRIPTION("CourierGrouped_Delivery_Description"),
    COURIER_GROUPED_DELIVERY_TIME_DESCRIPTION("CourierGrouped_Delivery_Time_Description"),
    COURIER_GROUPED_POPUP_PRICE("CourierGrouped_Popup_Price"),
    COURIER_GROUPED_POPUP_TIME("CourierGrouped_Popup_Time"),
    COURIER_GROUPED_POPUP_DISCOUNT("CourierGrouped_Popup_Discount"),
    COURIER_GROUPED_POPUP_SELECTED_NAME("CourierGrouped_Popup_Selected_Name"),
    COURIER_GROUPED_DELIVERY_DETAILS_DESCRIPTION("CourierGrouped_Delivery_Details_Description"),
    COURIER_GROUPED_DELIVERY_DETAILS_SUMMARY("CourierGrouped_Delivery_Details_Summary"),
    COURIER_GROUPED_DELIVERY_TIME_RECEIVE_ORDER("CourierGrouped_Delivery_Time_Receive_Order"),
    COURIER_GROUPED_DELIVERY_TIME_RECEIVE_ORDER_WHEN("CourierGrouped_Delivery_Time_Receive_Order_When"),
    COURIER_GROUPED_IN_PROGRESS_CHECKOUT_STEP("CourierGrouped_In_Progress_Checkout_Step"),
    COURIER_GROUPED_IN_PROGRESS_CHECKOUT_STEP_TIME("CourierGrouped_In_Progress_Checkout_Step_Time"),
    COURIER_GROUPED_ORDER_PICKUP_RECOMMENDATION("CourierGrouped_Order_Pickup_Recommendation"),
    COURIER_GROUPED_PROCESSING_TIME_TEXT("CourierGrouped_OrderProcessingTimeText"),
    COURIER_GROUPED_PROCESSING_TIME("CourierGrouped_OrderProcessingTime"),
    COURIER_GROUPED_DELIVERY_ITEM_TEXT("CourierGrouped_OrderDeliveryTimeText"),
    COURIER_GROUPED_DELIVERY_ITEM("CourierGrouped_OrderDeliveryTime"),
    COURIER_GROUPED_POPUP_PAYMENT_ONLINE("CourierGrouped_Popup_Payment_Online"),
    COURIER_GROUPED_POPUP_PAYMENT_ON_DELIVERY("CourierGrouped_Popup_Payment_OnDelivery"),

    /**
     * Constants here are named COURIER_DHL, but their keys use the DhlPoints prefix, so an
     * incoming id must start with DhlPoints to match.
     */
    COURIER_DHL_NAME("DhlPoints_Name"),
    COURIER_DHL_HEADER_PRICE("DhlPoints_Header_Price"),
    COURIER_DHL_HEADER_TIME("DhlPoints_Header_Time"),
    COURIER_DHL_IMG_PATH("DhlPoints_ImgPath"),
    COURIER_DHL_DELIVERY_PROCESSING_TIME("DhlPoints_Delivery_Processing_Time"),
    COURIER_DHL_DELIVERY_TIME("DhlPoints_Delivery_Time"),
    COURIER_DHL_DELIVERY_DESCRIPTION("DhlPoints_Delivery_Description"),
    COURIER_DHL_DELIVERY_TIME_DESCRIPTION("DhlPoints_Delivery_Time_Description"),
    COURIER_DHL_POPUP_PRICE("DhlPoints_Popup_Price"),
    COURIER_DHL_POPUP_TIME("DhlPoints_Popup_Time"),
    COURIER_DHL_POPUP_DISCOUNT("DhlPoints_Popup_Discount"),
    COURIER_DHL_POPUP_SELECTED_NAME("DhlPoints_Popup_Selected_Name"),
    COURIER_DHL_DELIVERY_DETAILS_DESCRIPTION("DhlPoints_Delivery_Details_Description"),
    COURIER_DHL_DELIVERY_DETAILS_SUMMARY("DhlPoints_Delivery_Details_Summary"),
    COURIER_DHL_DELIVERY_TIME_RECEIVE_ORDER("DhlPoints_Delivery_Time_Receive_Order"),
    COURIER_DHL_DELIVERY_TIME_RECEIVE_ORDER_WHEN("DhlPoints_Delivery_Time_Receive_Order_When"),
    COURIER_DHL_IN_PROGRESS_CHECKOUT_STEP("DhlPoints_In_Progress_Checkout_Step"),
    COURIER_DHL_IN_PROGRESS_CHECKOUT_STEP_TIME("DhlPoints_In_Progress_Checkout_Step_Time"),
    COURIER_DHL_ORDER_PICKUP_RECOMMENDATION("DhlPoints_Order_Pickup_Recommendation"),
    COURIER_DHL_PROCESSING_TIME_TEXT("DhlPoints_OrderProcessingTimeText"),
    COURIER_DHL_PROCESSING_TIME("DhlPoints_OrderProcessingTime"),
    COURIER_DHL_DELIVERY_ITEM_TEXT("DhlPoints_OrderDeliveryTimeText"),
    COURIER_DHL_DELIVERY_ITEM("DhlPoints_OrderDeliveryTime"),
    COURIER_DHL_POPUP_PAYMENT_ONLINE("DhlPoints_Popup_Payment_Online"),
    COURIER_DHL_POPUP_PAYMENT_ON_DELIVERY("DhlPoints_Popup_Payment_OnDelivery"),


    /**
     * These constant names leave out the Points part that the keys carry, so ORLEN_NAME matches
     * "OrlenPoints_Name".
     */
    ORLEN_NAME("OrlenPoints_Name"),
    ORLEN_HEADER_PRICE("OrlenPoints_Header_Price"),
    ORLEN_HEADER_TIME("OrlenPoints_Header_Time"),
    ORLEN_IMG_PATH("OrlenPoints_ImgPath"),
    ORLEN_DELIVERY_PROCESSING_TIME("OrlenPoints_Delivery_Processing_Time"),
    ORLEN_DELIVERY_TIME("OrlenPoints_Delivery_Time"),
    ORLEN_DELIVERY_DESCRIPTION("OrlenPoints_Delivery_Description"),
    ORLEN_DELIVERY_TIME_DESCRIPTION("OrlenPoints_Delivery_Time_Description"),
    ORLEN_POPUP_PRICE("OrlenPoints_Popup_Price"),
    ORLEN_POPUP_TIME("OrlenPoints_Popup_Time"),
    ORLEN_POPUP_DISCOUNT("OrlenPoints_Popup_Discount"),
    ORLEN_POPUP_SELECTED_NAME("OrlenPoints_Popup_Selected_Name"),
    ORLEN_DELIVERY_DETAILS_DESCRIPTION("OrlenPoints_Delivery_Details_Description"),
    ORLEN_DELIVERY_DETAILS_SUMMARY("OrlenPoints_Delivery_Details_Summary"),
    ORLEN_DELIVERY_TIME_RECEIVE_ORDER("OrlenPoints_Delivery_Time_Receive_Order"),
    ORLEN_DELIVERY_TIME_RECEIVE_ORDER_WHEN("OrlenPoints_Delivery_Time_Receive_Order_When"),
    ORLEN_IN_PROGRESS_CHECKOUT_STEP("OrlenPoints_In_Progress_Checkout_Step"),
    ORLEN_IN_PROGRESS_CHECKOUT_STEP_TIME("OrlenPoints_In_Progress_Checkout_Step_Time"),
    ORLEN_ORDER_PICKUP_RECOMMENDATION("OrlenPoints_Order_Pickup_Recommendation"),
    ORLEN_PROCESSING_TIME_TEXT("OrlenPoints_OrderProcessingTimeText"),
    ORLEN_PROCESSING_TIME("OrlenPoints_OrderProcessingTime"),
    ORLEN_DELIVERY_ITEM_TEXT("OrlenPoints_OrderDeliveryTimeText"),
    ORLEN_DELIVERY_ITEM("OrlenPoints_OrderDeliveryTime"),
    ORLEN_POPUP_PAYMENT_ONLINE("OrlenPoints_Popup_Payment_Online"),
    ORLEN_POPUP_PAYMENT_ON_DELIVERY("OrlenPoints_Popup_Payment_OnDelivery"),
    /**
     * The only key with no method prefix; the semicolon after it is required because the companion
     * object follows the constant list.
     */
    DELIVERY_PRICES_DESCRIPTION("Delivery_Prices_Description");

    companion object {
        /**
         * Compares messageId to each type with exact, case-sensitive String equality, so
         * "Inpost_Popup_Price" yields INPOST_POPUP_PRICE, while "inpost_popup_price" or the
         * constant name "INPOST_POPUP_PRICE" yield null; the worst case checks all 120 constants.
         */
        fun getMessageById(messageId: String): DeliveryMessagesType? {
            // values() returns a new array on each call and iterates in declaration order, which
            // is why the first-declared constant wins when two keys are equal.
            DeliveryMessagesType.values().forEach {
                if (it.type == messageId) {
                    // This non-local return leaves getMessageById from inside the forEach lambda
                    // and stops the scan at the first match, which works because forEach is
                    // inline.
                    return it
                }
            }

            // Reached only when no key matched, so callers must handle null for unknown or
            // misspelled ids.
            return null
        }
    }
}
