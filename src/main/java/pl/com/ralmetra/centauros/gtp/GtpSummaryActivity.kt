/*
 * Shows the Guess The Price summary screen for one game, passed in the launch intent as a
 * serialized GtPDashboardElement. prepareIntent builds that intent and the lazy property reads it
 * back. activityCrated paints the gradient background, asks the view model to load the summary and
 * places GtpSummaryFragment. Back presses depend on the view model's current state: on Error the
 * campaign is ended and the activity leaves, while Loading or ShowSummary logs an "X" action and
 * opens a close dialog instead.
 */
package pl.com.ralmetra.centauros.gtp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseActivity
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.databinding.ActivityGtpSummaryBinding
import pl.com.ralmetra.centauros.gtp.fragment.GtpSummaryFragment
import pl.com.ralmetra.centauros.gtp.viewModels.GtpSummaryViewModel
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

@AndroidEntryPoint
class GtpSummaryActivity : Hilt_GtpSummaryActivity<GtpSummaryViewModel>() {
    override val layoutId: Int = 0
    override val viewModelClass: Class<GtpSummaryViewModel> = GtpSummaryViewModel::class.java

    val binding by lazy {
        ActivityGtpSummaryBinding.inflate(
            layoutInflater
        )
    }

    @Inject
    lateinit var gradientMapper: GradientMapper

    companion object {
        fun prepareIntent(context: Context, element: GtPDashboardElement) =
            Intent(context, GtpSummaryActivity::class.java).apply {
                // The key must match the one read back in gtPDashboardElement below.
                putExtra("GtPDashboardElement", element)
            }
    }

    val gtPDashboardElement by lazy {
        // Read once, on first access. If the extra is absent, casting null to the non-null type
        // throws, so the activity must be started through prepareIntent.
        intent.extras?.getSerializable("GtPDashboardElement") as GtPDashboardElement
    }

    override val analyticsName: String = "gtp podsumowanie"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        // FLAG_SECURE blocks screenshots and screen recording of this window and keeps it off
        // non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onBackPressed() {
        // Any other state, including a null value before the first emission, falls through every
        // branch, so the back press is ignored.
        if (viewModel.stateLiveData.value == GtpSummaryViewModel.GtpSummaryState.Error) {
            IxleraHelper.campaignEnd(
                "Guess The Price",
                gtPDashboardElement.startDate,
                "Ekran_podsumowania"
            )
            super.onBackPressed()
        } else if (viewModel.stateLiveData.value == GtpSummaryViewModel.GtpSummaryState.Loading) {
            IxleraHelper.campaignAction(
                "Guess The Price",
                gtPDashboardElement.startDate,
                "Ekran_podsumowania",
                "X"
            )
            // super.onBackPressed is not called here, so the activity stays open behind the
            // dialog, which gets the same element and screen name.
            GameCloseDialog().apply {
                this.gtPDashboardElement = this@GtpSummaryActivity.gtPDashboardElement
                this.screen = "Ekran_podsumowania"
                show(supportFragmentManager, "DIALOG")
            }
        } else if (viewModel.stateLiveData.value is GtpSummaryViewModel.GtpSummaryState.ShowSummary) {
            IxleraHelper.campaignAction(
                "Guess The Price",
                gtPDashboardElement.startDate,
                "Ekran_podsumowania",
                "X"
            )
            GameCloseDialog().apply {
                this.gtPDashboardElement = this@GtpSummaryActivity.gtPDashboardElement
                this.screen = "Ekran_podsumowania"
                show(supportFragmentManager, "DIALOG")
            }
        }
    }

    override fun activityCrated() {

        gradientMapper.map(
            gtPDashboardElement.gradientFirstColor,
            gtPDashboardElement.gradientSecondColor
        ).also {
            binding.rootView.background = it
        }

        // The summary is requested by gameId, and the view model receives the full element before
        // the fragment is placed.
        viewModel.loadSummary(gtPDashboardElement.gameId)
        viewModel.gtPDashboardElement = gtPDashboardElement
        changeFragment(GtpSummaryFragment(), false,"" )
    }
}
