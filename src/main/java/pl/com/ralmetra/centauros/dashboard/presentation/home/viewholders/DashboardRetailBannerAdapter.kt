/*
 * Shows retail-banner tabs in a RecyclerView, where each tab displays its media image loaded with
 * Picasso and reports taps through a shared callback. The owner must set elementWidth and
 * setOnItemClickListener before rows are bound, because every bind reads both.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RetailBannerDashboardElement
import pl.com.ralmetra.centauros.databinding.HolderDashboardRetailBannerTabBinding

class DashboardRetailBannerAdapter : ListAdapter<RetailBannerDashboardElement.Tab, DashboardRetailBannerAdapter.DashboarddRetailBannerViewHolder>(DIFF_CALLBACK) {


    class DashboarddRetailBannerViewHolder(val binding: HolderDashboardRetailBannerTabBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            element: RetailBannerDashboardElement.Tab,
            onItemClick: (RetailBannerDashboardElement.Tab) -> Unit,
            elementWidth: Double
        ) = with(binding) {

            // The width is truncated toward zero, so 187.9 becomes 187 px. With the default of
            // 0.0, rows get zero width.
            root.layoutParams.width = elementWidth.toInt()

            // A null media entry and a null or empty URL all take the else branch. That branch
            // cancels any pending Picasso load and clears the image, so a recycled row never shows
            // an earlier tab's banner.
            if (!element.dashboardMedia?.url.isNullOrEmpty()) {
                Picasso.get().load(element.dashboardMedia?.url)
                    .into(backgroundImage)
            } else {
                Picasso.get().cancelRequest(backgroundImage)
                backgroundImage.setImageDrawable(null)
            }

            root.setOnClickListener {
                onItemClick.invoke(element)
            }
        }

    }

    var elementWidth: Double = 0.0
    /**
     * lateinit, so binding any row before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var setOnItemClickListener: (RetailBannerDashboardElement.Tab) -> Unit

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DashboarddRetailBannerViewHolder {
        val inflater =  parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = HolderDashboardRetailBannerTabBinding.inflate(inflater, parent, false)
        return DashboarddRetailBannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DashboarddRetailBannerViewHolder, position: Int) {
        val element = getItem(position)
        holder.bind(element, setOnItemClickListener, elementWidth)
    }

}
