/*
 * Renders one bank tile in a payment-method list and reports taps on it to a
 * PaymentTypeActionListener. The companion's create inflates the tile layout and wraps it with the
 * listener, and bind is then called for each bank shown. On each call, bind resets the tile and
 * sizes the card from the screen width. It then shows the logo, or the bank name if there is no
 * logo, and sets the PayPo message, the selection mark and the click handler.
 */
package pl.com.ralmetra.centauros.payment.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.utils.Log
import pl.com.ralmetra.centauros.databinding.ViewholderBankBinding
import pl.com.ralmetra.centauros.payment.interfaces.PaymentTypeActionListener
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.BankId

class BankViewHolder(
    val binding: ViewholderBankBinding,
    val listener: PaymentTypeActionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bank: Bank) {
        // A recycled holder may still show the previous bank's logo, so it is cleared before the
        // new load starts.
        binding.bankImage.setImageBitmap(null)
        binding.bankName.text = bank.displaysName
        binding.bankImage.show()
        binding.bankImage.contentDescription = bank.displaysName
        binding.bankName.hide()

        try {
            // Height is a third of the screen width minus pxToDp(32). For example, 1080 px at
            // density 3 gives 1080 / 3 = 360, minus 32 / 3 ≈ 10.67, so 349 after toInt truncates.
            val width = (binding.root.context.resources.displayMetrics.widthPixels / 3 - pxToDp(32))
            binding.bankCard.layoutParams.height = width.toInt()
            binding.bankCard.requestLayout()
        } catch (exc: Exception) {
            Log.e("BankViewHolder", "$exc")
        }

        // A remote URL wins over a local resource, and resource id 0 counts as none. With neither,
        // the image is hidden and the bank name is shown as text instead.
        if (bank.brandImageUrl != null) {
            Picasso.get()
                .load(ImageUtils.fixUrl(bank.brandImageUrl))
                .into(binding.bankImage)
        } else if (bank.iconResource != 0) {
            Picasso.get()
                .load(bank.iconResource)
                .into(binding.bankImage)
        } else {
            binding.bankImage.hide()
            binding.bankName.show()
        }

        // The info text appears only for the PayPo bank and only when its message is non-empty.
        if (bank.id == BankId.PayPo.id && bank.message.isNotEmpty()) {
            binding.paypoInfo.text = bank.message
            binding.paypoInfo.show()
        } else {
            binding.paypoInfo.hide()
        }

        if (bank.selected) {
            binding.bankSelected.show()
        } else {
            binding.bankSelected.hide()
        }

        // The handler is set again on every bind, so a tap reports the bank last bound to this
        // holder.
        binding.bankCard.setOnClickListener {
            listener.onBankClick(bank)
        }
    }

    private fun pxToDp(px: Int): Float =
        px / binding.root.resources.displayMetrics.density

    companion object {
        fun create(parent: ViewGroup, listener: PaymentTypeActionListener): BankViewHolder {
            return BankViewHolder(
                ViewholderBankBinding.bind(parent.inflateLayout(R.layout.viewholder_bank)), listener)
        }
    }
}
