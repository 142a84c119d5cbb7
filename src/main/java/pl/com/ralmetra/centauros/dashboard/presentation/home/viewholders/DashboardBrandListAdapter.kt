/*
 * Shows a horizontal row of brand tiles, each with optional background and foreground images
 * loaded by Picasso. The owning holder sets elementWidth and setOnItemClickListener, then submits
 * the brands. Every bind copies both values into the row, so later binds use the latest values.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BrandListDashboardElement
import pl.com.ralmetra.centauros.databinding.HolderDashboardBrandBinding

class DashboardBrandListAdapter : ListAdapter<BrandListDashboardElement.Brand, DashboardBrandListAdapter.DashboardBrandViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Items are the same when their ids match; contents are compared with equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BrandListDashboardElement.Brand>() {
            override fun areItemsTheSame(oldItem: BrandListDashboardElement.Brand, newItem: BrandListDashboardElement.Brand): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: BrandListDashboardElement.Brand, newItem: BrandListDashboardElement.Brand): Boolean =
                oldItem == newItem
        }
    }


    /**
     * Until the owner sets this, rows are bound with width 0. The fractional value is truncated on
     * bind, so 490.9 becomes 490 px.
     */
    var elementWidth: Double = 0.0
    /**
     * onBindViewHolder reads this, so it must be assigned before the first row is bound, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var setOnItemClickListener: ((BrandListDashboardElement.Brand) -> Unit)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardBrandViewHolder =
        DashboardBrandViewHolder(HolderDashboardBrandBinding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false))

    /**
     * The current width and listener are handed to every bind, not stored in the holder.
     */
    override fun onBindViewHolder(holder: DashboardBrandViewHolder, position: Int) {
        holder.bind(getItem(position), setOnItemClickListener, elementWidth)
    }

    class DashboardBrandViewHolder(val binding: HolderDashboardBrandBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(element: BrandListDashboardElement.Brand, onItemClick: ((BrandListDashboardElement.Brand) -> Unit), elementWidth: Double) {

            // Set on every bind because holders are recycled and the width may have changed since
            // the holder was created.
            binding.root.layoutParams.width = elementWidth.toInt()

            // When the URL is null or empty, no load is issued; any pending load is cancelled and
            // the image view is cleared.
            if (element.backgroundImage?.url?.isNotEmpty() == true) {
                Picasso.get().load(element.backgroundImage?.url).into(binding.backgroundImage)
            } else {
                // Cancelling stops a load still pending from the item this recycled holder showed
                // earlier from later filling the view.
                Picasso.get().cancelRequest(binding.backgroundImage)
                binding.backgroundImage.setImageDrawable(null)
            }

            // The foreground image follows the same rule as the background, independently, so a
            // brand may show either image, both or neither.
            if (element.foregroundImage?.url?.isNotEmpty() == true) {
                Picasso.get().load(element.foregroundImage?.url).into(binding.foregroundImage)
            } else {
                Picasso.get().cancelRequest(binding.foregroundImage)
                binding.foregroundImage.setImageDrawable(null)
            }

            // Re-attached on each bind so a recycled row reports its current brand, not the one it
            // showed before.
            binding.root.setOnClickListener { onItemClick(element) }
        }
    }
}
