/*
 * Shows one survey question whose answers can be picked several at a time, and reports the picks
 * to QuestionViewModel. initUi reads the question id and finds the question. prepareView fills the
 * header, face icon, step counter and answer list. Taps on answers add or remove entries in
 * feedbackAnswers, and the adapter is given that list again after each tap and on resume. The next
 * button only posts to onClickNext, and the observer set up in initUi picks the next question from
 * the chosen answers and sends the feedback.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.customerSatisfaction.adapters.CustomerSatisfactionMultiTextAdapter
import pl.com.ralmetra.centauros.customerSatisfaction.enums.FaceType
import pl.com.ralmetra.centauros.customerSatisfaction.model.Answer
import pl.com.ralmetra.centauros.customerSatisfaction.model.FeedbackAnswer
import pl.com.ralmetra.centauros.customerSatisfaction.model.Question
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.QuestionViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCustomerSatisfactionMultiTextBinding

/**
 * Argument key written by newInstance and read in initUi; it is private to this file, so the same
 * text in the open-question file does not clash.
 */
private const val KEY_QUESTION_ID = "CustomerSatisfactionMultiTextFragment:KEY_QUESTION_ID"

class CustomerSatisfactionMultiTextFragment : BaseFragmentV6<QuestionViewModel>() {
    override val viewModelClass = QuestionViewModel::class.java
    override var layoutId : Int = 0
    private var adapterListener: CustomerSatisfactionMultiTextAdapter.CustomerSatisfactionMultiTextListener? = null
    var adapter: CustomerSatisfactionMultiTextAdapter? = null
    private var question: Question? = null
    private var questionId : Int = 0
    lateinit var binding: FragmentCustomerSatisfactionMultiTextBinding
    /**
     * Answers picked for this question; the list is held by the fragment, so it outlives the view
     * and is merged with stored feedback in prepareView.
     */
    val feedbackAnswers = mutableListOf<FeedbackAnswer>()
    companion object {
        fun newInstance(questionId: Int): CustomerSatisfactionMultiTextFragment {
            val customerSatisfactionMultiTextFragment =
                CustomerSatisfactionMultiTextFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_QUESTION_ID, questionId)
            customerSatisfactionMultiTextFragment.arguments = bundle
            return customerSatisfactionMultiTextFragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCustomerSatisfactionMultiTextBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun initUi() {
        // Falls back to the current questionId (0 at first) when the key is absent, and to 0 when
        // there are no arguments.
        questionId = arguments?.getInt(KEY_QUESTION_ID, questionId) ?: 0
        // Null if the questions are not loaded or none has this id; a click then finds no
        // selection and shows the snackbar.
        question = viewModel.mutableQuestions.value?.firstOrNull{it.questionId == questionId}
        prepareView(questionId)
        binding.goNextButton.setOnClickListener {
            viewModel.onClickNext.postValue(true)
        }
        // LiveData hands an already set value to an observer once it becomes active, so a true
        // left in onClickNext also runs this block.
        viewModel.onClickNext.observe(this) {
            // Keeps the question's own answer order, not the order of taps.
            val selectedAnswers = question?.answers?.filter {  feedbackAnswers.any { feedback -> feedback.answerId == it.answerId } }
            // Example: answers with nextQuestion 0, 5 and 7, with the first and third picked, give
            // the one with 7; picking only the first gives null and leads to the second branch.
            val nextAnswers = selectedAnswers?.firstOrNull {it.nextQuestion>0}
            //nieokreślajaca zmiana albo zakończyć albo przejsc do nastepnego

            if(nextAnswers != null) {
                // postValue is delivered later on the main thread, so sendFeedback runs before
                // observers of showNextQuestion see the target; false marks the survey as not
                // complete.
                viewModel.showNextQuestion.postValue(nextAnswers.nextQuestion)
                viewModel.sendFeedback(question,feedbackAnswers, false)
            }
            //tylko określajace bo index jest ok dla wszystkich
            else if(selectedAnswers?.isNotEmpty() == true) {
                viewModel.showNextQuestion.postValue(0)
                viewModel.sendFeedback(question,feedbackAnswers, true)
            }
            else {
                TSnackBarHelper.showNegative(binding.goNextButton, R.string.customer_satisfaction_complete_survey)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Gives the fragment's list back to the adapter so picks made before a pause are drawn
        // again; nothing happens if prepareView created no adapter.
        adapter?.feedbackAnswers = feedbackAnswers
        adapter?.notifyDataSetChanged()
    }
    private fun prepareView(questionId: Int) {
        // If the question is missing, nothing below is set up and adapter stays null.
        val question = viewModel.mutableQuestions.value?.firstOrNull { it.questionId == questionId }
        if (question != null) {
            binding.questionLabel.text = question.text
            when(viewModel.getFaceFromPreviewsQuestion())
            {
                FaceType.Face1-> binding.faceIcon.setImageResource(R.drawable.face_1)
                FaceType.Face3-> binding.faceIcon.setImageResource(R.drawable.face_2)
                FaceType.Face5-> binding.faceIcon.setImageResource(R.drawable.face_3)
                else-> binding.faceIcon.setImageDrawable(null)
            }
            binding.closeButton.setOnClickListener {
                activity?.onBackPressed()
            }
            binding.goNextButton.isEnabled = feedbackAnswers.isNotEmpty()

            binding.backButton.setOnClickListener {
                // Going back reuses showNextQuestion, with the question's parentId as the target.
                viewModel.showNextQuestion.postValue(question.parentId)
            }
            binding.counterText.text =
                "Krok ${viewModel.getCurrentProgress(question)} z ${viewModel.getMaxProgress()}"
            adapterListener = object : CustomerSatisfactionMultiTextAdapter.CustomerSatisfactionMultiTextListener {
                override fun onClickListener(answer: Answer) {
                    // contains and remove use FeedbackAnswer's equals, so a tap removes an answer
                    // only if a newly built instance equals the stored one.
                    val feedbackAnswer = FeedbackAnswer(answer.answerId, question.questionId, question.questionType, null)
                    if (!feedbackAnswers.contains(feedbackAnswer)) {
                        feedbackAnswers.add(feedbackAnswer)
                    }
                    else {
                        feedbackAnswers.remove(feedbackAnswer)
                    }

                    // Inside this object feedbackAnswers is the fragment's field, so from the
                    // first tap on the adapter shows the fragment's list.
                    adapter?.feedbackAnswers = feedbackAnswers
                    adapter?.notifyDataSetChanged()
                    binding.goNextButton.isEnabled = feedbackAnswers.isNotEmpty()

                }
            }

            // This local list hides the field until the method ends; it holds only the feedback
            // already stored in the view model for this question.
            val feedbackAnswers =
                viewModel.customerSatisfactionFeedback.answers.filter { it.questionId == questionId }
            // Adds only the stored answers the field lacks, so a repeated call does not duplicate
            // entries.
            this.feedbackAnswers.addAll(feedbackAnswers.filterNot { it in this.feedbackAnswers })

            // The adapter starts with the stored-feedback list, not the field; the field replaces
            // it on the first tap or in onResume.
            adapter = CustomerSatisfactionMultiTextAdapter(
                requireContext(),
                question.answers,
                feedbackAnswers,
                adapterListener
            )
            binding.answersList.adapter = adapter
            binding.answersList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter?.feedbackAnswers = feedbackAnswers
            adapter?.notifyDataSetChanged()
        }
    }
}
