/*
 * Enumerates the two view types for delivery info entries: item and info.
 */
package pl.com.ralmetra.centauros.basket.model

enum class DeliveryInfoViewType {
    ITEM, INFO
}
