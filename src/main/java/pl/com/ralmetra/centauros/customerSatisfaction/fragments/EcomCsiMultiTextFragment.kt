/*
 * Shows a text-answer survey question, either single or multiple choice, decided by the
 * multiSelect argument. initUi reads the current question from the shared view model and hands it
 * to prepareView. prepareView wires an adapter listener that keeps selectedAnswer and
 * feedbackAnswers in step, picks a face icon from the previous question's answer, and sets up the
 * back, close and counter views. The next button sends both lists to viewModel.selectAnswer, or
 * shows a warning snackbar when nothing is chosen.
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
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.EcomCsiViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCustomerSatisfactionMultiTextBinding

class EcomCsiMultiTextFragment : BaseFragmentV6<EcomCsiViewModel>() {

    override val layoutId: Int = 0

    override val viewModelClass: Class<EcomCsiViewModel> = EcomCsiViewModel::class.java

    lateinit var binding: FragmentCustomerSatisfactionMultiTextBinding
    /**
     * Read lazily from the arguments set by newInstance. It is false when the fragment has no
     * arguments.
     */
    val multiSelect by lazy {
        arguments?.getBoolean("multiSelect") ?: false
    }


    /**
     * Parallel list to feedbackAnswers: every tap adds to or removes from both lists, so entry i
     * of one matches entry i of the other.
     */
    var selectedAnswer: MutableList<Answer> = mutableListOf()
    var feedbackAnswers: MutableList<FeedbackAnswer> = mutableListOf()
    private var adapter: CustomerSatisfactionMultiTextAdapter? = null
    private var adapterListener: CustomerSatisfactionMultiTextAdapter.CustomerSatisfactionMultiTextListener? = null

    companion object {
        /**
         * The flag is stored in the arguments bundle rather than a field, so a fragment recreated
         * by the system still knows its mode.
         */
        fun newInstance(multiSelect: Boolean): EcomCsiMultiTextFragment {

            return EcomCsiMultiTextFragment().also {
                it.arguments = Bundle().apply {
                    putBoolean("multiSelect", multiSelect)
                }
            }

        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCustomerSatisfactionMultiTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        // Precondition: the state must be ShowQuestion when initUi runs. Otherwise this cast
        // throws.
        val question = (viewModel?.csiViewState?.value as EcomCsiViewModel.EcomCsiViewState.ShowQuestion).question
        prepareView(question)

        binding.goNextButton.setOnClickListener {
            if (selectedAnswer.isNotEmpty()) {
                // Both whole lists are passed, so in single-select mode each list holds at most
                // one entry.
                viewModel.selectAnswer(selectedAnswer, feedbackAnswers)

            } else {
                TSnackBarHelper.showNegative(binding.goNextButton, R.string.customer_satisfaction_complete_survey)
            }
        }
    }

    private fun prepareView(question: Question) {
        binding.questionLabel.text = question.text
        // On first setup both lists are empty, so the button starts disabled until an answer is
        // tapped.
        binding.goNextButton.isEnabled = feedbackAnswers.isNotEmpty()
        adapterListener = object : CustomerSatisfactionMultiTextAdapter.CustomerSatisfactionMultiTextListener {
            override fun onClickListener(answer: Answer) {
                // A new FeedbackAnswer is built on every tap. Removing it below therefore relies
                // on equality with the entry stored earlier, not on the same object.
                val itemFeedBack = FeedbackAnswer(
                    answerId = answer.answerId,
                    questionId = question.questionId,
                    questionType = question.questionType,
                    textFromUser = null
                )
                // In single-select mode the lists are cleared first, so a tap cannot deselect. If
                // A is selected and A is tapped again, the clear empties the list, the contains
                // check fails, and A is added back.
                if (!multiSelect) {
                    selectedAnswer.clear()
                    feedbackAnswers.clear()
                }
                // In multi-select mode a tap toggles the answer. If A and B are selected, tapping
                // B leaves only A.
                if (selectedAnswer.contains(answer)) {
                    selectedAnswer.remove(answer)
                    feedbackAnswers.remove(itemFeedBack)
                }else{
                    selectedAnswer.add(answer)
                    feedbackAnswers.add(itemFeedBack)
                }


                adapter?.feedbackAnswers = feedbackAnswers
                adapter?.notifyDataSetChanged()

                // Keeps the next button in line with the selection, so deselecting the last answer
                // in multi-select mode disables it again.
                binding.goNextButton.isEnabled = feedbackAnswers.isNotEmpty()
            }
        }

        adapter = CustomerSatisfactionMultiTextAdapter(
            context = requireContext(),
            answers = question.answers,
            feedbackAnswers = null,
            customerSatisfactionMultiTextListener = adapterListener
        )
        binding.answersList.adapter = adapter
        binding.answersList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // The icon mirrors the face picked on the previous question: Face1, Face3 and Face5 map to
        // the face_1, face_2 and face_3 drawables. Any other value clears the image.
        when (viewModel.getFaceFromPreviewsQuestion()) {
            FaceType.Face1 -> {
                binding.faceIcon.setImageResource(R.drawable.face_1)

            }

            FaceType.Face3 -> {
                binding.faceIcon.setImageResource(R.drawable.face_2)
            }

            FaceType.Face5 -> {
                binding.faceIcon.setImageResource(R.drawable.face_3)
            }

            else -> {
                binding.faceIcon.setImageDrawable(null)
            }
        }

        binding.closeButton.setOnClickListener {
            activity?.onBackPressed()
        }
        // Going back is handled by the view model with the current question, unlike the close
        // button, which uses the activity's back handling.
        binding.backButton.setOnClickListener {
            viewModel.showPreviewQuestion(question = question)
        }
        // Built the same way as on the face screen, for example "Krok 3 z 5".
        binding.counterText.text = "Krok ${viewModel.getCurrentProgress(question = question)} z ${viewModel.getMaxProgress(question = question)}"

    }
}
