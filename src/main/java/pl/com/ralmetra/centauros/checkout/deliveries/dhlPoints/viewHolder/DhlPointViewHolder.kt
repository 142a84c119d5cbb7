/*
 * Binds one DHL pickup point row in a RecyclerView list. It picks a marker drawable from the
 * point's type id, fills in the name and address, and shows or hides the opening hours, the
 * distance, and either a map button or parcel-size info. Rows are built through create, and bind
 * runs for each item. bind sets the visibility of each toggled view both ways, so a recycled row
 * never keeps the previous point's state.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.viewHolder

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.model.AdapterItems
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPointType
import pl.com.ralmetra.centauros.databinding.ViewholderDhlPointListBinding

class DhlPointViewHolder(
    private val binding: ViewholderDhlPointListBinding,
    val listener: (DhlPoint)->Unit
): RecyclerView.ViewHolder(binding.root){

    fun bind(item: AdapterItems.PointDhl){
        val point = item.point
        binding.address.text = point.getAddress()
        // pointType is matched against each DhlPointType id. Any other value falls through to the
        // generic DHL marker.
        val icon = when (point.pointType) {
            DhlPointType.DhlPopLidl.id -> {
                R.drawable.marker_dhl_lidl
            }
            DhlPointType.DhlPopShell.id -> {
                R.drawable.marker_dhl_shell
            }
            DhlPointType.DhlPopZabka.id -> {
                R.drawable.marker_dhl_zabka
            }
            DhlPointType.DhlPopStokrotkaExpress.id -> {
                R.drawable.marker_dhl_stokrotka
            }
            DhlPointType.DhlPopAbc.id -> {
                R.drawable.marker_dhl_abc
            }
            DhlPointType.DhlPopKaufland.id -> {
                R.drawable.marker_dhl_kaufland
            }
            DhlPointType.DhlPopInmedio.id -> {
                R.drawable.marker_dhl_inmedia
            }
            else -> {
                R.drawable.marker_dhl
            }
        }

        binding.iconMark.setImageDrawable(ContextCompat.getDrawable(binding.root.context, icon))
        // A null name shows as empty text. A non-null name has surrounding whitespace trimmed.
        binding.name.text = point.name?.trim() ?:""
        binding.address.text = point.getAddress()


        point.openingHoursStandarized?.let {
            binding.openHoursDetails.show()
            binding.openHoursDetails.setData(it)
        } ?: binding.openHoursDetails.hide()

        // A null distance counts as 0.0, so only positive distances appear. For example, 2.345
        // renders as "2.3 KM", with the decimal separator set by the default locale.
        if ((point.distance ?:0.0) > 0.0){
            binding.distance.show()
            binding.distance.text = String.format("%.1f KM",point.distance)
        } else {
            binding.distance.hide()
        }


        // Only an explicit false shows the parcel info. Both null and true show the map button.
        if (point.isPointSupportBoxSize == false) {
            binding.shopOnMap.hide()
            binding.infoParcel.show()
        } else {
            binding.infoParcel.hide()
            binding.shopOnMap.show()
            // The click listener is replaced on every bind, so it always passes the point
            // currently bound.
            binding.shopOnMap.setOnClickListener { point?.let{listener(it)} }
        }

    }

    companion object{
        fun create(parent: ViewGroup, listener: (DhlPoint)->Unit): DhlPointViewHolder {
            val viewHolder = ViewholderDhlPointListBinding.bind(
                parent.inflateLayout(R.layout.viewholder_dhl_point_list)
            )
            return DhlPointViewHolder(viewHolder, listener)
        }
    }
}
