/*
 * Asks a logged-in user to join CRM before using vouchers. The button starts CrmActivityV6 for a
 * result with request code 527. When that screen returns, a cancel finishes this activity. Any
 * other result re-fetches the loyalty profile, and if the user is now in CRM the activity reports
 * RESULT_OK and finishes. The layout comes from view binding, so layoutId is 0 and the binding is
 * inflated in onCreate.
 */
package pl.com.ralmetra.centauros.voucher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseActivity
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.databinding.ActivityVoucherNoCrmBinding
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile
import pl.com.ralmetra.centauros.voucher.viewModel.VoucherViewModel

import retrofit2.Call
import retrofit2.Response

import timber.log.Timber

@AndroidEntryPoint
class VoucherNoCrmActivity : Hilt_VoucherNoCrmActivity<VoucherViewModel>() {
    override val layoutId: Int
        get() = 0
    lateinit var binding: ActivityVoucherNoCrmBinding
    override val analyticsName: String = "Voucher CRM required"

    override val viewModelClass = VoucherViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lateinit binding is assigned and set as content before super.onCreate, and it must
        // exist before activityCrated attaches the click listener.
        binding = ActivityVoucherNoCrmBinding.inflate(layoutInflater).also { setContentView(it.root) }
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        binding.registerCrmButton.setOnClickListener {
            startActivityForResultWithTransition(CrmActivityV6.prepareIntent(this), 527, CrmActivityV6.options(this))
        }
    }

    companion object {
        fun prepareIntent(context: Context) = Intent(context, VoucherNoCrmActivity::class.java)
    }

    @Inject
    lateinit var userDao: UserDao

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 527 must match the request code used in activityCrated, or results from the CRM screen
        // are ignored.
        if (requestCode == 527) {
            when (resultCode) {
                RESULT_CANCELED -> {
                    Timber.v("RESULT_CANCELED")
                    finish()

                }
                else -> {
                    // Any result other than a cancel, including RESULT_OK, triggers a server check
                    // of the user's current CRM status instead of trusting the result code.
                    userDao.getLoyalityProfile(loginHelper.userId)
                            .enqueue(object : WebApiCallback<UserLoyaltyProfile.ServerResponse>(this) {
                                override fun onSuccess(body: UserLoyaltyProfile.ServerResponse?,
                                                        response: Response<UserLoyaltyProfile.ServerResponse>,
                                                        call: Call<UserLoyaltyProfile.ServerResponse>) {
                                    // If the body is null or the user is still not in CRM, nothing
                                    // happens, and the screen stays open with the register button.
                                    if (body?.value?.isInNCrm == true) {
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                    }
                                }
                            })
                }
            }

        }
    }
}
