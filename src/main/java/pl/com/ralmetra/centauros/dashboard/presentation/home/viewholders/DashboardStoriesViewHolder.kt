/*
 * Binds a stories section for the dashboard list. The element's background is applied only when
 * its first gradient colour exists. The story view is then bound with the segments and story
 * parameters, but only when both are present. Unlike the video variant, it sets no title or
 * subtitle.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.StoriesDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.HolderDashboardStoriesBinding

class DashboardStoriesViewHolder(val binding: HolderDashboardStoriesBinding, val gradientMapper: GradientMapper) :
    RecyclerView.ViewHolder(binding.root), DashboardViewHolderBinder<StoriesDashboardElement> {

    override fun bind(element: StoriesDashboardElement, onItemClick: (element: DashboardElement) -> Unit) {
        binding.apply {

            // the color argument keeps its default value
            if (element.background.gradientFirstColor != null)
                // With no first colour, the call is skipped, so a recycled root keeps the previous
                // item's background.
                element.background.setBackgroundAndTextsColors(
                    gradientMapper,
                    root
                )


            // `run` makes `segments` and `storyParameters` read from the element. When either is
            // null, the story view keeps its earlier binding.
            element.run {
                //set layout

                segments?.let {
                    storyParameters?.let { parameters ->
                        binding.storylyView.bind(
                            it,
                            parameters
                        )
                    }
                }


            }



        }


    }

}
