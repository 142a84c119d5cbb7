/*
 * Renders one InPost pickup point as a RecyclerView row and forwards taps on its map button to the
 * listener passed in at creation. create inflates the row layout and wraps it in a binding. bind
 * is then called for each item, including on recycled holders. It picks the marker icon and type
 * label from the point's type id, then fills in the name, address, opening hours and distance.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.viewHolder

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.model.AdapterItems
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.PointType
import pl.com.ralmetra.centauros.databinding.ViewholderInpostPointBinding

class InpostPointViewHolder(
    val binding: ViewholderInpostPointBinding,
    val listener: (point: InpostPoint) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, listener: (point: InpostPoint) -> Unit): InpostPointViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_inpost_point)
            val binding = ViewholderInpostPointBinding.bind(view)
            return InpostPointViewHolder(binding, listener)
        }
    }

    fun bind(item: AdapterItems.PointInpost) {
        val point = item.point
        // The generic marker and an empty label stay in place when the type id matches neither the
        // parcel point id nor the locker id.
        var icon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_marker_inpost)
        var city = ""
        if (point.pointType == PointType.ParcelPoint.id) {
            icon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_paczkopunkt)
            city = binding.root.context.getString(R.string.inpost_parcel_point)
        } else if (point.pointType == PointType.ParcelLocker.id) {
            icon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_paczkomat)
            city = binding.root.context.getString(R.string.inpost_locker_point)
        }

        binding.iconMark.setImageDrawable(icon)
        binding.city.text = city.trim()
        binding.name.text = point.name?.trim() ?: ""
        binding.address.text = point.getAddress()
        // Visibility is set in both cases because holders are recycled. setData runs only when
        // hours exist, so a hidden view can still hold an earlier point's data.
        binding.openHoursDetails.visibility = if (point.openingHoursStandarized != null) View.VISIBLE else View.GONE
        point.openingHoursStandarized?.let { binding.openHoursDetails.setData(it) }

        // A null distance counts as 0.0, so missing and zero distances both hide the label. For
        // example, 2.345 is shown as "2.3 KM", with the decimal separator taken from the default
        // locale.
        if ((point.distance ?: 0.0) > 0) {
            binding.distance.show()
            binding.distance.text = String.format("%.1f KM", point.distance)
        } else {
            binding.distance.visibility = View.GONE
        }

        // The listener is set again on every bind so that it captures the current point rather
        // than the one from an earlier bind.
        binding.shopOnMap.setOnClickListener { listener.invoke(point) }
    }
}
