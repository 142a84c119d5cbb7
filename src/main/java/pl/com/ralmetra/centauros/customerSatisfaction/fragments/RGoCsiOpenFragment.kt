/*
 * Shows one survey question that is answered with typed text. The base class inflates the layout
 * from layoutId, and onCreateView binds that view, so the binding exists before initUi runs.
 * initUi reads the current question from the view model's state and sets up the label, face icon,
 * step counter and the back and close buttons. The next button wraps the typed text in a
 * FeedbackAnswer under the question's first answer and sends both to viewModel.selectAnswer.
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
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.RGoCsiViewModel
import pl.com.ralmetra.centauros.databinding.FragmentRgoCsiOpenBinding

class RGoCsiOpenFragment : BaseFragmentV6<RGoCsiViewModel>() {
    override val layoutId: Int = R.layout.fragment_rgo_csi_open

    override val viewModelClass: Class<RGoCsiViewModel> = RGoCsiViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The non-null assertion depends on the base class returning a view, which it inflates
        // from the layoutId above.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        binding = FragmentRgoCsiOpenBinding.bind(view)
        return view
    }

    lateinit var adapter: CustomerSatisfactionFacesAdapter
    lateinit var binding: FragmentRgoCsiOpenBinding

    var selectedAnswer: Answer? = null
    var feedbackAnswer: FeedbackAnswer? = null

    override fun initUi() {
        // The cast throws unless the view model's state is ShowQuestion.
        val question = (viewModel.csiViewState.value as RGoCsiViewModel.RGoCsiViewState.ShowQuestion).question
        // The question text goes through setHtmlText instead of being assigned as plain text.
        binding.questionLabel.setHtmlText(question.text)

        binding.goNextButton.setOnClickListener {
            // Only the first answer is used as the target for the typed text. If the question has
            // no answers, the tap does nothing and shows no message.
            question.answers.firstOrNull()?.let {
                // The input is read when the button is tapped, not when initUi runs.
                val feedbackAnswer = FeedbackAnswer(
                    it.answerId,
                    question.questionId,
                    question.questionType,
                    binding.input.getTypedValue()
                )
                viewModel.selectAnswer(it, feedbackAnswer)
            }
        }

        // Face1, Face3 and Face5 from the previous question map to face_1, face_2 and face_3, and
        // any other value clears the icon.
        when (viewModel.getFaceFromPreviewsQuestion()) {
            FaceType.Face1 -> binding.faceIcon.setImageResource(R.drawable.face_1)
            FaceType.Face3 -> binding.faceIcon.setImageResource(R.drawable.face_2)
            FaceType.Face5 -> binding.faceIcon.setImageResource(R.drawable.face_3)
            else -> binding.faceIcon.setImageDrawable(null)
        }

        binding.closeButton.setOnClickListener { activity?.onBackPressed() }
        binding.backButton.setOnClickListener { viewModel.showPreviewQuestion(question) }
        // Same "Krok X z Y" format as the multi-choice screen, for example "Krok 3 z 4".
        binding.counterText.text =
            "Krok ${viewModel.getCurrentProgress(question)} z ${viewModel.getMaxProgress(question)}"
    }
}
