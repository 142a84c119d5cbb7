/*
 * Binds one opinion row of a RecyclerView, showing either a full published-review card or a
 * collapsed notice for any other status. bind first hides both containers, so a recycled view
 * never keeps the previous row's layout, and then branches on status. Withdrawn reviews toggle
 * between a status message and the review text, writing the choice into the item and reporting it
 * to the ProductListener. Published reviews fill stars, date, author, vote counts and texts, and
 * pass vote clicks on to the listener.
 */
package pl.com.ralmetra.centauros.productV2.views

import android.text.format.DateFormat
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.setMoreButton
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ItemOpinionBinding
import pl.com.ralmetra.centauros.productV2.interfaces.ProductListener
import pl.com.ralmetra.centauros.productV2.model.OpinionAdapterItem
import pl.com.ralmetra.centauros.productV2.model.ProductReviewItem
import pl.com.ralmetra.centauros.productV2.model.StatusReview

class OpinionViewHolder(
    val binding: ItemOpinionBinding,
    val listener: ProductListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(opinion: OpinionAdapterItem.Opinion) {
        binding.shortReviewContainer.hide()
        binding.mainReview.hide()

        // Every status other than PUBLISHED_REVIEW goes down the withdrawn path.
        when (opinion.product.status) {
            StatusReview.PUBLISHED_REVIEW -> bindPublished(opinion.product)
            else -> {
                bindWithdrawnReview(opinion.product)
            }
        }
    }

    /**
     * Each bind starts collapsed, whatever isShowWithdrawnReview held before, and this first call
     * already notifies the listener once. The click handlers capture this product, so a rebind
     * replaces them with handlers for the new item.
     */
    private fun bindWithdrawnReview(product: ProductReviewItem) {
        binding.shortReviewContainer.show()
        showOrHideWithdrawnReview(
            showReview = false,
            product = product
        )
        binding.buttonHideWithdrawnReview.setOnClickListener {
            showOrHideWithdrawnReview(
                showReview = false,
                product = product
            )
        }
        binding.buttonShowWithdrawnReview.setOnClickListener {
            showOrHideWithdrawnReview(
                showReview = true,
                product = product
            )
        }
    }

    /**
     * True puts the review text in shortReview and leaves only the hide button visible; false
     * shows the status message and only the show button.
     */
    private fun showOrHideWithdrawnReview(showReview: Boolean, product: ProductReviewItem) {
        if (showReview) {
            binding.shortReview.text = product.reviewContent
            binding.buttonHideWithdrawnReview.show()
            binding.buttonShowWithdrawnReview.hide()
        } else {
            val info = when (product.status) {
                StatusReview.DISABLED_BY_MODERATOR -> R.string.withdrawn_review_disabled_by_moderator
                StatusReview.DISABLED_BECAUSE_IT_IS_PRODUCT_FOR_COMPLAINT -> R.string.withdrawn_review_disabled_because_it_is_product_for_complaint
                StatusReview.IN_MEDIATION_PROCESS -> R.string.withdrawn_review_in_mediation_process
                StatusReview.WITHDRAWN_BY_USER -> R.string.withdrawn_review_withdrawn_by_user
                StatusReview.DISABLED_AFTER_MEDIATION -> R.string.withdrawn_review_disabled_after_mediation
                StatusReview.DISABLED_DUE_TO_SPAM -> R.string.withdrawn_review_disabled_due_to_spam
                else -> 0
            }
            binding.shortReview.setText(info)
            binding.buttonHideWithdrawnReview.hide()
            binding.buttonShowWithdrawnReview.show()
        }
        // The flag is stored on the shared item before the callback, so the listener sees the new
        // state.
        product.isShowWithdrawnReview = showReview
        listener.onClickWithdrawnReview(product)
    }

    private fun bindPublished(product: ProductReviewItem) {
        binding.mainReview.show()
        // All five stars are reset first because a recycled row may still show a higher grade; the
        // cast assumes the first five children of ratingBar are ImageViews.
        for (i in 0 until 5) {
            val imageView = binding.ratingBar.getChildAt(i) as ImageView
            imageView.setImageResource(R.drawable.rating_empty_star)
        }
        // A grade of 3, for example, fills children 0 to 2 and leaves 3 and 4 empty.
        for (i in 0 until product.reviewGrade) {
            val imageView = binding.ratingBar.getChildAt(i) as ImageView
            imageView.setImageResource(R.drawable.rating_full_star)
        }
        // The grade label is the last child of ratingBar, so a grade of 3 reads "3/5".
        val starGrade = binding.ratingBar.getChildAt(binding.ratingBar.childCount - 1) as TextView
        starGrade.text = "${product.reviewGrade}/5"
        binding.dataInfo.text = getFormatData(product.externalUpdatedAt)
        binding.name.text = product.authorName
        binding.countDownLike.text = product.downVotes.toString()
        binding.countUpLike.text = product.upVotes.toString()
        val reviewContent = product.reviewContent
        // Without review text, both the description and the vote buttons are hidden, so an opinion
        // with only a grade offers no voting.
        if (reviewContent != null) {
            binding.description.setMoreButton(reviewContent, 4)
            binding.containerButtonVote.show()
        } else {
            binding.description.hide()
            binding.containerButtonVote.hide()
        }
        if (!product.commentContent.isNullOrEmpty()) {
            binding.containerComment.show()
            binding.comment.setMoreButton(product.commentContent, 6)
        } else {
            binding.containerComment.hide()
        }
        binding.imageLikeDown.setImageResource(if (product.downVoted) R.drawable.thumb_down_dislike_fill else R.drawable.thumb_down_dislike)
        binding.imageLikeUp.setImageResource(if (product.upVoted) R.drawable.thumb_up_like_fill else R.drawable.thumb_up_like)

        // A click in a direction already voted is ignored here; the thumb icons change only on the
        // next bind.
        binding.buttonLikeUp.setOnClickListener {
            if (!product.upVoted) listener.onClickLikeUp(product)
        }
        binding.buttonLikeDown.setOnClickListener {
            if (!product.downVoted) listener.onClickLikeDown(product)
        }
    }

    /**
     * Parses a string in the yyyy-MM-dd'T'HH:mm:ss pattern and rebuilds it as day.month.year with
     * two-digit day and month; the fixed year-1 sentinel yields an empty string instead.
     */
    private fun getFormatData(dataStr: String?): String {
        if (dataStr == "0001-01-01T00:00:00") return ""
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val date = simpleDateFormat.parse(dataStr)
        return "${DateFormat.format("dd", date) as String}.${
            DateFormat.format("MM", date) as String
        }.${
            DateFormat.format("yyyy", date) as String
        }"
    }

    companion object {
        fun create(parent: ViewGroup, listener: ProductListener): OpinionViewHolder {
            val binding = ItemOpinionBinding.bind(parent.inflateLayout(R.layout.item_opinion))
            return OpinionViewHolder(binding, listener)
        }
    }
}
