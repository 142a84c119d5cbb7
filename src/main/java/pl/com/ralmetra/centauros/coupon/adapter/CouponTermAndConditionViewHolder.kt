/*
 * Binds a RecyclerView row that shows a coupon's terms and conditions as HTML, in a short or a
 * long label, with an arrow icon that switches between them. bind uses the holder's isClickable
 * and expanded flags to pick which label is visible and how far the arrow is turned. A tap on the
 * title or the arrow reports the toggled state through the holder's callback and animates the
 * arrow. Rows are built through create, which inflates the layout and binds it.
 */
package pl.com.ralmetra.centauros.coupon.adapter

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.basic.utils.UlHandler
import pl.com.ralmetra.centauros.databinding.HolderCouponTermAndConditionBinding

class CouponTermAndConditionViewHolder(val binding: HolderCouponTermAndConditionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Both labels get the same text, and only their visibility differs. When the row is not
     * clickable, the arrow is hidden and the long label is shown, whatever expanded says.
     */
    fun bind(couponPromotionInfoHolder: CouponPromotionInfoHolder) {
        binding.apply {
            setText(couponLabelShort, couponPromotionInfoHolder.termsAndConditions)
            setText(couponLabelLong, couponPromotionInfoHolder.termsAndConditions)
            if (couponPromotionInfoHolder.isClickable) {
                promotionRulesIcon.visibility = View.VISIBLE
                // Removes any fillAfter rotation left by rotateArrow, so the static rotation set
                // next is what shows after a rebind.
                promotionRulesIcon.clearAnimation()
                if (couponPromotionInfoHolder.expanded) {
                    promotionRulesIcon.rotation = 180f
                    couponLabelShort.visibility = View.GONE
                    couponLabelLong.visibility = View.VISIBLE
                } else {
                    promotionRulesIcon.rotation = 0f
                    couponLabelShort.visibility = View.VISIBLE
                    couponLabelLong.visibility = View.GONE
                }
            } else {
                promotionRulesIcon.visibility = View.GONE
                couponLabelShort.visibility = View.GONE
                couponLabelLong.visibility = View.VISIBLE
            }

            // A null title leaves the current text in place.
            couponPromotionInfoHolder.title?.let {
                promotionRulesText.text = it
            }

            promotionRulesText.setOnClickListener {
                if (couponPromotionInfoHolder.isClickable) {
                    // Passes the opposite of the current expanded flag, so false is sent as true.
                    // The holder's own flag is not changed here.
                    couponPromotionInfoHolder.changeTermAndConditionExpand.invoke(!couponPromotionInfoHolder.expanded)
                    rotateArrow()
                }
            }
            promotionRulesIcon.setOnClickListener {
                if (couponPromotionInfoHolder.isClickable) {
                    couponPromotionInfoHolder.changeTermAndConditionExpand.invoke(!couponPromotionInfoHolder.expanded)
                    rotateArrow()
                }
            }
        }
    }

    /**
     * The movement method is set even when s is null, and a null string leaves the existing text
     * unchanged. Non-null text is parsed as legacy-mode HTML with UlHandler as the tag handler.
     */
    private fun setText(textView: TextView, s: String?) {
        textView.movementMethod = SaveMovementCheck()
        s?.let {
            textView.text = Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY, null, UlHandler())
        }
    }

    /**
     * Turns the arrow from 0 to 180 degrees around its centre in 200 ms at a constant speed.
     * fillAfter keeps the final frame, which is drawn on top of the view's rotation property.
     */
    private fun rotateArrow() {
        val rotateAnimation = RotateAnimation(
            0f, 180f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 200
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.fillAfter = true
        binding.promotionRulesIcon.startAnimation(rotateAnimation)
    }

    companion object {
        fun create(parent: ViewGroup): CouponTermAndConditionViewHolder {
            val binding = HolderCouponTermAndConditionBinding.bind(
                parent.inflateLayout(R.layout.holder_coupon_term_and_condition)
            )
            return CouponTermAndConditionViewHolder(binding)
        }
    }

}
