/*
 * Runs a paged questionnaire in which each visible question is answered on a 1–7 slider, one
 * question per screen. Next and Back move a position index through visibleQuestions, and each move
 * first stores the current slider value in answers, keyed by question id. On the last question the
 * collected answers, plus a sex answer taken from the user profile, go to the view model. Its
 * Success state opens the finish screen with the summed elapsed seconds and closes this screen.
 * The activity must be launched through newIntent, because onCreate requires the question list
 * extra.
 */
package pl.com.ralmetra.centauros.amoya

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.slider.Slider
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexAnswer
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexAnswerResult
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexQuestion
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexQuestionnaireResponse
import pl.com.ralmetra.centauros.amoya.viewModel.SelfLoveQuestionnaireViewModel
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.databinding.ActivityAmoyaSelfLoveQuestionBinding
import pl.com.ralmetra.centauros.profile.enums.Sex
import kotlin.math.roundToInt

@AndroidEntryPoint
class SelfLoveQuestionActivity : Hilt_SelfLoveQuestionActivity<SelfLoveQuestionnaireViewModel, ActivityAmoyaSelfLoveQuestionBinding>() {

    /**
     * Must hold at least one question, because showQuestion indexes position 0 right after
     * onCreate fills it.
     */
    private lateinit var visibleQuestions: List<SelfLoveIndexQuestion>
    /**
     * Stays within 0..lastIndex, because onNextClicked only increments below lastIndex and
     * onBackPressed only decrements above 0.
     */
    private var position = 0
    private var questions: List<SelfLoveIndexQuestion>? = null
    private var sexQuestion: SelfLoveIndexQuestion? = null
    /**
     * Taken from elapsedRealtime, which keeps counting through device sleep and is unaffected by
     * wall clock changes.
     */
    private var startMs: Long = 0L


    override val analyticsName: String
        get() = "Amoya badanie selflove"


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ActivityAmoyaSelfLoveQuestionBinding.inflate(inflater, container, false)

    override val viewModelClass: Class<SelfLoveQuestionnaireViewModel>
        get() = SelfLoveQuestionnaireViewModel::class.java

    override fun activityCrated() {}

    /**
     * Truncates to whole seconds, so 12 900 ms elapsed gives 12.
     */
    private fun getActivityTimeSec(): Int {
        return ((SystemClock.elapsedRealtime() - startMs) / 1000).toInt()
    }

    /**
     * Holds at most one entry per question id, because addCurrentAnswer removes any earlier entry
     * before adding a new one.
     */
    private val answers = mutableListOf<SelfLoveIndexAnswer>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startMs = SystemClock.elapsedRealtime()

        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Dark theme gets light bar icons; light theme gets dark icons, so the icons stay readable
        // on the edge-to-edge background.
        if (isDarkMode()) {
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
        } else {
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
        }


        // Throws if the activity was started without EXTRA_QUESTIONS.
        val loaded = intent.getParcelableArrayListExtra<SelfLoveIndexQuestion>(EXTRA_QUESTIONS)!!

        // Kept aside so submitAllAnswers can answer it automatically; whether it also appears on
        // screen depends only on its isHiddenForUser flag.
        sexQuestion = loaded.firstOrNull { it.type == "SexType" }
        visibleQuestions = loaded
            .filter { !it.isHiddenForUser }

        binding.slider.apply {
            valueFrom = 1f
            valueTo = 7f
            stepSize = 1f
            // Starting value 4 matches defaultSliderValue.
            value = 4f
        }

        initViews()
        showQuestion()

        binding.btnNext.setOnClickListener { onNextClicked() }
        binding.backButton.setOnClickListener { onBackPressed() }

