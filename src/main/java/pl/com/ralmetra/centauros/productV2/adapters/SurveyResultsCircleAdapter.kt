/*
 * Shows a fixed list of survey answers as circles in a RecyclerView, each with the answer's value,
 * its text and, for percent answers, a percent sign. The adapter keeps the answers and three color
 * strings and passes them all to the holder on every bind. The holder parses the colors and
 * applies them to the label, the circle's number and percent text, and the circle background.
 */
package pl.com.ralmetra.centauros.productV2.adapters

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.databinding.HolderSurveyResultsCircleBinding
import pl.com.ralmetra.centauros.productV2.enums.AnswerValueType
import pl.com.ralmetra.centauros.productV2.model.Answer

/**
 * The answers are kept as given and nothing here replaces them, so the item count is answers.size
 * and position indexes straight into it.
 */
class SurveyResultsCircleAdapter(
        private val answers: List<Answer>,
        private val textColor: String,
        private val circleColor: String,
        private val circleTextColor: String
) : RecyclerView.Adapter<SurveyResultsCircleAdapter.SurveyResultsCircleViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyResultsCircleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_survey_results_circle, parent, false)
        return SurveyResultsCircleViewHolder(view)
    }

    override fun getItemCount(): Int = answers.size

    override fun onBindViewHolder(holder: SurveyResultsCircleViewHolder, position: Int) =
            holder.bind(answers[position], textColor, circleColor, circleTextColor)

    class SurveyResultsCircleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // The binding is built from itemView once, on first use, and reused each time the recycled
        // holder is bound again.
        val binding: HolderSurveyResultsCircleBinding by lazy { HolderSurveyResultsCircleBinding.bind(itemView) }

        // Every view is written on each bind, so a recycled holder shows nothing from its previous
        // answer. The circle's background is cast to GradientDrawable, so the layout must give it
        // one.
        fun bind(answer: Answer, textColor: String, circleColor: String, circleTextColor: String) = with(binding) {
            surveyResultsCircleNumber.text = answer.value
            surveyResultsCircleText.text = answer.text
            surveyResultsCircleText.setTextColor(saveParseColor(textColor))
            surveyResultsCircleNumber.setTextColor(saveParseColor(circleTextColor))
            // The percent text uses the same color as the number, so the sign matches the value
            // next to it.
            surveyResultsCirclePercent.setTextColor(saveParseColor(circleTextColor))
            (surveyResultsCircleBackgroundFl.background as GradientDrawable).setColor(saveParseColor(circleColor))
            // Only PERCENT writes the suffix; other value types clear the percent view's text.
            when (answer.valueType) {
                AnswerValueType.PERCENT -> surveyResultsCirclePercent.text = "%"
                else -> surveyResultsCirclePercent.text = ""
            }
        }
    }
}
