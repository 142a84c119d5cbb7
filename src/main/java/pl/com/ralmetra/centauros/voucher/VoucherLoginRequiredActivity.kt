/*
 * Login-required screen shown for vouchers, built on a generated Hilt base class. It supplies the
 * message text through getLoginRequiredData, swaps the up arrow for a close icon and hides the
 * bottom bar. After a successful login it simply finishes. Callers pass optional voucher details
 * as a Serializable extra, which is read lazily, and startActivity launches the screen with a
 * scene transition animation.
 */
package pl.com.ralmetra.centauros.voucher

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.startActivityWithTransition
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredData

@AndroidEntryPoint
class VoucherLoginRequiredActivity : Hilt_VoucherLoginRequiredActivity() {

    val voucherDetails: VoucherDetails? by lazy {
        // The cast is nullable, so a missing extra yields null instead of throwing.
        intent.getSerializableExtra(VOUCHER_DETAILS) as VoucherDetails?
    }
    override val analyticsName = "Voucher Login required"


    override fun getLoginRequiredData(): LoginRequiredData = LoginRequiredData(
            "",
            getString(R.string.voucher_login_required)
    )

    override fun setupToolbar() {
        super.setupToolbar()
        // Replaces the up arrow with a close icon after the base toolbar setup, so the screen
        // looks dismissible.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    override fun onLoginSuccess() {
        finish()
    }

    override val isBottomBarVisible: Boolean = false

    companion object {
        private const val VOUCHER_DETAILS = "VOUCHER_DETAILS"
        fun prepareIntent(context: Context, voucherDetails: VoucherDetails?) =
                Intent(context, VoucherLoginRequiredActivity::class.java)
                        .putExtra(VOUCHER_DETAILS, voucherDetails as Serializable?)

        fun startActivity(activity: Activity, voucherDetails: VoucherDetails?) {
            activity.startActivityWithTransition(prepareIntent(activity, voucherDetails), ActivityOptions.makeSceneTransitionAnimation(activity).toBundle())
        }

    }
}
