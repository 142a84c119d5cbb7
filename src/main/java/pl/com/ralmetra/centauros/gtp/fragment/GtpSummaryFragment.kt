/*
 * Shows the outcome of a finished game by observing the view model's state LiveData and redrawing
 * on each emission. On error it shows a snackbar and dashes. On success it fills five product rows
 * and three score lines, then picks one of two follow-up actions. Each follow-up button logs a
 * campaign action, starts the next activity and finishes the host activity, so back navigation
 * does not return to this summary.
 */
package pl.com.ralmetra.centauros.gtp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.databinding.FragmentGtpSummaryBinding
import pl.com.ralmetra.centauros.gtp.GtpOpenQuestionActivity
import pl.com.ralmetra.centauros.gtp.GtpRankingActivity
import pl.com.ralmetra.centauros.gtp.GtpSummaryActivity
import pl.com.ralmetra.centauros.gtp.viewModels.GtpSummaryViewModel
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

class GtpSummaryFragment : BaseFragmentV6<GtpSummaryViewModel>() {

    override val layoutId: Int = R.layout.fragment_gtp_summary
    override val viewModelClass: Class<GtpSummaryViewModel> = GtpSummaryViewModel::class.java



    /**
     * Assigned in onCreateView from the view that the base class inflates. initUi and bindView
     * read it, so they must not run before that assignment.
     */
    lateinit var binding: FragmentGtpSummaryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = super.onCreateView(inflater, container, savedInstanceState)
        // Binds to the view the base class already created instead of inflating a second one. The
        // !! makes a null view from the base class fail here with an exception.
        binding = FragmentGtpSummaryBinding.bind(result!!)
        return result
    }

    override fun initUi() {
        // Observing with viewLifecycleOwner stops emissions once the view is destroyed, so a stale
        // binding is never touched. Loading leaves whatever was shown before unchanged.
        viewModel.stateLiveData.observe(viewLifecycleOwner, { state: GtpSummaryViewModel.GtpSummaryState ->
            when (state) {
                GtpSummaryViewModel.GtpSummaryState.Loading -> {
                    // nothing to update while loading
                }
                GtpSummaryViewModel.GtpSummaryState.Error -> {
                    TSnackBarHelper.showNegative(binding.root, "Wystąpił błąd przy pobieraniu szczegółów")
                    // Each of the three score lines is formatted with "-", so it shows a
                    // placeholder rather than an empty or earlier value.
                    binding.gamePercent.setHtmlText(getString(R.string.gtp_summary_percent, "-"))
                    binding.gameTime.setHtmlText(getString(R.string.gtp_summary_time, "-"))
                    binding.gamePoints.setHtmlText(getString(R.string.gtp_summary_points, "-"))
                }
                is GtpSummaryViewModel.GtpSummaryState.ShowSummary -> bindView(state)
            }
        })
    }

    private fun bindView(state: GtpSummaryViewModel.GtpSummaryState.ShowSummary) {
        with(state.gtpSummaryResponse) {
            // Indices 0 to 4 are read directly, so the response must carry at least five product
            // summaries or this throws IndexOutOfBoundsException. Any summaries beyond the fifth
            // are not shown.
            binding.product1.bindView(this.productSummaries[0])
            binding.product2.bindView(this.productSummaries[1])
            binding.product3.bindView(this.productSummaries[2])
            binding.product4.bindView(this.productSummaries[3])
            binding.product5.bindView(this.productSummaries[4])

            binding.gamePercent.setHtmlText(getString(R.string.gtp_summary_percent, this.mistakePercentage))
            // The raw time is divided by 1000 as a double before formatting, so 12500 becomes
            // 12.5.
            binding.gameTime.setHtmlText(getString(R.string.gtp_summary_time, this.gameTime.toDouble() / 1000))
            binding.gamePoints.setHtmlText(getString(R.string.gtp_summary_points, this.pointSum))
        }

        with(state.showQuestion) {
            when (this) {
                false -> {
                    binding.gameTitle.text = "Nieźle Ci idzie!"
                    binding.gameInfo.text = "Tym razem się nie udało. \nSpróbuj swoich sił w kolejnej zabawie!"
                    binding.rankingButton.text = "Sprawdzam ranking"
                    binding.rankingButton.setOnClickListener {
                        IxleraHelper.campaignAction(
                            actionName = "Guess The Price",
                            label = viewModel.gtPDashboardElement?.startDate,
                            property = "Ekran_Podsumowania_Nie_Zgadl",
                            value = "Sprawdzam_ranking"
                        )
                        // The ranking opens only when the view model holds a dashboard element.
                        // The host activity is finished either way.
                        viewModel.gtPDashboardElement?.also { element ->
                            requireContext().let { context ->
                                GtpRankingActivity.prepareIntent(
                                    context,
                                    element
                                )
                            }?.also { intent ->
                                startActivity(intent)
                            }
                        }
                        activity?.finish()
                    }
                }
                true -> {
                    binding.gameTitle.text = "Udało Ci się zgadnąć wszystkie ceny!"
                    binding.gameInfo.setHtmlText("Odpowiedz na pytanie w następnym kroku, aby zawalczyć o <b> e-kartę podarunkową do Drogerii Przykładowej.<b/>")
                    binding.rankingButton.text = "Odpowiadam na pytanie"
                    binding.rankingButton.setOnClickListener {
                        IxleraHelper.campaignAction(
                            actionName = "Guess The Price",
                            label = viewModel.gtPDashboardElement?.startDate,
                            property = "Ekran_Podsumowania_Zgadl",
                            value = "Sprawdzam_ranking"
                        )
                        // The element comes from the host activity, not the view model. The cast
                        // throws ClassCastException if this fragment is hosted by any other
                        // activity.
                        requireContext().also { context ->
                            startActivity(
                                GtpOpenQuestionActivity.prepareIntent(
                                    context,
                                    (activity as GtpSummaryActivity).gtPDashboardElement
                                )
                            )
                        }
                        activity?.finish()
                    }

                }
            }
        }
        // Runs after either branch on every successful summary and moves the root layout to its
        // end state over 6000 milliseconds.
        binding.root.transitionToState(R.id.end, 6000)
    }

}
