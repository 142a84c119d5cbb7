/*
 * Hosts the premiere program screens in one activity. createIntent packs a reviewer profile, shop
 * information and a registration survey as extras, and activityCrated reads them back to show the
 * main fragment. Listener callbacks from the fragments then swap in the FAQ, survey, opinion and
 * ranking screens, opening pictures and closing through the same listener. Profile and survey stay
 * in fields so later callbacks can hand them on.
 */
package pl.com.ralmetra.centauros.premiereProgram

import android.content.Context
import android.content.Intent
import android.view.Menu
import dagger.hilt.android.AndroidEntryPoint
import listener.MainFragmentListener
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.delivery.model.ShopInformation
import pl.com.ralmetra.centauros.premiereProgram.fragments.AddOpinionFragment
import pl.com.ralmetra.centauros.premiereProgram.fragments.MainPremiereProgramFragment
import pl.com.ralmetra.centauros.premiereProgram.fragments.PremiereClubFaqFragment
import pl.com.ralmetra.centauros.premiereProgram.fragments.PremiereRankingFragment
import pl.com.ralmetra.centauros.premiereProgram.fragments.SurveyFragment
import pl.com.ralmetra.centauros.premiereProgram.model.RegistrationSurvey
import pl.com.ralmetra.centauros.premiereProgram.model.ReviewerProfile
import pl.com.ralmetra.centauros.premiereProgram.model.SetProduct
import pl.com.ralmetra.centauros.productV2.ProductPictureActivity

@AndroidEntryPoint
class PremiereProgramActivity : Hilt_PremiereProgramActivity<RalmetraViewModel>(), MainFragmentListener {

    companion object {
        private const val KEY_REVIEWER_PROFILE = "reviewerProfile"
        private const val KEY_SHOP_INFORMATION = "shopInformation"
        private const val KEY_REGISTRATION_SURVEY = "registrationSurvey"

        /**
         * Any argument may be null here, but activityCrated casts each extra with a non-null cast.
         * A null profile, information or survey therefore makes startup throw.
         */
        fun createIntent(
            context: Context?,
            profile: ReviewerProfile?,
            information: ShopInformation?,
            survey: RegistrationSurvey?
        ) =
            Intent(context, PremiereProgramActivity::class.java).apply {
                putExtra(KEY_REVIEWER_PROFILE, profile)
                putExtra(KEY_SHOP_INFORMATION, information)
                putExtra(KEY_REGISTRATION_SURVEY, survey)
            }
    }

    override val analyticsName: String
        get() = "Premiery"
    override val layoutId: Int
        get() = R.layout.activity_premiere_program
    override val viewModelClass: Class<RalmetraViewModel>
        get() = RalmetraViewModel::class.java

    /**
     * Set only in activityCrated and later read by openSurvey and showRanking, so those callbacks
     * depend on activityCrated having run first.
     */
    private var reviewerProfile: ReviewerProfile? = null
    private var registrationSurvey: RegistrationSurvey? = null

    override fun openPictures(urls: ArrayList<String>) {
        // Starts a separate activity rather than a fragment, so this activity and its fragment
        // stack stay underneath it.
        startActivity(ProductPictureActivity.newIntent(this, 0, urls))
    }

    override fun openFaq() {
        val fragment = PremiereClubFaqFragment()
        changeFragment(fragment, true, "")
    }

    override fun openSurvey() {
        val fragment = SurveyFragment.newInstance(registrationSurvey)
        changeFragment(fragment, true, "")
    }

    override fun activityCrated() {
        val shopInformation = intent.getSerializableExtra(KEY_SHOP_INFORMATION) as ShopInformation
        reviewerProfile = intent.getSerializableExtra(KEY_REVIEWER_PROFILE) as ReviewerProfile
        registrationSurvey = intent.getSerializableExtra(KEY_REGISTRATION_SURVEY) as RegistrationSurvey

        val fragment = MainPremiereProgramFragment.newInstance(reviewerProfile, shopInformation, registrationSurvey)
        changeFragment(fragment, false, "")
    }

    override fun openAddOpinion(setProduct: SetProduct, setId: Int) {
        val fragment = AddOpinionFragment.newInstance(setProduct, setId)
        changeFragment(fragment, true, "")
    }

    override fun showRanking() {
        // Replaces the container directly instead of going through changeFragment and tags the
        // back stack entry with the fragment's class name, so Back pops the ranking. The non-null
        // assertion throws if no profile was set.
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.containerLayout, PremiereRankingFragment.newInstance(reviewerProfile!!.username))
            .addToBackStack(PremiereRankingFragment::class.java.toString())
        transaction.commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing the menu and returning true leaves the options menu shown but with no items.
        menu.clear()

        return true
    }

    override fun onClose() {
        // Ends this activity, dropping every fragment it holds.
        finish()
    }

}
