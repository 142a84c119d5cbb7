/*
 * Lists BankBlik entries in a RecyclerView: each position binds the bank at the same index, and
 * every created holder gets the listener so a tap reports its bank through selectBankBlik. The
 * list is fixed at construction.
 */
package pl.com.ralmetra.centauros.checkoutV6.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.checkoutV6.model.BankBlik
import pl.com.ralmetra.centauros.checkoutV6.viewHolders.SelectBankBlikViewHolder

class BankBlikAdapter(val bankList: List<BankBlik>, val listener: BankBlikAdapterListener) :
    RecyclerView.Adapter<SelectBankBlikViewHolder>() {

    interface BankBlikAdapterListener {
        fun selectBankBlik(bank: BankBlik)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectBankBlikViewHolder {
        return SelectBankBlikViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: SelectBankBlikViewHolder, position: Int) {
        holder.bind(bankList[position])
    }

    override fun getItemCount(): Int = bankList.size
}
