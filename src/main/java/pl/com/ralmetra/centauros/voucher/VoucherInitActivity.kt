/*
 * Routes a coupon deep link without a layout of its own. newIntent writes the extras, and the lazy
 * properties read them back under the same keys, so both sides must change together.
 * activityCrated runs initProcess once. That step either starts the matching details screen and
 * finishes, finishes straight away when there is no coupon, or shows a login or CRM bottom dialog.
 * Every outcome of those dialogs also finishes this activity.
 */
package pl.com.ralmetra.centauros.voucher

import android.content.Context
import android.content.Intent

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseActivity
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.coupon.CouponDetailsActivityRedesign
import pl.com.ralmetra.centauros.coupon.festivalCoupon.FestivalOccasionActivity
import pl.com.ralmetra.centauros.coupon.model.CouponType
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog

@AndroidEntryPoint
class VoucherInitActivity : Hilt_VoucherInitActivity<RalmetraViewModel>() {


    /**
     * A value of 0 means the extra is missing, and initProcess treats that as no coupon at all.
     */
    private val couponId by lazy { intent.getIntExtra("COUPON_ID", 0) }
    private val voucherState: VoucherDetails.VoucherState by lazy {
        VoucherDetails.VoucherState.getById(intent.getStringExtra(VOUCHER_STATE) ?: "")
    }
    /**
     * When the extra is absent the type defaults to voucher, so the intent goes to
     * VoucherDetailsActivity.
     */
    private val couponTypeId by lazy { intent.getIntExtra(COUPON_TYPE_ID, CouponType.VOUCHER.typeId) }
    private val gradientFirstColor: String? by lazy { intent.getStringExtra("GRADIENT_FIRST_COLOR") }
    private val gradientSecondColor: String? by lazy { intent.getStringExtra("GRADIENT_SECOND_COLOR") }

    private val isActiveStatic: Boolean by lazy { intent.getBooleanExtra("IS_ACTIVE_STATIC", false) }

    override val layoutId: Int = 0

    override val analyticsName = "Voucher Init Activity"

    override val viewModelClass = RalmetraViewModel::class.java

    override fun activityCrated() {
        initProcess()

    }

    private fun initProcess() {
        // Example: with couponId 12 and a user who is logged in and in CRM, a VOUCHER type opens
        // VoucherDetailsActivity. Any other type opens CouponDetailsActivityRedesign with
        // isFromFestival when the state is Opened, and FestivalOccasionActivity otherwise.
        if (couponId != 0 && loginHelper.isLoged && loginHelper.isCrm) {
            if (couponTypeId == CouponType.VOUCHER.typeId) {
                startActivity(VoucherDetailsActivity.newIntent(this, couponId, gradientFirstColor, gradientSecondColor, isActiveStatic))
            } else {
                val intent = if (voucherState == VoucherDetails.VoucherState.Opened) {
                    CouponDetailsActivityRedesign.newIntent(this, couponId, isFromFestival = true)
                } else {
                    FestivalOccasionActivity.newIntent(this, couponId, gradientFirstColor, gradientSecondColor)
                }
                startActivity(intent)
            }
            // Finishing after the forward removes this routing screen, so back navigation skips
            // it.
            finish()

        } else {
            // With no coupon id the screen closes silently and no dialog is shown.
            if (couponId == 0) {
                finish()
            } else {

                // Login is checked before CRM, so a user who is not logged in sees only the login
                // dialog, even if they also lack CRM.
                if (!loginHelper.isLoged) {
                    userNotLogin()
                } else if (!loginHelper.isCrm) {
                    userNoCRM()
                }
            }
        }
    }

    private fun userNoCRM() {
        // Inside apply, activity is the dialog's host. Back press, failure and success all close
        // it, so the coupon is not opened after a successful CRM step.
        CrmRequiredBottomDialog().apply {
            setBackPress {
                activity?.finish()
            }
            setFail {

                activity?.finish()
            }
            setSuccess {
                activity?.finish()
            }
        }.show(supportFragmentManager, "CrmRequiredBottomDialog")

    }

    private fun userNotLogin() {
        // Even a successful login only closes this activity, and the routing is not run again.
        LoginRequiredBottomDialog().apply {
            setSuccess {
                activity?.finish()
            }
            setBackPress {
                activity?.finish()
            }
            setFail {
                activity?.finish()
            }

        }.show(supportFragmentManager, "LoginRequiredBottomDialog")
    }


    companion object {
        private const val COUPON_TYPE_ID = "couponTypeId"
        private const val VOUCHER_STATE = "voucherState"

        /**
         * Defaults produce a plain voucher intent with state None, no gradient colours and
         * isActiveStatic false.
         */
        fun newIntent(
                context: Context,
                couponId: Int,
                couponTypeId: Int = CouponType.VOUCHER.typeId,
                voucherState: String = VoucherDetails.VoucherState.None.id,
                gradientFirstColor: String? = null,
                gradientSecondColor: String? = null,
                isActiveStatic: Boolean = false
        ): Intent {

            return Intent(context, VoucherInitActivity::class.java).apply {
                putExtra("COUPON_ID", couponId)
                putExtra(COUPON_TYPE_ID, couponTypeId)
                putExtra(VOUCHER_STATE, voucherState)
                putExtra("GRADIENT_FIRST_COLOR", gradientFirstColor)
                putExtra("GRADIENT_SECOND_COLOR", gradientSecondColor)
                putExtra("IS_ACTIVE_STATIC", isActiveStatic)

            }
        }

    }
}
