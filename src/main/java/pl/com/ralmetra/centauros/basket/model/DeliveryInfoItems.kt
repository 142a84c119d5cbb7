/*
 * Sealed hierarchy of delivery info entries, with Info carrying plain text.
 */
package pl.com.ralmetra.centauros.basket.model

sealed class DeliveryInfoItems() {

    data class Info(
        val text: String
    ) : DeliveryInfoItems()

    /**
     * Equal when the runtime classes match; data subclasses generate their own field-based
     * equality instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
