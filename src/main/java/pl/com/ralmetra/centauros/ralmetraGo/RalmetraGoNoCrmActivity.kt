/*
 * Hosts the CRM registration fragment for users who are not CRM members yet, reusing the entry
 * screen's layout. When a result arrives under INITIAL_RALMETRA_GO_CRM, a cancel closes the screen
 * and any other result code reloads the user's loyalty profile on an IO coroutine. The screen
 * returns RESULT_OK only when that profile is in CRM. It closes without a result when the call
 * fails or throws. The coroutine scope belongs to this activity and is cancelled in onDestroy.
 */
package pl.com.ralmetra.centauros.ralmetraGo

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.databinding.ActivityInitialRalmetraGoBinding
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.ralmetraGo.fragments.RalmetraGoCrmRegisterFragment
import timber.log.Timber

@AndroidEntryPoint
class RalmetraGoNoCrmActivity : Hilt_RalmetraGoNoCrmActivity<RalmetraGoViewModel>() {
    /**
     * Zero because the content view is set from the binding in activityCrated.
     */
    override val layoutId: Int
        get() = 0

    override val viewModelClass: Class<RalmetraGoViewModel>
        get() = RalmetraGoViewModel::class.java

    override val analyticsName: String
        get() = "Ralmetra GO wymagane logowanie"

    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    @Inject
    lateinit var userDao: UserDao

    /**
     * Inflated on first use in activityCrated, once layoutInflater is available.
     */
    private val binding by lazy { ActivityInitialRalmetraGoBinding.inflate(layoutInflater) }

    /**
     * Separate scope for the profile request. It lives until onDestroy cancels it.
     */
    private val profileScope = CoroutineScope(Dispatchers.IO)

    override fun activityCrated() {
        // Reuses the layout of InitialRalmetraGoActivity for its toolbar and fragment container.
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The fragment is tagged ListPlusCrmRegisterFragment, so any lookup by tag must use that
        // name.
        changeFragment(RalmetraGoCrmRegisterFragment(), false, "ListPlusCrmRegisterFragment")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for INITIAL_RALMETRA_GO_CRM are handled. A cancel closes the screen without
        // setting a result.
        if (requestCode == InitialRalmetraGoActivity.INITIAL_RALMETRA_GO_CRM) {
            if (resultCode == RESULT_CANCELED) {
                Timber.v("RESULT_CANCELED")
                finish()
            } else {
                // Any result code other than a cancel reaches this check, including RESULT_OK and
                // custom codes.
                profileScope.launch {
                    try {
                        // Membership is confirmed from the server profile for the logged-in user
                        // id, not from local login state.
                        val loyaltyProfileCall = userDao.loadLoyaltyProfileAsync(loginHelper.userId)
                        if (loyaltyProfileCall.isSuccessful) {
                            val loyaltyProfile = loyaltyProfileCall.body()?.value
                            // A successful call with a null body, or with a profile not in CRM,
                            // leaves the screen open with no result set.
                            if (loyaltyProfile != null && loyaltyProfile.isInNCrm) {
                                setResult(RESULT_OK)
                                finish()
                            }
                        } else {
                            finish()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        finish()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelled before the base teardown, so a pending profile request ends together with the
        // activity.
        profileScope.cancel()
        super.onDestroy()
    }

    companion object {
        fun prepareIntent(context: Context): Intent {
            return Intent(context, RalmetraGoNoCrmActivity::class.java)
        }
    }
}
