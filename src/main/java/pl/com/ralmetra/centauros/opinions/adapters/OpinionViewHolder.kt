/*
 * Binds a full review row: avatar, name, title, HTML body, rating, like state, a report toggle and
 * a horizontal strip of attachments. Every bind starts with resetDetails, so a recycled holder
 * always begins collapsed, with three lines of text, the attachment strip hidden and its adapter
 * cleared. expandOrHideOpinion switches between collapsed and expanded, and it uses maxLines of
 * 100 as the sign of the expanded state. Clicks go to the nullable reviewActionListener, and
 * nothing happens when it is null.
 */
package pl.com.ralmetra.centauros.opinions.adapters

import android.animation.ObjectAnimator
import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.HolderOpinionBinding
import pl.com.ralmetra.centauros.premiereProgram.model.ProductReview
import pl.com.ralmetra.centauros.product.interfaces.ReviewActionListener

class OpinionViewHolder(private val view: View,
                        private var hideThumbUp: Boolean,
                        private val context: Context,
                        var reviewActionListener: ReviewActionListener?) : RecyclerView.ViewHolder(view) {

    val binding by lazy { HolderOpinionBinding.bind(itemView) }

    fun bindOpinionView(reviewItem: ProductReview) {

        with(binding) {
            // The toggle reads its state from the views and not from the review, so it needs no
            // rebinding for each item.
            readMoreContainer.setOnClickListener { expandOrHideOpinion(it) }
            resetDetails()

            Picasso.get().load(ImageUtils.fixUrl(reviewItem.avatarUrl)).into(reviewUserPic)
            reviewUserName.text = reviewItem.username
            reviewTitle.text = reviewItem.title
            reviewContent.text = Html.fromHtml(reviewItem.html, Html.FROM_HTML_MODE_LEGACY)
            userOpinion.rating = reviewItem.rating.toFloat()
            // In Android's RatingBar, indicator mode makes the stars display-only, so the user
            // cannot change the rating.
            userOpinion.setIndicator(true)

            // When hideThumbUp is set, all three icons are hidden and the like and upvote values
            // are ignored.
            if (hideThumbUp) {
                clickedIcon.hide()
                unlclickedIcon.hide()
                badgeIcon.hide()
            } else {
                if (reviewItem.isOpinionLiked) {
                    clickedIcon.show()
                    unlclickedIcon.hide()
                } else {
                    clickedIcon.hide()
                    unlclickedIcon.show()
                }

                // The badge shows only for a positive upvote count. Zero hides it.
                badgeIcon.visibility = if (reviewItem.upvotes > 0) View.VISIBLE else View.GONE
            }

            // Only the unliked icon gets a click listener. adapterPosition can be
            // RecyclerView.NO_POSITION (-1) if the holder has been detached from the adapter by
            // the time of the click.
            unlclickedIcon.setOnClickListener {
                reviewActionListener?.onClickThumUp(reviewItem, adapterPosition)
            }

            opinionIcon.setOnClickListener {
                // resetDetails does not touch reportOpinion, so its visibility stays as it was
                // when the holder is bound again.
                if (reportOpinion.visibility == View.VISIBLE)
                    reportOpinion.visibility = View.GONE
                else reportOpinion.visibility = View.VISIBLE
            }

            reportOpinion.setOnClickListener {
                reviewActionListener?.onReportOpinionClick(reviewItem)
            }

            // With no attachments the strip keeps the null adapter set by resetDetails. With
            // attachments the strip gets filled, but it only becomes visible after the user
            // expands the review.
            reviewItem.attachments?.let { attachments ->
                imagesList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // The callbacks capture this bind's reviewItem, so a video tap reports the whole
                // review and an image tap reports the review plus the image index.
                imagesList.adapter = OpinionsImageAdapter(attachments, object : OpinionsImageAdapter.OnImageClickListener {
                    override fun onYoutubeClick() {
                        reviewActionListener?.onClickYoutube(reviewItem)
                    }

                    override fun onImageClick(position: Int) {
                        reviewActionListener?.onClickImage(reviewItem, position)
                    }
                })
            }
        }
    }


    private fun resetDetails() {
        // Turns the arrow back from 270 to 90 degrees, the collapsed orientation, on every bind.
        ObjectAnimator.ofFloat(binding.readMoreIcon, "rotation", 270f, 90f).start()

        with(binding) {
            imagesList.visibility = View.GONE
            // This must be anything other than 100, or the next tap would be read as a collapse.
            reviewContent.maxLines = 3
            readMoreLabel.text = context.getString(R.string.review_read_more_text)
            imagesList.visibility = View.GONE
            imagesList.adapter = null
        }
    }

    /**
     * A lambda property so it can be passed straight to setOnClickListener. It is set up during
     * construction, before any bind runs.
     */
    private val expandOrHideOpinion = { _: View ->
        with(binding) {
            // For example, after a bind maxLines is 3, so a tap sets it to 100 and shows the
            // images, and the next tap sees 100 and goes back to 3.
            if (reviewContent.maxLines == 100) {
                ObjectAnimator.ofFloat(readMoreIcon, "rotation", 270f, 90f).start()
                // Animates the layout change inside contentView's parent. The cast throws if that
                // parent is null or is not a ViewGroup.
                TransitionManager.beginDelayedTransition(contentView.parent as ViewGroup)
                imagesList.visibility = View.GONE
                reviewContent.maxLines = 3
                readMoreLabel.text = context.getString(R.string.review_read_more_text)
            } else {
                ObjectAnimator.ofFloat(readMoreIcon, "rotation", 90f, 270f).start()
                TransitionManager.beginDelayedTransition(contentView.parent as ViewGroup)
                imagesList.visibility = View.VISIBLE
                reviewContent.maxLines = 100
                readMoreLabel.text = context.getString(R.string.review_read_less_text)
            }
        }
    }

}
