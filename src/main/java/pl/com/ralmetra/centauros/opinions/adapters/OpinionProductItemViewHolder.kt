/*
 * Shows one review as a compact card with its title, HTML body and star rating. Tapping anywhere
 * on the card passes the review's commentPosition to the ProductListener. The owning list can call
 * setWidth to give every card the same width while the height wraps its content.
 */
package pl.com.ralmetra.centauros.opinions.adapters

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.databinding.HolderProductOpinionItemV6Binding
import pl.com.ralmetra.centauros.premiereProgram.model.ProductReview
import pl.com.ralmetra.centauros.productV2.interfaces.ProductListener

class OpinionProductItemViewHolder(
    private val view: View,
    private val productListener: ProductListener
) : RecyclerView.ViewHolder(view) {


    /**
     * Created on first access from itemView, which is the view passed to the constructor.
     */
    val binding by lazy { HolderProductOpinionItemV6Binding.bind(itemView) }

    fun bindOpinionView(reviewItem: ProductReview) {
        binding.reviewTitle.text = reviewItem.title
        binding.reviewContent.text = Html.fromHtml(reviewItem.html, Html.FROM_HTML_MODE_LEGACY)
        binding.userOpinion.rating = reviewItem.rating.toFloat()

        with(binding) {
            root.setOnClickListener {
                // Sends only the review's commentPosition, not the review itself, so the receiver
                // has to find the opinion by that value.
                productListener.onClickMoreOpinions(reviewItem.commentPosition)
            }
        }

    }


    fun setWidth(width: Int) {
        // Replaces the old layout params entirely, so any margins or gravity set on
        // reviewMainLayout are lost. The parent is expected to be a FrameLayout.
        binding.reviewMainLayout.layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
