/*
 * Binds a category-list dashboard element into a card with a title, an optional subtitle, a
 * details button and a nested horizontal list of categories. The nested adapter is created once
 * per holder and reused on every bind. Each category cell, and the `tempLayput` placeholder, gets
 * a width of screen width divided by 2.2. Clicks on the details button and on nested items both go
 * to the same `onItemClick` callback.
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
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CategoryListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.HolderDashboardCategoryListBinding

class DashboardCategoryListViewHolder(val binding: HolderDashboardCategoryListBinding, val gradientMapper: GradientMapper) : RecyclerView.ViewHolder(binding.root),
    DashboardViewHolderBinder<CategoryListDashboardElement> {

    /**
     * Created on first access, which is the first bind, and attached to `brandList` at that
     * moment; later binds reuse the same adapter and only submit new lists.
     */
    val adapter: DashboardCategoryListAdapter by lazy {
        DashboardCategoryListAdapter().also { binding.brandList.adapter = it }
    }

    override fun bind(
        element: CategoryListDashboardElement,
        onItemClick: (element: DashboardElement) -> Unit
    ) {
        binding.detailsButton.visibility = if (element.buttonText.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.titleText.text = element.title
        if (!element.subtitle.isNullOrEmpty()) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = element.subtitle
        } else {
            binding.subtitleText.visibility = View.GONE
        }
        // Example: a 1080 px wide display gives about 490.9, so the placeholder becomes 490 px and
        // roughly 2.2 cells fit across the screen.
        val elementWidth = getScreenWidth() / 2.2
        adapter.elementWidth = elementWidth
        binding.tempLayput.root.layoutParams.width = elementWidth.toInt()
        adapter.submitList(element.categories)
        binding.detailsButton.text = element.buttonText
        binding.detailsButton.setOnClickListener {
            onItemClick.invoke(element)
        }
        // This decides the button's final visibility, overriding the earlier line, so the button
        // is hidden when the action is None even if it has text.
        if (element.action == DashboardHomeAction.None || element.buttonText.isNullOrEmpty()) {
            binding.detailsButton.hide()
        } else {
            binding.detailsButton.show()
        }
        element.background.setBackgroundAndTextsColors(gradientMapper, binding.root, R.color.exceptions_app_background, false, binding.titleText, binding.detailsButton)
        // Replaced on every bind so nested item clicks report to the callback of the current
        // element.
        adapter.setOnItemClickListener = {
            onItemClick(it)
        }
    }

    /**
     * Reads the width of the whole default display in pixels, not the width of the RecyclerView.
     */
    private fun getScreenWidth(): Int {
        val wm = binding.root.context.windowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }
}
