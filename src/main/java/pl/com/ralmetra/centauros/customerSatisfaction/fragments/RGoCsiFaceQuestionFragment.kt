/*
 * Shows one face-rating question taken from RGoCsiViewModel's current state: a title, optional
 * address text, a step counter and a single row of faces. The adapter reports a tapped face
 * through the listener, which stores the answer and a FeedbackAnswer built from it. The listener
 * passes that FeedbackAnswer back to the adapter so the grid can redraw, and enables Confirm.
 * Confirm sends the stored pair to the view model, and Close goes through the activity's back
 * handling.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.customerSatisfaction.adapters.CustomerSatisfactionFacesAdapter
import pl.com.ralmetra.centauros.customerSatisfaction.adapters.CustomerSatisfactionFacesAdapterListener
import pl.com.ralmetra.centauros.customerSatisfaction.model.Answer
import pl.com.ralmetra.centauros.customerSatisfaction.model.FeedbackAnswer
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.RGoCsiViewModel
import pl.com.ralmetra.centauros.databinding.FragmentRgoCsiFaceBinding

class RGoCsiFaceQuestionFragment : BaseFragmentV6<RGoCsiViewModel>() {

    override val layoutId: Int = 0
    override val viewModelClass: Class<RGoCsiViewModel>
        get() = RGoCsiViewModel::class.java

    lateinit var binding: FragmentRgoCsiFaceBinding

    lateinit var adapter: CustomerSatisfactionFacesAdapter

    var selectedAnswer: Answer? = null
    var feedbackAnswer: FeedbackAnswer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRgoCsiFaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        // Hard cast: initUi requires the state to already be ShowQuestion, otherwise it throws
        // ClassCastException.
        val viewState = viewModel.csiViewState.value as RGoCsiViewModel.RGoCsiViewState.ShowQuestion
        val question = viewState.question
        binding.titleLabel.setHtmlText(question.text)
        binding.addressLabel.setHtmlText(question.additionalInformation ?: "")
        binding.addressLabel.text = question.additionalInformation ?: ""
        // Hides the label when the question has no additional information or it is blank, so no
        // empty gap is left.
        binding.addressLabel.visibility = if (binding.addressLabel.text.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Both numbers in the counter come from the view model for this question.
        binding.counterText.text =
            "Krok ${viewModel.getCurrentProgress(question)} z ${viewModel.getMaxProgress(question)}"
        val listener = object : CustomerSatisfactionFacesAdapterListener {
            override fun onClickListener(answer: Answer) {
                selectedAnswer = answer
                feedbackAnswer = FeedbackAnswer(
                    answer.answerId,
                    question.questionId,
                    question.questionType,
                    null
                )
                // The adapter gets the same FeedbackAnswer and a full refresh so every face can
                // redraw its selected state.
                adapter.feedbackAnswer = feedbackAnswer
                adapter.notifyDataSetChanged()
                binding.satisfactionConfirmButton.isEnabled = true

            }
        }

        adapter =
            CustomerSatisfactionFacesAdapter(requireContext(), question.answers, null, listener)
        binding.facesList.adapter = adapter
        // One column per answer keeps all faces in one row, e.g. five answers give five columns;
        // GridLayoutManager rejects a span below one, so the question needs at least one answer.
        binding.facesList.layoutManager = GridLayoutManager(context, question.answers.size)
        binding.satisfactionConfirmButton.setOnClickListener {
            if (selectedAnswer != null && feedbackAnswer != null) {
                viewModel.selectAnswer(selectedAnswer!!, feedbackAnswer!!)
            }
        }
        binding.closeButton.setOnClickListener {
            activity?.onBackPressed()
        }


    }

}
