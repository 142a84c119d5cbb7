/*
 * Shows the survey's closing screen. It binds the view that the base fragment returns and makes
 * its next button leave the flow the same way the back key does.
 */
package pl.com.ralmetra.centauros.calendar.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.databinding.FragmentCalendarSurveyDoneBinding

class CalendarSurveyDoneFragment : BaseFragmentV6<CalendarSurveyViewModel>() {

    override val layoutId: Int = R.layout.fragment_calendar_survey_done

    override val viewModelClass: Class<CalendarSurveyViewModel> = CalendarSurveyViewModel::class.java

    lateinit var binding: FragmentCalendarSurveyDoneBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! throws if the base returns no view, and bind expects that view to hold the done
        // layout.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        binding = FragmentCalendarSurveyDoneBinding.bind(view)
        return view
    }

    override fun initUi() {
        // In CalendarSurveyActivity this goes through its onBackPressed, so the view model still
        // decides whether the activity finishes.
        binding.calendarSurveyNext.setOnClickListener { requireActivity().onBackPressed() }
    }

}
