/*
 * Runs a customer-satisfaction survey one question at a time: it reads a token from the launching
 * intent, asks QuestionViewModel to load the questions, and places a fragment chosen by each
 * question's type. The first load either resumes after the last stored feedback answer or starts
 * at a question with parentId 0. After that, ids from showNextQuestion drive the flow, and 0 ends
 * it by reporting through IxleraHelper and opening the congrats screen. Any error closes the
 * activity, and Back and the toolbar close icon go through an exit-confirmation dialog.
 */
package pl.com.ralmetra.centauros.customerSatisfaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.customerSatisfaction.dialog.CustomerSatisfactionExitDialog
import pl.com.ralmetra.centauros.customerSatisfaction.enums.QuestionType
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.CustomerSatisfactionFacesFragment
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.CustomerSatisfactionMultiTextFragment
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.CustomerSatisfactionOpenFragment
import pl.com.ralmetra.centauros.customerSatisfaction.viewModels.QuestionViewModel
import pl.com.ralmetra.centauros.databinding.ActivityCustomerSatisfactionBinding
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

/**
 * Intent extra key written by prepareIntent and read in activityCrated.
 */
private const val KEY_TOKEN = "CustomerSatisfactionActivity:KEY_TOKEN"

@AndroidEntryPoint
class CustomerSatisfactionActivity : Hilt_CustomerSatisfactionActivity<QuestionViewModel>() {

    override val layoutId: Int = 0
    private var questionId: Int? = null
    override val analyticsName: String = "Satysfakcja klienta"
    override val viewModelClass: Class<QuestionViewModel> = QuestionViewModel::class.java
    /**
     * Stays empty when the extra is absent, and that empty token is still passed to loadQuestions.
     */
    private var token = ""

    val binding: ActivityCustomerSatisfactionBinding by lazy { ActivityCustomerSatisfactionBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        super.onCreate(savedInstanceState)
    }

    /**
     * Observers are attached before loadQuestions runs. The progress dialog shown at the end is
     * hidden by whichever of the questions or error observers fires.
     */
    override fun activityCrated() {
        setupToolbar()

        intent.extras?.let {
            token = it.getString(KEY_TOKEN, "")
        }

        viewModel.mutableQuestions.observe(this) { questions ->
            hideProgressDialog()

            val feedback = viewModel.mutableFeedback.value
            // With no saved feedback, questionId inside apply resolves to the found question's own
            // id rather than the activity's nullable field, so the first question with parentId 0
            // is shown.
            if (feedback.isNullOrEmpty()) {
                questions.firstOrNull {
                    it.parentId == 0
                }?.apply {
                    showQuestion(questionId, false)
                }
            }
            else {
                val feedbackList = viewModel.mutableFeedback.value ?: emptyList()

                if (feedbackList.isNotEmpty()) {
                    // Resumes from the last answer. For feedback ending in question 3 with answer
                    // 7, whose nextQuestion is 5, question 5 is shown. If the question or the
                    // answer isn't found, question 0 is requested instead.
                    val answer = feedbackList.last()
                    questions.firstOrNull {
                        it.questionId == answer.questionId
                    }?.answers?.firstOrNull {
                        it.answerId == answer.answerId
                    }?.apply {
                        showQuestion(this.nextQuestion, false)
                    } ?: showQuestion(0, false)
                }
            }
        }

        viewModel.showNextQuestion.observe(this) {
            // 0 marks the end of the survey, positive values are question ids, and negative values
            // are ignored.
            if (it == 0) {
                IxleraHelper.csiAnswer(token,"csi",viewModel.shopNumber)
                startActivity(Intent(this, CustomerSatisfactionCongratsActivity::class.java))
                finish()
            } else if (it > 0){
                showQuestion(it, false)
            }
        }

        viewModel.error.observe(this) { errorList ->
            hideProgressDialog()
            // Only this exact message leads to the congrats screen; every error finishes this
            // activity.
            if (errorList.any { it.message == "Survey already completed" }) {
                startActivity(Intent(this, CustomerSatisfactionCongratsActivity::class.java))
            }
            finish()
        }

        showProgressDialog()
        viewModel.loadQuestions(token)
    }

    fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    /**
     * Pops one fragment back-stack entry when there is any; otherwise it asks for confirmation
     * before leaving.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStack()
        } else {
            showExitDialog()
        }
    }

    private fun showExitDialog() {
        CustomerSatisfactionExitDialog().apply {
            customerSatisfactionExitDialogListener = object : CustomerSatisfactionExitDialog.CustomerSatisfactionExitDialogListener {
                override fun onClickExit() {
                    finish()
                }
            }
            show(supportFragmentManager, null)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home button shows the close icon, so it asks for exit confirmation instead of
            // navigating up.
            android.R.id.home -> {
                showExitDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Looks up the question by id. Both emoji scales use the faces fragment, both multi scales use
     * the multi-text fragment, and open questions use the open fragment. An unknown type or a
     * missing id also falls back to multi-text.
     */
    private fun showQuestion(questionId: Int, isAddToBack: Boolean) {
        when (this.viewModel.mutableQuestions.value?.firstOrNull { it.questionId == questionId }?.questionType) {
            QuestionType.ThreeScaleEmoji.questionType, QuestionType.FiveScaleEmoji.questionType -> {
                changeFragment(CustomerSatisfactionFacesFragment.newInstance(questionId, true), isAddToBack, "questions")
            }
            QuestionType.ThreeScaleMulti.questionType, QuestionType.FiveScaleMulti.questionType -> {
                changeFragment(CustomerSatisfactionMultiTextFragment.newInstance(questionId), isAddToBack, "questions")
            }
            QuestionType.Open.questionType -> {
                changeFragment(CustomerSatisfactionOpenFragment.newInstance(questionId), isAddToBack, "questions")
            }
            else -> {
                changeFragment(CustomerSatisfactionMultiTextFragment.newInstance(questionId), isAddToBack, "questions")
            }
        }
    }

    companion object {
        fun prepareIntent(context: Context, token: String): Intent {
            return Intent(context, CustomerSatisfactionActivity::class.java).apply {
                putExtra(KEY_TOKEN, token)
            }
        }
    }
}
