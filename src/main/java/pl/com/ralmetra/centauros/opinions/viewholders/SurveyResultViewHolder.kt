/*
 * Wraps a SurveyResultView row and fills it with survey results.
 */
package pl.com.ralmetra.centauros.opinions.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.productV2.model.SurveyResults
import pl.com.ralmetra.centauros.productV2.views.SurveyResultView

class SurveyResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * itemView must be a SurveyResultView; any other view throws ClassCastException here.
     */
    fun bind(surveyResults: SurveyResults) {
        (itemView as SurveyResultView).setView(surveyResults)
    }
}
