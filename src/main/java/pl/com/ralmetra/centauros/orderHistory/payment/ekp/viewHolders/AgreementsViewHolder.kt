/*
 * Binds the agreements row of the payment list from a PaymentHistoryItems.Agreements item: a
 * static agreement text plus up to two checkbox agreements, picked by id from item.agreements.
 * setDataCheckBox fills each checkbox. For a logged-in user it hides the box. Otherwise it wires
 * the box so that ticking updates the OrderAgreement in place and reports it to
 * HistoryPaymentListener.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.databinding.ViewholderAgreementsCheckoutBinding
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.model.PaymentHistoryItems
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox
import pl.com.ralmetra.centauros.utils.HtmlCompatHelper

class AgreementsViewHolder(val binding: ViewholderAgreementsCheckoutBinding, val listener: HistoryPaymentListener) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, listener: HistoryPaymentListener) = AgreementsViewHolder(ViewholderAgreementsCheckoutBinding.bind(parent.inflateLayout(R.layout.viewholder_agreements_checkout)), listener)
    }

    fun bind(item: PaymentHistoryItems.Agreements) {
        // agreementPayu starts hidden on every bind and is shown again only if an agreement with
        // id 2 exists, so a recycled row does not keep it from an earlier item.
        binding.agreementPayu.hide()
        binding.agreementRalmetra.movementMethod = SaveMovementCheck()
        binding.agreementRalmetra.text = HtmlCompatHelper.fromHtml(item.agreement).trim()

        item.agreements.firstOrNull { it.id == 2 }?.let { agreement ->
            setDataCheckBox(binding.agreementPayu, agreement, item.loginHelper.isLoged)
        }

        // Only the first match per id is used; duplicates with the same id are ignored.
        item.agreements.firstOrNull { it.id == 1 }?.let { agreement ->
            setDataCheckBox(binding.agreementOnline, agreement, item.loginHelper.isLoged)
        }
    }

    /**
     * The binding parameter is the checkbox view and shadows the holder's binding inside this
     * method.
     */
    private fun setDataCheckBox(binding: RalmetraCheckBox, item: OrderAgreement, hideCheckbox: Boolean) {
        binding.show()
        binding.setHtmlText(item.content ?: "")
        if (hideCheckbox) {
            binding.hideCheckBox()
        } else {
            binding.setCheckboxValue(item.checked)
            binding.setError(item.showError)
            // Writes the new state back into the shared OrderAgreement and clears the error only
            // when the box is checked, so unchecking does not bring the error back. It then
            // notifies the listener.
            binding.onCheckedChange = {
                item.checked = it
                if (it) {
                    binding.setError(false)
                }
                listener.setAgreements(item)
            }
        }
    }


}
