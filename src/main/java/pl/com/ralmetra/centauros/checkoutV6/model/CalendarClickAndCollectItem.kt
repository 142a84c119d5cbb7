/*
 * Holds an optional delivery date and an optional default delivery, and either may be null.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

data class CalendarClickAndCollectItem(
        val deliveryDate: DeliveryDate?,
        val defaultDelivery: DefaultDelivery?
)
