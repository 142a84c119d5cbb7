/*
 * Renders the gift-card agreements row: an HTML agreement text plus up to two checkboxes picked
 * from the item's agreement list by id. bind sets the text, and setDataCheckBox shows each
 * checkbox that was found and mirrors its OrderAgreement state. When the checkbox is interactive,
 * it writes user changes back into that OrderAgreement before passing it to
 * GiftCardListener.setAgreements.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.viewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.databinding.ViewholderAgreementsGiftCardBinding
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardListener
import pl.com.ralmetra.centauros.giftcard.redesign.model.GiftCardItems
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox
import pl.com.ralmetra.centauros.utils.HtmlCompatHelper

class AgreementsViewHolder(
    val binding: ViewholderAgreementsGiftCardBinding,
    val listener: GiftCardListener
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: GiftCardItems.Agreements) {
        // Hidden first so a recycled holder stays hidden when the list has no agreement with id 2;
        // setDataCheckBox shows it again when one exists.
        binding.agreementPayu.hide()
        binding.agreementRalmetra.movementMethod = SaveMovementCheck()
        binding.agreementRalmetra.text = HtmlCompatHelper.fromHtml(item.agreement).trim()
        item.agreements.find { it.id == 2 }?.let {
            // For a logged-in user only the text of agreement 2 is shown, without a checkbox;
            // agreement 1 is always interactive.
            setDataCheckBox(binding.agreementPayu, it, item.loginHelper.isLoged)
        }
        item.agreements.find { it.id == 1 }?.let {
            setDataCheckBox(binding.agreementOnline, it, false)
        }
    }

    private fun setDataCheckBox(view : RalmetraCheckBox, item : OrderAgreement, hideCheckbox : Boolean){
        view.show()
        view.setHtmlText(item.content ?: "")
        if (hideCheckbox){
            view.hideCheckBox()
        } else {
            view.setCheckboxValue(item.checked)
            view.setError(item.showError)
            view.onCheckedChange = {
                item.checked = it
                if (it) {
                    // Checking clears the error at once; unchecking leaves the error state as it
                    // is until the next bind reads showError.
                    view.setError(false)
                }
                listener.setAgreements(item)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: GiftCardListener) =
            AgreementsViewHolder(
                ViewholderAgreementsGiftCardBinding.bind(parent.inflateLayout(R.layout.viewholder_agreements_gift_card)),
                listener
            )
    }
}
