/*
 * Handles a link that carries a coupon: once the user is logged in and has CRM, it decodes the
 * link's qr parameter into a coupon id and a shop id, then opens the coupon details screen. The
 * view model is first asked whether the coupon is already assigned. If it is, details open at
 * once. If not, it is assigned, and details open when couponLivedata delivers the result. The
 * login and CRM dialogs re-run the check on success and close the screen otherwise. Any failure
 * shows a snackbar and closes the screen after three seconds.
 */
package pl.com.ralmetra.centauros.couponRenovation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.coupon.CouponDetailsActivityRedesign
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.databinding.ActivityRenovationCouponBinding
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog

@AndroidEntryPoint
class RenovationCouponActivity : Hilt_RenovationCouponActivity<RenovationCouponViewModel, ActivityRenovationCouponBinding>() {

    override val analyticsName = "Renovation Coupon Activity"
    override val viewModelClass = RenovationCouponViewModel::class.java

    /**
     * A missing extra becomes an empty string, which yields no qr parameter and so leads to
     * showError.
     */
    private val url by lazy { intent.getStringExtra(URL) ?: "" }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityRenovationCouponBinding.inflate(inflater)

    override fun activityCrated() {
        // The assignment observer is registered before the check starts, so the result of an
        // assignment triggered by the check is observed.
        observeAssignCoupon()
        checkAndActiveCoupon()
    }

    private fun checkAndActiveCoupon() {
        when {
            !loginHelper.isLoged -> showLoginRequiredDialog()
            !loginHelper.isCrm -> showCrmRequiredDialog()
            else -> checkIfCouponIsAssigned()
        }
    }

    private fun startCouponDetailsActivity(couponId: Int) {
        startActivity(CouponDetailsActivityRedesign.newIntent(this, couponId))
        finish()
    }

    private fun showLoginRequiredDialog() {
        LoginRequiredBottomDialog().apply {
            // Re-running the whole check lets a successful login go on to the CRM dialog when
            // needed.
            setSuccess { checkAndActiveCoupon() }
            setFail { finish() }
            setBackPress { finish() }
        }.show(supportFragmentManager, "LoginRequiredBottomDialog")
    }

    private fun showCrmRequiredDialog() {
        CrmRequiredBottomDialog().apply {
            setSuccess { checkAndActiveCoupon() }
            setFail { finish() }
            setBackPress { finish() }
        }.show(supportFragmentManager, "CrmRequiredBottomDialog")
    }

    private fun checkIfCouponIsAssigned() {
        try {
            // A null result returns from checkIfCouponIsAssigned itself, not just from run.
            val (couponId, shopId) = getCouponAndShopIdsFromUrl(url) ?: run {
                showError()
                return
            }
            // A non-numeric id makes toInt throw, which the catch below turns into showError.
            val couponIntId = couponId.toInt()
            val shopIntId = shopId.toInt()

            // Each call of this method adds another observer to isCouponAssigned with this
            // activity as the lifecycle owner.
            viewModel.isCouponAssigned.observe(this) { isAssigned ->
                if (isAssigned) {
                    startCouponDetailsActivity(couponIntId)
                } else {
                    viewModel.assignCoupon(couponIntId, shopIntId)
                }
            }
            viewModel.checkIfCouponIsAssigned(couponIntId.toString())
        } catch (e: Exception) {
            showError()
        }
    }

    private fun observeAssignCoupon() {
        // A null body shows the error. Otherwise the details screen opens for the returned
        // couponId.
        viewModel.couponLivedata.observe(this) { couponBody ->
            if (couponBody != null) {
                if (couponBody.couponId.toString().isEmpty()) {
                    showError()
                } else {
                    startCouponDetailsActivity(couponBody.couponId)
                }
            } else {
                showError()
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the delayed finish is cancelled if the activity is destroyed
     * first.
     */
    private fun showError() = lifecycleScope.launch(Dispatchers.Main) {
        TSnackBarHelper.showNegative(binding.root, "Nie udało się przypisać kuponu.")
        delay(3000)
        finish()
    }

    /**
     * Example: qr decoding to "12,34" plus a trailing newline is trimmed and split into
     * ("12","34"). One or three parts, no qr or bad Base64 give null.
     */
    private fun getCouponAndShopIdsFromUrl(url: String): Pair<String, String>? {
        val queryParam = Uri.parse(url).getQueryParameter("qr")
        return if (queryParam != null) {
            val decodedText = getRawTextFromBase64String(queryParam)
            return decodedText?.trimEnd()?.split(",")?.let {
                if (it.size == 2) Pair(it[0], it[1])
                else null
            }
        } else null
    }

    private fun getRawTextFromBase64String(base64String: String): String? {
        return try {
            // Invalid Base64 makes decode throw, and the catch maps that to null. The bytes are
            // read with the platform default charset.
            String(Base64.decode(base64String, Base64.NO_WRAP))
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val URL = "url"

        /**
         * Stores the link under the same key that url reads back.
         */
        fun prepareIntent(context: Context, url: String): Intent {
            return Intent(context, RenovationCouponActivity::class.java).apply {
                putExtra(URL, url)
            }
        }
    }
}
