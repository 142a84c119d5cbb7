package pl.com.ralmetra.centauros.giftcard.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewholderBankBinding
import pl.com.ralmetra.centauros.giftcard.model.GiftCardBank

/**
 * One bank of the gift card bank list: its logo (or its name when it has none) and the selection
 * mark. A tap hands the bank to the listener.
 */
class BankItemDelegate(private val listener: Listener) {

    interface Listener {
        fun onBankSelected(bank: GiftCardBank)
    }

    class ViewHolder(val binding: ViewholderBankBinding) : RecyclerView.ViewHolder(binding.root)

    fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ViewholderBankBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    fun onBindViewHolder(holder: ViewHolder, bank: GiftCardBank) = with(holder.binding) {
        bankName.text = bank.name
        bankImage.contentDescription = bank.name
        if (bank.getIconResource() != 0) {
            bankImage.setImageResource(bank.getIconResource())
            bankImage.show()
            bankName.hide()
        } else {
            bankImage.hide()
            bankName.show()
        }
        paypoInfo.hide()
        if (bank.selected) bankSelected.show() else bankSelected.hide()
        bankCard.setOnClickListener { listener.onBankSelected(bank) }
    }
}
