/*
 * Fills one agreement row with a message and tells the listener when its checkbox changes. The
 * text is set as HTML and the box starts at the given state.
 */
package pl.com.ralmetra.centauros.takeAndGo.agreement.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ItemAgreementRgoBinding
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessages

class TakeGoAgreementViewHolder(val binding: ItemAgreementRgoBinding) : RecyclerView.ViewHolder(binding.root) {

	fun bind(takeAndGoMessages: TakeAndGoMessages, isStartChecked: Boolean, listener: TakeAndGoAgreementListener) {
		binding.checkbox.setHtmlText(takeAndGoMessages.value)
		binding.checkbox.setCheckboxValue(isStartChecked)
		// This replaces any callback from an earlier bind, so a recycled row reports only to the
		// latest listener. It reads isChecked() when the change happens.
		binding.checkbox.onCheckedChange = { listener.checkAgreement(binding.checkbox.isChecked()) }
	}

	companion object {
		/**
		 * Inflates item_agreement_rgo for the parent and wraps it in the generated binding.
		 */
		fun create(parent: ViewGroup): TakeGoAgreementViewHolder =
			TakeGoAgreementViewHolder(ItemAgreementRgoBinding.bind(parent.inflateLayout(R.layout.item_agreement_rgo)))
	}

	interface TakeAndGoAgreementListener {
		fun checkAgreement(check: Boolean)
		fun openAgreementDocument()
	}

}
