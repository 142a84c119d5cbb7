/*
 * Collects a typed answer to a survey question, caps it at MAX_ANSWER_SIZE characters, keeps a
 * live "length/limit" counter and checks the answer when the next button is pressed. Only an
 * answer that passes these checks goes to the view model through setAnswer. Two view model streams
 * feed the screen: surveyAnswer puts a stored answer back into the input, and surveyInfo supplies
 * the question text. The binding is assigned in onCreateView, so every method that uses it needs
 * that call to have run first.
 */
package pl.com.ralmetra.centauros.calendar.survey

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import org.jetbrains.anko.sdk27.coroutines.onClick

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.extensions.afterTextChanged
import pl.com.ralmetra.centauros.databinding.FragmentCalendarSurveyBinding

class CalendarSurveyQuestionFragment : BaseFragmentV6<CalendarSurveyViewModel>() {

    companion object {
        /**
         * One limit serves the input filter, the next-button length check and the counter.
         */
        const val MAX_ANSWER_SIZE = 250
    }

    override val layoutId = R.layout.fragment_calendar_survey

    override val viewModelClass = CalendarSurveyViewModel::class.java

    lateinit var binding: FragmentCalendarSurveyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The !! throws if the base class returns no view, and the binding is built on that
        // returned view.
        return super.onCreateView(inflater, container, savedInstanceState)!!.also {
            binding = FragmentCalendarSurveyBinding.bind(it)
        }
    }

    /**
     * Called after every edit, so an error shown by the next button disappears as soon as the user
     * types.
     */
    private fun resetError() {
        binding.calendarSurveyError.visibility = View.GONE
        binding.calendarSurveyAnswerContainer.setBackgroundResource(R.drawable.background_advent_gift_box_normal)
    }

    private fun setError(message: String) {
        binding.calendarSurveyAnswerContainer.setBackgroundResource(R.drawable.background_advent_gift_box_error)
        binding.calendarSurveyError.run {
            text = message
            visibility = View.VISIBLE
        }
    }

    override fun initUi() {
        binding.calendarSurveyAnswerInput.run {
            // Using += appends this filter to any filters already set instead of replacing them.
            filters += InputFilter.LengthFilter(MAX_ANSWER_SIZE)
            afterTextChanged {
                updateAnswerLengthInfo(it.length)
                resetError()
            }
            // Keep parent containers from intercepting touches while the input is being touched
            setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Masking drops the pointer-index bits, and only the final lift of the gesture
                // matches, which lets the parents intercept touches again.
                if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                // Returning false leaves the touch to the input's own handling, so typing and
                // cursor placement still work.
                false
            }
            setOnClickListener {
                scrollToBottom()
            }
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    scrollToBottom()
                }
            }
        }

        // The counter has to be set here because afterTextChanged reports only later edits, not
        // text already in the input.
        updateAnswerLengthInfo(binding.calendarSurveyAnswerInput.text.length)

        binding.calendarSurveyNext.onClick {
            val answer = binding.calendarSurveyAnswerInput.text.toString()
            when {
                TextUtils.isEmpty(answer) -> setError(getString(R.string.calendar_survey_error_empty))
                answer.length > MAX_ANSWER_SIZE -> setError(getString(R.string.calendar_survey_error_too_long))
                else -> viewModel.setAnswer(answer)
            }
        }

        viewModel.surveyAnswer.observe(viewLifecycleOwner) {
            val text = it?.answer ?: ""
            // Skipping setText when the text matches avoids firing afterTextChanged, which would
            // clear a shown error and reset the cursor.
            if (!TextUtils.equals(text, binding.calendarSurveyAnswerInput.text)) {
                binding.calendarSurveyAnswerInput.setText(text)
            }
        }

        viewModel.surveyInfo.observe(viewLifecycleOwner) {
            binding.calendarSurveyQuestion.text = it?.surveyQuestion
        }
    }

    private fun scrollToBottom() {
        // Waits 500 ms and then scrolls the root view to its bottom edge.
        binding.root.postDelayed({
            binding.root.scrollTo(0, binding.root.bottom)
        }, 500)
    }

    private fun updateAnswerLengthInfo(length: Int) {
        // For example, a 42-character answer shows "42/250".
        binding.calendarSurveyAnswerBottomDetails.text = "$length/$MAX_ANSWER_SIZE"
    }
}
