/*
 * Binds a horizontal special-offer section: title, optional subtitle, a nested offer list and a
 * details button. Each bind measures the screen and gives every card two thirds of its width. The
 * same width goes to the `tempLayput` view. That width, the offers and a click forwarder are
 * handed to the nested adapter. The section's background then sets its own colours and those of
 * the title and button.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.windowManager
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.SpecialOfferListDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.HolderDashboardSpecialOfferListBinding

class DashboardSpecialOfferListViewHolder(val binding: HolderDashboardSpecialOfferListBinding, val gradientMapper: GradientMapper) :
        RecyclerView.ViewHolder(binding.root),
        DashboardViewHolderBinder<SpecialOfferListDashboardElement> {

    /**
     * Made on first access and attached to `brandList` at that point, so the nested list gets one
     * adapter per holder.
     */
    val adapter by lazy {
        DashboardSpecialOfferListAdapter().also {
            binding.brandList.adapter = it
        }
    }

    /**
     * A null or empty subtitle hides its view with GONE; otherwise it is shown with its text.
     */
    override fun bind(element: SpecialOfferListDashboardElement, onItemClick: (element: DashboardElement) -> Unit) {
        binding.apply {

            titleText.text = element.title

            if (!element.subtitle.isNullOrEmpty()) {
                subtitleText.visibility = View.VISIBLE
                subtitleText.text = element.subtitle
            } else {
                subtitleText.visibility = View.GONE
            }

            // Two thirds of the screen width: 1080 px gives 720.0, which the adapter also
            // truncates to 720 for each card.
            val screenWidth = getScreenWidth() / 1.5
            tempLayput.root.layoutParams.width = screenWidth.toInt()

            adapter.apply {
                this.elementWidth = screenWidth
                submitList(element.specialOffers)
                // The forwarder passes a tapped SpecialOffer into the section's DashboardElement
                // callback, so SpecialOffer is a kind of DashboardElement.
                setOnItemClickListener = { onItemClick(it) }
            }



            // The button shows only when there is an action and a non-empty label; its text and
            // listener are set in both cases.
            if (element.action != DashboardHomeAction.None && !element.buttonText.isNullOrEmpty()) {
                detailsButton.show()
            } else {
                detailsButton.hide()
            }

            detailsButton.text = element.buttonText

            // A tap on the button reports the whole section, not a single offer.
            detailsButton.setOnClickListener {
                onItemClick(element)
            }

            element.background.setBackgroundAndTextsColors(gradientMapper, root, R.color.exceptions_app_background, false, titleText, detailsButton)
        }
    }

    /**
     * Reads the default display's width in pixels through the context's window manager; it is
     * measured again on every bind.
     */
    private fun getScreenWidth(): Int {
        return DisplayMetrics().run {
            binding.root.context.windowManager.defaultDisplay.getMetrics(this)
            widthPixels
        }
    }
}
