/*
 * Shows the opening screen of the quiz for the question given by the questionId argument and
 * starts the quiz with a single button. It uses the same activity-scoped view model as the
 * question screen. onCreate caches the question, onViewCreated loads its background and labels the
 * button, and a questions observer relabels the button when the list changes. Pressing the button
 * submits the question's first answer, so this screen never asks the user to choose.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.fragment_beauty_diagnostics_question_start.*

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.beautyDiagnostics.model.FeedbackAnswer
import pl.com.ralmetra.centauros.beautyDiagnostics.model.Question
import pl.com.ralmetra.centauros.beautyDiagnostics.viewModels.BeautyDiagnosticsQuizViewModel
import pl.com.ralmetra.centauros.customerSatisfaction.enums.QuestionType

import host.QuizHost

import pl.com.ralmetra.centauros.basic.utils.ImageUrls

@AndroidEntryPoint
class BeautyDiagnosticsQuizStartFragment : Hilt_BeautyDiagnosticsQuizStartFragment() {

    companion object Factory {
        fun newInstance(questionId: Int): BeautyDiagnosticsQuizStartFragment {
            return BeautyDiagnosticsQuizStartFragment().also {
                it.arguments = Bundle().apply {
                    putInt("questionId", questionId)
                }
            }
        }
    }

    private var viewModel: BeautyDiagnosticsQuizViewModel? = null
    private var callbacks: QuizHost? = null

    private var question: Question? = null
    private var questionId: Int = 0
    private var feedbackAnswer: FeedbackAnswer? = null

    override fun onAttach(context: Context) {
        if (context is QuizHost) {
            callbacks = context
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity scope shares loaded questions and stored answers with the other quiz
        // screens.
        viewModel = ViewModelProviders.of(activity!!).get(BeautyDiagnosticsQuizViewModel::class.java)

        questionId = arguments?.getInt("questionId", questionId) ?: 0

        // The question is cached only once. If questions arrive later it stays null and the start
        // button does nothing.
        question = viewModel?.questions?.value?.find { it.questionId == questionId }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_beauty_diagnostics_question_start, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        callbacks = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadBackground(this.questionId)

        // The observer is tied to the view's lifecycle, so the button is relabelled only while the
        // view exists.
        viewModel?.questions?.observe(viewLifecycleOwner, ::onQuestionsChanged)

        beauty_diagnostics_quiz_start_button.setOnClickListener { onStartClicked(it) }

        // The button takes the Begin question's text only once feedbackAnswers holds a value, even
        // an empty list. Otherwise the label from the layout stays.
        val previousFeedbackAnswers = viewModel?.feedbackAnswers?.value
        if (previousFeedbackAnswers != null) {
            val startQuestion = viewModel?.questions?.value?.find { it.questionType == QuestionType.Begin.questionType }
            if (startQuestion != null) {
                beauty_diagnostics_quiz_start_button.text = startQuestion.text
            }
        }
    }

    /**
     * Skips the image without any message when the question is not in the list.
     */
    private fun loadBackground(questionId: Int) {
        val question =
            viewModel?.questions?.value?.find { it.questionId == questionId } ?: return
        val image = beauty_diagnostics_quiz_start_image

        Picasso.get()
            .load(ImageUrls.resolve(question.backgroundImageUrl))
            .into(image)
    }

    private fun onQuestionsChanged(response: List<Question>?) {
        val previousFeedbackAnswers = viewModel?.feedbackAnswers?.value
        if (previousFeedbackAnswers != null) {
            val startQuestion = response?.find { it.questionType == QuestionType.Begin.questionType }
            if (startQuestion != null) {
                beauty_diagnostics_quiz_start_button.text = startQuestion.text
            }
        }
    }

    private fun onStartClicked(view: View) {
        submitFirstAnswer()
    }

    // The start question is answered with its first answer.
    private fun submitFirstAnswer() {
        val firstAnswer = question?.answers?.firstOrNull()
        if (firstAnswer == null) return

        // A question with no type is not submitted either.
        if (question?.questionType == null) return

        // Uses the argument id, not the found question's id. Both match because the question was
        // looked up by that id.
        feedbackAnswer = FeedbackAnswer(firstAnswer.answerId, this.questionId, null)
        val answers = ArrayList<FeedbackAnswer>()
        feedbackAnswer?.let { answers.add(it) }
        // For example, a first answer with nextQuestion 0 ends the quiz at once, while any other
        // value, null included, does not.
        val isLastQuestion = (firstAnswer.nextQuestion == 0)

        viewModel?.submitAnswer(
            this.question,
            answers,
            isLastQuestion
        )
    }

}
