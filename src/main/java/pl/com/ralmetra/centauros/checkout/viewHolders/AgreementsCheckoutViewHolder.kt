/*
 * Renders the checkout agreements row. bind hides the PayU checkbox, shows the HTML agreement
 * text, then fills the PayU and online checkboxes from the first OrderAgreement with a matching
 * id. setDataCheckBox shows each box and writes the user's changes back into that same
 * OrderAgreement before passing it to listener.setAgreements; a logged-in user sees only the text.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutItems
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.databinding.ViewholderAgreementsCheckoutBinding
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox
import pl.com.ralmetra.centauros.utils.HtmlCompatHelper

class AgreementsCheckoutViewHolder(
    val binding: ViewholderAgreementsCheckoutBinding,
    val listener: CheckoutListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CheckoutItems.Agreements) {

        with(binding) {
            with(agreementPayu) {
                // Hidden first so it stays hidden when no agreement has id 15 or 18, including on
                // a recycled holder; a match makes setDataCheckBox show it again.
                hide()
            }

            with(agreementRalmetra) {
                movementMethod = SaveMovementCheck()
                text =
                    HtmlCompatHelper.fromHtml(item.agreement).trim()
            }

            // first agreement with id 15 or 18 goes into the PayU checkbox
            item.agreements.firstOrNull { it.id == 15 || it.id == 18 }?.let {
                // hideCheckbox follows the login state, so a logged-in user gets the agreement
                // text with no checkbox.
                setDataCheckBox(
                    agreementPayu,
                    it,
                    hideCheckbox = item.loginHelper.isLoged
                )
            }

            // first agreement with id 14 or 17 goes into the online checkbox
            item.agreements.firstOrNull { it.id == 14 || it.id == 17 }?.let {
                setDataCheckBox(
                    agreementOnline,
                    it,
                    hideCheckbox = item.loginHelper.isLoged
                )
            }
        }
    }

    private fun setDataCheckBox(view: RalmetraCheckBox, item: OrderAgreement, hideCheckbox: Boolean) {
        view.show()
        view.setHtmlText(item.content.orEmpty())
        // With the box hidden, no checked value, error or change callback is set, so this row
        // never calls setAgreements for a logged-in user.
        if (hideCheckbox) view.hideCheckBox()
        else {
            view.setCheckboxValue(item.checked)
            view.setError(item.showError)
            // The callback changes the OrderAgreement in place, so the choice survives a rebind of
            // the same item. Checking clears the error; unchecking leaves the current error as it
            // is.
            view.onCheckedChange = {
                item.checked = it
                if (it) {
                    view.setError(false)
                }
                listener.setAgreements(item)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: CheckoutListener) = AgreementsCheckoutViewHolder(
            ViewholderAgreementsCheckoutBinding.bind(
                parent.inflateLayout(
                    R.layout.viewholder_agreements_checkout
                )
            ),
            listener
        )
    }
}
