/*
 * Shows the game's start screen; its start button calls IxleraHelper.campaignAction with the
 * dashboard start date and then calls viewModel.startGame(false).
 */
package pl.com.ralmetra.centauros.gtp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.databinding.FragmentGtpGameStartBinding
import pl.com.ralmetra.centauros.gtp.viewModels.GtpStartViewModel
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

class GtpStartGameFragment : BaseFragmentV6<GtpStartViewModel>() {

    override val layoutId: Int = R.layout.fragment_gtp_game_start
    override val viewModelClass = GtpStartViewModel::class.java

    /**
     * Bound in onCreateView to the view from the base class; initUi reads it, so any read before
     * onCreateView throws as an uninitialized lateinit.
     */
    lateinit var binding : FragmentGtpGameStartBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        binding = FragmentGtpGameStartBinding.bind(view)
        return view
    }

    override fun initUi() {
        binding.start.setOnClickListener {
            // The action call comes first and reads viewModel.gtPDashboardElement, so that element
            // must be available before the tap.
            IxleraHelper.campaignAction("Guess The Price", viewModel.gtPDashboardElement.startDate,"Ekran_początkowy","Biorę udział")
            viewModel.startGame(false)
        }
    }

}
