/*
 * Drives the premiere program registration screen through a chain of asynchronous calls. Creation
 * loads the reviewer profile, then the delivery shop when the profile names one, then routes by
 * registration status. Registered reviewers get the survey and move on to PremiereProgramActivity,
 * unregistered ones get the survey and agreements before the registration fragment is shown, and
 * disabled accounts see a banned-account screen. The shop and agreement callbacks re-enter the
 * activity through the companion functions, and the reviewerProfile and userAgreements fields
 * carry state between steps. A submitted registration reloads the profile, so the whole chain runs
 * again with the new status.
 */
package pl.com.ralmetra.centauros.premiereProgram

import android.view.View
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.webApi.dao.News18Dao
import pl.com.ralmetra.centauros.basic.webApi.dao.News18DaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDao
import pl.com.ralmetra.centauros.delivery.model.ShopInformation
import pl.com.ralmetra.centauros.premiereProgram.enums.RegistrationStatusId
import pl.com.ralmetra.centauros.premiereProgram.fragments.AccountBannedFragment
import pl.com.ralmetra.centauros.premiereProgram.model.RegistrationForm
import pl.com.ralmetra.centauros.premiereProgram.model.RegistrationSurvey
import pl.com.ralmetra.centauros.premiereProgram.model.ReviewerProfile
import pl.com.ralmetra.centauros.profile.model.UserAgreement
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar
import retrofit2.Call
import retrofit2.Response
import registration.RegisterFragmentListener
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback as ApiCallback
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BasicActivity

@AndroidEntryPoint
class RegisterPremiereProgramActivity : BasicActivity<PremiereProgramViewModel>(), RegisterFragmentListener {

    override val layoutId: Int = R.layout.activity_register_premiere_program
    override val analyticsName: String = "Premiery Rejestracja"
    override val viewModelClass: Class<PremiereProgramViewModel> = PremiereProgramViewModel::class.java

    @Inject
    lateinit var news18Dao: News18Dao

    @Inject
    lateinit var shopDao: ShopDao

    @Inject
    lateinit var news18DaoV5: News18DaoV5

    /**
     * Set by UserAgreementCallback before the registration fragment is built, and null until the
     * agreements call succeeds.
     */
    private var userAgreements: UserAgreement.List? = null
    /**
     * Set on each successful profile load; submitRegistration sends nothing while it is still
     * null.
     */
    private var reviewerProfile: ReviewerProfile? = null

    override fun activityCrated() {
        // Starts the chain; nothing else is requested until the profile arrives.
        loadProfile()
    }

    /**
     * shopInformation is null when the profile has no delivery shop, when the shop lookup reported
     * an error or warning, or when no shop in the list matched.
     */
    private fun routeByRegistrationStatus(
        profile: ReviewerProfile,
        shopInformation: ShopInformation?
    ) {

        when (profile.registrationStatusId) {
            RegistrationStatusId.REGISTERED -> {
                // Registered reviewers still need the survey, because PremiereProgramActivity
                // receives it as an argument.
                news18DaoV5.registrationSurvey.enqueue(object : ApiCallback<RegistrationSurvey.Companion.ServerResponse>(this) {
                    override fun onSuccess(
                        serverResponse: RegistrationSurvey.Companion.ServerResponse,
                        response: Response<RegistrationSurvey.Companion.ServerResponse>,
                        call: Call<RegistrationSurvey.Companion.ServerResponse>
                    ) {
                        startPremiereProgram(profile, shopInformation, serverResponse.value)
                        // Finishing right after starting the program screen takes this screen off
                        // the back stack.
                        this@RegisterPremiereProgramActivity.finish()
                    }
                })
            }
            RegistrationStatusId.UNREGISTERED -> {
                // Unregistered reviewers go on to load the agreements, and the survey travels
                // along so the registration fragment can receive it.
                news18DaoV5.registrationSurvey.enqueue(object : ApiCallback<RegistrationSurvey.Companion.ServerResponse>(this, true, true) {
                    override fun onSuccess(
                        serverResponse: RegistrationSurvey.Companion.ServerResponse,
                        response: Response<RegistrationSurvey.Companion.ServerResponse>,
                        call: Call<RegistrationSurvey.Companion.ServerResponse>
                    ) {

                        continueWithSurvey(this@RegisterPremiereProgramActivity, profile, serverResponse.value)
                    }
                })
            }
            RegistrationStatusId.DISABLED -> {
                // loadProfile hid the container, so it has to be shown again before the
                // banned-account fragment, built from the profile, is placed in
                // R.id.fragment_container.
                setContentVisible(true)
                supportFragmentManager.p()
                    .r(R.id.fragment_container, AccountBannedFragment.newInstance(profile))
                    .i()
            }
            null -> {
                // Without a status there is no route to take, so the screen closes.
                finish()
            }
            else -> {}
        }
    }

    /**
     * Hands the survey on to UserAgreementCallback, which shows the registration fragment once the
     * agreements arrive.
     */
    private fun loadRegistrationAgreements(
        profile: ReviewerProfile,
        registrationSurvey: RegistrationSurvey
    ) {
        val userAgreementsCall = news18Dao.registrationAgreements()
        userAgreementsCall.enqueue(
            UserAgreementCallback(
                this,
                profile,
                registrationSurvey,
                context
            )
        )
    }

