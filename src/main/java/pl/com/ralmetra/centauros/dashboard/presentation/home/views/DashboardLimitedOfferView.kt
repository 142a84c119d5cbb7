/*
 * Renders a limited-offer voucher card whose look depends on the voucher state. Every bind first
 * clears the button icon and click listeners, then updates the counter and logo. It then sends
 * control to one state routine. Each routine fills in its own texts, shows the coupon or hides it,
 * and moves the root motion scene to the constraint set for that state. Because the listeners are
 * reset on each bind, a view that is re-bound from a clickable state into another state does not
 * keep stale click handlers.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Calendar
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.views.coupons.InitCouponView
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.databinding.ViewDashboardLimitedOfferBinding
import timber.log.Timber

class DashboardLimitedOfferView : FrameLayout {
    constructor(context: Context) : super(context) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(binding.root)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        addView(binding.root)
    }

    val binding by lazy {
        ViewDashboardLimitedOfferBinding.inflate(LayoutInflater.from(context), this, false)
    }

    var notificationCheckListener: ((VoucherDetails, Boolean) -> Boolean)? = null

    fun bind(
        voucherDetails: VoucherDetails,
        gradientColor: String?,
        clickListener: View.OnClickListener
    ) {
        val c = Calendar.getInstance()
        c.time = voucherDetails.voucherDate

        // This reset is needed because only ActiveToOpen and Opened set listeners, and only Opened
        // sets an icon.
        binding.limitedOfferWantButton.icon = null
        binding.limitedOfferWantButton.setOnClickListener(null)
        binding.root.setOnClickListener(null)

        // The nested counter view shows the voucher's available pool as six digits.
        binding.limitedOfferCounter.bind(voucherDetails)

        // When there is no logo URL, a bundled drawable is shown instead, so a recycled view never
        // keeps an earlier logo.
        if (voucherDetails.logoUrl != null)
            Picasso.get().load(voucherDetails.logoUrl).centerInside().fit()
                .into(binding.logo) else {
            binding.logo.setImageResource(R.drawable.fast_action)
        }

        // Any other state gets no transition and no texts, so the card is left with the cleared
        // listeners and whatever scene state it was in before.
        when (voucherDetails.voucherState) {
            VoucherDetails.VoucherState.ActiveToOpen -> showActiveToOpen(voucherDetails, clickListener)
            VoucherDetails.VoucherState.Opened -> opened(voucherDetails, clickListener)
            VoucherDetails.VoucherState.NotReadyToOpen -> notReadyToOpen(voucherDetails)
            VoucherDetails.VoucherState.OutOfStock -> outOfStock(voucherDetails, gradientColor)
            else -> {}
        }
    }

    /**
     * Calendar numbers days starting from Sunday, while the resource array is ordered Monday
     * first. Monday maps to index 0 and Sunday to index 6, so the array needs at least seven
     * entries. The else branch returns an empty string for a day value outside the Calendar
     * constants.
     */
    fun getDayOfWeek(voucherDate: Calendar): String =
        when (voucherDate.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> resources.getStringArray(R.array.day_of_week)[0]
            Calendar.TUESDAY -> resources.getStringArray(R.array.day_of_week)[1]
            Calendar.WEDNESDAY -> resources.getStringArray(R.array.day_of_week)[2]
            Calendar.THURSDAY -> resources.getStringArray(R.array.day_of_week)[3]
            Calendar.FRIDAY -> resources.getStringArray(R.array.day_of_week)[4]
            Calendar.SATURDAY -> resources.getStringArray(R.array.day_of_week)[5]
            Calendar.SUNDAY -> resources.getStringArray(R.array.day_of_week)[6]
            else -> ""
        }

    /**
     * In this state both the button and the whole card forward clicks to the caller's listener.
     */
    private fun showActiveToOpen(
        voucherDetails: VoucherDetails,
        clickListener: View.OnClickListener
    ) {
        binding.limitedOfferWantButton.setOnClickListener { clickListener.onClick(it) }
        binding.root.setOnClickListener { clickListener.onClick(it) }

        // A missing coupon makes the voucher view invisible rather than gone, so it still takes up
        // layout space.
        voucherDetails.coupon?.let {
            binding.voucherView.show()
            binding.voucherView.initView(it, false, false)
        } ?: binding.voucherView.invisible()

        // The label depends on the voucher type id: COUPON gets its own wording, and every other
        // type, including an unknown id, uses the voucher wording.
        val voucherDescription =
            when (VoucherDetails.VoucherType.getById(voucherDetails.voucherType)) {
                VoucherDetails.VoucherType.COUPON -> "kuponów"
                else -> "voucherów"
            }

        binding.textView46.text = voucherDescription
        binding.limitedOfferWantButton.text = "Sprawdzam szczegóły"

        // This switches the root motion layout to the ActiveToOpen constraint set.
        binding.root.transitionToState(R.id.ActiveToOpen)
        binding.root.animate()
    }

    /**
     * Clicks and coupon display work as in ActiveToOpen, but the button text names the target, and
     * an arrow icon is placed after the text.
     */
    private fun opened(voucherDetails: VoucherDetails, clickListener: View.OnClickListener) {
        binding.limitedOfferWantButton.setOnClickListener { clickListener.onClick(it) }
        binding.root.setOnClickListener { clickListener.onClick(it) }

        voucherDetails.coupon?.let {
            binding.voucherView.show()
            binding.voucherView.initView(it, false, false)
        } ?: binding.voucherView.invisible()

        val voucherDescription =
            when (VoucherDetails.VoucherType.getById(voucherDetails.voucherType)) {
                VoucherDetails.VoucherType.COUPON -> "Do kuponu"
                else -> "Do vouchera"
            }

        binding.limitedOfferWantButton.text = voucherDescription
        binding.limitedOfferWantButton.iconGravity =
            MaterialButton.ICON_GRAVITY_TEXT_END
        // The icon is set only here; bind clears it, so other states show the button without the
        // arrow.
        binding.limitedOfferWantButton.icon = context.getDrawable(R.drawable.voucher_arrow_right)
        binding.root.transitionToState(R.id.Opened)
        binding.root.animate()
    }

    /**
     * If blankCouponUrl is null, a bundled voucher drawable is used. No click listeners are set
     * here, so the card is not clickable in this state.
     */
    private fun notReadyToOpen(voucherDetails: VoucherDetails) {
        voucherDetails.blankCouponUrl?.let {
            Picasso.get().load(it).into(binding.blankCouponImage)
        } ?: binding.blankCouponImage.setImageResource(R.drawable.voucher)

        val c = Calendar.getInstance()
        c.time = voucherDetails.voucherStartDateTime

        // The start time is formatted as hours and minutes using the default locale and time zone,
        // then inserted into an HTML string resource.
        val time =
            SimpleDateFormat("HH:mm").format(voucherDetails.voucherStartDateTime)
        // detailText is cleared so text left over from a previous OutOfStock bind does not remain.
        binding.detailText.text = ""
        binding.detailText2.setHtmlText(
            resources.getString(
                R.string.limited_offer_not_ready_to_open,
                time
            )
        )
        binding.root.transitionToState(R.id.NotReadyToOpen)
        binding.root.animate()

    }

    /**
     * The coupon view is given true as its second argument here, unlike the other states, and the
     * card is left without click listeners.
     */
    private fun outOfStock(voucherDetails: VoucherDetails, gradientColor: String?) {
        voucherDetails.coupon?.let {
            binding.voucherView.show()
            binding.voucherView.initView(it, true)
        } ?: binding.voucherView.invisible()


        binding.detailText.text = "Akcja zakończona."
        // If gradientColor cannot be parsed, the exception is only logged, the existing tint
        // stays, and the transition below still runs.
        try {
            binding.switchBackgroundGradient.backgroundTintList = ColorStateList.valueOf(
                saveParseColor(gradientColor)
            )
        } catch (e: Exception) {
            Timber.w(e)
        }
        binding.root.transitionToState(R.id.OutOfStock)
        binding.root.animate()

    }


}
