/*
 * Displays a survey result block with a header image, a title and a list of answers drawn by
 * SurveyResultsCircleAdapter. Every constructor inflates the binding and attaches it to this
 * FrameLayout, so the child views exist before setView is called. setView fills the image and
 * title first and stops there when there are no answers; otherwise it applies colors, installs a
 * new adapter and hands the whole results object to the background view.
 */
package pl.com.ralmetra.centauros.productV2.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.squareup.picasso.Picasso
import org.jetbrains.anko.textColor
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ViewholderProductSurveyResultViewBinding
import pl.com.ralmetra.centauros.productV2.adapters.SurveyResultsCircleAdapter
import pl.com.ralmetra.centauros.productV2.model.SurveyResults

class SurveyResultView : FrameLayout {

    val binding: ViewholderProductSurveyResultViewBinding

    constructor(context: Context) : super(context) {
        binding = ViewholderProductSurveyResultViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewholderProductSurveyResultViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ViewholderProductSurveyResultViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = ViewholderProductSurveyResultViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setView(surveyResults: SurveyResults?) {
        // A null argument leaves the view as it was.
        surveyResults?.let {
            Picasso.get()
                .load(ImageUtils.fixUrl(it.pictureUrl))
                .into(binding.viewholderProductSurveyResultImage)
            binding.viewholderProductSurveyResultTitle.text = it.headerText
            // Returning here skips the title color, adapter and background, which then keep
            // whatever an earlier call set.
            val nonNullAnswers = surveyResults.answers ?: return
            // Null and empty colors both become the same empty string, so the color parser and the
            // adapter always receive a non-null value.
            val mainTextColor = if (it.textsOnBackgroundColor.isNullOrEmpty()) "" else it.textsOnBackgroundColor
            val backgroundCircleColor = if (it.backgroundResultsColor.isNullOrEmpty()) "" else it.backgroundResultsColor
            val valueTextColor = if (it.textResultsValueColor.isNullOrEmpty()) "" else it.textResultsValueColor

            binding.viewholderProductSurveyResultTitle.textColor = mainTextColor.saveParseColor()

            val answersAdapter = SurveyResultsCircleAdapter(
                answers = nonNullAnswers,
                textColor = mainTextColor,
                circleColor = backgroundCircleColor,
                circleTextColor = valueTextColor
            )
            binding.viewholderProductSurveyResultAnswersRv.adapter = answersAdapter
            answersAdapter.notifyDataSetChanged()
            // The background view gets the full results object, not just the colors, once the
            // answers list is in place.
            binding.viewholderProductSurveyResultBackground.surveyResults = it
        }
    }
}
