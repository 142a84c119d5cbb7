/*
 * Pairs an optional product review with its position in a comment list.
 */
package pl.com.ralmetra.centauros.productV2.model

import pl.com.ralmetra.centauros.premiereProgram.model.ProductReview

data class ProductRecyclerViewOpinion (
    val productReview: ProductReview? = null,
    val commentPosition: Int = 0
        )
