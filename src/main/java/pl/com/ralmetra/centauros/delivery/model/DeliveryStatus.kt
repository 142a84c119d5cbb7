/*
 * Three-state status where DEFAULT is kept apart from the explicit ENABLED and DISABLED.
 */
package pl.com.ralmetra.centauros.delivery.model

enum class DeliveryStatus {
    DEFAULT, ENABLED, DISABLED
}
