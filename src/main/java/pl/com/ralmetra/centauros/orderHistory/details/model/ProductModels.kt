/*
 * Sealed serializable root for product list entries.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

sealed class ProductModels : Serializable {
    /**
     * Ignores fields: same runtime class means equal, so ProductWithButton items with different
     * counts compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    class ProductWithButton(
        val product: Product,
        val count: Int
    ): ProductModels()
}
