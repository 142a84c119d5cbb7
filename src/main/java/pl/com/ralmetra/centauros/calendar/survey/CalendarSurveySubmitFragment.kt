/*
 * Shows the stored answer and the shop's city and street from the shared view model so the user
 * can review them. The next button calls submitSurvey. The surveyInfo stream supplies the
 * question, which is shown as the title above the answer. The binding is assigned in onCreateView,
 * so initUi needs that call to have run first.
 */
package pl.com.ralmetra.centauros.calendar.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.databinding.FragmentCalendarSurveySubmitBinding

class CalendarSurveySubmitFragment : BaseFragmentV6<CalendarSurveyViewModel>() {

    override val layoutId = R.layout.fragment_calendar_survey_submit

    override val viewModelClass = CalendarSurveyViewModel::class.java

    lateinit var binding: FragmentCalendarSurveySubmitBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState)!!.also {
            binding = FragmentCalendarSurveySubmitBinding.bind(it)
        }
    }

    override fun initUi() {
        binding.calendarSurveyNext.setOnClickListener {
            viewModel.submitSurvey()
        }

        viewModel.surveyAnswer.observe(viewLifecycleOwner) {
            binding.calendarSurveyAnswerInfo.text = it.answer
            // If the shop, its address or the city is missing, the safe-call chain yields null and
            // the field is left empty.
            binding.calendarSurveyShopInfoFirst.text = it.shop?.address?.city
            // The street is trimmed of leading and trailing whitespace before it is shown.
            binding.calendarSurveyShopInfoSecond.text = it.shop?.address?.street?.trim()
        }

        viewModel.surveyInfo.observe(viewLifecycleOwner) {
            // A null surveyInfo sets the title to null, which leaves it empty.
            binding.calendarSurveyAnswerTitle.text = it?.surveyQuestion
        }
    }
}
