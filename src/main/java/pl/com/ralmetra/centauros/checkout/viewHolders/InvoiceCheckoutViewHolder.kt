/*
 * Shows the invoice section of checkout in one of two states: a disabled prompt that asks the
 * listener to open invoice entry, or a list state with a send-invoice switch and a nested invoice
 * adapter. bind hides both containers and then shows the one that matches stateCell, so any other
 * state leaves the section empty. The nested adapter belongs to the holder and is reused on each
 * bind. Switch changes update the title colour, the icon and the recycler's visibility, and are
 * reported through listener.onSendInvoice.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.adapters.InvoiceAdapter
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutInvoice
import pl.com.ralmetra.centauros.checkout.model.CheckoutItems
import pl.com.ralmetra.centauros.checkout.model.StateCell
import pl.com.ralmetra.centauros.databinding.ViewholderInvoiceCheckoutBinding

class InvoiceCheckoutViewHolder(
    val binding: ViewholderInvoiceCheckoutBinding,
    val listener: CheckoutListener
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * One adapter per holder, created with the holder and reused every time the list state is
     * bound.
     */
    val adapter = InvoiceAdapter(listener)

    companion object {
        fun create(parent: ViewGroup, listener: CheckoutListener): InvoiceCheckoutViewHolder {
            val binding =
                ViewholderInvoiceCheckoutBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_invoice_checkout
                    )
                )
            return InvoiceCheckoutViewHolder(binding, listener)
        }
    }

    fun bind(item: CheckoutItems.Invoice) {
        binding.apply {
            // Both containers are hidden first because a reused holder may still show the previous
            // state; only Disable and List show one of them again.
            containerDisable.hide()
            containerList.hide()
            when (item.stateCell) {
                StateCell.Disable -> bindDisable()
                StateCell.List -> bindList(item)
                else -> {
                }
            }
        }
    }

    private fun bindDisable() {
        binding.apply {
            containerDisable.show()
            // In the disabled state, a tap anywhere on the container asks the listener to open
            // invoice entry.
            containerDisable.setOnClickListener {
                listener.onClickOpenInvoice()
            }
        }
    }

    private fun bindList(item: CheckoutItems.Invoice) {
        binding.apply {
            recyclerView.adapter = adapter

            // The old listener is removed before isChecked is set, so setting the initial state
            // does not call onSendInvoice.
            switchInvoice.setOnCheckedChangeListener(null)
            // A null orderOnline or a null sendInvoice counts as off.
            if (item.orderOnline?.sendInvoice == true) {
                // The initial state sets the switch, the recycler's visibility, the title
                // colour and the icon to match.
                switchInvoice.isChecked = true
                containerRecycler.show()
                titleList.setTextColor(root.context.getColor(R.color.success_600))
                iconList.setImageDrawable(root.context.getDrawable(R.drawable.redesign23_single_step_success))
            } else {
                switchInvoice.isChecked = false
                containerRecycler.hide()
                titleList.setTextColor(root.context.getColor(R.color.base_700))
                iconList.setImageDrawable(root.context.getDrawable(R.drawable.redesign23_invoice))
            }


            // These branches repeat the initial-state styling, so the two must be kept in step
            // when either one changes.
            switchInvoice.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    containerRecycler.show()
                    titleList.setTextColor(root.context.getColor(R.color.success_600))
                    iconList.setImageDrawable(root.context.getDrawable(R.drawable.redesign23_single_step_success))
                } else {
                    containerRecycler.hide()
                    titleList.setTextColor(root.context.getColor(R.color.base_700))
                    iconList.setImageDrawable(root.context.getDrawable(R.drawable.redesign23_invoice))
                }
                listener.onSendInvoice(checked)
            }

            // The adapter always gets a one-element list: a single CheckoutInvoice that wraps the
            // item's list.
            val list = mutableListOf<CheckoutInvoice>()
            list.add(CheckoutInvoice(item.list))
            adapter.submitList(list)
            // After the list is handed over, this makes the adapter redraw all of its rows.
            adapter.notifyDataSetChanged()
            containerList.show()
        }
    }
}
