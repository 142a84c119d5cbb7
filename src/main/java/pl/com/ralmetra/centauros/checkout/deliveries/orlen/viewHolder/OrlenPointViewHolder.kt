/*
 * Shows one Orlen pickup point as a RecyclerView row and passes taps on its map button to a
 * callback supplied by the caller. The companion's create inflates the point-list layout and wraps
 * it in its binding. bind then fills the name, address, opening hours and distance from an
 * AdapterItems.PointOrlen. Both branches of each optional field set visibility, so a recycled row
 * never keeps views from the point it showed before.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.orlen.viewHolder

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.model.AdapterItems
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.databinding.ViewholderDhlPointListBinding

class OrlenPointViewHolder(
    private val binding: ViewholderDhlPointListBinding,
    val listener: (OrlenPoint) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AdapterItems.PointOrlen) {
        val point = item.point
        binding.address.setText(point.getAddress())
        binding.iconMark.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.marker_orlen
            )
        )
        // The name is trimmed to remove surrounding whitespace.
        binding.name.setText(point.name.trim())
        binding.address.setText(point.getAddress())
        val openingHours = point.openingHoursStandarized
        if (openingHours != null) {
            binding.openHoursDetails.show()
            binding.openHoursDetails.setData(openingHours)
        } else {
            binding.openHoursDetails.hide()
        }
        // A null distance counts as 0.0 and hides the label. For 2.345 the text is "2.3 KM", and
        // String.format uses the default locale, so a comma locale gives "2,3 KM".
        if ((point.distance ?: 0.0) > 0.0) {
            binding.distance.show()
            binding.distance.setText(String.format("%.1f KM", point.distance))
        } else {
            binding.distance.hide()
        }
        // Each bind replaces the click listener, so a tap always reports the point from the latest
        // bind.
        binding.shopOnMap.setOnClickListener {
            listener(point)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: (OrlenPoint) -> Unit
        ): OrlenPointViewHolder {
            return OrlenPointViewHolder(
                ViewholderDhlPointListBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_dhl_point_list
                    )
                ),
                listener
            )
        }
    }

}
