/*
 * Shows a single-choice survey question as a row of face answers and sends the chosen face to the
 * shared survey view model. initUi reads the current question from the view model state and fills
 * the title, the optional address block and the step counter. It then builds the faces adapter,
 * whose tap callback records the choice in selectedAnswer and feedbackAnswer and passes the
 * feedback back to the adapter for redrawing. The confirm button forwards that pair to
 * viewModel.selectAnswer.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.customerSatisfaction.adapters.CustomerSatisfactionFacesAdapter
import pl.com.ralmetra.centauros.customerSatisfaction.adapters.CustomerSatisfactionFacesAdapterListener
import pl.com.ralmetra.centauros.customerSatisfaction.model.Answer
import pl.com.ralmetra.centauros.customerSatisfaction.model.FeedbackAnswer
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.EcomCsiViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCustomerSatisfactionFaceBinding

class EcomCsiFaceQuestionFragment : BaseFragmentV6<EcomCsiViewModel>() {


    override val layoutId: Int = 0
    override val viewModelClass: Class<EcomCsiViewModel> = EcomCsiViewModel::class.java

    lateinit var binding: FragmentCustomerSatisfactionFaceBinding

    /**
     * Holds the last tapped face. It stays null until the first tap, and the confirm button checks
     * it before submitting.
     */
    var selectedAnswer: Answer? = null

    var feedbackAnswer: FeedbackAnswer? = null

    lateinit var adapter: CustomerSatisfactionFacesAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCustomerSatisfactionFaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        // Precondition: the view model state must be ShowQuestion when initUi runs. Any other
        // state, or a null state, makes this cast throw.
        val question = (viewModel?.csiViewState?.value as EcomCsiViewModel.EcomCsiViewState.ShowQuestion).question

        binding.titleLabel.setHtmlText(question.text)
        if (question.additionalInformation != null) {
            binding.adressGroup.show()
        } else {
            binding.adressGroup.isVisible = false
        }
        binding.addressLabel.setHtmlText(question.additionalInformation ?: "")
        binding.addressLabel.text = question.additionalInformation ?: ""
        binding.addressLabel.isVisible = !binding.addressLabel.text.isNullOrBlank()
        // The step counter is built from two view model queries, so for example current 2 and
        // maximum 5 gives "Krok 2 z 5".
        binding.counterText.text = "Krok ${viewModel.getCurrentProgress(question = question)} z ${viewModel.getMaxProgress(question = question)}"

        adapter = CustomerSatisfactionFacesAdapter(
            context = requireContext(),
            answers = question.answers,
            feedbackAnswer = null,
            customerSatisfactionFacesAdapterListener = object : CustomerSatisfactionFacesAdapterListener {
                // Each tap replaces the previous choice, so only one face is ever selected. The
                // feedback has no user text because a face answer carries none.
                override fun onClickListener(answer: Answer) {
                    selectedAnswer = answer
                    feedbackAnswer = FeedbackAnswer(
                        answerId = answer.answerId,
                        questionId = question.questionId,
                        questionType = question.questionType,
                        textFromUser = null
                    )
                    // The adapter is given the new feedback so it can mark the chosen face.
                    // notifyDataSetChanged then redraws every item, which also clears the mark on
                    // the face chosen before.
                    adapter.feedbackAnswer = feedbackAnswer
                    adapter.notifyDataSetChanged()
                    binding.satisfactionConfirmButton.isEnabled = true

                }

            }

        )
        binding.facesList.adapter = adapter
        // The span count equals the number of answers, so all faces sit in one row, for example 5
        // answers give 5 columns. An empty answers list would give a span count of zero, which
        // GridLayoutManager rejects.
        binding.facesList.layoutManager = GridLayoutManager(context, question.answers.size)
        // The confirm button submits only after a tap. The listener sets both fields together, so
        // either both are present or neither is.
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
