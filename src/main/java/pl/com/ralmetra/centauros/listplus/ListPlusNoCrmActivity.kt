/*
 * Hosts the CRM registration fragment for the list feature and decides from the returned result
 * whether the pending product adding can complete. A canceled result closes the screen at once.
 * Any other result loads the loyalty profile of the logged-in user, and the adding is completed
 * and the screen finished only when that profile reports CRM membership. No other branch in this
 * class finishes the screen.
 */
package pl.com.ralmetra.centauros.listplus

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback as ServerCallback
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.listplus.fragment.ListPlusCrmRegisterFragment
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile
import retrofit2.Call
import retrofit2.Response

@AndroidEntryPoint
class ListPlusNoCrmActivity : RalmetraBaseActivityV6<ListPlusViewModel>() {

    @Inject
    lateinit var userDao: UserDao

    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager


    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ListPlusNoCrmActivity::class.java)
        }
    }

    override val layoutId: Int get() = R.layout.activity_list_plus_rest_common

    override val viewModelClass: Class<ListPlusViewModel> get() = ListPlusViewModel::class.java


    override fun activityCrated() {
        // Shows the registration fragment as the screen content, passing false as the second
        // argument and a fixed tag.
        changeFragment(ListPlusCrmRegisterFragment(), false, "ListPlusCrmRegisterFragment")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 2 are handled here; every other code gets just the base
        // handling.
        if (requestCode == 2) {
            when (resultCode) {
                RESULT_CANCELED -> {
                    h2.a.a.h("lskapoi RESULT_CANCELED")
                    // A canceled result finishes the screen without completing the product adding.
                    finish()
                }
                else -> {
                    // Completes the pending product adding once the profile reports CRM membership
                    userDao.getLoyalityProfile(loginHelper.userId).enqueue(object : ServerCallback<UserLoyaltyProfile.ServerResponse> (this){
                        override fun onSuccess(
                            response: UserLoyaltyProfile.ServerResponse?,
                            retrofitResponse: Response<UserLoyaltyProfile.ServerResponse>,
                            call: Call<UserLoyaltyProfile.ServerResponse>
                        ) {
                            // A null response, value or flag leaves this null, and the check below
                            // then treats it the same as false.
                            val isInNewCrm = response?.value?.isInNCrm;
                            if (isInNewCrm != null && isInNewCrm) {
                                productAddingActionManager.complete();
                                finish();
                            }

                        }

                    })
                }

            }
        }
    }

}
