/*
 * Shows the details of a behavioral shopping mission, but loads it only after the user passes a
 * login check and then a CRM check. The mission id, dashboard card id and card name come from
 * intent extras. The view model's view state, limit counter and join trigger are observed before
 * the login and CRM gate runs. A ShowDetails state fills the mission view, three paragraphs, the
 * background and the bottom button, which opens a consent dialog. Missions awaiting consent start
 * a limit refresh, which onDestroy cancels.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.databinding.ActivityMissionBehavioralDetailsBinding
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.BehavioralMission
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.view.MissionBehavioralBaseView
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.view.MissionDetailsParagraphView
import pl.com.ralmetra.centauros.shoppingMissions.ShoppingMissionDetailsViewModel
import pl.com.ralmetra.centauros.shoppingMissions.dialog.ShoppingMissionAgreementBottomDialog
import pl.com.ralmetra.centauros.shoppingMissions.enums.ShoppingMissionStatus
import pl.com.ralmetra.centauros.shoppingMissions.model.MissionDetail
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import timber.log.Timber

@AndroidEntryPoint
class MissionBehavioralDetailsActivity :
    Hilt_MissionBehavioralDetailsActivity<ShoppingMissionDetailsViewModel, ActivityMissionBehavioralDetailsBinding>() {

    /**
     * Makes sure the "details" event is logged only once, even if ShowDetails is emitted several
     * times during the activity's life.
     */
    private var isDetailsStarted = false
    /**
     * Kept outside the view so that each re-render in initView restores the info paragraph's
     * expanded state. Only changeInfoExpanded changes it.
     */
    private var isExpanded = false

    override val analyticsName: String = "Mission Behavioral"
    override val viewModelClass: Class<ShoppingMissionDetailsViewModel> = ShoppingMissionDetailsViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityMissionBehavioralDetailsBinding.inflate(layoutInflater)

    /**
     * May be null. loadMission gets the value as it is, while analytics and the limit refresh
     * replace null with "".
     */
    private val missionId: String? by lazy {
        intent.extras?.getString("missionId")
    }

    /**
     * Falls back to the literal "dashboardCardId" when the extra is missing. The key matches
     * DASHBOARD_CARD_ID, which createIntent writes.
     */
    private val dashboardCardId: String by lazy {
        intent.extras?.getString("dashboardCardId") ?: "dashboardCardId"
    }

    private val cardName: String by lazy {
        intent.extras?.getString("cardName") ?: "Behavioral Mission"
    }

    /**
     * The observers are registered before checkLoginAndCrmThenLoad, so the screen is already
     * subscribed when loadMission starts producing states.
     */
    override fun activityCrated() {
        setToolbar()
        observeMissionDetails()
        observeCounterLimit()
        observeJoinEventTrigger()
        checkLoginAndCrmThenLoad()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    override fun onDestroy() {
        // Stops the refresh that startRefreshingLimit started, before the view model can outlive
        // the screen.
        viewModel.cancelRefreshVoucherNumber()
        super.onDestroy()
    }

    private fun observeMissionDetails() {
        viewModel.observeViewState.observe(this, Observer {
            when (it) {
                is ShoppingMissionDetailsViewModel.ViewState.Loading -> {
                    binding.missionMainProgress.show()
                }
                is ShoppingMissionDetailsViewModel.ViewState.ShowDetails -> {
                    // Assumes the mission is a BehavioralMission. Any other mission type makes
                    // this cast throw ClassCastException.
                    initView(it.mission as BehavioralMission, it.missionDetail)
                    setBottomButton(it)
                    binding.missionMainProgress.hide()
                }
                is ShoppingMissionDetailsViewModel.ViewState.Error -> {
                    TSnackBarHelper.showNegative(binding.root, "Coś poszło nie tak")
                    binding.missionMainProgress.hide()
                }
            }
        })
    }

    private fun observeCounterLimit() {
        viewModel.limitNumberLiveData.observe(this, Observer {
            // Passes each emitted limit value to the mission view, which was set up with the
            // EXTENDED progress type.
            binding.missionView.updateLimitCounter(it)
        })
    }

    private fun observeJoinEventTrigger() {
        viewModel.joinEventTrigger.observe(this, Observer {
            // Logs a join analytics event, tagged with the card id and name, every time the
            // trigger emits.
            analyticsHelper?.logEvent(
                BehavioralMissionEvents.behavioralMissionJoin(dashboardCardId, cardName)
            )
        })
    }

    private fun initView(mission: BehavioralMission, missionDetail: MissionDetail) {
        binding.apply {
            if (!isDetailsStarted) {
                isDetailsStarted = true
                BehavioralMissionEvents.behavioralMissionEvent("details", mission.title, missionId ?: "")
            }

            // A mission that has a coupon gets the COUPON graphic; any other mission gets BASIC.
            missionView.setView(
                mission,
                MissionBehavioralBaseView.ProgressViewType.EXTENDED,
                if (mission.coupon != null) MissionBehavioralBaseView.GraphicType.COUPON else MissionBehavioralBaseView.GraphicType.BASIC
            )
            // Null descriptions from MissionDetail are shown as empty text.
            timeParagraph.setView(descriptionText = missionDetail.durationDescription ?: "")
            infoParagraph.setView(descriptionText = missionDetail.missionDetails ?: "", isExpand = isExpanded)
            // The listener is set again on every render, so only the latest one toggles the shared
            // isExpanded flag.
            infoParagraph.setOnChangeExpandEventTrigger {
                changeInfoExpanded()
            }
            priceParagraph.setView(descriptionText = missionDetail.forWinDescription ?: "")

            root.setBackgroundColor(saveParseColor(mission.backgroundColor))

            Picasso.get()
                .load(ImageUtils.fixUrl(mission.backgroundImageDetails))
                .into(backgroundImage)

            // The button is visible only while the mission awaits consent. In any other status it
            // is gone, whatever setBottomButton wrote on it.
            actionButton.visibility = if (mission.shoppingMissionStatus == ShoppingMissionStatus.AwaitingConsent) View.VISIBLE else View.GONE

            if (mission.shoppingMissionStatus == ShoppingMissionStatus.AwaitingConsent) {
                // Runs on every ShowDetails render in this status, so a repeated state asks the
                // view model to start the refresh again.
                startRefreshingLimit(dashboardCardId)
            }

            missionDetailsContainer.show()
        }
    }

    /**
     * Flips the flag and logs an event only when the paragraph opens while details are shown. For
     * example, false→true logs the event, and true→false logs nothing.
     */
    private fun changeInfoExpanded() {
        isExpanded = !isExpanded

        if (viewModel.observeViewState.value is ShoppingMissionDetailsViewModel.ViewState.ShowDetails && isExpanded) {
            val state = viewModel.observeViewState.value as ShoppingMissionDetailsViewModel.ViewState.ShowDetails
            IxleraHelper.shoppingMissionEvent("details", state.mission.title, missionId)
        }
    }

    private fun setBottomButton(state: ShoppingMissionDetailsViewModel.ViewState.ShowDetails) {
        // Only ShowAgreement sets the label and click handler. Any other action is only logged,
        // and the button keeps its earlier text and listener.
        when (state.buttonAction) {
            is ShoppingMissionDetailsViewModel.ButtonAction.ShowAgreement -> {
                binding.actionButton.text = "Dołącz do misji"
                binding.actionButton.setOnClickListener {
                    showConsentDialog()
                }
            }

            else -> Timber.d("MissionBehavioralDetailsActivity unknown button action")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Result of the filter screen
            1234 -> if (resultCode == RESULT_OK) {
                data?.let {
                    // The result must carry a FilterContainer under "FILTER_CONTAINER"; the
                    // filters passed to the view model come from it.
                    viewModel.updateFilters(it.extras?.get("FILTER_CONTAINER") as FilterContainer)
                }
            }

            // If the login or CRM step succeeds, the full gate runs again. Any other result closes
            // the screen.
            REQUEST_CODE_LOGIN_CRM_REQUIRED -> if (resultCode == RESULT_OK) {
                checkLoginAndCrmThenLoad()
            } else {
                finish()
            }
        }
    }

    private fun checkLoginAndCrmThenLoad() {
        // The checks run in order: login, then CRM, then load. Each success calls this method
        // again, so both checks run again before the mission loads.
        if (!loginHelper.isLoged) {
            LoginRequiredBottomDialog()
                .apply {
                    setSuccess {
                        checkLoginAndCrmThenLoad()
                    }
                    setFail {
                        finish()
                    }
                    setBackPress {
                        finish()
                    }
                }
                .show(supportFragmentManager, "DIALOG")
        } else if (!loginHelper.isCrm) {
            CrmRequiredBottomDialog()
                .apply {
                    // The CRM dialog closes the screen through the activity it is attached to.
                    // Backing out and failing both do this.
                    setBackPress { this.activity?.finish() }
                    setFail { this.activity?.finish() }
                    setSuccess { checkLoginAndCrmThenLoad() }
                }.show(supportFragmentManager, "CrmRequiredBottomDialog")
        } else {
            viewModel.loadMission(missionId)
        }
    }

    private fun showConsentDialog() {
        // Hides the progress indicator so that it is not left spinning behind the dialog.
        binding.missionMainProgress.hide()

        ShoppingMissionAgreementBottomDialog
            .newInstance(
                missionId = viewModel.missionId,
                isBehavioral = true
            ).apply {
                // A true result means the user agreed, and the screen closes. Otherwise the
                // details stay open.
                agreementListener = {
                    if (it) {
                        finish()
                    }
                }
            }
            .show(supportFragmentManager, "DIALOG")
    }

    /**
     * The dashboardCardId parameter shadows the lazy property of the same name; cardName and
     * missionId are read from the activity.
     */
    private fun startRefreshingLimit(dashboardCardId: String) {
        viewModel.startRefreshLimit(
            dashboardCardId,
            cardName,
            missionId ?: ""
        )
    }

    companion object {

        /**
         * These keys must match the strings that the lazy properties read from the extras.
         */
        private const val DASHBOARD_CARD_ID = "dashboardCardId"
        private const val CARD_NAME = "cardName"

        /**
         * The promotionName argument is stored under CARD_NAME and read back as cardName. The
         * mission id key is written as a literal that matches missionId.
         */
        fun createIntent(
            context: Context,
            missionId: String,
            dashboardCardId: String,
            promotionName: String
        ) = Intent(context, MissionBehavioralDetailsActivity::class.java).apply {
            putExtra("missionId", missionId)
            putExtra(DASHBOARD_CARD_ID, dashboardCardId)
            putExtra(CARD_NAME, promotionName)
        }
    }
}

/**
 * The request code checked in onActivityResult for the login and CRM result.
 */
private const val REQUEST_CODE_LOGIN_CRM_REQUIRED = 44
