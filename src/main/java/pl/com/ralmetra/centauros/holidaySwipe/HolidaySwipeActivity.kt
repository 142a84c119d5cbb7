/*
 * Hosts the holiday swipe screen and turns HolidaySwipeViewModel states into UI: a progress bar,
 * one of three fragments, or a gate the user must pass first. Loading starts in activityCrated
 * with the card ids read from the intent. The CRM dialog and the login activity either reload the
 * list with the same ids or close the screen, and the agreement dialog either passes acceptance to
 * the view model or closes it. Intents should be built with prepareIntent so the extra keys match
 * the lazy readers below.
 */
package pl.com.ralmetra.centauros.holidaySwipe

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setStatusBarColor
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.databinding.ActivityHolidaySwipeBinding
import pl.com.ralmetra.centauros.holidaySwipe.fragments.HolidaySwipeTutorialFragment
import pl.com.ralmetra.centauros.holidaySwipe.fragments.SwipeNoProductFragment
import pl.com.ralmetra.centauros.holidaySwipe.fragments.SwipeProductFragment
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

@AndroidEntryPoint
class HolidaySwipeActivity : Hilt_HolidaySwipeActivity<HolidaySwipeViewModel>() {

    lateinit var binding: ActivityHolidaySwipeBinding

    @Inject
    lateinit var gradientMapper: GradientMapper
    /**
     * Zero here; the content view comes from the view binding set in onCreate instead.
     */
    override val layoutId: Int
        get() = 0

    override val analyticsName: String
        get() = "ulubione swipe"

    override val viewModelClass: Class<HolidaySwipeViewModel>
        get() = HolidaySwipeViewModel::class.java

    @Inject
    lateinit var outlineApplier: DashboardCardOutlineApplier

    @Inject
    lateinit var priceProductMapper: DashboardPriceProductMapper

    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    /**
     * Created once on first use and reused whenever the state shows products again.
     */
    val productFragment by lazy { SwipeProductFragment() }

    val noProductFragment by lazy { SwipeNoProductFragment() }

    /**
     * Null when the intent has no extras at all; when extras exist but the key is missing or maps
     * to null, the empty default is returned.
     */
    val cardId by lazy { intent.extras?.getString(CARD_ID, "") }
    val nextCardID by lazy { intent.extras?.getString(NEXT_CARD_ID, "") }


    /**
     * binding is assigned and the content view set before super.onCreate, so code run from the
     * base class during creation already finds both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityHolidaySwipeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

    }

    override fun activityCrated() {
        viewModel.loadList(cardId, nextCardID)
        setupToolbar()
        setStatusBarColor(R.color.favorite_swipe_start_color)
        // Every new state first hides the progress bar; only Loading shows it again.
        viewModel.viewStateLiveData.observe(this) { state ->
            binding.progress.hide()
            when (state) {
                HolidaySwipeViewModel.HolidaySwipeViewState.Loading -> {
                    binding.progress.show()
                }
                is HolidaySwipeViewModel.HolidaySwipeViewState.ProductsLoaded -> {
                    changeFragment(productFragment, false, "SwipeProductFragment")
                }
                HolidaySwipeViewModel.HolidaySwipeViewState.LoadingError -> {
                    //TODO impl
                    throw NotImplementedError()
                }
                HolidaySwipeViewModel.HolidaySwipeViewState.NoProducts -> {
                    changeFragment(noProductFragment, false, "SwipeProductFragment")
                }
                is HolidaySwipeViewModel.HolidaySwipeViewState.AgreementRequired -> {
                    showAgreement(state.agreementUrl)
                }
                HolidaySwipeViewModel.HolidaySwipeViewState.CRMRequired -> {
                    showCrmRequired()
                }
                HolidaySwipeViewModel.HolidaySwipeViewState.LoginRequired -> showLoginRequired()
                HolidaySwipeViewModel.HolidaySwipeViewState.ShowTutorial -> {
                    changeFragment(
                        HolidaySwipeTutorialFragment(),
                        false,
                        "SwipeProductFragment"
                    )
                }
            }
        }
    }

    /**
     * Success retries the load with the same card ids; failure or a back press closes the
     * activity.
     */
    private fun showCrmRequired() {
        CrmRequiredBottomDialog().apply {
            setSuccess {
                viewModel.loadList(cardId, nextCardID)
            }
            setFail {
                finish()
            }
            setBackPress {
                finish()
            }
        }.show(supportFragmentManager, "DIALOG")
    }

    private fun showLoginRequired() {
        // Request code 33 is the one matched in onActivityResult.
        startActivityForResult(Intent(getContext(), HolidaySwipeLoginActivity::class.java), 33)
    }

    private fun showAgreement(agreementUrl: String?) {
        HolidaySwipeAgreementBottomDialog().apply {
            regulationsLink = agreementUrl
            // true from the dialog is passed on to the view model as an acceptance; false closes
            // the screen.
            agreementListener = {
                if (it) {
                    viewModel.acceptAgreement()
                } else {
                    finish()
                }
            }
        }.show(supportFragmentManager, "DIALOG")
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_CANCELED, for example RESULT_OK, reloads the list; a
        // cancelled login closes the screen.
        if (requestCode == 33) {
            if (resultCode != Activity.RESULT_CANCELED) {
                viewModel.loadList(cardId, nextCardID)
            } else {
                finish()
            }
        }
    }

    /**
     * Snackbars are anchored on the fragment container.
     */
    override fun snackBarBaseView(): View {
        return binding.fragmentContainer
    }

    companion object {

        const val CARD_ID = "cardId"
        const val NEXT_CARD_ID = "NEXT_CARD_ID"

        /**
         * cardId is required, while the other two may be null. For example, nextCardId = null is
         * stored as a null extra, and nextCardID then reads back as the empty default. The
         * dashboard card id is stored under a literal key that has no constant in the companion.
         */
        fun prepareIntent(context: Context, cardId: String, dashboardCardId: String?, nextCardId: String?) =
            Intent(context, HolidaySwipeActivity::class.java).apply {
                putExtra(CARD_ID, cardId)
                putExtra(NEXT_CARD_ID, nextCardId)
                putExtra("DASHBOARD_CARD_ID", dashboardCardId)
            }
    }
}
