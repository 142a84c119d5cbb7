/*
 * Sealed base for product adapter entries, with subclasses Info, holding a count, and
 * ProductModel.
 */
package pl.com.ralmetra.centauros.orderHistory.list.model

sealed class ProductAdapterModels {

    class Info(val count: Int): ProductAdapterModels()

    /**
     * Any two instances of the same subclass compare equal because no field is checked, so Info(1)
     * equals Info(2); hashCode hashes only the class to match.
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
