/*
 * Binds a stories section that also carries a title and subtitle. The element's background is
 * applied only when its first gradient colour exists. The story view is bound only when both
 * segments and story parameters are present. Title and subtitle fall back to empty strings and are
 * shown only when non-empty.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.basic.extensions.visibleIfTrue
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.StoriesVideoDashboardElement
import pl.com.ralmetra.centauros.databinding.HolderDashboardStoriesVideoBinding

/**
 * Has no click callback and does not implement DashboardViewHolderBinder, so its owner calls this
 * bind directly.
 */
class DashboardStoriesVideoViewHolder(val binding: HolderDashboardStoriesVideoBinding,val  gradientMapper: GradientMapper) : RecyclerView.ViewHolder(binding.root) {

    fun bind(storiesDashboardElement: StoriesVideoDashboardElement) {

        binding.apply {

            // With no first colour, the root keeps whatever background it had before, which on a
            // recycled holder is the previous item's.
            if (storiesDashboardElement.background.gradientFirstColor != null)
                storiesDashboardElement.background.setBackgroundAndTextsColors(
                        gradientMapper,
                        root
                )

            storiesDashboardElement.let { element ->


                //set stories layout
                element.segments?.let { segments ->
                    element.storyParameters?.let { parameters ->
                        binding.storylyView.bind(segments, parameters)
                    }
                }

                // A null title or subtitle becomes an empty string, and that decides visibility
                // below.
                val title = storiesDashboardElement.title ?: ""
                val subTitle = storiesDashboardElement.subtitle ?: ""

                title.let {
                    binding.title.text = it
                    binding.title.visibleIfTrue(it.isNotEmpty())
                }

                subTitle.let {
                    binding.subtitle.text = it
                    binding.subtitle.visibleIfTrue(it.isNotEmpty())
                }
            }


        }


    }

}
