/*
 * Shows a free-text NPS question and sends the typed reply to the NpsViewModel. The question comes
 * from each ShowQuestion state of npsViewState, while a character counter and the confirm button's
 * enabled state follow every edit. Confirming builds a FeedbackAnswer from the first answer's ids
 * plus the text and passes both to selectAnswer.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.extensions.afterTextChanged
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.customerSatisfaction.model.FeedbackAnswer
import pl.com.ralmetra.centauros.customerSatisfaction.model.Question
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.NpsViewModel
import pl.com.ralmetra.centauros.databinding.FragmentNpsQuestionBinding

class NpsQuestionFragment : BaseFragmentV6<NpsViewModel>() {
    override val layoutId = R.layout.fragment_nps_question
    override val viewModelClass = NpsViewModel::class.java
    lateinit var binding: FragmentNpsQuestionBinding

    lateinit var question: Question

    var feedbackAnswer: FeedbackAnswer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentNpsQuestionBinding.bind(view!!)
        return view
    }

    override fun initUi() {
        // Other states are ignored, so question keeps its last value, and it stays uninitialised
        // until a ShowQuestion state arrives.
        viewModel.npsViewState.observe(viewLifecycleOwner) { _ ->
            (viewModel.npsViewState.value as? NpsViewModel.NpsViewState.ShowQuestion)?.let { showQuestion ->
                question = showQuestion.question
                binding.titleLabel.setHtmlText(question.text)
            }
        }
        // Shows the starting length against a limit of 500, for example 0/500 for an empty field,
        // before any edit occurs.
        binding.countText.text = "${binding.npsFeedbackEditText.length()}/500"
        binding.npsFeedbackEditText.afterTextChanged {
            binding.countText.text = "${it.length}/500"
            // The button is enabled only once text is present, and its state before the first edit
            // comes from the layout.
            binding.npsConfirm.isEnabled = !it.isEmpty()
        }
        binding.npsConfirm.setOnClickListener {
            // first() throws when the question has no answers, and the observer must already have
            // set question.
            question.answers.first().let {
                feedbackAnswer = FeedbackAnswer(
                    answerId = it.answerId,
                    questionId = question.questionId,
                    questionType = question.questionType,
                    textFromUser = binding.npsFeedbackEditText.text.toString()
                )
                viewModel.selectAnswer(it, feedbackAnswer!!)
            }
        }
    }
}
