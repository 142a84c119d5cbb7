/*
 * Renders the agreements block of the payment list: one HTML agreement text plus up to two
 * optional consent checkboxes, picked from item.agreements by id. Both boxes are hidden first and
 * shown only when a matching agreement exists, so a recycled holder never keeps a box from an
 * earlier item. Ticking a box writes the state back into the shared OrderAgreement object and
 * reports it through HistoryPaymentListener.setAgreements.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.databinding.ViewholderAgreementsCheckoutBinding
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.basic.model.PaymentHistoryItems
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox
import pl.com.ralmetra.centauros.utils.HtmlCompatHelper

class AgreementsViewHolder(
    val binding: ViewholderAgreementsCheckoutBinding,
    val listener: HistoryPaymentListener
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: PaymentHistoryItems.Agreements) {

        val agreementPayu = binding.agreementPayu

        agreementPayu.hide()
        binding.agreementOnline.hide()

        // The SaveMovementCheck movement method is set on the text view, and trim removes leading
        // and trailing whitespace from the converted HTML.
        binding.agreementRalmetra.movementMethod = SaveMovementCheck()
        binding.agreementRalmetra.text = HtmlCompatHelper.fromHtml(item.agreement).trim()

        // The first agreement with id 15 or 18 fills agreementPayu, and the first with 14 or 17
        // fills agreementOnline. For ids [14, 18], both boxes show; for [18] only the first does.
        val payuAgreement = item.agreements.firstOrNull { it.id == 15 || it.id == 18 }
        if (payuAgreement != null) {
            setDataCheckBox(agreementPayu, payuAgreement, item.loginHelper.isLoged)
        }

        val onlineAgreement = item.agreements.firstOrNull { it.id == 14 || it.id == 17 }
        if (onlineAgreement != null) {
            val agreementOnline = binding.agreementOnline
            setDataCheckBox(agreementOnline, onlineAgreement, item.loginHelper.isLoged)
        }
    }

    /**
     * When hideCheckbox is true (item.loginHelper.isLoged), only the text is shown. Otherwise the
     * box mirrors item.checked and item.showError. A change stores the value in item.checked and
     * clears the error only on a tick, leaving it on an untick, then calls listener.setAgreements.
     */
    private fun setDataCheckBox(
        view: RalmetraCheckBox,
        item: OrderAgreement,
        hideCheckbox: Boolean
    ) {
        view.show()
        view.setHtmlText(item.content.orEmpty())

        if (hideCheckbox) {
            view.hideCheckBox()
        } else {
            view.setCheckboxValue(item.checked)
            view.setError(item.showError)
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
        fun create(parent: ViewGroup, listener: HistoryPaymentListener): AgreementsViewHolder {
            return AgreementsViewHolder(
                ViewholderAgreementsCheckoutBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_agreements_checkout
                    )
                ), listener
            )
        }
    }
}
