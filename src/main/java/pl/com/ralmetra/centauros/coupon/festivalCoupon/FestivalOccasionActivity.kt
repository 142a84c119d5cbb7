/*
 * Reads the coupon id and two optional gradient colours from the extras that newIntent puts in.
 * activityCrated sets an ActivateFestivalCouponView as the content, paints it with the gradient
 * and then requests the voucher details from VoucherViewModel. When the details arrive they fill
 * the view, and the view's callback asks the view model to activate the voucher. The view model's
 * state then opens the coupon details and closes this screen, or shows an error snack bar.
 */
package pl.com.ralmetra.centauros.coupon.festivalCoupon

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.coupon.CouponDetailsActivityRedesign
import pl.com.ralmetra.centauros.voucher.viewModel.VoucherViewModel

/**
 * A festival coupon that is not opened yet: the user accepts its rules and activates it here,
 * then lands on the coupon's details.
 */
@AndroidEntryPoint
class FestivalOccasionActivity : Hilt_FestivalOccasionActivity<VoucherViewModel>() {

    override val analyticsName = "Okazja festiwalowa"
    override val layoutId = 0
    override val viewModelClass = VoucherViewModel::class.java

    /**
     * Is 0 when the intent carries no coupon id extra.
     */
    private val couponId by lazy { intent.getIntExtra(KEY_COUPON_ID, 0) }
    /**
     * Lazy, so one view instance serves as both the content view and the snack bar anchor.
     */
    private val activateView by lazy { ActivateFestivalCouponView(this) }

    override fun activityCrated() {
        setContentView(activateView)
        val firstColor = intent.getStringExtra(KEY_GRADIENT_FIRST_COLOR)
        val secondColor = intent.getStringExtra(KEY_GRADIENT_SECOND_COLOR)
        // The gradient is applied only when both colours are present, so a missing colour leaves
        // the view's own background.
        if (firstColor != null && secondColor != null) {
            activateView.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(firstColor.saveParseColor(), secondColor.saveParseColor())
            )
        }

        // Updates that have no voucher details are ignored, so the view is filled only once the
        // details exist.
        viewModel.voucherDataLiveData.observe(this) { data ->
            val voucherDetails = data?.voucherDetails ?: return@observe
            // The last flag is true only when a regulation exists and its consentId is not 0. For
            // example, consentId 0 gives false.
            activateView.setView(
                voucherDetails,
                getString(R.string.festival_occasion_regulation, voucherDetails.agreementUrl ?: ""),
                data.voucherRegulation != null && data.voucherRegulation.consentId != 0
            ) {
                // Activation uses the voucherId from the loaded details, not the couponId from the
                // intent.
                viewModel.activateVoucher(voucherDetails.voucherId)
            }
        }
        viewModel.viewStateLiveData.observe(this) { state ->
            when (state) {
                VoucherViewModel.ViewState.Activated -> {
                    // Calling finish removes this screen, so going back from the details does not
                    // return to activation.
                    startActivity(CouponDetailsActivityRedesign.newIntent(this, couponId, isFromFestival = true))
                    finish()
                }
                VoucherViewModel.ViewState.Error ->
                    TSnackBarHelper.showNegative(snackBarBaseView(), getString(R.string.basic_unknown_error))
                // A null state shows nothing.
                null -> {}
            }
        }
        // Both observers are attached before the details are requested.
        viewModel.getVoucherDetails(couponId)
    }

    override fun snackBarBaseView(): View = activateView

    companion object {
        private const val KEY_COUPON_ID = "FestivalOccasionActivity:KEY_COUPON_ID"
        private const val KEY_GRADIENT_FIRST_COLOR = "FestivalOccasionActivity:KEY_GRADIENT_FIRST_COLOR"
        private const val KEY_GRADIENT_SECOND_COLOR = "FestivalOccasionActivity:KEY_GRADIENT_SECOND_COLOR"

        /**
         * Either colour may be null, and activityCrated then skips the gradient.
         */
        fun newIntent(context: Context, couponId: Int, gradientFirstColor: String?, gradientSecondColor: String?): Intent =
            Intent(context, FestivalOccasionActivity::class.java)
                .putExtra(KEY_COUPON_ID, couponId)
                .putExtra(KEY_GRADIENT_FIRST_COLOR, gradientFirstColor)
                .putExtra(KEY_GRADIENT_SECOND_COLOR, gradientSecondColor)
    }
}
