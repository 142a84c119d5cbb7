/*
 * Prompts a user without a linked CRM account to link one. The button launches the CRM screen for
 * a result, and when that screen returns without cancelling, the loyalty profile is fetched to
 * confirm the link. Only a profile reporting isInNCrm true sets RESULT_OK and closes the screen. A
 * cancelled CRM screen closes it without a result, and any other profile leaves it open for
 * another try.
 */
package pl.com.ralmetra.centauros.coupon.voucher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile

import pl.com.ralmetra.centauros.basic.utils.Logger

import binding.VoucherNoCrmBinding

import navigation.launchForResult

import retrofit2.Call
import retrofit2.Response

import viewmodel.VoucherNoCrmViewModel

import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback

@AndroidEntryPoint
class VoucherNoCrmActivity : RalmetraBaseActivityV6<VoucherNoCrmViewModel>() {

    @get:LayoutRes
    override val layoutId: Int = 0

    override val viewModelClass: Class<VoucherNoCrmViewModel> = VoucherNoCrmViewModel::class.java

    override val analyticsName: String = "Voucher CRM required"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored here. Any result other than RESULT_CANCELED
        // is treated only as a possible link and is checked against the server profile before
        // closing.
        if (requestCode == CRM_REQUEST_CODE) {
            if (resultCode == RESULT_CANCELED) {
                Logger.i("RESULT_CANCELED")
                finish()
            } else {
                userDao.getLoyalityProfile(
                    loginHelper.getToken()).enqueue(LoyaltyProfileCallback(this))
            }
        }
    }

    override fun activityCrated() {
       binding.crmButton.setOnClickListener(::onCrmButtonClick)
    }

    private fun onCrmButtonClick(v: View) {
        launchForResult(
            this,
            CrmActivityV6.createIntent(this),
            CRM_REQUEST_CODE,
            CrmActivityV6.createOptions(this),
        )
    }

    lateinit var binding: VoucherNoCrmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is set before super.onCreate so it already exists for base-class setup such
        // as activityCrated, which reads it. Touching an unassigned lateinit property throws.
        binding = VoucherNoCrmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    @Inject
    lateinit var userDao: UserDao

    /**
     * Declared inner so it can set the result on, and finish, the enclosing activity. A null body
     * or null value counts as not linked, so nothing happens.
     */
    inner class LoyaltyProfileCallback(activity: VoucherNoCrmActivity) :
        WebApiCallback<UserLoyaltyProfile.ServerResponse>(activity as WebApiViewProvider) {
        override fun onLoyaltyLoaded(
            body: UserLoyaltyProfile.ServerResponse?,
            response: Response<UserLoyaltyProfile.ServerResponse>,
            call: Call<UserLoyaltyProfile.ServerResponse>
        ) {
            if (body?.value?.isInNCrm == true) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    companion object {
        // Request code used when opening the CRM screen for a result
        private const val CRM_REQUEST_CODE = 527
    }
}
