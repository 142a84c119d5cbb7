/*
 * Routes a user from this entry screen to the main list-plus screen once three checks pass in a
 * fixed order: logged in, a CRM member, and a shop or list data available. initListPlus runs these
 * checks and returns at the first one that fails, either opening the login-required screen or
 * showing the CRM registration fragment. When all pass, it waits on LiveData from the action
 * manager and view model, then starts ListPlusActivity and finishes. onActivityResult runs the
 * checks again after onboarding, shop selection or CRM registration, and isInCrmFromApi carries a
 * CRM membership confirmed by the server into the next check.
 */
package pl.com.ralmetra.centauros.listplus

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.hilt.android.AndroidEntryPoint
import h2.a.a
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_content.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.actions.ProductAddingActionManager
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback as ServerCallback
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardViewModel
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.listplus.crm.ListPlusCrmRegisterFragment
import pl.com.ralmetra.centauros.listplus.model.ListPlusInformation
import pl.com.ralmetra.centauros.listplus.model.OperationState
import pl.com.ralmetra.centauros.listplus.model.ProductOperation
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile
import retrofit2.Call
import retrofit2.Response

@AndroidEntryPoint
class InitialListPlusActivity : RalmetraBaseActivityV6<ListPlusViewModel>() {

    override val layoutId: Int
        get() = R.layout.activity_content

    override val viewModelClass: Class<ListPlusViewModel>
        get() = ListPlusViewModel::class.java

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var userDao: UserDao
    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    /**
     * Set only after the loyalty-profile call confirms membership, so the CRM check can pass while
     * loginHelper.isCrm is still false; it starts false again whenever the activity is created
     * anew.
     */
    private var isInCrmFromApi: Boolean = false


    override fun activityCrated() {
        setSupportActionBar(toolbar)
        val dashboardViewModel: DashboardViewModel = ViewModelProviders.of(this, viewModelFactory).get(DashboardViewModel::class.java)
        a.c("initListPlus activityCrated")
        initListPlus()
    }

    private fun initListPlus() {
        a.c("initListPlus $this")
        if (!loginHelper.isLoggedIn) {
            redirectToLogin()
            return
        }
        a.c("initListPlus 1 loginHelper.isCrm${loginHelper.isCrm} isInCrmFromApi=$isInCrmFromApi")
        // Either flag is enough to go on: with isCrm false and isInCrmFromApi true, the register
        // fragment is skipped.
        if (!loginHelper.isCrm && !isInCrmFromApi) {
            changeFragment(ListPlusCrmRegisterFragment(), false, "ListPlusCrmRegisterFragment")
            return
        }
        a.c("initListPlus 3")
        a.c("initListPlus 4 ")
        // The view-model observers are attached only once the action manager emits, and each
        // emission attaches them again and calls load again.
        productAddingActionManager.operations().observe(this, Observer<ProductOperation> {
            productOperation ->
            a.c("initListPlus 4.5 ProductOperation=$productOperation")
            viewModel.shopOperation().observe(this, Observer<ProductOperation> {
                shopOperation ->
                if(shopOperation.state== OperationState.NO_SHOP) {
                    startActivity(ListPlusActivity.newIntent(this))
                    finish()
                }
            })
            viewModel.load()
            // Any emitted information value, whatever it holds, sends the user on to
            // ListPlusActivity and closes this screen.
            viewModel.listPlusInformation().observe(this, Observer<ListPlusInformation> {
                response ->
                startActivity(ListPlusActivity.newIntent(this))
                a.c("initListPlus 4.7 ProductOperation=$response")
                finish()
            })
        })
        a.c("initListPlus 5 ")
    }


    private fun redirectToLogin() {
        ListPlusLoginRequiredActivity.start(this)
        activity?.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        a.c("initListPlus onActivityResult requestCode=$requestCode resultCode=$resultCode")
        // Only codes 4, 1 and 2 are handled; any other request code does nothing beyond the super
        // call.
        when (requestCode) {
            // onboarding finished
            4 -> {
                a.h("lskapoi INITIAL_LIST_PLUS_ONBOARDING")
                initListPlus()
            }
            // shop selection
            1 -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    a.h("lskapoi RESULT_CANCELED")
                    finish()
                    return
                }

                // With RESULT_OK but no parcel under this key, nothing is stored and the checks do
                // not run again, so the screen stays open.
                val shopInformation = data?.extras?.getParcelable<ShopInformationV5>("KEY_SHOP_INFORMATION")
                if (resultCode == Activity.RESULT_OK && shopInformation != null) {
                    // The chosen shop goes into the view model before the checks run again, so the
                    // shop LiveData can see it.
                    viewModel.setShopInformation(shopInformation)
                    initListPlus()
                }

                a.h("lskapoi INITIAL_LIST_PLUS_SHOP")
            }
            // CRM registration
            2 -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    a.h("lskapoi RESULT_CANCELED")
                    finish()
                    return
                }

                // Asynchronous: only a non-null true from isInNCrm runs initListPlus again; a
                // false, a null profile or a failed call leaves the screen where it is.
                userDao.getLoyalityProfile(loginHelper.userId).enqueue(object : ServerCallback<UserLoyaltyProfile.ServerResponse>(this) {
                    override fun onSuccess(value: UserLoyaltyProfile.ServerResponse?, response: Response<UserLoyaltyProfile.ServerResponse>, call: Call<UserLoyaltyProfile.ServerResponse>) {
                        val isInCrm = value?.value?.isInNCrm()
                        if (isInCrm != null && isInCrm) {
                            isInCrmFromApi = isInCrm
                            initListPlus()
                        }
                    }
                })

                a.h("lskapoi INITIAL_LIST_PLUS_CRM")
            }
        }
    }

    companion object {
        /**
         * inShopMode defaults to false and travels as a Boolean extra under "IN_SHOP_MODE_KEY".
         */
        fun newIntent(context: Context, inShopMode: Boolean = false): Intent {
            val intent = Intent(context, InitialListPlusActivity::class.java)
            intent.putExtra("IN_SHOP_MODE_KEY", inShopMode)
            return intent
        }
    }

}
