/*
 * Binds a one-click BLIK checkout row in a RecyclerView and reports user actions to the shared
 * TakeAndGoCheckoutPaymentListener. bind first picks one of three states from isRegister: null
 * collapses the row to zero size, true checks the add-bank option and false checks the saved-bank
 * option. It then toggles the selected and unselected groups and wires clicks, focus loss and the
 * IME Done action to the listener. The typed code leaves through one text watcher that strips the
 * mask's spaces and reports either a full six-digit code or an empty string. Two flags persist
 * across rebinds: one stops watchers from stacking, the other silences the watcher while bind
 * writes the stored code back. Holders are built with create.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.onTextChanged
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.showWithAlphaAnimation
import pl.com.ralmetra.centauros.databinding.ViewholderCheckoutPaymentBlikOneClickRossmanGoBinding
import pl.com.ralmetra.centauros.takeAndGo.payment.interfaces.TakeAndGoCheckoutPaymentListener
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoCheckoutPaymentItems

class TakeAndGoCheckoutPaymentBlikOneClickViewHolder(
    val binding: ViewholderCheckoutPaymentBlikOneClickRossmanGoBinding,
    val listener: TakeAndGoCheckoutPaymentListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on the first bind. RecyclerView reuses holders, so without this each rebind would attach
     * another watcher and every edit would be reported several times.
     */
    private var codeWatcherAdded = false
    /**
     * True only around the setText call in bind; the watcher checks it so that writing the stored
     * code is not reported back to the listener.
     */
    private var restoringCode = false

    fun bind(item: TakeAndGoCheckoutPaymentItems.BlikOneClickItem) {
        binding.run {
            when {
                // A null isRegister hides the row and gives it 0x0 layout params so it takes no
                // space; the early return skips all listener and code-field setup.
                item.isRegister == null -> {
                    paymentMethodBlikOneClickDescription.hide()
                    paymentMethodBlikOneClickGroup.hide()
                    mainLayout.hide()
                    mainLayout.layoutParams = LinearLayout.LayoutParams(0, 0)
                    return
                }
                // The two radio drawables are kept mutually exclusive, and the code hint is shown
                // only when the add-bank option is checked.
                item.isRegister == true -> {
                    paymentMethodBlikOneClickSelectedBank.setStartDrawable(R.drawable.radio_button_unchecked_16dp)
                    paymentMethodBlikOneClickAddBank.setStartDrawable(R.drawable.radio_button_checked_16dp)
                    paymentMethodBlikOneClickCodeDescription.showWithAlphaAnimation()
                }
                else -> {
                    paymentMethodBlikOneClickSelectedBank.setStartDrawable(R.drawable.radio_button_checked_16dp)
                    paymentMethodBlikOneClickAddBank.setStartDrawable(R.drawable.radio_button_unchecked_16dp)
                    paymentMethodBlikOneClickCodeDescription.hide()
                }
            }
            // Restores full-width, wrap-height params, since a reused holder may still carry the
            // 0x0 params from a null isRegister bind.
            mainLayout.show()
            mainLayout.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            paymentMethodBlikOneClickGroup.show()
            paymentMethodBlikOneClickDescription.show()
            paymentMethodBlikOneClickSelector.text = item.payment.name

            // A selected payment swaps the collapsed group for the expanded one; refreshAllView
            // chooses between fading the description in and moving focus to the code field through
            // the listener.
            if (item.isSelectedPayment) {
                paymentMethodBlikOneClickGroup.hide()
                paymentMethodBlikGroupSelected.show()

                if (item.refreshAllView) {
                    paymentMethodBlikOneClickDescription.showWithAlphaAnimation()
                } else {
                    root.requestFocus()
                    listener.focusCodeBlik(blikOneClickCode)
                }
            } else {
                paymentMethodBlikOneClickGroup.show()
                paymentMethodBlikGroupSelected.hide()
                paymentMethodBlikOneClickDescription.hide()
            }

            // Click handlers are reassigned on every bind so that they capture the current item
            // rather than one from an earlier position.
            change.setOnClickListener { listener.onChangePayment() }
            paymentMethodBlikOneClickGroup.setOnClickListener { listener.onSelectPayment(item.payment) }
            paymentMethodBlikOneClickSelectedBank.setOnClickListener {
                listener.selectPaymentBlikOneClickSelectedBank(item.payment)
            }
            paymentMethodBlikOneClickAddBank.setOnClickListener {
                // Unlike the other handlers, this one passes paymentV2 rather than payment.
                listener.selectPaymentBlikOneClickAddBank(item.paymentV2)
            }

            // The stored code is restored without being reported by the text watcher below.
            restoringCode = true
            blikOneClickCode.setText(item.blikCode.orEmpty())
            restoringCode = false

            // The mask inserts spaces; only a complete 6-digit code or an empty field is valid
            if (!codeWatcherAdded) {
                codeWatcherAdded = true
                blikOneClickCode.onTextChanged {
                    if (restoringCode) return@onTextChanged
                    // Example: "123 456" becomes "123456", six characters, which is reported and
                    // hides the error; "123 4" becomes "1234", so "" is reported and the error is
                    // shown.
                    val code = it.split(" ").joinToString("")
                    if (code.length == 6 || code.isEmpty()) {
                        listener.codeBlik(code)
                        holderCheckoutBlikOneClickError.hide()
                    } else {
                        listener.codeBlik("")
                        holderCheckoutBlikOneClickError.show()
                    }
                }
            }

            // Only a partial code triggers the callback when focus is lost on the selected
            // payment; an empty field or a full six-digit code does not.
            blikOneClickCode.setOnFocusChangeListener { _, hasFocus ->
                val code = (blikOneClickCode.text ?: "").split(" ").joinToString("")

                if (!hasFocus && code.length < 6 && code.isNotEmpty() && item.isSelectedPayment) {
                    listener.focusChangeCodeBlik()
                }
            }

            // Done is consumed by returning true and clears focus, which can fire the focus
            // listener above; other actions return false so default handling still runs.
            blikOneClickCode.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    listener.editorActionCodeBlik()
                    blikOneClickCode.clearFocus()
                    true
                } else {
                    false
                }
            }
        }
    }

    companion object {
        /**
         * Inflates the layout into parent and binds it; this is the holder's only construction
         * path shown here.
         */
        fun create(
            parent: ViewGroup,
            listener: TakeAndGoCheckoutPaymentListener,
        ): TakeAndGoCheckoutPaymentBlikOneClickViewHolder {
            return TakeAndGoCheckoutPaymentBlikOneClickViewHolder(
                ViewholderCheckoutPaymentBlikOneClickRossmanGoBinding.bind(
                    parent.inflateLayout(R.layout.viewholder_checkout_payment_blik_one_click_rossman_go)
                ),
                listener
            )
        }
    }
}
