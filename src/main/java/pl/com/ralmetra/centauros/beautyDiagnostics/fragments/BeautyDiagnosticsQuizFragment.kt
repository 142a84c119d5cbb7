/*
 * Shows one quiz question, picked by the questionId argument, and submits the chosen answer
 * through a view model shared with the host activity. onCreate reads the id and caches the
 * matching question. onViewCreated then fills the title, background image and answer list, and
 * starts observing the view model. Answer taps replace feedbackAnswer and redraw the list, and a
 * view model signal makes submitAnswer send that selection or show a toast.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import answers.AnswerAdapter
import answers.AnswerClickListener

import kotlinx.android.synthetic.main.fragment_beauty_diagnostics_question.*

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.beautyDiagnostics.model.Answer
import pl.com.ralmetra.centauros.beautyDiagnostics.model.FeedbackAnswer
import pl.com.ralmetra.centauros.beautyDiagnostics.model.Question
import pl.com.ralmetra.centauros.beautyDiagnostics.viewModels.BeautyDiagnosticsQuizViewModel

import host.QuizHost

import pl.com.ralmetra.centauros.basic.utils.ImageUrls

@AndroidEntryPoint
class BeautyDiagnosticsQuizFragment : Hilt_BeautyDiagnosticsQuizFragment() {

    companion object Factory {
        fun newInstance(questionId: Int): BeautyDiagnosticsQuizFragment {
            return BeautyDiagnosticsQuizFragment().also {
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
    /**
     * Holds the current selection for this question. showQuestion seeds it, each answer tap
     * replaces it, and submitAnswer reads it.
     */
    private var feedbackAnswer: FeedbackAnswer? = null
    private var adapterListener: AnswerClickListener? = null
    private var adapter: AnswerAdapter? = null

    override fun onAttach(context: Context) {
        if (context is QuizHost) {
            callbacks = context
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so this fragment sees the same questions and
        // feedbackAnswers as the start fragment and the host.
        viewModel = ViewModelProviders.of(activity!!).get(BeautyDiagnosticsQuizViewModel::class.java)

        questionId = arguments?.getInt("questionId", questionId) ?: 0

        // If questions have not loaded yet, question stays null and every later submit ends in the
        // toast.
        question = viewModel?.questions?.value?.find { it.questionId == questionId }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_beauty_diagnostics_question, container, false)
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

        showQuestion(questionId)

        viewModel?.loading?.observe(this, ::onSubmitSignal)
        viewModel?.submitting?.observe(this, ::onLoadingChanged)
    }

    /**
     * Returns without touching the views when no question matches, so the title, image and list
     * stay empty.
     */
    private fun showQuestion(questionId: Int) {
        val question =
            viewModel?.questions?.value?.find { it.questionId == questionId } ?: return
        val title = beauty_diagnostics_quiz_title
        val image = beauty_diagnostics_quiz_image

        title.text = question.text
        Picasso.get()
            .load(ImageUrls.resolve(question.backgroundImageUrl))
            .into(image)

        // If an answer is already stored for this question, a revisited screen can show and reuse
        // the earlier choice.
        val previousFeedbackAnswer = viewModel?.feedbackAnswers?.value?.find {
            it.questionId == questionId
        }
        // Preselects the earlier answer so a submit without a tap still works. For example, a
        // stored answerId 7 gives FeedbackAnswer(7, questionId, null), while no stored answer
        // gives id 0.
        feedbackAnswer = FeedbackAnswer(
            previousFeedbackAnswer?.answerId ?: 0,
            question.questionId,
            null
        )

        adapterListener = object : AnswerClickListener {
            override fun onAnswerClicked(answer: Answer) {
                // The adapter receives the new selection and then redraws every row so all of them
                // reflect it.
                feedbackAnswer = FeedbackAnswer(answer.answerId, question.questionId, null)
                adapter?.updateFeedback(feedbackAnswer)
                adapter?.notifyDataSetChanged()
            }
        }

        adapter = AnswerAdapter(
            context!!,
            question.answers,
            previousFeedbackAnswer,
            adapterListener
        )

        val recycleView = beauty_diagnostics_quiz_recycle_view
        recycleView.adapter = adapter
        recycleView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    // Any emission from the view model submits the selected answer.
    private fun onSubmitSignal(submit: Boolean?) {
        submitAnswer()
    }

    /**
     * Only true shows the progress bar; false and null both hide it.
     */
    private fun onLoadingChanged(isLoading: Boolean?) {
        val progress = beauty_diagnostics_quiz_progress
        when (isLoading) {
            true -> {
                progress.visibility = View.VISIBLE
            }
            else -> {
                progress.visibility = View.GONE
            }
        }
    }

    private fun submitAnswer() {
        val question = question
        // The selection counts only if it matches one of this question's answers, so the seeded id
        // 0 fails unless some answer has that id.
        val answer = question?.answers?.find { feedbackAnswer != null && it.answerId == feedbackAnswer?.answerId }
        // An answer without a nextQuestion is treated like no selection and gets the toast
        // instead.
        if (answer?.nextQuestion != null) {
            val answers = ArrayList<FeedbackAnswer>()
            feedbackAnswer?.let { answers.add(it) }
            // A nextQuestion of 0 marks the end of the quiz. For example, 5 continues and 0 sends
            // isLastQuestion as true.
            val isLastQuestion = (answer.nextQuestion == 0)

            viewModel?.submitAnswer(
                this.question,
                answers,
                isLastQuestion
            )
        }
        else {
            Toast.makeText(context, "Uzupełnij ankietę aby kontynuować", Toast.LENGTH_LONG).show()
        }
    }

}
