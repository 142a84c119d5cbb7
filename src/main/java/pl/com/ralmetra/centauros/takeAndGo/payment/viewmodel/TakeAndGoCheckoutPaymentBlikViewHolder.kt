/*
 * Binds a plain BLIK code row in a RecyclerView. bind shows the expanded code entry when the item
 * is the selected payment and the collapsed selector otherwise, then routes clicks, focus loss and
 * the IME Done action to the shared TakeAndGoCheckoutPaymentListener. The stored code is written
 * back with the text watcher silenced by isRestoringCode. The watcher, attached only once per
 * holder, strips mask spaces and reports either a full six-digit code or an empty string.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.onTextChanged
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.showWithAlphaAnimation
import pl.com.ralmetra.centauros.databinding.ViewholderCheckoutPaymentBlikRalmetraGoBinding
import pl.com.ralmetra.centauros.takeAndGo.payment.interfaces.TakeAndGoCheckoutPaymentListener
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoCheckoutPaymentItems

class TakeAndGoCheckoutPaymentBlikViewHolder(
    val binding: ViewholderCheckoutPaymentBlikRalmetraGoBinding,
    val listener: TakeAndGoCheckoutPaymentListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Guards against stacking watchers when RecyclerView rebinds a reused holder.
     */
    private var isCodeWatcherAdded = false
    private var isRestoringCode = false

    fun bind(item: TakeAndGoCheckoutPaymentItems.BlikItem) {
        binding.run {
            paymentMethodBlikSelector.text = item.payment.name
            // The description stays hidden on every bind, whether or not the payment is selected.
            paymentMethodBlikDescription.hide()

            // When selected, the holder always requests focus on root and then asks the listener
            // to focus the code field; there is no refreshAllView branch here.
            if (item.isSelectedPayment) {
                paymentMethodBlikCodeDescription.showWithAlphaAnimation()
                root.requestFocus()
                listener.focusCodeBlik(blikCode)
                paymentMethodBlikGroup.hide()
                paymentMethodBlikGroupSelected.show()
            } else {
                paymentMethodBlikCodeDescription.hide()
                paymentMethodBlikGroup.show()
                paymentMethodBlikGroupSelected.hide()
            }

            // Reassigned on each bind so that the lambdas capture the current item.
            paymentMethodBlikGroup.setOnClickListener { listener.selectPaymentBlik(item.payment) }
            change.setOnClickListener { listener.onChangePayment() }
            blikCode.setOnFocusChangeListener { _, hasFocus ->
                val code = (blikCode.text ?: "").split(" ").joinToString("")
                // The listener is notified only when focus leaves a partially typed code on the
                // selected payment.
                if (!hasFocus && code.length < 6 && code.isNotEmpty() && item.isSelectedPayment) {
                    listener.focusChangeCodeBlik()
                }
            }
            blikCode.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Returning true consumes Done; clearing focus may then trigger the focus
                    // check above.
                    listener.editorActionCodeBlik()
                    blikCode.clearFocus()
                    true
                } else {
                    false
                }
            }

            // Set while isRestoringCode is true, so the restored code is not re-validated by the
            // text watcher below.
            isRestoringCode = true
            blikCode.setText(item.blikCode.orEmpty())
            isRestoringCode = false

            // The mask inserts spaces; only a complete 6-digit code or an empty field is valid
            if (!isCodeWatcherAdded) {
                isCodeWatcherAdded = true
                blikCode.onTextChanged {
                    if (isRestoringCode) return@onTextChanged
                    // Example: "12 34 5" becomes "12345", five characters, so "" is sent and the
                    // error is shown; "123 456" is reported as "123456".
                    val code = it.split(" ").joinToString("")

                    if (code.length == 6 || code.isEmpty()) {
                        listener.codeBlik(code)
                        holderCheckoutBlikError.hide()
                    } else {
                        listener.codeBlik("")
                        holderCheckoutBlikError.show()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Inflates the layout into parent, binds it and pairs it with the listener.
         */
        fun create(
            parent: ViewGroup,
            listener: TakeAndGoCheckoutPaymentListener
        ): TakeAndGoCheckoutPaymentBlikViewHolder {
            return TakeAndGoCheckoutPaymentBlikViewHolder(
                ViewholderCheckoutPaymentBlikRalmetraGoBinding.bind(
                    parent.inflateLayout(R.layout.viewholder_checkout_payment_blik_ralmetra_go)
                ),
                listener
            )
        }
    }
}
