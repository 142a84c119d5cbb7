/*
 * Feeds a fixed list of BankBlik entries to a RecyclerView: each row gets a SelectBlikViewHolder
 * built with the shared listener, so every row reports taps to the one callback, and binding fills
 * a holder from the entry at its position.
 */
package pl.com.ralmetra.centauros.paymentManager.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.checkoutV6.model.BankBlik
import pl.com.ralmetra.centauros.paymentManager.interfaces.BlikAdapterListener
import pl.com.ralmetra.centauros.paymentManager.viewHolders.SelectBlikViewHolder

class BlikAdapter(
    private val bankList: List<BankBlik>,
    val listener: BlikAdapterListener
) : RecyclerView.Adapter<SelectBlikViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectBlikViewHolder {
        return SelectBlikViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: SelectBlikViewHolder, position: Int) {
        holder.bind(bankList[position])
    }

    override fun getItemCount(): Int = bankList.size
}