    private fun loadProfile() {
        // Hides the fragment container and shows the progress bar until a route puts content on
        // screen; this also happens on the reload after registration.
        setContentVisible(false)

        news18Dao.getProfile(loginHelper.getUserId())
            .enqueue(object : ApiCallback<ReviewerProfile.ServerResponse>(this) {
                override fun onSuccess(
                    serverResponse: ReviewerProfile.ServerResponse,
                    response: Response<ReviewerProfile.ServerResponse>,
                    call: Call<ReviewerProfile.ServerResponse>
                ) {
                    // A success with a null value stores nothing and does not advance the chain.
                    serverResponse.value?.let {
                        reviewerProfile = it
                        onProfileLoaded(this@RegisterPremiereProgramActivity, it)
                    }
                }

                // Warnings and errors run the base handling first and then close the screen, since
                // no route can be chosen without a profile.
                override fun onWarning(
                    serverResponse: ReviewerProfile.ServerResponse,
                    warnings: MutableList<String>
                ) {
                    super.onWarning(serverResponse, warnings)
                    exitScreen()
                }

                override fun onError(
                    serverResponse: ReviewerProfile.ServerResponse,
                    errors: MutableList<String>
                ) {
                    super.onError(serverResponse, errors)
                    exitScreen()
                }

                override fun onFailure(
                    call: Call<ReviewerProfile.ServerResponse>,
                    throwable: kotlin.Throwable
                ) {
                    // Transport failures close the screen without running any base handling.
                    exitScreen()
                }
            })
    }

    private fun resolveDeliveryShop(profile: ReviewerProfile) {
        // Zero or a negative number means the profile has no delivery shop, so routing continues
        // at once with null shop information.
        if (profile.deliveryShopNumber > 0) {
            val shopCall = shopDao.getShopsByShippingDestination(profile.deliveryShopNumber, false)
            shopCall.enqueue(ShopInformationCallback(profile, this, context))
        } else {
            routeByRegistrationStatus(
                profile,
                null
            )
        }
    }

    private fun exitScreen() {
        this.finish()
    }

    /**
     * The container and the progress bar are always toggled together, so exactly one of them is
     * visible.
     */
    private fun setContentVisible(visible: Boolean){
        if(visible) {
            findViewById<FrameLayout>(R.id.fragment_container).visibility = View.VISIBLE
            findViewById<RalmetraProgressBar>(R.id.download_profile_progress_bar).visibility =
                View.GONE
        }else{
            findViewById<FrameLayout>(R.id.fragment_container).visibility = View.GONE
            findViewById<RalmetraProgressBar>(R.id.download_profile_progress_bar).visibility = View.VISIBLE
        }
    }

    /**
     * Called by the registration fragment; it does nothing if no profile has been loaded yet.
     */
    override fun submitRegistration(registrationForm: RegistrationForm) {
        if (reviewerProfile != null) {
            // The dialog is closed in onComplete, after the base onComplete has run.
            showProgressDialog()
            news18DaoV5.registerUser(registrationForm)
                .enqueue(object : ApiCallback<BaseServerResponse<Any>>(this) {
                    override fun onSuccess(
                        body: BaseServerResponse<Any>,
                        response: Response<BaseServerResponse<Any>>,
                        call: Call<BaseServerResponse<Any>>
                    ) {
                        // Reloading the profile picks up the new registration status and routes
                        // again from the start.
                        onUserRegistered(this@RegisterPremiereProgramActivity)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        hideProgressDialog()
                    }
                })
        }
    }
    /**
     * These entry points let ShopInformationCallback and UserAgreementCallback reach the private
     * steps and fields of a given activity instance.
     */
    companion object {

        fun continueWithShop(activity: RegisterPremiereProgramActivity, profile: ReviewerProfile, shopInformation: ShopInformation?){
            activity.routeByRegistrationStatus(
                profile,
                shopInformation
            )
        }

        fun continueWithSurvey(activity: RegisterPremiereProgramActivity, profile: ReviewerProfile, registrationSurvey: RegistrationSurvey){
            activity.loadRegistrationAgreements(profile, registrationSurvey)
        }

        fun onUserRegistered(activity: RegisterPremiereProgramActivity){
            activity.loadProfile()
        }

        fun onProfileLoaded(activity: RegisterPremiereProgramActivity, reviewerProfile: ReviewerProfile){
            activity.resolveDeliveryShop(reviewerProfile)
        }

        fun getUserAgreements(activity: RegisterPremiereProgramActivity) = activity.userAgreements

        fun onProfileLoadFailed(activity: RegisterPremiereProgramActivity){
            activity.exitScreen()
        }

        fun setReviewerProfile(activity: RegisterPremiereProgramActivity, reviewerProfile: ReviewerProfile){
            activity.reviewerProfile = reviewerProfile
        }

        fun setUserAgreements(activity: RegisterPremiereProgramActivity, agreements: UserAgreement.List?){
            activity.userAgreements = agreements
        }

        fun updateLoadingState(activity: RegisterPremiereProgramActivity, visible: Boolean){
            activity.setContentVisible(visible)
        }
    }

    /**
     * Passes the profile, the possibly null shop and the survey to PremiereProgramActivity through
     * its newIntent.
     */
    fun startPremiereProgram(
        profile: ReviewerProfile,
        shopInformation: ShopInformation?,
        registrationSurvey: RegistrationSurvey?
    ) {
        startActivity(PremiereProgramActivity.newIntent(this, profile, shopInformation,registrationSurvey))
    }
}
