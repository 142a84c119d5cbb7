/*
 * Shows the reward screen of a Guess The Price game, with the game passed in the launch intent as
 * a serialized GtPDashboardElement. activityCrated applies the gradient to the card, requests data
 * by game id and observes the view model's state. Loading shows the progress indicator and Error
 * hides it. ShowEkp fills in the email and the EKP values and wires a button that opens the
 * ranking for the same element.
 */
package pl.com.ralmetra.centauros.gtp

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseActivity
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.databinding.ActivityGtpWinnerBinding
import pl.com.ralmetra.centauros.gtp.viewModels.GtpWinnerViewModel

@AndroidEntryPoint
class GtpWinnerActivity : Hilt_GtpWinnerActivity<GtpWinnerViewModel>() {
    override val layoutId: Int = 0
    override val viewModelClass: Class<GtpWinnerViewModel> = GtpWinnerViewModel::class.java

    val binding by lazy { ActivityGtpWinnerBinding.inflate(layoutInflater) }

    @Inject
    lateinit var gradientMapper: GradientMapper

    companion object {
        fun prepareIntent(context: Context, element: GtPDashboardElement) =
            Intent(context, GtpWinnerActivity::class.java).apply {
                putExtra("GtPDashboardElement", element)
            }
    }

    val gtPDashboardElement by lazy {
        // Throws on first access if the extra is missing, since null cannot be cast to the
        // non-null type, so start this activity through prepareIntent.
        intent.extras?.getSerializable("GtPDashboardElement") as GtPDashboardElement
    }

    override val analyticsName: String = "gtp nagroda"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun activityCrated() {

        gradientMapper.map(
            gtPDashboardElement.gradientFirstColor,
            gtPDashboardElement.gradientSecondColor
        ).also {
            binding.cardBackground.background = it
        }

        viewModel.loadSummary(gtPDashboardElement.gameId)

        // The observer is bound to this activity's lifecycle. Error only hides the progress
        // indicator and shows no message.
        viewModel.stateLiveData.observe(this) {
            when (it) {
                is GtpWinnerViewModel.GtpWinnerViewState.Error -> binding.progress.hide()
                is GtpWinnerViewModel.GtpWinnerViewState.Loading -> binding.progress.show()
                is GtpWinnerViewModel.GtpWinnerViewState.ShowEkp -> bindView(it)
            }
        }
    }

    private fun bindView(gtpWinnerViewState: GtpWinnerViewModel.GtpWinnerViewState.ShowEkp) {
        binding.progress.hide()
        binding.email.text = gtpWinnerViewState.email
        // The same EKP value is written as text to two views.
        binding.ekpValue.text = gtpWinnerViewState.gtpConfigResponse.ekpValue.toString()
        binding.ekpValue2.text = gtpWinnerViewState.gtpConfigResponse.ekpValue.toString()
        binding.rankingButton.setOnClickListener {
            // The ranking screen is started with the same dashboard element, so it refers to the
            // same game.
            startActivity(GtpRankingActivity.prepareIntent(context, gtPDashboardElement))
        }
    }
}
