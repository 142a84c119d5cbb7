/*
 * Shows the tutorial screen of the swipe flow. The view produced by the base fragment is bound to
 * its generated binding in onCreateView, and initUi wires the start button to the view model's
 * tutorialCompleted.
 */
package pl.com.ralmetra.centauros.holidaySwipe.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.databinding.FragmentHolidaySwipeTutorialBinding
import pl.com.ralmetra.centauros.holidaySwipe.HolidaySwipeViewModel

class HolidaySwipeTutorialFragment : BaseFragmentV6<HolidaySwipeViewModel>() {

    override val layoutId: Int = R.layout.fragment_holiday_swipe_tutorial
    override val viewModelClass: Class<HolidaySwipeViewModel> =
        HolidaySwipeViewModel::class.java

    lateinit var binding: FragmentHolidaySwipeTutorialBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The !! throws if the base class returns no view. The binding is lateinit, so it must be
        // set here before initUi reads it.
        binding = FragmentHolidaySwipeTutorialBinding.bind(view!!)

        return view
    }

    override fun initUi() {
        binding.startButton.setOnClickListener {
            viewModel.tutorialCompleted()
        }
    }
}
