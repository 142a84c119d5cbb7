/*
 * Renders a payments section in one of two layouts, a nested list of payments or a disabled
 * placeholder, plus an error view toggled on its own. bind resets both containers to hidden and
 * then shows only the one chosen by the item's stateCell. The nested PaymentsAdapter is created
 * once per holder and reused across binds, and it receives the same listener, so taps inside the
 * list reach the outer listener.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.viewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.model.StateCell
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentsHistoryBinding
import pl.com.ralmetra.centauros.giftcard.redesign.adapter.PaymentsAdapter
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardListener
import pl.com.ralmetra.centauros.giftcard.redesign.model.GiftCardItems

class PaymentsViewHolder(val binding: ViewholderPaymentsHistoryBinding, val listener: GiftCardListener) :
    RecyclerView.ViewHolder(binding.root) {
    private val adapter = PaymentsAdapter(listener)

    fun bind(item: GiftCardItems.Payments) {
        // Hiding both first stops a recycled holder from keeping the container of its previous
        // state; any StateCell other than List or Disable leaves both hidden.
        binding.containerDisable.hide()
        binding.containerList.hide()
        // The error view depends only on showError, so it can appear together with either
        // container or with neither.
        if (item.showError) {
            binding.error.show()
        } else {
            binding.error.hide()
        }
        when (item.stateCell) {
            StateCell.List -> {
                bindList(item)
            }
            StateCell.Disable -> {
                bindDisable()
            }
            else -> {}
        }
    }

    private fun bindDisable() {
        binding.containerDisable.show()
    }

    private fun bindList(item: GiftCardItems.Payments) {
        binding.containerList.show()
        // Reassigning the same adapter instance on each bind keeps the nested RecyclerView pointed
        // at it even after the holder is recycled.
        binding.recyclerView.adapter = adapter
        adapter.submitList(item.payments)
        // Forces every nested row to redraw, whatever submitList itself decides to update.
        adapter.notifyDataSetChanged()
    }

    companion object {
        fun create(parent: ViewGroup, listener: GiftCardListener): PaymentsViewHolder {
            return PaymentsViewHolder(
                ViewholderPaymentsHistoryBinding.bind(
                    parent.inflateLayout(R.layout.viewholder_payments_history)
                ), listener
            )
        }
    }
}
