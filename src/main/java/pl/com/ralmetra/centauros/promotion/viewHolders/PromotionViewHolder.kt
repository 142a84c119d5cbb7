/*
 * Binds one ListProduct into a promotion row. It loads the first picture with Picasso, fills the
 * text fields and styles the campaign section by cmpType, then sets the price, availability and
 * add-to-list views by availability. Because RecyclerView reuses holders, each bind sets
 * visibility and listeners again so no state carries over from an earlier item. Row and add-button
 * clicks go to the optional SliderListener, which also reports basket state, while the progress
 * flag and the one-shot animation flag come from the ListProduct.
 */
package pl.com.ralmetra.centauros.promotion.viewHolders

import android.graphics.Color
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.enums.CmpType
import pl.com.ralmetra.centauros.basic.extensions.changeSelection
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.intefaces.SliderListener
import pl.com.ralmetra.centauros.basic.intefaces.SliderProductListener
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ViewholderPromotionBinding
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.model.ListProduct

/**
 * sliderListener may be null; then clicks do nothing and the basket lookup falls back to false.
 */
class PromotionViewHolder(itemView: View, val sliderListener: SliderListener? = null) : RecyclerView.ViewHolder(itemView) {
    /**
     * Created from itemView on first access and kept for the holder's lifetime.
     */
    val binding: ViewholderPromotionBinding by lazy { ViewholderPromotionBinding.bind(itemView) }
    fun bind(listProduct: ListProduct) {
        with(binding) {
            // Uses the medium size of the first picture, or an empty URL when there are none; the
            // no-photo drawable is shown when loading fails.
            Picasso.get()
                .load(ImageUtils.fixUrl(listProduct.pictures?.firstOrNull()?.medium ?: ""))
                .error(AppCompatResources.getDrawable(holderPromotionImage.context, R.drawable.ic_allowances_no_photos)!!)
                .into(holderPromotionImage)
            holderPromotionImage.contentDescription = listProduct.pictures?.firstOrNull()?.alt
            holderPromotionName1.text = "${listProduct.brand} ${listProduct.name ?: ""}"
            holderPromotionNameDesciption.text = listProduct.caption
            holderPromotionUnit.text = listProduct.unit
            cmpDescription.text = listProduct.cmpDescription
            cmpDescriptionSection.setBackgroundColor(Color.TRANSPARENT)
            productPriceComponent.setPriceForProduct(listProduct)
            // ROSSNE gets the blue badge and colours, N_CRM gets the red "KLUB" badge, and any
            // other type hides the badge and shows the promo image with red styling.
            when(listProduct.cmpType ) {
                CmpType.ROSSNE -> {
                    cmpDescriptionPromoImage.hide()
                    cmpDescriptionBadge.show()
                    cmpDescriptionBadge.text = "ROSSNĘ!"
                    cmpDescriptionBadge.setBackgroundResource(R.drawable.product_crm_badge_blue)
                    cmpDescription.setTextColor(itemView.context.resources.getColor(R.color.product_crm_badge_blue))
                    cmpDescriptionSection.setBackgroundResource(R.drawable.product_crm_background_blue)
                }
                CmpType.N_CRM -> {
                    cmpDescriptionPromoImage.hide()
                    cmpDescriptionBadge.show()
                    cmpDescriptionBadge.text = "KLUB"
                    cmpDescriptionBadge.setBackgroundResource(R.drawable.product_crm_badge_red)
                    cmpDescription.setTextColor(itemView.context.resources.getColor(R.color.redMain))
                    cmpDescriptionSection.setBackgroundResource(R.drawable.product_crm_background_red)
                }
                else -> {
                    cmpDescriptionBadge.hide()
                    cmpDescriptionPromoImage.show()
                    cmpDescription.setTextColor(itemView.context.resources.getColor(R.color.redMain))
                    cmpDescriptionSection.setBackgroundResource(R.drawable.product_crm_background_red)
                }
            }
            // This runs after the cmpType branch, so for UPCOMING items it overrides the section
            // and badge shown above and replaces the price with the "available from" label.
            if(listProduct.availability == Availability.UPCOMING){
                cmpDescriptionSection.hide()
                cmpDescriptionBadge.hide()
                productPriceComponent.visibility = View.GONE
                availableFrom.visibility = View.VISIBLE
                availableFrom.text = root.context?.resources?.getString(R.string.slider_available_from)!!
            } else {
                cmpDescriptionSection.show()
                productPriceComponent.visibility = View.VISIBLE
                availableFrom.visibility = View.GONE
            }
            // Only AVAILABLE items get the add button; INVISIBLE keeps its space in the layout so
            // the row does not shift.
            if(listProduct.availability == Availability.AVAILABLE){
                productAddToList.visibility = View.VISIBLE
            }else {
                productAddToList.visibility = View.INVISIBLE
            }

            itemView.setOnClickListener {
                // An id of 0 counts as no product, so the click is ignored.
                if (listProduct.id != 0){
                    sliderListener?.onClickProduct(listProduct.id)
                    // Hands over the image view and the same URL loaded above for a shared-element
                    // transition, or an empty string when fixUrl returns null.
                    sliderListener?.onClickProductWithTransition(listProduct.id,
                            holderPromotionImage,
                            ImageUtils.fixUrl(listProduct.pictures?.firstOrNull()?.medium ?: "") ?: "" )
                    holderPromotionImage.contentDescription = listProduct.pictures?.firstOrNull()?.alt
                }
            }
            // The animation flag is used once and then cleared, so later rebinds of the same item
            // do not replay the animation.
            setListPlusIcon(sliderListener?.isInBasket(listProduct.id) ?: false, listProduct.animateChangeButton)
            listProduct.animateChangeButton = false
            setProgressBar(listProduct.showProgress)
            // The listener is cast to SliderProductListener before the add-to-basket call.
            productAddToList.setOnClickListener {
                sliderListener?.let {
                    (it as SliderProductListener).onClickAddToBasket(listProduct)
                }
            }
            // Gives each product its own transition name, e.g. id 42 gives "product_42".
            ViewCompat.setTransitionName(holderPromotionImage, "product_" + listProduct.id)
        }
    }
    /**
     * Passes the basket state and the animate flag to the changeSelection extension.
     */
    private fun setListPlusIcon(isOnList: Boolean, animate: Boolean) {
        binding.productAddToList.changeSelection(isOnList, animate)
    }

    /**
     * While progress is shown, the spinner replaces the add button; visibility is checked first so
     * show or hide is called only when the state changes.
     */
    private fun setProgressBar(showProgress: Boolean) {
        if (showProgress) {
            if (binding.productListPlusProgressBar.visibility == View.GONE) {
                binding.productListPlusProgressBar.show()
            }
            binding.productAddToList.hide()
        } else {
            if (binding.productListPlusProgressBar.visibility == View.VISIBLE) {
                binding.productListPlusProgressBar.hide()
            }
            binding.productAddToList.show()
        }
    }
}
