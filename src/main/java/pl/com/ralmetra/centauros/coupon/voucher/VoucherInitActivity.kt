/*
 * Acts as a screen-less router for voucher and coupon links. It reads a voucher object or a coupon
 * id, plus two optional gradient colours, from its intent. It checks that the user is logged in
 * and has a linked CRM account, then opens the matching details screen and closes itself. The
 * companion builders write the extras that the lazy loaders read back, and routeVoucher, called
 * from activityCrated, consumes them. When a check fails, a bottom dialog is shown instead, and
 * every way out of that dialog closes this activity.
 */
package pl.com.ralmetra.centauros.coupon.voucher

import android.content.Context
import android.content.Intent

import androidx.annotation.LayoutRes

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.coupon.festivalCoupon.FestivalOccasionActivity
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import pl.com.ralmetra.centauros.redesign23.couponsRedesign.CouponDetailsActivityRedesign

@AndroidEntryPoint
class VoucherInitActivity : RalmetraBaseActivityV6<BaseViewModel>() {

        /**
         * No layout is inflated here; the activity only decides where to go and then finishes.
         */
        @get:LayoutRes
        override val layoutId: Int = 0

        override val viewModelClass = BaseViewModel::class.java

        /**
         * Read from the intent once, on first access. It is null when the intent came from
         * createCouponIntent, which never puts this extra.
         */
        private val voucherDetailsLoader by lazy {
            intent.getSerializableExtra(VOUCHER) as VoucherDetails?
        }
        /**
         * Falls back to 0 when the extra is absent, as with createVoucherIntent, so 0 means no
         * coupon id was given.
         */
        private val couponIdLoader by lazy {
            intent.getIntExtra(COUPON_ID, 0)
        }
        private val firstColorLoader by lazy {
            intent.getStringExtra(GRADIENT_FIRST_COLOR)
        }
        private val secondColorLoader by lazy {
            intent.getStringExtra(GRADIENT_SECOND_COLOR)
        }
        val voucherDetails
                get() = voucherDetailsLoader
        val couponId
                get() = couponIdLoader
        val gradientFirstColor
                get() = firstColorLoader
        val gradientSecondColor
                get() = secondColorLoader

        override fun activityCrated() {
                routeVoucher()
        }

        override val analyticsName = "Voucher Init Activity"

        private fun routeVoucher() {
                // With neither input there is nothing to route to. For example,
                // createCouponIntent(context, 0) lands here and the activity just closes.
                if (voucherDetails == null && couponId == 0) {
                        finish()
                        return
                }
                // Checks run in order, login first and then the CRM link. Each failure shows its
                // dialog and skips routing, so the activity stays open until the dialog ends.
                if (!loginHelper.isLoggedIn) {
                        showLoginRequiredDialog()
                        return
                }
                if (!loginHelper.isCrmLinked) {
                        showCrmRequiredDialog()
                        return
                }

                // A festival voucher already in the Opened state goes straight to coupon details
                // using the voucher's own coupon id, or 0 when it has none. Any other festival
                // state goes to the festival occasion screen, and a non-festival voucher goes to
                // voucher details. Without a voucher, the elvis branch opens coupon details by the
                // intent's coupon id.
                val routingPath = voucherDetails?.let { vd ->
                        if (vd.festival) {
                                when (vd.voucherState) {
                                        VoucherDetails.VoucherState.Opened -> {
                                                CouponDetailsActivityRedesign.createIntent(
                                                        activity = this,
                                                        couponId = vd.couponId ?: 0,
                                                        isFestival = true,
                                                )
                                        }
                                        else -> {
                                                FestivalOccasionActivity.createIntent(
                                                        context = this,
                                                        couponId = couponId,
                                                        voucherDetails = vd,
                                                        gradientFirstColor = gradientFirstColor,
                                                        gradientSecondColor = gradientSecondColor,
                                                )
                                        }
                                }
                        }
                        else VoucherDetailsActivity.createVoucherIntent(
                                context = this,
                                voucherDetails = vd,
                                gradientFirstColor = gradientFirstColor,
                                gradientSecondColor = gradientSecondColor,
                        )
                } ?: VoucherDetailsActivity.createCouponIntent(
                        context = this,
                        couponId = couponId,
                        gradientFirstColor = gradientFirstColor,
                        gradientSecondColor = gradientSecondColor,
                )
                startActivity(routingPath)

                // Finishing after the launch removes this router from the back stack, so Back from
                // the target screen returns to the caller.
                finish()
        }

        private fun showCrmRequiredDialog() {
                // Finish, retry and dismiss all run the same call through the activity property,
                // so the dialog never leads back into routeVoucher.
                CrmRequiredBottomDialog().apply {
                        finishAction = { this@VoucherInitActivity.activity?.finish() }
                        retryAction = { this@VoucherInitActivity.activity?.finish() }
                        dismissAction = { this@VoucherInitActivity.activity?.finish() }
                }.show(supportFragmentManager, "CrmRequiredBottomDialog")
        }

        private fun showLoginRequiredDialog() {
                // Handled like the CRM dialog: whichever way the login dialog ends, the activity
                // is closed.
                LoginRequiredBottomDialog().apply {
                        finishAction = { this@VoucherInitActivity.activity?.finish() }
                        retryAction = { this@VoucherInitActivity.activity?.finish() }
                        dismissAction = { this@VoucherInitActivity.activity?.finish() }
                }.show(supportFragmentManager, "LoginRequiredBottomDialog")
        }

        companion object {
                private const val VOUCHER = "VOUCHER"
                private const val COUPON_ID = "COUPON_ID"
                private const val GRADIENT_FIRST_COLOR = "GRADIENT_FIRST_COLOR"
                private const val GRADIENT_SECOND_COLOR = "GRADIENT_SECOND_COLOR"

                /**
                 * Puts the voucher as a serializable extra and no coupon id, so routing takes the
                 * voucher branches.
                 */
                fun createVoucherIntent(
                        context: Context,
                        voucher: VoucherDetails,
                        gradientFirstColor: String?,
                        gradientSecondColor: String?,
                ) =
                        Intent(context, VoucherInitActivity::class.java).apply {
                                putExtra(VOUCHER, voucher)
                                putExtra(GRADIENT_FIRST_COLOR, gradientFirstColor)
                                putExtra(GRADIENT_SECOND_COLOR, gradientSecondColor)
                        }

                /**
                 * Puts only a coupon id, so voucherDetails reads null and routing takes the elvis
                 * branch; the colours default to null extras.
                 */
                fun createCouponIntent(
                        context: Context,
                        couponId: Int,
                        gradientFirstColor: String? = null,
                        gradientSecondColor: String? = null,
                ) =
                        Intent(context, VoucherInitActivity::class.java).apply {
                                putExtra(COUPON_ID, couponId)
                                putExtra(GRADIENT_FIRST_COLOR, gradientFirstColor)
                                putExtra(GRADIENT_SECOND_COLOR, gradientSecondColor)
                        }
        }
}
