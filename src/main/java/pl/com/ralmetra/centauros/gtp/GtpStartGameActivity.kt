/*
 * Routes a player into the guess-the-price game. The view model's state decides which screen is
 * shown: the agreements, the tutorial or the start screen, each as a fragment. It can also launch
 * the game itself or a CRM or login screen. The dashboard element and the afterTutorial flag are
 * read from the intent extras and handed to the view model before its state is observed. The CRM
 * and login screens are started for a result, and onActivityResult either re-runs setInitValue or
 * closes this activity. A back press from one of the three screen states sends a campaign action
 * and a campaign end first.
 */
package pl.com.ralmetra.centauros.gtp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.databinding.ActivityGtpInfoBinding
import pl.com.ralmetra.centauros.gtp.fragment.GtpAgreementFragment
import pl.com.ralmetra.centauros.gtp.fragment.GtpStartGameFragment
import pl.com.ralmetra.centauros.gtp.fragment.GtpTutorialStartFragment
import pl.com.ralmetra.centauros.gtp.viewModels.GtpStartViewModel
import pl.com.ralmetra.centauros.gtp.viewModels.GtpStartViewModel.State
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

@AndroidEntryPoint
class GtpStartGameActivity : Hilt_GtpStartGameActivity<GtpStartViewModel>() {

    /**
     * The content view is set from the lazy binding in onCreate, not from a layout id.
     */
    override val layoutId: Int = 0
    override val analyticsName: String
        get() = "Zgadnij cene"
    override val viewModelClass = GtpStartViewModel::class.java

    val binding by lazy { ActivityGtpInfoBinding.inflate(layoutInflater) }

    val gtPDashboardElement: GtPDashboardElement by lazy {
        // The key has to match the one prepareIntent writes; the non-null cast throws if the extra
        // is missing.
        intent.getSerializableExtra("GtPDashboardElement") as GtPDashboardElement
    }

    val afterTutorial: Boolean by lazy {
        // Defaults to false when the extra is absent.
        intent.getBooleanExtra("afterTutorial", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setSupportActionBar(this)
        }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun activityCrated() {
        // Both fields are assigned before observe, so they are already in place when the first
        // state is delivered.
        viewModel.gtPDashboardElement = gtPDashboardElement
        viewModel.afterTutorial = afterTutorial
        viewModel.viewStateLiveData.observe(this) { state ->
            when (state) {
                is State.ShowAgreements ->
                    changeFragment(
                        GtpAgreementFragment(),
                        "",
                        false,
                        "Gtp Regulation View"
                    )
                is State.ShowStartGame ->
                    changeFragment(
                        GtpStartGameFragment(),
                        "",
                        false,
                        "Gtp Start View"
                    )
                is State.ShowTutorial ->
                    changeFragment(
                        GtpTutorialStartFragment(),
                        "",
                        false,
                        "Gtp Tutorial View"
                    )
                is State.StartGame -> {
                    // The tutorial flag is cleared before the game starts, and finish removes this
                    // screen so that going back from the game does not return here.
                    preferencesHelper.gtpGameTutorialPassed = false
                    startActivity(
                        GtpGameActivity.prepareIntent(
                            context,
                            state.gtPDashboardElement,
                            state.tutorial
                        )
                    )
                    finish()
                }
                is State.CrmRequired -> startActivityForResult(
                    GtpCrmRequiredActivity.prepareIntent(
                        this@GtpStartGameActivity
                    ), 10
                )
                is State.LoginRequired -> GtpLoginRequiredActivity.startActivityForResult(
                    this@GtpStartGameActivity,
                    10
                )
                // These states leave the current fragment unchanged.
                State.PostAgreementSuccess, State.Loading -> {
                }
                is State.AlreadyPlayed -> {
                    finish()
                }
                is State.Error -> {
                    finish()
                }
            }
            // Set after every state, including the ones that have just called finish.
            title = "“Rozgryź cenę!”"
        }
    }

    override fun onBackPressed() {
        // A null or non-State value, or any state other than the three screens, gives a null
        // event, so no campaign events are sent.
        val event = (viewModel.viewStateLiveData.value as? State)?.let { viewState ->
            when (viewState) {
                is State.ShowAgreements -> "Regulamin"
                is State.ShowTutorial -> "Rozgrzewka"
                is State.ShowStartGame -> "Ekran_początkowy"
                else -> null
            }
        }
        event?.let {
            IxleraHelper.campaignAction(
                "Guess The Price", gtPDashboardElement.startDate, event, "X"
            )
            IxleraHelper.campaignEnd(
                "Guess The Price", gtPDashboardElement.startDate, event
            )
        }
        // The base back handling runs last, after the analytics calls.
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code other than OK or CANCELED is ignored; for example, OK from the login
        // screen makes the view model compute its starting state again.
        when (resultCode) {
            RESULT_OK -> {
                viewModel.setInitValue()
            }
            RESULT_CANCELED -> {
                finish()
            }
        }
    }

    companion object {

        /**
         * afterTutorial defaults to false, so callers that leave it out read false back in
         * afterTutorial.
         */
        fun prepareIntent(
            context: Context,
            element: GtPDashboardElement,
            afterTutorial: Boolean = false
        ): Intent =
            Intent(context, GtpStartGameActivity::class.java).apply {
                putExtra("GtPDashboardElement", element)
                putExtra("afterTutorial", afterTutorial)
            }
    }
}
