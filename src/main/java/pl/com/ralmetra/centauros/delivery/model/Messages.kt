package pl.com.ralmetra.centauros.delivery.model

import java.io.Serializable

/**
 * Delivery messages
 */
data class Messages(
    val name: String = "",
    val headerPrice: String = "",
    val headerTime: String = "",
    val imgPath: String = "",
    val deliveryProcessingTime: String = "",
    val deliveryDescription: String = "",
    val deliveryTime: String = "",
    val deliveryTimeDescription: String = "",
    val deliveryDetailsSummary: String = "",
    val deliveryDetailsDescription: String = "",
    val popupPrice: String = "",
    val popupProcessingTime: String = "",
    val popupTime: String = "",
    val popupSelectedName: String = "",
    val popupDiscount: String = "",
    val timeReceiveOrder: String = "",
    val timeReceiveOrderWhen: String = "",
    val inProgress: String = "",
    val inProgressTime: String = "",
    val pickupRecommendation: String = "",
    val orderProcessingTimeText: String = "",
    val orderProcessingTime: String = "",
    val orderDeliveryTimeText: String = "",
    val orderDeliveryTime: String = "",
    val popupPaymentOnline: String = "",
    val popupPaymentOnDelivery: String = ""
) : Serializable
