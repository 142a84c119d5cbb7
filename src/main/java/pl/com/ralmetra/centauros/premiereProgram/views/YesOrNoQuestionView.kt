/*
 * Renders one yes-or-no survey question as a radio group with an optional photo or YouTube
 * thumbnail, and records the chosen answer in questionAnswer. The constructor stores the question
 * and media listener, then calls initViews. initViews inflates the layout, sets up the media and
 * the labels, registers the change listener, and finally restores any previously checked answer.
 * setQuestionNumber replaces the heading with a numbered question.
 */
package pl.com.ralmetra.centauros.premiereProgram.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.squareup.picasso.Picasso
import contracts.MediaClickListener
import contracts.QuestionView
import pl.com.ralmetra.centauros.basic.utils.ImageUrls as ImageUrlResolver
import kotlinx.android.synthetic.main.survey_yes_or_no_question.view.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.premiereProgram.model.Question
import pl.com.ralmetra.centauros.premiereProgram.model.QuestionAnswer
import org.apache.commons.lang3.StringUtils
import java.util.Locale

class YesOrNoQuestionView(context: Context, question: Question, onClickMediaListener: MediaClickListener) : LinearLayout(context), QuestionView {
    /**
     * Both ids start at -1; initViews fills in the question id and saveAnswer the answer id, so -1
     * remains while nothing is chosen.
     */
    override val questionAnswer = QuestionAnswer(-1, -1)
    private lateinit var question: Question
    private var mediaListener: MediaClickListener? = null

    init {
        this.question = question
        this.mediaListener = onClickMediaListener
        initViews()
    }

    fun initViews() {
        inflate(context, R.layout.survey_yes_or_no_question, this)
        question_text.text = question.description
        question_description.text = question.description

        questionAnswer.questionId = question.questionId
        survey_radio_group.checkedRadioButtonId

        // A photo takes precedence over a YouTube id; the play button is hidden and a tap opens
        // the resolved photo URL as a one-item list.
        if (!StringUtils.isEmpty(question.photoUrl)) {
            Picasso.get()
                    .load(ImageUrlResolver.resolve(question.photoUrl))
                    .fit()
                    .centerCrop()
                    .into(question_picture)
            question_play_button.visibility = View.GONE
            survey_photo_container.visibility = View.VISIBLE
            question_picture.setOnClickListener {
                val listOfUrls = ArrayList<String>()
                listOfUrls.add(ImageUrlResolver.resolve(question.photoUrl))
                mediaListener?.openPhotos(listOfUrls)
            }
        } else if (!StringUtils.isEmpty(question.youtubeId)) {
            // Loads the video's medium-quality thumbnail from YouTube's image host; a tap opens
            // the watch page for the same id.
            Picasso.get()
                    .load("https://img.youtube.com/vi/" + question.youtubeId + "/mqdefault.jpg")
                    .fit()
                    .centerCrop()
                    .into(question_picture)
            question_play_button.visibility = View.VISIBLE
            survey_photo_container.visibility = View.VISIBLE
            if (mediaListener != null) {
                question_picture.setOnClickListener {
                    mediaListener?.openVideo("https://www.youtube.com/watch?v=" + question.youtubeId)
                }
            }
        } else {
            survey_photo_container.visibility = View.GONE
        }

        // Registered before restoreSelection, so restoring a checked button fires it and preloads
        // answerId from the stored answer.
        survey_radio_group.setOnCheckedChangeListener { _, _ ->
            saveAnswer()
        }

        // Labels are set only for exactly two answers; otherwise the layout's own texts stay.
        if (question.answers.size == 2) {
            answer_one.text = question.answers[0].answer.uppercase(Locale.getDefault())
            answer_two.text = question.answers[1].answer.uppercase(Locale.getDefault())
        }

        restoreSelection()

    }

    private fun restoreSelection() {
        // If both answers are marked checked, the first one wins.
        if (question.answers.size >= 2) {
            if (question.answers[0].checked) {
                answer_one.isChecked = true
            } else if (question.answers[1].checked) {
                answer_two.isChecked = true
            }
        }
    }

    override fun setQuestionNumber(questionNumber: Int) {
        // For example, number 3 and question "Age?" give "3. Age?", replacing the description set
        // in initViews.
        question_text.text = questionNumber.toString() + ". " + question.question
    }

    private fun saveAnswer() {
        if (survey_radio_group.checkedRadioButtonId == answer_one.id) {
            // getOrNull keeps -1 when the answers list is shorter than the checked position; an
            // unchecked group leaves answerId unchanged.
            questionAnswer.answerId = question.answers?.getOrNull(0)?.answerId ?: -1
        } else if (survey_radio_group.checkedRadioButtonId == answer_two.id) {
            questionAnswer.answerId = question.answers?.getOrNull(1)?.answerId ?: -1
        }
    }
}
