/*
 * Runs the beauty diagnostics quiz as a chain of question fragments driven by the view model's
 * LiveData. On creation it asks the view model to assign a survey, the resulting survey id
 * triggers question loading, and the loaded list decides the first screen: a given question, a
 * root question, or the one after the start question when answers already exist. Later moves come
 * only from getNextQuestionId, where 0 ends the quiz. The fragment back stack and the shared
 * button card are brought in step after each change, and leaving with an empty back stack goes
 * through an exit dialog.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import dagger.hilt.android.AndroidEntryPoint
import listeners.QuizHost
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.beautyDiagnostics.fragments.BeautyDiagnosticsQuizFragment
import pl.com.ralmetra.centauros.beautyDiagnostics.fragments.BeautyDiagnosticsQuizStartFragment
import pl.com.ralmetra.centauros.beautyDiagnostics.viewModels.BeautyDiagnosticsQuizViewModel
import pl.com.ralmetra.centauros.customerSatisfaction.dialog.CustomerSatisfactionExitDialog
import pl.com.ralmetra.centauros.customerSatisfaction.enums.QuestionType
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6

@AndroidEntryPoint
class BeautyDiagnosticsQuizActivity : RalmetraBaseActivityV6<BeautyDiagnosticsQuizViewModel>(), QuizHost {

    companion object {
        /**
         * Builds the launch intent; a firstQuestionId of 0 means no fixed start, so the quiz picks
         * a root question itself.
         */
        fun createIntent(context: Context, token: String, firstQuestionId: Int, loadLastFeedbackQuestion: Boolean): Intent {
            return Intent(context, BeautyDiagnosticsQuizActivity::class.java)
                    .also {
                        it.putExtra("token", token)
                        it.putExtra("firstQuestionId", firstQuestionId)
                        it.putExtra("loadLastFeedbackQuestion", loadLastFeedbackQuestion)
                    }
        }
    }

    override val viewModelClass = BeautyDiagnosticsQuizViewModel::class.java
    override val analyticsName = "Diagnostyka piękna quiz"

    override val layoutId = R.layout.activity_beauty_diagnostics_quiz

    private var quizViewModel: BeautyDiagnosticsQuizViewModel? = null

    private var firstQuestionId = 0;
    private var loadLastFeedbackQuestion = false
    private var token = ""

    override fun activityCrated() {
        val activity = this

        // Kept hidden until a question is shown, since showQuestion sets the card's visibility per
        // question type.
        setButtonsVisible(false)

        quizViewModel = ViewModelProviders.of(activity).get(BeautyDiagnosticsQuizViewModel::class.java)
        quizViewModel?.setWebApiViewProvider(activity)

        // A non-empty survey id starts question loading; a null or empty one closes the quiz and
        // opens the profile screen, so no quiz runs without an id.
        quizViewModel?.getUserSurveyId()?.observe(activity, Observer<String> {
            token = it
            if (it?.isNotEmpty() == true) {
                quizViewModel?.loadQuestions(token)
            } else {
                finish()
                startBeautyDiagnosticsProfileActivity()
            }
        })

        val extras = intent.extras

        // getInt yields 0 for a missing key and a null bundle falls back to 0, so both mean no
        // fixed first question.
        val firstId = extras?.getInt("firstQuestionId")
        firstQuestionId = firstId ?: 0

        val loadLastQuestion = extras?.getBoolean("loadLastFeedbackQuestion")
        loadLastFeedbackQuestion = loadLastQuestion ?: false


        // Decides the first screen once questions arrive; feedback already marked complete resets
        // the view model and leaves for the profile screen instead.
        quizViewModel?.getQuestions()?.observe(activity, Observer {
            hideProgressDialog()

            it?.let {
                if (quizViewModel?.getFeedback()?.isComplete == true) {
                    quizViewModel?.reset()
                    finish()
                    startBeautyDiagnosticsProfileActivity()
                } else {
                    // No saved answers: start at the requested question, or, when firstQuestionId
                    // is 0, at the first question whose parentId is 0; neither start goes on the
                    // back stack.
                    if (quizViewModel?.getFeedbackAnswers()?.value.isNullOrEmpty()) {
                        if (firstQuestionId == 0) {
                            val question = it.firstOrNull { it.parentId == firstQuestionId }
                            question?.questionId?.let { showQuestion(it, false) }
                        } else {
                            showQuestion(firstQuestionId, false)
                        }
                    } else if (quizViewModel?.getFeedbackAnswers()?.value != null) {
                        // Answers already exist, so continue right after the start question
                        val question = it.firstOrNull { it.questionType == QuestionType.Begin.questionType }
                        // Nothing is shown if the start question is missing or has no answers; the
                        // resumed question is not put on the back stack.
                        val nextQuestion = question?.answers?.firstOrNull()?.nextQuestion
                        nextQuestion?.let {
                            quizViewModel?.getQuestions()?.value?.dropWhile {
                                it.questionType == QuestionType.Begin.questionType
                            }
                            showQuestion(it, false)
                        }
                    }
                }
            }
        })

        quizViewModel?.getNextQuestionId()?.observe(activity, Observer<Int> {
            // 0 ends the quiz as on completion and a negative id is ignored. Example: if the start
            // question's first answer leads to 5, id 5 is shown without a back stack entry, while
            // a later id 7 is added, so back leads from 7 to 5.
            if (it == 0) {
                quizViewModel?.reset()
                finish()
                startBeautyDiagnosticsProfileActivity()
            } else if (it > 0) {
                // The question that follows the start question is not put on the back stack
                val beginQuestion = quizViewModel?.getQuestions()?.value?.firstOrNull { it.questionType == "begin" }
                // Without a start question this compares null with the id, which is false, so
                // every question is added to the back stack.
                val isBeforeQuestion = beginQuestion?.answers?.firstOrNull()?.nextQuestion == it
                showQuestion(it, !isBeforeQuestion)
            }
        })

        findViewById<LinearLayout>(R.id.beauty_diagnostics_quiz_next_button).setOnClickListener {
            onNextClicked(activity, it)
        }
        findViewById<LinearLayout>(R.id.beauty_diagnostics_quiz_back_button).setOnClickListener {
            onBackClicked(activity, it)
        }

        // Starts the chain: assignSurvey feeds the survey id observer, which loads questions,
        // whose observer hides this progress dialog.
        quizViewModel?.assignSurvey()
        showProgressDialog()
    }

    private fun onNextClicked(activity: BeautyDiagnosticsQuizActivity, view: View?) {
        // Only posts true to the loading LiveData; the activity changes question solely when
        // getNextQuestionId emits.
        quizViewModel?.getLoading()?.postValue(true)
    }

    private fun onBackClicked(activity: BeautyDiagnosticsQuizActivity, view: View?) {
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStack()
        }
        // popBackStack is asynchronous; updateBackButton runs pending transactions first, so the
        // count it checks already reflects the pop.
        updateBackButton()
    }

    /**
     * Enables the back button and each of its children only while a back stack entry remains, so
     * the children show the same state as the button.
     */
    private fun updateBackButton() {
        supportFragmentManager.executePendingTransactions()
        if (supportFragmentManager.backStackEntryCount == 0) {
            findViewById<LinearLayout>(R.id.beauty_diagnostics_quiz_back_button).isEnabled = false
            for (i in 0 until findViewById<LinearLayout>(R.id.beauty_diagnostics_quiz_back_button).childCount) {
                findViewById<LinearLayout>(R.id.beauty_diagnostics_quiz_back_button).getChildAt(i).isEnabled = false
            }
        } else {
            findViewById<LinearLayout>(R.id.beauty_diagnostics_quiz_back_button).isEnabled = true

            for (i in 0 until findViewById<LinearLayout>(R.id.beauty_diagnostics_quiz_back_button).childCount) {
                findViewById<LinearLayout>(R.id.beauty_diagnostics_quiz_back_button).getChildAt(i).isEnabled = true
            }
        }
    }

    /**
     * Besides the back button state, hides the button card on the start question and shows it for
     * any other type, null included.
     */
    private fun updateNavigation(questionType: String?) {
        supportFragmentManager.executePendingTransactions()

        val begin = questionType == QuestionType.Begin.questionType
        if (begin) {
            findViewById<CardView>(R.id.beauty_diagnostics_quiz_buttons).visibility = View.GONE
        } else {
            findViewById<CardView>(R.id.beauty_diagnostics_quiz_buttons).visibility = View.VISIBLE
        }

        if (supportFragmentManager.backStackEntryCount == 0) {
            findViewById<LinearLayout>(R.id.beauty_diagnostics_quiz_back_button).isEnabled = false
            for (i in 0 until findViewById<LinearLayout>(R.id.beauty_diagnostics_quiz_back_button).childCount) {
                findViewById<LinearLayout>(R.id.beauty_diagnostics_quiz_back_button).getChildAt(i).isEnabled = false
            }
        } else {
            findViewById<LinearLayout>(R.id.beauty_diagnostics_quiz_back_button).isEnabled = true

            for (i in 0 until findViewById<LinearLayout>(R.id.beauty_diagnostics_quiz_back_button).childCount) {
                findViewById<LinearLayout>(R.id.beauty_diagnostics_quiz_back_button).getChildAt(i).isEnabled = true
            }
        }
    }

    /**
     * Looks the id up in the loaded questions; the start type gets the start fragment with buttons
     * hidden, while every other type, and an id not in the list, gets the question fragment with
     * buttons shown.
     */
    fun showQuestion(questionId: Int, addFragmentToBackStack: Boolean) {
        val question = quizViewModel?.getQuestions()?.value?.find { it.questionId == questionId }

        when (question?.questionType) {
            QuestionType.Begin.questionType -> {
                changeFragment(BeautyDiagnosticsQuizStartFragment.newInstance(questionId), addFragmentToBackStack, "quiz")

                findViewById<CardView>(R.id.beauty_diagnostics_quiz_buttons).visibility = View.GONE
            }
            QuestionType.ThreeScale.questionType,
            QuestionType.FourScale.questionType,
            QuestionType.FiveScale.questionType,
            QuestionType.TwoScale.questionType -> {
                changeFragment(BeautyDiagnosticsQuizFragment.newInstance(questionId), addFragmentToBackStack, "quiz")

                findViewById<CardView>(R.id.beauty_diagnostics_quiz_buttons).visibility = View.VISIBLE
            }
            else -> {
                changeFragment(BeautyDiagnosticsQuizFragment.newInstance(questionId), addFragmentToBackStack, "quiz")

                findViewById<CardView>(R.id.beauty_diagnostics_quiz_buttons).visibility = View.VISIBLE
            }
        }

        // Runs pending transactions so the back button state counts the fragment just added.
        updateNavigation(question?.questionType)
    }

    private fun setButtonsVisible(visible: Boolean) {
        findViewById<CardView>(R.id.beauty_diagnostics_quiz_buttons).visibility = when (visible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    /**
     * The activity is finished only from the dialog's onExit callback.
     */
    private fun showExitDialog() {
        val activity = this
        val dialog = CustomerSatisfactionExitDialog()
        dialog.setExitListener(object : CustomerSatisfactionExitDialog.ExitListener {
            override fun onExit() {
                activity.finish()
            }
        })
        dialog.show(supportFragmentManager, null)
    }

    /**
     * With back stack entries, back returns to the previous question; at the first question it
     * asks before leaving instead of finishing directly.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount >= 1) {
            super.onBackPressed()
        } else {
            showExitDialog()
        }
        updateBackButton()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val superCreated = super.onCreateOptionsMenu(menu)

        // Clears whatever super added so only the customer_satisfaction items remain, while
        // super's return value is still used.
        menu?.clear()
        menuInflater.inflate(R.menu.customer_satisfaction, menu)

        return superCreated
    }

    /**
     * The close item opens the exit dialog but is still passed to super, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.customer_satisfaction_close) {
            showExitDialog()
        }
        return super.onOptionsItemSelected(item)
    }
}
