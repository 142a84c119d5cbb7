/*
 * Shows one open-ended survey question from the EcomCsiViewModel and lets the user type a reply.
 * The question comes from the view model's current ShowQuestion state. Going forward wraps the
 * typed text and the first answer's ids in a FeedbackAnswer and hands both to the view model,
 * while going back asks it to show the preceding question. A face icon reflects the previous
 * question's face, and a counter shows the current step out of the total.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.extensions.getTypedValue
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.customerSatisfaction.adapters.CustomerSatisfactionFacesAdapter
import pl.com.ralmetra.centauros.customerSatisfaction.enums.FaceType
import pl.com.ralmetra.centauros.customerSatisfaction.model.Answer
import pl.com.ralmetra.centauros.customerSatisfaction.model.FeedbackAnswer
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.EcomCsiViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCustomerSatisfactionOpenBinding

class EcomCsiOpenFragment : BaseFragmentV6<EcomCsiViewModel>() {
    lateinit var binding: FragmentCustomerSatisfactionOpenBinding
    override val layoutId = R.layout.fragment_customer_satisfaction_open
    override val viewModelClass = EcomCsiViewModel::class.java

    lateinit var adapter: CustomerSatisfactionFacesAdapter
    var feedbackAnswer: FeedbackAnswer? = null
    var selectedAnswer: Answer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base fragment must return a non-null view inflated from this layout, otherwise the
        // !! or bind fails.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCustomerSatisfactionOpenBinding.bind(view!!)
        return view
    }

    override fun initUi() {
        // Precondition: the state must already be ShowQuestion when the UI is set up, because any
        // other value, including null, makes this cast throw.
        val question = (viewModel.csiViewState.value as EcomCsiViewModel.EcomCsiViewState.ShowQuestion).question
        binding.questionLabel.setHtmlText(question.text)
        binding.goNextButton.setOnClickListener {
            // Only the first answer is sent, and with no answers the click does nothing.
            question.answers.firstOrNull()?.let {
                viewModel.selectAnswer(
                    it,
                    FeedbackAnswer(
                        answerId = it.answerId,
                        questionId = question.questionId,
                        questionType = question.questionType,
                        textFromUser = binding.input.getTypedValue()
                    )
                )
            }
        }
        // Face1, Face3 and Face5 map to the face_1, face_2 and face_3 drawables, and any other
        // result clears the icon.
        when (viewModel.getFaceFromPreviewsQuestion()) {
            FaceType.Face1 -> binding.faceIcon.setImageResource(R.drawable.face_1)
            FaceType.Face3 -> binding.faceIcon.setImageResource(R.drawable.face_2)
            FaceType.Face5 -> binding.faceIcon.setImageResource(R.drawable.face_3)
            else -> binding.faceIcon.setImageDrawable(null)
        }
        binding.closeButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.backButton.setOnClickListener {
            viewModel.showPreviewQuestion(question)
        }
        binding.counterText.text = "Krok ${viewModel.getCurrentProgress(question)} z ${viewModel.getMaxProgress(question)}"
    }
}
