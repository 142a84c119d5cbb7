/*
 * Shows a rating question as up to eleven rate buttons labelled from the question's answers and
 * sends the chosen answer to the EcomCsiViewModel. Each ShowQuestion state resets the screen: it
 * hides and deselects every button, clears the stored answer, disables continue and then shows one
 * button per answer. Tapping a button selects it and finds the matching answer by its text,
 * building the FeedbackAnswer that continue passes to selectAnswer. Skip hands control to the view
 * model without an answer.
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
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.EcomCsiViewModel
import pl.com.ralmetra.centauros.customerSatisfaction.views.NpsProgressButtonView
import pl.com.ralmetra.centauros.databinding.FragmentNpsTenPointsBinding

class EcomCsiTenPointFragment : BaseFragmentV6<EcomCsiViewModel>() {
    override val layoutId = R.layout.fragment_nps_ten_points
    override val viewModelClass = EcomCsiViewModel::class.java
    lateinit var binding: FragmentNpsTenPointsBinding

    var answer: Answer? = null
    var feedbackAnswer: FeedbackAnswer? = null

    /**
     * This list is lazy, so it must first be read after onCreateView has set binding, and a
     * button's position in it is the answer index used below.
     */
    private val rateButtons: List<NpsProgressButtonView> by lazy {
        listOf(
            binding.rate0,
            binding.rate1,
            binding.rate2,
            binding.rate3,
            binding.rate4,
            binding.rate5,
            binding.rate6,
            binding.rate7,
            binding.rate8,
            binding.rate9,
            binding.rate10
        )
    }

    lateinit var question: Question

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentNpsTenPointsBinding.bind(view!!)
        return view
    }

    override fun initUi() {
        // States other than ShowQuestion are ignored and leave the screen as it was.
        viewModel.csiViewState.observe(viewLifecycleOwner) { _ ->
            (viewModel.csiViewState.value as? EcomCsiViewModel.EcomCsiViewState.ShowQuestion)?.let { showQuestion ->
                rateButtons.forEach { it.hide(); it.isSelected = false }
                answer = null
                feedbackAnswer = null
                binding.npsContinueButton.isEnabled = false
                question = showQuestion.question
                binding.titleLabel.setHtmlText(question.text)
                // The answer index picks the button, so five answers show rate0 to rate4, and more
                // than eleven would run past the list.
                showQuestion.question.answers.forEachIndexed { index, answer ->
                    rateButtons[index].text = answer.text
                    rateButtons[index].show()
                }
            }
        }
        // Listeners are attached only once but keep working for later questions, because
        // selectRate reads the current question field.
        rateButtons.forEach { button ->
            button.setOnClickListener {
                selectRate(button)
            }
        }

        binding.npsSkipButton.setOnClickListener {
            viewModel.skip()
        }

        binding.npsContinueButton.setOnClickListener {
            // This relies on an earlier selectRate having set both values, and pressing continue
            // while either is null throws.
            viewModel.selectAnswer(answer!!, feedbackAnswer!!)
        }
    }

    private fun selectRate(npsProgressButtonView: NpsProgressButtonView) {
        rateButtons.forEach { it.isSelected = false }
        npsProgressButtonView.isSelected = true
        binding.npsContinueButton.isEnabled = true

        // The first answer whose text equals the button text wins, so duplicate texts resolve to
        // the earlier answer.
        question.answers.firstOrNull { it.text == npsProgressButtonView.text }
            ?.let {
                answer = it
                feedbackAnswer = FeedbackAnswer(
                    answerId = it.answerId,
                    questionId = question.questionId,
                    questionType = question.questionType,
                    textFromUser = null
                )
            }
    }
}
