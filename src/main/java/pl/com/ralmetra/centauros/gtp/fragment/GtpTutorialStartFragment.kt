/*
 * Offers two buttons before a game begins. Each logs a campaign action with the same action name
 * and property, differing only in the value. It then asks the view model to start the game,
 * passing true for the start button and false for the skip button.
 */
package pl.com.ralmetra.centauros.gtp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.databinding.FragmentGtpTutorialStartBinding
import pl.com.ralmetra.centauros.gtp.viewModels.GtpStartViewModel
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

class GtpTutorialStartFragment : BaseFragmentV6<GtpStartViewModel>() {

    override val layoutId: Int = R.layout.fragment_gtp_tutorial_start
    override val viewModelClass: Class<GtpStartViewModel> = GtpStartViewModel::class.java



    /**
     * Assigned in onCreateView from the view that the base class inflates. The click listeners set
     * in initUi read it, so initUi must run after that assignment.
     */
    lateinit var binding: FragmentGtpTutorialStartBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentGtpTutorialStartBinding.bind(result!!)
        return result
    }

    override fun initUi() {
        // gtPDashboardElement is read at tap time without a null-safe call, so the view model must
        // already hold it when either button is pressed.
        binding.start.setOnClickListener {
            IxleraHelper.campaignAction(
                actionName = "Guess The Price",
                label = viewModel.gtPDashboardElement.startDate,
                property = "Rozgrzewka",
                value = "Testuję!"
            )
            viewModel.startGame(true)
        }
        binding.skip.setOnClickListener {
            IxleraHelper.campaignAction(
                actionName = "Guess The Price",
                label = viewModel.gtPDashboardElement.startDate,
                property = "Rozgrzewka",
                value = "Pomiń!"
            )
            viewModel.startGame(false)
        }
    }

}
