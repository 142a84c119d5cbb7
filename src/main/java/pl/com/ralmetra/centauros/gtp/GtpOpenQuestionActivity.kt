/*
 * Hosts the open-question step of the game. It reads a GtPDashboardElement from the launching
 * intent, gives it to GtpOpenQuestionViewModel, asks for the summary of its gameId and swaps
 * fragments as the view model's state changes. Loading shows the progress view, Error shows a
 * negative snackbar, ShowQuestion shows the question fragment and Congrats the congratulations
 * fragment. Pressing back during the question opens GameCloseDialog instead of leaving. Otherwise
 * it logs a close action and goes back as usual. Start it through prepareIntent, because the
 * element extra is required.
 */
package pl.com.ralmetra.centauros.gtp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.databinding.ActivityGtpOpenQuestionBinding
import pl.com.ralmetra.centauros.gtp.fragment.GtpOpenQuestionCongratsFragment
import pl.com.ralmetra.centauros.gtp.fragment.GtpOpenQuestionFragment
import pl.com.ralmetra.centauros.gtp.viewModels.GtpOpenQuestionViewModel
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

@AndroidEntryPoint
class GtpOpenQuestionActivity : Hilt_GtpOpenQuestionActivity<GtpOpenQuestionViewModel>() {

    @Inject
    lateinit var gradientMapper: GradientMapper
    val binding by lazy { ActivityGtpOpenQuestionBinding.inflate(layoutInflater) }
    /**
     * The key must match the one written in prepareIntent; the cast fails on first access if the
     * extra is missing.
     */
    val gtPDashboardElement by lazy { intent.extras?.getSerializable("GtPDashboardElement") as GtPDashboardElement }
    override val analyticsName: String = "gtp pytanie otwarte"
    override val viewModelClass = GtpOpenQuestionViewModel::class.java
    override val layoutId: Int = 0



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun activityCrated() {
        viewModel.gtPDashboardElement = gtPDashboardElement
        // The element is set on the view model before loading, so it is available to the view
        // model and its fragments.
        viewModel.loadSummary(gtPDashboardElement.gameId)
        viewModel.stateLiveData.observe(this) {
            // Hidden on every emission first, so only the Loading branch leaves it visible.
            binding.prograss.hide()
            when (it) {
                GtpOpenQuestionViewModel.GtpSummaryState.Error -> {
                    TSnackBarHelper.showNegative(binding.rootView, "Wystąpił problem")
                }
                GtpOpenQuestionViewModel.GtpSummaryState.Loading -> {
                    binding.prograss.show()
                }
                is GtpOpenQuestionViewModel.GtpSummaryState.ShowQuestion -> {
                    changeFragment(GtpOpenQuestionFragment(), false, "")
                }
                is GtpOpenQuestionViewModel.GtpSummaryState.Congrats -> {
                    changeFragment(GtpOpenQuestionCongratsFragment(), false, "")
                }
            }
        }
    }

    companion object {
        fun prepareIntent(context: Context, element: GtPDashboardElement) =
                Intent(context, GtpOpenQuestionActivity::class.java).apply {
                    putExtra("GtPDashboardElement", element as Serializable)
                }
    }

    override fun onBackPressed() {
        // Reads the current LiveData value; before the first emission it is null, so the else path
        // runs and the activity closes normally.
        if (viewModel.stateLiveData.value is GtpOpenQuestionViewModel.GtpSummaryState.ShowQuestion) {
            IxleraHelper.campaignAction("Guess The Price", gtPDashboardElement.startDate, "Pytanie_Dodatkowe", "X")
            GameCloseDialog().also {
                it.gtPDashboardElement = gtPDashboardElement
                // The dialog passes this screen name to campaignEnd if the player chooses to skip.
                it.screen = "Pytanie_Dodatkowe"
            }.show(supportFragmentManager, "DIALOG")
        }else{
            // Any state other than ShowQuestion, including Congrats, Error and Loading, is logged
            // as a close from the confirmation screen.
            IxleraHelper.campaignAction("Guess The Price", gtPDashboardElement.startDate, "Potwierdzenie", "X")
            super.onBackPressed()
        }
    }
}
