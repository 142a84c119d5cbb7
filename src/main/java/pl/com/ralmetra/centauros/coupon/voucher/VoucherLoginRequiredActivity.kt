/*
 * Login-required screen for vouchers. It gives the shared login-required base screen a
 * voucher-specific title with an empty header and swaps the toolbar's up icon for a back arrow.
 * Login is marked not cancelable, and a cancellation still reported by the base simply closes the
 * screen.
 */
package pl.com.ralmetra.centauros.coupon.voucher

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.loginrequired.BaseLoginRequiredActivity
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredData

@AndroidEntryPoint
class VoucherLoginRequiredActivity() : BaseLoginRequiredActivity() {

    override val analyticsName =
        "Voucher Login required"

    private val voucherDetails by lazy {
        intent.getSerializableExtra(VOUCHER_DETAILS) as VoucherDetails?
    }

    /**
     * Runs the base toolbar setup first, so the custom arrow is applied on top of it.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        supportActionBar?.setHomeAsUpIndicator(R.drawable.btn_back_ic_arrow)
    }

    override fun getLoginRequiredData(): LoginRequiredData =
        LoginRequiredData(
            header = "",
            title = getString(R.string.voucher_activity_login_required),
        )

    override fun isLoginCancelable() = false

    override fun onLoginCancelled() {
        finish()
    }

    companion object {
        private const val VOUCHER_DETAILS = "VOUCHER_DETAILS"
    }

}
