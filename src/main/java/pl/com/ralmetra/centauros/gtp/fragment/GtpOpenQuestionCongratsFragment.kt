/*
 * Shows a confirmation screen after the open question, with one button that calls
 * IxleraHelper.campaignAction using the dashboard start date and then finishes the hosting
 * activity.
 */
package pl.com.ralmetra.centauros.gtp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.databinding.FragmentGtpOpenQuestionCongratsBinding
import pl.com.ralmetra.centauros.gtp.viewModels.GtpOpenQuestionViewModel
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

class GtpOpenQuestionCongratsFragment : BaseFragmentV6<GtpOpenQuestionViewModel>() {

    override val layoutId: Int = R.layout.fragment_gtp_open_question_congrats
    override val viewModelClass = GtpOpenQuestionViewModel::class.java

    lateinit var binding: FragmentGtpOpenQuestionCongratsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view comes from the base class; the !! throws if that call returns null, and binding
        // is attached to the view here so initUi can read it.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        binding = FragmentGtpOpenQuestionCongratsBinding.bind(view)
        return view
    }

    override fun initUi() {
        binding.goNextButton.setOnClickListener {
            IxleraHelper.campaignAction("Guess The Price", viewModel.gtPDashboardElement.startDate,"Potwierdzenie","Rozumiem")
            // activity is null when the fragment is detached, and in that case the safe call skips
            // finish.
            activity?.finish()
        }
    }
}
