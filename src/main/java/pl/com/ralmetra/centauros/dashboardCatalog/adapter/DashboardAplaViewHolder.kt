/*
 * Shows one apla row by passing the item's apla to the custom view in the layout.
 */
package pl.com.ralmetra.centauros.dashboardCatalog.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.dashboardCatalog.model.DashboardAplaHolder
import pl.com.ralmetra.centauros.databinding.ViewholderAplaBinding

class DashboardAplaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(aplaResponse: DashboardAplaHolder) {
        // Creates a new binding on every bind instead of caching one, unlike the other holders
        // here.
        val binding = ViewholderAplaBinding.bind(itemView)
        binding.aplaView.setAplaView(aplaResponse.apla)
    }
}
