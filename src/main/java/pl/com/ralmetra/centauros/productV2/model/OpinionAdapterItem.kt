/*
 * Models opinion list rows: a single review, or an empty placeholder.
 */
package pl.com.ralmetra.centauros.productV2.model

sealed class OpinionAdapterItem {

    /**
     * Equality here is by runtime class only; Opinion, as a data class, generates its own equality
     * based on product.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }


    data class Opinion(val product: ProductReviewItem) : OpinionAdapterItem()

    object Empty : OpinionAdapterItem()
}
