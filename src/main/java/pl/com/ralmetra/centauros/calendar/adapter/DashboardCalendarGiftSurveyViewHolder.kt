/*
 * Binds a CalendarSurveyDashboardElement into a dashboard survey card. Each bind stores the
 * element, then sets the card height from canShowCard. It toggles the progress, texts and button
 * by load state, then picks texts and click handlers by whether the survey was answered. Clicks
 * hand the same element back through onItemClick.
 */
package pl.com.ralmetra.centauros.calendar.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.visibleIfTrue
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSurveyDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardCalendarGiftSurveyItemBinding

class DashboardCalendarGiftSurveyViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView),
    DashboardViewHolderBinder<CalendarSurveyDashboardElement> {

    val binding = ViewholderDashboardCalendarGiftSurveyItemBinding.bind(itemView)

    lateinit var calendarDashboardElement: CalendarSurveyDashboardElement

    @SuppressLint("SetTextI18n")
    override fun bind(calendarDashboardElement: CalendarSurveyDashboardElement, onItemClick: (DashboardElement) -> Unit) {
        this.calendarDashboardElement = calendarDashboardElement

        if (calendarDashboardElement.canShowCard)
            // A zero height hides the card while it stays in the list. Because holders are
            // recycled, each bind must set the height again, or a hidden card would stay collapsed
            // when reused for a visible one.
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        else itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0)

        binding.progress.visibleIfTrue(!calendarDashboardElement.wasFullyLoaded)
        // The progress and button get only a flag, while both texts also pass View.INVISIBLE, so
        // the texts are hidden differently from the progress and button.
        binding.dashboardCardCalendarSurveyCongrats.visibleIfTrue(calendarDashboardElement.wasFullyLoaded, View.INVISIBLE)
        binding.dashboardCardCalendarSurveyDescription.visibleIfTrue(calendarDashboardElement.wasFullyLoaded, View.INVISIBLE)
        // The button shows only once loading is done and the survey is still unanswered, so an
        // answered survey shows just the texts.
        binding.dashboardCardCalendarSurveyButton.visibleIfTrue(
            calendarDashboardElement.wasFullyLoaded && !calendarDashboardElement.surveyWasAnswered
        )

        binding.apply {
            if (calendarDashboardElement.surveyWasAnswered) {
                // Answered cards show fixed string resources in place of the element's title and
                // subtitle.
                dashboardCardCalendarSurveyCongrats.setText(R.string.calendar_survey_done_info_header)
                dashboardCardCalendarSurveyDescription.setText(R.string.calendar_survey_done_info)

                // Empty listeners replace those left by an earlier bind of this recycled holder,
                // so an answered card no longer calls onItemClick.
                root.setOnClickListener {  }
                dashboardCardCalendarSurveyButton.setOnClickListener { }
            } else {
                dashboardCardCalendarSurveyCongrats.text = calendarDashboardElement.title
                dashboardCardCalendarSurveyDescription.text = calendarDashboardElement.subtitle

                // Both the whole card and its button report the same element, so the caller cannot
                // tell which one was tapped.
                root.setOnClickListener { onItemClick(calendarDashboardElement) }
                dashboardCardCalendarSurveyButton.setOnClickListener { onItemClick(calendarDashboardElement) }
            }
        }
    }
}