        // Error only hides the spinner and leaves the last question on screen, so Finish can be
        // pressed again.
        viewModel.submitState.observe(this) { state ->
            when (state) {
                is SelfLoveQuestionnaireViewModel.SubmitState.Loading -> {
                    binding.progress.visibility = View.VISIBLE
                }

                is SelfLoveQuestionnaireViewModel.SubmitState.Success -> {
                    binding.progress.visibility = View.GONE
                    openFinish(state.result)
                }

                is SelfLoveQuestionnaireViewModel.SubmitState.Error -> {
                    binding.progress.visibility = View.GONE
                }
            }
        }
    }

    private fun initViews(): Slider {
        // One block per question; on the third of ten, progress is 3 of max 10.
        binding.progressBlocks.max = visibleQuestions.size

        return binding.slider.apply {
            valueFrom = 1f
            valueTo = 7f
            stepSize = 1f
            // Rounds the label so the thumb shows 5 rather than 5.0.
            setLabelFormatter { it.roundToInt().toString() }
        }
    }

    private fun showQuestion() {
        val q = visibleQuestions[position]
        binding.tvQuestion.text = HtmlCompat.fromHtml(q.content, HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.progressBlocks.progress = position + 1
        binding.tvCounter.text = "${position + 1}/${visibleQuestions.size}"

        // Restores an answer given earlier, otherwise falls back to 4.
        binding.slider.value = savedValueFor(q).toFloat()
        binding.btnNext.text = getString(
            if (position == visibleQuestions.lastIndex)
                R.string.selflove_finish
            else
                R.string.selflove_next
        )
    }


    private fun onNextClicked() {
        // Saving first means Finish also records the last question's value before submission.
        addCurrentAnswer()

        if (position < visibleQuestions.lastIndex) {
            position++
            showQuestion()
        } else {
            submitAllAnswers()
        }
    }

    private fun submitAllAnswers() {
        // Works on a copy so the automatic sex answer never enters answers, and a retry after an
        // error does not add it twice.
        val all = answers.toMutableList()

        // add Sex answer (auto)
        sexQuestion?.let { sq ->
            val sexId = loginHelper.user!!.sex.id
            // Female maps to 1, Male to 2, and any other id to 0; the !! throws if no user is
            // logged in.
            val sexValue = when (sexId) {
                Sex.Female.id -> 1
                Sex.Male.id -> 2
                else -> 0
            }
            all.add(SelfLoveIndexAnswer(questionId = sq.id, value = sexValue))
        }

        viewModel.submitAnswers(all)
    }


    private fun addCurrentAnswer() {
        val q = visibleQuestions[position]
        // Replacing the old entry keeps one value per question when the user goes back and changes
        // an answer.
        answers.removeAll { it.questionId == q.id }
        answers.add(
            SelfLoveIndexAnswer(
                questionId = q.id,
                value = binding.slider.value.toInt()
            )
        )
    }

    private fun savedValueFor(q: SelfLoveIndexQuestion): Int {
        return answers.firstOrNull { it.questionId == q.id }?.value ?: defaultSliderValue()
    }

    override fun onBackPressed() {
        // Saves the current value so it is restored when the user moves forward again; at position
        // 0 the screen closes and the collected answers are dropped.
        addCurrentAnswer()
        if (position == 0) {
            super.onBackPressed()
        } else {
            position--
            showQuestion()
        }
    }

    private fun openFinish(result: SelfLoveIndexAnswerResult) {
        val startTime = intent.getIntExtra("activityTimeSec",0)
        val endTime = getActivityTimeSec()
        // Adds time carried from the previous screen, defaulting to 0, to this screen's seconds:
        // 30 + 45 gives 75.
        val summary = startTime + endTime

        val intent = Intent(this, SelfLoveFinishActivity::class.java)
        intent.putExtra("extra_result", result)
        intent.putExtra("activityTimeSec", summary)

        startActivity(intent)

        setResult(RESULT_OK)
        // Finishing after RESULT_OK means Back from the finish screen does not return to the
        // questionnaire.
        finish()
    }

    private fun defaultSliderValue(): Int {
        // questions slider values 1-7
        return 4
    }

    companion object {
        const val EXTRA_QUESTIONS = "extra_questions"

        fun newIntent(
            context: Context,
            selfLoveIndexQuestionnaireResponse: SelfLoveIndexQuestionnaireResponse,
            activityTimeSec: Int?
        ): Intent{
            val intent = Intent(context,SelfLoveQuestionActivity::class.java)
            intent
                .putParcelableArrayListExtra(EXTRA_QUESTIONS, ArrayList(selfLoveIndexQuestionnaireResponse.questions))
                .putExtra("activityTimeSec",activityTimeSec)

                return intent
        }
    }
}
