/*
 * Shows one survey question whose answers are picked from a list, either one at a time or several
 * at once depending on a flag set through newInstance. initUi reads the current question from the
 * view model's state and builds the label, answer list, face icon, step counter and buttons. Each
 * tap on an answer goes through the adapter listener, which updates selectedAnswer and
 * feedbackAnswers together, hands the list to the adapter, redraws it and enables or disables the
 * next button. The next button passes both lists to viewModel.selectAnswer, or shows a snack bar
 * when nothing is picked.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.customerSatisfaction.adapters.CustomerSatisfactionMultiTextAdapter
import pl.com.ralmetra.centauros.customerSatisfaction.enums.FaceType
import pl.com.ralmetra.centauros.customerSatisfaction.model.Answer
import pl.com.ralmetra.centauros.customerSatisfaction.model.FeedbackAnswer
import pl.com.ralmetra.centauros.customerSatisfaction.model.Question
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.RGoCsiViewModel
import pl.com.ralmetra.centauros.databinding.FragmentRgoCsiMultiTextBinding

class RGoCsiMultiTextFragment : BaseFragmentV6<RGoCsiViewModel>() {

    companion object {
        /**
         * Stores the flag under the key "multiSelect", which the lazy multiSelect property reads
         * back.
         */
        fun newInstance(multiSelect: Boolean): RGoCsiMultiTextFragment {
            return RGoCsiMultiTextFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("multiSelect", multiSelect)
                }
            }
        }
    }

    private var adapter: CustomerSatisfactionMultiTextAdapter? = null
    lateinit var binding: FragmentRgoCsiMultiTextBinding

    // The view is inflated through the binding in onCreateView
    override val layoutId: Int = 0

    /**
     * Kept in step with selectedAnswer by the adapter listener, one entry for each picked answer.
     */
    var feedbackAnswers: MutableList<FeedbackAnswer> = ArrayList()
    var selectedAnswer: MutableList<Answer> = ArrayList()

    private var adapterListener: CustomerSatisfactionMultiTextAdapter.CustomerSatisfactionMultiTextListener? = null

    override val viewModelClass: Class<RGoCsiViewModel> = RGoCsiViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRgoCsiMultiTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        // The cast throws if the state is anything other than ShowQuestion, so initUi may run only
        // while a question is being shown.
        val question = (viewModel.csiViewState.value as RGoCsiViewModel.RGoCsiViewState.ShowQuestion).question
        prepareView(question)

        binding.goNextButton.setOnClickListener {
            // Checks selectedAnswer rather than feedbackAnswers, which is enough because the
            // listener always changes both lists together.
            if (selectedAnswer.isNotEmpty()) {
                viewModel.selectAnswer(selectedAnswer, feedbackAnswers)
            } else {
                TSnackBarHelper.showNegative(binding.goNextButton, R.string.customer_satisfaction_complete_survey)
            }
        }
    }

    private fun prepareView(question: Question) {
        binding.questionLabel.text = question.text
        // The button starts disabled while nothing has been picked.
        binding.goNextButton.isEnabled = feedbackAnswers.isNotEmpty()

        adapterListener = object : CustomerSatisfactionMultiTextAdapter.CustomerSatisfactionMultiTextListener {
            override fun onClickListener(answer: Answer) {
                val feedbackAnswer = FeedbackAnswer(answer.answerId, question.questionId, question.questionType, null)
                // In single mode both lists are emptied first. A tap on the already picked answer
                // then finds it missing and adds it back, so it stays selected. A tap on another
                // answer replaces the first one.
                if (!multiSelect) {
                    selectedAnswer.clear()
                    feedbackAnswers.clear()
                }
                if (selectedAnswer.contains(answer)) {
                    selectedAnswer.remove(answer)
                    feedbackAnswers.remove(feedbackAnswer)
                } else {
                    selectedAnswer.add(answer)
                    feedbackAnswers.add(feedbackAnswer)
                }
                if (adapter != null) {
                    // The adapter gets the fragment's own list instance, not a copy.
                    adapter?.feedbackAnswers = feedbackAnswers
                }
                if (adapter != null) {
                    adapter?.notifyDataSetChanged()
                }
                binding.goNextButton.isEnabled = feedbackAnswers.isNotEmpty()
            }
        }

        // The adapter starts with no feedback list and receives the fragment's list only after the
        // first tap.
        adapter = CustomerSatisfactionMultiTextAdapter(
            requireContext(),
            question.answers,
            feedbackAnswers = null,
            adapterListener
        )
        binding.answersList.adapter = adapter
        binding.answersList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Shows the face chosen in the previous question: Face1, Face3 and Face5 map to face_1,
        // face_2 and face_3, and any other value clears the icon.
        when (viewModel.getFaceFromPreviewsQuestion()) {
            FaceType.Face1 -> binding.faceIcon.setImageResource(R.drawable.face_1)
            FaceType.Face3 -> binding.faceIcon.setImageResource(R.drawable.face_2)
            FaceType.Face5 -> binding.faceIcon.setImageResource(R.drawable.face_3)
            else -> binding.faceIcon.setImageDrawable(null)
        }

        binding.closeButton.setOnClickListener { activity?.onBackPressed() }
        binding.backButton.setOnClickListener { viewModel.showPreviewQuestion(question) }
        // For example, a current progress of 2 and a maximum of 5 give "Krok 2 z 5".
        binding.counterText.text =
            "Krok ${viewModel.getCurrentProgress(question)} z ${viewModel.getMaxProgress(question)}"
    }

    /**
     * Read once, on first access. It falls back to false when there are no arguments or the key is
     * missing.
     */
    val multiSelect: Boolean by lazy {
        arguments?.getBoolean("multiSelect") ?: false
    }
}
