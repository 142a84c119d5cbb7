package pl.com.ralmetra.centauros.ralmetraGo.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderRgoDiscountMessageBinding

/**
 * Holds one message row; the text view is cleared when no message is present.
 */
class ApplaInfoViewHolder(val binding: ViewholderRgoDiscountMessageBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null message clears whatever text the reused view already shows.
     */
    fun bind(message: String?) {
        message?.let {
            binding.applaMessage.text = it
        } ?: run { binding.applaMessage.text = null }
    }

    companion object {

        fun create(parent: ViewGroup): ApplaInfoViewHolder {
            val binding = ViewholderRgoDiscountMessageBinding.bind(parent.inflateLayout(R.layout.viewholder_rgo_discount_message))
            return ApplaInfoViewHolder(binding)
        }
    }
}
