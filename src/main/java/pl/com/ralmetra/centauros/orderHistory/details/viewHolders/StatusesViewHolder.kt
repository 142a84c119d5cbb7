/*
 * Binds one statuses model into a row: it picks the title by order type, feeds the status list
 * into a nested StatusesAdapter, and shows a tracking button only when the model carries a URL.
 * create inflates the row layout and wraps its binding, and bind then runs each time the row is
 * reused. Every branch in bind sets the title and the button visibility, so nothing is left over
 * from the previous item.
 */
package pl.com.ralmetra.centauros.orderHistory.details.viewHolders

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewholderOrderHistoryStatusesBinding
import pl.com.ralmetra.centauros.orderHistory.details.adapter.StatusesAdapter
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryModels
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryType
import timber.log.Timber

class StatusesViewHolder(val binding: ViewholderOrderHistoryStatusesBinding) : RecyclerView.ViewHolder(binding.root) {


    /**
     * One adapter per holder, kept across binds and attached to the nested RecyclerView again on
     * every bind.
     */
    val adapter = StatusesAdapter()

    /**
     * Read once at construction from the freshly inflated layout, before any bind can change it,
     * so the else branch can restore it after a RALMETRA_GO item was shown here.
     */
    private val defaultTitle: CharSequence = binding.title.text

    fun bind(item: OrderHistoryModels.StatusesModel) {

        binding.apply {

            // Only RALMETRA_GO changes the title. Other types get the layout's original title
            // text.
            if (item.type == OrderHistoryType.RALMETRA_GO) {
                title.setText(R.string.order_details_history_status_history_for_rgo)
            } else {
                title.text = defaultTitle
            }

            rvOrderHistoryStatuses.adapter = adapter
            adapter.submitList(item.statuses)
            // Forces the nested list to redraw every row after the new statuses are submitted.
            adapter.notifyDataSetChanged()

            item.trackingShipmentUrl?.let { url ->

                trackingShipmentButton.show()

                // The listener captures this bind's url and a later bind with a URL replaces it.
                // When the url is null the button is only hidden, and its old listener stays
                // attached.
                trackingShipmentButton.setOnClickListener {
                    try {
                        val uri: Uri = Uri.parse(url)
                        val intent = ActionView(uri)
                        root.context.startActivity(intent)
                    } catch (e: Exception) {
                        Timber.w(e)
                    }
                }

            } ?: trackingShipmentButton.hide()
        }

    }


    companion object {
        fun create(parent: ViewGroup): StatusesViewHolder {
            val binding = ViewholderOrderHistoryStatusesBinding.bind(
                parent.inflateLayout(
                    layoutId = R.layout.viewholder_order_history_statuses
                )
            )
            return StatusesViewHolder(binding)
        }

    }

}
