/*
 * Shows a list of special offers as fixed-width cards, each with a background picture and a title.
 * The owning holder sets `elementWidth` and `setOnItemClickListener`, then submits the list; every
 * bind reads both values. DiffUtil pairs old and new offers by id and redraws an offer only when
 * it is no longer equal.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.SpecialOfferListDashboardElement.SpecialOffer
import pl.com.ralmetra.centauros.databinding.HolderDashboardSpecialOfferBinding

class DashboardSpecialOfferListAdapter :
        ListAdapter<SpecialOffer, DashboardSpecialOfferListAdapter.DashboardSpecialOfferViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Items are the same when their ids match; contents are compared with equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SpecialOffer>() {
            override fun areItemsTheSame(oldItem: SpecialOffer, newItem: SpecialOffer): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: SpecialOffer, newItem: SpecialOffer): Boolean =
                oldItem == newItem
        }
    }


    /**
     * Width in pixels for every card; it stays 0.0 until the owner sets it.
     */
    var elementWidth: Double = 0.0

    /**
     * Must be assigned before any row binds, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var setOnItemClickListener: (element: SpecialOffer) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardSpecialOfferViewHolder {

        val context = parent.context
        // The inflater comes from the parent's context. `attachToRoot` is false because
        // RecyclerView adds the row itself, but the parent still supplies the layout params that
        // bind later resizes.
        val binding = HolderDashboardSpecialOfferBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        return DashboardSpecialOfferViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DashboardSpecialOfferViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, setOnItemClickListener, elementWidth)
    }

    class DashboardSpecialOfferViewHolder(val binding: HolderDashboardSpecialOfferBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(element: SpecialOffer, onItemClick: (element: SpecialOffer) -> Unit, elementWidth: Double) {
            binding.apply {

                // The width is cut to whole pixels, so 720.6 becomes 720.
                root.layoutParams.width = elementWidth.toInt()


                val backgroundURL = element.dashboardMedia?.url

                // Both null and empty URLs take the else branch. There the pending Picasso load is
                // cancelled and the drawable removed, so a recycled card does not show the
                // previous offer's picture.
                if (!backgroundURL.isNullOrEmpty()) {

                    Picasso.get().load(element.dashboardMedia?.url).into(backgroundImage)
                } else {
                    Picasso.get().cancelRequest(backgroundImage)
                    backgroundImage.setImageDrawable(null)
                }

                name.text = element.title

                // Replaced on every bind, so a reused row reports its current offer.
                root.setOnClickListener { onItemClick(element) }
            }
        }
    }
}
