/*
 * Callback contract for actions on a product review, where image, video and read-more clicks must
 * be handled and report and thumbs-up default to no-ops.
 */
package pl.com.ralmetra.centauros.product.interfaces

import pl.com.ralmetra.centauros.premiereProgram.model.ProductReview

interface ReviewActionListener {

    fun onClickImage(productReview: ProductReview, index: Int)

    fun onClickYoutube(productReview: ProductReview)

    fun readMore(productReview: ProductReview)

    fun onReportOpinionClick(productReview: ProductReview) {}

    fun onClickThumUp(productReview: ProductReview, position: Int) {}
}
