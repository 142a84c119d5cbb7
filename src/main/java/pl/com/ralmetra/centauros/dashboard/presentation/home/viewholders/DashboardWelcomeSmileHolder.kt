/*
 * Fills a welcome card on the dashboard from its element. It loads the element's media into the
 * image, cropped to fill the view, and shows the details button only when the button text is
 * non-empty. It then sets the button and title texts and sends taps on either the whole card or
 * the button to the same callback, passing the element.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WelcomeSmileDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.HolderWelcomeSmileDashboardBinding

class DashboardWelcomeSmileHolder(
    val binding: HolderWelcomeSmileDashboardBinding
) : RecyclerView.ViewHolder(binding.root),
    DashboardViewHolderBinder<WelcomeSmileDashboardElement> {

    override fun bind(
        welcomeSmileDashboardElement: WelcomeSmileDashboardElement,
        onItemClick: (DashboardElement) -> Unit
    ) {
        with(binding) {
            with(welcomeSmileDashboardElement) {
                singleItemImage.loadMedia(media)
                singleItemImage.setScaleType(ImageView.ScaleType.CENTER_CROP)

                // An empty buttonText sets the button to GONE, so it takes no layout space; any
                // other text, even a single space, makes it VISIBLE again on a recycled holder.
                when (buttonText.isEmpty()) {
                    true -> {
                        detailsButton.visibility = View.GONE
                    }
                    else -> {
                        detailsButton.visibility = View.VISIBLE
                    }
                }

                detailsButton.text = buttonText
                detaisText.text = title
            }

            // The listeners are set again on every bind, so a recycled holder reports the element
            // it shows now rather than one bound earlier.
            root.setOnClickListener {
                onItemClick.invoke(welcomeSmileDashboardElement)
            }

            detailsButton.setOnClickListener {
                onItemClick.invoke(welcomeSmileDashboardElement)
            }
        }
    }
}
