/*
 * Binds a dashboard section that lists brands in a horizontally scrolled nested list. The tile
 * width comes from the screen width, and the click callback is routed through
 * DashboardBrandListAdapter. The section also shows a title, an optional subtitle and an optional
 * details button. Its background and text colours come from the element's background via
 * GradientMapper.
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
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BrandListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.HolderDashboardBrandListBinding

class DashboardBrandsListViewHolder(val binding: HolderDashboardBrandListBinding, val gradientMapper: GradientMapper) :
    RecyclerView.ViewHolder(binding.root), DashboardViewHolderBinder<BrandListDashboardElement> {

    /**
     * Created on first access, during the first bind, and attached to brandList at that point, so
     * one adapter serves every element this holder later binds.
     */
    val adapter: DashboardBrandListAdapter by lazy {
        DashboardBrandListAdapter().also {
            binding.brandList.adapter = it
        }
    }

    override fun bind(element: BrandListDashboardElement, onItemClick: (DashboardElement) -> Unit) {

        binding.titleText.setText(element.title)

        // A null or empty subtitle hides the view with GONE, so it takes no space.
        if (element.subtitle?.isNotEmpty() == true) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.setText(element.subtitle)
        } else {
            binding.subtitleText.visibility = View.GONE
        }

        //width of single tile, 2,2 is coefficient of preview width of next tile
        val brandsTileWidth = getScreenWidth() / 2.2


        //adjust width of single tile
        binding.tempLayput.root.layoutParams.width = brandsTileWidth.toInt()
        // For example, a 1080 px screen gives 490.9…, which is truncated to 490 px both for
        // tempLayput and for each tile. About 2.2 tiles fit, so part of the third shows.
        adapter.apply {
            elementWidth = brandsTileWidth
            submitList(element.brands)
        }

        // The button shows only when there is an action and non-empty text; text and listener are
        // still set when it is hidden.
        if (element.action != DashboardHomeAction.None && element.buttonText?.isNotEmpty() == true) {
            binding.detailsButton.show()
        } else {
            binding.detailsButton.hide()
        }

        binding.detailsButton.setText(element.buttonText)
        binding.detailsButton.setOnClickListener {
            onItemClick(element)
        }

        // Each brand click is passed on to onItemClick, which accepts the Brand as a
        // DashboardElement.
        adapter.apply {
            setOnItemClickListener = {
                onItemClick(it)
            }
        }

        // Colours the root and applies text colours to the title and button, with
        // exceptions_beige_navigation passed as the fallback colour resource.
        element.background.setBackgroundAndTextsColors(
                gradientMapper,
                binding.root,
                R.color.exceptions_beige_navigation,
                true,
                binding.titleText,
                binding.detailsButton
        )
    }

    /**
     * Reads the default display's width in pixels through the window manager of the root view's
     * context.
     */
    private fun getScreenWidth(): Int {
        return DisplayMetrics().apply {
            binding.root.context.windowManager.defaultDisplay.getMetrics(this)
        }.widthPixels
    }
}
