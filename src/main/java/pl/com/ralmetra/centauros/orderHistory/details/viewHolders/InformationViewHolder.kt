/*
 * Shows one titled information row in the order-history details list: create inflates the layout
 * for parent and binds it, and bind fills the title and body from an InformationModel.
 */
package pl.com.ralmetra.centauros.orderHistory.details.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderOrderHistoryInformationBinding
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryModels

class InformationViewHolder(
    val binding: ViewholderOrderHistoryInformationBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): InformationViewHolder {
            val view =
                ViewholderOrderHistoryInformationBinding.bind(parent.inflateLayout(R.layout.viewholder_order_history_information))
            return InformationViewHolder(view)
        }
    }

    fun bind(item: OrderHistoryModels.InformationModel) = with(binding) {
        // item.title goes to Context.getText, so it is a string resource id resolved in the view's
        // context; information is set as given.
        title.text = root.context.getText(item.title)
        information.text = item.information
    }
}
