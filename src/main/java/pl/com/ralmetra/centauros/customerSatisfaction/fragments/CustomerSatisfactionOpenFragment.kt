/*
 * Shows one open survey question with a text field and sends the typed text as its answer. initUi
 * reads the question id and looks the question up in QuestionViewModel. It then sets the label,
 * face icon and close action, and sets the counter and back action only when the question is
 * found. The next button posts to onClickNext. The observer combines the question's first answer
 * and the typed text into one FeedbackAnswer, posts that answer's nextQuestion and sends the
 * feedback.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.getTypedValue
import pl.com.ralmetra.centauros.customerSatisfaction.enums.FaceType
import pl.com.ralmetra.centauros.customerSatisfaction.model.FeedbackAnswer
import pl.com.ralmetra.centauros.customerSatisfaction.model.Question
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.QuestionViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCustomerSatisfactionOpenBinding

/**
 * Same text as the key in the multi-choice file; each constant is private to its own file and is
 * read only from this fragment's own arguments.
 */
private const val KEY_QUESTION_ID = "CustomerSatisfactionMultiTextFragment:KEY_QUESTION_ID"

class CustomerSatisfactionOpenFragment : BaseFragmentV6<QuestionViewModel>() {
    override val viewModelClass = QuestionViewModel::class.java
    override var layoutId: Int = 0
    private var question: Question? = null
    private var questionId: Int = 0
    lateinit var binding: FragmentCustomerSatisfactionOpenBinding
    companion object {
        fun newInstance(questionId: Int): CustomerSatisfactionOpenFragment {
            val customerSatisfactionOpenFragment =
                CustomerSatisfactionOpenFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_QUESTION_ID, questionId)
            customerSatisfactionOpenFragment.arguments = bundle
            return customerSatisfactionOpenFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCustomerSatisfactionOpenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        // Falls back to 0 when there are no arguments or, at first, when the key is absent.
        questionId = arguments?.getInt(KEY_QUESTION_ID, questionId) ?: 0
        // Null if no loaded question has this id; the counter, back button and next click then do
        // nothing.
        question = viewModel.mutableQuestions.value?.firstOrNull { it.questionId == questionId }
        prepareView(questionId)
        binding.goNextButton.setOnClickListener {
            viewModel.onClickNext.postValue(true)
        }

        // The face comes from the view model's previous question; any type other than the three
        // listed clears the icon.
        when (viewModel.getFaceFromPreviewsQuestion()) {
            FaceType.Face1 -> binding.faceIcon.setImageResource(R.drawable.face_1)
            FaceType.Face3 -> binding.faceIcon.setImageResource(R.drawable.face_2)
            FaceType.Face5 -> binding.faceIcon.setImageResource(R.drawable.face_3)
            else -> binding.faceIcon.setImageDrawable(null)
        }
        binding.closeButton.setOnClickListener {
            activity?.onBackPressed()
        }
        question?.let { currentQuestion ->
            binding.counterText.text =
                "Krok ${viewModel.getCurrentProgress(currentQuestion)} z ${viewModel.getMaxProgress()}"
            binding.backButton.setOnClickListener {
                viewModel.showNextQuestion.postValue(currentQuestion.parentId)
            }
        }
        // LiveData also delivers a true already held by onClickNext once this observer becomes
        // active.
        viewModel.onClickNext.observe(this) {
            question?.let { innerQuestion ->
                val answer = innerQuestion.answers.firstOrNull()
                when(answer) {
                    null -> { TSnackBarHelper.showNegative(binding.goNextButton, R.string.try_again_later) }
                    else -> {
                        // Example: nextQuestion 0 posts 0 and sends with complete = true;
                        // nextQuestion 4 posts 4 and sends with complete = false.
                        val isComplete = answer.nextQuestion==0
                        // questionId equals innerQuestion.questionId because the question was
                        // looked up by it; the input text is sent exactly as read.
                        val feedbackAnswer = FeedbackAnswer(answer.answerId, questionId, innerQuestion.questionType,
                            binding.input.getTypedValue())
                        // postValue is delivered later on the main thread, so sendFeedback below
                        // runs first.
                        viewModel.showNextQuestion.postValue(answer.nextQuestion)
                        viewModel.sendFeedback(innerQuestion, listOf(feedbackAnswer), isComplete)
                    }
                }
        }
        }
    }

    private fun prepareView(questionId: Int) {
        val question = viewModel.mutableQuestions.value?.firstOrNull { it.questionId == questionId }
        // A missing question leaves the label as the layout sets it.
        if (question != null) {
            binding.questionLabel.text = question.text
        }

    }

}
