/*
 * Shows a ten-point rating question and sends the chosen rating to RGoCsiViewModel. Each
 * ShowQuestion state from csiViewState fills the rate buttons with that question's answer texts,
 * in order. Tapping a button makes it the only selected one, enables Continue and builds the
 * matching Answer and FeedbackAnswer. Continue passes both to viewModel.selectAnswer, and Skip
 * calls viewModel.skip.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.customerSatisfaction.model.Answer
import pl.com.ralmetra.centauros.customerSatisfaction.model.FeedbackAnswer
import pl.com.ralmetra.centauros.customerSatisfaction.model.Question
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.RGoCsiViewModel
import pl.com.ralmetra.centauros.customerSatisfaction.views.NpsProgressButtonView
import pl.com.ralmetra.centauros.databinding.FragmentNpsTenPointsBinding

class RGoCsiTenPointFragment : BaseFragmentV6<RGoCsiViewModel>() {

    override val layoutId = R.layout.fragment_nps_ten_points

    override val viewModelClass = RGoCsiViewModel::class.java

    /**
     * Set from the latest ShowQuestion state; selectRate reads it, so a rate must not be handled
     * before a question arrives.
     */
    lateinit var question: Question
    /**
     * Stays null until selectRate finds an answer whose text matches the tapped button; the
     * Continue handler dereferences it with !!.
     */
    var answer: Answer? = null
    var feedbackAnswer: FeedbackAnswer? = null

    lateinit var binding: FragmentNpsTenPointsBinding

    /**
     * Answer i is shown on rateButtons[i], so a question can have at most eleven answers. The list
     * is built on first access, so binding must be assigned by then.
     */
    private val rateButtons by lazy {
        with(binding) {
            listOf(
                rate0, rate1, rate2,
                rate3, rate4, rate5,
                rate6, rate7, rate8,
                rate9, rate10
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        // Must be assigned before rateButtons is first read, because the lazy list captures views
        // from this binding.
        binding = FragmentNpsTenPointsBinding.bind(view)
        return view
    }

    override fun initUi() {
        viewModel.csiViewState.observe(
            viewLifecycleOwner, androidx.lifecycle.Observer {
                // Reads the LiveData's current value rather than the observer argument; every
                // state other than ShowQuestion is ignored.
                when (val viewState = viewModel.csiViewState.value) {
                    is RGoCsiViewModel.RGoCsiViewState.ShowQuestion -> {
                        // Hides every button first, so a shorter question does not leave earlier
                        // buttons visible. For example, five answers after eleven leaves rate5 to
                        // rate10 hidden.
                        rateButtons.forEach { it.hide() }
                        question = viewState.question
                        binding.titleLabel.setHtmlText(question.text)
                        viewState.question.answers.forEachIndexed { index, answer ->
                            rateButtons[index].text = answer.text
                            rateButtons[index].show()
                        }
                    }
                    else -> {}
                }
            }
        )
        rateButtons.forEach { button ->
            button.setOnClickListener {
                selectRate(button)
            }
        }
        binding.npsSkipButton.setOnClickListener {
            viewModel.skip()
        }
        binding.npsContinueButton.setOnClickListener {
            viewModel.selectAnswer(answer!!, feedbackAnswer!!)
        }
    }

    private fun selectRate(npsProgressButtonView: NpsProgressButtonView) {
        rateButtons.forEach { it.isSelected = false }
        npsProgressButtonView.isSelected = true
        binding.npsContinueButton.isEnabled = true
        // Matches on button text, so if two answers share a text the first one wins; if nothing
        // matches, the earlier answer stays.
        question.answers.firstOrNull { it.text == npsProgressButtonView.text }?.let {
            answer = it
            // A ten-point rating carries no free text, so textFromUser is null.
            feedbackAnswer = FeedbackAnswer(it.answerId, question.questionId, question.questionType, null)
        }
    }
}
