/*
 * Lists every action a product screen must handle, including sharing, rich content, tags, brands,
 * availability, variants, extra sections and reviews. It extends ReviewActionListener, so one
 * implementer receives both sets of callbacks.
 */
package pl.com.ralmetra.centauros.productV2.interfaces

import android.os.Parcelable

import pl.com.ralmetra.centauros.product.interfaces.ReviewActionListener
import pl.com.ralmetra.centauros.productV2.enums.ProductRecyclerViewTypes
import pl.com.ralmetra.centauros.productV2.model.ProductReviewItem
import pl.com.ralmetra.centauros.productV2.model.Products
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.search.enums.StatusType

interface ProductListener : ReviewActionListener {
    fun onClickShareProduct()
    fun onClickRichContent(title: String)
    fun onProductTagClick(tagName: String)
    fun onClickInspirationWithId(inspirationId: Int)
    fun onDeliveryDetailsClick(details: String)
    fun onHowToSearchClick(it: Products)
    fun onClickBrand(brandId: Int, brandName: String)
    /**
     * The default null lets callers report a tap without naming a slider product.
     */
    fun onClickAvailabilityProduct(sliderProduct: SliderProduct? = null)
    fun openMoreProductsFromSlider(statusType: StatusType, catologTitle: String)
    fun onClickMoreOpinions(position: Int)
    fun onClickShowAllColorVariants()
    /**
     * The Parcelable lets the caller pass the color variant list's view state along with the
     * chosen product id.
     */
    fun onClickChangeProductVariant(productId: Int, colorVariantPositionViewState: Parcelable?)
    fun onVariantChange(productId: Int)
    fun onAdditionalClick(type: ProductRecyclerViewTypes, title: String, position: Int)
    fun onAvailabilityNotificationClick()
    fun onOpinionClick(title: String, position: Int)
    fun onClickReviewsWithFilter(sort: String)
    /**
     * This is an overload of the call above, filtering by a list of grades instead of a sort key.
     */
    fun onClickReviewsWithFilter(grades: List<Int>)
    fun onClickHideMoreReviews()
    fun onClickLikeDown(product: ProductReviewItem)
    fun onClickLikeUp(product: ProductReviewItem)
    fun onClickLoadMoreReviews()
    fun onClickOpenDialogOpinion()
    fun onClickWithdrawnReview(product: ProductReviewItem)
}
