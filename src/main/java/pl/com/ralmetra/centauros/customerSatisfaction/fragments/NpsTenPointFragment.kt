/*
 * Shows a ten-point rating question on eleven buttons (rate0 to rate10) and hands the chosen
 * answer to the shared NpsViewModel. Each ShowQuestion state from npsViewState resets the screen:
 * all buttons are hidden and unselected, the stored answer is cleared and Continue is disabled,
 * then one button is labelled and shown per answer. Tapping a button goes through selectRate,
 * which marks it, enables Continue and rebuilds answer and feedbackAnswer. Continue sends that
 * pair to the view model, and Skip asks it to skip.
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
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.NpsViewModel
import pl.com.ralmetra.centauros.customerSatisfaction.views.NpsProgressButtonView
import pl.com.ralmetra.centauros.databinding.FragmentNpsTenPointsBinding

class NpsTenPointFragment : BaseFragmentV6<NpsViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_nps_ten_points
    override val viewModelClass: Class<NpsViewModel>
        get() = NpsViewModel::class.java

    /**
     * Set in onCreateView; rateButtons reads it lazily, so the list must not be touched before the
     * view exists.
     */
    lateinit var binding: FragmentNpsTenPointsBinding
    lateinit var question: Question
    /**
     * Both stay null until a button whose label matches an answer is tapped, and are cleared again
     * on every new question.
     */
    var answer: Answer? = null
    var feedbackAnswer: FeedbackAnswer? = null


    /**
     * List order matters because index i receives answer i of the current question.
     */
    private val rateButtons: List<NpsProgressButtonView> by lazy {
        listOf(
            binding.rate0, binding.rate1, binding.rate2, binding.rate3, binding.rate4,
            binding.rate5, binding.rate6, binding.rate7, binding.rate8, binding.rate9, binding.rate10
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates layoutId, and the binding attaches to that same root instead of
        // inflating a second view.
        val root = super.onCreateView(inflater, container, savedInstanceState)!!
        binding = FragmentNpsTenPointsBinding.bind(root)
        return root
    }

    override fun initUi() {
        viewModel.npsViewState.observe(viewLifecycleOwner) {
            val viewState = viewModel.npsViewState.value as? NpsViewModel.NpsViewState.ShowQuestion
            if (viewState != null) {
                rateButtons.forEach {
                    it.hide()
                    it.setSelected(false)
                }
                answer = null
                feedbackAnswer = null
                binding.npsContinueButton.isEnabled = false
                question = viewState.question
                binding.titleLabel.setHtmlText(question.text)
                // Answer i labels button i, so five answers show rate0 to rate4 and leave rate5 to
                // rate10 hidden from the reset above.
                viewState.question.answers.forEachIndexed { index, it ->
                    rateButtons[index].text = it.text
                    rateButtons[index].show()
                }
            }
        }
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
        rateButtons.forEach {
            it.setSelected(false)
        }
        npsProgressButtonView.setSelected(true)
        binding.npsContinueButton.isEnabled = true
        // The answer is found by comparing labels, so if two answers share a text the first one in
        // the list is used.
        val selected = question.answers.firstOrNull { it.text == npsProgressButtonView.text }
        if (selected != null) {
            answer = selected
            feedbackAnswer = FeedbackAnswer(
                answer!!.answerId,
                question.questionId,
                question.questionType,
                null
            )
        }

    }

}
