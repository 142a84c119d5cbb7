/*
 * RecyclerView row that renders a gift card personalization item and reports the user's amount,
 * signature and message input to a GiftCardListener. Build it with create, then call bind for each
 * item. bind toggles the error and confirm/unconfirm sections and feeds card and preset-amount
 * lists to two nested adapters. It then wires the input fields to validation and listener calls. A
 * typed custom amount is checked against checkValidation's rules, and it deselects any preset
 * amount that is selected.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.viewHolder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewHolderGiftCardCardPersonalizationBinding
import pl.com.ralmetra.centauros.giftcard.redesign.adapter.AmountAdapter
import pl.com.ralmetra.centauros.giftcard.redesign.adapter.CardAdapter
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardListener
import pl.com.ralmetra.centauros.giftcard.redesign.model.AmountModel
import pl.com.ralmetra.centauros.giftcard.redesign.model.GiftCardItems
import pl.com.ralmetra.centauros.giftcard.redesign.module.FormHelper

import timber.log.Timber

class CardPersonalizationViewHolder(
    val binding: ViewHolderGiftCardCardPersonalizationBinding,
    val listener: GiftCardListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on first access, which happens in the first bind, and attached to recyclerViewCard
     * in the same step.
     */
    val cardAdapter : CardAdapter by lazy {
        CardAdapter(listener).apply {
            binding.recyclerViewCard.adapter = this
        }
    }

    val amountAdapter : AmountAdapter by lazy {
        AmountAdapter(listener).apply {
            binding.recyclerViewAmout.adapter = this
        }
    }

    fun bind(item: GiftCardItems.CardPersonalization) {
        if (item.showError) {
            binding.errorText.setText(item.msgError)
            binding.error.show()
        } else binding.error.hide()
        if (item.confirmSection) {
            binding.confirmSection.show()
            binding.unconfirmSection.hide()
        } else {
            binding.confirmSection.hide()
            binding.unconfirmSection.show()
        }
        // The commit callback redraws every row after the list is committed, including when the
        // same list instance is submitted again.
        cardAdapter.submitList(item.giftCards) {
            cardAdapter.notifyDataSetChanged()
        }
        setAmountList(item.amountList)

        // Callbacks are detached while stored values are written, so those writes cannot reach the
        // listener through them; they are reattached below.
        binding.inputAmout.onTextChanged = null
        binding.inputSignature.onTextChanged = null
        binding.inputMore.onTextChanged = null

        // A selected preset takes priority: the free amount field is emptied and its error
        // cleared. Otherwise the stored selectedAmount, if any, is shown.
        if (item.amountList.any { it.selected }) {
            binding.inputAmout.setValue("")
            binding.inputAmout.setError(isError = false)
        } else item.selectedAmount?.let { binding.inputAmout.setValue(it.toString()) }
        item.signature?.let { binding.inputSignature.setValue(it) }
        item.message?.let { binding.inputMore.setValue(it) }
        // Focus loss and text change run the same steps. Empty text becomes null, which counts as
        // invalid. Non-numeric text, or a number beyond Int range such as "99999999999", throws;
        // it is logged and the field is emptied.
        binding.inputAmout.onLostFocus = {
            val string = binding.inputAmout.getEditText().text.toString()
            try {
                val amount = if (string.isNotEmpty()) {
                    string.toInt()
                } else null
                val valid = checkValidation(amount, false)
                listener.onSelectAmount(amount, valid, false)
                // Typing a custom amount deselects the preset amounts of the list captured by this
                // bind.
                if (item.amountList.any { it.selected }) {
                    clearList(item.amountList)
                }
            } catch (e: Exception) {
                Timber.e(e)
                binding.inputAmout.setValue("")
            }
        }

        binding.inputAmout.onTextChanged = {
            val string = binding.inputAmout.getEditText().text.toString()
            try {
                val amount = if (string.isNotEmpty()) {
                    string.toInt()
                } else null
                val valid = checkValidation(amount, false)
                listener.onSelectAmount(amount, valid, false)
                if (item.amountList.any { it.selected }) {
                    clearList(item.amountList)
                }
            } catch (e: Exception) {
                Timber.e(e)
                binding.inputAmout.setValue("")
            }
        }

        // The message field is wired only when the item supplies one. On focus loss the text is
        // stored into that field model, validated, reported, and the error state follows the
        // result.
        item.messageField?.let {
            binding.inputMore.setError(it.toolTip)
            binding.inputMore.getInputLayout().error
            binding.inputMore.onLostFocus = {
                val string = binding.inputMore.getEditText().text.toString()
                it.value = string
                val valid = FormHelper.validateField(it)
                listener.setMessage(string, valid)
                binding.inputMore.setError(isError = !valid)
            }
        }

        // The signature is reported on every change, without validation.
        binding.inputSignature.onTextChanged = {
            listener.setSignature(it.toString())
        }

    }

    /**
     * Selection is cleared in place on the shared models, then the list is resubmitted and the
     * listener is told.
     */
    private fun clearList(amountList: List<AmountModel>) {
        amountList.forEach {
            it.selected = false
        }
        setAmountList(amountList)
        listener.setClearAmount()
    }

    /**
     * An in-place change such as clearList's leaves the same list instance, so the commit callback
     * forces a full redraw to show it.
     */
    private fun setAmountList(amountList: List<AmountModel>?) {
        amountAdapter.submitList(amountList) {
            amountAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Valid only for 50..500 in steps of 10: 120 passes, 125 and 40 fail, and null counts as 0 and
     * fails. The error text appears only when setError is true, but a valid amount always clears
     * the error.
     */
    fun checkValidation(amount: Int?, setError: Boolean): Boolean {
        val value = amount ?: 0
        return with(binding.root.context) {
            if (value in 50..500) {
                if (value % 10 != 0) {
                    if (setError) {
                        binding.inputAmout.setError(getString(R.string.price_validation_error_v2))
                        binding.inputAmout.setError(
                            isError = true
                        )
                    }
                    false
                } else {
                    binding.inputAmout.setError(isError = false)
                    true
                }
            } else {
                if (setError) {
                    binding.inputAmout.setError(getString(R.string.price_validation_error_v2))
                    binding.inputAmout.setError(
                        isError = true
                    )
                }
                false
            }
        }

    }

    companion object {
        /**
         * Inflates the row layout into parent and binds it.
         */
        fun create(parent: ViewGroup, listener: GiftCardListener): CardPersonalizationViewHolder {
            return CardPersonalizationViewHolder(
                ViewHolderGiftCardCardPersonalizationBinding.bind(
                    parent.inflateLayout(
                        R.layout.view_holder_gift_card_card_personalization
                    )
                ), listener
            )
        }
    }

}
