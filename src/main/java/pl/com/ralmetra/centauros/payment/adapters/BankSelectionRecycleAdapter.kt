/*
 * Feeds a list of Bank objects into a RecyclerView, one row per entry. Every row is created as a
 * BankViewHolder that holds the shared PaymentTypeActionListener, and binding hands it the Bank at
 * that position.
 */
package pl.com.ralmetra.centauros.payment.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.payment.interfaces.PaymentTypeActionListener
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.viewholder.BankViewHolder

class BankSelectionRecycleAdapter(
    val listener: PaymentTypeActionListener,
    val list: List<Bank>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BankViewHolder.create(viewGroup, listener)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val bank = list[position]

        // Holders of any other type are left unbound.
        when (viewHolder) {
            is BankViewHolder -> viewHolder.bind(bank)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
