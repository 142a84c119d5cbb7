/*
 * Renders an advent-calendar coupon card from CouponDetails. The validity text, name, headline and
 * background image URL are copied straight into the views, without a mapper, HTML parsing, colour
 * changes or grayscale. setView stores the details and hands the fields to prepareView.
 */
package pl.com.ralmetra.centauros.coupon.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.squareup.picasso.Picasso

import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.databinding.CouponViewAdventCalendarBinding

class CouponViewCalendar : FrameLayout {
	private var mCouponDetails: CouponDetails? = null
        /**
         * Inflated lazily without a parent, then added by each constructor as the only child after
         * any existing ones are removed.
         */
        val binding by lazy { CouponViewAdventCalendarBinding.inflate(LayoutInflater.from(context)) }

	constructor(context: Context) : super(context) {
		removeAllViews()
		addView(binding.root)
	}

	constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
		removeAllViews()
		addView(binding.root)
	}

	constructor(
		context: Context,
		attributeSet: AttributeSet,
		defaultAttributeSet: Int
	) : super(context, attributeSet, defaultAttributeSet) {
		removeAllViews()
		addView(binding.root)
	}

	fun setView(
		couponDetails: CouponDetails,
		isTimeInfoVisible: Boolean = true
	) {
		mCouponDetails = couponDetails

		prepareView(
			couponDetails.validityText,
			couponDetails.cmpName,
			couponDetails.headline,
			couponDetails.backgroundImageUrl,
			isTimeInfoVisible
		)
	}

	private fun prepareView(
		validityText: String?,
		cmpName: String?,
		headline: String?,
		bgImageUrl: String?,
		isTimeInfoVisible: Boolean
	) {
		// Hidden with GONE rather than INVISIBLE, so the label takes no space when time info is
		// turned off.
		binding.couponValidToLabel.visibility = if (isTimeInfoVisible)
			View.VISIBLE
		else
			View.GONE
		// A null validityText, cmpName or headline leaves the matching label empty.
		binding.couponValidToLabel.text = validityText

		binding.couponCmpName.text = cmpName
		binding.couponDescriptionLabel.text = headline

		// The URL passes through ImageUtils.fixUrl before Picasso loads it, and fit() scales the
		// image to the background view's size.
		Picasso.get().load(ImageUtils.fixUrl(bgImageUrl)).fit()
			.into(binding.couponAdventBackground)
	}
}
