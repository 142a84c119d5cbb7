/*
 * Shows one survey question as a grid of face answers, records the tapped answer and submits it.
 * initUi reads the question id from the arguments set by newInstance and looks the question up in
 * the shared QuestionViewModel. prepareView then fills the labels, the adapter and the grid. A tap
 * on a face stores a FeedbackAnswer in the feedback field and pushes it to the adapter. Either the
 * confirm button or the view model's onClickNext event then runs goNextAndSendFeedback, which
 * posts the next question id and sends the feedback.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.fragments

import android.content.Context
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.customerSatisfaction.adapters.CustomerSatisfactionFacesAdapter
import pl.com.ralmetra.centauros.customerSatisfaction.adapters.CustomerSatisfactionFacesAdapterListener
import pl.com.ralmetra.centauros.customerSatisfaction.model.Answer
import pl.com.ralmetra.centauros.customerSatisfaction.model.FeedbackAnswer
import pl.com.ralmetra.centauros.customerSatisfaction.model.Question
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.QuestionViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCustomerSatisfactionFaceBinding

private const val KEY_QUESTION_ID = "CustomerSatisfactionFacesFragment:KEY_QUESTION_ID"

private const val KEY_IS_FACES_CLICKABLE = "CustomerSatisfactionFacesFragment:KEY_IS_FACES_CLICKABLE"

@AndroidEntryPoint
class CustomerSatisfactionFacesFragment : Hilt_CustomerSatisfactionFacesFragment<QuestionViewModel>() {

    override val viewModelClass = QuestionViewModel::class.java
    /**
     * The layout comes from the binding inflated in onCreateView, not from this id.
     */
    override var layoutId = 0

    private var adapter: CustomerSatisfactionFacesAdapter? = null
    private var feedback: FeedbackAnswer? = null
    private var question: Question? = null
    private var questionId: Int = 0
    private var isFacesClickable: Boolean = false

    private val feedbackAnswers = mutableListOf<FeedbackAnswer>()

    lateinit var binding: FragmentCustomerSatisfactionFaceBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCustomerSatisfactionFaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reapplies the face chosen before the fragment was paused, so the adapter highlights it
     * again.
     */
    override fun onResume() {
        super.onResume()

        if (feedback != null) {
            adapter?.feedbackAnswer = feedback
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initUi() {
        // The current field value is the default for a missing key, and 0 is used when there are
        // no arguments at all.
        questionId = arguments?.getInt(KEY_QUESTION_ID, questionId) ?: 0
        isFacesClickable = arguments?.getBoolean(KEY_IS_FACES_CLICKABLE, isFacesClickable) ?: false
        question = viewModel.mutableQuestions.value?.firstOrNull { it.questionId == questionId }
        prepareView(questionId = questionId)
        // Lets the view model trigger the same submit path as the confirm button.
        viewModel.onClickNext.observe(
            this,
            Observer {
                goNextAndSendFeedback()
            },
        )
        val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    private fun goNextAndSendFeedback() {
        // When no face has been tapped, feedback is null, no answer matches and the toast is shown
        // instead of moving on.
        val answer = question?.answers?.firstOrNull { it.answerId == feedback?.answerId }
        if (answer != null) {
            // A nextQuestion of 0 marks the last step, so for example an answer with nextQuestion
            // 0 sends the feedback with the final flag true.
            viewModel.showNextQuestion.postValue(answer.nextQuestion)
            viewModel.sendFeedback(question, listOfNotNull(feedback).toMutableList(), answer.nextQuestion == 0)
        } else {
            Toast.makeText(context, R.string.customer_satisfaction_complete_survey, Toast.LENGTH_LONG).show()
        }
    }
    private var adapterListener: CustomerSatisfactionFacesAdapterListener? = null
    private fun prepareView(questionId: Int) {
        val q: Question? = viewModel.mutableQuestions.value?.firstOrNull { it.questionId == questionId }
        if (q != null) {
            binding.titleLabel.text = q.text
            binding.addressLabel.text = q.additionalInformation ?: ""
            binding.addressLabel.isVisible = binding.addressLabel.text?.isNotBlank() ?: false
            // The step counter is built from the view model's progress for this question and its
            // maximum.
            binding.counterText.text = "Krok ${viewModel.getCurrentProgress(q)} z ${viewModel.getMaxProgress()}"

            // A tap replaces any earlier choice, redraws the faces and unlocks the confirm button.
            adapterListener = object : CustomerSatisfactionFacesAdapterListener {
                override fun onClickListener(answer: Answer) {
                    feedback = FeedbackAnswer(answer.answerId, q.questionId, q.questionType, null)
                    adapter?.feedbackAnswer = feedback
                    adapter?.notifyDataSetChanged()
                    binding.satisfactionConfirmButton.isEnabled = true
                }
            }
            // This local value shadows the field: the adapter starts from feedback stored in the
            // view model, while the check below reads the fragment's own field.
            val feedback: FeedbackAnswer? = viewModel.mutableFeedback.value?.firstOrNull { it.questionId == questionId }
            adapter = CustomerSatisfactionFacesAdapter(
                requireContext(),
                q.answers,
                feedback,
                adapterListener
            )
            binding.facesList.adapter = adapter
            // Uses one column per answer, so five answers lay out as five faces in a single row.
            val manager = GridLayoutManager(context, q.answers.count())
            binding.facesList.layoutManager = manager
            if (this.feedback != null) {
                binding.satisfactionConfirmButton.isEnabled = true
            }
            binding.closeButton.setOnClickListener {
                activity?.onBackPressed()
            }

            binding.satisfactionConfirmButton.setOnClickListener {
                goNextAndSendFeedback()
            }
        }
    }

    companion object {
        /**
         * Stores the question id and the flag in the arguments bundle that initUi reads back.
         */
        fun newInstance(questionId: Int, isFacesClickable: Boolean): CustomerSatisfactionFacesFragment = CustomerSatisfactionFacesFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_QUESTION_ID, questionId)
                putBoolean(KEY_IS_FACES_CLICKABLE, isFacesClickable)
            }
        }
    }
}
